/*
 * Lists cart packages in the new-order screen and lets the user change a row's quantity or remove
 * it. As with ArrayAdapter subclasses that keep their own list, add and remove update both
 * noticeList and the superclass, and getCount and getItem read only noticeList. The last row shows
 * the summed quantity times price in two fields, plus a tax label built from tax and Taxvalue,
 * which this class leaves at their initial values. Product_Name and Product_Quantity are shared
 * state: a Linear_Qty tap stores them before the quantity editor reads them. A successful change
 * writes through SQLiteAdapter, then starts New_Order with the extra "Status" set to "2" and
 * FLAG_ACTIVITY_CLEAR_TASK, and finishes the current activity.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.New_Order;
import com.solnevo.flyct.agriInsta.R;

import database.Packages;
import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Select_Stock_AdaptorReturnStock1 extends ArrayAdapter {
	/**
	 * tax and Taxvalue are read only to build the TextView00 label on the last row.
	 */
	int tax = 0;
	String Taxvalue="0";
	/**
	 * Backing list for getCount and getItem; items added to the superclass by any route other than
	 * add and remove are not shown.
	 */
	private List noticeList = new ArrayList();
	public ImageLoader imageLoader;
	private Context activity;
	/**
	 * Filled by a Linear_Qty tap with the tapped row's name and quantity and read by alert(int).
	 * One pair serves all rows, so the last tap wins.
	 */
	String Product_Name;
	SQLiteAdapter dbhandler;
	ProgressDialog progressDialog;
	String Product_Quantity;
	/**
	 * The context must be an Activity, because the dialog handlers cast getContext() to Activity
	 * in order to finish it.
	 */
	public Select_Stock_AdaptorReturnStock1(Context context, int textViewResourceId) {

		super(context, textViewResourceId);
		imageLoader = new ImageLoader(context);
		dbhandler = new SQLiteAdapter(context);
	}

	public void add(Packages object) {
		noticeList.add(object);
		super.add(object);
	}
	public void remove(Packages object) {
		noticeList.remove(object);
		super.remove(object);
	}
	public int getCount() {
		return this.noticeList.size();
	}
	public Packages getItem(int index) {
		return (Packages) this.noticeList.get(index);


	}

	/**
	 * Reuses rows through a MessageViewHolder kept in the row tag. Every visibility this method
	 * controls, including rvat and r10, is set on both the last-row and other-row paths, so a
	 * recycled view never keeps another position's state.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = layoutInflater.inflate(R.layout.neworder , parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.Txt_GST = (TextView)row.findViewById(R.id.Txt_GST);
			viewHolder.TextView00 = (TextView)row.findViewById(R.id.TextView00);
			viewHolder.txtsrno = (TextView)row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView)row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView)row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView)row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView)row.findViewById(R.id.TextView05);
			viewHolder.TextView06 = (TextView)row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView)row.findViewById(R.id.TextView07);
			viewHolder.tv_update=(TextView) row.findViewById(R.id.tv_update);
			viewHolder.TextViewTotal =(TextView) row.findViewById(R.id.TextViewTotal);
			viewHolder.Linear_Qty = (LinearLayout) row.findViewById(R.id.Linear_Qty);
			viewHolder.Linear_delete = (LinearLayout) row.findViewById(R.id.Linear_delete);
			viewHolder.TextViewTotalwithdelivery =(TextView) row.findViewById(R.id.TextViewvat);
			viewHolder.TextViewwithdelivery =(TextView) row.findViewById(R.id.TextViewGTotal);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);
			viewHolder.rvat = (LinearLayout) row.findViewById(R.id.rvat);
			viewHolder.r10 = (LinearLayout) row.findViewById(R.id.r10);
			row.setTag(viewHolder);
		}
		else 
		{
			viewHolder = (MessageViewHolder)row.getTag();
		}
		// l7 is shown above the first item only.
		if (position==0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
		}
		else 
		{
			viewHolder.l7.setVisibility(View.GONE);
		}
		final Packages notification = getItem(position);


		// the last row also shows the cart total
		if (position==getCount()-1) 
		{
			viewHolder.l4.setVisibility(View.VISIBLE);
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			viewHolder.rvat.setVisibility(View.GONE);
			viewHolder.r10.setVisibility(View.GONE);
			// Grand total over all items; a row whose qty or price is null or unparsable is
			// skipped by the catch. Example: (2, 10.5) and (3, 4) give 33, shown as "33" by the
			// "##.##" pattern below.
			double tot = 0;
			for (int i = 0; i < getCount(); i++) 
			{
				final Packages notification2 = getItem(i);
				double total=0;
				try
				{
					total = Double.parseDouble(notification2.getQty().trim())*Double.parseDouble(notification2.getPk_price().trim());
					System.out.println("#####Total====" + total);
					tot = total + tot;
					System.out.println("");
				}
				catch (Exception e) {
					tot = tot + 0;
				}

			}
			viewHolder.TextView00.setText(""+Taxvalue+"  "+tax+"%");
			DecimalFormat df = new DecimalFormat("#.00");
			df.format(tot);

			DecimalFormat decim = new DecimalFormat("##.##");

			viewHolder.TextViewTotal.setText(""+decim.format(tot));
			// Both total fields receive the same value; no tax or delivery amount is added to it
			// here.
			viewHolder.TextViewwithdelivery.setText(""+decim.format(tot));

		}
		else
		{
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
			viewHolder.rvat.setVisibility(View.GONE);
			viewHolder.r10.setVisibility(View.GONE);

		}

		viewHolder.txtsrno.setText("" + (position + 1));

		viewHolder.txtproductname.setText(""+notification.getPk_name());
		// The GST label text comes from getPk_image, but the view is hidden on the next line, so
		// it does not appear.
		viewHolder.Txt_GST.setText(""+notification.getPk_image()+" %");
		viewHolder.Txt_GST.setVisibility(View.GONE);
		viewHolder.txtqty.setText(""+notification.getQty());
		viewHolder.txt_prize.setText(""+notification.getPk_price());
		try 
		{
			double total = Double.parseDouble(notification.getQty().trim())*Double.parseDouble(notification.getPk_price().trim());

			// Fixed two decimals with a leading space, using the default locale's separator: 25.0
			// shows as " 25.00". If parsing fails, the field is cleared.
			viewHolder.txt_total.setText(String.format(" %.2f", total));
		} 
		catch (Exception e)
		{
			viewHolder.txt_total.setText("");
		}


		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alert(notification.getPk_id(), notification.getPk_desc());

			}

		});

		// Opens the quantity editor without first storing Product_Name and Product_Quantity, so
		// the dialog shows whatever the most recent Linear_Qty tap stored.
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				alert(notification.getPk_id());	

			}
		});

		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

			}
		});

		// Stores this row's name and quantity before opening the editor so that it opens prefilled
		// for the right item.
		viewHolder.Linear_Qty.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Product_Name=notification.getPk_name();
				Product_Quantity= notification.getQty();
				alert(notification.getPk_id());	
			}
		});
		// Same delete confirmation as TextView06; the two println calls write the id and desc
		// passed to deleteCart.
		viewHolder.Linear_delete.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				alert(notification.getPk_id(), notification.getPk_desc());
				System.out.println("######notification.getPk_id()==="+notification.getPk_id());
				System.out.println("######notification.getPk_id()==="+notification.getPk_desc());

			}
		});

		return row;

	}

	/**
	 * Shows a quantity editor prefilled from Product_Name and Product_Quantity, with btn111 as
	 * cancel. On btn11, empty text or a parsed value not above zero shows a toast and keeps the
	 * dialog open for another try. Otherwise the entered text is stored with update_qty and
	 * New_Order restarts with "Status" set to "2".
	 */
	void alert(final int Pk_id) {
		final Dialog dialog = new Dialog(getContext());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.otp_layout);
		final EditText otpcode=(EditText) dialog.findViewById(R.id.editTextotp);
		TextView TViw_PName=(TextView) dialog.findViewById(R.id.Txt_Pname);
		TViw_PName.setText(Product_Name);
		otpcode.setText(Product_Quantity);
		// Puts the cursor after the prefilled quantity so the user can edit from its end.
		otpcode.setSelection(otpcode.getText().length());
		Button btnotp=(Button) dialog.findViewById(R.id.btn11);
		Button btnCncel=(Button) dialog.findViewById(R.id.btn111);
		btnCncel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btnotp.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View arg0) {

				String uotp=otpcode.getText().toString();
				if (!uotp.equals("")) {
					int qty = Activity_Report.parseQuantity(uotp);
					if (qty>0) {

						dbhandler.openToWrite();	

						dbhandler.update_qty(""+Pk_id, uotp,"Mix");

						dbhandler.close();
						Intent in =new Intent(getContext(),New_Order.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						in.putExtra("Status", "2");
						getContext().startActivity(in);
						((Activity)getContext()).finish();
						dialog.dismiss();
					}
					else 
					{
						Toast.makeText(getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();

					}
				}
				else
				{
					Toast.makeText(getContext(), "Please Enter Qty", Toast.LENGTH_SHORT).show();
				}

			}
		});
		dialog.show();

	}

	static class MessageViewHolder {
		TextView txtsrno;
		TextView txt_prize;
		TextView txtproductname, txt_total,Txt_GST;
		TextView TextView06, TextView07,txtqty,tv_update,TextViewTotal,TextViewTotalwithdelivery,TextViewwithdelivery,TextView00;
		LinearLayout l7, l5,l4,l6,l8,Linear_Qty,rvat,r10,Linear_delete;

	}
	/**
	 * Confirms removal and, on REMOVE, deletes the cart entry matched by Pid and name, then
	 * restarts New_Order with "Status" set to "2" and the task cleared. The cart total is read
	 * before and after only to print it; CANCEL closes the dialog and changes nothing.
	 */
	private void alert(final int Pid, final String name) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getContext());


		alertDialogBuilder.setMessage("Remove this item from your cart ?");
		alertDialogBuilder.setPositiveButton(
				"REMOVE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dbhandler.openToRead();					
						int carttotal=dbhandler.Get_Total_Cart() ;
						dbhandler.close();			
						System.out.println("### before carttotal:"+carttotal);

						dbhandler.openToWrite();							
						dbhandler.deleteCart(""+Pid,name);
						dbhandler.close();

						dbhandler.openToRead();					
						carttotal=dbhandler.Get_Total_Cart() ;
						dbhandler.close();	
						System.out.println("### after carttotal:"+carttotal);


						Intent accspeci = new Intent(getContext(),New_Order.class);
						accspeci.putExtra("Status", "2");
						accspeci.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						getContext().startActivity(accspeci);
						((Activity)getContext()).finish();
					}
				});
		alertDialogBuilder.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog,int id) 
			{

			} } );		

		AlertDialog alertDialog = alertDialogBuilder.create();
		// show alert
		alertDialog.show();
	}

}
