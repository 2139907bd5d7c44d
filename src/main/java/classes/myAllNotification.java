/*
 * Holds one company alert's text, date and image value, all set once in the constructor and read
 * through getters; unlike MyNotification it takes no id.
 */
package classes;

/**
 * A company alert.
 */
public class myAllNotification {
    String Notification;
    String NoticeDate;
    String Image;

    public myAllNotification(String Notification, String NoticeDate, String Image) {
        this.Notification = Notification;
        this.NoticeDate = NoticeDate;
        this.Image = Image;
    }

    public String getNotification() {
        return Notification;
    }

    public String getNoticeDate() {
        return NoticeDate;
    }

    public String getImage() {
        return Image;
    }
}
