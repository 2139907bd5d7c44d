package database;

/**
 * A notice kept on the device (table NotificationTable).
 */
public class NotificationTable {
    int Id;
    String Notice;
    String Date;

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }
}
