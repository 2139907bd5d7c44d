/*
 * Mutable holder for one order line: three integer ids plus rate, quantity and name as text. o_id
 * can be set but has no getter, so outside the package it cannot be read back.
 */
package database;

/**
 * One line of an offline order (table OrderDetails).
 */
public class OrderDetails {
    int o_id;
    int order_id;
    int item_id;
    /**
     * Rate and quantity are strings, so a caller computing a line amount must parse both itself.
     */
    String rate;
    String quantity;
    String name;

    public void seto_id(int o_id) {
        this.o_id = o_id;
    }

    public int getorder_id() {
        return order_id;
    }

    public void setorder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getitem_id() {
        return item_id;
    }

    public void setitem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getrate() {
        return rate;
    }

    public void setrate(String rate) {
        this.rate = rate;
    }

    public String getquantity() {
        return quantity;
    }

    public void setquantity(String quantity) {
        this.quantity = quantity;
    }

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }
}
