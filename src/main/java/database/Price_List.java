/*
 * Holds one price-list row as seven Strings: product id and name, ndp_per_ltr_kg, packing,
 * hsmcode, mrp_per_ltr_kg and mrp_per_unit. Values come in through the constructor or setters and
 * go out unchanged. No price is computed here, so mrp_per_unit is stored as given rather than
 * derived from mrp_per_ltr_kg and packing.
 */
package database;

public class Price_List {
    String product_d_id;
    String product_name;
    String ndp_per_ltr_kg;
    String packing;
    String hsmcode;
    String mrp_per_ltr_kg;
    String mrp_per_unit;


    /**
     * Leaves all seven fields null.
     */
    public Price_List() {
    }

    /**
     * Every argument is a String, so swapping the two mrp values, or ndp_per_ltr_kg and
     * mrp_per_ltr_kg, compiles and stores each price in the other field.
     */
    public Price_List(String product_d_id, String product_name, String ndp_per_ltr_kg, String packing, String hsmcode, String mrp_per_ltr_kg, String mrp_per_unit) {
        this.product_d_id = product_d_id;
        this.product_name = product_name;
        this.ndp_per_ltr_kg = ndp_per_ltr_kg;
        this.packing = packing;
        this.hsmcode = hsmcode;
        this.mrp_per_ltr_kg = mrp_per_ltr_kg;
        this.mrp_per_unit = mrp_per_unit;
    }

    public String getproduct_d_id() {
        return product_d_id;
    }

    public void setproduct_d_id(String product_d_id) {
        this.product_d_id = product_d_id;
    }

    public String getproduct_name() {
        return product_name;
    }

    public void setproduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getndp_per_ltr_kg() {
        return ndp_per_ltr_kg;
    }

    public void setndp_per_ltr_kg(String ndp_per_ltr_kg) {
        this.ndp_per_ltr_kg = ndp_per_ltr_kg;
    }

    public String getpacking() {
        return packing;
    }

    public void setpacking(String packing) {
        this.packing = packing;
    }

    public String gethsmcode() {
        return hsmcode;
    }

    public void sethsmcode(String hsmcode) {
        this.hsmcode = hsmcode;
    }

    public String getmrp_per_ltr_kg() {
        return mrp_per_ltr_kg;
    }

    public void setmrp_per_ltr_kg(String mrp_per_ltr_kg) {
        this.mrp_per_ltr_kg = mrp_per_ltr_kg;
    }

    public String getmrp_per_unit() {
        return mrp_per_unit;
    }

    public void setmrp_per_unit(String mrp_per_unit) {
        this.mrp_per_unit = mrp_per_unit;
    }
}
