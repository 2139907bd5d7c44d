/*
 * Lists products from four parallel lists of ids, names, image URLs and descriptions. Each row
 * shows the name, the description and an image that Picasso loads from the row's URL. Tapping a
 * row opens Activity_desc with that product's id and the language id fixed at construction. Rows
 * are reused through convertView, and the click listener is replaced on each bind.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_desc;
import com.solnevo.flyct.agriInsta.R;
import com.squareup.picasso.Picasso;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class AllProduct_Adaptor extends BaseAdapter {

	private Activity activity;

	/**
	 * The lists are read by the same position. getCount uses Product_Id_List, so the other three
	 * must be at least that long.
	 */
	private ArrayList<String> Product_Id_List, Product_Name_List,
			Product_Image_List, Product_Desc_List;
	private LayoutInflater inflater = null;

	/**
	 * Set once in the constructor and forwarded unchanged with every row tap.
	 */
	String Lang_Id;

	SQLiteAdapter dbhandler;

	public AllProduct_Adaptor(Activity activity, ArrayList<String> productIds,
			ArrayList<String> productNames, ArrayList<String> productImages, ArrayList<String> productDescs,
			String lang_id) {
		this.activity = activity;
		Product_Id_List = productIds;
		Product_Name_List = productNames;
		Product_Image_List = productImages;
		Product_Desc_List = productDescs;
		Lang_Id = lang_id;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return Product_Id_List.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.allproduct_adaptor_row, null);
		}

		// A new SQLiteAdapter is created on every getView call and replaces the one stored in the
		// field by the previous call.
		dbhandler = new SQLiteAdapter(activity);
		TextView itemname = (TextView) vi.findViewById(R.id.txttitle);

		TextView txtdesc = (TextView) vi.findViewById(R.id.txtdesc);
		TextView txtoffer = (TextView) vi.findViewById(R.id.txtoffer);
		TextView txt_price = (TextView) vi.findViewById(R.id.txt_price);
		ImageView image1 = (ImageView) vi.findViewById(R.id.imageView1);
		ImageView image3 = (ImageView) vi.findViewById(R.id.imageView3);

		TextView btnaddtocart = (TextView) vi.findViewById(R.id.btnaddtocart);
		ImageView image2 = (ImageView) vi.findViewById(R.id.imageView2);
		ImageView imageViewminus = (ImageView) vi
				.findViewById(R.id.imageViewminus);
		ImageView imageViewplus = (ImageView) vi.findViewById(R.id.imageViewplus);
		EditText edt_total = (EditText) vi.findViewById(R.id.edt_total);

		// Html.fromHtml runs twice. The first pass decodes escaped entities into markup text, and
		// the second renders it. For example, "&lt;b&gt;Seed&lt;/b&gt;" becomes "<b>Seed</b>" and
		// then a bold "Seed".
		itemname.setText(Html
				.fromHtml(String.valueOf(Html
						.fromHtml(Product_Name_List.get(position)))));
		// The "" + concatenation shows a null description as the text "null".
		txtdesc.setText("" + Product_Desc_List.get(position));
		// Picasso loads the image asynchronously. A new request into the same ImageView supersedes
		// the earlier one, so a recycled row does not end up with the previous position's picture.
		Picasso.with(activity).load(Product_Image_List.get(position)).into(image1);
		// The whole row is the click target. Setting the listener again on each call makes a
		// recycled view open the product at its current position.
		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {

				Intent intent = new Intent(activity,
						Activity_desc.class);

				// addFlags adds to the intent's existing flags, which are none on a newly built
				// intent, so the result matches setFlags here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("product_id", Product_Id_List.get(position));
				intent.putExtra("Lang_Id", Lang_Id);
				// Prints the language id to standard output each time a row is tapped.
				System.out.println("####Language_Id====" + Lang_Id);
				activity.startActivity(intent);
			}
		});

		return vi;

	}
}
