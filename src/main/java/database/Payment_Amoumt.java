/*
 * Wraps a single amount String, set by the constructor or setter and returned unchanged.
 */
package database;

public class Payment_Amoumt {
    String Amount;
    public Payment_Amoumt() {
    }

    public Payment_Amoumt(String amount) {
        Amount = amount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
