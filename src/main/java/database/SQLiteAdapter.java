/*
 * Keeps the app's local records in one SQLite database file, with insert, read, count and delete
 * methods per table and a few targeted updates. A caller builds the adapter with a Context, calls
 * openToRead or openToWrite to create the inner SQLiteHelper and store a database handle in a
 * field, runs data methods against that handle, and finally calls close. The helper's onCreate
 * builds its tables the first time the file is opened. Read methods walk a cursor and copy each
 * row by column position into a model object, adding it to a list field that is cleared at the
 * start of each call and then returned. Errors while copying rows are logged, and the rows copied
 * so far are returned.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

/**
 * Its mutable state is the latest helper and database handle plus the result lists, and none of it
 * is synchronized. Two threads calling read methods on one instance can therefore interleave clear
 * and add on the same list.
 */
public class SQLiteAdapter {
	/**
	 * This is the database file name and schema version that both open methods pass to
	 * SQLiteHelper. The helper runs onCreate only when this file does not exist yet. A higher
	 * version number would route an existing file to onUpgrade instead.
	 */
	public static final String MYDATABASE_NAME = "Unique";
	public static final String MYDATABASE_TABLE = "MY_TABLE";
	public static final int MYDATABASE_VERSION = 1;
	public static final String KEY_CONTENT = "Content";

	/**
	 * These lists are reused result buffers. A read method clears its list, refills it, and
	 * returns the very same instance. A list a caller received earlier therefore changes the next
	 * time that method, or another method sharing the list, runs.
	 */
	private ArrayList<Spardha_pariksha> spardha_pariksha_list = new ArrayList<Spardha_pariksha>();
	private ArrayList<Godown> Godown_list = new ArrayList<Godown>();
	private ArrayList<Report> Report_list = new ArrayList<Report>();
	private ArrayList<Battery> Battery_list = new ArrayList<Battery>();
	private ArrayList<Payment_Amoumt> Payment_Amoumt_list = new ArrayList<Payment_Amoumt>();
	private ArrayList<Location> Location_list = new ArrayList<Location>();
	private ArrayList<Farmer> Farmer_list = new ArrayList<Farmer>();
	private ArrayList<Customer> Customer_list = new ArrayList<Customer>();
	private ArrayList<bank> bank_list = new ArrayList<bank>();
	private ArrayList<Flag> flag_list = new ArrayList<Flag>();
	private ArrayList<Account> account_list = new ArrayList<Account>();
	private ArrayList<Orderreport> orderreport_list = new ArrayList<Orderreport>();
	private ArrayList<CompanyBank> companybank_list = new ArrayList<CompanyBank>();
	private ArrayList<Delar_Bank> delerbank_list = new ArrayList<Delar_Bank>();
	private ArrayList<District> district_list = new ArrayList<District>();
	private ArrayList<Dealer> dealer_list = new ArrayList<Dealer>();
	private ArrayList<Crop> crop_list = new ArrayList<Crop>();
	private ArrayList<Taluka> taluka_list = new ArrayList<Taluka>();
	private ArrayList<Place> place_list = new ArrayList<Place>();
	private ArrayList<Cash> cash_list = new ArrayList<Cash>();
	private ArrayList<Profile> profile_list = new ArrayList<Profile>();
	private ArrayList<Company> company_list = new ArrayList<Company>();
	private ArrayList<Payment> payment_list = new ArrayList<Payment>();
	private ArrayList<Product_Details> Product_Details_list = new ArrayList<Product_Details>();
	private ArrayList<Pricelist> Pricelist_list = new ArrayList<Pricelist>();
	private ArrayList<Product> product_list = new ArrayList<Product>();
	private ArrayList<ProductImformation> product_list1 = new ArrayList<ProductImformation>();
	private ArrayList<Order> order_list = new ArrayList<Order>();
	private ArrayList<Allorder> allorder_list = new ArrayList<Allorder>();
	private ArrayList<Dealerorder> Dealerorder_list = new ArrayList<Dealerorder>();
	private ArrayList<OrderDetails> OrderDetails_list = new ArrayList<OrderDetails>();
	private ArrayList<FarmerReport> Farmer_Report_list = new ArrayList<FarmerReport>();
	private ArrayList<Dealer_Report> Dealer_Report_list = new ArrayList<Dealer_Report>();
	private ArrayList<Report> ReportList = new ArrayList<Report>();
	private ArrayList<User> Userlist = new ArrayList<User>();
	private ArrayList<FAQ_Table> Faqlist = new ArrayList<FAQ_Table>();
	private ArrayList<Brands_and_Channel> Brands_and_Channel_chat_list = new ArrayList<Brands_and_Channel>();
	private ArrayList<NotificationTable> Notification_list = new ArrayList<NotificationTable>();
	private ArrayList<OfferTable> Offer_list = new ArrayList<OfferTable>();
	private ArrayList<Cart> Cartlist = new ArrayList<Cart>();
	/**
	 * Both fields stay null until openToRead or openToWrite runs. Every data method dereferences
	 * sqLiteDatabase directly, so calling one before opening fails with a NullPointerException.
	 */
	private SQLiteHelper sqLiteHelper;
	private SQLiteDatabase sqLiteDatabase;

	/**
	 * The Context is used only when an open method constructs a new SQLiteHelper.
	 */
	private Context context;

	/**
	 * The constructor only stores the Context and touches no database. Nothing is opened until one
	 * of the open methods is called.
	 */
	public SQLiteAdapter(Context c) {
		context = c;
	}

	/**
	 * Builds a fresh helper on every call and asks it for a readable handle. SQLiteOpenHelper
	 * creates the file on first use, so onCreate can run here too. It returns this so calls can
	 * chain, as in new SQLiteAdapter(ctx).openToRead().retrieveAllCrop().
	 */
	public SQLiteAdapter openToRead() throws SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
				MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Works like openToRead but requests a writable handle. Inserts, updates and deletes should
	 * run on a handle from here, because getReadableDatabase may return a read-only handle when
	 * the file cannot be opened for writing.
	 */
	public SQLiteAdapter openToWrite() throws SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null,
				MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Delegates to SQLiteHelper.close, which closes the shared sqLiteDatabase handle and then the
	 * helper. The adapter must have been opened first, because sqLiteHelper is null until then.
	 */
	public void close() {
		sqLiteHelper.close();
	}

	/**
	 * Appends one row to the single-column Battery table. SQLiteDatabase.insert returns the new
	 * rowid, or -1 if the insert failed.
	 */
	public long insertBattery(String battery) {

		ContentValues values = new ContentValues();
		values.put("Battery", battery);
		return sqLiteDatabase.insert("Battery", null, values);
	}

	/**
	 * The table name is spelled Paymemt_Amount here, in onCreate, in retrieveAllPayment_Amoumt and
	 * in delete_Payment_Amount. Renaming it means changing all four places together.
	 */
	public long insertPaymentAmount(String amount) {

		ContentValues values = new ContentValues();
		values.put("Amount", amount);

		return sqLiteDatabase.insert("Paymemt_Amount", null, values);
	}

	/**
	 * The id column is left out so that AUTOINCREMENT assigns it. That id is the value
	 * delete_Single_Location later takes to remove this one row.
	 */
	public long insertLocation(String Employee_Id, String Latitude,
			String Longitude, String Battery, String Date, String Time) {

		ContentValues values = new ContentValues();
		values.put("Employee_Id", Employee_Id);
		values.put("Latitude", Latitude);
		values.put("Longitude", Longitude);
		values.put("Battery", Battery);
		values.put("Date", Date);
		values.put("Time", Time);
		return sqLiteDatabase.insert("Location", null, values);
	}

	/**
	 * p_id goes through the int overload of ContentValues.put, but Cart declares p_id as text, so
	 * text affinity stores 7 as the string "7". The Cart lookups bind String.valueOf(p_id), which
	 * is "7", so they still match.
	 */
	public long insertCart(int p_id, String pname, String pqty, String pprize,
			String ptotal) {

		ContentValues values = new ContentValues();
		values.put("p_id", p_id);
		values.put("pname", pname);
		values.put("pqty", pqty);
		values.put("pprize", pprize);
		values.put("ptotal", ptotal);
		return sqLiteDatabase.insert("Cart", null, values);
	}

	/**
	 * Columns are matched by key name, so this parameter order, cust_id before et_id, need not
	 * follow the table. In the User table from onCreate, cust_id sits at position 1 and et_id at
	 * position 2.
	 */
	public long insertUser(int id, String cust_id, String et_id,
			String cust_name, String cust_contact, String cust_landline,
			String cust_addr, String cust_landmark, String cust_email,
			String cust_reg_date, String type, String designation,
			String password, String directBill,String probationPeriod) {

		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("et_id", et_id);
		values.put("cust_id", cust_id);
		values.put("cust_name", cust_name);
		values.put("cust_contact", cust_contact);
		values.put("cust_landline", cust_landline);
		values.put("cust_addr", cust_addr);
		values.put("cust_landmark", cust_landmark);
		values.put("cust_email", cust_email);
		values.put("cust_reg_date", cust_reg_date);
		values.put("type", type);
		values.put("Designation", designation);
		values.put("Password", password);
		values.put("Direct_Bill", directBill);
		values.put("Probation_Period", probationPeriod);

		return sqLiteDatabase.insert("User", null, values);
	}

	// Dealer_Report
	public long insertDealerReport(String Name, String Contactno,
			String Totalorder, String Totalsupply, String Totalcollection,
			String District, String Taluka, String Place, String Nf,
			String Date) {

		// Writes to the Dealerreport table, which retrieveAllDealer_Report reads back. The
		// similarly named insertDealer_Report writes to the separate DeaReport table instead. The
		// Id column is assigned by AUTOINCREMENT.
		ContentValues values = new ContentValues();
		values.put("Name", Name);
		values.put("Contactno", Contactno);
		values.put("Totalorder", Totalorder);
		values.put("Totalsupply", Totalsupply);
		values.put("Totalcollection", Totalcollection);
		values.put("District", District);
		values.put("Taluka", Taluka);
		values.put("Place", Place);
		values.put("Nf", Nf);
		values.put("Date", Date);
		return sqLiteDatabase.insert("Dealerreport", null, values);
	}

	// Farmer_Report
	public long insertFarmerReport(String Name, String Contactno,
			String Remark, String District, String District_id, String Taluka,
			String Taluka_id, String Place, String Place_id, String Crop,
			String Crop_id, String Ace, String Nf, String Date,
			String Product_Used, String Quantity_Used, String Stage,
			String Scheme, String target, String achievement) {

		// Fills every Farmerreport column except Id, which AUTOINCREMENT assigns. That Id is the
		// key taken by UpdateFarmerReport, retrieveAll_Single_FarmerReport and
		// delete_One_Farmer_Report. The lowercase target and achievement parameters go into the
		// capitalised Target and Achievement columns.
		ContentValues values = new ContentValues();
		values.put("Name", Name);
		values.put("Contactno", Contactno);
		values.put("Remark", Remark);
		values.put("District", District);
		values.put("District_id", District_id);
		values.put("Taluka", Taluka);
		values.put("Taluka_id", Taluka_id);
		values.put("Place", Place);
		values.put("Place_id", Place_id);
		values.put("Crop", Crop);
		values.put("Crop_id", Crop_id);
		values.put("Ace", Ace);
		values.put("Nf", Nf);
		values.put("Date", Date);
		values.put("Product_Used", Product_Used);
		values.put("Quantity_Used", Quantity_Used);
		values.put("Stage", Stage);
		values.put("Scheme", Scheme);
		values.put("Target", target);
		values.put("Achievement", achievement);
		return sqLiteDatabase.insert("Farmerreport", null, values);
	}

	// Dealer_Report
	public long insertDealer_Report(String rdate, String cust_name,
			String cust_contact, String collection, String dist, String tal,
			String place, String order, String supply, String nf, String date) {

		// Writes to DeaReport, the table used by retrieveAllDealerReport,
		// retrieveAll_Single_DealerReport, delete_Dealer_Report and delete_One_Dealer_Report.
		ContentValues values = new ContentValues();
		values.put("rdate", rdate);
		values.put("cust_name", cust_name);
		values.put("cust_contact", cust_contact);
		values.put("collection", collection);
		values.put("dist", dist);
		values.put("tal", tal);
		values.put("place", place);
		// The key carries its own double quotes because SQLiteDatabase.insert copies each key into
		// the INSERT statement as a column name. An unquoted order would be parsed as the ORDER
		// keyword.
		values.put("\"order\"", order);
		values.put("supply", supply);
		values.put("nf", nf);
		values.put("date", date);
		return sqLiteDatabase.insert("DeaReport", null, values);
	}

