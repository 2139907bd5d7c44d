/*
 * Mutable holder for one payment: an integer id plus thirteen text fields for who paid, the
 * amount, the date, how it was paid, bank details and status. The id has only a setter, so outside
 * package database it cannot be read back; every other field has a getter and setter. No field is
 * checked or converted, and a field never set stays null.
 */
package database;

/**
 * A downloaded payment (table payment).
 */
public class Payment {
    /**
     * Numeric id, separate from the text payid beside it; setid is the only method that touches
     * it.
     */
    int id;
    String payid;
    String customerid;
    String companyname;
    String customername;
    String empid;
    /**
     * Amount and date are kept as strings exactly as set, so parsing and formatting belong to
     * callers.
     */
    String amount;
    String paydate;
    String remark;
    /**
     * payby, bankname, branchname and accountno are separate strings; nothing here ties the bank
     * fields to a particular payby value.
     */
    String payby;
    String bankname;
    String branchname;
    String accountno;
    String status;

    public void setid(int id) {
        this.id = id;
    }

    public String getpayid() {
        return payid;
    }

    public void setpayid(String payid) {
        this.payid = payid;
    }

    public String getcustomerid() {
        return customerid;
    }

    public void setcustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getcompanyname() {
        return companyname;
    }

    public void setcompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getcustomername() {
        return customername;
    }

    public void setcustomername(String customername) {
        this.customername = customername;
    }

    public String getempid() {
        return empid;
    }

    public void setempid(String empid) {
        this.empid = empid;
    }

    public String getamount() {
        return amount;
    }

    public void setamount(String amount) {
        this.amount = amount;
    }

    public String getpaydate() {
        return paydate;
    }

    public void setpaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getremark() {
        return remark;
    }

    public void setremark(String remark) {
        this.remark = remark;
    }

    public String getpayby() {
        return payby;
    }

    public void setpayby(String payby) {
        this.payby = payby;
    }

    public String getbankname() {
        return bankname;
    }

    public void setbankname(String bankname) {
        this.bankname = bankname;
    }

    public String getbranchname() {
        return branchname;
    }

    public void setbranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getaccountno() {
        return accountno;
    }

    public void setaccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }
}
