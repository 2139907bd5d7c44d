/*
 * Holds one row of a farmer report: an int Id plus twenty Strings. These cover the farmer's name,
 * contact and remark, and the district, taluka, place and crop, each paired with its id. The rest
 * are Ace, Nf, the date, the product and quantity used, stage, scheme, target and achievement.
 * Unlike Farmer_Report in the same package, it also carries the ids and the usage and target
 * fields. Values go in through the 21-argument constructor or the setters and come back unchanged
 * through the getters.
 */
package database;

public class FarmerReport {
    int Id;
    /**
     * Each name field has a matching _id field, and nothing here keeps the two in step; setting
     * District leaves District_id as it was.
     */
    String Name,Contactno,Remark,District,District_id,Taluka,Taluka_id,Place,Place_id,Crop,Crop_id,Ace,Nf,Date,
            Product_Used,Quantity_Used,Stage,Scheme,Target,Achievement;

    /**
     * Twenty positional Strings follow id, each name just before its id (district then
     * district_id, and so on), so swapping a pair compiles and stores the id as the name.
     */
    public FarmerReport(int id, String name, String contactno, String remark, String district, String district_id, String taluka, String taluka_id, String place, String place_id, String crop, String crop_id, String ace, String nf, String date, String product_Used, String quantity_Used, String stage, String scheme, String target, String achievement) {
        Id = id;
        Name = name;
        Contactno = contactno;
        Remark = remark;
        District = district;
        District_id = district_id;
        Taluka = taluka;
        Taluka_id = taluka_id;
        Place = place;
        Place_id = place_id;
        Crop = crop;
        Crop_id = crop_id;
        Ace = ace;
        Nf = nf;
        Date = date;
        Product_Used = product_Used;
        Quantity_Used = quantity_Used;
        Stage = stage;
        Scheme = scheme;
        Target = target;
        Achievement = achievement;
    }

    /**
     * Leaves Id at 0 and all twenty String fields null.
     */
    public FarmerReport() {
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

    public String getDistrict_id() {
        return District_id;
    }

    public void setDistrict_id(String district_id) {
        District_id = district_id;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getTaluka_id() {
        return Taluka_id;
    }

    public void setTaluka_id(String taluka_id) {
        Taluka_id = taluka_id;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public void setPlace_id(String place_id) {
        Place_id = place_id;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getCrop_id() {
        return Crop_id;
    }

    public void setCrop_id(String crop_id) {
        Crop_id = crop_id;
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

    public String getProduct_Used() {
        return Product_Used;
    }

    public void setProduct_Used(String product_Used) {
        Product_Used = product_Used;
    }

    public String getQuantity_Used() {
        return Quantity_Used;
    }

    public void setQuantity_Used(String quantity_Used) {
        Quantity_Used = quantity_Used;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String stage) {
        Stage = stage;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    /**
     * Target and Achievement are Strings, so comparing them, for example an achievement of "45"
     * against a target of "100", needs both parsed to numbers first; as text, "45" sorts after
     * "100".
     */
    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getAchievement() {
        return Achievement;
    }

    public void setAchievement(String achievement) {
        Achievement = achievement;
    }
}
