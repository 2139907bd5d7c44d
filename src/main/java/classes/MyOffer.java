package classes;

/**
 * An offer kept on the device; shown by Offer_Adaptor as a notice.
 */
public class MyOffer extends MyNotification {

    public MyOffer(long id, String Notification, String NoticeDate) {
        super(id, Notification, NoticeDate);
    }
}
