package database;

/**
 * A company bank account of the offline master list (table companybank).
 */
public class CompanyBank {
    String bank_id;
    String bank_name;

    public String getbank_id() {
        return bank_id;
    }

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
