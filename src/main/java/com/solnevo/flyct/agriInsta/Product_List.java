/*
 * Shows a paged product catalogue in a ListView, in the language picked from a dialog. Online,
 * All_Product_List fetches page "1" into the four parallel Product_* lists. When the user scrolls
 * to the bottom, Business_category_List2 requests the page number the server last returned,
 * collects that batch in the *_List1 lists and appends it. Count_List holds the ids of the latest
 * batch, and flag_loading blocks overlapping requests; together they gate the scroll listener.
 * Offline, the lists are filled from the local product table instead, and each update builds a new
 * AllProduct_Adaptor over the lists.
 */
package com.solnevo.flyct.agriInsta;

import adapters.AllProduct_Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Packages;
import database.Product;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_List extends AppCompatActivity {

    ListView listview_mix;
    private ProgressDialog pDialog;

    NetworkUtils networkUtils;
    EditText Edt_Language;
    ImageView Img_Logo,cartimage;
    AllProduct_Adaptor adaptor;
    /**
     * PAGE and ROW_COUNT hold the server's "page" and "rowCnt" strings; SIZE is the item count
     * before a batch is appended, used to keep the list's position.
     */
    String lang_ID,PAGE,ROW_COUNT;
    int SIZE;
    /**
     * Lang_Id, not lang_ID, is the language sent with each request; it starts at "1" and changes
     * only through the language picker.
     */
    String Lang_Id="1";
    SQLiteAdapter dbhandle;
    /**
     * True while a next-page request is in flight, or after the last page, so further scroll
     * events start no new request.
     */
    boolean flag_loading=false;
    ArrayList<Packages> mixList = new ArrayList<>();
    /**
     * Index i of each of these four lists describes the same product, so they must grow together;
     * every adapter is built over them.
     */
    ArrayList<String> Product_Id_List = new ArrayList<>();
    ArrayList<String> Product_Name_List = new ArrayList<>();
    ArrayList<String> Product_Image_List = new ArrayList<>();
    ArrayList<String> Product_Desc_List = new ArrayList<>();


    /**
     * Ids from the latest response only; its size tells the scroll listener whether that batch was
     * large enough to expect another page.
     */
    ArrayList<String> Count_List = new ArrayList<>();
    /**
     * These *_List1 lists hold one next-page batch until it is appended to the main lists.
     */
    ArrayList<String> Product_Id_List1= new ArrayList<>();
    ArrayList<String> Product_Name_List1 = new ArrayList<>();
    ArrayList<String> Product_Image_List1 = new ArrayList<>();
    ArrayList<String> Product_Desc_List1 = new ArrayList<>();

    /**
     * Parallel lists: the picker position maps "English", "Hindi" and "Marathi" to ids "1", "2"
     * and "3".
     */
    ArrayList<String> Language_Id_List= new ArrayList<>();
    ArrayList<String> Language_Name_List = new ArrayList<>();

    String custid = "", address = "", mobilenumber = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);

        Language_Id_List.add("1");
        Language_Id_List.add("2");
        Language_Id_List.add("3");
        Language_Name_List.add("English");
        Language_Name_List.add("Hindi");
        Language_Name_List.add("Marathi");

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(in);

            }
        });
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        networkUtils = new NetworkUtils();
        // getExtras() must return a bundle, so this screen has to be started with extras.
        lang_ID=getIntent().getExtras().getString("lang_id");

        Edt_Language=(EditText)findViewById(R.id.Edt_Language);
        Edt_Language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Language_Name_List);
                new AlertDialog.Builder(Product_List.this)
                        .setTitle("Select Language").
                        setAdapter(adapter2, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Edt_Language.setText(Language_Name_List.get(which));
                                // Picking position 1, for example, shows "Hindi" and sets Lang_Id
                                // to "2"; the first page is then reloaded, which replaces all
                                // lists and Count_List.
                                Lang_Id=Language_Id_List.get(which);
                                PAGE="1";
                                listview_mix.smoothScrollToPosition(0);
                                All_Product_List();
                                dialog.dismiss();
                            }
                        }).create().show();

            }
        });
        // Offline: show the products stored in the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals(
                "Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            // The lists are emptied so the adapter shows only stored products; Count_List stays
            // empty, so scrolling requests nothing until a network load fills it.
            Product_Id_List.clear(); Product_Name_List.clear(); Product_Image_List.clear();Product_Desc_List.clear();
            mixList = new ArrayList<Packages>();
            dbhandle.openToRead();
            ArrayList<Product> Order_List = dbhandle.retrieveAllProduct();
            System.out.println("####size" + Order_List.size());
            for (int showindex = 0; showindex < Order_List.size(); showindex++) {
                int product_id = Order_List.get(showindex).getproduct_id();
                String product_name = Order_List.get(showindex).getproduct_name();
                System.out.println("####productname121122" + product_name);
                String product_desc = Order_List.get(showindex).getproduct_discription();
                System.out.println("####desc" + product_desc);
                String product_img = Order_List.get(showindex).getproduct_img();
                System.out.println("####img" + product_img);
                String name = Order_List.get(showindex).getname();
                System.out.println("####nname========"+name);


                // The int id is stored as a string, like the ids read from the server.
                Product_Id_List.add(String.valueOf(product_id)); Product_Name_List.add(product_name); Product_Image_List.add(product_img);Product_Desc_List.add(product_desc);
            }
            dbhandle.close();
            adaptor = new AllProduct_Adaptor(Product_List.this,  Product_Id_List, Product_Name_List, Product_Image_List, Product_Desc_List,Lang_Id);
            listview_mix.setAdapter(adaptor);
        }
        else {
            All_Product_List();
        }


        listview_mix.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Load the next page once the end of the list is reached
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Paging continues only when the latest batch held more than 10 ids; with 10 or
                // fewer, reaching the bottom requests nothing.
                if(Count_List.size()>10) {
                    if ((lastInScreen == totalItemCount) && (totalItemCount != 0) && (flag_loading == false)) {
                        // Set before the request so the repeated onScroll calls while the bottom
                        // stays visible do not queue duplicate requests.
                        flag_loading = true;

                        Business_category_List2();
                    }
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // There is no return in this case, so after finish() the method still returns the
                // superclass result.
                finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    private void All_Product_List() {
        pDialog = new ProgressDialog(Product_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New list objects replace the old ones, so the adapter still attached keeps its own lists
        // until the response builds a new one; Count_List also starts empty for the paging check.
        Product_Id_List = new ArrayList<>();
        Product_Name_List = new ArrayList<>();
        Product_Image_List = new ArrayList<>();
        Product_Desc_List = new ArrayList<>();
        Count_List = new ArrayList<>();
        Product_Id_List.clear();
        Product_Name_List.clear();
        Product_Image_List.clear();
        Product_Desc_List.clear();
        Count_List.clear();


        String url = "https://shop-service.example/new_web_services_shop/product_list_for_view.php?";

        Map<String, String> params = new HashMap<String, String>();
        // The first load always asks for page "1", whatever PAGE currently holds.
        params.put("lang", Lang_Id);
        params.put("page", "1");
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                createRequestSuccessListenerBusiness_category_List(), createRequestErrorListenerBusiness_category_List());
        AppController.getInstance().getRequestQueue().add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerBusiness_category_List() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is dismissed and the error logged; the emptied lists are
                // not shown and flag_loading is left as it was.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerBusiness_category_List() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();

                }
                try {
                    System.out.print("##Helloo==");

                    // "product_master" and "page" are both read before the loop, so a response
                    // missing either throws into the catch and adds no products.
                    JSONArray jsonarray = response.getJSONArray("product_master");
                    System.out.print("##BuinessCategory==" + jsonarray);
                    PAGE = response.getString("page");

                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                        String product_id = jsonobject1.getString("product_id");
                        String product_name = jsonobject1.getString("product_name");
                        String product_desc = jsonobject1.getString("product_desc");
                        String product_img = jsonobject1.getString("product_img");
                        String product_date = jsonobject1.getString("product_insert_date");


                        // Every id of this first batch goes into Count_List, so more than 10
                        // products here enables loading the next page.
                        Count_List.add(product_id);
                        Product_Id_List.add(product_id); Product_Name_List.add(product_name); Product_Image_List.add(product_img);Product_Desc_List.add(product_desc);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Built even after an exception, showing whatever rows were added before it.
                adaptor = new AllProduct_Adaptor(Product_List.this,  Product_Id_List, Product_Name_List, Product_Image_List, Product_Desc_List,Lang_Id);
                listview_mix.setAdapter(adaptor);
                listview_mix.setSelectionFromTop(0, 0);
                // Clearing the flag after the first page lets the next scroll to the bottom fetch
                // more.
                flag_loading=false;

            }
        };

    }


    private void Business_category_List2() {

        pDialog = new ProgressDialog(Product_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        // Records the row count before appending, so the success listener can scroll to the first
        // new row.
        SIZE=Product_Id_List.size();
        System.out.println("#####SIZE======" + SIZE);
        Product_Id_List1 = new ArrayList<>();
        Product_Name_List1 = new ArrayList<>();
        Product_Image_List1 = new ArrayList<>();
        Product_Desc_List1 = new ArrayList<>();
        Product_Id_List1.clear();
        Product_Name_List1.clear();
        Product_Image_List1.clear();
        Product_Desc_List1.clear();


        String url = "https://shop-service.example/new_web_services_shop/product_list_for_view.php?";

        Map<String, String> params = new HashMap<String, String>();
        // PAGE is the "page" value from the last response, so the server decides which page comes
        // next.
        params.put("page", PAGE);
        params.put("lang", Lang_Id);
        System.out.println("#####Page======" + PAGE);
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                createRequestSuccessListenerBusiness_category_List2(), createRequestErrorListenerBusiness_category_List2());
        AppController.getInstance().getRequestQueue().add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerBusiness_category_List2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // Clearing the flag on failure lets the next scroll to the bottom retry the same
                // page.
                flag_loading = false;

                Log.i("##", "##" + error.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerBusiness_category_List2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();

                }
                // Replaced so it holds only this batch's ids for the more-than-10 check in the
                // scroll listener.
                Count_List = new ArrayList<>();
                try {

                    // PAGE is read first, so if "rowCnt" or "product_master" is missing the catch
                    // skips the loop and an empty batch is appended, though PAGE has already moved
                    // on.
                    PAGE = response.getString("page");
                    ROW_COUNT = response.getString("rowCnt");
                    System.out.print("##Helloo==");

                    JSONArray jsonarray = response.getJSONArray("product_master");
                    System.out.print("##BuinessCategory==" + jsonarray);

                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                        String product_id = jsonobject1.getString("product_id");
                        String product_name = jsonobject1.getString("product_name");
                        String product_desc = jsonobject1.getString("product_desc");
                        String product_img = jsonobject1.getString("product_img");
                        String product_date = jsonobject1.getString("product_insert_date");



                        Count_List.add(product_id);
                        Product_Id_List1.add(product_id); Product_Name_List1.add(product_name); Product_Image_List1.add(product_img);Product_Desc_List1.add(product_desc);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // The batch is appended to all four main lists in the same order, keeping them
                // aligned by index.
                Product_Id_List.addAll(Product_Id_List1);
                Product_Name_List.addAll(Product_Name_List1);
                Product_Image_List.addAll(Product_Image_List1);
                Product_Desc_List.addAll(Product_Desc_List1);
                adaptor = new AllProduct_Adaptor(Product_List.this,  Product_Id_List, Product_Name_List, Product_Image_List, Product_Desc_List,Lang_Id);
                listview_mix.setAdapter(adaptor);
                int count= PAGE == null ? 0 : Integer.parseInt(PAGE);
                int row_count= ROW_COUNT == null ? -1 : Integer.parseInt(ROW_COUNT);
                // A null PAGE becomes 0 and a null ROW_COUNT becomes -1, so without a row count
                // the check below fails and loading stays blocked.
                int page = PAGE == null ? 0 : Integer.parseInt(PAGE);
                int rowcount= ROW_COUNT == null ? -1 : Integer.parseInt(ROW_COUNT);
                System.out.println("######Count====="+PAGE);
                System.out.println("######Count====="+ROW_COUNT);
                // Index SIZE is the first newly appended row; placing it at the top keeps the view
                // where the new rows begin after the adapter is replaced.
                listview_mix.setSelectionFromTop(SIZE, 0);
                // Paging continues while page is at most rowcount: page "3" with rowCnt "5" clears
                // flag_loading, while page "6" with rowCnt "5" leaves it true so no further
                // requests are made.
                if (page <= rowcount) {
                    flag_loading = false;
                }
            }
        };

    }


}
