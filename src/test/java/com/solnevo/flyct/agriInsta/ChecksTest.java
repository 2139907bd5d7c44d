package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of the report-check part, each from Activity_Home as its users run it. */
public class ChecksTest extends AppTest {

    /** Row position of a list, built as the list shows it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static ListView loaded(Activity activity, int listId, int rows) {
        ListView list = view(activity, listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    static String dialogText() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Opens a junior's report from Check_Report as the sales officer so1 (juniors fa1, fa2). */
    static Employee_View_Report openReportOfFa1(int position) {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Check_Report check = openFromHome(home(), "Check Report");
        check.findViewById(R.id.Btn_viewreport).performClick();
        Ptr_Employee_List juniors = next(check);
        ListView list = loaded(juniors, R.id.listView, 2);
        String first = text(row(list, 0));
        assertTrue(first, first.contains("Farid Ansari") && first.contains("Pending"));
        row(list, 0).findViewById(R.id.btn_view).performClick();
        View_Employee_Ptr_Report reports = next(juniors);
        ListView days = loaded(reports, R.id.listView, 3);
        assertTrue(text(row(days, 0)).contains("2026-12-15"));
        row(days, position).findViewById(R.id.Btn_view).performClick();
        return next(reports);
    }

    @Test
    public void seniorAcceptsAJuniorsReportWithARemark() {
        Employee_View_Report report = openReportOfFa1(1);
        ListView dealers = loaded(report, R.id.listdealer, 2);
        assertTrue(text(row(dealers, 1)).contains("Suresh Jadhav"));
        report.findViewById(R.id.tv_farmer).performClick();
        loaded(report, R.id.listfarmer, 2);
        report.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> "270".equals(((EditText) report.findViewById(R.id.ed_total)).getText().toString().replace(".0", "")));
        report.findViewById(R.id.btn_Accept).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText("Visits checked");
        clickDialog(R.id.btnsearch);
        waitFor(() -> dialogText().contains("Accepted Sucessfully"));
    }
}
