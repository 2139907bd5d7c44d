/*
 * Carries the descriptive text for one product: an int id plus seven String fields. They are set
 * together through the eight-argument constructor or singly through the matching setters. Nothing
 * is validated or derived, so each getter returns exactly what was last stored, or null before any
 * store.
 */
package database;

public class ProductImformation {
    /**
     * product_id is a String here, while Product and Product_Details keep their product_id as an
     * int, so matching records across these classes needs a conversion such as Integer.parseInt.
     */
    String product_id;
    int id;
    String product_name;
    String product_contant;
    String product_uses;
    String product_benifit;
    String Packing;
    String Rate_Chart;

    public ProductImformation() {
    }

    /**
     * The constructor takes id before product_id, the reverse of the field declaration order.
     * Seven parameters are Strings, so a caller who mixes up their positions gets no compiler
     * error.
     */
    public ProductImformation(int id,String product_id, String product_name,String product_contant,String product_uses,String product_benifit,String Packing,String Rate_Chart)
    {
        this.id=id;
        this.product_id=product_id;
        this.product_name=product_name;
        this.product_contant=product_contant;
        this.product_uses=product_uses;
        this.product_benifit=product_benifit;
        this.Packing=Packing;
        this.Rate_Chart=Rate_Chart;
    }

    //      getter setter

    public int getid()
    {
        return id;
    }

    public void setid(int id)
    {

        this.id = id;
    }

    public String getproduct_id()
    {
        return product_id;
    }

    public void setproduct_id(String product_id)
    {

        this.product_id = product_id;
    }

    public String getproduct_name()
    {
        return product_name;
    }

    public void setproduct_name(String product_name)
    {
        this.product_name = product_name;
    }

    public String getproduct_contant()
    {
        return product_contant;
    }

    public void setproduct_contant(String product_contant)
    {
        this.product_contant = product_contant;
    }
    public String getproduct_uses()
    {
        return product_uses;
    }

    public void setproduct_uses(String product_uses)
    {
        this.product_uses = product_uses;
    }
    public String getproduct_benifit()
    {
        return product_benifit;
    }

    public void setproduct_benifit(String product_benifit)
    {
        this.product_benifit = product_benifit;
    }
    public String getPacking()
    {
        return Packing;
    }

    public void setPacking(String Packing)
    {
        this.Packing = Packing;
    }

    public String getRate_Chart()
    {
        return Rate_Chart;
    }

    public void setRate_Chart(String Rate_Chart)
    {
        this.Rate_Chart = Rate_Chart;
    }
}
