/*
 * Exposes one price-list row through read-only getters; the class declares no constructor or
 * setters, so every field is null until code in the classes package assigns it directly.
 */
package classes;

/**
 * A price-list row shown by ShowPricelist_Adaptor.
 */
public class ShowPrice {
    String Product_name;
    String Packing;
    String No_of_units_in_a_case;
    String Ndp_per_ltr_kg;
    String Mrp_per_ltr_kg;
    String Mrp_per_unit;

    public String getProduct_name() {
        return Product_name;
    }

    public String getPacking() {
        return Packing;
    }

    public String getNo_of_units_in_a_case() {
        return No_of_units_in_a_case;
    }

    public String getNdp_per_ltr_kg() {
        return Ndp_per_ltr_kg;
    }

    public String getMrp_per_ltr_kg() {
        return Mrp_per_ltr_kg;
    }

    public String getMrp_per_unit() {
        return Mrp_per_unit;
    }
}
