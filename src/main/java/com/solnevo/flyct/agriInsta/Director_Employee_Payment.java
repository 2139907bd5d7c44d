/*
 * Shows a paged list of payment records for one employee or customer over an April-to-March year,
 * fetched by POST through the app's shared Volley request queue. onCreate reads the id, name and
 * Status from the intent extras, sets the year field from the current month and loads the first
 * page through makeJsonGETCustomer_datewise2. Picking a year in the dialog reloads page one
 * through makeJsonGETCustomer_datewise, and scrolling to the bottom appends the next page through
 * datewise1 or datewise3. Each response is parsed into parallel string lists held in fields, and a
 * new Director_EmpPayment_Adapter is built from them after every load. PAGE, ROWCOUNT and
 * flag_loading are shared by all these calls and decide whether another page is requested.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_EmpPayment_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employee_Payment extends AppCompatActivity{
	 Toolbar toolbar;
	
	private Typeface tf;
	
	Director_EmpPayment_Adapter adapter;
	NetworkUtils networkUtils;
	ListView listView;
	
	/**
	 * Captured once in onCreate; its month picks both the default year text and the date range
	 * used by datewise2 and datewise3, so it stays as it was when the screen opened.
	 */
	Calendar now;
	
	SQLiteAdapter dbhandle;
	
	Button	Btn_Search;
	EditText Edt_Search,Edt_Year;
	
	
	TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder;
	/**
	 * Emp_Id goes out as et_id when Status is "Employee" and as cust_id otherwise, and Status also
	 * picks which endpoint is called; Emp_Name is handed to every adapter built here.
	 */
	String Emp_Id,Emp_Name,Emp_design,Status;
	/**
	 * These "1" lists hold only the rows of the page being appended; after each paging response
	 * their contents are added onto the end of the main lists below.
	 */
	ArrayList<String> Order_Id_List1 = new ArrayList<String>();
	ArrayList<String> Order_Title_List1 = new ArrayList<String>();
	ArrayList<String> Order_Date_List1 = new ArrayList<String>();
	ArrayList<String> Order_Status_List1 = new ArrayList<String>();
	ArrayList<String> Order_Payby_List1 = new ArrayList<String>();
	ArrayList<String> Cust_Id_List1= new ArrayList<String>();
	ArrayList<String> Order_Discount_List1 = new ArrayList<String>();
	ArrayList<String> Order_Payamount_List1 = new ArrayList<String>();
	/**
	 * Set to true just before a paging request so the scroll handler sends no second request while
	 * one is pending; it is cleared on a paging error, on success while page <= rowCnt, and when a
	 * new year is picked.
	 */
	boolean flag_loading = false;
	/**
	 * Both come as strings from the last response's "page" and "rowCnt" keys; PAGE is sent
	 * unchanged as the page parameter of the next paging request.
	 */
	String PAGE,ROWCOUNT;	
	
	private ProgressDialog pDialog;
	JSONObject jobj = null;
	String Date;
    
	TextView tv_tittle;
	/**
	 * Row count before a page is appended, used afterwards to scroll to the first new row.
	 */
	int SIZE;
	
	/**
	 * Set from the calendar year in onCreate; picking a year overwrites Current_Year and Next_Year
	 * with the two halves of the picked label, while Privious_Year keeps its onCreate value.
	 */
	String Current_Year,Next_Year,Privious_Year;
	/**
	 * Each label has the form "start-end"; the year dialog splits it on "-" to get the two years.
	 */
	ArrayList<String> Year_List=new ArrayList<String>();
	
	/**
	 * The main lists stay index-aligned, one entry per report row: Order_Id_List gets pay_id,
	 * Cust_Id_List gets cust_name, Order_Title_List gets et_name, and the others get pay_date,
	 * pay_by, status and amt.
	 */
	ArrayList<String> Order_Id_List = new ArrayList<String>();
	ArrayList<String> Cust_Id_List = new ArrayList<String>();
	ArrayList<String> Order_Title_List = new ArrayList<String>();
	ArrayList<String> Order_Date_List = new ArrayList<String>();
	ArrayList<String> Order_Status_List = new ArrayList<String>();
	ArrayList<String> Order_Payby_List = new ArrayList<String>();
	ArrayList<String> Order_vat_List = new ArrayList<String>();
	ArrayList<String> Order_Discount_List = new ArrayList<String>();
	ArrayList<String> Order_Payamount_List = new ArrayList<String>();
	ArrayList<Packages> mixList = new ArrayList<Packages>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_director_emp_payment);

		 toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		 setSupportActionBar(toolbar);
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		 
		dbhandle = new SQLiteAdapter(getApplicationContext());
		tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
		
		// Seeds year, month and day with today; the date picker later overwrites them.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		
		
		// For calendar year Y this yields Y as Current_Year, Y+1 as Next_Year and Y-1 as
		// Privious_Year, all as strings for building date parameters and year labels.
		int cyear = Calendar.getInstance().get(Calendar.YEAR);
		Current_Year = String.valueOf(cyear);
		Next_Year = String.valueOf(cyear+1);	
		Privious_Year = String.valueOf(cyear-1);
		System.out.println("#####Next_Year====="+Next_Year);
        
        Intent i = getIntent();
		// The extras "id", "name", "design" and "STATUS" are read here; Status must be set because
		// every request method compares it with "Employee".
		Emp_Id = i.getExtras().getString("id");
		Emp_Name = i.getExtras().getString("name");
		Emp_design = i.getExtras().getString("design");
		Status = i.getExtras().getString("STATUS");
		
		// The year dialog offers only these labels, so a range outside them cannot be picked.
		Year_List.add("2014-2015");
		Year_List.add("2015-2016");
		Year_List.add("2016-2017");
		Year_List.add("2017-2018");
		Year_List.add("2018-2019");
		Year_List.add("2019-2020");
		Year_List.add("2020-2021");
		Year_List.add("2021-2022");
		Year_List.add("2022-2023");
		Year_List.add("2023-2024");
		Year_List.add("2024-2025");
		Year_List.add("2025-2026");
        
        listView = (ListView) findViewById(R.id.mixlistview);        
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Edt_Year = (EditText) findViewById(R.id.Edt_Year);
        // With no input type the keyboard does not open for typing, so a tap on this field only
        // opens the year dialog.
        Edt_Year.setInputType(InputType.TYPE_NULL);
        
        Txt_totalorder = (TextView) findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) findViewById(R.id.Txt_pendingorder);
		tv_tittle = (TextView) findViewById(R.id.tv_tittle);

		Btn_Search = (Button) findViewById(R.id.Btn_Search);
		
        
        tv_tittle.setText("Payment List");
        Txt_dispatch.setTypeface(tf);
        Txt_totalorder.setTypeface(tf);
        Txt_pendingorder.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);
        
     
       
		now = Calendar.getInstance();
		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1)); // now.get return a value between 0 and 11, so we must plus it with 1.
		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2)); 
		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));
		
		// January to March belong to the financial year that started the previous April
		if((now.get(Calendar.MONTH) + 1)==1 ||  (now.get(Calendar.MONTH) + 1)==2 ||  (now.get(Calendar.MONTH) + 1)==3)
		{
			// In February of year Y the field reads "(Y-1)-Y", which differs from
			// Current_Year+"-"+Next_Year; the scroll handler uses that difference to choose
			// datewise3 for paging.
			Edt_Year.setText(Privious_Year+"-"+Current_Year);
		}else
		{
			Edt_Year.setText(Current_Year+"-"+Next_Year);
		}
		
		
		
        Edt_Year.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
		   		// Hides any open keyboard before the year dialog is shown.
		   		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		   		imm.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);
				
				
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, Year_List);
			
				final AlertDialog alertDialog = new AlertDialog.Builder(
					Director_Employee_Payment.this)
				.setTitle("Select Year")
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int i) {							
						Edt_Year.setText(Year_List.get(i));
						// For "2019-2020" this gives Y[0] = "2019" and Y[1] = "2020", which become
						// the start and end years of every later range built from Current_Year and
						// Next_Year.
						String[] Y = Year_List.get(i).split("-");
						
					    Current_Year = Y[0];
					    Next_Year = Y[1];
					    // Clearing the flag lets paging resume for the new year even if the old
					    // year had reached its last page.
					    flag_loading = false;
						
					    dialog.dismiss();
					    
					    // Reloads page one for the picked year; the field text now equals
					    // Current_Year+"-"+Next_Year, so later paging goes through datewise1.
					    makeJsonGETCustomer_datewise();
						
						
					}
				}).create();
			alertDialog.show();
		
				
				
				
			}
		});


		
		Edt_Search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Process to get Current Date
				 final Calendar c = Calendar.getInstance();
				 // The picker opens on today's date.
				 mYear = c.get(Calendar.YEAR);
				 mMonth = c.get(Calendar.MONTH);
				 mDay = c.get(Calendar.DAY_OF_MONTH);

			 	  DatePickerDialog dp = new DatePickerDialog(Director_Employee_Payment.this,new DatePickerDialog.OnDateSetListener() {
			
						 @Override
							
							public void onDateSet(DatePicker view, int y, int m, int d) {

							        year = y;
							        month = m;
							        day = d;


									// Month is 0-based, so month+1 is shown, and a leading zero is
									// added to one-digit parts: month index 2 and day 5 give
									// "-03-05", month index 10 and day 12 give "-11-12".
									if(day<10 && month< 9)
									{
										Edt_Search.setText(year+"-0"+(month+1)+"-0"+day);
									}else if(day<10)
									{
										Edt_Search.setText(year+"-"+(month+1)+"-0"+day);
									}else if(month<9)
									{
										Edt_Search.setText(year+"-0"+(month+1)+"-"+day);
									}else
									{
										Edt_Search.setText(year+"-"+(month+1)+"-"+day);
									}
									
								}
							}, mYear, mMonth, mDay);
					dp.show();

		
			
			}
		});
       
 Btn_Search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// An empty date only shows a toast; a set date detaches the list's adapter.
				Date = Edt_Search.getText().toString();
				if(!Date.equals(""))
				{
				listView.setAdapter(null);
				}else
				{
					Toast.makeText(getApplicationContext(), "First Select Date....!", Toast.LENGTH_LONG).show();
				}
			}
		});         
        
        // First load, using the range that the current month implies.
        makeJsonGETCustomer_datewise2();
        
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				
			}
			
			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// With rows 15 to 19 visible out of 20, 15 + 5 equals 20 and the bottom counts as
				// reached.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
	                // this means the user reached the bottom, so load new entries
				
					if (totalItemCount != 0) {
						if (!flag_loading) {
						
	                    
	                    	// Until a year is picked, January to March shows the year that started last
	                    	// April and pages by the month-based range; otherwise by Current_Year and Next_Year.
	                    	if(!Edt_Year.getText().toString().equals(Current_Year+"-"+Next_Year))
	                    	{
	                    		// The flag is set before the request goes out so scroll callbacks
	                    		// that fire while it runs send nothing.
	                    		flag_loading = true;
	                    		makeJsonGETCustomer_datewise3();	      		
	                    	}else
	                    	{
	                    		flag_loading = true;
	    						makeJsonGETCustomer_datewise1();
	    	                    
	                    	}
	                    	
						}
					}
				}
			}
		});
	}
    
    
	//---------------------------Service Handler Get All Customer Via Volley----------------------------
	private void makeJsonGETCustomer_datewise() {
		
		// Reloads page one for the picked year; a blocking dialog stays up until one of the
		// listeners below dismisses the dialog held in pDialog.
		pDialog = new ProgressDialog(Director_Employee_Payment.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		
		// The main lists start empty so the new adapter shows only the picked year's rows.
		Order_Id_List = new ArrayList<String>();
		Order_Title_List = new ArrayList<String>();
		Order_Date_List = new ArrayList<String>();
		Order_Status_List = new ArrayList<String>();
		Order_Payby_List = new ArrayList<String>();
		Cust_Id_List = new ArrayList<String>();
		Order_Discount_List = new ArrayList<String>();
		Order_Payamount_List = new ArrayList<String>();
		
		Order_Id_List.clear();
		Order_Title_List.clear();
		Order_Date_List.clear();
		Order_Status_List.clear();
		Order_Payby_List.clear();
		Cust_Id_List.clear();
		Order_Discount_List.clear();
		Order_Payamount_List.clear();
				
		Map<String, String> jsonParams = new HashMap<String, String>();	
		

		 // Both branches send the same type, page and date range; only the id key differs.
		 if(Status.equals("Employee"))
		    {
		    	jsonParams.put("et_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page","1");
				// Picking "2019-2020" sends from_date 2019-04-01 and to_date 2020-03-31.
				jsonParams.put("from_date",Current_Year+"-04-01");
				jsonParams.put("to_date",Next_Year+"-03-31");
				
		    }else
		    {
		    	jsonParams.put("cust_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page","1");
				jsonParams.put("from_date",Current_Year+"-04-01");
				jsonParams.put("to_date",Next_Year+"-03-31");
		    }

		// Make request for JsonObject
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		 // "Employee" requests go to the employee payment endpoint, the rest to the customer
		 // payment endpoint; both share these listeners.
		 if(Status.equals("Employee"))
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/director_emp_payment.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise(), createRequestErrorListenerCustomer_datewise()));
		    }else
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/old_payment_customer.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise(), createRequestErrorListenerCustomer_datewise()));
		    }
		
	}
	
	/**
	 * Dismisses the dialog and logs the error; the list keeps its old adapter and flag_loading is
	 * left as it was.
	 */
	private ErrorListener createRequestErrorListenerCustomer_datewise() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pDialog.dismiss();
				Log.i("##", "#ERROR#" + error.toString());
						
			}
		};
	}
	/**
	 * Parses a page-one response into the main lists and replaces the list's adapter.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {

				pDialog.dismiss();
			
				try {
					// Stored for the next paging request and its stop test.
					PAGE = jsonObject.getString("page");
					ROWCOUNT = jsonObject.getString("rowCnt");

					JSONArray jsonArray = jsonObject.getJSONArray("report");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject Details = jsonArray.getJSONObject(i);
						// All values of a row are read before any list is appended, so a row with
						// a missing key adds nothing and the lists stay aligned.
						String Order_productId = Details.getString("pay_id");
						String Order_Id = Details.getString("cust_name");
						String Emp = Details.getString("et_name");
						String Order_Date_Time = Details.getString("pay_date");
						String Order_Pay_By = Details.getString("pay_by");
						
						String Order_Status = Details.getString("status");
									
						// The value is discarded, but getString throws when "check_date" is
						// absent, so that row and every later one are dropped.
						Details.getString("check_date");
						String Order_Payamount = Details.getString("amt");

						Order_Id_List.add(Order_productId);
						Cust_Id_List.add(Order_Id);
						Order_Title_List.add(Emp);
						Order_Date_List.add(Order_Date_Time);
						
						Order_Payby_List.add(Order_Pay_By);
						Order_Status_List.add(Order_Status);
						
						Order_Payamount_List.add(Order_Payamount);
						
						System.out.println("#######Date======"+Order_Date_Time);

					}

				} catch (Exception e) {
					// Parsing stops at the first bad row or key; rows already added are kept and
					// the adapter below is still built.
					System.out.println("Error in http connection " + e.toString());
				}
				Log.i("##", "##" + jsonObject.toString());
				
				// The adapter is built after the catch, so an empty or partly parsed report still
				// replaces the list.
				adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_Payby_List,Order_Discount_List,Cust_Id_List,Emp_Name,Order_Payamount_List);
				listView.setAdapter(adapter);
				
			}
		};
	}
	
	
	
	
	
	/**
	 * Requests the page named by PAGE for the range Current_Year-04-01 to Next_Year-03-31 and
	 * appends its rows to the list.
	 */
	private void makeJsonGETCustomer_datewise1() {
	
		pDialog = new ProgressDialog(Director_Employee_Payment.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		 // Taken before new rows arrive so the success listener can scroll to the first appended
		 // row.
		 SIZE = Order_Id_List.size();
		 
		// Fresh page lists so only this response's rows are appended onto the main lists.
		Order_Id_List1 = new ArrayList<String>();
		Order_Title_List1 = new ArrayList<String>();
		Order_Date_List1 = new ArrayList<String>();
		Order_Status_List1 = new ArrayList<String>();
		Order_Payby_List1 = new ArrayList<String>();
		Cust_Id_List1 = new ArrayList<String>();
		Order_Discount_List1 = new ArrayList<String>();
		Order_Payamount_List1 = new ArrayList<String>();
		
		Order_Id_List1.clear();
		Order_Title_List1.clear();
		Order_Date_List1.clear();
		Order_Status_List1.clear();
		Order_Payby_List1.clear();
		Cust_Id_List1.clear();
		Order_Discount_List1.clear();
		Order_Payamount_List1.clear();
				
		Map<String, String> jsonParams = new HashMap<String, String>();	
		 if(Status.equals("Employee"))
		    {
		    	jsonParams.put("et_id",Emp_Id);
				jsonParams.put("type","ALL1");
				// PAGE is the value the last response returned, so the server's own page number
				// decides what comes next.
				jsonParams.put("page",PAGE);
				jsonParams.put("from_date",Current_Year+"-04-01");
				jsonParams.put("to_date",Next_Year+"-03-31");
		    }else
		    {
		    	jsonParams.put("cust_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page",PAGE);
				jsonParams.put("from_date",Current_Year+"-04-01");
				jsonParams.put("to_date",Next_Year+"-03-31");
		    }
		
		

		// Make request for JsonObject
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		 if(Status.equals("Employee"))
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/director_emp_payment.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise1(), createRequestErrorListenerCustomer_datewise1()));
		    }else
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/old_payment_customer.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise1(), createRequestErrorListenerCustomer_datewise1()));
		    }
	}

	/**
	 * Unlike the page-one error listener, this one clears flag_loading so the next scroll to the
	 * bottom retries the request.
	 */
	private ErrorListener createRequestErrorListenerCustomer_datewise1() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pDialog.dismiss();
				flag_loading = false;
				Log.i("##", "#ERROR#" + error.toString());
						
			}
		};
	}
	/**
	 * Parses one further page into the "1" lists, appends them to the main lists and rebuilds the
	 * adapter.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise1() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {

				pDialog.dismiss();
				
				try {
					
					PAGE = jsonObject.getString("page");
					ROWCOUNT = jsonObject.getString("rowCnt");

					JSONArray jsonArray = jsonObject.getJSONArray("report");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject Details = jsonArray.getJSONObject(i);
						String Order_productId = Details.getString("pay_id");
						String Order_Id = Details.getString("cust_name");
						String Emp = Details.getString("et_name");
						String Order_Date_Time = Details.getString("pay_date");
						String Order_Pay_By = Details.getString("pay_by");
						
						String Order_Status = Details.getString("status");
									
						Details.getString("check_date");
						String Order_Payamount = Details.getString("amt");

						Order_Id_List1.add(Order_productId);
						Cust_Id_List1.add(Order_Id);
						Order_Title_List1.add(Emp);
						Order_Date_List1.add(Order_Date_Time);
						
						Order_Payby_List1.add(Order_Pay_By);
						Order_Status_List1.add(Order_Status);
						
						Order_Payamount_List1.add(Order_Payamount);
						
						System.out.println("#######Date======"+Order_Date_Time);					

					}

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
				// Each main list gets the same number of rows from its matching page list, so
				// index alignment holds after the append.
				Order_Id_List.addAll(Order_Id_List1);
				Cust_Id_List.addAll(Cust_Id_List1);
				Order_Title_List.addAll(Order_Title_List1);
				Order_Date_List.addAll(Order_Date_List1);
				
				Order_Payby_List.addAll(Order_Payby_List1);
				Order_Status_List.addAll(Order_Status_List1);
				
				Order_Payamount_List.addAll(Order_Payamount_List1);
				
				// Setting a new adapter moves the list back to its top, which the
				// setSelectionFromTop call below undoes.
				adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_Payby_List,Order_Discount_List,Cust_Id_List,Emp_Name,Order_Payamount_List);
				listView.setAdapter(adapter);

				
				// PAGE and ROWCOUNT are compared as integers to decide whether paging may
				// continue.
				int current_value = Integer.parseInt(PAGE);
				int last_value = Integer.parseInt(ROWCOUNT);
				// With 20 rows before this page and 10 appended, row 20, the first new row, is
				// scrolled to the top.
				listView.setSelectionFromTop(SIZE, 0);
				
				// With PAGE "3" and ROWCOUNT "5" the flag is cleared and the next bottom scroll
				// asks for page 3; with PAGE "6" it stays true and no further pages are requested
				// until a year is picked.
				if(current_value<=last_value){

	            	
					flag_loading = false;
				}
			}
		};
	}
	
	
	
	/**
	 * Loads page one for the year the current month implies and is called only from onCreate; its
	 * listeners behave like those of makeJsonGETCustomer_datewise.
	 */
	private void makeJsonGETCustomer_datewise2() {
		
		pDialog = new ProgressDialog(Director_Employee_Payment.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		
		Order_Id_List = new ArrayList<String>();
		Order_Title_List = new ArrayList<String>();
		Order_Date_List = new ArrayList<String>();
		Order_Status_List = new ArrayList<String>();
		Order_Payby_List = new ArrayList<String>();
		Cust_Id_List = new ArrayList<String>();
		Order_Discount_List = new ArrayList<String>();
		Order_Payamount_List = new ArrayList<String>();
		
		Order_Id_List.clear();
		Order_Title_List.clear();
		Order_Date_List.clear();
		Order_Status_List.clear();
		Order_Payby_List.clear();
		Cust_Id_List.clear();
		Order_Discount_List.clear();
		Order_Payamount_List.clear();
				
		Map<String, String> jsonParams = new HashMap<String, String>();	
		 if(Status.equals("Employee"))
		    {
		    	jsonParams.put("et_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page","1");				
				// Months April to December use Current_Year-04-01 to Next_Year-03-31; January to
				// March fall into the else branch.
				if((now.get(Calendar.MONTH) + 1 !=1) && (now.get(Calendar.MONTH) + 1 !=2) && (now.get(Calendar.MONTH) + 1 !=3))
				{
					jsonParams.put("from_date",Current_Year+"-04-01");
					jsonParams.put("to_date",Next_Year+"-03-31");
				}else
				{
					// In February of year Y this sends (Y-1)-04-01 to Y-03-31, matching the text
					// set in the year field.
					jsonParams.put("from_date",Privious_Year+"-04-01");
					jsonParams.put("to_date",Current_Year+"-03-31");
				}
		    }else
		    {
		    	jsonParams.put("cust_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page","1");	
				if((now.get(Calendar.MONTH) + 1 !=1) && (now.get(Calendar.MONTH) + 1 !=2) && (now.get(Calendar.MONTH) + 1 !=3))
				{
					jsonParams.put("from_date",Current_Year+"-04-01");
					jsonParams.put("to_date",Next_Year+"-03-31");
				}else
				{
					jsonParams.put("from_date",Privious_Year+"-04-01");
					jsonParams.put("to_date",Current_Year+"-03-31");
				}
					
		    }

		// Make request for JsonObject
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		 if(Status.equals("Employee"))
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/director_emp_payment.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise2(), createRequestErrorListenerCustomer_datewise2()));
		    }else
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/old_payment_customer.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise2(), createRequestErrorListenerCustomer_datewise2()));
		    }
		
	}
	
	/**
	 * Dismisses the dialog and logs; flag_loading is not involved because page one is not a paging
	 * request.
	 */
	private ErrorListener createRequestErrorListenerCustomer_datewise2() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pDialog.dismiss();
				Log.i("##", "#ERROR#" + error.toString());
						
			}
		};
	}
	/**
	 * Fills the main lists with page one and sets a new adapter, in the same way as the page-one
	 * listener for a picked year.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise2() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {

				pDialog.dismiss();
			
				try {
					
					PAGE = jsonObject.getString("page");
					ROWCOUNT = jsonObject.getString("rowCnt");

					JSONArray jsonArray = jsonObject.getJSONArray("report");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject Details = jsonArray.getJSONObject(i);
						String Order_productId = Details.getString("pay_id");
						String Order_Id = Details.getString("cust_name");
						String Emp = Details.getString("et_name");
						String Order_Date_Time = Details.getString("pay_date");
						String Order_Pay_By = Details.getString("pay_by");
						
						String Order_Status = Details.getString("status");
									
						Details.getString("check_date");
						String Order_Payamount = Details.getString("amt");

						Order_Id_List.add(Order_productId);
						Cust_Id_List.add(Order_Id);
						Order_Title_List.add(Emp);
						Order_Date_List.add(Order_Date_Time);
						
						Order_Payby_List.add(Order_Pay_By);
						Order_Status_List.add(Order_Status);
						
						Order_Payamount_List.add(Order_Payamount);
						
						System.out.println("#######Date======"+Order_Date_Time);

					}

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
				Log.i("##", "##" + jsonObject.toString());
				
				adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_Payby_List,Order_Discount_List,Cust_Id_List,Emp_Name,Order_Payamount_List);
				listView.setAdapter(adapter);
				
			}
		};
	}
	
	
	
	
	
	/**
	 * Pages through the range the current month implies and is chosen by the scroll handler while
	 * the year field differs from Current_Year+"-"+Next_Year; apart from the range it matches
	 * datewise1.
	 */
	private void makeJsonGETCustomer_datewise3() {
	
		pDialog = new ProgressDialog(Director_Employee_Payment.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		 // Row count before this page arrives; used to scroll to the first appended row.
		 SIZE = Order_Id_List.size();
		 
		Order_Id_List1 = new ArrayList<String>();
		Order_Title_List1 = new ArrayList<String>();
		Order_Date_List1 = new ArrayList<String>();
		Order_Status_List1 = new ArrayList<String>();
		Order_Payby_List1 = new ArrayList<String>();
		Cust_Id_List1 = new ArrayList<String>();
		Order_Discount_List1 = new ArrayList<String>();
		Order_Payamount_List1 = new ArrayList<String>();
		
		Order_Id_List1.clear();
		Order_Title_List1.clear();
		Order_Date_List1.clear();
		Order_Status_List1.clear();
		Order_Payby_List1.clear();
		Cust_Id_List1.clear();
		Order_Discount_List1.clear();
		Order_Payamount_List1.clear();
				
		Map<String, String> jsonParams = new HashMap<String, String>();	
		 if(Status.equals("Employee"))
		    {
		    	jsonParams.put("et_id",Emp_Id);
				jsonParams.put("type","ALL1");
				// Sends the page number taken from the last response.
				jsonParams.put("page",PAGE);				
				// The month test matches the one in datewise2, so page one and the following pages
				// ask for the same range.
				if((now.get(Calendar.MONTH) + 1 !=1) && (now.get(Calendar.MONTH) + 1 !=2) && (now.get(Calendar.MONTH) + 1 !=3))
				{
					jsonParams.put("from_date",Current_Year+"-04-01");
					jsonParams.put("to_date",Next_Year+"-03-31");
				}else
				{
					jsonParams.put("from_date",Privious_Year+"-04-01");
					jsonParams.put("to_date",Current_Year+"-03-31");
				}
		    }else
		    {
		    	jsonParams.put("cust_id",Emp_Id);
				jsonParams.put("type","ALL1");
				jsonParams.put("page",PAGE);	
				if((now.get(Calendar.MONTH) + 1 !=1) && (now.get(Calendar.MONTH) + 1 !=2) && (now.get(Calendar.MONTH) + 1 !=3))
				{
					jsonParams.put("from_date",Current_Year+"-04-01");
					jsonParams.put("to_date",Next_Year+"-03-31");
				}else
				{
					jsonParams.put("from_date",Privious_Year+"-04-01");
					jsonParams.put("to_date",Current_Year+"-03-31");
				}
					
		    }
		

		// Make request for JsonObject
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		 if(Status.equals("Employee"))
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/director_emp_payment.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise3(), createRequestErrorListenerCustomer_datewise3()));
		    }else
		    {
		    	requestQueue.add(new CustomRequest(Method.POST,
						"https://payments.example/web_services/director/old_payment_customer.php?",
						jsonParams,
						createRequestSuccessListenerCustomer_datewise3(), createRequestErrorListenerCustomer_datewise3()));
		    }
	}

	/**
	 * Clears flag_loading so a failed page can be requested again by scrolling to the bottom.
	 */
	private ErrorListener createRequestErrorListenerCustomer_datewise3() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pDialog.dismiss();
				flag_loading = false;
				Log.i("##", "#ERROR#" + error.toString());
						
			}
		};
	}
	/**
	 * Appends one page of rows to the main lists and keeps the scroll position on the new rows.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise3() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {

				pDialog.dismiss();
				
				try {
					
					PAGE = jsonObject.getString("page");
					ROWCOUNT = jsonObject.getString("rowCnt");

					JSONArray jsonArray = jsonObject.getJSONArray("report");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject Details = jsonArray.getJSONObject(i);
						String Order_productId = Details.getString("pay_id");
						String Order_Id = Details.getString("cust_name");
						String Emp = Details.getString("et_name");
						String Order_Date_Time = Details.getString("pay_date");
						String Order_Pay_By = Details.getString("pay_by");
						
						String Order_Status = Details.getString("status");
									
						Details.getString("check_date");
						String Order_Payamount = Details.getString("amt");

						Order_Id_List1.add(Order_productId);
						Cust_Id_List1.add(Order_Id);
						Order_Title_List1.add(Emp);
						Order_Date_List1.add(Order_Date_Time);
						
						Order_Payby_List1.add(Order_Pay_By);
						Order_Status_List1.add(Order_Status);
						
						Order_Payamount_List1.add(Order_Payamount);
						
						System.out.println("#######Date======"+Order_Date_Time);					

					}

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
				// The page lists are appended in the same order as in datewise1, so each index
				// still describes one payment.
				Order_Id_List.addAll(Order_Id_List1);
				Cust_Id_List.addAll(Cust_Id_List1);
				Order_Title_List.addAll(Order_Title_List1);
				Order_Date_List.addAll(Order_Date_List1);
				
				Order_Payby_List.addAll(Order_Payby_List1);
				Order_Status_List.addAll(Order_Status_List1);
				
				Order_Payamount_List.addAll(Order_Payamount_List1);
				
				adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_Payby_List,Order_Discount_List,Cust_Id_List,Emp_Name,Order_Payamount_List);
				listView.setAdapter(adapter);

				
				// A non-numeric page or rowCnt string makes parseInt throw here, outside the try
				// block.
				int current_value = Integer.parseInt(PAGE);
				int last_value = Integer.parseInt(ROWCOUNT);
				// Scrolls so the first new row, at index SIZE, sits at the top of the list.
				listView.setSelectionFromTop(SIZE, 0);
				
				// The flag stays set once PAGE exceeds ROWCOUNT, which stops further paging for
				// this range.
				if(current_value<=last_value){

	            	
					flag_loading = false;
				}
			}
		};
	}

	
	
	
	
	
	//--------------------------------------Calendar------------------------------------------
	 private int year;
	    /**
	     * year, month and day hold the last date picked; month is 0-based as Calendar returns it.
	     */
	    private int month;
	    private int day;
	    
	    /**
	     * Today's date, used only as the date picker's starting selection.
	     */
	    private int mYear;
		private int mMonth;
		private int mDay;
	//--------------------------------------------------------back button--------------------
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			int id = item.getItemId();
			// The toolbar's up arrow, enabled in onCreate, closes this screen.
			if(id == android.R.id.home){
				finish();
			}
			return super.onOptionsItemSelected(item);
		}
		/**
		 * Shows a non-cancelable popup with the given text and a single close button that ends the
		 * screen.
		 */
		void NoRecrdFound(String Title){

			final Dialog dialog = new Dialog(Director_Employee_Payment.this);

			dialog.setTitle("Welcome");
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView textView = (TextView)dialog.findViewById(R.id.tv_popup);
			textView.setText(""+Title);
			Button btn = (Button)dialog.findViewById(R.id.close);
			Button btn2 = (Button)dialog.findViewById(R.id.cancel);
			// The cancel button in the shared popup layout is hidden so the only way out is the
			// close button.
			btn2.setVisibility(View.GONE);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// finish runs before dismiss, so closing the popup also leaves this screen.
					finish();
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		
}
