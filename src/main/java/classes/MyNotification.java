/*
 * Holds a notice's text and date, set once by the constructor and read through two getters; the id
 * argument is not stored.
 */
package classes;

/**
 * A notice shown by Offer_Adaptor.
 */
public class MyNotification {
    String Notification;
    String NoticeDate;

    public MyNotification(long id, String Notification, String NoticeDate) {
        this.Notification = Notification;
        this.NoticeDate = NoticeDate;
    }

    public String getNotification() {
        return Notification;
    }

    public String getNoticeDate() {
        return NoticeDate;
    }
}
