/*
 * Holds a dealer's id, name and contact as three Strings and does no checks on any of them.
 */
package database;

public class Dealer {
    String Dealer_id;
    String Dealer_name;
    String Contact;
    public Dealer() {
    }

    /**
     * The three Strings are taken by position in the order id, name, contact, so swapped arguments
     * compile and land in the wrong fields.
     */
    public Dealer(String dealer_id, String dealer_name, String contact) {
        Dealer_id = dealer_id;
        Dealer_name = dealer_name;
        Contact = contact;
    }

    public String getDealer_id() {
        return Dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        Dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return Dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        Dealer_name = dealer_name;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }
}
