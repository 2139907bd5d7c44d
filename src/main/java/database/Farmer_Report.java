/*
 * Holds one row of a farmer report with an int Id and ten Strings: name, contact number, remark,
 * district, taluka, place, crop, Ace, Nf and date. It records the location and crop by name only,
 * with no id fields, and does no checks or conversions.
 */
package database;

public class Farmer_Report {
    int Id;
    String Name,Contactno,Remark,District,Taluka,Place,Crop,Ace,Nf,Date;

    /**
     * Leaves Id at 0 and every String field null.
     */
    public Farmer_Report() {
    }

    /**
     * The arguments after id are Strings in declaration order, so a swapped pair such as district
     * and taluka compiles and lands in the wrong fields.
     */
    public Farmer_Report(int id, String name, String contactno, String remark, String district, String taluka, String place, String crop, String ace, String nf, String date) {
        Id = id;
        Name = name;
        Contactno = contactno;
        Remark = remark;
        District = district;
        Taluka = taluka;
        Place = place;
        Crop = crop;
        Ace = ace;
        Nf = nf;
        // Date is kept as the text given, so its format is whatever the caller supplied.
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getAce() {
        return Ace;
    }

    public void setAce(String ace) {
        Ace = ace;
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
