/*
 * Shows an order's products as rows and puts an order summary on the last row. Items go through
 * add(Packages) into both the own noticeList and the ArrayAdapter store; getCount and getItem read
 * only noticeList, so the rows shown are just the ones added through that method. getView uses a
 * tag-held view holder, shows a header block on the first row only, and on the last row sums
 * quantity × price over every item, then adds a 5% charge. Each row also shows its own subtotal.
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

import com.solnevo.flyct.agriInsta.R;

import database.Packages;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class My_Order_Details_Adaptor extends ArrayAdapter{

	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	/**
	 * Raw List of Packages; it is the list that the row count and items come from.
	 */
	private List noticeList = new ArrayList();

	
	/**
	 * Caches the row's child views in the row's tag so that recycled rows skip findViewById.
	 */
	static class MessageViewHolder {

		LinearLayout l7,l5,l4,l6,l8;
		RelativeLayout myLayout;
		TextView txtsrno,txtproductname,txtqty,txt_total,TextViewwithdelivery,
		TextViewTotal,txt_prize,TextViewTotalwithdelivery;
		


	}



	public My_Order_Details_Adaptor(Context context, int textViewResourceId) {
	super(context, textViewResourceId);

	imageLoader=new ImageLoader(context);

	}


	/**
	 * An overload of the raw ArrayAdapter.add(Object), so only calls with a static type of
	 * Packages reach it; other ways of adding skip noticeList and never show.
	 */
	public void add(Packages object) {
	noticeList.add(object);
	super.add(object);
	}

	public int getCount() {
		return this.noticeList.size();

	}

	public Packages getItem(int index) {
	return (Packages) this.noticeList.get(index);
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MessageViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.my_order_details_product_list_item,parent, false);

			viewHolder = new MessageViewHolder();

			viewHolder.txtsrno				= (TextView) convertView.findViewById(R.id.TextView01);
			viewHolder.txtproductname			= (TextView) convertView.findViewById(R.id.TextView02);
			viewHolder.txtqty			= (TextView) convertView.findViewById(R.id.TextView03);

			viewHolder.txt_total			= (TextView) convertView.findViewById(R.id.TextView04);
			viewHolder.TextViewTotal			= (TextView) convertView.findViewById(R.id.TextViewTotal);
			viewHolder.TextViewTotalwithdelivery			= (TextView) convertView.findViewById(R.id.TextViewTotalwithdelivary);
			viewHolder.TextViewwithdelivery		= (TextView) convertView.findViewById(R.id.TextViewdelivarycharge);

			viewHolder.txt_prize			= (TextView) convertView.findViewById(R.id.TextView05);

			viewHolder.l7=(LinearLayout)convertView.findViewById(R.id.r7);
			viewHolder.l5=(LinearLayout)convertView.findViewById(R.id.r5);
			viewHolder.l4=(LinearLayout)convertView.findViewById(R.id.r4);
			viewHolder.l6=(LinearLayout)convertView.findViewById(R.id.r6);
			viewHolder.l8=(LinearLayout)convertView.findViewById(R.id.r8);
			


			convertView.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
	
		// Visibility is set in both branches, because a recycled row may have been the first or
		// the last row before.
		if(position==0){
			viewHolder.l7.setVisibility(View.VISIBLE);
		}else{
			viewHolder.l7.setVisibility(View.GONE);
		}
		

		Packages coll = (Packages) getItem(position);
		
		// Only the last row computes the total, and it walks every item each time it is bound.
		if(position==getCount() -1){
			viewHolder.l4.setVisibility(View.VISIBLE);
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			
		String str_qty,str_prize;
		
		double total_value = 0;
		for(int i=0;i<getCount();i++){
			
			Packages temp=getItem(i);
			
			try {
				str_qty=temp.getQty().trim();
				str_prize=temp.getPk_price().trim();
				// An item whose quantity or price is null or not numeric throws, and the catch
				// adds 0 for it, so it drops out of the total.
				total_value += (Double.parseDouble(str_qty.trim())* Double.parseDouble(str_prize.trim()));
				
				System.out.println("");
			} catch (Exception e) {
				total_value += 0;
			}
			
			
		}
		
		DecimalFormat format = new DecimalFormat("#.00");
		String finalResult = format.format(total_value);
		
		// "##.##" gives up to two decimals and drops trailing zeros: a total of 200 shows "200"
		// and 12.5 shows "12.5".
		viewHolder.TextViewTotal.setText(""+new DecimalFormat("##.##").format(total_value));
		// A 5% charge: a total of 200 gives 10.0, shown as "10.0 Rs.", and the next line shows
		// 210.0 as "210.0 Rs.". String.valueOf prints the full double form, not a rounded one.
		viewHolder.TextViewwithdelivery.setText(String.valueOf((total_value/100)*5)+" Rs.");
		viewHolder.TextViewTotalwithdelivery.setText(String.valueOf(total_value+(total_value/100)*5)+" Rs.");
		
		}else{
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
			// Clears the total on rows that are not last, so a recycled last row does not keep it.
			viewHolder.TextViewTotal.setText("");
		}
		
		// The serial is the 1-based position, not a stored value.
		viewHolder.txtsrno.setText(""+(position+1));
		// The name goes through Html.fromHtml twice: entities decoded in the first pass become
		// markup that the second pass interprets.
		viewHolder.txtproductname.setText(Html.fromHtml(String.valueOf(Html.fromHtml(""+coll.getPk_name()))));
		viewHolder.txtqty.setText(""+coll.getQty());
		viewHolder.txt_prize.setText(""+coll.getPk_price());
		
		try {
			
			// Row subtotal is quantity × price; for example, 3 × 12.5 shows "37.5". A parse
			// failure or null value shows "0".
			double tv_sub_total = (Double.parseDouble(coll.getQty().trim())* Double.parseDouble(coll.getPk_price().trim()));
			
			DecimalFormat format = new DecimalFormat("#.00");
			String finalResult = format.format(tv_sub_total);
			viewHolder.txt_total.setText(""+new DecimalFormat("##.##").format(tv_sub_total));
			
		} catch (Exception e) {
			
			viewHolder.txt_total.setText("0");
		}
			

		
		 
	return convertView;

	}


}
