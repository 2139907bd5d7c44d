/*
 * Holds a crop's id and name as two Strings, set together by the constructor or separately by the
 * setters and returned unchanged by the getters.
 */
package database;

public class Crop {
    String Crop_id;
    String Crop_name;
    public Crop() {
    }

    public Crop(String crop_id, String crop_name) {
        Crop_id = crop_id;
        Crop_name = crop_name;
    }

    public String getCrop_id() {
        return Crop_id;
    }

    public void setCrop_id(String crop_id) {
        Crop_id = crop_id;
    }

    public String getCrop_name() {
        return Crop_name;
    }

    public void setCrop_name(String crop_name) {
        Crop_name = crop_name;
    }
}
