/*
 * Value holder filled once by its constructor and read back through getters; it has no setters, so
 * an order's values are fixed after creation. MyOrder builds one with empty strings for godown
 * name and delivered-to.
 */
package database;

/**
 * An order in a dealer's order list.
 */
public class MyOrder1 {
    String Orderid;
    String Date;
    String Total;
    String Status;
    String Action;
    String godownname;
    String deliveredto;

    /**
     * Arguments are stored in parameter order; godown name and delivered-to are both String, so
     * passing them swapped still compiles.
     */
    public MyOrder1(int id, String Orderid, String Date, String Total, String Status, String Action, String godownname, String deliveredto) {
        this.Orderid = Orderid;
        this.Date = Date;
        this.Total = Total;
        this.Status = Status;
        this.Action = Action;
        this.godownname = godownname;
        this.deliveredto = deliveredto;
    }

    public String getOrderid() {
        return Orderid;
    }

    public String getDate() {
        return Date;
    }

    public String getTotal() {
        return Total;
    }

    public String getStatus() {
        return Status;
    }

    public String getAction() {
        return Action;
    }

    public String getgodownname() {
        return godownname;
    }

    public String getdeliveredto() {
        return deliveredto;
    }
}
