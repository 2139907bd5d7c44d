/*
 * Plain holder of three text values, each behind a getter and setter pair; the total is stored as
 * a string, so any arithmetic on it is left to the caller.
 */
package database;

/**
 * A dealer's flag total (table flag1).
 */
public class Flag {
    String cust_id;
    String flag_name;
    String flag_total;

    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getflag_name() {
        return flag_name;
    }

    public void setflag_name(String flag_name) {
        this.flag_name = flag_name;
    }

    public String getflag_total() {
        return flag_total;
    }

    public void setflag_total(String flag_total) {
        this.flag_total = flag_total;
    }
}
