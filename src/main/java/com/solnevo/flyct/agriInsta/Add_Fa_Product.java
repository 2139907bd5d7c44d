/*
 * Lets a user add one product line to an existing order. On creation it reads the order's details
 * from the launching intent and fetches the product catalogue. Choosing a product in its picker
 * fetches that product's packings, and choosing a packing sets the packing id and rate sent with
 * the item. The add button checks that all three fields are filled, then posts the order id,
 * packing id, quantity and rate in the background. The success popup returns to the order view
 * with the order details passed back, while the failure popup only closes.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_Fa_Product extends AppCompatActivity {
    /**
     * Order details arrive as intent extras in onCreate and are passed back to the order view only
     * on success. P_Id, Packing_Id and Packing_Rate are set by the selection dialogs, and Product,
     * Packing and Quantity are read from the fields when the add button is pressed.
     */
    String P_Id,Product,Verify_Id,Quantity,Order_Id,Emp_Name,Cust_Name,
            Packing,
            Ord_Date,Ord_Status,DeleveredTo,Size,Packing_Id,Packing_Rate
            ,Godown;
    TextView txt_name;
    Button Btn_Add;
    NetworkUtils networkUtils;
    /**
     * Product_Id_List and Product_Name_List are parallel: entry i of each comes from the same
     * catalogue record, so the index chosen in the product dialog picks the matching id. Only the
     * catalogue response appends to them.
     */
    ArrayList<String > Product_Id_List=new ArrayList<String>();
    ArrayList<String > Product_Name_List=new ArrayList<String>();
    /**
     * The three packing lists are parallel in the same way and hold only the packings of the
     * currently chosen product. They are cleared on each product choice and refilled by the detail
     * response.
     */
    ArrayList<String > Product_Packing_List=new ArrayList<String>();
    ArrayList<String > Product_Packing_Id_List=new ArrayList<String>();
    ArrayList<String > Product_Packing_Rate_List=new ArrayList<String>();
    EditText Edt_Selectproduct,Edt_Packing,Edt_Quantity;
    /**
     * One progress dialog field is shared by all three requests: each request replaces it with a
     * new dialog, and each callback dismisses whichever one is current at that moment.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__fa__product);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils=new NetworkUtils();
        txt_name=(TextView)findViewById(R.id.txt_name) ;

        // A missing extra leaves its field null, and these values are sent on again only when the
        // add succeeds.
        Intent in=getIntent();
        Order_Id=in.getStringExtra("Order_id");
        Emp_Name=in.getStringExtra("Emp_Name");
        Cust_Name=in.getStringExtra("Cust_Name");
        Ord_Date=in.getStringExtra("Ord_Date");
        Ord_Status=in.getStringExtra("Ord_Status");
        Size=in.getStringExtra("Size");
        Godown=in.getStringExtra("Godown");
        DeleveredTo=in.getStringExtra("DeleveredTo");
        Verify_Id=in.getStringExtra("Verify_Id");

        System.out.println("####Id======"+Emp_Name);
        System.out.println("####Id======"+Cust_Name);
        System.out.println("####Id======"+Ord_Date);
        System.out.println("####Id======"+Ord_Status);
        System.out.println("####Id======"+Order_Id);


        Btn_Add=(Button)findViewById(R.id.Btn_Add) ;

        txt_name.setText("Add Product");

        Edt_Selectproduct=(EditText)findViewById(R.id.Edt_Selectproduct) ;
        Edt_Packing=(EditText)findViewById(R.id.Edt_Packing) ;
        Edt_Quantity=(EditText)findViewById(R.id.Edt_Quantity) ;

        // Starts the catalogue load at once; until its response arrives the product dialog lists
        // nothing.
        makeJsonGETCustomer();

        Edt_Selectproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field acts as a picker, so the soft keyboard is hidden before the list
                // dialog opens.
                InputMethodManager inputManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(Edt_Selectproduct.getWindowToken(), 0);

                // The adapter wraps the live name list, so it shows whatever the catalogue
                // response has added; after a failed load it is empty.
                final ArrayAdapter<String> adapter_district = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, Product_Name_List);
                new AlertDialog.Builder(Add_Fa_Product.this)
                        .setTitle("Select Product")
                        .setAdapter(adapter_district, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Selectproduct.setText(Product_Name_List.get(which));
                                // A new product invalidates any earlier packing choice. The field,
                                // id, rate and lists are reset before the detail request, so the
                                // packing picker cannot offer or submit a packing of the previous
                                // product while the request is in flight.
                                Edt_Packing.setText("");
                                Packing_Id=null;
                                Packing_Rate=null;
                                Product_Packing_List.clear();
                                Product_Packing_Id_List.clear();
                                Product_Packing_Rate_List.clear();
                                // The index which selects from both parallel lists, e.g. picking
                                // the third name (which = 2) takes the third catalogue id.
                                P_Id=Product_Id_List.get(which);
                                System.out.println("######Product_Id==="+P_Id);
                                // Sends the P_Id just set above as the request body.
                                makeJsonObjReqGetItem();
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        Edt_Packing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(Edt_Packing.getWindowToken(), 0);

                // Empty until a product is chosen and its details have loaded.
                final ArrayAdapter<String> adapter_district = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, Product_Packing_List);
                new AlertDialog.Builder(Add_Fa_Product.this)
                        .setTitle("Select Packing")
                        .setAdapter(adapter_district, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Packing.setText(Product_Packing_List.get(which));
                                // The same index reads the parallel lists, so the id and rate
                                // belong to the packing name shown.
                                Packing_Id=Product_Packing_Id_List.get(which);
                                Packing_Rate=Product_Packing_Rate_List.get(which);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        Btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation looks only at the text of the three fields, checked in order, and
                // shows one message for the first empty one. For example, a product and packing
                // with no quantity gives the quantity message.
                Product=Edt_Selectproduct.getText().toString();
                Packing=Edt_Packing.getText().toString();
                Quantity=Edt_Quantity.getText().toString();

                if (Product.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Select Product Name...!!!",Toast.LENGTH_SHORT).show();
                }
                else if(Packing.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Packing Godown...!!!",Toast.LENGTH_SHORT).show();
                }
                else if(Quantity.equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Quantity...!!!",Toast.LENGTH_SHORT).show();
                }
                else {
                    // A new task is created for each press, since an AsyncTask instance can run
                    // only once.
                    new Add_Product().execute();
                }
            }
        });
    }
    private void makeJsonGETCustomer() {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the listeners
        // below dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // A POST with an empty body map; the catalogue request sends no parameters.
        int method = Request.Method.POST;
        String url = "https://orders.example/web_services/product_list.php?";
      Map<String, String> requestBody = new HashMap<String, String>();

           CustomRequest customRequest = new CustomRequest(method, url, requestBody ,createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        AppController.getInstance().getRequestQueue().add(customRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed and the error logged, leaving both lists
                // empty.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    // Each record adds one id and one name. Both fields are read before either is
                    // added, so a record missing a field throws before adding and the lists stay
                    // the same length. Records parsed before the failing one are kept.
                    JSONArray jsonArray1 = response.getJSONArray("product_master");
                    for (int k1 = 0; k1 < jsonArray1.length(); k1++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(k1);

                        String Product_id = jsonObject.getString("product_id");
                        String Product_name = jsonObject.getString("product_name");
                        // Html.fromHtml turns HTML entities and tags in the server text into plain
                        // text, e.g. an encoded ampersand shows as a real one.
                        Product_Id_List.add(String.valueOf(Html.fromHtml(Product_id)));
                        Product_Name_List.add(String.valueOf(Html.fromHtml(Product_name)));

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                       Log.i("##", "##" + response.toString());
            }
        };
    }
    /**
     * Loads the packings of the product in P_Id; it is called only from the product dialog after
     * P_Id is set.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        int method = Request.Method.POST;
        String url = "https://orders.example/web_services/product_detail.php?";
        Map<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("product_id", P_Id);
        System.out.println("####product_id==="+P_Id);


        CustomRequest customRequest = new CustomRequest(method, url, requestBody ,createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        AppController.getInstance().getRequestQueue().add(customRequest);

    }

    private Response.ErrorListener createRequestErrorListenerItem() {
        return  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the packing lists stay as the product choice cleared them, so the
                // packing picker shows nothing.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                // packings belong to the newly selected product only
                Product_Packing_List.clear();
                Product_Packing_Id_List.clear();
                Product_Packing_Rate_List.clear();
                try {
                    // A JSONException part way through keeps the packings parsed before it. All
                    // three lists stay the same length because every field is read before any list
                    // is appended.
                    JSONArray jsonArray = response.getJSONArray("product_details");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String Packing_id= jsonObject.getString("product_d_id");
                        String Packing_name= jsonObject.getString("packing");
                        // read but unused; a missing field still aborts parsing
                        jsonObject.getString("no_of_units_in_a_case");
                        jsonObject.getString("ndp_per_ltr_kg");
                        // The rate stored for each packing is its mrp_per_ltr_kg value, and it is
                        // what is later sent as product_rate.
                        String DealerIssue_rate= jsonObject.getString("mrp_per_ltr_kg");
                        jsonObject.getString("mrp_per_unit");

                        Product_Packing_List.add(Packing_name);
                        Product_Packing_Id_List.add(Packing_id);
                        Product_Packing_Rate_List.add(DealerIssue_rate);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };
    }
    /**
     * The success popup cannot be cancelled and its cancel button is hidden, so the close button
     * is the only way out. Closing opens the order view with the order details and finishes this
     * activity, so back does not return here.
     */
    void alertFarmerLogin(String msg) {
        final Dialog dialog = new Dialog(Add_Fa_Product.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv;
        tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(msg + "");
        Button close = (Button) dialog.findViewById(R.id.close);
        Button can = (Button) dialog.findViewById(R.id.cancel);
        can.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Keys are renamed on the way back: Order_id becomes id, Emp_Name goes under
                // cust_name and Cust_Name under DealerName.
                Intent in = new Intent(Add_Fa_Product.this, Fa_View_Order.class);
                in.putExtra("id", Order_Id);
                in.putExtra("cust_name", Emp_Name);
                in.putExtra("DealerName", Cust_Name);
                in.putExtra("date", Ord_Date);
                in.putExtra("status", Ord_Status);
                in.putExtra("Size", Size);
                in.putExtra("godown", Godown);
                in.putExtra("deliverto", DeleveredTo);
                in.putExtra("Verify_Id", Verify_Id);
                startActivity(in);
                finish();
                dialog.dismiss();

            }

        });
        dialog.show();
    }
    /**
     * The failure popup uses the same layout, but closing it only dismisses it and leaves the form
     * filled so the user can try again.
     */
    void alertFarmerNotLogin(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv;
        tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(msg + "");
        Button close = (Button) dialog.findViewById(R.id.close);
        Button can = (Button) dialog.findViewById(R.id.cancel);
        can.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Posts the new order item off the main thread and keeps the server's Sucess text in success
     * for onPostExecute.
     */
    public class Add_Product extends AsyncTask<String, Void, Void> {
        /**
         * Starts empty, so if the request or parsing throws it stays empty and the failure popup
         * is shown.
         */
        String success="";
        JSONObject sendData;
        JSONObject data;
        String status="";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared progress dialog, which onPostExecute dismisses.
            pDialog = new ProgressDialog(Add_Fa_Product.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {

            List nameValuePairs = new ArrayList<BasicNameValuePair>();
            try {
                // product_id carries the chosen packing's id rather than P_Id, and product_rate
                // carries that packing's rate; quantity is sent as the typed text.
                nameValuePairs.add(new BasicNameValuePair("fk_ord_id", Order_Id));
                nameValuePairs.add(new BasicNameValuePair("product_id", Packing_Id));
                nameValuePairs.add(new BasicNameValuePair("product_qty", Quantity));
                nameValuePairs.add(new BasicNameValuePair("product_rate", Packing_Rate));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePairs.toString());
                String responces = networkUtils.getNormalResponce("https://orders.example/web_services/add_new_order_item.php?", nameValuePairs);
                Log.i("##", "##" + responces);
                data = new JSONObject(responces);
                // Runs on the background thread; any exception here is printed and leaves success
                // empty.
                success=data.getString("Sucess");
                Log.i("##","###"+success);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            System.out.println("## status:"+status);
            // Only the exact text Sucessfully Added counts as success. Any other value, a missing
            // key or a reply that cannot be parsed leads to the failure popup.
            if (success.equals("Sucessfully Added")) {
                alertFarmerLogin("Product Added Successfully!");
            }
            else {
                alertFarmerNotLogin("Product Is Not Added");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen; every item still goes
        // on to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
