/*
 * Supplies product rows for Packages entries kept in a private list that add mirrors into the
 * ArrayAdapter's own storage. Each bind shows the package name after HTML decoding, loads the
 * package image into the first image view with Picasso, and runs a cart quantity query for the
 * package id with the "Mix" argument between opening and closing the SQLite helper. Tapping the
 * title or the second image opens Activity_Productdetails with the id, name, description and image
 * path as string extras.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.solnevo.flyct.agriInsta.Activity_Productdetails;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;
import com.squareup.picasso.Picasso;

import database.Packages;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class TakeOrder extends ArrayAdapter {
	/**
	 * Backing list for getCount and getItem; only the typed add below fills it, and there is no
	 * remove.
	 */
	private List noticeList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	/**
	 * One helper per adapter, shared by every row bind, which opens and closes it around each
	 * query.
	 */
	SQLiteAdapter dbhandler;

	public TakeOrder(Context activity, int id) {

		super(activity, id);
		imageLoader = new ImageLoader(activity);
		dbhandler = new SQLiteAdapter(activity);

	}

	/**
	 * Overload of the raw base add, so the argument must be typed as Packages to reach both lists.
	 */
	public void add(Packages object) {
		noticeList.add(object);
		super.add(object);
	}

	@Override
	public int getCount() {

		return this.noticeList.size();

	}

	@Override
	public Packages getItem(int index) {
		// An out-of-range index throws IndexOutOfBoundsException from the list.
		return (Packages) this.noticeList.get(index);
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		final MessageViewHolder messageViewHolder;

		// A row is only inflated and given a holder when none is recycled.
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

		 // The "" + prefix turns a null name into the text "null".
		 String name = "" + notification.getPk_name()
				;
		System.out.println("####P_Name===" + name);
		// fromHtml runs twice, so escaped markup in the name becomes tags in the first pass and
		// styling in the second.
		messageViewHolder.txttitle.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml(String.valueOf(name)))));

		// The helper is opened before the query and closed right after, once for each row bind.
		dbhandler.openToRead();
		dbhandler.qty_From_Cart("" + notification.getPk_id(), "Mix");
		dbhandler.close();

		// Listeners are set on every bind, replacing the previous ones, so a recycled row opens
		// the item it now shows; the final notification is captured by each listener.
		messageViewHolder.txttitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(),
						Activity_Productdetails.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// All four extras are strings built with "" +, so null fields arrive as the text
				// "null".
				i.putExtra("product_id", "" + notification.getPk_id());
				i.putExtra("product_name", "" + notification.getPk_name());
				i.putExtra("product_desc", "" + notification.getPk_desc());
				i.putExtra("product_url", "" + notification.getPk_image());
				getContext().startActivity(i);
			}
		});

		messageViewHolder.imageView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(),
						Activity_Productdetails.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("product_id", "" + notification.getPk_id());
				i.putExtra("product_name", "" + notification.getPk_name());
				i.putExtra("product_desc", "" + notification.getPk_desc());
				i.putExtra("product_url", "" + notification.getPk_image());
				getContext().startActivity(i);
			}
		});

		// Starts a fresh load on every bind; Picasso cancels an earlier pending request for the
		// same ImageView, so a late image for an older item does not overwrite this one.
		Picasso.with(getContext()).load(notification.getPk_image())
				.into(messageViewHolder.imgView);

		System.out.println("####Image path===" + notification.getPk_image());

		return row;
	}

	/**
	 * Asks the app-wide Volley ImageLoader for the image at s, showing ico_loading while it loads
	 * and picture if it fails, then looks up the raw cache entry for the same URL.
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
	 * Caches the row's title and image views so a recycled row skips findViewById.
	 */
	static class MessageViewHolder {
		RelativeLayout myLayout;
		TextView txttitle;
		public ImageView imgView, imageView2, imageView3;

	}

}
