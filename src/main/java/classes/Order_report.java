/*
 * Keeps one order-report row as strings set in the constructor; only date, status and total have
 * getters, and the int id is not stored.
 */
package classes;

/**
 * A row of a dealer's order report.
 */
public class Order_report {
    String Cust_name;
    String Cust_id;
    String Ord_date;
    String Ord_status;
    String Total;

    /**
     * Arguments run name, customer id, date, status, then total last.
     */
    public Order_report(int id, String Cust_name, String Cust_id, String Ord_date, String Ord_status, String Total) {
        this.Cust_name = Cust_name;
        this.Cust_id = Cust_id;
        this.Ord_date = Ord_date;
        this.Ord_status = Ord_status;
        this.Total = Total;
    }

    public String getOrd_date() {
        return Ord_date;
    }

    public String getOrd_status() {
        return Ord_status;
    }

    public String getTotal() {
        return Total;
    }
}
