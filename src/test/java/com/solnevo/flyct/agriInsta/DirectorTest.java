package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The director panel's jobs, each from the director login (or Activity_Home's menu) to its result. */
public class DirectorTest extends AppTest {

    /** Director login with the fixed credentials, as the code holds them. */
    public static Director_Dashbord_Activity dashboard() {
        Activity_Login login = StartTest.start();
        ((RadioButton) view(login, R.id.radioemployee1)).setChecked(true);
        ((EditText) view(login, R.id.editTextUserName)).setText("DIRECTOR_USERNAME");
        ((EditText) view(login, R.id.editTextPassword)).setText("DIRECTOR_PASSWORD");
        view(login, R.id.buttonLogin).performClick();
        return next(login);
    }

    /** Opens the dashboard tile and brings up its screen. */
    public static <T extends Activity> T tile(int id) {
        Director_Dashbord_Activity board = dashboard();
        view(board, id).performClick();
        return next(board);
    }

    /** The text of every row of a list, laid out or not. */
    public static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.append(text(adapter.getView(i, null, list)));
        return out.toString();
    }

    /** Waits until the list shows this text. */
    public static String waitRows(Activity screen, int listId, String expected) {
        ListView list = view(screen, listId);
        waitFor(() -> rows(list).contains(expected));
        return rows(list);
    }

    /** Clicks a view of one row of a list. */
    public static void clickRow(Activity screen, int listId, int position, int viewId) {
        ListView list = view(screen, listId);
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }

    public static String dialogText() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return text(dialog.getWindow().getDecorView());
    }

    public static String screen(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void directorLoginOpensTheDashboard() {
        Director_Dashbord_Activity board = dashboard();
        String shown = screen(board);
        assertTrue(shown, shown.contains("Director") && shown.contains("Godown Stock"));
    }

    @Test
    public void employeeReportListsStaffByLevelWithTheirWork() {
        Director_Home_Activity home = tile(R.id.img_Employrrreport);
        assertTrue(waitRows(home, R.id.mixlistview, "Arun Shinde").contains("Arun Shinde"));
        view(home, R.id.l1_electricity).performClick();
        String fa = waitRows(home, R.id.mixlistview, "Farid Ansari");
        assertTrue(fa, fa.contains("Farid Ansari(F.A.)") && fa.contains("10500 Rs.") && fa.contains("1830 Rs."));
        clickRow(home, R.id.mixlistview, 0, R.id.txt_call);
        Location location = next(home);
        waitFor(() -> screen(location).contains("Latitude: 20.1609"));
        assertTrue(screen(location).contains("Battery: 64%"));
    }

    @Test
    public void oneEmployeesOrdersWithTheirStatusTabsAndLines() {
        Director_Home_Activity home = tile(R.id.img_Employrrreport);
        view(home, R.id.l1_electricity).performClick();
        waitRows(home, R.id.mixlistview, "Farid Ansari");
        clickRow(home, R.id.mixlistview, 0, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        String all = waitRows(orders, R.id.mixlistview, "Suresh Jadhav");
        assertTrue(all, all.contains("Ramesh Patil") && !all.contains("Old order"));
        view(orders, R.id.Txt_dispatch).performClick();
        String dispatched = rows(view(orders, R.id.mixlistview));
        assertTrue(dispatched, dispatched.contains("Dispatch") && !dispatched.contains("Pending"));
        view(orders, R.id.Txt_pendingorder).performClick();
        String pending = rows(view(orders, R.id.mixlistview));
        assertTrue(pending, pending.contains("Pending") && !pending.contains("Dispatch"));
        clickRow(orders, R.id.mixlistview, 0, R.id.txt_vieworder);
        View_Order_Details details = next(orders);
        assertTrue(waitRows(details, R.id.mixlistview, "Bio Grow").contains("500 ml"));
    }
}
