/*
 * Holds one product record as plain mutable fields. It is filled either all at once by the
 * five-argument constructor, or one field at a time through the setters after the no-argument
 * constructor, and each getter returns the stored value unchanged.
 */
package database;

public class Product {
    int product_id;
    String product_name;
    String product_discription;
    String product_img;
    /**
     * name is a separate field from product_name, and each has its own getter and setter.
     */
    String name;
    public Product(){}
    /**
     * Arguments are stored in the order given with no checks, so nulls pass through unchanged. The
     * four String parameters sit side by side, so swapping two of them still compiles.
     */
    public Product(int product_id, String product_name,String product_discription,String product_img,String name)
    {

        this.product_id=product_id;
        this.product_name=product_name;
        this.product_discription=product_discription;
        this.product_img=product_img;
        this.name=name;

    }

    //      getter setter
    public int getproduct_id()
    {
        return product_id;
    }

    public void setproduct_id(int product_id)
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

    public String getproduct_discription()
    {
        return product_discription;
    }

    public void setproduct_discription(String product_discription)
    {
        this.product_discription=product_discription;
    }


    public String getproduct_img()
    {
        return product_img;
    }

    public void setproduct_img(String product_img)
    {
        this.product_img=product_img;
    }
    public String getname()
    {
        return name;
    }

    public void setname(String name)
    {
        this.name=name;
    }

}
