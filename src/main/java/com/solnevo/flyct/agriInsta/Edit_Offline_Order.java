/*
 * Lets the user add lines to an existing offline order stored in the local SQLite database.
 * onCreate reads the order header from the launching Intent, loads the product catalogue and fills
 * a list view with the order's current lines. The user picks a product, then one of its packings
 * (which sets the rate), types a quantity and presses add. The add handler either inserts a new
 * line or updates the line that has the same packing, and then Add() reloads the lines from the
 * database. The product must be chosen before the packing, because choosing a product refills the
 * lists that the packing dialog shows.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import database.OrderDetails;
import database.Product;
import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Edit_Offline_Order extends AppCompatActivity{

    /**
     * dbhandle is opened for read or write and closed again around each access below, so no
     * connection stays open between user actions.
     */
    SQLiteAdapter dbhandle,dbhandler;
    /**
     * Order_Id is the order key from the Intent: every order-line query filters on it, and the
     * insert parses it as an int.
     */
    String Order_Id,Name,Quantity,Rate,Customer_Name,Deliver_To,Godown_Name,Date;
    String custid,Designation;
    /**
     * Product_Id and Packing_Id hold the current dialog selections. P_Rate is set only when a
     * packing is picked, so it carries the rate of the last chosen packing.
     */
    String ORDER_ID,PACKING_ID,P_Name,P_packing,P_Quantity,P_Rate,Product_Id,Packing_Id;
    /**
     * Five parallel lists, where the same index in each describes one order line. They are handed
     * to View_Offline_Adapter1, and Add() clears and refills them.
     */
    ArrayList<String> product_srno_list = new ArrayList<String>();
    ArrayList<String> product_name_list = new ArrayList<String>();
    ArrayList<String> product_packingid_list = new ArrayList<String>();
    ArrayList<String> product_quantity_list = new ArrayList<String>();
    ArrayList<String> product_rate_list = new ArrayList<String>();

    /**
     * The product id and name lists are parallel and filled once in onCreate; the packing id, name
     * and rate lists are parallel and refilled each time a product is chosen.
     */
    ArrayList<String>Product_Id_List = new ArrayList<String>();
    ArrayList<String>Product_Name_List = new ArrayList<String>();
    ArrayList<String>Packing_Id_List = new ArrayList<String>();
    ArrayList<String>Packing_Name_List = new ArrayList<String>();
    ArrayList<String>Packing_Rate_List = new ArrayList<String>();
    ArrayList<String>Product_Gst_List = new ArrayList<String>();


    View_Offline_Adapter1 adapter;
    EditText Edt_Productname,Edt_Packing,Edt_Quantity;
    TextView Txt_customername,Txt_godownname,Txt_deleverto,Txt_date;
    ListView mixlistview;
    Button Btn_Add;
    /**
     * The add handler sets this to "1" when the order already holds a line with the chosen
     * packing, and resets it to "0" at the start of each press.
     */
    String FLAG="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__offline__order);


        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandler = new SQLiteAdapter(getApplicationContext());


        dbhandle.openToRead();
        ArrayList<User> Userlist = dbhandle.retrieveAllUser();
        // With several stored users the loop leaves custid and Designation holding the last user's
        // values; with none they stay null.
        for (int i = 0; i < Userlist.size(); i++) {
            custid = Userlist.get(i).getCust_id();
            Designation = Userlist.get(i).getDesignation();
            System.out.println("####Employee_Id==" + custid);
        }
        dbhandle.close();



        // orderid is the key for every order-line query below; the other extras only fill the
        // header text views.
        Intent intent = getIntent();
        Order_Id = intent.getStringExtra("orderid");
        Customer_Name = intent.getStringExtra("customername");
        Deliver_To = intent.getStringExtra("deliverto");
        Godown_Name = intent.getStringExtra("godownname");
        Date = intent.getStringExtra("date");


        Edt_Productname = (EditText) findViewById(R.id.edtproductname);
        Edt_Packing = (EditText) findViewById(R.id.edtpacking);
        Edt_Quantity = (EditText) findViewById(R.id.edtqty);
        Btn_Add = (Button) findViewById(R.id.btnadd);
        Txt_customername = (TextView) findViewById(R.id.customername);
        Txt_godownname = (TextView) findViewById(R.id.godownname);
        Txt_deleverto = (TextView) findViewById(R.id.deliverto);
        Txt_date = (TextView) findViewById(R.id.date);

        Txt_customername.setText(Customer_Name);
        Txt_godownname.setText(Godown_Name);
        Txt_deleverto.setText(Deliver_To);
        Txt_date.setText(Date);



        // Product ids are stored as strings in a list parallel to the names, so the row index a
        // dialog reports finds the matching id.
        dbhandle.openToRead();
        ArrayList<Product> Productlist = dbhandle.retrieveAllProduct();
        System.out.println("####size" + Productlist.size());
        for (int i = 0; i < Productlist.size(); i++) {
            int Product_Id = Productlist.get(i).getproduct_id();
            String Product_Name = Productlist.get(i).getproduct_name();

            Product_Id_List.add(String.valueOf(Product_Id));
            Product_Name_List.add(Product_Name);

        }
        dbhandle.close();


        Edt_Productname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The packing text is cleared as soon as the product dialog opens, so a packing
                // must be chosen again for whatever product is picked.
                Edt_Packing.setText("");

                ArrayAdapter<String> locationArrayAdapter = new ArrayAdapter<String>(Edit_Offline_Order.this,R.layout.dorpdowntext,Product_Name_List);
                AlertDialog.Builder builderSingle11 = new AlertDialog.Builder(Edit_Offline_Order.this);
                builderSingle11.setTitle("Select Product");


                builderSingle11.setAdapter(locationArrayAdapter,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, used to read the matching id from the
                        // parallel Product_Id_List.
                        String selected = Html.fromHtml(Product_Name_List.get(which)).toString();
                        Edt_Productname.setText(Html.fromHtml(selected));
                        Product_Id = Product_Id_List.get(which);
                        dialog.dismiss();

                        // The packing lists are emptied before reloading, so they hold only the
                        // packings of the product just chosen.
                        Packing_Id_List.clear();
                        Packing_Name_List.clear();
                        Packing_Rate_List.clear();

                        dbhandle.openToRead();
                        ArrayList<Product_Details> Productlist = dbhandle.retrieveProduct_Details(Product_Id);
                        System.out.println("####size" + Productlist.size());
                        for (int i = 0; i < Productlist.size(); i++) {
                            int Packing_ID = Productlist.get(i).getproduct_d_id();
                            String Packing_Name = Productlist.get(i).getpacking();
                            System.out.println("####123packing==" + Packing_Name);
                            Productlist.get(i).getno_of_units_in_a_case();
                            Productlist.get(i).getndp_per_ltr_kg();
                            String mrp_per_ltr_kg = Productlist.get(i).getmrp_per_ltr_kg();
                            Productlist.get(i).getmrp_per_unit();


                            Packing_Id_List.add(String.valueOf(Packing_ID));
                            Packing_Name_List.add(Packing_Name);
                            // The rate kept for each packing is its MRP per litre or kilogram, and
                            // it becomes P_Rate when that packing is picked.
                            Packing_Rate_List.add(mrp_per_ltr_kg);

                        }
                        dbhandle.close();
                    }
                });

                builderSingle11.create().show();

            }
        });

        Edt_Packing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Until a product is chosen the packing lists are empty, so a toast is shown
                // instead of the dialog.
                if(Edt_Productname.getText().toString().equals(""))
                {
                    Toast.makeText(Edit_Offline_Order.this, "please First Select Product", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    ArrayAdapter<String> locationArrayAdapter = new ArrayAdapter<String>(Edit_Offline_Order.this,R.layout.dorpdowntext,Packing_Name_List);
                    AlertDialog.Builder builderSingle11 = new AlertDialog.Builder(Edit_Offline_Order.this);
                    builderSingle11.setTitle("Select Packing");
                    builderSingle11.setAdapter(locationArrayAdapter,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String selected = Packing_Name_List.get(which);
                            Edt_Packing.setText(selected);
                            // Packing_Id and P_Rate are read at the same index, so they stay
                            // paired for the insert in the add handler.
                            Packing_Id = Packing_Id_List.get(which);
                            P_Rate=Packing_Rate_List.get(which);
                            dialog.dismiss();
                        }
                    });

                    builderSingle11.create().show();
                }

            }
        });


        Btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG="0";

                P_Name = Edt_Productname.getText().toString();
                P_packing = Edt_Packing.getText().toString();
                P_Quantity = Edt_Quantity.getText().toString();




                // The checks run in the order product, packing, quantity, and only the first empty
                // one is reported.
                if(!P_Name.equals(""))
                {
                    if(!P_packing.equals(""))
                    {
                        if(!P_Quantity.equals(""))
                        {

                            // Searches the order's lines for one whose item id equals the chosen
                            // packing id. For example, if the order has a line with item id 12 and
                            // packing 12 is chosen, FLAG becomes "1" and the loop stops.
                            dbhandle.openToRead();
                            ArrayList<OrderDetails> Orderlist=dbhandle.retrieveOrder_Details(Order_Id);
                            System.out.println("####size"+Orderlist.size());
                            for (int i=0;i<Orderlist.size();i++)
                            {
                                ORDER_ID=String.valueOf(Orderlist.get(i).getorder_id());
                                PACKING_ID=String.valueOf(Orderlist.get(i).getitem_id());
                                if (ORDER_ID .equals(Order_Id)){

                                    if(PACKING_ID.equals(Packing_Id)){
                                        FLAG="1";
                                        break;
                                    }
                                }
                            }
                            dbhandle.close();

                            if(FLAG.equals("0"))
                            {
                                dbhandle.openToWrite();
                                // Integer.parseInt throws NumberFormatException unless Order_Id
                                // and Packing_Id are decimal integer strings, so both must be
                                // numeric here.
                                dbhandle.insertOrderDetails(Integer.parseInt(Order_Id),Integer.parseInt(Packing_Id),P_Rate,P_Quantity,P_Name);
                                dbhandle.close();

                                // Only packing and quantity are cleared, which leaves the product
                                // chosen for the next line.
                                Edt_Packing.setText("");
                                Edt_Quantity.setText("");
                            }
                            else{
                                dbhandle.openToRead();
                                // An existing line is not duplicated. Its quantity goes through
                                // UpdateOrderdetails, keyed by order id and packing id, and the
                                // input fields keep what was typed.
                                dbhandle.UpdateOrderdetails(P_Quantity,Order_Id,Packing_Id);
                                dbhandle.close();
                            }
                            // Add() runs after both the insert and the update, so the list view
                            // matches the database.
                            Add();
                        }
                        else{
                            Toast.makeText(Edit_Offline_Order.this, "please Enter Product Quantity", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(Edit_Offline_Order.this, "please Select Packing", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(Edit_Offline_Order.this, "please Select Product", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The first list is built the same way Add() builds it, with rows numbered from 1: index 0
        // gets "1" and index 2 gets "3".
        dbhandle.openToRead();
        ArrayList<OrderDetails> Orderlist=dbhandle.retrieveOrder_Details(Order_Id);
        System.out.println("####size"+Orderlist.size());
        for (int i=0;i<Orderlist.size();i++)
        {


            Name=Orderlist.get(i).getname();
            Quantity=Orderlist.get(i).getquantity();
            Rate=Orderlist.get(i).getrate();
            String PackID=String.valueOf(Orderlist.get(i).getitem_id());

            product_srno_list.add(""+(i+1));
            product_name_list.add(Name);
            product_quantity_list.add(Quantity);
            product_rate_list.add(Rate);
            product_packingid_list.add(PackID);
        }
        dbhandle.close();


        mixlistview = (ListView)findViewById(R.id.mixlistview);
        // The adapter holds the same list objects that Add() later clears and refills.
        adapter = new View_Offline_Adapter1(this, product_srno_list,product_name_list,product_quantity_list,product_rate_list,product_packingid_list,Order_Id);
        mixlistview.setAdapter(adapter);


    }


    /**
     * Reloads the order's lines from the database into the five lists and installs a fresh
     * adapter, so inserts and updates appear. It relies on mixlistview, which onCreate sets before
     * any add press can happen.
     */
    public void Add() {
        product_srno_list.clear();
        product_name_list.clear();
        product_quantity_list.clear();
        product_rate_list.clear();
        product_packingid_list.clear();


        dbhandle.openToRead();
        ArrayList<OrderDetails> Orderlist=dbhandle.retrieveOrder_Details(Order_Id);
        System.out.println("####size"+Orderlist.size());
        for (int i=0;i<Orderlist.size();i++)
        {
            Name=Orderlist.get(i).getname();
            Quantity=Orderlist.get(i).getquantity();
            Rate=Orderlist.get(i).getrate();
            String PackID=String.valueOf(Orderlist.get(i).getitem_id());
            product_srno_list.add(""+(i+1));
            product_name_list.add(Name);
            product_quantity_list.add(Quantity);
            product_rate_list.add(Rate);
            product_packingid_list.add(PackID);
        }
        dbhandle.close();

        // A new adapter is built instead of reusing the old one, so the list view rebinds from the
        // refilled lists.
        adapter = new View_Offline_Adapter1(this, product_srno_list,product_name_list,product_quantity_list,product_rate_list,product_packingid_list,Order_Id);
        mixlistview.setAdapter(adapter);
    }
}
