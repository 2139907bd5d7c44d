/*
 * Holds one new order's id, customer, total, date and status as strings fixed at construction;
 * getters expose all of them but the total, and the int id is not stored.
 */
package classes;

/**
 * A new order awaiting its godown.
 */
public class NewOrder {
    String Ord_id;
    String Cust_name;
    String Ord_date;
    String Ord_emp_staus;
    String Total;

    /**
     * The total is the fourth argument, ahead of the date, so callers must pass it before Ord_date
     * and Ord_emp_staus.
     */
    public NewOrder(int id, String Ord_id, String Cust_name, String Total, String Ord_date, String Ord_emp_staus) {
        this.Ord_id = Ord_id;
        this.Cust_name = Cust_name;
        this.Ord_date = Ord_date;
        this.Ord_emp_staus = Ord_emp_staus;
        this.Total = Total;
    }

    public String getOrd_id() {
        return Ord_id;
    }

    public String getCust_name() {
        return Cust_name;
    }

    public String getOrd_date() {
        return Ord_date;
    }

    public String getOrd_emp_staus() {
        return Ord_emp_staus;
    }
}
