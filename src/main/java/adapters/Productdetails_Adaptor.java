/*
 * Lists product packings, each with a quantity field whose value is mirrored into a local SQLite
 * cart where every row is tagged "Mix". Items live in noticeList, which add and remove keep in
 * step with ArrayAdapter's own store, and getCount and getItem read from it. getView binds a
 * product's fields through a cached view holder and shows the cart quantity if the product is in
 * the cart, otherwise the product's own quantity. It then wires minus, plus and tap-to-edit
 * controls, each of which changes the field, the product object and the cart row together, opening
 * and closing the database around every single call.
 */
package adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.productdetails;

import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Productdetails_Adaptor extends ArrayAdapter {
	/**
	 * Backs getCount and getItem, so items must be added through add(productdetails) to be counted
	 * and shown.
	 */
	private List noticeList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	SQLiteAdapter dbhandler;
	/**
	 * Caches a row's child views in its tag, so a recycled row skips the findViewById lookups.
	 */
	static class MessageViewHolder {
		TextView txtsrno;
		TextView txtproductname;
		TextView txtqty, txt_total, txt_prize;
		ImageView imgView;
		ImageView imageViewminus;
		ImageView imageViewplus;
		RelativeLayout myLayout;
		EditText edt_total;
	}

	public ImageLoader imageLoader;

	public Productdetails_Adaptor(Context context, int resourceId) {
		super(context, resourceId);
		dbhandler = new SQLiteAdapter(context);
		imageLoader = new ImageLoader(context);

	}

	public void add(productdetails object) {
		noticeList.add(object);
		super.add(object);
	}

	public void remove(productdetails object) {
		noticeList.remove(object);
		super.remove(object);
	}

	@Override
	public int getCount() {
		return noticeList.size();
	}

	@Override
	public productdetails getItem(int index) {
		return (productdetails) noticeList.get(index);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MessageViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.product_details_grid_item,
					parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) convertView
					.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) convertView
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) convertView
					.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView) convertView
					.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView) convertView
					.findViewById(R.id.TextView05);

			viewHolder.edt_total = (EditText) convertView
					.findViewById(R.id.edt_total);
			viewHolder.imageViewminus = (ImageView) convertView
					.findViewById(R.id.imageViewminus);
			viewHolder.imageViewplus = (ImageView) convertView
					.findViewById(R.id.imageViewplus);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView
					.getTag();
		}
		// The listeners below are set again on every bind, so a recycled row acts on the product
		// at its current position, not on the one it showed first.
		final productdetails productdetails = getItem(position);
		String txt = productdetails.getPacking();
		txt = Html.fromHtml("" + String.valueOf(Html.fromHtml(productdetails.getPacking()))).toString();
		viewHolder.txtsrno.setText(productdetails.getPacking());
		System.out.println("#####Packing======="+productdetails.getPacking());
		viewHolder.txtproductname.setText(Html.fromHtml(productdetails.getUnit()));
		viewHolder.txtqty.setText(Html.fromHtml(productdetails.getNdp()));
		viewHolder.txt_total.setText(Html.fromHtml(productdetails.getMrp_ltr()));
		viewHolder.txt_prize.setText(Html.fromHtml(productdetails.getMrpunit()));

		// qty_From_Cart answers "-1" when the product has no "Mix" cart row; the database is
		// opened only for this one query.
		dbhandler.openToRead();
		String result = dbhandler.qty_From_Cart(productdetails.getId()
				+ "", "Mix");
		dbhandler.close();

		// Not in the cart: show the product's own quantity, such as "0" for a fresh item; in the
		// cart: show the stored count.
		if (result.equals("-1")) {
			viewHolder.edt_total.setText("" + productdetails.getQty());
		} else {
			viewHolder.edt_total.setText("" + result);
		}

		viewHolder.imageViewminus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Empty or non-numeric text in the field counts as 0.
					int t = Activity_Report.parseQuantity(viewHolder.edt_total.getText()
							.toString()
							);
						// Field "1" gives 0, which deletes the cart row; "3" gives 2, which
						// updates it; "0" gives -1, which the check below drops, so nothing
						// changes.
						t--;

					// Quantity never goes below zero
					if (!(t + "").equals("-1")) {
						viewHolder.edt_total.setText(t + "");
						productdetails.setQty(t + "");

							// Checks the text just written, so it reads "0" exactly when t is 0.
							if (viewHolder.edt_total.getText().toString()
							.equals("0")) {
								dbhandler.openToWrite();
								dbhandler.deleteCart(productdetails.getId()
										+ "", "Mix");
								dbhandler.close();
								System.out.println("## Delete ");
							} else {
								// The minus button only calls update_qty here and never inserts a
								// cart row.
								dbhandler.openToWrite();
								dbhandler.update_qty(
										productdetails.getId() + "",
										productdetails.getQty(), "Mix");
								dbhandler.close();
								System.out.println("## Update  ");
							}
					}

					}
		});
		// Tapping the field opens a dialog with no title bar for typing a quantity instead of
		// stepping it.
		viewHolder.edt_total.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {


						final Dialog dialog = new Dialog(
								getContext());

						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

							dialog.setContentView(R.layout.otp_layout);

						final EditText Qty	= (EditText) dialog.findViewById(R.id.editTextotp);

						Button declineButton = (Button) dialog.findViewById(R.id.btn11);

							declineButton.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String push =  Qty.getText().toString();

									// Three outcomes: empty text alerts and resets the field to
									// "0"; a value above 0 is saved to the product and inserted
									// into or updated in the cart; any other value alerts and
									// keeps the field's current text.
									if (!push.equals("")) {

										int qty = Activity_Report.parseQuantity(push);
										if (qty>0)
										{
											// The stored quantity is the text as typed, not the
											// parsed number.
											productdetails.setQty("" + push);
											dbhandler.openToRead();
											// getp_id_From_Cart answers "-1" when the product has
											// no cart row, which chooses insert over update.
											String result = dbhandler
													.getp_id_From_Cart(
															productdetails
																	.getId()
																	+ "", "Mix");
											dbhandler.close();

											if (result.equals("-1")) {

												dbhandler.openToWrite();
												dbhandler.insertCart(
														productdetails.getId(),
														productdetails
																.getPacking(),
														productdetails.getQty(),
														productdetails
																.getMrp_ltr(), "Mix");
												dbhandler.close();
												System.out
														.println("## add  qty");
											} else {
												dbhandler.openToWrite();
												dbhandler
														.update_qty(
																productdetails
																		.getId()
																		+ "",
																productdetails
																		.getQty(),
																"Mix");
												dbhandler.close();
												System.out
														.println("## update qty");
											}
										}
										else {

											alertMessage("Please Enter Qty > 0.");
											push = viewHolder.edt_total.getText().toString();

										}

									} else {

										alertMessage("Please Enter Qty.");
										viewHolder.edt_total.setText("0");
									}

									dialog.dismiss();

									// The field shows the quantity that was taken. One that was
									// turned away leaves the field as it was; an empty entry
									// resets it to "0".
									if (!push.equals("")) {

										viewHolder.edt_total
												.setText(push + "");

									} else {
										viewHolder.edt_total
												.setText("0");
									}
								}
							});

							dialog.show();
					}
				});



		viewHolder.imageViewplus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// As with minus, empty or non-numeric text counts as 0.
					int t = Activity_Report.parseQuantity(viewHolder.edt_total.getText()
							.toString()
							);
					// Plus: field "2" becomes 3, the product's quantity becomes "3", and the cart
					// row is inserted or updated to match.
					t++;
					viewHolder.edt_total.setText(t + "");
					productdetails.setQty(t + "");
					// Reads back the text just written, so t keeps the same value.
					t = Integer.parseInt(viewHolder.edt_total.getText()
							.toString());
					System.out.println("## total " + t);
					if (t > 0) {
						dbhandler.openToRead();
						String result = dbhandler.getp_id_From_Cart(
								productdetails.getId() + "", "Mix");
						dbhandler.close();

						System.out.println("## result " + result);
						if (result.equals("-1")) {
							dbhandler.openToWrite();
							dbhandler.insertCart(productdetails.getId(),
									productdetails.getPacking(),
									productdetails.getQty(),
									productdetails.getMrp_ltr(), "Mix");
							dbhandler.close();
							System.out.println("## add  qty");
						} else {
							dbhandler.openToWrite();
							dbhandler.update_qty(productdetails.getId() + "",
									productdetails.getQty(), "Mix");
							dbhandler.close();
							System.out.println("## update qty");
						}
					} else {

						// Reached only when the incremented value is 0 or less; it is raised once
						// more and inserted as a new cart row without checking for an existing
						// one.
						t++;
						viewHolder.edt_total.setText("" + (t));
						productdetails.setQty(t + "");

						dbhandler.openToWrite();
						dbhandler.insertCart(productdetails.getId(),
								productdetails.getPacking(),
								productdetails.getQty(),
								productdetails.getMrp_ltr(), "Mix");
						dbhandler.close();
					}

			}
		});

		return convertView;

	}

	/**
	 * Shows msg in a popup that back presses and outside taps cannot close; only its close button
	 * dismisses it.
	 */
	void alertMessage(String msg) {
		final Dialog dialog = new Dialog(getContext());
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
		tv.setText("" + msg);
		final Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
