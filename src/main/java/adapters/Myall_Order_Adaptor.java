/*
 * Backs a list of the user's orders, one MyOrder1 per row. Items added through add(MyOrder1) go
 * into a private list that getCount and getItem read, while the base ArrayAdapter gets the same
 * object. getView reuses rows through a view holder kept in the row's tag. It shows the header
 * strip only on the first row, alternates row colours, and colours the status and TextView07
 * cells. The action cell opens Activity_MyOderDetails with the order's fields as extras.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_MyOderDetails;
import com.solnevo.flyct.agriInsta.R;

import database.MyOrder1;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Myall_Order_Adaptor extends ArrayAdapter {
	/**
	 * Holds the rows counted by getCount; only add(MyOrder1) writes here, so items given to the
	 * base adapter any other way are not shown.
	 */
	private List noticeList = new ArrayList();
	ProgressDialog progressDialog;
	private Context activity;
	public ImageLoader imageLoader;

	public Myall_Order_Adaptor(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		imageLoader = new ImageLoader(context);

	}

	/**
	 * Adds to both stores so ArrayAdapter's change notification still fires while the count comes
	 * from noticeList.
	 */
	public void add(MyOrder1 object) {
		noticeList.add(object);
		super.add(object);

	}

	public int getCount() {
		return noticeList.size();
	}

	public MyOrder1 getItem(int position) {
		return (MyOrder1) noticeList.get(position);
	}

	public View getView(int position, View row, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.myallorder_list_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtorderid = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtdate = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txttotal = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.txtstatus = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.txtaction = (TextView) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);

			viewHolder.headerLayout = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.rowLayout = (LinearLayout) row.findViewById(R.id.r5);
			row.setTag(viewHolder);
		} else {

			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Only position 0 shows the header; with the parity rule below, positions 0, 2 and 4 get
		// timetableheadercolor2 and positions 1 and 3 get timetableheadercolor1.
		if (position == 0) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.rowLayout.setBackgroundResource(R.color.timetableheadercolor2);
		} else {

			viewHolder.headerLayout.setVisibility(View.GONE);

			if (position % 2 == 0) {
				viewHolder.rowLayout.setBackgroundResource(R.color.timetableheadercolor2);

			} else {
				viewHolder.rowLayout.setBackgroundResource(R.color.timetableheadercolor1);

			}
		}

		final MyOrder1 notification = getItem(position);
		// The serial number is one-based, so position 0 shows 1.
		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtorderid.setText("" + notification.getOrderid());
		viewHolder.txtdate.setText("" + notification.getDate());
		viewHolder.txtstatus.setText("" + notification.getStatus());

		// Status must be non-null because equals is called on it; exactly "Dispatch" turns it dark
		// green (3, 82, 3), and any other value turns it red.
		if (notification.getStatus().equals("Dispatch")) {

			viewHolder.txtstatus.setTextColor(Color.rgb(3, 82, 3));

		} else {

			viewHolder.txtstatus.setTextColor(Color.RED);

		}

		// The TextView07 colour follows getTotal: green only for exactly "Employee", red
		// otherwise.
		if (notification.getTotal().equals("Employee")) {

			viewHolder.TextView07.setTextColor(Color.GREEN);

		} else {

			viewHolder.TextView07.setTextColor(Color.RED);

		}

		// A new listener is attached on every bind, so a recycled row opens the order it now
		// shows; getTotal is sent as the "DealerName" extra.
		viewHolder.txtaction.setOnClickListener(new View.OnClickListener()

		{
			public void onClick(View v) {

				Intent i = new Intent(getContext(), Activity_MyOderDetails.class);
				i.putExtra("id", notification.getAction());
				i.putExtra("ordid", notification.getOrderid());
				i.putExtra("date", notification.getDate());
				i.putExtra("status", notification.getStatus());
				i.putExtra("DealerName", notification.getTotal());
				i.putExtra("godown", notification.getgodownname());
				i.putExtra("deliverto", notification.getdeliveredto());

				System.out.println("####DEalername===" + notification.getTotal());
				getContext().startActivity(i);

			}
		});

		return row;

	}

	static class MessageViewHolder {
		RelativeLayout myLayout;
		LinearLayout headerLayout, rowLayout, l4, l5, l7;
		TextView txtsrno, txtorderid, txtdate, txttotal, txtstatus, TextView07, txtaction;
	}
}
