package database;

/**
 * An order in the employee's own order list; shown by the same adapter as MyOrder1.
 */
public class MyOrder extends MyOrder1 {

    public MyOrder(int id, String Orderid, String Date, String Total, String Status, String Action) {
        super(id, Orderid, Date, Total, Status, Action, "", "");
    }
}
