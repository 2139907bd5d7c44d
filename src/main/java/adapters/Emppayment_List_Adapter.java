/*
 * Lists pending payments as numbered rows with the customer name and two buttons. The info button
 * opens a detail screen for that payment. The other button asks for confirmation and then runs
 * verifyOrder, which sends the payment id to a web service in the background. The row's click
 * handler hands the id to the task through the shared ordID field and the shared networkUtils
 * instance, so the id must be stored before the task is executed. A "verify payment" result moves
 * on to the today's-payments screen; any other outcome shows a failure toast.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_Payment_customer_detailpage;
import com.solnevo.flyct.agriInsta.Activity_Todays_Payment;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Emppayment_List_Adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> detail_id_list;
    private ArrayList<String> detail_name_list;
    private LayoutInflater inflater = null;

    TextView detail_ID,detail_Name;
    Button img_Info,img_Dealer;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Id of the payment whose verify button was last pressed; written by the click handler and
     * read later by verifyOrder in the background.
     */
    String ordID;

    /**
     * Both lists are read with the same index, so the name list must hold at least as many entries
     * as the id list, which sets the row count.
     */
    public Emppayment_List_Adapter(Activity a, ArrayList<String> id,ArrayList<String> name) {
        activity = a;
        detail_id_list = id;
        detail_name_list = name;

        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return detail_id_list.size();
    }

    @Override
    public Object getItem(int i) {

        return detail_id_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {

        View vi = view;
        vi = inflater.inflate(R.layout.emporder_list_item_row, null);

        // Replaced on every getView call; verifyOrder uses whichever instance was created last.
        networkUtils = new NetworkUtils();

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (Button) vi.findViewById(R.id.img_info);
        img_Dealer = (Button) vi.findViewById(R.id.img_dealer);

        // Shows the 1-based row position, not the payment id: position 0 displays 1 and position 4
        // displays 5.
        detail_ID.setText(""+(i+1));
        detail_Name.setText(""+detail_name_list.get(i));

        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,Activity_Payment_customer_detailpage.class);
                // Passes both the payment id and the customer name for this row to the detail
                // screen under the keys "PayId" and "cust_name".
                intent.putExtra("PayId",detail_id_list.get(i));
                intent.putExtra("cust_name",detail_name_list.get(i));
                activity.startActivity(intent);
            }
        });

        img_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the dialog opens because verifyOrder takes no arguments and reads
                // this field instead.
                ordID = detail_id_list.get(i);

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_verify_order);
                TextView tv_message = (TextView)dialog.findViewById(R.id.tv_message);
                Button yes = (Button) dialog.findViewById(R.id.yes);
                Button no = (Button) dialog.findViewById(R.id.no);

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmation dialog closes right after the task starts; the task
                        // shows its own blocking progress dialog until the response is handled.
                        new verifyOrder().execute();
                        dialog.dismiss();
                    }
                });

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
     return vi;
    }

    /**
     * Runs the verify request off the UI thread; onPreExecute and onPostExecute share pDialog, and
     * the outcome is passed through the Result field.
     */
    public class verifyOrder extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String Result;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... voids) {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // Sends the id under the "pay_id" parameter name.
                nameValuePairs.add(new BasicNameValuePair("pay_id",ordID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                String responce = networkUtils.getNormalResponce("https://api.example/new_web_services/area_manager/verify_payment.php?", nameValuePairs);
                Log.i("##", "##" + responce);
                // If the request or JSON parsing throws, the exception is only printed and Result
                // stays null.
                data = new JSONObject(responce);
                Result = data.getString("result");

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();

            // Comparing from the constant side means a null Result, left by a failed request,
            // falls through to the toast instead of throwing.
            if ("verify payment".equals(Result)){
               Intent intent = new Intent(activity,Activity_Todays_Payment.class);
               activity.startActivity(intent);
            }else{
                Toast.makeText(activity, "Can not Verify Payment...", Toast.LENGTH_LONG).show();
            }
        }
    }
}
