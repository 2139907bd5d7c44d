/*
 * Holds one product line of a new order as strings fixed at construction; getters read the line
 * id, name, packing and quantity, while rate and status are stored with no getter.
 */
package classes;

/**
 * A product line of a new order.
 */
public class NewOrderDetails {
    String Ord_pro_id;
    String Product_name;
    String Packing;
    String Product_qty;
    String Product_rate;
    String Op_status;

    /**
     * The leading int id is not stored; only the six string arguments are kept.
     */
    public NewOrderDetails(int id, String Ord_pro_id, String Product_name, String Packing, String Product_qty, String Product_rate, String Op_status) {
        this.Ord_pro_id = Ord_pro_id;
        this.Product_name = Product_name;
        this.Packing = Packing;
        this.Product_qty = Product_qty;
        this.Product_rate = Product_rate;
        this.Op_status = Op_status;
    }

    public String getOrd_pro_id() {
        return Ord_pro_id;
    }

    public String getProduct_name() {
        return Product_name;
    }

    public String getPacking() {
        return Packing;
    }

    public String getProduct_qty() {
        return Product_qty;
    }
}
