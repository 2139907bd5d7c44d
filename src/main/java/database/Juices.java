/*
 * Exposes three package-private text fields through getters only; price and quantity stay unparsed
 * strings.
 */
package database;

/**
 * A catalogue item shown by SelectJuice_Adaptor.
 */
public class Juices {
    String J_name;
    String J_prize;
    String Qty;

    public String getJ_name() {
        return J_name;
    }

    public String getJ_prize() {
        return J_prize;
    }

    public String getQty() {
        return Qty;
    }
}
