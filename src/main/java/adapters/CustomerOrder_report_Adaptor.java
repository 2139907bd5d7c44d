/*
 * Binds order report records to rows showing serial number, order date, status and total, with a
 * header strip above the first row and a grand-total footer under the last. Records go in through
 * add and remove, which update both the private list and the ArrayAdapter's own storage. Count and
 * lookup read only the private list, so only records added through these typed methods are shown.
 * The footer total is recomputed from every record each time the last row is bound.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order_report;

import com.solnevo.flyct.agriInsta.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomerOrder_report_Adaptor extends ArrayAdapter {
	private Context activity;

	/**
	 * Mirror of the adapter's items that getCount and getItem read; add and remove keep it in step
	 * with the superclass list.
	 */
	private List noticeList = new ArrayList();
	ProgressDialog progressDialog;

	public void add(Order_report object) {

		noticeList.add(object);
		super.add(object);
	}

	public void remove(Order_report object) {

		noticeList.remove(object);
		super.remove(object);
	}

	public CustomerOrder_report_Adaptor(Context context, int resource) {
		super(context, resource);

	}

	public int getCount() {
		return this.noticeList.size();
	}

	public Order_report getItem(int index) {
		return (Order_report) this.noticeList.get(index);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {

		MessageViewHolder viewHolder;

		if (row == null) {
			final LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.customerorder_report_list_item, parent, false);

			viewHolder = new MessageViewHolder();

			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);

			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Both branches set visibility because a recycled row may come from another position and
		// would otherwise keep its old header state.
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
		} else {
			viewHolder.l7.setVisibility(View.GONE);
		}

		final Order_report order_report = getItem(position);

		if (position == (getCount() - 1)) {
			viewHolder.l4.setVisibility(View.VISIBLE);

			double totalamount = 0;

			// Sums the trimmed total string of every record; a total that fails to parse, or is
			// null, adds nothing because the catch swallows the exception. For totals "12.5", "
			// 7.25" and "n/a" the sum is 19.75.
			for (int j = 0; j < this.getCount(); j++) {
				final Order_report rawRow = getItem(j);
				try {
					totalamount = totalamount+ Double.parseDouble(rawRow.getTotal().trim());
					System.out.println("");

				} catch (Exception e) {
					totalamount = totalamount+ 0;
				}

			}
			// Keeps at most two fraction digits, so 19.75 prints as "19.75" and 10.0 as "10".
			DecimalFormat df = new DecimalFormat("##.##");
			String totalqt = df.format(totalamount);

			viewHolder.TextViewTotal.setText("" + totalqt);

		} else {
			viewHolder.l4.setVisibility(View.GONE);
			// The total view is cleared on other rows so a recycled former last row does not keep
			// a stale total.
			viewHolder.TextViewTotal.setText("");
		}

		// The serial number is one-based, so position 0 shows 1.
		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + order_report.getOrd_date());
		viewHolder.txtqty.setText("" + order_report.getOrd_status());
		viewHolder.txt_prize.setText("" + order_report.getTotal());

		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		return row;

	}

	static class MessageViewHolder {
		TextView txtsrno, txt_total, txtproductname, txtqty, txt_prize,
				TextViewTotal;
		RelativeLayout myLayout;
		LinearLayout l4, l7, l5;

	}

}
