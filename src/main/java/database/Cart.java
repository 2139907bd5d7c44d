/*
 * One cart line: an int row id plus product id, name, quantity and price as text. Each field has a
 * getter and a setter except the id, which can only be set.
 */
package database;

/**
 * A line of the shopping cart (table Cart); Ptotal holds the category.
 */
public class Cart {
    int Id;
    String P_id;
    String Pname;
    String Pqty;
    /**
     * Price is kept as text; nothing here parses or totals it.
     */
    String Pprize;
    String Ptotal;

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getP_id() {
        return P_id;
    }

    public void setP_id(String P_id) {
        this.P_id = P_id;
    }

    public String getPname() {
        return Pname;
    }

    public void setPname(String Pname) {
        this.Pname = Pname;
    }

    public String getPqty() {
        return Pqty;
    }

    public void setPqty(String Pqty) {
        this.Pqty = Pqty;
    }

    public String getPprize() {
        return Pprize;
    }

    public void setPprize(String Pprize) {
        this.Pprize = Pprize;
    }

    public String getPtotal() {
        return Ptotal;
    }

    public void setPtotal(String Ptotal) {
        this.Ptotal = Ptotal;
    }
}
