/*
 * Its integer id and three text fields have setters but no getters, so only code in package
 * database can read them back.
 */
package database;

/**
 * A row of table Spardha_pariksha.
 */
public class Spardha_pariksha {
    int Sp_id;
    String Sp_heading;
    String Sp_discription;
    String Sp_date;

    public void setSp_id(int Sp_id) {
        this.Sp_id = Sp_id;
    }

    public void setSp_heading(String Sp_heading) {
        this.Sp_heading = Sp_heading;
    }

    public void setSp_discription(String Sp_discription) {
        this.Sp_discription = Sp_discription;
    }

    public void setSp_date(String Sp_date) {
        this.Sp_date = Sp_date;
    }
}
