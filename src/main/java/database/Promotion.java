/*
 * Mutable holder for one promotion: an integer id plus scheme, target, achievement, period bounds
 * and remark, all text, each with a getter and setter.
 */
package database;

/**
 * A field promotion kept on the device (table promotion).
 */
public class Promotion {
    int Id;
    String Scheme;
    /**
     * Target and achievement are strings; a progress figure, such as 40 of 50 giving 80%, needs
     * the caller to parse both.
     */
    String Cust_target;
    String Cust_achievment;
    /**
     * From and Periodto bound the period as unparsed text; nothing here checks that From comes
     * first.
     */
    String From;
    String Periodto;
    String Remark;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String Scheme) {
        this.Scheme = Scheme;
    }

    public String getCust_target() {
        return Cust_target;
    }

    public void setCust_target(String Cust_target) {
        this.Cust_target = Cust_target;
    }

    public String getCust_achievment() {
        return Cust_achievment;
    }

    public void setCust_achievment(String Cust_achievment) {
        this.Cust_achievment = Cust_achievment;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String From) {
        this.From = From;
    }

    public String getPeriodto() {
        return Periodto;
    }

    public void setPeriodto(String Periodto) {
        this.Periodto = Periodto;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
