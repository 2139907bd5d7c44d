/*
 * Shows one product's details, chosen by the product_id and Lang_Id intent extras, and lets the
 * user share them. When the connectivity check reports no internet, the text fields come from the
 * local SQLite product table. Otherwise a Volley POST fetches them, and its success listener fills
 * the same fields and views and then loads the product image. The string fields are shared state:
 * whichever load path ran supplies the text the share button sends. product_img is set only by the
 * network path, so offline shares are text only.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import config.CustomRequest;

import database.ProductImformation;
import database.SQLiteAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_desc extends AppCompatActivity {
    TextView textView_productname, textView_productdesc, textView_productcontain, textView_productusers, textView_productbenifits, textView_ratechart, txt_shareimage,textView_Packing;
    ImageView img,Img_Logo;
    Toolbar toolbar;
    /**
     * Product fields shared by both load paths and the share button; product_desc holds the rate
     * chart offline and the description online.
     */
    String productname, productcontain, productusers, productbenifits, packing, product_desc, product_id, Lang_Id, product_img;
    private ProgressDialog pDialog;

    /**
     * Parallel lists for the packing table: entry i of each list forms row i, so they must stay
     * the same length.
     */
    ArrayList<String> packingidlist = new ArrayList<>();
    ArrayList<String> packinglist = new ArrayList<>();
    ArrayList<String> ndp_per_ltr_kglist = new ArrayList<>();
    ArrayList<String> mrp_per_ltr_kglist = new ArrayList<>();

    /**
     * Not reset by the success listener, unlike the four lists above, yet indexed with the same
     * row number.
     */
    ArrayList<String> Case_Price_list = new ArrayList<>();

SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        txt_shareimage = (TextView) findViewById(R.id.txt_shareimage);
        textView_Packing = (TextView) findViewById(R.id.textView_Packing);
        textView_ratechart = (TextView) findViewById(R.id.textView_ratechart);
        textView_productname = (TextView) findViewById(R.id.textView_productname);
        textView_productdesc = (TextView) findViewById(R.id.textView_productdesc);
        textView_productcontain = (TextView) findViewById(R.id.textView_productcontain);
        textView_productusers = (TextView) findViewById(R.id.textView_productusers);
        textView_productbenifits = (TextView) findViewById(R.id.textView_productbenifits);
      Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
