/*
 * One product line of an order, kept as strings except the integer row id. id, order_id and status
 * have only setters, while title, quantity and rate also have getters.
 */
package database;

/**
 * One product line of a downloaded order (table allorder).
 */
public class Allorder {
    int id;
    String order_id;
    String status;
    String product_title;
    /**
     * Quantity and rate are text, so a line total requires the caller to parse both.
     */
    String product_quantity;
    String product_rate;

    public void setid(int id) {
        this.id = id;
    }

    public void setorder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public String getproduct_title() {
        return product_title;
    }

    public void setproduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getproduct_quantity() {
        return product_quantity;
    }

    public void setproduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }

    public String getproduct_rate() {
        return product_rate;
    }

    public void setproduct_rate(String product_rate) {
        this.product_rate = product_rate;
    }
}
