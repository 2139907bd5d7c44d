/*
 * Holds a company's profile as a mutable bean: an int id plus twenty-one String fields for its
 * name, descriptive text, contact details, several addresses, bank name and web and social links.
 * The 22-argument constructor sets them all at once, the setters change one at a time, and the
 * getters return the stored value unchanged. No field is validated, trimmed or formatted, so
 * addresses, URLs and phone numbers keep exactly the text supplied.
 */
package database;

/**
 * The fields have no access modifier, so other classes in package database can change them
 * directly and skip the setters.
 */
public class Company {
    /**
     * id is the only primitive field, so it defaults to 0 while every String field defaults to
     * null.
     */
    int id;
    String about;
    String name;
    /**
     * url and website are separate fields, and setting one leaves the other as it was.
     */
    String url;
    String address;
    String phoneno;
    String email;
    String fax;
    String tagline;
    String bankname;
    String factoryaddress;
    String facebook;
    String linkedin;
    String twitter;
    String godownaddress;
    String headoffice;
    String vission;
    String mission;
    String purpose;
    /**
     * value is an ordinary String field despite its generic name; getvalue and setvalue read and
     * write it like any other.
     */
    String value;
    String website;
    String youtube;


    /**
     * Produces an empty profile, with id at 0 and every other field null until the setters are
     * called.
     */
    public Company() {
    }

    /**
     * Every argument after id is a String taken by position, so swapping, say, facebook and
     * twitter or address and factoryaddress compiles and puts each value in the wrong field.
     */
    public Company(int id, String about, String name, String url, String address, String phoneno, String email, String fax, String tagline, String bankname, String factoryaddress, String facebook, String linkedin, String twitter, String godownaddress, String headoffice, String vission, String mission, String purpose, String value, String website, String youtube) {
        this.id = id;
        this.about = about;
        this.name = name;
        this.url = url;
        this.address = address;
        this.phoneno = phoneno;
        this.email = email;
        this.fax = fax;
        this.tagline = tagline;
        this.bankname = bankname;
        this.factoryaddress = factoryaddress;
        this.facebook = facebook;
        this.linkedin = linkedin;
        this.twitter = twitter;
        this.godownaddress = godownaddress;
        this.headoffice = headoffice;
        this.vission = vission;
        this.mission = mission;
        this.purpose = purpose;
        this.value = value;
        this.website = website;
        this.youtube = youtube;
    }

    /**
     * Getters return the field as stored, null included, and setters overwrite it with no check,
     * so a later setter call replaces whatever the constructor stored.
     */
    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public String getabout() {
        return about;
    }

    public void setabout(String about) {
        this.about = about;
    }

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public String getphoneno() {
        return phoneno;
    }

    public void setphoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email = email;
    }

    public String getfax() {
        return fax;
    }

    public void setfax(String fax) {
        this.fax = fax;
    }

    public String gettagline() {
        return tagline;
    }

    public void settagline(String tagline) {
        this.tagline = tagline;
    }

    public String getbankname() {
        return bankname;
    }

    public void setbankname(String bankname) {
        this.bankname = bankname;
    }

    public String getfactoryaddress() {
        return factoryaddress;
    }

    public void setfactoryaddress(String factoryaddress) {
        this.factoryaddress = factoryaddress;
    }

    public String getfacebook() {
        return facebook;
    }

    public void setfacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getlinkedin() {
        return linkedin;
    }

    public void setlinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String gettwitter() {
        return twitter;
    }

    public void settwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getgodownaddress() {
        return godownaddress;
    }

    public void setgodownaddress(String godownaddress) {
        this.godownaddress = godownaddress;
    }

    public String getheadoffice() {
        return headoffice;
    }

    public void setheadoffice(String headoffice) {
        this.headoffice = headoffice;
    }

    public String getvission() {
        return vission;
    }

    public void setvission(String vission) {
        this.vission = vission;
    }

    public String getmission() {
        return mission;
    }

    public void setmission(String mission) {
        this.mission = mission;
    }

    public String getpurpose() {
        return purpose;
    }

    public void setpurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getvalue() {
        return value;
    }

    public void setvalue(String value) {
        this.value = value;
    }

    public String getwebsite() {
        return website;
    }

    public void setwebsite(String website) {
        this.website = website;
    }

    public String getyoutube() {
        return youtube;
    }

    public void setyoutube(String youtube) {
        this.youtube = youtube;
    }
}
