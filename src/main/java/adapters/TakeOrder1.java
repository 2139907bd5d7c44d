/*
 * Supplies product rows for Packages entries kept in a private list that add mirrors into the
 * ArrayAdapter's own storage. Each bind shows the package name as plain text, loads its image with
 * Picasso, and runs a cart quantity query for the package id between opening and closing the
 * SQLite helper. The two tap targets lead to different screens: the title opens Activity_desc with
 * only the product id, and the second image opens Activity_Productdetails with the id, name,
 * description and image path.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.solnevo.flyct.agriInsta.Activity_Productdetails;
import com.solnevo.flyct.agriInsta.Activity_desc;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;
import com.squareup.picasso.Picasso;

import database.Packages;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class TakeOrder1 extends ArrayAdapter {
	/**
	 * Backing list for getCount and getItem, filled only by the typed add below; nothing removes
	 * entries.
	 */
	private List noticeList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	/**
	 * One helper per adapter, opened and closed around the query in every bind.
	 */
	SQLiteAdapter dbhandler;

	public TakeOrder1(Context activity, int id) {

		super(activity, id);
		imageLoader = new ImageLoader(activity);
		dbhandler = new SQLiteAdapter(activity);

	}

	/**
	 * Overload of the raw base add; a Packages-typed argument is needed to reach both lists.
	 */
	public void add(Packages object) {
		noticeList.add(object);
		super.add(object);
	}

	@Override
	public int getCount() {

		// The count comes from noticeList, so entries added only to the base storage are not
		// shown.
		return this.noticeList.size();

	}

	@Override
	public Packages getItem(int index) {
		return (Packages) this.noticeList.get(index);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final MessageViewHolder messageViewHolder;

		// A row is only inflated and given a holder when the list has none to recycle.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.take_order_row, parent, false);
			messageViewHolder = new MessageViewHolder();
			messageViewHolder.txttitle = (TextView) row
					.findViewById(R.id.txttitle);
			messageViewHolder.imgView = (ImageView) row
					.findViewById(R.id.imageView1);
			messageViewHolder.imageView2 = (ImageView) row
					.findViewById(R.id.imageView2);
			row.setTag(messageViewHolder);
		} else {
			messageViewHolder = (MessageViewHolder) row.getTag();
		}

		final Packages notification = (Packages) getItem(position);

		// Shown without HTML decoding; a null name appears as the text "null".
		messageViewHolder.txttitle.setText(""
				+ notification.getPk_name());

		// The helper is opened before the query and closed right after it, once per bind.
		dbhandler.openToRead();
		dbhandler.qty_From_Cart("" + notification.getPk_id(), "Mix");
		dbhandler.close();

		// Set again on every bind, so a recycled row's listener always captures the item now
		// shown.
		messageViewHolder.txttitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(),
						Activity_desc.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Activity_desc receives only the product id, as a string; a null id arrives as
				// "null".
				i.putExtra("product_id", "" + notification.getPk_id());
				getContext().startActivity(i);
			}
		});

		messageViewHolder.imageView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(),
						Activity_Productdetails.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Unlike the title tap, this one passes all four fields, each turned into a string
				// with "" +.
				i.putExtra("product_id", "" + notification.getPk_id());
				i.putExtra("product_name", "" + notification.getPk_name());
				i.putExtra("product_desc", "" + notification.getPk_desc());
				i.putExtra("product_url", "" + notification.getPk_image());
				getContext().startActivity(i);
			}
		});

		// A new Picasso load on every bind; an earlier pending request for the same ImageView is
		// cancelled, so a recycled row ends with this item's image.
		Picasso.with(getContext()).load(notification.getPk_image())
				.into(messageViewHolder.imgView);

		System.out.println("####Image path===" + notification.getPk_image());

		return row;
	}

	/**
	 * Fetches the image at s through the app-wide Volley ImageLoader with ico_loading shown while
	 * loading and picture on failure, then looks up the raw cache entry for that URL.
	 */
	private void makeImageRequest(String s, ImageView imgView) {

		com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
		imageLoader.get(s, com.android.volley.toolbox.ImageLoader.getImageListener(imgView,
				R.drawable.ico_loading, R.drawable.picture));

		// To read content from Cache
		Cache cache = AppController.getInstance().getRequestQueue().getCache();
		Cache.Entry entry = cache.get(s);
		if (entry != null) {
			try {
				String data = new String(entry.data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Caches the title and image views of one inflated row, stored as its tag.
	 */
	static class MessageViewHolder {
		RelativeLayout myLayout;
		TextView txttitle;
		public ImageView imgView, imageView2, imageView3;

	}

}
