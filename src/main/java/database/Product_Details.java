/*
 * Describes one packing option of a product: product_d_id identifies the record, and the int
 * product_id matches the int id kept by Product. Quantities and prices are held as text, so each
 * getter returns the stored String unchanged. Any arithmetic, such as multiplying mrp_per_unit by
 * no_of_units_in_a_case, needs the caller to parse the values first. The ten-argument constructor
 * and the setters write the same fields with no checks.
 */
package database;

public class Product_Details {
    int product_d_id;
    int product_id;
    String packing;
    /**
     * A non-numeric or null value here makes Integer.parseInt throw NumberFormatException, so code
     * that computes case totals from it must handle that.
     */
    String no_of_units_in_a_case;
    String ndp_per_ltr_kg;
    String mrp_per_ltr_kg;
    String mrp_per_unit;
    String name;
    String HSMcode;
    String O_name;
    public Product_Details(){}
    /**
     * Eight of the ten parameters are Strings in a fixed order, so misplacing two price arguments
     * compiles and stores each value in the wrong field.
     */
    public Product_Details(int product_d_id,int product_id,String packing,String no_of_units_in_a_case, String ndp_per_ltr_kg, String mrp_per_ltr_kg, String mrp_per_unit, String name,String HSMcode,String O_name)
    {
        this.product_d_id=product_d_id;
        this.product_id=product_id;
        this.packing=packing;
        this.no_of_units_in_a_case=no_of_units_in_a_case;
        this.ndp_per_ltr_kg=ndp_per_ltr_kg;
        this.mrp_per_ltr_kg=mrp_per_ltr_kg;
        this.mrp_per_unit=mrp_per_unit;
        this.name=name;
        this.HSMcode=HSMcode;
        this.O_name=O_name;
    }

    //      getter setter
    public int getproduct_d_id() {
        return product_d_id;
    }
    public void setproduct_d_id(int product_d_id) {
        this.product_d_id = product_d_id;
    }
    public int getproduct_id() {
        return product_id;
    }
    public void setproduct_id(int product_id) {
        this.product_id = product_id;
    }
    public String getpacking() {
        return packing;
    }
    public void setpacking(String packing) {
        this.packing = packing;
    }
    public String getno_of_units_in_a_case() {
        return no_of_units_in_a_case;
    }
    public void setno_of_units_in_a_case(String no_of_units_in_a_case) {
        this.no_of_units_in_a_case = no_of_units_in_a_case;
    }
    public String getndp_per_ltr_kg() {
        return ndp_per_ltr_kg;
    }
    public void setndp_per_ltr_kg(String ndp_per_ltr_kg) {
        this.ndp_per_ltr_kg = ndp_per_ltr_kg;
    }
    public String getmrp_per_ltr_kg() {
        return mrp_per_ltr_kg;
    }

    public void setmrp_per_ltr_kg(String mrp_per_ltr_kg)
    {
        this.mrp_per_ltr_kg = mrp_per_ltr_kg;
    }
    public String getmrp_per_unit()
    {
        return mrp_per_unit;
    }
    public void setmrp_per_unit(String mrp_per_unit) {
        this.mrp_per_unit = mrp_per_unit;
    }
    public String getname()
    {
        return name;
    }
    public void setname(String name)
    {
        this.name=name;
    }
    public String getHSMcode()
    {
        return HSMcode;
    }
    public void setHSMcode(String HSMcode) {
        this.HSMcode = HSMcode;
    }
    public String getO_name()
    {
        return O_name;
    }
    public void setO_name(String O_name)
    {
        this.O_name=O_name;
    }

}
