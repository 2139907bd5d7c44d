/*
 * Mutable holder for one report row in which every value, ids, date, status and total included, is
 * a string with its own getter and setter; no field is validated or parsed.
 */
package database;

/**
 * A row of the downloaded order report (table orderreport).
 */
public class Orderreport {
    String ord_id;
    String cust_name;
    String cust_id;
    String ord_date;
    String ord_status;
    /**
     * Text, not a number: summing totals across rows needs each one parsed by the caller.
     */
    String total;

    public String getord_id() {
        return ord_id;
    }

    public void setord_id(String ord_id) {
        this.ord_id = ord_id;
    }

    public String getcust_name() {
        return cust_name;
    }

    public void setcust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getord_date() {
        return ord_date;
    }

    public void setord_date(String ord_date) {
        this.ord_date = ord_date;
    }

    public String getord_status() {
        return ord_status;
    }

    public void setord_status(String ord_status) {
        this.ord_status = ord_status;
    }

    public String gettotal() {
        return total;
    }

    public void settotal(String total) {
        this.total = total;
    }
}
