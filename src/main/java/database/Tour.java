/*
 * Mutable holder for one tour point with four text fields. TourPlace has only a setter, so outside
 * package database the place can be read back only through TourPlace_id.
 */
package database;

/**
 * A point of a projected tour kept on the device (table tourReport).
 */
public class Tour {
    /**
     * The date is a plain string; ordering points by it depends on the format it was set in.
     */
    String TourDate;
    String TourPlace_id;
    String TourPurpose;
    String TourPlace;

    public String getTourDate() {
        return TourDate;
    }

    public void setTourDate(String TourDate) {
        this.TourDate = TourDate;
    }

    public String getTourPlace_id() {
        return TourPlace_id;
    }

    public void setTourPlace_id(String TourPlace_id) {
        this.TourPlace_id = TourPlace_id;
    }

    public String getTourPurpose() {
        return TourPurpose;
    }

    public void setTourPurpose(String TourPurpose) {
        this.TourPurpose = TourPurpose;
    }

    public void setTourPlace(String TourPlace) {
        this.TourPlace = TourPlace;
    }
}
