/*
 * Mutable holder for one downloaded profile: an integer id plus twenty-eight text fields. id and
 * custid have setters only, so outside package database they cannot be read back; every other
 * field has a getter and setter pair. Numbers, amounts, codes and dates are all kept as strings
 * exactly as set, unset fields stay null, and no field is checked, trimmed or converted, so
 * validation and parsing fall to the code that fills or displays the profile.
 */
package database;

/**
 * A dealer's downloaded profile (table profile).
 */
public class Profile {
    /**
     * Numeric id; set through setid but returned by no method here.
     */
    int id;
    /**
     * Text id, separate from the numeric id above; like id it has a setter only.
     */
    String custid;
    String name;
    /**
     * Phone numbers and pincode are strings, so leading zeros and any spacing survive exactly as
     * set.
     */
    String mobileno;
    /**
     * address, postaladdress and parmentaddress are three independent strings; setting one never
     * fills another.
     */
    String address;
    String email;
    String username;
    String firmname;
    /**
     * panno, bankaccountno, accounttype and rtgsifsccode are stored unvalidated; an empty or
     * malformed value is kept as is.
     */
    String panno;
    String bankaccountno;
    String accounttype;
    String rtgsifsccode;
    /**
     * Credit limit and days are text; comparing or adding them needs parsing by the caller, and
     * Java's numeric parsing throws on empty or non-numeric text.
     */
    String creditlimit;
    String creditdays;
    /**
     * Both security fields are free text with no link between them.
     */
    String securitydeposite;
    String securitychique;
    String postaladdress;
    String pincode;
    String statename;
    String telephone;
    /**
     * birthdate, partbirthdate and dateofestablished are strings in whatever format was set; no
     * parsing or ordering happens here.
     */
    String birthdate;
    String partname;
    String partbirthdate;
    String parmentaddress;
    String dateofestablished;
    String bankaddress;
    /**
     * vattinno, csttinno and fertilizerno are separate text fields; none is required, so any may
     * be null until set.
     */
    String vattinno;
    String csttinno;
    String fertilizerno;

    public void setid(int id) {
        this.id = id;
    }

    /**
     * Setter only: there is no getcustid, so custid cannot be read outside the package.
     */
    public void setcustid(String custid) {
        this.custid = custid;
    }

    /**
     * Getters return the stored reference unchanged; a field never set returns null.
     */
    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String getmobileno() {
        return mobileno;
    }

    public void setmobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email = email;
    }

    public String getusername() {
        return username;
    }

    public void setusername(String username) {
        this.username = username;
    }

    public String getfirmname() {
        return firmname;
    }

    public void setfirmname(String firmname) {
        this.firmname = firmname;
    }

    public String getpanno() {
        return panno;
    }

    public void setpanno(String panno) {
        this.panno = panno;
    }

    public String getbankaccountno() {
        return bankaccountno;
    }

    public void setbankaccountno(String bankaccountno) {
        this.bankaccountno = bankaccountno;
    }

    public String getaccounttype() {
        return accounttype;
    }

    public void setaccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getrtgsifsccode() {
        return rtgsifsccode;
    }

    public void setrtgsifsccode(String rtgsifsccode) {
        this.rtgsifsccode = rtgsifsccode;
    }

    public String getcreditlimit() {
        return creditlimit;
    }

    public void setcreditlimit(String creditlimit) {
        this.creditlimit = creditlimit;
    }

    public String getcreditdays() {
        return creditdays;
    }

    public void setcreditdays(String creditdays) {
        this.creditdays = creditdays;
    }

    public String getsecuritydeposite() {
        return securitydeposite;
    }

    public void setsecuritydeposite(String securitydeposite) {
        this.securitydeposite = securitydeposite;
    }

    public String getsecuritychique() {
        return securitychique;
    }

    public void setsecuritychique(String securitychique) {
        this.securitychique = securitychique;
    }

    public String getpostaladdress() {
        return postaladdress;
    }

    public void setpostaladdress(String postaladdress) {
        this.postaladdress = postaladdress;
    }

    public String getpincode() {
        return pincode;
    }

    public void setpincode(String pincode) {
        this.pincode = pincode;
    }

    public String getstatename() {
        return statename;
    }

    public void setstatename(String statename) {
        this.statename = statename;
    }

    public String gettelephone() {
        return telephone;
    }

    public void settelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getbirthdate() {
        return birthdate;
    }

    public void setbirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getpartname() {
        return partname;
    }

    public void setpartname(String partname) {
        this.partname = partname;
    }

    public String getpartbirthdate() {
        return partbirthdate;
    }

    public void setpartbirthdate(String partbirthdate) {
        this.partbirthdate = partbirthdate;
    }

    public String getparmentaddress() {
        return parmentaddress;
    }

    public void setparmentaddress(String parmentaddress) {
        this.parmentaddress = parmentaddress;
    }

    public String getdateofestablished() {
        return dateofestablished;
    }

    public void setdateofestablished(String dateofestablished) {
        this.dateofestablished = dateofestablished;
    }

    public String getbankaddress() {
        return bankaddress;
    }

    public void setbankaddress(String bankaddress) {
        this.bankaddress = bankaddress;
    }

    public String getvattinno() {
        return vattinno;
    }

    public void setvattinno(String vattinno) {
        this.vattinno = vattinno;
    }

    public String getcsttinno() {
        return csttinno;
    }

    public void setcsttinno(String csttinno) {
        this.csttinno = csttinno;
    }

    public String getfertilizerno() {
        return fertilizerno;
    }

    public void setfertilizerno(String fertilizerno) {
        this.fertilizerno = fertilizerno;
    }
}
