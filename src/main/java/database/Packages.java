/*
 * Holds one package entry with an int pk_id and Strings for name, description, price, image and
 * qty, set through the constructor or setters and returned unchanged.
 */
package database;

import java.io.Serializable;

/**
 * The class implements Serializable and holds only an int and Strings, so default Java
 * serialization writes all six fields with no extra code.
 */
public class Packages implements Serializable {
    int pk_id;
    String pk_name;
    String pk_desc;
    /**
     * pk_price and qty are Strings, so a total such as price times quantity needs both parsed
     * first.
     */
    String pk_price;
    String pk_image;
    String qty;

    public Packages() {
    }

    public Packages(int pk_id, String pk_name, String pk_desc, String pk_price, String pk_image, String qty) {
        this.pk_id = pk_id;
        this.pk_name = pk_name;
        this.pk_desc = pk_desc;
        this.pk_price = pk_price;
        this.pk_image = pk_image;
        this.qty = qty;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public String getPk_desc() {
        return pk_desc;
    }

    public void setPk_desc(String pk_desc) {
        this.pk_desc = pk_desc;
    }

    public String getPk_price() {
        return pk_price;
    }

    public void setPk_price(String pk_price) {
        this.pk_price = pk_price;
    }

    public String getPk_image() {
        return pk_image;
    }

    public void setPk_image(String pk_image) {
        this.pk_image = pk_image;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
