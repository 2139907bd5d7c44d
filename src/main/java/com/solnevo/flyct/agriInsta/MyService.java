/*
 * Keeps the app's local SQLite tables filled from JSON web services while running as an Android
 * service that does not allow binding. When the service is created it reads the stored user rows
 * into the employee fields. Each start then queues four AsyncTasks that download product, order,
 * customer, payment and company data. Every task first clears the tables it is about to refill,
 * then makes one request per data set, reads the JSON array under a fixed key and inserts one row
 * per element, opening and closing the shared SQLiteAdapter around each write. A failure inside a
 * block is printed and ends only that block.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import config.JSONParser;

import database.Allorder;
import database.Customer;
import database.Payment;
import database.ProductImformation;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State shared by all four tasks: Emp_Id, name, mobilenumber and address are set once in onCreate,
 * and every task reads Emp_Id to build its requests.
 */
public class MyService extends Service {

	/**
	 * Returning null from onBind means clients cannot bind, so the service only runs through start
	 * requests.
	 */
	public IBinder onBind(Intent intent) {

		return null;

	}

	/**
	 * Only read in onDestroy, where it is stopped if it was set.
	 */
	MediaPlayer myPlayer;
	/**
	 * One adapter instance is used by onCreate and by every task, and each use is wrapped in its
	 * own open and close call.
	 */
	SQLiteAdapter dbhandle;
	NetworkUtils networkUtils;
	/**
	 * Holds the response of the most recent JSONParser call; the two order-product downloads and
	 * the second product list download each overwrite it.
	 */
	JSONObject jobj5;
	JSONObject jobj = null;
	
	
	
	/**
	 * These stay null until onCreate finds a user row. With no user rows, Emp_Id is null and the
	 * URLs that append it get the text "null" after "et_id=".
	 */
	String Emp_Id,name,mobilenumber,address;
	ArrayList<String>Customer_Id_List=new ArrayList<String>();
	
	@Override

	public void onCreate() {
		// onCreate runs on the main thread, so the toast can be shown directly.
		Toast.makeText(this, "Service Created", Toast.LENGTH_LONG).show();

		dbhandle = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();

		// The read handle is open only while the user rows are fetched and is closed right after
		// the loop.
		dbhandle.openToRead();

		// the last stored user supplies the employee details
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		System.out.println("## userdata size:" + userdata.size());
		// Each pass overwrites the four fields, so with three user rows the values from index 2
		// remain. With zero rows the loop body never runs and the fields stay null.
		for (int i = 0; i < userdata.size(); i++) {
			String _id = userdata.get(i).getCust_id();
			String ID = userdata.get(i).getCust_contact();
			String add = userdata.get(i).getCust_addr();
			String nam = userdata.get(i).getCust_name();

			Emp_Id = _id;
			mobilenumber = ID;
			address = add;
			name = nam;
			System.out.println("## Emp_Id:" + Emp_Id);
		}

		dbhandle.close();
	}
	

	/**
	 * The default onStartCommand calls onStart, so every start request runs all four tasks again.
	 * onCreate runs only once per service instance, so a later start reuses the Emp_Id read when
	 * the service was created.
	 */
	public void onStart(Intent intent, int startId) {

		Toast.makeText(this, "Service Started", Toast.LENGTH_LONG).show();

		// The tasks are queued in this order. With AsyncTask's default serial executor they run
		// one after another on one background thread. Three of them clear and refill the customer
		// table from the same request before using it.
		new Get_Product_Details().execute();
		new Get_Payment_Report().execute();
		new Get_Offline_Dealer_Data().execute();
		new Get_Company_Details().execute();
	}

	public void onDestroy() {

		Toast.makeText(this, "Service Stopped", Toast.LENGTH_LONG).show();

		// The null check lets the service be destroyed even when no player was ever assigned.
		if (myPlayer != null) {
			myPlayer.stop();
		}

	}

	/**
	 * Clears and refills the product, godown, customer, product information and order-line tables.
	 * It makes six separate requests, each in its own try block, so one failed download does not
	 * stop the later ones.
	 */
	private class Get_Product_Details extends AsyncTask<Void, Void, Void> {

