package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.DirectorTest.areaManagers;
import static com.solnevo.flyct.agriInsta.DirectorTest.clickRow;
import static com.solnevo.flyct.agriInsta.DirectorTest.fieldAssistants;
import static com.solnevo.flyct.agriInsta.DirectorTest.fy;
import static com.solnevo.flyct.agriInsta.DirectorTest.pick;
import static com.solnevo.flyct.agriInsta.DirectorTest.rows;
import static com.solnevo.flyct.agriInsta.DirectorTest.tile;
import static com.solnevo.flyct.agriInsta.DirectorTest.waitDialog;
import static com.solnevo.flyct.agriInsta.DirectorTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

/** The rules the director's reports rest on: financial years, empty results. */
public class DirectorRulesTest extends AppTest {

    @Test
    public void aPickedFinancialYearRunsFromAprilToMarch() {
        Director_Home_Activity home = areaManagers();
        clickRow(home, R.id.mixlistview, 0, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        waitRows(orders, R.id.mixlistview, "Kiran Bhosale");
        view(orders, R.id.Edt_Year).performClick();
        pick(orders.Year_List.indexOf((fy() - 1) + "-" + fy()));
        ListView list = view(orders, R.id.mixlistview);
        waitFor(() -> rows(list).contains(fy() + "-03-31"));
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(rows(list).contains(fy() + "-04-01"));
    }

    @Test
    public void anEmployeeWithoutWorkShowsEmptyLists() {
        Director_Home_Activity home = fieldAssistants();
        clickRow(home, R.id.mixlistview, 1, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        waitFor(() -> ((ListView) view(orders, R.id.mixlistview)).getAdapter() != null);
        assertEquals(0, ((ListView) view(orders, R.id.mixlistview)).getAdapter().getCount());
        view(orders, R.id.Txt_dispatch).performClick();
        assertEquals(0, ((ListView) view(orders, R.id.mixlistview)).getAdapter().getCount());
    }

    @Test
    public void aPaymentRangeWithoutPaymentsSaysSo() {
        Director_All_Payment payments = tile(R.id.img_Paymentreport);
        waitRows(payments, R.id.mixlistview, "Deepak Sawant");
        ((EditText) view(payments, R.id.ed_fdate)).setText((fy() - 5) + "-04-01");
        ((EditText) view(payments, R.id.ed_tdate)).setText((fy() - 4) + "-03-31");
        view(payments, R.id.img_search).performClick();
        waitDialog("No Payment Are Available...!!!");
        assertTrue(rows(view(payments, R.id.mixlistview)).isEmpty());
    }
}
