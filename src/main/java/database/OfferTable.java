/*
 * Mutable holder of an integer id plus notice and date text, the same fields as NotificationTable
 * but readable back through getters.
 */
package database;

/**
 * An offer kept on the device (table OfferTable).
 */
public class OfferTable {
    int Id;
    String Notice;
    String Date;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}
