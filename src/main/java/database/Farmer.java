/*
 * Holds a farmer's name, mobile number and location as three Strings. The constructor takes them
 * in that order, and the setters replace them one at a time without validation.
 */
package database;

public class Farmer {
    String Farmer_name;
    String Farmer_Mobileno;
    String Farmer_Location;

    public Farmer(String farmer_name, String farmer_mobileno, String farmer_location) {
        Farmer_name = farmer_name;
        Farmer_Mobileno = farmer_mobileno;
        Farmer_Location = farmer_location;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public Farmer() {
    }

    public String getFarmer_name() {
        return Farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        Farmer_name = farmer_name;
    }

    public String getFarmer_Mobileno() {
        return Farmer_Mobileno;
    }

    public void setFarmer_Mobileno(String farmer_mobileno) {
        Farmer_Mobileno = farmer_mobileno;
    }

    public String getFarmer_Location() {
        return Farmer_Location;
    }

    public void setFarmer_Location(String farmer_Location) {
        Farmer_Location = farmer_Location;
    }
}
