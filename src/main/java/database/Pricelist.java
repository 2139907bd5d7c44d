/*
 * All eight fields have setters and none has a getter, so only code in package database can read
 * them back. Both ids are ints; the packing, case-count and price values are text.
 */
package database;

/**
 * A price-list row (table price).
 */
public class Pricelist {
    int product_d_id;
    int product_id;
    String packing;
    String no_of_units_in_a_case;
    /**
     * The per_ltr_kg and per_unit prices are stored separately as given; nothing here derives one
     * from the other.
     */
    String ndp_per_ltr_kg;
    String mrp_per_ltr_kg;
    String mrp_per_unit;
    String name;

    public void setproduct_d_id(int product_d_id) {
        this.product_d_id = product_d_id;
    }

    public void setproduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setpacking(String packing) {
        this.packing = packing;
    }

    public void setno_of_units_in_a_case(String no_of_units_in_a_case) {
        this.no_of_units_in_a_case = no_of_units_in_a_case;
    }

    public void setndp_per_ltr_kg(String ndp_per_ltr_kg) {
        this.ndp_per_ltr_kg = ndp_per_ltr_kg;
    }

    public void setmrp_per_ltr_kg(String mrp_per_ltr_kg) {
        this.mrp_per_ltr_kg = mrp_per_ltr_kg;
    }

    public void setmrp_per_unit(String mrp_per_unit) {
        this.mrp_per_unit = mrp_per_unit;
    }

    public void setname(String name) {
        this.name = name;
    }
}
