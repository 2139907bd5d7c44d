/*
 * Holds an id and a name, both as text, each with a getter and setter; nothing here checks or
 * converts either value.
 */
package database;

/**
 * A godown of the offline master list.
 */
public class Godown {
    String godown_id;
    String godown_name;

    public String getgodown_id() {
        return godown_id;
    }

    public void setgodown_id(String godown_id) {
        this.godown_id = godown_id;
    }

    public String getgodown_name() {
        return godown_name;
    }

    public void setgodown_name(String godown_name) {
        this.godown_name = godown_name;
    }
}
