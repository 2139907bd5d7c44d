/*
 * Lists NewOrder entries, one row per order, with the customer name and order date. A private
 * list, filled and emptied only through add(NewOrder) and remove(NewOrder), drives getCount and
 * getItem. getView reuses rows through a holder in the row's tag and shows the header only on the
 * first row. A button, shown only when the order's employee status is "1", opens
 * Activity_SetGodawon for that order's id.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.NewOrder;

import com.solnevo.flyct.agriInsta.Activity_SetGodawon;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

public class NewOrder_Adaptor extends ArrayAdapter {
	/**
	 * Kept in step with the base adapter's storage only by the typed add and remove below;
	 * getCount reads only this list.
	 */
	private List noticeList = new ArrayList();
	ProgressDialog progressDialog;
	private Context activity;

	public NewOrder_Adaptor(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		activity = context;

	}

	public void add(NewOrder object) {
		noticeList.add(object);
		super.add(object);

	}

	/**
	 * Both List.remove and ArrayAdapter.remove drop the first element equal to the argument, so a
	 * duplicate order loses one copy per call.
	 */
	public void remove(NewOrder object) {
		noticeList.remove(object);
		super.remove(object);

	}

	public int getCount() {
		return noticeList.size();
	}

	public NewOrder getItem(int position) {
		return (NewOrder) noticeList.get(position);
	}

	public View getView(int position, View row, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.neworder_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);

			viewHolder.TextView04 = (Button) row.findViewById(R.id.TextView04);

			viewHolder.unusedLayout = (LinearLayout) row
					.findViewById(R.id.r7);
			viewHolder.headerLayout = (LinearLayout) row
					.findViewById(R.id.r5);
			row.setTag(viewHolder);
		} else {

			viewHolder = (MessageViewHolder) row.getTag();
		}

		// The header layout (id r5 here) is visible only on row 0.
		if (position == 0) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
		} else {

			viewHolder.headerLayout.setVisibility(View.GONE);
		}

		final NewOrder notification = getItem(position);
		// This serial is zero-based, so the first row reads 0.
		viewHolder.txtsrno.setText("" + position);
		viewHolder.txtproductname.setText("" + notification.getCust_name());
		viewHolder.txtqty.setText("" + notification.getOrd_date());

		// Visibility is set in both branches so a recycled row never keeps the previous order's
		// button state.
		if (notification.getOrd_emp_staus().equals("1")) {
			viewHolder.TextView04.setVisibility(View.VISIBLE);

		} else {

			viewHolder.TextView04.setVisibility(View.GONE);

		}

		viewHolder.TextView04.setOnClickListener(new View.OnClickListener()

		{
			public void onClick(View v) {

				// The context saved by the constructor starts the activity, and
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when that context is not an
				// Activity.
				Intent i = new Intent(activity, Activity_SetGodawon.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("id", notification.getOrd_id());

				activity.startActivity(i);

			}
		});

		return row;

	}

	static class MessageViewHolder {
		RelativeLayout myLayout;
		LinearLayout headerLayout, unusedLayout;
		TextView  txt_total;
		Button TextView04;
		TextView txtsrno, txtproductname, txtqty;
	}
}