		JSONObject data;

		protected void onPreExecute() {

			super.onPreExecute();

		}

		/**
		 * Runs off the main thread, which is what allows the blocking network calls below.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			// All deletes run before any download. If a download then fails, its table is left as
			// the delete left it, with no new rows from this run.
			dbhandle.openToWrite();
			dbhandle.delete_Product_Details();
			dbhandle.delete_Product_Details1();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_Godown();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_Customer();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_Product();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_ProductImformation();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_AllOrder();
			dbhandle.close();

			// Emp_Id is sent under the key et_id, so the customer list returned is the one for the
			// employee read in onCreate.
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			try {
				params2.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params2.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/customer_list.php?",
								params2);

				Log.i("##", "##" + jsonStr);

				// Any exception, whether from the network call, invalid JSON or a missing
				// "cust_details" key, jumps to the catch below and skips this block's inserts.
				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("cust_details");

				// Rows are inserted one at a time, each with its own open and close. If element 3
				// of 5 lacks "cust_name", elements 0 to 2 are already stored and 3 and 4 are
				// skipped.
				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String cust_id = c.getString("cust_id");

					String cust_name = c.getString("cust_name");

					dbhandle.openToWrite();
					dbhandle.insertCustomer(cust_id, cust_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/off_product_detail.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("product_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					// org.json getInt also accepts numeric strings, so "12" becomes 12. A
					// non-numeric value throws and ends the loop.
					int product_d_id = c.getInt("product_d_id");
					int product_id = c.getInt("product_id");
					String product_packing = c.getString("packing");
					String no_of_units_in_a_case = c
							.getString("no_of_units_in_a_case");
					String ndp_per_ltr_kg = c.getString("ndp_per_ltr_kg");
					String mrp_per_ltr_kg = c.getString("mrp_per_ltr_kg");
					String mrp_per_unit = c.getString("mrp_per_unit");
						
					System.out.println("####productpackingname"+product_packing);
					String product_name=c.getString("product_name");
					dbhandle.openToWrite();
					// hsm_code and product_original_name are read inline in the call, so a row
					// missing either throws before its insert runs.
					dbhandle.insertProduct_Details(product_d_id, product_id, product_packing, no_of_units_in_a_case, ndp_per_ltr_kg,
							mrp_per_ltr_kg, mrp_per_unit, product_name, c.getString("hsm_code"), c.getString("product_original_name"));
					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/godown_list.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("dispatch_godown");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String dg_id = c.getString("dg_id");
					String dg_name = c.getString("dg_name");
					
					System.out.println("####productpackingname"+dg_name);

					dbhandle.openToWrite();
					dbhandle.insertGodown(dg_id, dg_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/product_list.php?");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// Every field read here, including product_insert_date, must be present, or
				// getString throws and the remaining products are skipped.
				JSONArray jsonarr = data.getJSONArray("product_master");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					int product_id = c.getInt("product_id");
					String product_name = c.getString("product_name");
				
				System.out.println("####productname"+product_name);
					
					String product_desc = c.getString("product_desc");
					String product_img = c.getString("product_img");
					String product_insert_date = c.getString("product_insert_date");
					String product_original_name = c.getString("product_original_name");

					dbhandle.openToWrite();
					dbhandle.insertproduct(product_id, product_name, product_desc, product_img, product_original_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			JSONParser jParser = new JSONParser();
			
			try {

				// Emp_Id is joined directly into the query string instead of being passed as a
				// parameter list like the portal calls above.
				jobj5 = jParser.getJSONFromUrl("https://orders.example/web_services/area_manager/off_order_product.php?et_id=" + Emp_Id);
				System.out.println("## hello");
				// If the parser returns no object, calling getJSONArray throws, and the catch at
				// the end of this block handles it.
				JSONArray resultArray123 = jobj5.getJSONArray("report");
				Log.i("##resultArray: ", resultArray123.toString());
				System.out.println("## resultdataarray121212" + resultArray123);
				for (int i = 0; i < resultArray123.length(); i++) {
					JSONObject c = resultArray123.getJSONObject(i);
					String fk_ord_id = c.getString("fk_ord_id");
					String product_title = c.getString("product_title");
					String product_qty = c.getString("product_qty");
					String product_rate = c.getString("product_rate");
					String op_status = c.getString("op_status");

					System.out.println("##order_id: " + fk_ord_id);
					System.out.println("##product_title121212: " + product_title);

					// Each order line is written in its own write session, and then the order
					// table is read back inside a separate read session before the next line is
					// processed.
					dbhandle.openToWrite();

					dbhandle.insertAllOrder(fk_ord_id, product_title, product_qty, product_rate, op_status);

					dbhandle.close();

					dbhandle.openToRead();

					ArrayList<Allorder> retriveorder123 = dbhandle
							.retrieveAllOrder1();
					System.out.println("####size" + retriveorder123.size());
					// The values read back are kept only in loop locals. Each pass prints the
					// product_title of the line just inserted, not the stored row's title.
					for (int j = 0; j < retriveorder123.size(); j++) {
						String order_id123 = String.valueOf(retriveorder123.get(j).getproduct_title());

						System.out.println("## product_title12123:" + product_title);
						String order_status123 = String.valueOf(retriveorder123.get(j).getproduct_rate());
						String order_title123 = String.valueOf(retriveorder123.get(j).getproduct_quantity());
																

					}
					dbhandle.close();

					
				}} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
			
			
			
			JSONParser jParser1 = new JSONParser();
			
			try {

				// Fetches a different host's product list, stored through insertProductImformation
				// instead of insertproduct.
				jobj5 = jParser1.getJSONFromUrl("https://orders.example/web_services/product_list.php");
				System.out.println("## hello");
				JSONArray resultArray42 = jobj5.getJSONArray("product_master");
				Log.i("##resultArray: ", resultArray42.toString());
				System.out.println("## resultdataarray424242" + resultArray42);
				for (int i = 0; i < resultArray42.length(); i++) {
					JSONObject c = resultArray42.getJSONObject(i);
					String prodcut_id = c.getString("product_id");
					String product_name42 = c.getString("product_name");
					// The keys are spelled "poduct_contain", "poduct_uses" and "poduct_benefits"
					// here, and they must match the server's JSON exactly.
					String product_contain = c.getString("poduct_contain");
					String product_uses = c.getString("poduct_uses");
					String product_benefits = c.getString("poduct_benefits");

					dbhandle.openToWrite();

					// The last two columns are always filled with empty strings, since this
					// response supplies nothing for them.
					dbhandle.insertProductImformation(prodcut_id, product_name42,product_contain,product_uses,product_benefits,
							 "","");

					dbhandle.close();

					dbhandle.openToRead();

					// The whole product information table is re-read after every insert; only the
					// product names are printed.
					ArrayList<ProductImformation> retriveorder123 = dbhandle
							.retrieveAllProductImformation();
					System.out.println("####size" + retriveorder123.size());
					for (int j = 0; j < retriveorder123.size(); j++) {
						
						String product_title24 = String.valueOf(retriveorder123.get(j).getproduct_name());
						System.out.println("## product_title24353:" + product_title24);
						
																

					}
					dbhandle.close();
					
					
				}} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}

			return null;

		}

		/**
		 * Runs on the main thread after doInBackground returns. It only calls super, so nothing in
		 * the UI is told that the sync finished.
		 */
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

		}

	}
	
	/**
	 * Clears and refills customer, profile, dealer order, order report and order-line tables.
	 * Every request here is scoped by Emp_Id.
	 */
	private class Get_Offline_Dealer_Data extends AsyncTask<Void, Void, Void> {

		JSONObject data;

		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

		
			// The customer and order-line tables are also cleared by the product task, so
			// whichever task runs later decides their final contents.
			dbhandle.openToWrite();
			dbhandle.delete_Customer();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_Profile();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_Orderreport();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_Dealerorder();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_AllOrder();
			dbhandle.close();

			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			try {
				params2.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params2.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/customer_list.php?",
								params2);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("cust_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String cust_id = c.getString("cust_id");

					String cust_name = c.getString("cust_name");

					dbhandle.openToWrite();
					dbhandle.insertCustomer(cust_id, cust_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			// Each block builds its own parameter list with the same et_id value, so the blocks
			// stay independent of one another.
			List<NameValuePair> params3 = new ArrayList<NameValuePair>();
			try {
				params3.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params3.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/area_manager/off_customer_specific.php?",
								params3);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// The profile response also uses the key "cust_details", the same key as the plain
				// customer list, but each element carries 28 fields.
				JSONArray jsonarr = data.getJSONArray("cust_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String cust_id = c.getString("cust_id");

					System.out.println("###birthdate" + cust_id);

					String cust_name = c.getString("cust_name");
					
					String cust_mob_no = c.getString("cust_mob_no");
					String cust_addr = c.getString("cust_addr");
					
					String cust_email = c.getString("cust_email");
					
					String user = c.getString("user");
					
					String firm_name = c.getString("firm_name");
					
					String cust_pan_no = c.getString("cust_pan_no");
					
					String cust_bank_acc_no = c.getString("cust_bank_acc_no");
					String cust_acc_type = c.getString("cust_acc_type");
					
					String cust_rtgs_ifsc_code = c.getString("cust_rtgs_ifsc_code");
					String credit_limit = c.getString("credit_limit");
					String credit_days = c.getString("credit_days");
					
					String seq_deposit = c.getString("seq_deposit");
					String seq_cheque = c.getString("seq_cheque");
					String postal_addr = c.getString("postal_addr");
					String pincode = c.getString("pincode");
					
					String state_name = c.getString("state_name");
					String telephone_no = c.getString("telephone_no");
					String cust_dob = c.getString("cust_dob");
					
					
					System.out.println("###birthdate" + cust_dob);
					String partner_name = c.getString("partner_name");
					String partner_dob = c.getString("partner_dob");
					
					String parmanent_addr = c.getString("parmanent_addr");
					
					String establish_date = c.getString("establish_date");
					String cust_bank_addr = c.getString("cust_bank_addr");
					String cust_vat_tin = c.getString("cust_vat_tin");
					
					// The JSON key is "cust_c_s_t_tin" even though the local variable drops the
					// underscores.
					String cust_cst_tin = c.getString("cust_c_s_t_tin");
					String fertilizer_no = c.getString("fertilizer_no");

					dbhandle.openToWrite();
					// The 28 values are passed by position, so their order must match
					// insertProfile's parameter order exactly.
					dbhandle.insertProfile(cust_id, cust_name, cust_mob_no, cust_addr, cust_email, user, firm_name, cust_pan_no,
							cust_bank_acc_no, cust_acc_type, cust_rtgs_ifsc_code, credit_limit, credit_days,
									seq_deposit, seq_cheque, postal_addr, pincode, state_name, telephone_no, cust_dob, partner_name,
									partner_dob, parmanent_addr, establish_date, cust_bank_addr, cust_vat_tin, cust_cst_tin,
									fertilizer_no);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			List<NameValuePair> params4 = new ArrayList<NameValuePair>();
			try {
				params4.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params4.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/area_manager/off_emp_order.php?",
								params4);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// Dealer orders come from the "report" key, and the order title is read from
				// "report_title".
				JSONArray jsonarr = data.getJSONArray("report");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String ord_id = c.getString("ord_id");

					String cust_id = c.getString("cust_id");
					String product_title = c.getString("report_title");
					System.out.println("#####123" + product_title);
					
					String ord_status = c.getString("ord_status");
					
					String ord_date = c.getString("ord_date");
					String vat = c.getString("vat");
					
					String discount = c.getString("discount");

					dbhandle.openToWrite();
					dbhandle.insertDealerorder(ord_id, cust_id, product_title, ord_status, ord_date, vat, discount);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			List<NameValuePair> params5 = new ArrayList<NameValuePair>();
			try {
				params5.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params5.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/off_order_report.php?",
								params5);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// The order report also uses the "report" key. Each response is parsed into a
				// fresh object, so the shared key name does not mix the data sets.
				JSONArray jsonarr = data.getJSONArray("report");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String ord_id = c.getString("ord_id");
					
					String customer_name = c.getString("customer_name");

					String cust_id = c.getString("cust_id");
					
					String ord_date = c.getString("ord_date");
					String ord_status = c.getString("ord_status");
					
					String total = c.getString("total");

					dbhandle.openToWrite();
					dbhandle.insertOrderreport(ord_id, customer_name, cust_id, ord_date, ord_status, total);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			JSONParser jParser11 = new JSONParser();
			
			try {

				// Repeats the order-line download from the product task, so the order-line table
				// is refilled again by whichever of the two tasks runs later.
				jobj5 = jParser11.getJSONFromUrl("https://orders.example/web_services/area_manager/off_order_product.php?et_id=" + Emp_Id);
				System.out.println("## hello");
				JSONArray resultArray123 = jobj5.getJSONArray("report");
				Log.i("##resultArray: ", resultArray123.toString());
				System.out.println("## resultdataarray121212" + resultArray123);
				for (int i = 0; i < resultArray123.length(); i++) {
					JSONObject c = resultArray123.getJSONObject(i);
					String order_id = c.getString("fk_ord_id");
					String product_title = c.getString("product_title");
					String product_qty = c.getString("product_qty");
					String product_price = c.getString("product_rate");
					String op_status = c.getString("op_status");

					System.out.println("##order_id: " + order_id);
					System.out.println("##product_title121212: " + product_title);

					dbhandle.openToWrite();

					dbhandle.insertAllOrder(order_id, product_title,product_qty,product_price,
							op_status);

					dbhandle.close();

					dbhandle.openToRead();

					ArrayList<Allorder> retriveorder123 = dbhandle
							.retrieveAllOrder1();
					System.out.println("####size" + retriveorder123.size());
					for (int j = 0; j < retriveorder123.size(); j++) {
						String order_id123 = String.valueOf(retriveorder123.get(j).getproduct_title());

						System.out.println("## product_title12123:" + product_title);
						String order_status123 = String.valueOf(retriveorder123.get(j).getproduct_rate());
						String order_title123 = String.valueOf(retriveorder123.get(j).getproduct_quantity());
																

					}
					dbhandle.close();

					
				}} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
			

			return null;

		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

		}

		
	}
	
	/**
	 * Refreshes the customer list, then requests one payment report per stored customer. Each
	 * response fills both the flag table and the account table.
	 */
	private class Get_Payment_Report extends AsyncTask<Void, Void, Void> {

		JSONObject data,data2;

		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

		
			// The customer table is cleared again here because the loop below reads it back and
			// needs the fresh list.
			dbhandle.openToWrite();
			dbhandle.delete_Customer();
			dbhandle.close();

			dbhandle.openToWrite();
			dbhandle.delete_Flag();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_Account();
			dbhandle.close();

			List<NameValuePair> params6 = new ArrayList<NameValuePair>();
			try {
				params6.add(new BasicNameValuePair("et_id", Emp_Id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params6.toString());

				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/customer_list.php?",
								params6);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("cust_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String cust_id = c.getString("cust_id");

					String cust_name = c.getString("cust_name");

					dbhandle.openToWrite();
					dbhandle.insertCustomer(cust_id, cust_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			// The handle is opened before reading customers. The list is held in memory, so the
			// per-row close calls inside the loop do not affect the iteration.
			dbhandle.openToWrite();

			// fetch the payment report of every stored customer
			ArrayList<Customer> retrivecus = dbhandle
					.retrieveAllCustomer();
			System.out.println("####size" + retrivecus.size());
			// One request is made per customer. With 3 stored customers this task makes 1 list
			// request plus 3 report requests.
			for (int j = 0; j < retrivecus.size(); j++) {
				String customerid = retrivecus.get(j).getcustomer_id();

				List<NameValuePair> params7 = new ArrayList<NameValuePair>();
				try {
					params7.add(new BasicNameValuePair("cust_id", customerid));

					System.out.println("#####idcust" + customerid);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {

					Log.i("", "##" + params7.toString());

					String jsonStr = networkUtils
							.getNormalResponce(
									"https://portal.example/new_web_services/payment_report.php",
									params7);

					Log.i("##", "##" + jsonStr);

					data = new JSONObject(jsonStr);

					// A response without "payment_flag" throws here, so that customer gets neither
					// flag rows nor account rows. The loop then continues with the next customer.
					JSONArray jsonarr = data.getJSONArray("payment_flag");

					System.out.println("###array" + jsonarr);

					for (int i = 0; i < jsonarr.length(); i++) {
						JSONObject c = jsonarr.getJSONObject(i);

						String flag_name = c.getString("flag_name");
						String flag_total = c.getString("flag_total");
						System.out.println("#####idcust1" + customerid);

						dbhandle.openToWrite();
						dbhandle.insertflag(customerid, flag_name, flag_total);

						dbhandle.close();
					}
					
					
					// The same response text is parsed a second time to reach the "payment_report"
					// array. Both arrays belong to the customer in customerid.
					data2 = new JSONObject(jsonStr);

					JSONArray jsonarr2 = data2.getJSONArray("payment_report");

					System.out.println("###array" + jsonarr2);

					for (int i = 0; i < jsonarr2.length(); i++) {
						JSONObject c = jsonarr2.getJSONObject(i);

						
						String custor_name = c.getString("custor_name");
						// The JSON keys use mixed case ("transit_Amount", "Total_Billing") and
						// must match the server exactly.
						String trnsit_amount = c.getString("transit_Amount");
						System.out.println("## userdata size123:" + custor_name);
						String total_billing = c.getString("Total_Billing");
						String paid = c.getString("paid");
						String closing_amount = c.getString("closing_amount");
						String opening_amount = c.getString("opening_amount");

						dbhandle.openToWrite();
						// Rows are stored under the requesting customer's id rather than an id
						// from the JSON. The second column is always empty.
						dbhandle.insertAccount(customerid, "", custor_name, trnsit_amount, total_billing, paid, closing_amount, opening_amount);

						dbhandle.close();
					}

					// Reopens the handle after this customer's last insert closed it. The close
					// after the loop ends this session.
					dbhandle.openToRead();

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
			
				
			}
			
			dbhandle.close();
			
			return null;

		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

		}

	
		
	}
	
	/**
	 * Clears and refills payment, company and three bank tables. Only the payment request uses
	 * Emp_Id; the other four downloads are the same for every user.
	 */
	private class Get_Company_Details extends AsyncTask<Void, Void, Void> {

		JSONObject data;

		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

		
			// Five tables are cleared before any of the five downloads begins.
			dbhandle.openToWrite();
			dbhandle.delete_Bank();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.deleteCompany();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_DelearBank();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.delete_CompanyBank();
			dbhandle.close();
			
			dbhandle.openToWrite();
			dbhandle.deletePayment();
			dbhandle.close();

			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			try {
				params2.add(new BasicNameValuePair("et_id", Emp_Id));

				System.out.println("####empid"+Emp_Id);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + params2.toString());

				// Payments are sent by et_id, so only payments linked to the employee read in
				// onCreate are returned.
				String jsonStr = networkUtils
						.getNormalResponce(
								"https://portal.example/new_web_services/area_manager/off_payment.php?",
								params2);

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				JSONArray jsonarr = data.getJSONArray("payment_details");

				System.out.println("###array" + jsonarr);
				
				

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String pay_id = c.getString("pay_id");
					String cust_id = c.getString("cust_id");
					String comp_name = c.getString("comp_name");
					String cust_name = c.getString("cust_name");
					String emp_id = c.getString("emp_id");
					String amt = c.getString("amt");
					String pay_date = c.getString("pay_date");
					String pay_remark = c.getString("pay_remark");
					String pay_by = c.getString("pay_by");
					
					String bank_name = c.getString("bank_name");
					String branch_name = c.getString("branch_name");
					
					String acc_no = c.getString("acc_no");
						
					String status = c.getString("status");
					
					System.out.println("####status12323"+status);

					dbhandle.openToWrite();
					dbhandle.insertPayment(pay_id, cust_id, comp_name, cust_name, emp_id, amt, pay_date, pay_remark,
							pay_by, bank_name, branch_name, acc_no, status);

					dbhandle.close();
				}
				
				// After all inserts, the payment table is read back once, and the values are kept
				// only in loop locals.
				dbhandle.openToRead();

				ArrayList<Payment> retrivecus = dbhandle
						.retrieveAllPayment();
				System.out.println("####size123" + retrivecus.size());
				for (int j = 0; j < retrivecus.size(); j++) {
					String payment_id = String.valueOf(retrivecus.get(j).getpayid());

					
					System.out.println("####size123" + payment_id);
					String customer_name = String.valueOf(retrivecus.get(j).getcustomername());
					String emp_id123 = String.valueOf(retrivecus.get(j).getempid());
					String amount123 = String.valueOf(retrivecus.get(j).getamount());
					String date123 = String.valueOf(retrivecus.get(j).getpaydate());
					
				}
				
				dbhandle.close();
				
				
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/company_detail.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// If "company_details" is missing, the company table stays empty after the delete
				// above.
				JSONArray jsonarr = data.getJSONArray("company_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String bank_name = c.getString("bank_name");
					String comp_about = c.getString("comp_about");
					String comp_name = c.getString("comp_name");
					String comp_logo = c.getString("comp_logo");
					String comp_addr = c.getString("comp_addr");
					String comp_phone_no = c.getString("comp_phone_no");
					String comp_email = c.getString("comp_email");
					System.out.println("#####companyemail"+comp_email);
					String comp_fax_no=c.getString("comp_fax_no");
					String comp_tagline=c.getString("comp_tagline");
					String factory_addr=c.getString("factory_addr");					
					String facebook_link=c.getString("facebook_link");
					String linkedin_link=c.getString("linkedin_link");
					String twitter_link=c.getString("twitter_link");
					String godown_addr=c.getString("godown_addr");
					String comp_head_office=c.getString("comp_head_office");
					String comp_vision=c.getString("comp_vision");
					String comp_mission=c.getString("comp_mission");
					String core_purpose=c.getString("core_purpose");
					String core_values=c.getString("core_values");
					String website_link=c.getString("website_link");
					String youtube_link=c.getString("youtube_link");
					System.out.println();

					dbhandle.openToWrite();
					// The position i in the array serves as the company id, so ids restart at 0 on
					// every run and follow the server's order.
					dbhandle.insertCompany(i, comp_name, comp_addr, comp_phone_no, comp_email, comp_tagline,
							comp_about, bank_name, factory_addr, facebook_link, linkedin_link, twitter_link, 
							godown_addr, comp_head_office, comp_vision, comp_mission, core_purpose, core_values,
							comp_fax_no, comp_logo, website_link, youtube_link);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/company_bank_detail.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// This response is read under "company_details", the same key as the company
				// detail response, but only bank_name is used.
				JSONArray jsonarr = data.getJSONArray("company_details");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String bank_name = c.getString("bank_name");
					
					System.out.println("####productpackingname111"+bank_name);

					dbhandle.openToWrite();
					// The bank id is the element's index as a string, so two banks become "0" and
					// "1".
					dbhandle.insertbank(String.valueOf(i), bank_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/comp_bank_list.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// Company bank rows keep the server's cbt_id, unlike the index-based ids used for
				// banks just above.
				JSONArray jsonarr = data.getJSONArray("comp_bank_table");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String cbt_id = c.getString("cbt_id");
					String cbt_name = c.getString("cbt_name");

					dbhandle.openToWrite();
					dbhandle.insertCompanybank(cbt_id, cbt_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			try {

				String jsonStr = networkUtils
						.getResponce("https://portal.example/new_web_services/bank_list.php");

				Log.i("##", "##" + jsonStr);

				data = new JSONObject(jsonStr);

				// Dealer bank rows keep the server's bt_id and go through insertDelearbank, into
				// the table cleared by delete_DelearBank.
				JSONArray jsonarr = data.getJSONArray("bank_table");

				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject c = jsonarr.getJSONObject(i);

					String bt_id = c.getString("bt_id");
					String bt_name = c.getString("bt_name");

					dbhandle.openToWrite();
					dbhandle.insertDelearbank(bt_id, bt_name);

					dbhandle.close();
				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			return null;

		}

		/**
		 * Runs on the main thread once the four downloads are done and only calls super.
		 */
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

		}

	
		
	}

}
