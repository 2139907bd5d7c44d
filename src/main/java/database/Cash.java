/*
 * Holds one payment record as a mutable bean: an int pay_id plus twenty-two String fields for the
 * amount, dates, payer and company bank details, cheque and transfer references, status, remarks
 * and who collected or deposited it. Values go in all at once through the 23-argument constructor
 * or one at a time through the setters, and the getters return them exactly as stored. Nothing is
 * parsed, validated or derived, so amounts and dates stay as whatever text the caller gave.
 */
package database;

/**
 * The fields have no access modifier, so any class in package database can read and assign them
 * directly without going through the setters.
 */
public class Cash {
    /**
     * pay_id is the only int field, so on an instance made with the no-argument constructor it
     * reads 0, while every String field reads null.
     */
    int pay_id;
    /**
     * Cust_id starts with a capital letter and its constructor and setter parameter cust_id does
     * not, so those assignments need no this qualifier.
     */
    String Cust_id;
    String emp_id;
    /**
     * amt is kept as a String, so a caller that adds or compares amounts must parse it first, and
     * non-numeric text is stored without complaint.
     */
    String amt;
    String pay_date;
    String pay_by;
    String bank_name;
    String branch_name;
    String account_no;
    String status;
    String rtgs;
    String nft;
    String company_bank_name;
    String cheque_date;
    String receiptno;
    String deposite_location;
    String nft_rtgs_on;
    String thirdparty;
    String cheque_no;
    String pay_remark;
    String company_name;
    String pay_collect_by;
    String deposite_date;


    /**
     * Leaves pay_id at 0 and every String null; the record has to be filled through the setters.
     */
    public Cash() {
    }

    /**
     * Arguments are positional and twenty-two of them are Strings, so passing two in the wrong
     * order, such as cheque_no and cheque_date, still compiles and stores each value in the other
     * field.
     */
    public Cash(int pay_id, String cust_id, String emp_id, String amt, String pay_date, String pay_by, String bank_name, String branch_name, String account_no, String status, String rtgs, String nft, String company_bank_name, String cheque_date, String receiptno, String deposite_location, String nft_rtgs_on, String thirdparty, String cheque_no, String pay_remark, String company_name, String pay_collect_by, String deposite_date) {
        this.pay_id = pay_id;
        Cust_id = cust_id;
        this.emp_id = emp_id;
        this.amt = amt;
        this.pay_date = pay_date;
        this.pay_by = pay_by;
        this.bank_name = bank_name;
        this.branch_name = branch_name;
        this.account_no = account_no;
        this.status = status;
        this.rtgs = rtgs;
        this.nft = nft;
        this.company_bank_name = company_bank_name;
        this.cheque_date = cheque_date;
        this.receiptno = receiptno;
        this.deposite_location = deposite_location;
        this.nft_rtgs_on = nft_rtgs_on;
        this.thirdparty = thirdparty;
        this.cheque_no = cheque_no;
        this.pay_remark = pay_remark;
        this.company_name = company_name;
        this.pay_collect_by = pay_collect_by;
        this.deposite_date = deposite_date;
    }

    /**
     * Each getter returns its field as is, null included, and each setter overwrites it with no
     * check, so null or empty input is stored and later handed back unchanged.
     */
    public int getpay_id() {
        return pay_id;
    }

    public void setpay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public String getCust_id() {
        return Cust_id;
    }

    /**
     * As in the constructor, the lower-case parameter cust_id is written to the capitalized field
     * Cust_id.
     */
    public void setCust_id(String cust_id) {
        Cust_id = cust_id;
    }

    public String getemp_id() {
        return emp_id;
    }

    public void setemp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getamt() {
        return amt;
    }

    public void setamt(String amt) {
        this.amt = amt;
    }

    public String getpay_date() {
        return pay_date;
    }

    public void setpay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getpay_by() {
        return pay_by;
    }

    public void setpay_by(String pay_by) {
        this.pay_by = pay_by;
    }

    public String getbank_name() {
        return bank_name;
    }

    public void setbank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getbranch_name() {
        return branch_name;
    }

    public void setbranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getaccount_no() {
        return account_no;
    }

    public void setaccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public String getrtgs() {
        return rtgs;
    }

    public void setrtgs(String rtgs) {
        this.rtgs = rtgs;
    }

    public String getnft() {
        return nft;
    }

    public void setnft(String nft) {
        this.nft = nft;
    }

    public String getcompany_bank_name() {
        return company_bank_name;
    }

    public void setcompany_bank_name(String company_bank_name) {
        this.company_bank_name = company_bank_name;
    }

    public String getcheque_date() {
        return cheque_date;
    }

    public void setcheque_date(String cheque_date) {
        this.cheque_date = cheque_date;
    }

    public String getreceiptno() {
        return receiptno;
    }

    public void setreceiptno(String receiptno) {
        this.receiptno = receiptno;
    }
    public String getdeposite_location() {
        return deposite_location;
    }
    public void setdeposite_location(String deposite_location) {
        this.deposite_location = deposite_location;
    }
    public String getnft_rtgs_on() {
        return nft_rtgs_on;
    }
    public void setnft_rtgs_on(String nft_rtgs_on) {
        this.nft_rtgs_on = nft_rtgs_on;
    }
    public String getthirdparty() {
        return thirdparty;
    }
    public void setthirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }
    public String getcheque_no() {
        return cheque_no;
    }
    public void setcheque_no(String cheque_no) {
        this.cheque_no = cheque_no;
    }
    public String getpay_remark() {
        return pay_remark;
    }
    public void setpay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }
    public String getcompany_name() {
        return company_name;
    }
    public void setcompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getpay_collect_by() {
        return pay_collect_by;
    }

    public void setpay_collect_by(String pay_collect_by) {
        this.pay_collect_by = pay_collect_by;
    }

    public String getdeposite_date() {
        return deposite_date;
    }

    public void setdeposite_date(String deposite_date) {
        this.deposite_date = deposite_date;
    }
}
