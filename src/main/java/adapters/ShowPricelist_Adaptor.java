/*
 * Supplies list rows for price entries, each a ShowPrice kept in a private list that add and
 * remove mirror into the ArrayAdapter's own storage. getCount and getItem read only the private
 * list, so an entry counts only if it went in through these typed overloads. getView inflates a
 * row once, keeps its views in a holder stored as the row's tag, shows the r5 block on position 0
 * only, and fills six text fields from the entry after HTML decoding.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.ShowPrice;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

public class ShowPricelist_Adaptor extends ArrayAdapter {
	/**
	 * Backing list for getCount and getItem; an entry added through the base add(Object), for
	 * example when its static type is Object, reaches the base storage but not this list.
	 */
	private List noticeList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ShowPricelist_Adaptor(Context activity, int id) {
		super(activity, id);
		this.activity = activity;

	}

	/**
	 * Overloads rather than overrides the raw base add, so the call must be made with a
	 * ShowPrice-typed argument to reach both lists.
	 */
	public void add(ShowPrice object) {
		noticeList.add(object);
		super.add(object);
	}

	public void remove(ShowPrice object) {
		noticeList.remove(object);
		super.remove(object);
	}

	@Override
	public int getCount() {

		// The count comes from noticeList, not from the base storage, so the two stores must stay
		// in step.
		return this.noticeList.size();

	}

	@Override
	public ShowPrice getItem(int index) {
		// An index outside 0..size-1 throws IndexOutOfBoundsException from the list.
		return (ShowPrice) this.noticeList.get(index);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final MessageViewHolder messageViewHolder;

		// A row is only inflated when the list has none to recycle; a recycled row keeps its
		// holder in the tag.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.showpricelist_item, parent, false);
			messageViewHolder = new MessageViewHolder();
			messageViewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			messageViewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			// Field names and view ids are crossed in pairs: field TextView04 holds id TextView05
			// and field TextView06 holds id TextView07, so the setText calls below write by field,
			// not by id.
			messageViewHolder.TextView04 = (TextView) row.findViewById(R.id.TextView05);
			messageViewHolder.TextView05 = (TextView) row.findViewById(R.id.TextView04);
			messageViewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView07);
			messageViewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView06);
			messageViewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			messageViewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			row.setTag(messageViewHolder);
		} else {
			messageViewHolder = (MessageViewHolder) row.getTag();
		}
		
		// Both branches are needed because rows are recycled: a row that showed r5 at position 0
		// may come back for position 3 and must hide it again.
		if (position == 0) {
			messageViewHolder.l5.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.l5.setVisibility(View.GONE);
		}
		
		
		final ShowPrice notification = getItem(position);
		
		System.out.println("##  notification.getProduct_name():"+notification.getProduct_name());
		
		// fromHtml runs twice: escaped markup such as &lt;b&gt; becomes tags in the first pass and
		// styling in the second. The "" + prefix shows a null name as the text "null"; the four
		// fields below have no such prefix.
		messageViewHolder.txtproductname.setText(Html.fromHtml(String.valueOf(Html.fromHtml(""+notification.getProduct_name()))));
		messageViewHolder.txtqty.setText(Html.fromHtml(String.valueOf(Html.fromHtml(""+notification.getPacking()))));
		
		// Units per case go to field TextView04, the NDP to TextView05, MRP per litre or kg to
		// TextView06 and MRP per unit to TextView07.
		messageViewHolder.TextView04.setText(Html.fromHtml(String.valueOf(Html.fromHtml(notification.getNo_of_units_in_a_case()))));
		messageViewHolder.TextView05.setText(Html.fromHtml(String.valueOf(Html.fromHtml(notification.getNdp_per_ltr_kg()))));
		messageViewHolder.TextView06.setText(Html.fromHtml(String.valueOf(Html.fromHtml(notification.getMrp_per_ltr_kg()))));
		messageViewHolder.TextView07.setText(Html.fromHtml(String.valueOf(Html.fromHtml(notification.getMrp_per_unit()))));	
		
		return row;
	}

	/**
	 * Caches the row's view lookups so a recycled row skips findViewById; one holder is created
	 * per inflated row.
	 */
	static class MessageViewHolder {
		RelativeLayout myLayout;
		TextView txtproductname,txtqty,txt_total,TextView04,TextView05,TextView06,TextView07;
		LinearLayout l7,l5;

	}

}
