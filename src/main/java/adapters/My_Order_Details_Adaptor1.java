/*
 * Shows an order's products as rows, with percentage columns for each item and a summary block on
 * the last row. Like My_Order_Details_Adaptor, the rows come from noticeList, which only
 * add(Packages) fills. getView caches views in a tagged holder, shows the header only on row 0,
 * and on the last row sums quantity × price for every item. It then shows that sum, a percentage
 * of it set by the int field tax, and the discount label built from Taxvalue.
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
import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class My_Order_Details_Adaptor1 extends ArrayAdapter{

	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	private List noticeList = new ArrayList();

	static class MessageViewHolder {

		/**
		 * L1 and L2 are set to GONE on every row, last or not.
		 */
		LinearLayout l7,l5,l4,l6,l8,L1,L2;
		RelativeLayout myLayout;
		/**
		 * Several holder fields share one view id: TextViewTotal12 backs both Txt_Subamount and
		 * TextViewTotal, and TextViewvat backs both Txt_Vat and TextViewwithdelivery, so writing
		 * through either name changes the same view.
		 */
		TextView txtsrno,txtproductname,txtqty,txt_total,TextViewwithdelivery,Txt_Vat,Txt_Gst1,Txt_discount,
		TextViewTotal,txt_prize,TextViewTotalwithdelivery,TextView00,Txt_Subamount;
		


	}

SQLiteAdapter dbhandler;
	public My_Order_Details_Adaptor1(Context context, int textViewResourceId) {
	super(context, textViewResourceId);

	imageLoader=new ImageLoader(context);
	// The database helper is opened when the adapter is built; getView does not use it.
	dbhandler=new SQLiteAdapter(context);
	}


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



	/**
	 * Package-visible state read in getView: tax is the percentage applied to the total, and
	 * Taxvalue is put into the discount label. An int field starts at 0 and a String field at null
	 * until assigned.
	 */
	int tax;
	String Taxvalue,Discount;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MessageViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.my_order_details_product_list_item1,parent, false);

			viewHolder = new MessageViewHolder();
			viewHolder.Txt_discount			= (TextView) convertView.findViewById(R.id.Txt_discount);
			viewHolder.TextView00			= (TextView) convertView.findViewById(R.id.TextView00);

			viewHolder.Txt_Gst1			= (TextView) convertView.findViewById(R.id.Txt_Gst1);
			viewHolder.Txt_Subamount		= (TextView) convertView.findViewById(R.id.TextViewTotal12);

			viewHolder.txtsrno				= (TextView) convertView.findViewById(R.id.TextView01);
			viewHolder.Txt_Vat				= (TextView) convertView.findViewById(R.id.TextViewvat);
			viewHolder.txtproductname			= (TextView) convertView.findViewById(R.id.TextView02);
			viewHolder.txtqty			= (TextView) convertView.findViewById(R.id.TextView03);

			viewHolder.txt_total			= (TextView) convertView.findViewById(R.id.TextView04);
			viewHolder.TextViewTotal			= (TextView) convertView.findViewById(R.id.TextViewTotal12);
			viewHolder.TextViewTotalwithdelivery			= (TextView) convertView.findViewById(R.id.TextViewTotal);
			viewHolder.TextViewwithdelivery		= (TextView) convertView.findViewById(R.id.TextViewvat);

			viewHolder.txt_prize			= (TextView) convertView.findViewById(R.id.TextView05);

			viewHolder.l7=(LinearLayout)convertView.findViewById(R.id.r7);

			viewHolder.L1=(LinearLayout)convertView.findViewById(R.id.l1);
			viewHolder.L2=(LinearLayout)convertView.findViewById(R.id.l2);

			viewHolder.l5=(LinearLayout)convertView.findViewById(R.id.r5);
			viewHolder.l4=(LinearLayout)convertView.findViewById(R.id.r4);
			viewHolder.l6=(LinearLayout)convertView.findViewById(R.id.r6);
			viewHolder.l8=(LinearLayout)convertView.findViewById(R.id.r8);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
	
		if(position==0){
			viewHolder.l7.setVisibility(View.VISIBLE);
		}else{
			viewHolder.l7.setVisibility(View.GONE);
		}
		

		Packages coll = (Packages) getItem(position);
		
		// Visibility is reset in both branches because recycled rows may have been last or first
		// before.
		if(position==getCount() -1){
			viewHolder.l4.setVisibility(View.VISIBLE);
			viewHolder.L1.setVisibility(View.GONE);
			viewHolder.L2.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			
		String str_qty,str_prize;
		
		double total_value = 0;
		for(int i=0;i<getCount();i++){
			
			Packages temp=getItem(i);
			
			// A null or non-numeric quantity or price throws, and the empty catch skips that item,
			// so it adds nothing to the total.
			try {
				str_qty=temp.getQty().trim();
				str_prize=temp.getPk_price().trim();
				double s1=Double.parseDouble(str_qty);
				
				int gstvalue= tax;
				double p1=Double.parseDouble(str_prize);
				System.out.println("#####String==="+s1);
				System.out.println("#####String==="+gstvalue);
				total_value += (s1*p1);

				System.out.println("");
			} catch (Exception e) {
				
			}


		}
		
		// "#.00" always prints two decimals and no leading zero: 200 shows "200.00" and 0.5 shows
		// ".50".
		DecimalFormat format = new DecimalFormat("#.00");

		viewHolder.TextViewTotal.setText(""+format.format(total_value));
		viewHolder.TextView00.setText("Disc  "+Taxvalue+" %");
		// For example, a total of 200 with tax 18 shows "36.00".
		viewHolder.TextViewwithdelivery.setText(""+format.format(((total_value/100)*tax)));
		// This view, TextViewTotal, receives the plain sum with no percentage added.
		viewHolder.TextViewTotalwithdelivery.setText(""+format.format((total_value)));
		
		}else{
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.L1.setVisibility(View.GONE);
			viewHolder.L2.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
			// Clears the shared TextViewTotal12 on rows that are not last, so a recycled former
			// last row does not keep the total.
			viewHolder.TextViewTotal.setText("");
		}
		
		viewHolder.txtsrno.setText(""+(position+1));
		viewHolder.txtproductname.setText(Html.fromHtml(""+coll.getPk_name()));
		
		
		// Shows the item's getPk_desc and getPk_image values as percentages by adding " %".
		viewHolder.Txt_discount.setText(""+coll.getPk_desc()+ " %");
		viewHolder.Txt_Gst1.setText(""+coll.getPk_image()+ " %");
		viewHolder.txtqty.setText(""+coll.getQty());
		viewHolder.txt_prize.setText(""+coll.getPk_price());
		
		try {
			
			double tv_sub_total = (Double.parseDouble(coll.getQty().trim())* Double.parseDouble(coll.getPk_price().trim()));
			
			// Formats with a leading space and two decimals in the default locale: 3 × 12.5 shows
			// " 37.50". A parse failure or null value shows "0".
			viewHolder.txt_total.setText(String.format(" %.2f", tv_sub_total));
			
		} catch (Exception e) {
			viewHolder.txt_total.setText("0");
		}


	return convertView;

	}


}
