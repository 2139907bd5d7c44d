package database;

/**
 * A battery reading (table Battery).
 */
public class Battery {
    String battery;

    public void setbattery(String battery) {
        this.battery = battery;
    }
}
