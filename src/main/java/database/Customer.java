/*
 * Holds a customer's id and display name as plain strings, set and read through paired accessors
 * with no checks.
 */
package database;

/**
 * A dealer or customer of the offline master list.
 */
public class Customer {
    String customer_id;
    String customer_name;

    public String getcustomer_id() {
        return customer_id;
    }

    public void setcustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getcustomer_name() {
        return customer_name;
    }

    public void setcustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}