// Tapping the logo starts Activity_Home on top of this screen; this activity is not finished.
Img_Logo.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
        startActivity(intent);
    }
});
        img = (ImageView) findViewById(R.id.textView_productImage);
        Intent intent = getIntent();
        // The launching intent must carry extras; with none, getExtras() is null and this line
        // throws.
        product_id = intent.getExtras().getString("product_id");
        Lang_Id = intent.getExtras().getString("Lang_Id");
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // Offline is detected by an exact match on the status text NetworkUtil returns; any other
        // text takes the network path.
        if (status.equals("Not connected to Internet")) {
            // Offline: show the product details stored in the local database
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<ProductImformation> showpertidetails = dbhandle.retrieveProductImformation(product_id);
            // Defaults to empty strings, so the views still get text when no local record matches.
            productname = productcontain = productusers = productbenifits = packing = product_desc = "";
            System.out.println("####size" + showpertidetails.size());
            // If several rows come back, each overwrites the previous and the last row's values
            // are shown; the image view is hidden only when at least one row exists.
            for (int i = 0; i < showpertidetails.size(); i++) {
                productname = showpertidetails.get(i).getproduct_name();
                productcontain = showpertidetails.get(i).getproduct_contant();
                productusers = showpertidetails.get(i).getproduct_uses();
                productbenifits = showpertidetails.get(i).getproduct_benifit();
                packing = showpertidetails.get(i).getPacking();
                // Offline, the stored rate chart goes into product_desc, so the share text's
                // Description section carries the rate chart.
                product_desc = showpertidetails.get(i).getRate_Chart();
                img.setVisibility(View.GONE);

            }
            dbhandle.close();
            // Parsing twice renders text stored as escaped HTML: &lt;b&gt;Neem&lt;/b&gt; becomes
            // <b>Neem</b> after the first pass, String.valueOf drops any spans, and the second
            // pass renders it bold. The description view is not set on this path.
            textView_ratechart.setText(Html.fromHtml(String.valueOf(Html.fromHtml(product_desc))));
            textView_productbenifits.setText(Html.fromHtml(String.valueOf(Html.fromHtml("" + productbenifits))));
            textView_productcontain.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productcontain))));
            textView_productname.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productname))));
            textView_productusers.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productusers))));
            textView_Packing.setText(Html.fromHtml(String.valueOf(Html.fromHtml(packing))));
        } else {
            // Online, the fields stay empty until the success listener fills them, and stay empty
            // if the request fails.
            productname = productcontain = productusers = productbenifits = packing = product_desc = "";
            makeJsonObjReqGetItem();

        }
        txt_shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image path is used only for a non-empty URL that is not the literal text
                // null, which getString yields for a JSON null value.
                if (product_img != null && !product_img.isEmpty() && !product_img.equals("null")) {


                    // Downloads a fresh 250x250 bitmap, bypassing the memory and disk caches;
                    // sharing happens only in the ready callback, so if the load fails nothing is
                    // shared.
                    Glide.with(getApplicationContext()).load(product_img).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>(250, 250) {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            share.putExtra(android.content.Intent.EXTRA_TEXT, "Product Name:" + "\n" + Html.fromHtml("" + productname) + "\n\n" + "Description:" + "\n" + Html.fromHtml("" + product_desc) + "\n\nContent:\n" + Html.fromHtml("" + productcontain)
                                    + "\n\nUses:\n" + Html.fromHtml("" + productusers) + "\n\nBenifits:\n" + Html.fromHtml("" + productbenifits));
                            // insertImage stores the bitmap in the shared image store and returns
                            // its URI as text, or null if it could not be saved, in which case the
                            // share falls back to text only.
                            String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "", null);
                            if (savedUrl != null)
                                share.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(savedUrl));
                            share.setType(savedUrl != null ? "image/*" : "text/plain");
                            startActivity(Intent.createChooser(share, "Share image via..."));
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);

                        }

                        @Override
                        public void onLoadStarted(Drawable placeholderDrawable) {
                            super.onLoadStarted(placeholderDrawable);

                        }
                    });
                } else {
                    // No chooser here, unlike the image branch, so the system resolves the target
                    // app itself.
                    Intent share = new Intent();
                    share.setAction(android.content.Intent.ACTION_SEND);
                    share.putExtra(android.content.Intent.EXTRA_TEXT, "Product Name:" + "\n" + Html.fromHtml("" + productname) + "\n\n" + "Description:" + "\n" + Html.fromHtml("" + product_desc) + "\n\nContent:\n" + Html.fromHtml("" + productcontain)
                            + "\n\nUses:\n" + Html.fromHtml("" + productusers) + "\n\nBenifits:\n" + Html.fromHtml("" + productbenifits));

                    share.setType("text/plain");
                    startActivity(share);
                }
            }
        });


    }


    /**
     * Starts the POST for product details with product_id and lang as parameters; the dialog is
     * not cancelable, so the screen stays blocked until one of the two listeners dismisses it.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("product_id", product_id);
        jsonParams.put("lang", Lang_Id);
        System.out.println("####product_id==" + product_id);


        // Uses the app-wide Volley queue; Volley delivers the response on the main thread, where
        // the listener updates the views.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        String url = "https://shop-api.example/services/product_info1.php?";
        requestQueue.add(new CustomRequest(Request.Method.POST, url, jsonParams, createRequestSuccessListenerItem(), createRequestErrorListenerItem()));


    }


    /**
     * On failure only the dialog is closed and the error logged; the fields keep the empty strings
     * set before the request.
     */
    private Response.ErrorListener createRequestErrorListenerItem() {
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

    /**
     * Parses the product_details array into the shared fields, updates the text views, starts the
     * image load, then appends packing rows to the table t1.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Fresh lists for each response, so rows from an earlier response are not reused.
                packingidlist = new ArrayList<>();
                packinglist = new ArrayList<>();
                ndp_per_ltr_kglist = new ArrayList<>();
                mrp_per_ltr_kglist = new ArrayList<>();

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {

                    JSONArray notice = response.getJSONArray("product_details");

                    // Each element overwrites the fields, so the last element wins; an empty array
                    // leaves the empty strings set in onCreate.
                    for (int i = 0; i < notice.length(); i++) {

                        JSONObject c = notice.getJSONObject(i);

                        product_desc = c.getString("product_desc");
                        productname = c.getString("product_name");
                        // Keys are read exactly as the server spells them; getString throws if one
                        // is missing.
                        productcontain = c.getString("mpoduct_contain");
                        productusers = c.getString("poduct_uses");
                        productbenifits = c.getString("poduct_benefits");
                        product_img = c.getString("product_img");
                        packing = c.getString("packing");


                    }


                } catch (JSONException e) {

                    // On a missing key or malformed JSON, fields read before the failure keep
                    // their new values and the rest keep earlier ones; the views below are still
                    // updated.
                    e.printStackTrace();
                    System.out.println("## e:" + e);
                }
                // Both the rate chart view and the description view show product_desc on this
                // path.
                textView_ratechart.setText(Html.fromHtml(String.valueOf(Html.fromHtml(product_desc))));
                textView_productdesc.setText(Html.fromHtml(String.valueOf(Html.fromHtml(product_desc))));
                textView_productbenifits.setText(Html.fromHtml(String.valueOf(Html.fromHtml("" + productbenifits))));
                textView_productcontain.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productcontain))));
                textView_productname.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productname))));
                textView_productusers.setText(Html.fromHtml(String.valueOf(Html.fromHtml(productusers))));
                textView_Packing.setText(Html.fromHtml(String.valueOf(Html.fromHtml(packing))));
              makeImageRequest(product_img, img);
                TableLayout tl = (TableLayout) findViewById(R.id.t1);
                // One row per packinglist entry; the same index is read from the other four lists,
                // so a shorter list throws IndexOutOfBoundsException.
                for (int i = 0; i < packinglist.size(); i++) {

                    TableRow tr = new TableRow(getApplicationContext());
                    if (i == 0) {
                        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    } else {
                        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    }
                    TextView label_id = new TextView(getApplicationContext());
                    TextView epacking = new TextView(getApplicationContext());
                    TextView ender_date = new TextView(getApplicationContext());
                    TextView marks = new TextView(getApplicationContext());
                    TextView teacher_status = new TextView(getApplicationContext());
                    label_id.setTextSize(15);
                    epacking.setTextSize(15);
                    ender_date.setTextSize(15);
                    marks.setTextSize(15);
                    teacher_status.setTextSize(15);
                    label_id.setText("" + packingidlist.get(i));
                    label_id.setPadding(5, 5, 5, 5);

                    epacking.setText("" + packinglist.get(i));
                    epacking.setPadding(5, 5, 5, 5);
                    epacking.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                    epacking.setGravity(Gravity.CENTER);
                    ender_date.setText("" + ndp_per_ltr_kglist.get(i));
                    ender_date.setPadding(5, 5, 5, 5);

                    marks.setText("" + mrp_per_ltr_kglist.get(i));
                    marks.setPadding(5, 5, 5, 5);

                    teacher_status.setText("" + Case_Price_list.get(i));
                    teacher_status.setPadding(5, 5, 5, 5);

                    // Even rows use timetableheadercolor2 and odd rows timetableheadercolor1,
                    // giving stripes that start with row 0.
                    if (i % 2 == 0) {
                        tr.setBackgroundResource(R.color.timetableheadercolor2);

                    } else {
                        tr.setBackgroundResource(R.color.timetableheadercolor1);

                    }
                    label_id.setTextColor(Color.BLACK);
                    epacking.setTextColor(Color.BLACK);
                    ender_date.setTextColor(Color.BLACK);
                    marks.setTextColor(Color.BLACK);
                    teacher_status.setTextColor(Color.BLACK);
                    epacking.setGravity(Gravity.CENTER);
                    ender_date.setGravity(Gravity.CENTER);
                    marks.setGravity(Gravity.CENTER);
                    tr.addView(label_id);
                    tr.addView(epacking);
                    tr.addView(ender_date);
                    tr.addView(marks);
                    tr.addView(teacher_status);
                    // Rows are appended after whatever t1 already holds; nothing is cleared first.
                    tl.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }


            }
        };
    }

    /**
     * Hands the URL to the shared Volley ImageLoader, which shows ico_loading until the image
     * arrives and ico_error if it fails.
     */
    private void makeImageRequest(String url, ImageView imageView) {

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        imageLoader.get(url, ImageLoader.getImageListener(imageView, R.drawable.ico_loading, R.drawable.ico_error));
        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the image view's current bitmap as a timestamped PNG in the public Downloads folder
     * and returns a file URI to it. Returns null when the view holds no BitmapDrawable or when
     * writing fails.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Uri bmpUri = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) imageView.getDrawable());
            Bitmap bitmap = bitmapDrawable.getBitmap();
            try {

                // The millisecond timestamp in the name keeps successive saves from overwriting
                // each other, and mkdirs creates the folder if it is absent.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return bmpUri;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the
        // previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }



}
