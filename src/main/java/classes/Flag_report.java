package classes;

/**
 * A flag total of a dealer.
 */
public class Flag_report {
    String Flag_name;
    String Flag_total;

    public Flag_report(int id, String Flag_name, String Flag_total) {
        this.Flag_name = Flag_name;
        this.Flag_total = Flag_total;
    }
}
