/*
 * The three text fields have getters but no setters, so outside package database they can only be
 * read; only code in this package fills them.
 */
package database;

/**
 * A catalogue item shown by SelectFruits_Adaptor.
 */
public class Fruits {
    String Fruit_name;
    String Fruit_prize;
    String Qty;

    public String getFruit_name() {
        return Fruit_name;
    }

    public String getFruit_prize() {
        return Fruit_prize;
    }

    public String getQty() {
        return Qty;
    }
}
