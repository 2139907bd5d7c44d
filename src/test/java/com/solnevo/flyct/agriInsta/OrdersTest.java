package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import database.SQLiteAdapter;

/** The orders jobs, each from Activity_Home's menu against the backend replacement. */
public class OrdersTest extends AppTest {

    /** An employee logged in as Activity_Login leaves it: the User row and the designation. */
    static Activity_Home loggedIn(String etId, String name, String designation) {
        storeUser(etId, name, designation);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putString("DESIG", designation).commit();
        return home();
    }

    /** What the backend replacement answers at this URL, to see what a screen stored. */
    static String backend(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Waits for the list to hold row i and returns it as the list's adapter draws it. */
    static View row(AdapterView<?> list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /** All the text of the list's rows. */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) out.append(text(row(list, i)));
        return out.toString();
    }

    /** Picks entry i of the picker dialog that the field opens. */
    static void pick(EditText field, int i) {
        field.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        waitFor(() -> list.getAdapter().getCount() > i);
        list.performItemClick(null, i, i);
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    static int cartRows() {
        SQLiteAdapter db = new SQLiteAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        db.openToRead();
        int n = db.retrieveAllCart().size();
        db.close();
        return n;
    }

    @Test
    public void takeOrderFromCatalogueAndConfirmOnline() throws Exception {
        Activity_Take_Order catalogue = openFromHome(loggedIn("5", "Farid Ansari", "Field Assistant"), "Take Order");
        ListView products = view(catalogue, R.id.mixlistview);
        row(products, 0).findViewById(R.id.txttitle).performClick();
        Activity_Productdetails packings = next(catalogue);
        android.widget.GridView grid = view(packings, R.id.gridView);
        View first = row(grid, 0), second = row(grid, 1);
        first.findViewById(R.id.imageViewplus).performClick();
        first.findViewById(R.id.imageViewplus).performClick();
        second.findViewById(R.id.imageViewplus).performClick();
        assertEquals(2, cartRows());
        view(packings, R.id.linearlayoutbottom).performClick();
        Activity_ConfirmOrder confirm = next(packings);
        assertTrue(rows(view(confirm, R.id.mixlistview)).contains("1180"));
        pick(view(confirm, R.id.editTextoutlet), 1);
        pick(view(confirm, R.id.editTextgodown), 0);
        ((EditText) view(confirm, R.id.ed_deliverto)).setText("Jadhav shop");
        view(confirm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place sucessfully."));
        String stored = backend("http://orders.example/services/new_order.php?et_id=5");
        assertTrue(stored, stored.contains("Suresh Jadhav"));
        String lines = backend("http://app-one.example/new_web_services/new_order_detail.php?ord_id=100");
        assertTrue(lines, lines.contains("\"product_qty\":\"2\",\"product_rate\":\"400\"") && lines.contains("1 ltr"));
    }
}
