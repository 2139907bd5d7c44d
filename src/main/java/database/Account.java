/*
 * Holds one account summary row as strings, filled through setters and read through getters; no
 * value is parsed or checked here. cust_id and flag_total have setters but no getters, so other
 * code can read them only through the package-private fields.
 */
package database;

/**
 * A dealer's account summary (table account).
 */
public class Account {
    String cust_id;
    String flag_total;
    String cust_name;
    /**
     * Amounts stay as the text they were stored with, so any arithmetic needs parsing by the
     * caller.
     */
    String trans_amount;
    String totalbilling;
    String paid;
    String closingamount;
    String openingamount;

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setflag_total(String flag_total) {
        this.flag_total = flag_total;
    }

    public String getcust_name() {
        return cust_name;
    }

    public void setcust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String gettrans_amount() {
        return trans_amount;
    }

    public void settrans_amount(String trans_amount) {
        this.trans_amount = trans_amount;
    }

    public String gettotalbilling() {
        return totalbilling;
    }

    public void settotalbilling(String totalbilling) {
        this.totalbilling = totalbilling;
    }

    public String getpaid() {
        return paid;
    }

    public void setpaid(String paid) {
        this.paid = paid;
    }

    public String getclosingamount() {
        return closingamount;
    }

    public void setclosingamount(String closingamount) {
        this.closingamount = closingamount;
    }

    public String getopeningamount() {
        return openingamount;
    }

    public void setopeningamount(String openingamount) {
        this.openingamount = openingamount;
    }
}
