/*
 * Shows a farmer forum screen with two tabs: a list of posted questions and answers fetched from a
 * server, and a form that sends a new question, answer and name. Opening the screen and tapping
 * the list tab both call makeJsonGETCustomer, which resets the row lists, shows a progress dialog
 * and queues a Volley request; its success listener fills the lists and rebuilds the adapter. The
 * send button checks the form fields and calls makeJsonObjReq_pay_by_cash, whose listener shows a
 * popup that depends on the server's reply. Both request paths store their progress dialog in
 * pDialog, and each listener dismisses whatever pDialog holds when the reply arrives.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Farmer_Fourm_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Farmer_Forum extends AppCompatActivity {
    LinearLayout l1,l_add,l_view;
    Button btn_send;
    Farmer_Fourm_Adapter adapter;

    EditText Edt_Name,Edt_Answer,Edt_Question;
    ListView list;

    /**
     * Replaced on each request; the listeners read this field when the reply arrives rather than
     * keeping the dialog they started with.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    String Name,Question,Answer;

    /**
     * Parallel lists: index i in each one holds the same forum entry, so they are appended
     * together and passed to the adapter in this order.
     */
    ArrayList<String> Name_list = new ArrayList<>();
    ArrayList<String> Question_list = new ArrayList<>();
    ArrayList<String> Answer_list = new ArrayList<>();
    ArrayList<String> Date_list = new ArrayList<>();
    ArrayList<String> Time_list = new ArrayList<>();
    String Result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__forum);
        list = (ListView) findViewById(R.id.listView);
        Edt_Name = (EditText)findViewById(R.id.edt_name);
        Edt_Answer = (EditText)findViewById(R.id.edt_course);
        btn_send= (Button)findViewById(R.id.btn_send);
        Edt_Question = (EditText)findViewById(R.id.edt_question);

        l_view = (LinearLayout)findViewById(R.id.l_view);
        l1 = (LinearLayout)findViewById(R.id.listview2);
        // l_add is assigned below this listener, but onCreate finishes before any click can run,
        // so it is set by the time this code uses it.
        l_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                l1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                l_view.setBackgroundColor(Color.parseColor("#ff8080"));
                l_add.setBackgroundColor(Color.parseColor("#404040"));
                // Reloads from the server on every switch to the list tab, so entries sent since
                // the last load appear.
                makeJsonGETCustomer();
            }
        });

        l_add = (LinearLayout)findViewById(R.id.l_add);
        l_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                l1.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                l_view.setBackgroundColor(Color.parseColor("#404040"));
                l_add.setBackgroundColor(Color.parseColor("#ff8080"));
            }
        });
        // Loads the list once when the screen opens, before any tab is tapped.
        makeJsonGETCustomer();
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Name = Edt_Name.getText().toString();
                Answer = Edt_Answer.getText().toString();
                Question=Edt_Question.getText().toString();
                // Fields are checked in the order question, answer, name, and only the first empty
                // one is reported; for example, a question with an empty answer shows the answer
                // toast and sends nothing. The text is not trimmed, so a field that holds only
                // spaces passes.
                if (!Question.equals(""))
                {
                    if (!Answer.equals(""))
                    {
                        if (!Name.equals(""))
                        {
                            makeJsonObjReq_pay_by_cash();
                        }else {
                            Toast.makeText(getApplicationContext(),"Enter City Name ", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }else {
                        Toast.makeText(getApplicationContext(),"Enter Your Answer", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }else {
                    Toast.makeText(getApplicationContext(),"Enter Your Question", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        });

    }

    /**
     * Starts a fresh load: the lists are replaced with new empty ones so that repeated loads do
     * not append duplicate rows, and the empty params map sends no form fields.
     */
    private void makeJsonGETCustomer() {
        this.pDialog = new ProgressDialog(this);
        this.pDialog.setMessage("Please wait...");
        this.pDialog.setCancelable(false);
        this.pDialog.show();
        this.Name_list = new ArrayList<>();
        this.Question_list = new ArrayList<>();
        this.Answer_list = new ArrayList<>();
        this.Date_list = new ArrayList<>();
        this.Time_list = new ArrayList<>();
        Map<String, String> params = new HashMap<>();

        // Method code 1 is Volley's Request.Method.POST, the same method the insert request uses.
        final CustomRequest jsObjRequest = new CustomRequest(1, "https://forum-api.example/web_farmer/view_farmer_forum.php", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);

    }


    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the dialog is closed and the error is logged; the list keeps its
                // previous adapter and rows.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());


            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        {
            return new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    if (pDialog.isShowing())
                        pDialog.dismiss();

                    JSONArray jsonArray = null;


                    // A missing array or field throws and ends the loop early; rows already added
                    // stay in the lists, so the adapter below shows a partial list rather than
                    // nothing.
                    try {
                        jsonArray = response.getJSONArray("farmer_forum_view");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject c = jsonArray.getJSONObject(i);

                            String name = c.getString("ff_name");
                            System.out.println("####name==" + name);
                            String question = c.getString("ff_ques");
                            String answer = c.getString("ff_ans");
                            String date = c.getString("ff_date");
                            System.out.println("####name==" + date);

                            Name_list.add(name);
                            Question_list.add(question);
                            Answer_list.add(answer);
                            Date_list.add(date);

                        }

                    } catch (Exception e) {
                        System.out.println("Error in http connection " + e.toString());
                    }
                    Log.i("##", "##" + response.toString());

                    // A new adapter is built on every response, over the lists that were just
                    // filled.
                    adapter = new Farmer_Fourm_Adapter(Farmer_Forum.this, Name_list, Question_list,Answer_list,Date_list);
                    list.setAdapter(adapter);
                }
            };

        }
    }

    private void makeJsonObjReq_pay_by_cash() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The values are the field texts captured by the send button's click just before this
        // call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("faq_ques", Question);
        params.put("faq_ans", Answer);
        params.put("faq_name", Name);

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://forum-api.example/web_farmer/faq.php?", params,
                createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener_pay_by_cash() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    // Only an exact match with this reply text counts as success, and any other
                    // text shows the failure popup; a reply without this key throws here, so
                    // neither popup appears.
                    String result = response.getString("Sucess");
                    System.out.println("####Result==" + result);
                    if (result.equals("One Record sucessfully insereted.")) {
                        alertFarmerLogin("Record Inserted Successfully!");
                    } else {
                        alertFarmerNotLogin("Record Is Not Inserted");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Shows a modal popup with a single action; it cannot be cancelled with back or by touching
     * outside, so only OK closes it.
     */
    void alertFarmerLogin(String s) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView textview_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        textview_popup.setText(s + "");

        Button btn_ok = (Button) dialog.findViewById(R.id.close);
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        // The shared popup layout also has a cancel button; hiding it leaves OK as the only
        // action.
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Builds the same popup as alertFarmerLogin; only the message passed in differs.
     */
    void alertFarmerNotLogin(String s) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView textview_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        textview_popup.setText(s + "");

        Button btn_ok = (Button) dialog.findViewById(R.id.close);
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
