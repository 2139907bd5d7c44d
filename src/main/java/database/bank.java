package database;

/**
 * A bank of the offline master list (table bank).
 */
public class bank {
    String bank_id;
    String bank_name;

    public void setbank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getbank_name() {
        return bank_name;
    }

    public void setbank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
