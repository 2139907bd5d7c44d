/*
 * Holds one packing of a product with its prices, VAT and the quantity being ordered; every field
 * but Qty is fixed at construction, and setQty lets a screen change the ordered quantity on the
 * same object.
 */
package classes;

/**
 * A packing of a product with the quantity being ordered.
 */
public class productdetails {
    int Id;
    String Packing;
    String Unit;
    String Ndp;
    String Mrp_ltr;
    String Mrpunit;
    String Qty;
    String Vat;

    public productdetails(int Id, String Packing, String Unit, String Ndp, String Mrp_ltr, String Mrpunit, String Qty, String Vat) {
        this.Id = Id;
        this.Packing = Packing;
        this.Unit = Unit;
        this.Ndp = Ndp;
        this.Mrp_ltr = Mrp_ltr;
        this.Mrpunit = Mrpunit;
        this.Qty = Qty;
        this.Vat = Vat;
    }

    public int getId() {
        return Id;
    }

    public String getPacking() {
        return Packing;
    }

    public String getUnit() {
        return Unit;
    }

    public String getNdp() {
        return Ndp;
    }

    public String getMrp_ltr() {
        return Mrp_ltr;
    }

    public String getMrpunit() {
        return Mrpunit;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * The only setter; the value is stored as given, with no check that it is numeric or
     * non-negative.
     */
    public void setQty(String Qty) {
        this.Qty = Qty;
    }
}
