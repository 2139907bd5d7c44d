/*
 * Holds one row of a dealer report: an int Id plus ten Strings for name, contact number, order,
 * supply and collection totals, district, taluka, place, Nf and date. Values come in through the
 * eleven-argument constructor or the setters and go out unchanged through the getters. Nothing is
 * summed or checked here.
 */
package database;

public class Dealer_Report {
    int Id;
    /**
     * The three totals are Strings, so arithmetic or numeric sorting on them needs parsing first;
     * compared as text, "9" sorts after "10".
     */
    String Name,Contactno,Totalorder,Totalsupply,Totalcollection,District,Taluka,Place,Nf,Date;

    /**
     * Leaves Id at 0 and each String null.
     */
    public Dealer_Report() {
    }

    /**
     * The arguments after id are positional Strings in declaration order, so mixing up totalorder,
     * totalsupply and totalcollection compiles and puts the figures in the wrong fields.
     */
    public Dealer_Report(int id, String name, String contactno, String totalorder,String totalsupply,String totalcollection,String district, String taluka, String place, String nf, String date) {
        Id = id;
        Name = name;
        Contactno = contactno;
        Totalorder = totalorder;
        Totalsupply = totalsupply;
        Totalcollection = totalcollection;
        District = district;
        Taluka = taluka;
        Place = place;
        Nf = nf;
        Date = date;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        Contactno = contactno;
    }

    public String getTotalorder() {
        return Totalorder;
    }

    public void setTotalorder(String totalorder) {
        Totalorder = totalorder;
    }

    public String getTotalsupply() {
        return Totalsupply;
    }

    public void setTotalsupply(String totalsupply) {
        Totalsupply = totalsupply;
    }

    public String getTotalcollection() {
        return Totalcollection;
    }

    public void setTotalcollection(String totalcollection) {
        Totalcollection = totalcollection;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getNf() {
        return Nf;
    }

    public void setNf(String nf) {
        Nf = nf;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
