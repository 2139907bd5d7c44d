/*
 * One order header held as strings plus an int row id. cust_id, vat, discount and the id can only
 * be set, while order id, title, status and date also have getters for display. Nothing here
 * validates or converts values.
 */
package database;

/**
 * A downloaded dealer order (table Dealerorder).
 */
public class Dealerorder {
    int id;
    String cust_id;
    String vat;
    String discount;
    String order_id;
    String report_title;
    String status;
    /**
     * The date stays in whatever text form it was stored in.
     */
    String date;

    public void setid(int id) {
        this.id = id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setvat(String vat) {
        this.vat = vat;
    }

    public void setdiscount(String discount) {
        this.discount = discount;
    }

    public String getorder_id() {
        return order_id;
    }

    public void setorder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getreport_title() {
        return report_title;
    }

    public void setreport_title(String report_title) {
        this.report_title = report_title;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }
}
