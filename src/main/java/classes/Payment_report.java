/*
 * Holds one account-statement row of a dealer as six strings set in the constructor, with no
 * getters; the int id is ignored.
 */
package classes;

/**
 * A row of a dealer's account statement.
 */
public class Payment_report {
    String Cust_name;
    String Trans_amount;
    String Totalbilling;
    String Paid;
    String Closingamount;
    String Openingamount;

    /**
     * The closing amount is passed before the opening amount, the reverse of their usual order.
     */
    public Payment_report(int id, String Cust_name, String Trans_amount, String Totalbilling, String Paid, String Closingamount, String Openingamount) {
        this.Cust_name = Cust_name;
        this.Trans_amount = Trans_amount;
        this.Totalbilling = Totalbilling;
        this.Paid = Paid;
        this.Closingamount = Closingamount;
        this.Openingamount = Openingamount;
    }
}
