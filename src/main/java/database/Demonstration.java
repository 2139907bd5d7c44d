/*
 * Carries one demonstration record as sixteen strings, each with a getter and a setter and no
 * checks. Each location and the crop are held twice: a display name (Dist, Tal, Place, Crop) and a
 * matching id (Dist_id, Tal_id, Place_id, Crop_id). Nothing here derives one of a pair from the
 * other or keeps the two in step, so whoever fills the record decides whether they agree.
 */
package database;

/**
 * A field demonstration kept on the device (table demonstration).
 */
public class Demonstration {
    String Farmer;
    String Cust_number;
    String Remark;
    /**
     * From and Periodto bound the demonstration period as text; nothing checks that one comes
     * before the other or that either is a date.
     */
    String From;
    String Periodto;
    String Dist;
    String Tal;
    String Place;
    String Crop;
    /**
     * The id fields are stored apart from the names above; setting a name leaves its id unchanged,
     * and the reverse holds too.
     */
    String Dist_id;
    String Tal_id;
    String Place_id;
    String Crop_id;
    String Productused;
    /**
     * The quantity used stays as whatever text was set, so any number or unit in it is the
     * caller's to parse.
     */
    String Qtyused;
    String Stage;

    public String getFarmer() {
        return Farmer;
    }

    public void setFarmer(String Farmer) {
        this.Farmer = Farmer;
    }

    public String getCust_number() {
        return Cust_number;
    }

    public void setCust_number(String Cust_number) {
        this.Cust_number = Cust_number;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getPeriodto() {
        return Periodto;
    }

    public void setPeriodto(String Periodto) {
        this.Periodto = Periodto;
    }

    public String getDist() {
        return Dist;
    }

    public void setDist(String Dist) {
        this.Dist = Dist;
    }

    public String getTal() {
        return Tal;
    }

    public void setTal(String Tal) {
        this.Tal = Tal;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String Place) {
        this.Place = Place;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String Crop) {
        this.Crop = Crop;
    }

    public String getDist_id() {
        return Dist_id;
    }

    public void setDist_id(String Dist_id) {
        this.Dist_id = Dist_id;
    }

    public String getTal_id() {
        return Tal_id;
    }

    public void setTal_id(String Tal_id) {
        this.Tal_id = Tal_id;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public void setPlace_id(String Place_id) {
        this.Place_id = Place_id;
    }

    public String getCrop_id() {
        return Crop_id;
    }

    public void setCrop_id(String Crop_id) {
        this.Crop_id = Crop_id;
    }

    public String getProductused() {
        return Productused;
    }

    public void setProductused(String Productused) {
        this.Productused = Productused;
    }

    public String getQtyused() {
        return Qtyused;
    }

    public void setQtyused(String Qtyused) {
        this.Qtyused = Qtyused;
    }

    public String getStage() {
        return Stage;
    }

    public void setStage(String Stage) {
        this.Stage = Stage;
    }
}
