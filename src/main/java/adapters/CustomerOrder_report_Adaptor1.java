/*
 * Binds order records to rows showing serial number, order id, date and status, with a header
 * strip on the first row, alternating row colours and a colour for the status. Tapping a row's
 * action text opens the order details screen with that order's fields as intent extras. Records
 * enter through add, which updates both the private list that count and lookup read and the
 * ArrayAdapter's own storage. The row holder type comes from Myall_Order_Adaptor, so the tag
 * stored on each row is of that type.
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

import database.MyOrder;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class CustomerOrder_report_Adaptor1 extends ArrayAdapter {
	private Context activity;

	private List noticeList = new ArrayList();
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;

	public void add(MyOrder object) {

		noticeList.add(object);
		super.add(object);
	}

	public CustomerOrder_report_Adaptor1(Context context, int resource) {
		super(context, resource);
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return this.noticeList.size();
	}

	public MyOrder getItem(int index) {
		return (MyOrder) this.noticeList.get(index);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {

		// The holder type must match what is stored with setTag below, or the cast on reuse fails.
		Myall_Order_Adaptor.MessageViewHolder viewHolder;

		if (row == null) {

			final LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(R.layout.myallorder_list_item, parent,
					false);

			viewHolder = new Myall_Order_Adaptor.MessageViewHolder();

			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtorderid = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtdate = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txttotal = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.txtstatus = (TextView) row
					.findViewById(R.id.TextView05);
			viewHolder.txtaction = (TextView) row
					.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView) row
					.findViewById(R.id.TextView07);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			row.setTag(viewHolder);
		} else {
			viewHolder = (Myall_Order_Adaptor.MessageViewHolder) row.getTag();
		}

		// Row 0 and even positions get one colour and odd positions the other: positions 0, 1, 2,
		// 3 get colour 2, 1, 2, 1. Both branches set the header visibility because recycled rows
		// keep whatever the last bind left.
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
			viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor2);
		} else {
			viewHolder.l7.setVisibility(View.GONE);
			if (position % 2 == 0) {
				viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor2);
			} else {
				viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor1);
			}
		}

		final MyOrder message = getItem(position);

		viewHolder.txtsrno.setText((position + 1) + "");
		viewHolder.txtorderid.setText("" + message.getOrderid());
		viewHolder.txtdate.setText("" + message.getDate());
		viewHolder.txtstatus.setText("" + message.getStatus());

		// Only the exact string "Dispatch" turns the status dark green; any other value, including
		// a different case, shows red. getStatus must not return null, since equals is called on
		// its result.
		if (message.getStatus().equals("Dispatch")) {
			viewHolder.txtstatus.setTextColor(Color.rgb(3, 82, 3));
		} else {
			viewHolder.txtstatus.setTextColor(Color.RED);
		}

		// TextView07's colour depends on whether the total field equals "Employee"; this method
		// sets no text on it.
		if (message.getTotal().equals("Employee")) {
			viewHolder.TextView07.setTextColor(Color.GREEN);
		} else {
			viewHolder.TextView07.setTextColor(Color.RED);
		}

		// The listener captures this bind's record, and each bind replaces it. Extras sent: "id"
		// from the action field, "ordid", "date", "status", and "DealerName" taken from the total
		// field.
		viewHolder.txtaction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(), Activity_MyOderDetails.class);
				i.putExtra("id", message.getAction());
				i.putExtra("ordid", message.getOrderid());
				i.putExtra("date", message.getDate());
				i.putExtra("status", message.getStatus());
				i.putExtra("DealerName", message.getTotal());
				System.out.println("####DEalername==="+message.getTotal());
				getContext().startActivity(i);

			}
		});

		return row;

	}

	static class MessageViewHolder {
		TextView txtsrno, txtorderid, txtdate, txttotal, txtstatus, txtaction,
		TextView07;
		RelativeLayout myLayout;
		LinearLayout l4, l7, l5;

	}

}
