/*
 * Holds a place's id and name, together with the Taluka_id it belongs to, all as Strings.
 */
package database;

public class Place {
    String Taluka_id;
    String Place_id;
    String Place_name;
    public Place() {
    }

    /**
     * Takes the taluka id first, then the place id and the name. All three are Strings, so a
     * swapped order compiles without any error.
     */
    public Place(String taluka_id, String place_id, String place_name) {
        Taluka_id = taluka_id;
        Place_id = place_id;
        Place_name = place_name;
    }

    public String getTaluka_id() {
        return Taluka_id;
    }

    public void setTaluka_id(String taluka_id) {
        Taluka_id = taluka_id;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public void setPlace_id(String place_id) {
        Place_id = place_id;
    }

    public String getPlace_name() {
        return Place_name;
    }

    public void setPlace_name(String place_name) {
        Place_name = place_name;
    }
}