	/**
	 * Rewrites every data column of the Farmerreport row whose Id matches. An id with no row
	 * changes nothing and raises no error. Id has integer affinity, so a bound string such as "5"
	 * is converted to 5 before the comparison and still finds row 5.
	 */
	public void UpdateFarmerReport(String id, String Name, String Contactno,
			String Remark, String District, String District_id, String Taluka,
			String Taluka_id, String Place, String Place_id, String Crop,
			String Crop_id, String Ace, String Nf, String Date,
			String Product_Used, String Quantity_Used, String Stage,
			String Scheme, String target, String achievement) {
		// The bind array lists values in placeholder order, with id last for the WHERE clause.
		// Adding a column means putting its placeholder and its value at the same position in both
		// lists.
		sqLiteDatabase.execSQL("update Farmerreport set Name=?,Contactno=?,Remark=?"
				+ ",District=?,District_id=?,Taluka=?,Taluka_id=?"
				+ ",Place=?,Place_id=?,Crop=?,Crop_id=?,Ace=?,Nf=?"
				+ ",Date=?,Product_Used=?,Quantity_Used=?,Stage=?"
				+ ",Scheme=?,Target=?,Achievement=? where  Id=?",
				new Object[] { Name, Contactno, Remark, District, District_id,
						Taluka, Taluka_id, Place, Place_id, Crop, Crop_id, Ace,
						Nf, Date, Product_Used, Quantity_Used, Stage, Scheme,
						target, achievement, id });
	}

	/**
	 * order_id and item_id are INTEGER columns, so string arguments such as "3" are converted
	 * before comparison. If one order holds the same item on two rows, both rows get the new
	 * quantity.
	 */
	public void UpdateOrderdetails(String quantity, String order_id,String item_id) {
		sqLiteDatabase.execSQL("update OrderDetails set quantity=? where order_id=? and item_id=?",
				new Object[] { quantity, order_id, item_id });
	}

	/**
	 * Removes only this item's lines within this order, and returns nothing about how many rows
	 * matched. Delete_One_Product, by contrast, drops the item from every order.
	 */
	public void Delete_Product(String order_id,String item_id) {
		sqLiteDatabase.execSQL("delete from OrderDetails   where order_id=? and item_id=?",
				new Object[] { order_id, item_id });
	}

	/**
	 * Returns the number of OrderDetails rows removed. An item that appears in three orders gives
	 * 3, and an unknown item gives 0.
	 */
	public int Delete_One_Product(String item_id) {
		return sqLiteDatabase.delete("OrderDetails", "item_id=?",
				new String[] { String.valueOf(item_id) });
	}

	/**
	 * Values are written by column name. The Company table keeps its columns in the order declared
	 * in onCreate, starting id, about, name, url, and any reader that goes by position depends on
	 * that declared layout.
	 */
	public long insertCompany(int id, String about, String name, String url,
			String address, String phoneno, String email, String fax,
			String tagline, String bankname, String factoryaddress,
			String facebook, String linkedin, String twitter,
			String godownaddress, String headoffice, String vission,
			String mission, String purpose, String value, String website,
			String youtube) {

		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("about", about);
		values.put("name", name);
		values.put("url", url);
		values.put("address", address);
		values.put("phoneno", phoneno);
		values.put("email", email);
		values.put("fax", fax);
		values.put("tagline", tagline);
		values.put("bankname", bankname);
		values.put("factoryaddress", factoryaddress);
		values.put("facebook", facebook);
		values.put("linkedin", linkedin);
		values.put("twitter", twitter);
		values.put("godownaddress", godownaddress);
		values.put("headoffice", headoffice);
		values.put("vission", vission);
		values.put("mission", mission);
		values.put("purpose", purpose);
		values.put("value", value);
		values.put("website", website);
		values.put("youtube", youtube);
		return sqLiteDatabase.insert("Company", null, values);
	}

	/**
	 * payid is a caller-supplied text value, separate from the table's AUTOINCREMENT id column.
	 * retrieveAllPayment returns both, with id first.
	 */
	public long insertPayment(String payid, String customerid,
			String companyname, String customername, String empid,
			String amount, String paydate, String remark, String payby,
			String bankname, String branchname, String accountno, String status) {

		ContentValues values = new ContentValues();
		values.put("payid", payid);
		values.put("customerid", customerid);
		values.put("companyname", companyname);
		values.put("customername", customername);
		values.put("empid", empid);
		values.put("amount", amount);
		values.put("paydate", paydate);
		values.put("remark", remark);
		values.put("payby", payby);
		values.put("bankname", bankname);
		values.put("branchname", branchname);
		values.put("accountno", accountno);
		values.put("status", status);
		return sqLiteDatabase.insert("payment", null, values);
	}

	/**
	 * sp_id is the INTEGER PRIMARY KEY, so it becomes the rowid. Inserting an sp_id that already
	 * exists breaks the constraint, and insert returns -1 rather than throwing, leaving the old
	 * row unchanged. Clearing the table with delete_Spardha_pariksha first avoids that conflict on
	 * a full reload.
	 */
	public long insertSpardha_pariksha(int sp_id, String sp_heading,
			String sp_discription, String sp_date) {

		ContentValues values = new ContentValues();
		values.put("sp_id", sp_id);
		values.put("sp_heading", sp_heading);
		values.put("sp_discription", sp_discription);
		values.put("sp_date", sp_date);
		return sqLiteDatabase.insert("Spardha_pariksha", null, values);
	}

