/*
 * Lists cart packages as rows of an order-confirmation list and lets the user change a row's
 * quantity or remove the row from the cart. The adapter keeps its own list, noticeList, next to
 * ArrayAdapter's storage: add and remove update both, while getCount and getItem read only
 * noticeList. getView shows a header section on the first row and a grand total on the last row,
 * summed from each item's quantity times price. A successful quantity change or delete writes
 * through SQLiteAdapter, then starts Activity_ConfirmOrder with FLAG_ACTIVITY_CLEAR_TASK and
 * finishes the current activity so the list is rebuilt.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_ConfirmOrder;
import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.R;

import database.Packages;
import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectMix_Adaptor extends ArrayAdapter {

	/**
	 * Backing list for getCount and getItem, kept in step with the superclass list by add and
	 * remove; items put into the superclass list by any other route are not counted or shown.
	 */
	private List noticeList = new ArrayList();
	public ImageLoader imageLoader;
	private Context activity;

	/**
	 * Database handle that the dialogs open and close around each single read or write rather than
	 * holding open.
	 */
	SQLiteAdapter dbhandler;
	ProgressDialog progressDialog;

	/**
	 * The context must be an Activity, because the dialog handlers cast getContext() to Activity
	 * to finish it; the resource id goes only to the superclass, since getView inflates its own
	 * row layout.
	 */
	public SelectMix_Adaptor(Context context, int textViewResourceId) {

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
	 * Reuses convertView through a MessageViewHolder stored as the row tag, so findViewById runs
	 * once per inflated row. Because rows are recycled, the visibility of l7, l4, l6 and l8 is set
	 * in both branches below; a reused last row would otherwise keep showing the total.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = layoutInflater.inflate(R.layout.confirm_product_list_item , parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView)row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView)row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView)row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView)row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView)row.findViewById(R.id.TextView05);
			viewHolder.TextView06 = (TextView)row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView)row.findViewById(R.id.TextView07);
			viewHolder.tv_update=(TextView) row.findViewById(R.id.tv_update);
			viewHolder.TextViewTotal =(TextView) row.findViewById(R.id.TextViewTotal);
			viewHolder.TextViewTotalwithdelivery =(TextView) row.findViewById(R.id.TextViewTotalwithdelivary);
			viewHolder.TextViewwithdelivery =(TextView) row.findViewById(R.id.TextViewdelivarycharge);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);
			row.setTag(viewHolder);
		}
		else 
		{
			viewHolder = (MessageViewHolder)row.getTag();
		}
		// l7 is visible on position 0 and gone elsewhere, giving a one-off header above the first
		// item.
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
			// Sums qty times price over every item; an item whose qty or price is null or does not
			// parse throws inside the try and adds nothing. Example: items (2, 10.5) and (3, 4)
			// give 21 + 12 = 33.
			double tot = 0;
			for (int i = 0; i < getCount(); i++) 
			{
				final Packages notification2 = getItem(i);
				double total=0;
				try 
				{
					total = Double.parseDouble(notification2.getQty().trim())*Double.parseDouble(notification2.getPk_price().trim());
					tot = total + tot;
					System.out.println("");
				} 
				catch (Exception e) {
					tot = tot + 0;
				}

			}
			DecimalFormat df = new DecimalFormat("#.00");
			df.format(tot);
			// The pattern keeps at most two decimals and drops trailing zeros and an unneeded
			// point, using the default locale's separator: 33.0 shows as "33" and 12.5 as "12.5".
			DecimalFormat decim = new DecimalFormat("##.##");
			viewHolder.TextViewTotal.setText(""+decim.format(tot));


		}
		else
		{
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
		}


		// Serial numbers are one-based: position 0 shows "1".
		viewHolder.txtsrno.setText(""+(position+1));
		viewHolder.txtproductname.setText(""+notification.getPk_name());
		// Overwrites the text set on the line above. The name is HTML-decoded twice, so an
		// entity-escaped tag like &lt;b&gt; first becomes a tag and is then rendered.
		viewHolder.txtproductname.setText(Html.fromHtml("" + Html.fromHtml(""+notification.getPk_name())));
		// Quantity and price are shown as their stored strings; the "" prefix turns a null into
		// the text "null".
		viewHolder.txtqty.setText(""+notification.getQty());
		viewHolder.txt_prize.setText(""+notification.getPk_price());
		// If qty or price does not parse, txt_total is cleared.
		try 
		{
			double total = Double.parseDouble(notification.getQty().trim())*Double.parseDouble(notification.getPk_price().trim());
			DecimalFormat df = new DecimalFormat("#.00");
			df.format(total);
			DecimalFormat decim = new DecimalFormat("##.##");
			viewHolder.txt_total.setText(""+decim.format(total));
		} 
		catch (Exception e)
		{
			viewHolder.txt_total.setText("");
		}


		// TextView06 opens the delete confirmation, the two-argument alert, while TextView07 opens
		// the quantity editor, the one-argument alert.
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				alert(notification.getPk_id(), notification.getPk_desc());

			}

		});
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{

				alert(notification.getPk_id());	

			}
		});

		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

			}
		});
		// tv_update opens a small chooser dialog: btn111 leads to the quantity editor and btn112
		// to the delete confirmation, and each closes the chooser after opening the next dialog.
		viewHolder.tv_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(getContext());

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.layout);

				Button dialogButton = (Button) dialog.findViewById(R.id.btn111);

				Button dialogButton1 = (Button) dialog.findViewById(R.id.btn112);

				dialogButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						alert(notification.getPk_id());
						dialog.dismiss();

					}
				});
				dialogButton1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alert(notification.getPk_id(),notification.getPk_desc());
						dialog.dismiss();

					}
				});

				dialog.show();


			}
		});

		return row;

	}

	/**
	 * Asks for a new quantity for the item Pk_id. Empty text, or text that
	 * Activity_Report.parseQuantity turns into a value not above zero, shows a toast and leaves
	 * the cart unchanged. Otherwise the entered text itself, not the parsed number, is stored
	 * through update_qty, and the confirmation screen restarts. The dialog is dismissed after
	 * either outcome.
	 */
	void alert(final int Pk_id) {
		final Dialog dialog = new Dialog(getContext());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.otp_layout);
		final EditText otpcode=(EditText) dialog.findViewById(R.id.editTextotp);

		Button btnotp=(Button) dialog.findViewById(R.id.btn11);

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

						Intent in =new Intent(getContext(),Activity_ConfirmOrder.class);
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						getContext().startActivity(in);
						((Activity)getContext()).finish();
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

				dialog.dismiss();

			}
		});
		dialog.show();

	}

	/**
	 * Holds the child views of one inflated row so that getView can rebind a recycled row without
	 * searching its tree again.
	 */
	static class MessageViewHolder {
		TextView txtsrno;
		TextView txt_prize;
		TextView txtproductname, txt_total;
		TextView TextView06, TextView07,txtqty,tv_update,TextViewTotal,TextViewTotalwithdelivery,TextViewwithdelivery;
		RelativeLayout myLayout;
		LinearLayout l7, l5,l4,l6, l8;

	}
	/**
	 * Asks for confirmation and, on Yes, removes the cart entry matched by Pid and name through
	 * deleteCart, then restarts Activity_ConfirmOrder. The cart total is read before and after the
	 * delete only to print it to standard output; No closes the dialog with no change.
	 */
	private void alert(final int Pid, final String name) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getContext());

		alertDialogBuilder.setTitle("Delete");
		alertDialogBuilder
		.setMessage("Do you want to Delete Item from Cart?");
		alertDialogBuilder.setPositiveButton(
				"Yes",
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

						Intent accspeci = new Intent(getContext(),Activity_ConfirmOrder.class);
						accspeci.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						getContext().startActivity(accspeci);
						((Activity)getContext()).finish();
					}
				});
		alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) 
			{} } );		

		AlertDialog alertDialog = alertDialogBuilder.create();
		// show alert
		alertDialog.show();
	}


}
