/*
 * Holds one location sample for an employee, with an int id and Strings for the employee id,
 * latitude, longitude, battery, date and time.
 */
package database;

public class Location {
    /**
     * Date and Time are set only through their setters. The five-argument constructor does not
     * assign them, so they stay null until setDate and setTime are called.
     */
    String Date,Time;
    int id;
    String Employee_Id;
    /**
     * Latitude and Longitude are Strings, so any distance calculation has to parse them to numbers
     * first.
     */
    String Latitude;
    String Longitude;
    String Battery;

    public Location() {
    }

    public Location(int id, String employee_Id, String latitude, String longitude, String battery) {
        this.id = id;
        Employee_Id = employee_Id;
        Latitude = latitude;
        Longitude = longitude;
        Battery = battery;
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }

    public String getEmployee_Id() {
        return Employee_Id;
    }

    public void setEmployee_Id(String employee_Id) {
        Employee_Id = employee_Id;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getBattery() {
        return Battery;
    }

    public void setBattery(String battery) {
        Battery = battery;
    }
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
