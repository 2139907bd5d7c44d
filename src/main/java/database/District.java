/*
 * Holds a district's id and name as two Strings, set by the constructor or setters and returned by
 * the getters with no checks.
 */
package database;

public class District {
    String Dist_id;
    String Dist_name;
    public District() {
    }

    public District(String dist_id, String dist_name) {
        Dist_id = dist_id;
        Dist_name = dist_name;
    }

    public String getDist_id() {
        return Dist_id;
    }

    public void setDist_id(String dist_id) {
        Dist_id = dist_id;
    }

    public String getDist_name() {
        return Dist_name;
    }

    public void setDist_name(String dist_name) {
        Dist_name = dist_name;
    }
}
