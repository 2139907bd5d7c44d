/*
 * Stores a past payment's dealer name, employee id, amount, date and status as strings set once in
 * the constructor; it has no getters and drops the int id.
 */
package classes;

/**
 * A past payment of a dealer.
 */
public class Old_payment_customer {
    String Customername;
    String Empid;
    String Amount;
    String Paydate;
    String Status;

    public Old_payment_customer(int id, String Customername, String Empid, String Amount, String Paydate, String Status) {
        this.Customername = Customername;
        this.Empid = Empid;
        this.Amount = Amount;
        this.Paydate = Paydate;
        this.Status = Status;
    }
}
