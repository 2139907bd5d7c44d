/*
 * Shows the product lines of one order and lets the user edit a quantity or delete a line on the
 * server. The constructor takes the id of the order being viewed, and a private list, changed
 * through add and remove, drives the count. Each row has an edit button that unlocks the quantity
 * field and swaps itself for a save button. Save sends a GET update, and delete asks for
 * confirmation and then sends a POST. Both replies share one progress dialog field and, on
 * success, restart Activity_SetGodawon with the stored id.
 */
package adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.NewOrderDetails;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.Activity_SetGodawon;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewOrderdetails_Adaptor extends ArrayAdapter {
	/**
	 * Read by getCount and getItem; only the typed add and remove below change it.
	 */
	private List noticeList = new ArrayList();
	ProgressDialog progressDialog;
	private Context activity;
	/**
	 * Shared by the delete and update calls: each request creates a new dialog here, and the
	 * listeners dismiss whichever instance this field holds when the reply arrives.
	 */
	private ProgressDialog pDialog;
	/**
	 * Set from the constructor's third argument and sent back as the "id" extra after a successful
	 * change, so Activity_SetGodawon reopens for the same order.
	 */
	String id;

	public NewOrderdetails_Adaptor(Context context, int textViewResourceId,String dd) {
		super(context, textViewResourceId);
		id=dd;
		activity = context;
	}

	public void add(NewOrderDetails object) {
		noticeList.add(object);
		super.add(object);

	}

	public void remove(NewOrderDetails object) {
		noticeList.remove(object);
		super.remove(object);

	}

	public int getCount() {
		return noticeList.size();
	}

	public NewOrderDetails getItem(int position) {
		return (NewOrderDetails) noticeList.get(position);
	}

	public View getView(int position, View row, ViewGroup parent) {
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.neworderdetails_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtpacking = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.TextView05 = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.TextView04 = (Button) row.findViewById(R.id.TextView04);
			viewHolder.TextView06 = (Button) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (Button) row.findViewById(R.id.TextView07);
			viewHolder.unusedLayout = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.headerLayout = (LinearLayout) row.findViewById(R.id.r5);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		if (position == 0) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.headerLayout.setVisibility(View.GONE);
		}

		final NewOrderDetails notification = getItem(position);
		// One-based serial: position 0 shows 1.
		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + notification.getProduct_name());
		viewHolder.TextView05.setText("" + notification.getProduct_qty());
		viewHolder.txtpacking.setText("" + notification.getPacking());
		// Final alias so the anonymous listeners can reach this row's views.
		final MessageViewHolder viewHolder1 = viewHolder;

		viewHolder.TextView04.setOnClickListener(new View.OnClickListener()

		{
			public void onClick(View v) {

				// The field's KeyListener is whatever object is stored as its tag. Setting it,
				// enabling focus and requiring numeric input makes the quantity editable; then the
				// edit button hides and the save button appears.
				viewHolder1.TextView05.setKeyListener((KeyListener) viewHolder1.TextView05.getTag());
				viewHolder1.TextView05.setFocusableInTouchMode(true);
				viewHolder1.TextView05.setEnabled(true);
				viewHolder1.TextView05.setInputType(InputType.TYPE_CLASS_NUMBER);
				viewHolder1.TextView05.setFocusable(true);
				viewHolder1.TextView06.setVisibility(View.VISIBLE);
				viewHolder1.TextView04.setVisibility(View.GONE);

			}
		});
		// Save swaps the buttons back before the request goes out. The item's ord_pro_id is passed
		// as both the first and third argument, together with the typed quantity text.
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener()

		{
			public void onClick(View v) {

				viewHolder1.TextView06.setVisibility(View.GONE);
				viewHolder1.TextView04.setVisibility(View.VISIBLE);
				String qty = viewHolder1.TextView05.getText().toString();
				makeJsonGETUpdate(notification.getOrd_pro_id(), qty, notification.getOrd_pro_id());

			}
		});
		// Delete goes through a confirmation dialog instead of calling the server directly.
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener()

		{
			public void onClick(View v) {

				alert(notification.getOrd_pro_id());

			}
		});

		
		// Every bind ends with edit shown and save hidden, so a recycled row never starts in save
		// mode.
		viewHolder.TextView04.setVisibility(View.VISIBLE);
		viewHolder.TextView06.setVisibility(View.GONE);
		return row;

	}

	static class MessageViewHolder {
		RelativeLayout myLayout;
		LinearLayout headerLayout, unusedLayout;
		TextView txt_total, txtpacking;
		Button TextView04, TextView06, TextView07;
		TextView TextView05, txtsrno, txtproductname;
	}

	/**
	 * Only "Yes" sends the delete; "No" has an empty handler and just lets the dialog close.
	 */
	private void alert(final String Pk_id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("Delete");
		builder.setMessage("Do you want to Delete?");

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int w) {

				makeJsonGET(Pk_id);

			}
		});

		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int w) {

			}
		});

		builder.show();
	}

	/**
	 * The dialog cannot be cancelled, so the screen waits until one of the two listeners dismisses
	 * it. The item id goes in the POST body under "ord_pro_id".
	 */
	private void makeJsonGET(String pk_id) {

		pDialog = new ProgressDialog(getContext());
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		Map<String, String> postParam = new HashMap<String, String>();
		postParam.put("ord_pro_id", pk_id);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(
				Request.Method.POST,
				"https://orders.example/web_services/delete_order_item.php",
				postParam, createRequestSuccessListener(), createRequestErrorListener());

		requestQueue.add(jsObjRequest);

	}

	private Response.ErrorListener createRequestErrorListener() {

		// A failed request only closes the dialog and logs the error; the list stays as it was.
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());

			}

		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListener() {

		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				System.out.println("## response:" + response);
				try {

					// The "Sucess" key is only read. If it is missing, the exception is printed
					// and the screen does not change.
					response.getString("Sucess");

				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
					return;
				}

				Intent i1 = new Intent(
						getContext(),
						Activity_SetGodawon.class);
				i1.putExtra("id",id);
				// The extra carries the order id from the constructor, not the deleted line's id.
				i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getContext().startActivity(i1);

			}

		};
	}

	/**
	 * Parameters travel in the query string, encoded with Uri.encode; for id 7 and quantity "1 2"
	 * the query is ord_pro_id=7&product_qty=1%202. The body map stays empty, and productid does
	 * not appear in the URL.
	 */
	private void makeJsonGETUpdate(String pk_id, String qty, String productid) {

		pDialog = new ProgressDialog(getContext());
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		HashMap<String, String> postParam = new HashMap<String, String>();

		String url = "https://orders.example/web_services/update_order_item.php?"
				+ "ord_pro_id="
				+ Uri.encode(pk_id)
				+ "&product_qty="
				+ Uri.encode(qty);

		System.out.println("## url :" + url);
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.GET, url,
				postParam, createRequestSuccessListenerUpdate(),
				createRequestErrorListenerUpdate());

		requestQueue.add(jsObjRequest);

	}

	private Response.ErrorListener createRequestErrorListenerUpdate() {

		// Like the delete error handler, this closes the dialog and logs, without refreshing the
		// screen.
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());

			}

		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListenerUpdate() {

		return new Response.Listener<JSONObject>() {

			// As with delete, a reply without "Sucess" is printed and the screen does not
			// change; any other reply navigates back to Activity_SetGodawon.
			@Override
			public void onResponse(JSONObject response) {
				System.out.println("## response:" + response);
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {

					response.getString("Sucess");

				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
					return;
				}

				Intent i1 = new Intent(
						getContext(),
						Activity_SetGodawon.class);
				i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i1.putExtra("id",id);
				getContext().startActivity(i1);

			}

		};
	}

}