	/**
	 * Rows come back highest sp_id first because of ORDER BY sp_id DESC; for example, ids 1, 2 and
	 * 3 come back as 3, 2, 1. The list is cleared first, so a second call does not append
	 * duplicates.
	 */
	public ArrayList<Spardha_pariksha> retrieveAllSpardha_pariksha() {
		spardha_pariksha_list.clear();
		// The query runs outside the try block. An error such as a missing table therefore reaches
		// the caller instead of being logged.
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from Spardha_pariksha ORDER BY sp_id DESC;",
						null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Spardha_pariksha spardha_pariksha = new Spardha_pariksha();
					spardha_pariksha
							.setSp_id(Integer.parseInt(cursor.getString(0)));
					spardha_pariksha.setSp_heading(cursor.getString(1));
					spardha_pariksha.setSp_discription(cursor.getString(2));
					spardha_pariksha.setSp_date(cursor.getString(3));

					spardha_pariksha_list.add(spardha_pariksha);
				} while (cursor.moveToNext());
			}
			// This is the normal-path close. The return right after it still passes through the
			// finally block below.
			cursor.close();
			return spardha_pariksha_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			// The finally block is what releases the cursor when an exception skips the close
			// inside the try.
			cursor.close();
		}
		return spardha_pariksha_list;
	}

	// get Total
	public int Get_Total_Spardha_pariksha() {
		// Counts rows by running select * and asking the cursor for its size. An empty table gives
		// 0.
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Spardha_pariksha;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Counts the Location rows that currently exist. AUTOINCREMENT never reuses a deleted id, so
	 * the count can fall below the largest id: after ids 1, 2 and 3, deleting id 2 leaves a count
	 * of 2, and the next insert gets id 4.
	 */
	public int Get_Total_Location() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Location;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * A null where clause makes delete remove every row in the table.
	 */
	public int delete_Spardha_pariksha() {
		return sqLiteDatabase.delete("Spardha_pariksha", null, null);
	}

	// Godown
	public long insertGodown(String Godown_id, String Godown_name) {

		// Godown has no key column, so repeated calls with the same godown_id add duplicate rows.
		// A full reload needs delete_Godown first to avoid doubles.
		ContentValues values = new ContentValues();
		values.put("godown_id", Godown_id);
		values.put("godown_name", Godown_name);

		return sqLiteDatabase.insert("Godown", null, values);
	}

	/**
	 * Farmer rows have no id column, so nothing identifies a single farmer except its field
	 * values. Duplicate calls store duplicate rows.
	 */
	public long insertFarmer(String Farmer_name, String Farmer_Mobileno,
			String Farmer_Location) {

		ContentValues values = new ContentValues();
		values.put("Farmer_name", Farmer_name);
		values.put("Farmer_Mobileno", Farmer_Mobileno);
		values.put("Farmer_Location", Farmer_Location);

		return sqLiteDatabase.insert("Farmer", null, values);
	}

	/**
	 * Copies the three text columns in table order: name at position 0, mobile number at 1 and
	 * location at 2. The query has no ORDER BY, so rows come back in SQLite's scan order.
	 */
	public ArrayList<Farmer> retrieveAllFarmer() {
		Farmer_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Farmer ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Farmer farmer = new Farmer();

					farmer.setFarmer_name(cursor.getString(0));
					farmer.setFarmer_Mobileno(cursor.getString(1));
					farmer.setFarmer_Location(cursor.getString(2));
					Farmer_list.add(farmer);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Farmer_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Farmer_list;
	}

	/**
	 * Reads Dealerreport, the table written by insertDealerReport. Column 0 is the AUTOINCREMENT
	 * Id read with getInt. The other ten columns are text, in the same order insertDealerReport
	 * writes them.
	 */
	public ArrayList<Dealer_Report> retrieveAllDealer_Report() {
		Dealer_Report_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Dealerreport ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Dealer_Report dealer_Report = new Dealer_Report();
					dealer_Report.setId(cursor.getInt(0));
					dealer_Report.setName(cursor.getString(1));
					dealer_Report.setContactno(cursor.getString(2));
					dealer_Report.setTotalorder(cursor.getString(3));
					dealer_Report.setTotalsupply(cursor.getString(4));
					dealer_Report.setTotalcollection(cursor.getString(5));
					dealer_Report.setDistrict(cursor.getString(6));
					dealer_Report.setTaluka(cursor.getString(7));
					dealer_Report.setPlace(cursor.getString(8));
					dealer_Report.setNf(cursor.getString(9));
					dealer_Report.setDate(cursor.getString(10));
					Dealer_Report_list.add(dealer_Report);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Dealer_Report_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Dealer_Report_list;
	}

	/**
	 * Copies all 21 Farmerreport columns by position, from Id at 0 to Achievement at 20. It shares
	 * Farmer_Report_list with retrieveAll_Single_FarmerReport, so a list returned by one is
	 * emptied and refilled by the next call to either.
	 */
	public ArrayList<FarmerReport> retrieveAllFarmerReport() {
		Farmer_Report_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Farmerreport ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					FarmerReport farmerReport = new FarmerReport();
					farmerReport.setId(cursor.getInt(0));
					farmerReport.setName(cursor.getString(1));
					farmerReport.setContactno(cursor.getString(2));
					farmerReport.setRemark(cursor.getString(3));
					farmerReport.setDistrict(cursor.getString(4));
					farmerReport.setDistrict_id(cursor.getString(5));
					farmerReport.setTaluka(cursor.getString(6));
					farmerReport.setTaluka_id(cursor.getString(7));
					farmerReport.setPlace(cursor.getString(8));
					farmerReport.setPlace_id(cursor.getString(9));
					farmerReport.setCrop(cursor.getString(10));
					farmerReport.setCrop_id(cursor.getString(11));
					farmerReport.setAce(cursor.getString(12));
					farmerReport.setNf(cursor.getString(13));
					farmerReport.setDate(cursor.getString(14));
					farmerReport.setProduct_Used(cursor.getString(15));
					farmerReport.setQuantity_Used(cursor.getString(16));
					farmerReport.setStage(cursor.getString(17));
					farmerReport.setScheme(cursor.getString(18));
					farmerReport.setTarget(cursor.getString(19));
					farmerReport.setAchievement(cursor.getString(20));

					Farmer_Report_list.add(farmerReport);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Farmer_Report_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Farmer_Report_list;
	}

	/**
	 * Reads DeaReport, the table written by insertDealer_Report. The place column at position 7
	 * goes to setEmpPlace, and the quoted order column at position 8 goes to setOrder.
	 */
	public ArrayList<Report> retrieveAllDealerReport() {
		Report_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from DeaReport ;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Report report = new Report();
					report.setId(cursor.getInt(0));
					report.setRdate(cursor.getString(1));
					report.setCust_name(cursor.getString(2));
					report.setCust_contact(cursor.getString(3));
					report.setCollection(cursor.getString(4));
					report.setDist(cursor.getString(5));
					report.setTal(cursor.getString(6));
					report.setEmpPlace(cursor.getString(7));
					report.setOrder(cursor.getString(8));
					report.setSupply(cursor.getString(9));
					report.setNf(cursor.getString(10));
					report.setDate(cursor.getString(11));

					Report_list.add(report);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Report_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Report_list;
	}

	/**
	 * Id is the primary key, so this returns one row or an empty list. The argument is bound as
	 * text, for example "12", and the integer affinity of Id lets it match row 12.
	 */
	public ArrayList<FarmerReport> retrieveAll_Single_FarmerReport(String id) {
		Farmer_Report_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Farmerreport where Id=?;",
				new String[] { String.valueOf(id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					FarmerReport farmerReport = new FarmerReport();
					farmerReport.setId(cursor.getInt(0));
					farmerReport.setName(cursor.getString(1));
					farmerReport.setContactno(cursor.getString(2));
					farmerReport.setRemark(cursor.getString(3));
					farmerReport.setDistrict(cursor.getString(4));
					farmerReport.setDistrict_id(cursor.getString(5));
					farmerReport.setTaluka(cursor.getString(6));
					farmerReport.setTaluka_id(cursor.getString(7));
					farmerReport.setPlace(cursor.getString(8));
					farmerReport.setPlace_id(cursor.getString(9));
					farmerReport.setCrop(cursor.getString(10));
					farmerReport.setCrop_id(cursor.getString(11));
					farmerReport.setAce(cursor.getString(12));
					farmerReport.setNf(cursor.getString(13));
					farmerReport.setDate(cursor.getString(14));
					farmerReport.setProduct_Used(cursor.getString(15));
					farmerReport.setQuantity_Used(cursor.getString(16));
					farmerReport.setStage(cursor.getString(17));
					farmerReport.setScheme(cursor.getString(18));
					farmerReport.setTarget(cursor.getString(19));
					farmerReport.setAchievement(cursor.getString(20));

					Farmer_Report_list.add(farmerReport);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Farmer_Report_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Farmer_Report_list;
	}

	/**
	 * Performs the same single-Id lookup on DeaReport. It reuses Report_list, so a list that
	 * retrieveAllDealerReport returned earlier now holds only this row, or nothing if the Id is
	 * unknown.
	 */
	public ArrayList<Report> retrieveAll_Single_DealerReport(String id) {
		Report_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from DeaReport where Id=?;",
				new String[] { String.valueOf(id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Report report = new Report();
					report.setId(cursor.getInt(0));
					report.setRdate(cursor.getString(1));
					report.setCust_name(cursor.getString(2));
					report.setCust_contact(cursor.getString(3));
					report.setCollection(cursor.getString(4));
					report.setDist(cursor.getString(5));
					report.setTal(cursor.getString(6));
					report.setEmpPlace(cursor.getString(7));
					report.setOrder(cursor.getString(8));
					report.setSupply(cursor.getString(9));
					report.setNf(cursor.getString(10));
					report.setDate(cursor.getString(11));

					Report_list.add(report);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Report_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Report_list;
	}

	// get Godown
	public ArrayList<Godown> retrieveAllGodown() {
		// Godown rows map column 0 to the godown id and column 1 to the name. Without ORDER BY,
		// they come back in scan order.
		Godown_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Godown ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Godown godown = new Godown();

					godown.setgodown_id(cursor.getString(0));
					godown.setgodown_name(cursor.getString(1));
					Godown_list.add(godown);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Godown_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Godown_list;
	}

	// get Total
	public int Get_Total_Godown() {
		// Runs a full select only to read the cursor's row count. The returned number includes any
		// duplicate rows left by repeated insertGodown calls.
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Godown;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Farmer() {
		return sqLiteDatabase.delete("Farmer", null, null);
	}

	/**
	 * Clears DeaReport, not Dealerreport. Rows added through insertDealerReport are left
	 * untouched.
	 */
	public int delete_Dealer_Report() {
		return sqLiteDatabase.delete("DeaReport", null, null);
	}

	/**
	 * Removes every Farmerreport row. AUTOINCREMENT keeps its counter, so the next
	 * insertFarmerReport gets an Id above any used before, not 1.
	 */
	public int delete_Farmer_Report() {
		return sqLiteDatabase.delete("Farmerreport", null, null);
	}

	public int delete_Godown() {
		return sqLiteDatabase.delete("Godown", null, null);
	}

	// Customer
	// insert in Customer
	public long insertCustomer(String Customer_id, String Customer_name) {

		// Customer, bank, companybank and delearbank are two-column id and name tables with no
		// key. Each call adds a row, even for an id that is already present.
		ContentValues values = new ContentValues();
		values.put("customer_id", Customer_id);
		values.put("customer_name", Customer_name);
		return sqLiteDatabase.insert("Customer", null, values);
	}

	// get Customer
	public ArrayList<Customer> retrieveAllCustomer() {
		Customer_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Customer ;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Customer customer = new Customer();
					customer.setcustomer_id(cursor.getString(0));
					customer.setcustomer_name(cursor.getString(1));
					Customer_list.add(customer);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Customer_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Customer_list;
	}

	// get Total
	public int Get_Total_Customer() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Customer;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Customer() {
		return sqLiteDatabase.delete("Customer", null, null);
	}

	// bank
	// insert in bank
	public long insertbank(String bank_id, String bank_name) {

		ContentValues values = new ContentValues();
		values.put("bank_id", bank_id);
		values.put("bank_name", bank_name);
		return sqLiteDatabase.insert("bank", null, values);
	}

	// get bank
	public ArrayList<bank> retrieveAllBank() {
		// Builds one bank object per row, taking the id from column 0 and the name from column 1.
		// The list is reused, as with the other readers.
		bank_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from bank ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					// The local variable has the same name as the class bank. After this
					// declaration, bank in this loop body refers to the object, so the setter
					// calls below go to the variable.
					bank bank = new bank();
					bank.setbank_id(cursor.getString(0));
					bank.setbank_name(cursor.getString(1));
					bank_list.add(bank);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return bank_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return bank_list;
	}

	// get Total
	public int Get_Total_Bank() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from bank;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Bank() {
		return sqLiteDatabase.delete("bank", null, null);
	}

	// flag
	// insert in flag
	public long insertflag(String cust_id, String flag_name, String flag_total) {

		// Writes to the flag1 table. A customer can hold several flag rows, one per call, and
		// retrieveFlag returns all of them for a given cust_id.
		ContentValues values = new ContentValues();
		values.put("cust_id", cust_id);
		values.put("flag_name", flag_name);
		values.put("flag_total", flag_total);
		return sqLiteDatabase.insert("flag1", null, values);
	}

	// get flag
	public ArrayList<Flag> retrieveAllFlag() {
		flag_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from flag1 ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Flag flag = new Flag();
					flag.setcust_id(cursor.getString(0));
					flag.setflag_name(cursor.getString(1));
					flag.setflag_total(cursor.getString(2));
					flag_list.add(flag);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return flag_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return flag_list;
	}

	/**
	 * Returns every flag1 row for one cust_id and shares flag_list with retrieveAllFlag. An
	 * unmatched id gives an empty list. The returned value is never null, because it is always the
	 * flag_list field.
	 */
	public ArrayList<Flag> retrieveFlag(String cust_id) {
		flag_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from flag1 where cust_id=?;",
				new String[] { String.valueOf(cust_id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Flag flag = new Flag();
					flag.setcust_id(cursor.getString(0));
					flag.setflag_name(cursor.getString(1));
					flag.setflag_total(cursor.getString(2));
					flag_list.add(flag);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return flag_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return flag_list;
	}

	// get Total
	public int Get_Total_Flag() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from flag1;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Flag() {
		return sqLiteDatabase.delete("flag1", null, null);
	}

	// account
	// insert in account
	public long insertAccount(String cust_id, String flag_total,
			String cust_name, String trans_amount, String totalbilling,
			String paid, String closingamount, String openingamount) {

		// All amounts, such as trans_amount and closingamount, are kept as text exactly as passed.
		// No arithmetic or balance check happens here.
		ContentValues values = new ContentValues();
		values.put("cust_id", cust_id);
		values.put("flag_total", flag_total);
		values.put("cust_name", cust_name);
		values.put("trans_amount", trans_amount);
		values.put("totalbilling", totalbilling);
		values.put("paid", paid);
		values.put("closingamount", closingamount);
		values.put("openingamount", openingamount);
		return sqLiteDatabase.insert("account", null, values);
	}

	// get account
	public ArrayList<Account> retrieveAllAccount() {
		account_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from account ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Account account = new Account();
					account.setcust_id(cursor.getString(0));
					account.setflag_total(cursor.getString(1));
					account.setcust_name(cursor.getString(2));
					account.settrans_amount(cursor.getString(3));
					account.settotalbilling(cursor.getString(4));
					account.setpaid(cursor.getString(5));
					account.setclosingamount(cursor.getString(6));
					account.setopeningamount(cursor.getString(7));
					account_list.add(account);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return account_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return account_list;
	}

	/**
	 * Positions 0 to 7 follow the account table's declared column order, which is also
	 * insertAccount's parameter order. For example, position 6 is closingamount and position 7 is
	 * openingamount.
	 */
	public ArrayList<Account> retrieveAccount(String cust_id) {
		account_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from account where cust_id=?;",
				new String[] { String.valueOf(cust_id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Account account = new Account();
					account.setcust_id(cursor.getString(0));
					account.setflag_total(cursor.getString(1));
					account.setcust_name(cursor.getString(2));
					account.settrans_amount(cursor.getString(3));
					account.settotalbilling(cursor.getString(4));
					account.setpaid(cursor.getString(5));
					account.setclosingamount(cursor.getString(6));
					account.setopeningamount(cursor.getString(7));
					account_list.add(account);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return account_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return account_list;
	}

	// get Total
	public int Get_Total_Account() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from account;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Account() {
		return sqLiteDatabase.delete("account", null, null);
	}

	// orderreport
	// insert in orderreport
	public long insertOrderreport(String ord_id, String cust_name,
			String cust_id, String ord_date, String ord_status, String total) {

		// orderreport rows hold the caller's ord_id as plain text and have no key. The same ord_id
		// can therefore be stored more than once.
		ContentValues values = new ContentValues();
		values.put("ord_id", ord_id);
		values.put("cust_name", cust_name);
		values.put("cust_id", cust_id);
		values.put("ord_date", ord_date);
		values.put("ord_status", ord_status);
		values.put("total", total);
		return sqLiteDatabase.insert("orderreport", null, values);
	}

	// get Battery
	public ArrayList<Battery> retrieveAllBattery() {
		// Battery has a single column, so each object receives only the text at position 0.
		Battery_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Battery ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Battery battery = new Battery();
					battery.setbattery(cursor.getString(0));
					Battery_list.add(battery);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Battery_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Battery_list;
	}

	// get payment amounts
	public ArrayList<Payment_Amoumt> retrieveAllPayment_Amoumt() {
		// Reads the one Amount column of Paymemt_Amount into a Payment_Amoumt per row. Values stay
		// as text.
		Payment_Amoumt_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Paymemt_Amount ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Payment_Amoumt payment_Amoumt = new Payment_Amoumt();
					payment_Amoumt.setAmount(cursor.getString(0));
					Payment_Amoumt_list.add(payment_Amoumt);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Payment_Amoumt_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Payment_Amoumt_list;
	}

	/**
	 * Copies the seven Location columns in table order, from id at 0 to Time at 6.
	 */
	public ArrayList<Location> retrieveAllLocation() {
		Location_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Location ;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Location location = new Location();
					// Column 0 is the AUTOINCREMENT id read as text and parsed, so "4" becomes 4.
					// delete_Single_Location takes that id back as a string.
					location.setid(Integer.parseInt(cursor.getString(0)));
					location.setEmployee_Id(cursor.getString(1));
					location.setLatitude(cursor.getString(2));
					location.setLongitude(cursor.getString(3));
					location.setBattery(cursor.getString(4));
					location.setDate(cursor.getString(5));
					location.setTime(cursor.getString(6));

					Location_list.add(location);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Location_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Location_list;
	}

	// get orderreport
	public ArrayList<Orderreport> retrieveAllOrderreport() {
		orderreport_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from orderreport ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Orderreport orderreport = new Orderreport();
					orderreport.setord_id(cursor.getString(0));
					orderreport.setcust_name(cursor.getString(1));
					orderreport.setcust_id(cursor.getString(2));
					orderreport.setord_date(cursor.getString(3));
					orderreport.setord_status(cursor.getString(4));
					orderreport.settotal(cursor.getString(5));
					orderreport_list.add(orderreport);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return orderreport_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return orderreport_list;
	}

	/**
	 * Filters orderreport by the text cust_id column. Both sides are text, so the match is exact
	 * string equality: "07" does not match a stored "7".
	 */
	public ArrayList<Orderreport> retrieveOrderreport(String cust_id) {
		orderreport_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from orderreport where cust_id=?;",
				new String[] { String.valueOf(cust_id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Orderreport orderreport = new Orderreport();
					orderreport.setord_id(cursor.getString(0));
					orderreport.setcust_name(cursor.getString(1));
					orderreport.setcust_id(cursor.getString(2));
					orderreport.setord_date(cursor.getString(3));
					orderreport.setord_status(cursor.getString(4));
					orderreport.settotal(cursor.getString(5));
					orderreport_list.add(orderreport);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return orderreport_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return orderreport_list;
	}

	// get Total
	public int Get_Total_Orderreport() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from orderreport;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Orderreport() {
		return sqLiteDatabase.delete("orderreport", null, null);
	}

	// companybank
	// insert in companybank
	public long insertCompanybank(String bank_id, String bank_name) {

		ContentValues values = new ContentValues();
		values.put("bank_id", bank_id);
		values.put("bank_name", bank_name);
		return sqLiteDatabase.insert("companybank", null, values);
	}

	// get companybank
	public ArrayList<CompanyBank> retrieveAllCompanyBank() {
		companybank_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from companybank ;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {

					CompanyBank companybank = new CompanyBank();
					companybank.setbank_id(cursor.getString(0));
					companybank.setbank_name(cursor.getString(1));
					companybank_list.add(companybank);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return companybank_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return companybank_list;
	}

	// get Total
	public int Get_Total_CompanyBank() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from companybank;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_CompanyBank() {
		return sqLiteDatabase.delete("companybank", null, null);
	}

	// Taluka
	// insert in Taluka
	public long insertTaluka(String Dist_id, String Taluka_id, String Taluka_name) {

		// Each Taluka row carries its parent Dist_id, which retrievePerticularTaluka filters on.
		// Place rows carry Taluka_id in the same way. The District, Taluka and Place chain is held
		// together only by matching text ids.
		ContentValues values = new ContentValues();
		values.put("Dist_id", Dist_id);
		values.put("Taluka_id", Taluka_id);
		values.put("Taluka_name", Taluka_name);
		return sqLiteDatabase.insert("Taluka", null, values);
	}

	// insert in Place
	public long insertPlace(String Taluka_id, String Place_id, String Place_name) {

		ContentValues values = new ContentValues();
		values.put("Taluka_id", Taluka_id);
		values.put("Place_id", Place_id);
		values.put("Place_name", Place_name);
		return sqLiteDatabase.insert("Place", null, values);
	}

	// District
	// insert in District
	public long insertDistrict(String Dist_id, String Dist_name) {

		ContentValues values = new ContentValues();
		values.put("Dist_id", Dist_id);
		values.put("Dist_name", Dist_name);
		return sqLiteDatabase.insert("District", null, values);
	}

	// Dealer
	// insert in Dealer
	public long insertDealer(String Dealer_id, String Dealer_name,
			String Contact) {

		// Dealer_id, Dealer_name and Contact land in columns 0, 1 and 2, the positions
		// retrieveAllDealer reads back.
		ContentValues values = new ContentValues();
		values.put("Dealer_id", Dealer_id);
		values.put("Dealer_name", Dealer_name);
		values.put("Contact", Contact);
		return sqLiteDatabase.insert("Dealer", null, values);
	}

	// Crop
	// insert in Crop
	public long insertCrop(String Crop_id, String Crop_name) {

		ContentValues values = new ContentValues();
		values.put("Crop_id", Crop_id);
		values.put("Crop_name", Crop_name);
		return sqLiteDatabase.insert("Crop", null, values);
	}

	// get Taluka
	public ArrayList<Taluka> retrieveAllTaluka() {
		// Shares taluka_list with retrievePerticularTaluka, so a list returned by either changes
		// when the other runs.
		taluka_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Taluka ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Taluka taluka = new Taluka();
					taluka.setDist_id(cursor.getString(0));
					taluka.setTaluka_id(cursor.getString(1));
					taluka.setTaluka_name(cursor.getString(2));
					taluka_list.add(taluka);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return taluka_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return taluka_list;
	}

	// get Place
	public ArrayList<Place> retrieveAllPlace() {
		place_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Place ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Place place = new Place();
					place.setTaluka_id(cursor.getString(0));
					place.setPlace_id(cursor.getString(1));
					place.setPlace_name(cursor.getString(2));
					place_list.add(place);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return place_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return place_list;
	}

	// get Perticular Taluka
	public ArrayList<Taluka> retrievePerticularTaluka(String id) {
		taluka_list.clear();
		// Matches Dist_id as text. For id "2", it returns every taluka stored with Dist_id "2", in
		// scan order. A district with no talukas gives an empty list.
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Taluka where Dist_id=?;",
				new String[] { String.valueOf(id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Taluka taluka = new Taluka();
					taluka.setDist_id(cursor.getString(0));
					taluka.setTaluka_id(cursor.getString(1));
					taluka.setTaluka_name(cursor.getString(2));
					taluka_list.add(taluka);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return taluka_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return taluka_list;
	}

	// get Perticular Place
	public ArrayList<Place> retrievePerticularPlace(String id) {
		place_list.clear();
		// Applies the same pattern one level down: it returns the places whose Taluka_id equals
		// the given text, and it reuses place_list with retrieveAllPlace.
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Place where Taluka_id=?;",
				new String[] { String.valueOf(id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Place place = new Place();
					place.setTaluka_id(cursor.getString(0));
					place.setPlace_id(cursor.getString(1));
					place.setPlace_name(cursor.getString(2));
					place_list.add(place);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return place_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return place_list;
	}

	// get District
	public ArrayList<District> retrieveAllDistrict() {
		district_list.clear();
		Cursor cursor = sqLiteDatabase
				.rawQuery("select * from District ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					District district = new District();
					district.setDist_id(cursor.getString(0));
					district.setDist_name(cursor.getString(1));
					district_list.add(district);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return district_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return district_list;
	}

	// get Dealer
	public ArrayList<Dealer> retrieveAllDealer() {
		dealer_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Dealer ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Dealer dealer = new Dealer();
					dealer.setDealer_id(cursor.getString(0));
					dealer.setDealer_name(cursor.getString(1));
					dealer.setContact(cursor.getString(2));
					dealer_list.add(dealer);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return dealer_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return dealer_list;
	}

	// get Crop
	public ArrayList<Crop> retrieveAllCrop() {
		crop_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Crop ;", null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Crop crop = new Crop();
					crop.setCrop_id(cursor.getString(0));
					crop.setCrop_name(cursor.getString(1));
					crop_list.add(crop);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return crop_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return crop_list;
	}

	// delearbank
	// insert in delearbank
	public long insertDelearbank(String bank_id, String bank_name) {

		ContentValues values = new ContentValues();
		values.put("bank_id", bank_id);
		values.put("bank_name", bank_name);
		return sqLiteDatabase.insert("delearbank", null, values);
	}

	// get delearbank
	public ArrayList<Delar_Bank> retrieveAllDelearBank() {
		delerbank_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from delearbank ;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Delar_Bank flag = new Delar_Bank();
					flag.setbank_id(cursor.getString(0));
					flag.setbank_name(cursor.getString(1));
					delerbank_list.add(flag);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return delerbank_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return delerbank_list;
	}

	// get Total
	public int Get_Total_DelearBank() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from delearbank;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_Delear() {
		// Counts the Dealer table, not delearbank. The delearbank count comes from
		// Get_Total_DelearBank.
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Dealer;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int Get_Total_District() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from District;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int Get_Total_Crop() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Crop;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int Get_Total_Taluka() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Taluka;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int Get_Total_Place() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Place;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int Get_Product_Total() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Product;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_DelearBank() {
		return sqLiteDatabase.delete("delearbank", null, null);
	}

	/**
	 * Empties the Place table, with the same effect as delete_Place.
	 */
	public int delete_DelearPlace() {
		return sqLiteDatabase.delete("Place", null, null);
	}

	public int delete_District() {
		return sqLiteDatabase.delete("District", null, null);
	}

	public int delete_Dealer() {
		return sqLiteDatabase.delete("Dealer", null, null);
	}

	public int delete_Crop() {
		return sqLiteDatabase.delete("Crop", null, null);
	}

	public int delete_Taluka() {
		return sqLiteDatabase.delete("Taluka", null, null);
	}

	public int delete_Place() {
		return sqLiteDatabase.delete("Place", null, null);
	}

	public int delete_Battery() {
		return sqLiteDatabase.delete("Battery", null, null);
	}

	public int delete_Payment_Amount() {
		return sqLiteDatabase.delete("Paymemt_Amount", null, null);
	}

	public int delete_Location() {
		return sqLiteDatabase.delete("Location", null, null);
	}

	/**
	 * Deletes by the AUTOINCREMENT id. It returns 1 when that row existed and 0 otherwise, since
	 * id is unique.
	 */
	public int delete_Single_Location(String id) {
		return sqLiteDatabase.delete("Location", "id=?",
				new String[] { String.valueOf(id) });
	}

	// product
	// insert in product
	public long insertproduct(int product_id, String product_name,
			String product_discription, String product_img, String name) {

		// product_id is the INTEGER PRIMARY KEY. Reinserting a known id makes insert return -1 and
		// keeps the old row. delete_Product clears the table before a full reload.
		ContentValues values = new ContentValues();
		values.put("product_id", product_id);
		values.put("product_name", product_name);
		values.put("product_discription", product_discription);
		values.put("product_img", product_img);
		values.put("name", name);
		return sqLiteDatabase.insert("Product", null, values);
	}

	// get product
	public ArrayList<Product> retrieveAllProduct() {
		// Sorts by the name column while ignoring case, so "apple" comes before "Banana". Plain
		// BINARY ordering would put "Banana" first, because uppercase letters sort before
		// lowercase ones.
		product_list.clear();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from Product ORDER BY name COLLATE NOCASE ASC;",
						null);

		try {
			if (cursor.moveToFirst()) {
				do {

					Product product = new Product();
					product.setproduct_id(Integer.parseInt(cursor.getString(0)));
					product.setproduct_name(cursor.getString(1));
					product.setproduct_discription(cursor.getString(2));
					product.setproduct_img(cursor.getString(3));
					product.setname(cursor.getString(4));
					product_list.add(product);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return product_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return product_list;
	}

	/**
	 * product_id is an integer key. Bound text such as "15" is converted by the column's integer
	 * affinity, so it finds product 15. The result holds zero rows or one.
	 */
	public ArrayList<Product> retrieveProduct(String product_id) {
		product_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Product where product_id=?;",
				new String[] { String.valueOf(product_id) });

		try {
			if (cursor.moveToFirst()) {
				do {

					Product product = new Product();
					product.setproduct_id(Integer.parseInt(cursor.getString(0)));
					product.setproduct_name(cursor.getString(1));
					product.setproduct_discription(cursor.getString(2));
					product.setproduct_img(cursor.getString(3));
					product.setname(cursor.getString(4));
					product_list.add(product);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return product_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return product_list;
	}

	// get Total
	public int Get_Total_Product() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Product;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Product() {
		return sqLiteDatabase.delete("Product", null, null);
	}

	// Product1
	// insert in product
	public long insertProductImformation(String product_id,
			String product_name, String product_contant, String product_uses,
			String product_benifit, String Packing, String Rate_Chart) {

		// Product1 keeps product_id as text next to its own AUTOINCREMENT id. Several info rows
		// can therefore share one product_id, and retrieveProductImformation returns all of them.
		ContentValues values = new ContentValues();
		values.put("product_id", product_id);
		values.put("product_name", product_name);
		values.put("product_contant", product_contant);
		values.put("product_uses", product_uses);
		values.put("product_benifit", product_benifit);
		values.put("Packing", Packing);
		values.put("Rate_Chart", Rate_Chart);
		return sqLiteDatabase.insert("Product1", null, values);
	}

	// get productinfo
	public ArrayList<ProductImformation> retrieveAllProductImformation() {
		// Column 0 is Product1's own id, parsed to int. Column 1 is the product_id text, and the
		// remaining six columns follow the insert order.
		product_list1.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Product1;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {

					ProductImformation productImformation = new ProductImformation();
					productImformation.setid(Integer.parseInt(cursor
							.getString(0)));
					productImformation.setproduct_id(cursor.getString(1));
					productImformation.setproduct_name(cursor.getString(2));
					productImformation.setproduct_contant(cursor.getString(3));
					productImformation.setproduct_uses(cursor.getString(4));
					productImformation.setproduct_benifit(cursor.getString(5));
					productImformation.setPacking(cursor.getString(6));
					productImformation.setRate_Chart(cursor.getString(7));
					product_list1.add(productImformation);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return product_list1;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return product_list1;
	}

	// get single productinfo
	public ArrayList<ProductImformation> retrieveProductImformation(
			String product_id) {
		product_list1.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Product1 where product_id=?;",
				new String[] { String.valueOf(product_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					ProductImformation productImformation = new ProductImformation();
					productImformation.setid(Integer.parseInt(cursor
							.getString(0)));
					productImformation.setproduct_id(cursor.getString(1));
					productImformation.setproduct_name(cursor.getString(2));
					productImformation.setproduct_contant(cursor.getString(3));
					productImformation.setproduct_uses(cursor.getString(4));
					productImformation.setproduct_benifit(cursor.getString(5));
					productImformation.setPacking(cursor.getString(6));
					productImformation.setRate_Chart(cursor.getString(7));
					product_list1.add(productImformation);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return product_list1;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return product_list1;
	}

	// get Total
	public int Get_Total_Productinfo() {
		int count;
		// Runs against the Product table, not Product1. The Product1 count comes from
		// Get_Total_ProductImformation.
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Product;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_ProductImformation() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Product1;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_ProductImformation() {
		return sqLiteDatabase.delete("Product1", null, null);
	}

	// order
	// insert in order
	public long insertOrder(String deler_id, String godown_id, String deler_to,
			String date) {

		// order_id is an AUTOINCREMENT INTEGER PRIMARY KEY, so the rowid that insert returns is
		// the new order's id. That is the value retrieveOrder and delete_OrderDetails take. A
		// failed insert returns -1.
		ContentValues values = new ContentValues();
		values.put("deler_id", deler_id);
		values.put("godown_id", godown_id);
		values.put("deler_to", deler_to);
		values.put("date", date);
		return sqLiteDatabase.insert("Order1", null, values);
	}

	// get single order
	public ArrayList<Order> retrieveOrder(String order_id) {
		// Looks up Order1 by its integer key, so zero rows or one come back. The result goes into
		// order_list, which retrieveAllOrder also reuses.
		order_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Order1 where order_id=?;",
				new String[] { String.valueOf(order_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					Order order_single = new Order();
					order_single
							.setorder_id(Integer.parseInt(cursor.getString(0)));
					order_single.setdeler_id(cursor.getString(1));
					order_single.setgodown_id(cursor.getString(2));
					order_single.setdeler_to(cursor.getString(3));
					order_single.setdate(cursor.getString(4));
					order_list.add(order_single);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return order_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return order_list;
	}

	// get order
	public ArrayList<Order> retrieveAllOrder() {
		order_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Order1;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Order order = new Order();
					order.setorder_id(Integer.parseInt(cursor.getString(0)));
					order.setdeler_id(cursor.getString(1));
					order.setgodown_id(cursor.getString(2));
					order.setdeler_to(cursor.getString(3));
					order.setdate(cursor.getString(4));
					order_list.add(order);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return order_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return order_list;
	}

	// get Total Farmer
	public int Get_Total_Farmer() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Farmer;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total order
	public int Get_Total_Order() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Order1;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Order() {
		return sqLiteDatabase.delete("Order1", null, null);
	}

	// allorder
	// insert in allorder
	public long insertAllOrder(String order_id, String product_title,
			String product_quantity, String product_rate, String status) {

		// allorder ties each line to an order through its own order_id text column. This method
		// does not look at Order1.
		ContentValues values = new ContentValues();
		values.put("order_id", order_id);
		values.put("product_title", product_title);
		values.put("product_quantity", product_quantity);
		values.put("product_rate", product_rate);
		values.put("status", status);
		return sqLiteDatabase.insert("allorder", null, values);
	}

	// get single order
	public ArrayList<Allorder> retrieveAllorder(String p_orderId) {
		// Filters allorder by order_id, unlike retrieveAllOrder1, and both share allorder_list.
		// order_id is text in this table, so "5" matches only a stored "5".
		allorder_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from allorder where order_id=?;",
				new String[] { String.valueOf(p_orderId) });

		try {
			if (cursor.moveToFirst()) {
				do {
					Allorder allorder = new Allorder();
					allorder.setid(Integer.parseInt(cursor.getString(0)));
					allorder.setorder_id(cursor.getString(1));
					allorder.setproduct_title(cursor.getString(2));
					allorder.setproduct_quantity(cursor.getString(3));
					allorder.setproduct_rate(cursor.getString(4));
					allorder.setstatus(cursor.getString(5));

					allorder_list.add(allorder);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return allorder_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return allorder_list;
	}

	// get allorder
	public ArrayList<Allorder> retrieveAllOrder1() {
		// Returns every allorder row without a filter. Calling it empties the list that an earlier
		// retrieveAllorder call returned.
		allorder_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from allorder;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Allorder allorder = new Allorder();
					allorder.setid(Integer.parseInt(cursor.getString(0)));
					allorder.setorder_id(cursor.getString(1));
					allorder.setproduct_title(cursor.getString(2));
					allorder.setproduct_quantity(cursor.getString(3));
					allorder.setproduct_rate(cursor.getString(4));
					allorder.setstatus(cursor.getString(5));

					allorder_list.add(allorder);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return allorder_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return allorder_list;
	}

	// get Total allorder
	public int Get_Total_AllOrder() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from allorder;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_AllOrder() {
		return sqLiteDatabase.delete("allorder", null, null);
	}

	// Dealerorder
	// insert in Dealerorder
	public long insertDealerorder(String order_id, String cust_id,
			String report_title, String status, String date, String vat,
			String discount) {

		// vat and discount are stored as text exactly as passed. The row's own AUTOINCREMENT id is
		// separate from the caller's order_id.
		ContentValues values = new ContentValues();
		values.put("order_id", order_id);
		values.put("cust_id", cust_id);
		values.put("report_title", report_title);
		values.put("status", status);
		values.put("date", date);
		values.put("vat", vat);
		values.put("discount", discount);
		return sqLiteDatabase.insert("Dealerorder", null, values);
	}

	// get single Dealerorder
	public ArrayList<Dealerorder> retrieveDealerorder(String cust_id) {
		// Selects every Dealerorder row for one cust_id, so it can return several rows, one per
		// stored order.
		Dealerorder_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Dealerorder where cust_id=?;",
				new String[] { String.valueOf(cust_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					Dealerorder dealerorder = new Dealerorder();
					dealerorder.setid(Integer.parseInt(cursor.getString(0)));
					dealerorder.setorder_id(cursor.getString(1));
					dealerorder.setcust_id(cursor.getString(2));
					dealerorder.setreport_title(cursor.getString(3));
					dealerorder.setstatus(cursor.getString(4));
					dealerorder.setdate(cursor.getString(5));
					dealerorder.setvat(cursor.getString(6));
					dealerorder.setdiscount(cursor.getString(7));

					Dealerorder_list.add(dealerorder);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Dealerorder_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Dealerorder_list;
	}

	// get Dealerorder
	public ArrayList<Dealerorder> retrieveAllDealerorder() {
		Dealerorder_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Dealerorder;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Dealerorder dealerorder = new Dealerorder();
					dealerorder.setid(Integer.parseInt(cursor.getString(0)));
					dealerorder.setorder_id(cursor.getString(1));
					dealerorder.setcust_id(cursor.getString(2));
					dealerorder.setreport_title(cursor.getString(3));
					dealerorder.setstatus(cursor.getString(4));
					dealerorder.setdate(cursor.getString(5));
					dealerorder.setvat(cursor.getString(6));
					dealerorder.setdiscount(cursor.getString(7));

					Dealerorder_list.add(dealerorder);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Dealerorder_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Dealerorder_list;
	}

	// get Total Dealerorder
	public int Get_Total_Dealerorder() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Dealerorder;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Dealerorder() {
		return sqLiteDatabase.delete("Dealerorder", null, null);
	}

	// cash
	// insert in cash
	public long insertCash(String Cust_id, String emp_id, String amt,
			String pay_date, String pay_by, String bank_name,
			String branch_name, String account_no, String status, String rtgs,
			String nft, String company_bank_name, String cheque_date,
			String receiptno, String deposite_location, String nft_rtgs_on,
			String thirdparty, String cheque_no, String pay_remark,
			String company_name, String pay_collect_by, String deposite_date) {

		// pay_id is AUTOINCREMENT and is not passed in. The 22 values are written by name, and the
		// cash table declares them in this same order after pay_id. retrievecash's positions 1 to
		// 22 rely on that order.
		ContentValues values = new ContentValues();
		values.put("Cust_id", Cust_id);
		values.put("emp_id", emp_id);
		values.put("amt", amt);
		values.put("pay_date", pay_date);
		values.put("pay_by", pay_by);
		values.put("bank_name", bank_name);
		values.put("branch_name", branch_name);
		values.put("account_no", account_no);
		values.put("status", status);
		values.put("rtgs", rtgs);
		values.put("nft", nft);
		values.put("company_bank_name", company_bank_name);
		values.put("cheque_date", cheque_date);
		values.put("receiptno", receiptno);
		values.put("deposite_location", deposite_location);
		values.put("nft_rtgs_on", nft_rtgs_on);
		values.put("thirdparty", thirdparty);
		values.put("cheque_no", cheque_no);
		values.put("pay_remark", pay_remark);
		values.put("company_name", company_name);
		values.put("pay_collect_by", pay_collect_by);
		values.put("deposite_date", deposite_date);
		return sqLiteDatabase.insert("cash", null, values);
	}

	// get single cash
	public ArrayList<Cash> retrievecash(String pay_id) {
		cash_list.clear();
		// pay_id is an integer key, so at most one row comes back. A bound "9" finds payment 9.
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from cash where pay_id=?;",
				new String[] { String.valueOf(pay_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					Cash cash = new Cash();
					cash.setpay_id(Integer.parseInt(cursor.getString(0)));
					cash.setCust_id(cursor.getString(1));
					cash.setemp_id(cursor.getString(2));
					cash.setamt(cursor.getString(3));
					cash.setpay_date(cursor.getString(4));
					cash.setpay_by(cursor.getString(5));
					cash.setbank_name(cursor.getString(6));
					cash.setbranch_name(cursor.getString(7));
					cash.setaccount_no(cursor.getString(8));
					cash.setstatus(cursor.getString(9));
					cash.setrtgs(cursor.getString(10));
					cash.setnft(cursor.getString(11));
					cash.setcompany_bank_name(cursor.getString(12));
					cash.setcheque_date(cursor.getString(13));
					cash.setreceiptno(cursor.getString(14));
					cash.setdeposite_location(cursor.getString(15));
					cash.setnft_rtgs_on(cursor.getString(16));
					cash.setthirdparty(cursor.getString(17));
					cash.setcheque_no(cursor.getString(18));
					cash.setpay_remark(cursor.getString(19));
					cash.setcompany_name(cursor.getString(20));
					cash.setpay_collect_by(cursor.getString(21));
					cash.setdeposite_date(cursor.getString(22));
					cash_list.add(cash);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return cash_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return cash_list;
	}

	// get all cash
	public ArrayList<Cash> retrieveAllCash() {
		cash_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from cash;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Cash cash = new Cash();
					cash.setpay_id(Integer.parseInt(cursor.getString(0)));
					cash.setCust_id(cursor.getString(1));
					cash.setemp_id(cursor.getString(2));
					cash.setamt(cursor.getString(3));
					cash.setpay_date(cursor.getString(4));
					cash.setpay_by(cursor.getString(5));
					cash.setbank_name(cursor.getString(6));
					cash.setbranch_name(cursor.getString(7));
					cash.setaccount_no(cursor.getString(8));
					cash.setstatus(cursor.getString(9));
					cash.setrtgs(cursor.getString(10));
					cash.setnft(cursor.getString(11));
					cash.setcompany_bank_name(cursor.getString(12));
					cash.setcheque_date(cursor.getString(13));
					cash.setreceiptno(cursor.getString(14));
					cash.setdeposite_location(cursor.getString(15));
					cash.setnft_rtgs_on(cursor.getString(16));
					cash.setthirdparty(cursor.getString(17));
					cash.setcheque_no(cursor.getString(18));
					cash.setpay_remark(cursor.getString(19));
					cash.setcompany_name(cursor.getString(20));
					cash.setpay_collect_by(cursor.getString(21));
					cash.setdeposite_date(cursor.getString(22));
					cash_list.add(cash);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return cash_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return cash_list;
	}

	// get Total cash
	public int Get_Total_Cash() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from cash;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Cash() {
		return sqLiteDatabase.delete("cash", null, null);
	}

	/**
	 * Removes one cash row by pay_id and returns 1, or 0 if the row is already gone. Other rows
	 * keep their pay_id values.
	 */
	public int delete_cashrow(String pay_id) {
		return sqLiteDatabase.delete("cash", "pay_id=?",
				new String[] { String.valueOf(pay_id) });

	}

	// profile
	// insert in profile
	public long insertProfile(String custid, String name, String mobileno,
			String address, String email, String username, String firmname,
			String panno, String bankaccountno, String accounttype,
			String rtgsifsccode, String creditlimit, String creditdays,
			String securitydeposite, String securitychique,
			String postaladdress, String pincode, String statename,
			String telephone, String birthdate, String partname,
			String partbirthdate, String parmentaddress,
			String dateofestablished, String bankaddress, String vattinno,
			String csttinno, String fertilizerno) {

		// Writes 28 values by name. The profile table declares them in this same order after its
		// AUTOINCREMENT id, and readProfile's positions 1 to 28 follow that order.
		ContentValues values = new ContentValues();
		values.put("custid", custid);
		values.put("name", name);
		values.put("mobileno", mobileno);
		values.put("address", address);
		values.put("email", email);
		values.put("username", username);
		values.put("firmname", firmname);
		values.put("panno", panno);
		values.put("bankaccountno", bankaccountno);
		values.put("accounttype", accounttype);
		values.put("rtgsifsccode", rtgsifsccode);
		values.put("creditlimit", creditlimit);
		values.put("creditdays", creditdays);
		values.put("securitydeposite", securitydeposite);
		values.put("securitychique", securitychique);
		values.put("postaladdress", postaladdress);
		values.put("pincode", pincode);
		values.put("statename", statename);
		values.put("telephone", telephone);
		values.put("birthdate", birthdate);
		values.put("partname", partname);
		values.put("partbirthdate", partbirthdate);
		values.put("parmentaddress", parmentaddress);
		values.put("dateofestablished", dateofestablished);
		values.put("bankaddress", bankaddress);
		values.put("vattinno", vattinno);
		values.put("csttinno", csttinno);
		values.put("fertilizerno", fertilizerno);

		return sqLiteDatabase.insert("profile", null, values);

	}

	// get single profile
	public ArrayList<Profile> retrieveProfile(String custid) {
		// custid is a text column with no unique constraint. Repeated insertProfile calls for one
		// customer therefore produce several rows here.
		profile_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from profile where custid=?;",
				new String[] { String.valueOf(custid) });

		try {
			if (cursor.moveToFirst()) {
				do {
					profile_list.add(readProfile(cursor));
				} while (cursor.moveToNext());
			}
			cursor.close();
			return profile_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return profile_list;
	}

	// one profile row, read in the column order of the profile table
	private Profile readProfile(Cursor cursor) {
		// Reads the row the cursor is on without moving it, and the callers advance the cursor.
		// Column 0 is the AUTOINCREMENT id, parsed from its text form.
		Profile profile = new Profile();
		profile.setid(Integer.parseInt(cursor.getString(0)));
		profile.setcustid(cursor.getString(1));
		profile.setname(cursor.getString(2));
		profile.setmobileno(cursor.getString(3));
		profile.setaddress(cursor.getString(4));
		profile.setemail(cursor.getString(5));
		profile.setusername(cursor.getString(6));
		profile.setfirmname(cursor.getString(7));
		profile.setpanno(cursor.getString(8));
		profile.setbankaccountno(cursor.getString(9));
		profile.setaccounttype(cursor.getString(10));
		profile.setrtgsifsccode(cursor.getString(11));
		profile.setcreditlimit(cursor.getString(12));
		profile.setcreditdays(cursor.getString(13));
		profile.setsecuritydeposite(cursor.getString(14));
		profile.setsecuritychique(cursor.getString(15));
		profile.setpostaladdress(cursor.getString(16));
		profile.setpincode(cursor.getString(17));
		profile.setstatename(cursor.getString(18));
		profile.settelephone(cursor.getString(19));
		profile.setbirthdate(cursor.getString(20));
		profile.setpartname(cursor.getString(21));
		profile.setpartbirthdate(cursor.getString(22));
		profile.setparmentaddress(cursor.getString(23));
		profile.setdateofestablished(cursor.getString(24));
		profile.setbankaddress(cursor.getString(25));
		profile.setvattinno(cursor.getString(26));
		profile.setcsttinno(cursor.getString(27));
		profile.setfertilizerno(cursor.getString(28));
		return profile;
	}

	// get all profile
	public ArrayList<Profile> retrieveAllProfile() {
		// Uses readProfile, the same row reader as retrieveProfile, so a change to the profile
		// columns needs editing in one place only.
		profile_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from profile;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					profile_list.add(readProfile(cursor));
				} while (cursor.moveToNext());
			}
			cursor.close();
			return profile_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return profile_list;
	}

	// get Total profile
	public int Get_Total_Profile() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from profile;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Profile() {
		return sqLiteDatabase.delete("profile", null, null);
	}

	// OrderDetails
	public long insertOrderDetails(int order_id, int itemId, String rate,
			String quantity, String name) {

		// order_id and item_id are INTEGER columns. Adding the same order and item pair twice
		// creates two rows, and UpdateOrderdetails and Delete_Product then act on both.
		ContentValues values = new ContentValues();
		values.put("order_id", order_id);
		values.put("item_id", itemId);
		values.put("rate", rate);
		values.put("quantity", quantity);
		values.put("name", name);
		return sqLiteDatabase.insert("OrderDetails", null, values);
	}

	// get single OrderDetails
	public ArrayList<OrderDetails> retrieveOrder_Details(String order_id) {
		// Reads o_id, order_id and item_id as text and parses each one to int. order_id has
		// integer affinity, so a bound "5" matches rows stored with 5.
		OrderDetails_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from OrderDetails where order_id=?;",
				new String[] { String.valueOf(order_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					OrderDetails f_orderDetails = new OrderDetails();
					f_orderDetails.seto_id(Integer.parseInt(cursor.getString(0)));
					f_orderDetails.setorder_id(Integer.parseInt(cursor.getString(1)));
					f_orderDetails.setitem_id(Integer.parseInt(cursor.getString(2)));
					f_orderDetails.setrate(cursor.getString(3));
					f_orderDetails.setquantity(cursor.getString(4));
					f_orderDetails.setname(cursor.getString(5));
					OrderDetails_list.add(f_orderDetails);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return OrderDetails_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return OrderDetails_list;
	}

	// get OrderDetails
	public ArrayList<OrderDetails> retrieveAllOrderDetails() {
		OrderDetails_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from OrderDetails;",
				null);

		try {
			if (cursor.moveToFirst()) {
				do {
					OrderDetails f_orderDetails = new OrderDetails();
					f_orderDetails.seto_id(Integer.parseInt(cursor.getString(0)));
					f_orderDetails.setorder_id(Integer.parseInt(cursor.getString(1)));
					f_orderDetails.setitem_id(Integer.parseInt(cursor.getString(2)));
					f_orderDetails.setrate(cursor.getString(3));
					f_orderDetails.setquantity(cursor.getString(4));
					f_orderDetails.setname(cursor.getString(5));
					OrderDetails_list.add(f_orderDetails);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return OrderDetails_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return OrderDetails_list;
	}

	// get Total OrderDetails
	public int Get_Total_OrderDetails() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from OrderDetails;",
				null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_OrderDetails(String order_id) {
		// Order lines are removed before the Order1 row. Only the second delete's count is
		// returned: 1 if the order existed, even when several detail rows went with it.
		sqLiteDatabase.delete("OrderDetails", "order_id=?", new String[] { String.valueOf(order_id) });
		return sqLiteDatabase.delete("Order1", "order_id=?",
				new String[] { String.valueOf(order_id) });
	}

	/**
	 * Deletes one DeaReport row by its Id and returns 1, or 0 if no row had it. Farmerreport rows
	 * are removed by the method below.
	 */
	public int delete_One_Dealer_Report(String Id) {
		return sqLiteDatabase
				.delete("DeaReport", "Id=?", new String[] { String.valueOf(Id) });

	}

	public int delete_One_Farmer_Report(String Id) {
		return sqLiteDatabase
				.delete("Farmerreport", "Id=?", new String[] { String.valueOf(Id) });

	}

	// .....product_Details
	public long insertProduct_Details(int product_d_id, int product_id,
			String packing, String no_of_units_in_a_case, String ndp_per_ltr_kg,
			String mrp_per_ltr_kg, String mrp_per_unit, String name,
			String HSMcode, String O_name) {

		// product_d_id is the primary key, and product_id is stored alongside it. Reinserting a
		// known product_d_id makes insert return -1.
		ContentValues values = new ContentValues();
		values.put("product_d_id", product_d_id);
		values.put("product_id", product_id);
		values.put("packing", packing);
		values.put("no_of_units_in_a_case", no_of_units_in_a_case);
		values.put("ndp_per_ltr_kg", ndp_per_ltr_kg);
		values.put("mrp_per_ltr_kg", mrp_per_ltr_kg);
		values.put("mrp_per_unit", mrp_per_unit);
		values.put("name", name);
		values.put("HSMcode", HSMcode);
		values.put("O_name", O_name);
		return sqLiteDatabase.insert("Product_Details", null, values);
	}

	// get product_Details
	public ArrayList<Product_Details> retrieveAllProduct_Details() {
		Product_Details_list.clear();
		// Sorted by O_name while ignoring case, so the list follows that column rather than the
		// name column at position 7.
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from Product_Details ORDER BY O_name COLLATE NOCASE ASC ;",
						null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Product_Details f_product_Details = new Product_Details();
					f_product_Details.setproduct_d_id(Integer.parseInt(cursor
							.getString(0)));
					f_product_Details.setproduct_id(Integer.parseInt(cursor
							.getString(1)));
					f_product_Details.setpacking(cursor.getString(2));
					f_product_Details.setno_of_units_in_a_case(cursor
							.getString(3));
					f_product_Details.setndp_per_ltr_kg(cursor.getString(4));
					f_product_Details.setmrp_per_ltr_kg(cursor.getString(5));
					f_product_Details.setmrp_per_unit(cursor.getString(6));
					f_product_Details.setname(cursor.getString(7));
					f_product_Details.setHSMcode(cursor.getString(8));
					f_product_Details.setO_name(cursor.getString(9));
					Product_Details_list.add(f_product_Details);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Product_Details_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Product_Details_list;
	}

	/**
	 * Returns every Product_Details row for one product_id. For example, product 4 with three rows
	 * gives a list of three, in scan order.
	 */
	public ArrayList<Product_Details> retrieveProduct_Details(String product_id) {
		Product_Details_list.clear();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from Product_Details where product_id=?;",
						new String[] { String.valueOf(product_id) });
		try {
			if (cursor.moveToFirst()) {
				do {
					Product_Details f_product_Details = new Product_Details();
					f_product_Details.setproduct_d_id(Integer.parseInt(cursor
							.getString(0)));
					f_product_Details.setproduct_id(Integer.parseInt(cursor
							.getString(1)));
					f_product_Details.setpacking(cursor.getString(2));
					f_product_Details.setno_of_units_in_a_case(cursor
							.getString(3));
					f_product_Details.setndp_per_ltr_kg(cursor.getString(4));
					f_product_Details.setmrp_per_ltr_kg(cursor.getString(5));
					f_product_Details.setmrp_per_unit(cursor.getString(6));
					f_product_Details.setname(cursor.getString(7));
					f_product_Details.setHSMcode(cursor.getString(8));
					f_product_Details.setO_name(cursor.getString(9));
					Product_Details_list.add(f_product_Details);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Product_Details_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Product_Details_list;
	}

	// get Total product_Details
	public int Get_Total_Product_Details() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from Product_Details;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Product_Details() {
		return sqLiteDatabase.delete("Product_Details", null, null);
	}

	/**
	 * Runs the same full-table delete as delete_Product_Details.
	 */
	public int delete_Product_Details1() {
		return sqLiteDatabase.delete("Product_Details", null, null);
	}

	// .....price
	public long insertPricelist(int product_d_id, int product_id,
			String packing, String no_of_units_in_a_case, String ndp_per_ltr_kg,
			String mrp_per_ltr_kg, String mrp_per_unit, String name) {

		// The price table mirrors Product_Details without the HSMcode and O_name columns.
		// product_d_id is again the primary key, so a duplicate returns -1.
		ContentValues values = new ContentValues();
		values.put("product_d_id", product_d_id);
		values.put("product_id", product_id);
		values.put("packing", packing);
		values.put("no_of_units_in_a_case", no_of_units_in_a_case);
		values.put("ndp_per_ltr_kg", ndp_per_ltr_kg);
		values.put("mrp_per_ltr_kg", mrp_per_ltr_kg);
		values.put("mrp_per_unit", mrp_per_unit);
		values.put("name", name);
		return sqLiteDatabase.insert("price", null, values);
	}

	// get price
	public ArrayList<Pricelist> retrieveAllPricelist() {
		Pricelist_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from price;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Pricelist f_Pricelist = new Pricelist();
					f_Pricelist.setproduct_d_id(Integer.parseInt(cursor
							.getString(0)));
					f_Pricelist.setproduct_id(Integer.parseInt(cursor
							.getString(1)));
					f_Pricelist.setpacking(cursor.getString(2));
					f_Pricelist.setno_of_units_in_a_case(cursor.getString(3));
					f_Pricelist.setndp_per_ltr_kg(cursor.getString(4));
					f_Pricelist.setmrp_per_ltr_kg(cursor.getString(5));
					f_Pricelist.setmrp_per_unit(cursor.getString(6));
					f_Pricelist.setname(cursor.getString(7));

					Pricelist_list.add(f_Pricelist);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Pricelist_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Pricelist_list;
	}

	/**
	 * Filters price by the integer product_id. The bound text is converted to a number before
	 * comparison.
	 */
	public ArrayList<Pricelist> retrievePricelist(String product_id) {
		Pricelist_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from price where product_id=?;",
				new String[] { String.valueOf(product_id) });

		try {
			if (cursor.moveToFirst()) {
				do {
					Pricelist f_Pricelist = new Pricelist();
					f_Pricelist.setproduct_d_id(Integer.parseInt(cursor
							.getString(0)));
					f_Pricelist.setproduct_id(Integer.parseInt(cursor
							.getString(1)));
					f_Pricelist.setpacking(cursor.getString(2));
					f_Pricelist.setno_of_units_in_a_case(cursor.getString(3));
					f_Pricelist.setndp_per_ltr_kg(cursor.getString(4));
					f_Pricelist.setmrp_per_ltr_kg(cursor.getString(5));
					f_Pricelist.setmrp_per_unit(cursor.getString(6));
					f_Pricelist.setname(cursor.getString(7));

					Pricelist_list.add(f_Pricelist);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Pricelist_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Pricelist_list;
	}

	// get Total price
	public int Get_Total_Pricelist() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from price;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	public int delete_Pricelist() {
		return sqLiteDatabase.delete("price", null, null);
	}

	// ...... Report
	// insert in Report
	public long insertReport(int id, String dealer_name, String contact,
			String collection, String dealer_order, String supply, String nf,
			String date) {

		// id is supplied by the caller. Because it is the AUTOINCREMENT primary key, a repeated id
		// makes insert return -1.
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("dealer_name", dealer_name);
		values.put("contact", contact);
		values.put("collection", collection);
		values.put("dealer_order", dealer_order);
		values.put("supply", supply);
		values.put("nf", nf);
		values.put("date", date);
		return sqLiteDatabase.insert("Report", null, values);
	}

	// get Report
	public ArrayList<Report> retrieveAllReport() {
		// The Report table's dealer_name and dealer_order go into the model's Cust_name and Order
		// fields. ReportList is its own buffer, separate from the Report_list used for DeaReport.
		ReportList.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Report;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Report f_Report = new Report();
					f_Report.setId(Integer.parseInt(cursor.getString(0)));
					f_Report.setCust_name(cursor.getString(1));
					f_Report.setCust_contact(cursor.getString(2));
					f_Report.setCollection(cursor.getString(3));
					f_Report.setOrder(cursor.getString(4));
					f_Report.setSupply(cursor.getString(5));
					f_Report.setNf(cursor.getString(6));
					f_Report.setDate(cursor.getString(7));
					ReportList.add(f_Report);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return ReportList;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return ReportList;
	}

	// insert OfferTable
	public long insertOfferTable(String Notice, String date, String flag) {
		// flag is stored in a TEXT column. Get_Total_UnReadOffer counts the rows whose flag
		// compares equal to 0.
		ContentValues values = new ContentValues();
		values.put("Notice", Notice);
		values.put("date", date);
		values.put("flag", flag);
		return sqLiteDatabase.insert("OfferTable", null, values);
	}

	// insert NotificationTable
	public long insertNotificationTable(String Notice, String date, String flag) {
		ContentValues values = new ContentValues();
		values.put("Notice", Notice);
		values.put("date", date);
		values.put("flag", flag);
		return sqLiteDatabase.insert("NotificationTable", null, values);
	}

	// update OfferTable
	public void update_offerflag(String flag) {
		// There is no WHERE clause, so every offer row gets the new flag. After
		// update_offerflag("1"), Get_Total_UnReadOffer returns 0 until a row with flag "0" is
		// inserted.
		sqLiteDatabase
				.execSQL("update OfferTable set flag=?", new Object[] { flag });
		
	}

	// update NotificationTable
	public void update_notificationflag(String flag) {
		// Likewise, this sets the flag on all NotificationTable rows at once. It cannot mark a
		// single notification.
		sqLiteDatabase.execSQL("update NotificationTable set flag=?",
				new Object[] { flag });

		
	}

	// get NotificationTable count
	public int Get_Total_UnReadNotification() {
		int count;
		// flag has TEXT affinity, so SQLite turns the literal 0 into '0' before comparing. A row
		// inserted with flag "0" is therefore counted.
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from NotificationTable where flag=0;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get OfferTable count
	public int Get_Total_UnReadOffer() {
		int count;
		// A row whose flag is "1" or null is not counted, because null compared with 0 is not
		// true.
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from OfferTable where flag=0;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Company
	public ArrayList<Company> retrieveAllCompany() {
		// Each index here refers to a column position in the Company table declared in onCreate.
		// Reordering or adding columns there shifts what every index reads.
		company_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Company;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Company f_Company = new Company();
					f_Company.setid(Integer.parseInt(cursor.getString(0)));
					f_Company.setname(cursor.getString(1));
					f_Company.setaddress(cursor.getString(2));
					f_Company.setphoneno(cursor.getString(3));
					f_Company.setemail(cursor.getString(4));
					f_Company.settagline(cursor.getString(5));
					f_Company.setabout(cursor.getString(6));
					f_Company.setbankname(cursor.getString(7));
					f_Company.setfactoryaddress(cursor.getString(8));
					f_Company.setfacebook(cursor.getString(9));
					f_Company.setlinkedin(cursor.getString(10));
					f_Company.settwitter(cursor.getString(11));
					f_Company.setgodownaddress(cursor.getString(12));
					f_Company.setheadoffice(cursor.getString(13));
					f_Company.setvission(cursor.getString(14));
					f_Company.setmission(cursor.getString(15));
					f_Company.setpurpose(cursor.getString(16));
					f_Company.setvalue(cursor.getString(17));
					f_Company.setwebsite(cursor.getString(20));
					f_Company.setyoutube(cursor.getString(21));
					company_list.add(f_Company);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return company_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return company_list;
	}

	// get payment
	public ArrayList<Payment> retrieveAllPayment() {
		// Column 0 is the AUTOINCREMENT id and column 1 the caller's payid. Columns 2 to 13 follow
		// insertPayment's order.
		payment_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from payment;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Payment f_Payment = new Payment();
					f_Payment.setid(Integer.parseInt(cursor.getString(0)));
					f_Payment.setpayid(cursor.getString(1));
					f_Payment.setcustomerid(cursor.getString(2));
					f_Payment.setcompanyname(cursor.getString(3));
					f_Payment.setcustomername(cursor.getString(4));
					f_Payment.setempid(cursor.getString(5));
					f_Payment.setamount(cursor.getString(6));
					f_Payment.setpaydate(cursor.getString(7));
					f_Payment.setremark(cursor.getString(8));
					f_Payment.setpayby(cursor.getString(9));
					f_Payment.setbankname(cursor.getString(10));
					f_Payment.setbranchname(cursor.getString(11));
					f_Payment.setaccountno(cursor.getString(12));
					f_Payment.setstatus(cursor.getString(13));

					payment_list.add(f_Payment);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return payment_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return payment_list;
	}

	/**
	 * customerid is text, so the filter is exact string equality. The method shares payment_list
	 * with retrieveAllPayment.
	 */
	public ArrayList<Payment> retrievePayment(String customerid) {
		payment_list.clear();
		Cursor cursor = sqLiteDatabase.rawQuery(
				"select * from payment where customerid=?;",
				new String[] { String.valueOf(customerid) });
		try {
			if (cursor.moveToFirst()) {
				do {
					Payment f_Payment = new Payment();
					f_Payment.setid(Integer.parseInt(cursor.getString(0)));
					f_Payment.setpayid(cursor.getString(1));
					f_Payment.setcustomerid(cursor.getString(2));
					f_Payment.setcompanyname(cursor.getString(3));
					f_Payment.setcustomername(cursor.getString(4));
					f_Payment.setempid(cursor.getString(5));
					f_Payment.setamount(cursor.getString(6));
					f_Payment.setpaydate(cursor.getString(7));
					f_Payment.setremark(cursor.getString(8));
					f_Payment.setpayby(cursor.getString(9));
					f_Payment.setbankname(cursor.getString(10));
					f_Payment.setbranchname(cursor.getString(11));
					f_Payment.setaccountno(cursor.getString(12));
					f_Payment.setstatus(cursor.getString(13));

					payment_list.add(f_Payment);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return payment_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return payment_list;
	}

	// get User
	public ArrayList<User> retrieveAllUser() {
		// Reads positions 0 to 14 by index. id is a plain Integer column with no default, so a row
		// with a null id makes parseInt throw, which ends the loop through the catch.
		Userlist.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from User;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					User user = new User();
					user.setId(Integer.parseInt(cursor.getString(0)));
					user.setEt_id(cursor.getString(1));
					user.setCust_id(cursor.getString(2));
					user.setCust_name(cursor.getString(3));
					user.setCust_contact(cursor.getString(4));
					user.setCust_landline(cursor.getString(5));
					user.setCust_addr(cursor.getString(6));
					user.setCust_landmark(cursor.getString(7));
					user.setCust_email(cursor.getString(8));
					user.setCust_reg_date(cursor.getString(9));
					user.setType(cursor.getString(10));
					user.setDesignation(cursor.getString(11));
					user.setPassword(cursor.getString(12));
					user.setDirect_Bill(cursor.getString(13));
					user.setProbation_Period(cursor.getString(14));
					Userlist.add(user);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Userlist;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Userlist;
	}

	// get Cart
	public ArrayList<Cart> retrieveAllCart() {
		// The Cart id at position 0 is AUTOINCREMENT and is parsed to int. p_id at position 1
		// stays text.
		Cartlist.clear();
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Cart;", null);

		try {
			if (cursor.moveToFirst()) {
				do {
					Cart cart = new Cart();
					cart.setId(Integer.parseInt(cursor.getString(0)));
					cart.setP_id(cursor.getString(1));
					cart.setPname(cursor.getString(2));
					cart.setPqty(cursor.getString(3));
					cart.setPprize(cursor.getString(4));
					cart.setPtotal(cursor.getString(5));

					Cartlist.add(cart);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Cartlist;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Cartlist;
	}

	/**
	 * Returns the type of the first User row, "-1" when the table is empty, and "0" when SQLite
	 * raises an SQLiteException. Other exception types propagate.
	 */
	public String getUSerTYPE() {
		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery("select type from User ;", null);
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			return result;
		} catch (SQLiteException e) {
			return "0";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	/**
	 * Returns the cust_landmark column of the first User row. It has the same "-1" and "0"
	 * fallbacks as getUSerTYPE.
	 */
	public String getUSer_et_id() {
		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery(
					"select cust_landmark from User ;", null);
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
			return result;
		} catch (SQLiteException e) {
			return "0";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	/**
	 * Reads id as text, for example "42". With several User rows, only the first one in scan order
	 * is used.
	 */
	public String getUSerID() {

		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery("select id from User;", null);
			if (cursor != null && cursor.moveToFirst()) {

				result = cursor.getString(0);

			}

			return result;
		} catch (SQLiteException e) {
			return "0";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
		}

	}

	/**
	 * Returns "-1" when the query gives no row and "0" when it raises an SQLiteException.
	 */
	public String getBussinessID() {
		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase
					.rawQuery("select userid from Bussiness;", null);
			if (cursor != null && cursor.moveToFirst()) {

				result = cursor.getString(3);

			}

			return result;
		} catch (SQLiteException e) {
			return "0";
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
		}
	}

	/**
	 * Checks whether a cart line exists, keyed by p_id and ptotal together. It returns p_id when a
	 * row exists and "-1" otherwise. An SQLiteException also gives "-1", whereas the User getters
	 * give "0".
	 */
	public String getp_id_From_Cart(String p_id, String ptotal) {
		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery("select p_id from Cart where p_id=? and ptotal=?;",
					new String[] { String.valueOf(p_id), String.valueOf(ptotal) });
			if (cursor != null && cursor.moveToFirst()) {

				result = cursor.getString(0);

			}
			System.out.println("## databsae USerID:" + result);
			return result;
		} catch (SQLiteException e) {

			return result;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
		}
	}
	/**
	 * Returns pqty of the first Cart row with this p_id and ptotal, or "-1". update_qty writes
	 * pqty for the same key pair.
	 */
	public String qty_From_Cart(String p_id, String ptotal) {
		String result = "-1";
		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery("select pqty from Cart where p_id=? and ptotal=?;",
					new String[] { String.valueOf(p_id), String.valueOf(ptotal) });
			if (cursor != null && cursor.moveToFirst()) {

				result = cursor.getString(0);

			}
			System.out.println("## databsae USerID:" + result);
			return result;
		} catch (SQLiteException e) {

			return result;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
		}
	}

	// update
	public void update_qty(String p_id, String pqty,String ptotal) {
		// The bind order pqty, p_id, ptotal follows the placeholders, even though the parameter
		// list puts p_id first. Every row with that p_id and ptotal is changed.
		sqLiteDatabase.execSQL("update Cart set pqty=? where p_id=? and ptotal=?",
				new Object[] { pqty, p_id, ptotal });
		System.out.println("## kkk" );
	}

	/**
	 * Sets sendflag on the Message rows with the given messageid. The array puts sendflag first to
	 * match the placeholder order.
	 */
	public void update_msg_SendFlag(String messageid, String sendflag) {
		sqLiteDatabase
				.execSQL("update Message set sendflag=? where messageid=?",
						new Object[] { sendflag, messageid });
		System.out.println("## kkk" );
	}

	/**
	 * The bind array follows the placeholder order: date, lastmsg, website, phoneNumber, emailid,
	 * Brand_name, Brand_logo, then branduid for the WHERE clause. This differs from the parameter
	 * list, so edits must keep the SQL and the array aligned.
	 */
	public void update_Brands_and_Channel(String branduid, String date,
			String lastmsg, String brand_logo, String brand_name,
			String emailid, String website, String phoneNumber) {
		sqLiteDatabase.execSQL("update Brands_and_Channel set date=?"
				+ ",lastmsg=?,website=?"
				+ ",phoneNumber=?,emailid=?"
				+ ",Brand_name=?,Brand_logo=?"
				+ " where  branduid=?",
				new Object[] { date, lastmsg, website, phoneNumber, emailid,
						brand_name, brand_logo, branduid });

	}

	// get all NotificationTable
	public ArrayList<NotificationTable> retrieveAllNotificationbydate() {
		// Sorts the date text column by string comparison. Newest rows come first only if the
		// stored date strings sort in time order. The flag column at position 3 is not copied.
		Notification_list.clear();
		Cursor cursor = sqLiteDatabase
				.rawQuery(
						"select * from NotificationTable ORDER BY date DESC;",
						null);
		try {
			if (cursor.moveToFirst()) {
				do {
					NotificationTable notificationTable = new NotificationTable();
					notificationTable.setId(Integer.parseInt(cursor
							.getString(0)));
					notificationTable.setNotice(cursor.getString(1));
					notificationTable.setDate(cursor.getString(2));
					Notification_list.add(notificationTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Notification_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Notification_list;
	}

	/**
	 * Applies the same ordering rule to OfferTable and copies only columns 0 to 2.
	 */
	public ArrayList<OfferTable> retrieveAllOfferbydate() {
		Offer_list.clear();
		Cursor cursor = sqLiteDatabase
				.rawQuery("select * from OfferTable ORDER BY date DESC;", null);
		try {
			if (cursor.moveToFirst()) {
				do {
					OfferTable offerTable = new OfferTable();
					offerTable.setId(Integer.parseInt(cursor.getString(0)));
					offerTable.setNotice(cursor.getString(1));
					offerTable.setDate(cursor.getString(2));
					Offer_list.add(offerTable);
				} while (cursor.moveToNext());
			}
			cursor.close();
			return Offer_list;
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		} finally {
			cursor.close();
		}
		return Offer_list;
	}

	// get Total
	public int Get_all_Report() {
		// Counts the rows in the Report table, the table that insertReport fills and
		// retrieveAllReport reads.
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Report;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_Cart() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Cart;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_User() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from User;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_Company() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from Company;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	// get Total
	public int Get_Total_Payment() {
		int count;
		Cursor cursor = sqLiteDatabase.rawQuery("select * from payment;", null);
		count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * street, city, state and pincode are bound in placeholder order, and the WHERE clause is
	 * fixed to the row with id 1.
	 */
	public void update_user(int id, String street, String city, String pincode,
			String state) {
		sqLiteDatabase.execSQL("update user set street=?"
				+ ",city=?,state=?,pincode=?"
				+ "  where id=1", new Object[] { street, city, state, pincode });
	}

	/**
	 * Empties the whole Cart table. The overload below takes p_id and ptotal and removes only the
	 * matching lines.
	 */
	public int deleteCart() {
		return sqLiteDatabase.delete("Cart", null, null);
	}

	public int deleteUser() {
		return sqLiteDatabase.delete("User", null, null);
	}

	public int deleteCompany() {
		return sqLiteDatabase.delete("Company", null, null);
	}

	public int deletePayment() {
		return sqLiteDatabase.delete("payment", null, null);
	}

	/**
	 * Removes every Cart row matching both values, the same key pair used by qty_From_Cart and
	 * update_qty. It returns nothing, so a caller cannot tell whether a row matched.
	 */
	public void deleteCart(String p_id,String ptotal) {
		sqLiteDatabase.execSQL("delete from  Cart where p_id=? and ptotal=?",
				new Object[] { p_id, ptotal });
	}

	/**
	 * This is an inner class, not a static one, so its close method can reach the adapter's
	 * sqLiteDatabase field. Each open call builds a new instance.
	 */
	public class SQLiteHelper extends SQLiteOpenHelper {

		public SQLiteHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Runs once, when getReadableDatabase or getWritableDatabase first creates the file. Later
		 * edits here do not reach a device that already has the file unless MYDATABASE_VERSION
		 * rises and onUpgrade alters the tables.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table Battery(Battery text);");
			db.execSQL("create table Paymemt_Amount(Amount text);");
			db.execSQL("create table Location(id Integer PRIMARY KEY AUTOINCREMENT,Employee_Id text,Latitude text,Longitude text,Battery text,Date text,Time text);");
			db.execSQL("create table Farmer(Farmer_name text,Farmer_Mobileno text,Farmer_Location text);");
			// User has no primary key, so insertUser can add several rows. The single-value
			// getters read only the first one.
			db.execSQL("create table User(id Integer,cust_id text,et_id text,cust_name text,cust_contact text,cust_landline text,cust_addr text,cust_landmark text,cust_email text,cust_reg_date text,type text,Designation text,Password text,Direct_Bill text,Probation_Period text);");
			db.execSQL("create table Company(id Integer,about text,name text,url text,address text,phoneno text,email text,fax text,tagline text,bankname text,factoryaddress text,facebook text,linkedin text,twitter text,godownaddress text,headoffice text,vission text,mission text,purpose text,value text,website text,youtube text);");
			db.execSQL("create table payment(id Integer PRIMARY KEY AUTOINCREMENT,payid text, customerid text, companyname text, customername text, empid text, amount text, paydate text, remark text, payby text, bankname text, branchname text, accountno text,status text);");
			db.execSQL("create table Dealerreport(Id Integer PRIMARY KEY AUTOINCREMENT,Name text, Contactno text, Totalorder text, Totalsupply text, Totalcollection text, District text, Taluka text, Place text, Nf text, Date text);");
			db.execSQL("create table Farmerreport(Id Integer PRIMARY KEY AUTOINCREMENT,Name text, Contactno text, Remark text, District text, District_id text, Taluka text,Taluka_id text, Place text,Place_id text,Crop text,Crop_id text,Ace text, Nf text, Date text,Product_Used text,Quantity_Used text,Stage text,Scheme text,Target text,Achievement text);");
			// order is quoted because it is an SQL keyword. The insert key in insertDealer_Report
			// carries the same quotes.
			db.execSQL("create table DeaReport(Id Integer PRIMARY KEY AUTOINCREMENT,rdate text,cust_name text,cust_contact text,collection text,dist text,tal text,place text,\"order\" text,supply text,nf text,date text);");
			db.execSQL("create table NotificationTable(id Integer PRIMARY KEY AUTOINCREMENT,Notice text,date text,flag TEXT);");
			db.execSQL("create table Cart(id Integer PRIMARY KEY AUTOINCREMENT,p_id text,pname text,pqty text,pprize text,ptotal text);");
			db.execSQL("create table OfferTable(id Integer PRIMARY KEY AUTOINCREMENT,Notice text,date text,flag TEXT);");
			db.execSQL("create table Report(id Integer PRIMARY KEY AUTOINCREMENT,dealer_name text,contact text,collection text,dealer_order text,supply text,nf text,date text);");
			// sp_id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so the caller's id
			// becomes the rowid and must be unique.
			db.execSQL("create table Spardha_pariksha(sp_id  INTEGER PRIMARY KEY ,sp_heading text,sp_discription text,sp_date  text);");
			db.execSQL("create table Product(product_id  INTEGER PRIMARY KEY ,product_name text,product_discription text,product_img  text,name text);");
			db.execSQL("create table Product1(id  Integer PRIMARY KEY AUTOINCREMENT,product_id text,product_name text,product_contant  text,product_uses  text,product_benifit  text,Packing  text,Rate_Chart  text);");
			db.execSQL("create table Dealerorder(id  Integer PRIMARY KEY AUTOINCREMENT ,order_id text,cust_id text,report_title text,status text,date text,vat text,discount text);");
			// order_id here is an AUTOINCREMENT key, whereas allorder and Dealerorder keep an
			// order_id as plain text.
			db.execSQL("create table Order1(order_id  Integer PRIMARY KEY AUTOINCREMENT ,deler_id text,godown_id text,deler_to text,date text);");
			db.execSQL("create table allorder(id  Integer PRIMARY KEY AUTOINCREMENT ,order_id text,product_title text,product_quantity text,product_rate text,status text);");
			// The embedded newline and the string concatenation only split the statement text.
			// SQLite treats both as whitespace.
			db.execSQL("create table cash(pay_id  Integer PRIMARY KEY AUTOINCREMENT ,Cust_id text,emp_id text,amt text,pay_date text,pay_by text,bank_name text,branch_name text,account_no text,status text,rtgs text,nft text,company_bank_name text,\n"
					+ "cheque_date text,receiptno text,deposite_location text,nft_rtgs_on text,thirdparty text,cheque_no text,"
					+
					"pay_remark text,company_name text,pay_collect_by text,deposite_date text);");
			db.execSQL("create table profile(id  Integer PRIMARY KEY AUTOINCREMENT ,custid text,name text,mobileno text,address text,email text,username text,firmname text,panno text,bankaccountno text,accounttype text,\n"
					+ "    rtgsifsccode text,creditlimit text,creditdays text,securitydeposite text,securitychique text,postaladdress text,pincode text,\n"
					+ "    statename text,telephone text,birthdate text,partname text,partbirthdate text,parmentaddress text,dateofestablished text,\n"
					+ "    bankaddress text,vattinno text,csttinno text,fertilizerno text);");
			// order_id and item_id are typed INTEGER, which is why the update and delete filters
			// on them also match numeric strings.
			db.execSQL("create table OrderDetails(o_id  Integer PRIMARY KEY AUTOINCREMENT  ,order_id INTEGER,item_id INTEGER,rate text,quantity text,name text);");
			// This table and the ones after it, through companybank, declare no key, so identical
			// rows are allowed.
			db.execSQL("create table Godown(godown_id  text,godown_name  text);");
			db.execSQL("create table Customer(customer_id  text,customer_name  text);");
			db.execSQL("create table bank(bank_id  text,bank_name  text);");
			db.execSQL("create table flag1(cust_id  text,flag_name  text,flag_total  text);");
			db.execSQL("create table account(cust_id  text,flag_total  text,cust_name  text,trans_amount  text,totalbilling  text,paid  text,closingamount  text,openingamount  text);");
			db.execSQL("create table orderreport(ord_id text,cust_name  text,cust_id  text,ord_date  text,ord_status  text,total  text);");
			db.execSQL("create table delearbank(bank_id  text,bank_name  text);");
			db.execSQL("create table District(Dist_id  text,Dist_name  text);");
			db.execSQL("create table Dealer(Dealer_id  text,Dealer_name  text,Contact text);");
			db.execSQL("create table Crop(Crop_id  text,Crop_name  text);");
			db.execSQL("create table Taluka(Dist_id  text,Taluka_id  text,Taluka_name  text);");
			db.execSQL("create table Place(Taluka_id  text,Place_id  text,Place_name  text);");
			db.execSQL("create table companybank(bank_id  text,bank_name  text);");
			// Both Product_Details and price use product_d_id as an INTEGER PRIMARY KEY, so each
			// packing id can appear once per table.
			db.execSQL("create table Product_Details(product_d_id  INTEGER PRIMARY KEY ,product_id INTEGER,packing text,no_of_units_in_a_case  text,ndp_per_ltr_kg  text,mrp_per_ltr_kg  text,mrp_per_unit  text,name text,HSMcode text,O_name text);");
			db.execSQL("create table price(product_d_id  INTEGER PRIMARY KEY ,product_id INTEGER,packing text,no_of_units_in_a_case  text,ndp_per_ltr_kg  text,mrp_per_ltr_kg  text,mrp_per_unit  text,name text);");
			Log.d("Log", "Database Created");

		}

		/**
		 * The body is empty, so raising MYDATABASE_VERSION would open an existing file without
		 * changing its tables. Schema changes for existing files would have to be written here.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

		/**
		 * Overrides the helper's close so that it closes the outer adapter's handle first. When
		 * that handle is null, neither it nor the helper is closed.
		 */
		@Override
		public synchronized void close() {
			if (sqLiteDatabase != null) {
				sqLiteDatabase.close();
				super.close();
			}
		}
	}
}
