/*
 * Mirrors one row of the empReport table built by SqlDbHelper: its nineteen fields line up, in the
 * same order, with the nineteen columns of that table's CREATE statement, and id matches the
 * AUTOINCREMENT key. Everything except id is held as a String, including the dates, collection,
 * target and achievement, so no parsing or formatting happens here. Values enter through the
 * nineteen-argument constructor or the setters and leave unchanged through the getters.
 */
package database;

public class Report {
    /**
     * id is the only int field and reads 0 when the no-argument constructor is used and setId
     * never runs.
     */
    int id;
    /**
     * rdate and date are separate fields, matching the separate rdate and reportdate columns of
     * empReport.
     */
    String rdate;
    String cust_name;
    String cust_contact;
    String collection;
    String dist;
    String dist_id;
    String tal;
    String tal_id;
    String place;
    String place_id;
    String order;
    String supply;
    String nf;
    String date;
    String remark;
    String scheme_name;
    /**
     * target and achievement are text, so comparing them as numbers needs parsing first. An empty
     * or non-numeric string makes Integer.parseInt throw.
     */
    String target;
    String achievement;

    public Report() {
    }

    /**
     * Parameters follow the field order exactly. Eighteen of them are Strings, so passing dist_id
     * where tal is expected compiles, and the record silently stores the wrong text.
     */
    public Report(int id, String rdate, String cust_name, String cust_contact, String collection, String dist,
                  String dist_id, String tal, String tal_id, String place, String place_id, String order,
                  String supply, String nf, String date, String remark, String scheme_name, String target, String achievement) {
        this.id=id;
        this.rdate=rdate;
        this.cust_name=cust_name;
        this.cust_contact=cust_contact;
        this.collection=collection;
        this.dist=dist;
        this.dist_id=dist_id;
        this.tal=tal;
        this.tal_id=tal_id;
        this.place=place;
        this.place_id=place_id;
        this.order=order;
        this.supply=supply;
        this.nf=nf;
        this.date=date;
        this.remark=remark;
        this.scheme_name=scheme_name;
        this.target=target;
        this.achievement=achievement;
    }

    //      getter setter

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_contact() {
        return cust_contact;
    }

    public void setCust_contact(String cust_contact) {
        this.cust_contact = cust_contact;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getTal() {
        return tal;
    }

    public void setTal(String tal) {
        this.tal = tal;
    }

    public String getTal_id() {
        return tal_id;
    }

    public void setTal_id(String tal_id) {
        this.tal_id = tal_id;
    }

    /**
     * The place field is read and written through getEmpPlace and setEmpPlace. Bean-style tools
     * that derive property names from accessors therefore see it as empPlace, not place.
     */
    public String getEmpPlace() {
        return place;
    }

    public void setEmpPlace(String place) {
        this.place = place;
    }

    public String getEmpPlace_id() {
        return place_id;
    }

    public void setEmpPlace_id(String place_id) {
        this.place_id= place_id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getremark() {
        return remark;
    }

    public void setremark(String remark) {
        this.remark = remark;
    }

    public String getscheme_name() {
        return scheme_name;
    }

    public void setscheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
    }

    public String gettarget() {
        return target;
    }

    public void settarget(String target) {
        this.target = target;
    }

    public String getachievement() {
        return achievement;
    }

    public void setachievement(String achievement) {
        this.achievement= achievement;
    }
}
