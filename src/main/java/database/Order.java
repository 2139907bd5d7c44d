/*
 * Mutable holder for one offline order header: an integer id plus deler_id, godown_id, deler_to
 * and date kept as text, each with its own getter and setter and none checked.
 */
package database;

/**
 * An order kept offline in table Order1.
 */
public class Order {
    /**
     * The only numeric field here; OrderDetails declares an int order_id of the same type.
     */
    int order_id;
    String deler_id;
    String godown_id;
    String deler_to;
    String date;

    public int getorder_id() {
        return order_id;
    }

    public void setorder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getdeler_id() {
        return deler_id;
    }

    public void setdeler_id(String deler_id) {
        this.deler_id = deler_id;
    }

    public String getgodown_id() {
        return godown_id;
    }

    public void setgodown_id(String godown_id) {
        this.godown_id = godown_id;
    }

    public String getdeler_to() {
        return deler_to;
    }

    public void setdeler_to(String deler_to) {
        this.deler_to = deler_to;
    }

    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }
}
