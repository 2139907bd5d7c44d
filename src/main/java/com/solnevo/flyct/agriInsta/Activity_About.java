/*
 * Shows company profile details on one screen, taking them from the local database when offline or
 * from a web service when online. Offline, every cached Company row is read through SQLiteAdapter
 * and written straight into the TextViews. Online, a POST is queued on the shared Volley queue and
 * the same views are filled inside the success listener, which Volley calls later on the main
 * thread. A non-cancellable progress dialog covers the request until either listener dismisses it.
 * Values pass through Html.fromHtml, so markup stored in them is rendered instead of shown as raw
 * tags.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

import config.CustomRequest;

import database.Company;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_About extends AppCompatActivity {
	/**
	 * Created only in makeJsonObjReqGetItem; both listeners dereference it, which holds because
	 * they are attached only to the request that method builds right after creating the dialog.
	 */
	private ProgressDialog pDialog;
	SQLiteAdapter dbhandle;
	Toolbar toolbar;
	ImageView img,
			Img_Logo;
	TextView txt_about, txtcomp_name, txtcomp_addr, txt_phon, txtemail, txt_tag;
	TextView txt_bank_name, txt_factory_addr, txt_facebook_link, txt_linkedin_link, txt_twitter_link, txt_godown_addr,
			txt_comp_head_office, txt_comp_vision, txt_comp_mission, txtPurpose, txtvalues;
	TextView txt_youtube, txt_website, txt_fax;
	String bank_name;
	String factory_addr;
	String facebook_link;
	String linkedin_link, twitter_link;
	String godown_addr;
	String comp_head_office;
	String comp_vision;
	String comp_mission;
	/**
	 * Assigned in the success listener from the latest array element; they stay null until a
	 * response has been parsed.
	 */
	String comp_about;
	String comp_name;
	String comp_addr;
	String comp_phone_no;
	String comp_email;
	String comp_fax_no;
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		toolbar = findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Only constructed here; the offline branch opens it for reading and closes it after the
		// loop, and the online branch does not touch it.
		dbhandle = new SQLiteAdapter(getApplicationContext());
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		// Tapping the logo starts Activity_Home on top of this screen without finishing it, so
		// Back returns here.
		Img_Logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(intent);
			}
		});
		img = (ImageView) findViewById(R.id.textView2);
		txt_youtube = (TextView) findViewById(R.id.txt_youtube);
		txt_website = (TextView) findViewById(R.id.txt_website);
		txtcomp_name = (TextView) findViewById(R.id.txtcomp_name);
		txtcomp_addr = (TextView) findViewById(R.id.txtcomp_addr);
		txt_phon = (TextView) findViewById(R.id.txt_phon);
		txtemail = (TextView) findViewById(R.id.txtemail);
		txt_tag = (TextView) findViewById(R.id.txt_tag);
		txt_about = (TextView) findViewById(R.id.txt_about);
		txt_bank_name = (TextView) findViewById(R.id.txt_bank_name);
		txt_factory_addr = (TextView) findViewById(R.id.txt_factory_addr);
		txt_facebook_link = (TextView) findViewById(R.id.txt_facebook_link);
		txt_linkedin_link = (TextView) findViewById(R.id.txt_linkedin_link);
		txt_twitter_link = (TextView) findViewById(R.id.txt_twitter_link);
		txt_godown_addr = (TextView) findViewById(R.id.txt_godown_addr);
		txt_comp_head_office = (TextView) findViewById(R.id.txt_comp_head_office);
		txt_comp_vision = (TextView) findViewById(R.id.txt_comp_vision);
		txt_comp_mission = (TextView) findViewById(R.id.txt_comp_mission);
		txtPurpose = (TextView) findViewById(R.id.txt_purpose);
		txtvalues = (TextView) findViewById(R.id.txtvalues);
		// Offline: show the company details cached in the local database
		if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
			Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
			dbhandle.openToRead();

			// All rows are read in one call. Each iteration overwrites every view, so with rows A
			// then B the screen ends up showing B; with zero rows the views keep their layout
			// text.
			ArrayList<Company> countries = dbhandle.retrieveAllCompany();

			// Debug output goes to standard output, not Log, so it appears under the System.out
			// tag in logcat.
			System.out.println("####size" + String.valueOf(countries.size()));
			for (int i = 0; i < countries.size(); i++) {
				String about = countries.get(i).getabout();
				System.out.println("#####123" + about);
				String name = countries.get(i).getname();
				System.out.println("#####123" + name);
				String logo = countries.get(i).geturl();
				System.out.println("#####123" + logo);
				String addr = countries.get(i).getaddress();
				System.out.println("#####123" + addr);
				String phone = countries.get(i).getphoneno();
				System.out.println("#####123" + phone);
				String email = countries.get(i).getemail();
				System.out.println("#####123" + email);
				String fax = countries.get(i).getfax();
				System.out.println("#####123" + fax);
				String tag = countries.get(i).gettagline();
				System.out.println("#####123" + tag);
				String bankname = countries.get(i).getbankname();
				System.out.println("#####123" + bankname);
				String factory_addr = countries.get(i).getfactoryaddress();
				System.out.println("#####123" + factory_addr);
				String fb = countries.get(i).getfacebook();
				System.out.println("#####123" + fb);
				String linkedin = countries.get(i).getlinkedin();
				System.out.println("#####123" + linkedin);
				String twitter = countries.get(i).gettwitter();
				System.out.println("#####123" + twitter);
				String godown_addr = countries.get(i).getgodownaddress();
				System.out.println("#####123" + godown_addr);

				String comp_head_office = countries.get(i).getheadoffice();
				System.out.println("#####123" + comp_head_office);
				String vision = countries.get(i).getvission();
				System.out.println("#####123" + vision);
				String mission = countries.get(i).getmission();
				System.out.println("#####123" + mission);
				String core_purpose = countries.get(i).getpurpose();
				System.out.println("#####123" + core_purpose);
				String core_values = countries.get(i).getvalue();
				System.out.println("#####123" + core_values);
				String youtube_link = countries.get(i).getyoutube();
				System.out.println("#####123" + youtube_link);
				String website_link = countries.get(i).getwebsite();
				System.out.println("#####123" + website_link);

				// Html.fromHtml renders the stored markup, e.g. a name saved as "<b>Agri</b>"
				// shows as bold "Agri".
				txtcomp_name.setText(Html.fromHtml(name));
				txtcomp_addr.setText(Html.fromHtml(addr));
				txt_phon.setText(Html.fromHtml(phone));
				txtemail.setText(Html.fromHtml(email));
				txt_tag.setText(Html.fromHtml(tag));
				txt_about.setText(Html.fromHtml(about));
				txt_bank_name.setText(Html.fromHtml(bankname));
				txt_factory_addr.setText(Html.fromHtml(factory_addr));
				txt_facebook_link.setText(Html.fromHtml(fb));
				txt_linkedin_link.setText(Html.fromHtml(linkedin));
				txt_twitter_link.setText(Html.fromHtml(twitter));
				txt_godown_addr.setText(Html.fromHtml(godown_addr));
				txt_comp_head_office.setText(Html.fromHtml(comp_head_office));
				txt_comp_vision.setText(Html.fromHtml(vision));
				txt_comp_mission.setText(Html.fromHtml(mission));
				txtPurpose.setText(Html.fromHtml(core_purpose));
				txtvalues.setText(Html.fromHtml(core_values));
				txt_youtube.setText(Html.fromHtml(youtube_link));
				txt_website.setText(Html.fromHtml(website_link));

			}

			// Closed once all rows are copied into views, since nothing later in this screen reads
			// the database.
			dbhandle.close();

		} else {

			// Returns right after queuing; the views are filled only when the success listener
			// runs.
			makeJsonObjReqGetItem();

		}
	}


	/**
	 * Shows the blocking dialog before queuing so the user cannot interact until a listener
	 * dismisses it.
	 */
	private void makeJsonObjReqGetItem() {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		String urllink = "https://company.example/web_services/company_detail.php";


		// Left empty, so the POST carries no parameters and the service answers with the same
		// details for every caller.
		Map<String, String> jsonParams = new HashMap<String, String>();


		// The shared AppController queue is used, the same one used for images.
		RequestQueue queue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, urllink, jsonParams, createRequestSuccessListenerItem(),
				createRequestErrorListenerItem());
		// add() returns immediately; Volley performs the call on its own threads and delivers both
		// listener callbacks on the main thread, so they may update views directly.
		queue.add(jsObjRequest);
	}

	private Response.ErrorListener createRequestErrorListenerItem() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Checked first so dismiss is called only while the dialog is still visible.
				if (pDialog.isShowing())
					pDialog.dismiss();
				// On failure the error is only logged; the views keep whatever text they already
				// had.
				Log.i("##", "##" + error.toString());
			}
		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##", "##" + response.toString());

				try {
					// getJSONArray throws JSONException when "company_details" is missing or not
					// an array, which jumps to the catch before any view is updated.
					JSONArray jsonArray = response.getJSONArray("company_details");

					// Every element overwrites the same views, so the last element wins. getString
					// throws on a missing key, so an element lacking one stops the loop before its
					// views are set, while text from earlier elements stays.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						// The first seven values go into the activity's fields; the rest live only
						// for this iteration.
						comp_about = jsonObject.getString("comp_about");
						comp_name = jsonObject.getString("comp_name");
						url = jsonObject.getString("comp_logo");
						comp_addr = jsonObject.getString("comp_addr");
						comp_phone_no = jsonObject.getString("comp_phone_no");
						comp_email = jsonObject.getString("comp_email");
						comp_fax_no = jsonObject.getString("comp_fax_no");
						String comp_tagline = jsonObject.getString("comp_tagline");
						String bank_name = jsonObject.getString("bank_name");
						String factory_addr = jsonObject.getString("factory_addr");
						String facebook_link = jsonObject.getString("facebook_link");
						String linkedin_link = jsonObject.getString("linkedin_link");
						String twitter_link = jsonObject.getString("twitter_link");
						String godown_addr = jsonObject.getString("godown_addr");
						String comp_head_office = jsonObject.getString("comp_head_office");
						String comp_vision = jsonObject.getString("comp_vision");
						String comp_mission = jsonObject.getString("comp_mission");
						String core_purpose = jsonObject.getString("core_purpose");
						String core_values = jsonObject.getString("core_values");
						String youtube_link = jsonObject.getString("youtube_link");
						String website_link = jsonObject.getString("website_link");

						txt_youtube.setText(Html.fromHtml(youtube_link));
						txt_website.setText(Html.fromHtml(website_link));
						txtcomp_name.setText(Html.fromHtml(comp_name));
						txtcomp_addr.setText(Html.fromHtml(comp_addr));
						txt_phon.setText(Html.fromHtml(comp_phone_no));
						txtemail.setText(Html.fromHtml(comp_email));
						txt_tag.setText(Html.fromHtml(comp_tagline));
						txt_about.setText(Html.fromHtml(comp_about));
						txt_bank_name.setText(Html.fromHtml(bank_name));
						txt_factory_addr.setText(Html.fromHtml(factory_addr));
						txt_facebook_link.setText(Html.fromHtml(facebook_link));
						txt_linkedin_link.setText(Html.fromHtml(linkedin_link));
						txt_twitter_link.setText(Html.fromHtml(twitter_link));
						txt_godown_addr.setText(Html.fromHtml(godown_addr));
						txt_comp_head_office.setText(Html.fromHtml(comp_head_office));
						txt_comp_vision.setText(Html.fromHtml(comp_vision));
						txt_comp_mission.setText(Html.fromHtml(comp_mission));
						txtPurpose.setText(Html.fromHtml(core_purpose));
						txtvalues.setText(Html.fromHtml(core_values));
					}
				} catch (JSONException e) {
					e.printStackTrace();

					System.out.println("## e:" + e);
				}


			}
		};
	}

	/**
	 * Loads the image at url into iv through the shared ImageLoader, showing ico_loading while
	 * fetching and ico_error if the load fails.
	 */
	private void makeImageRequest(String url, ImageView iv) {
		ImageLoader imagel = AppController.getInstance().getImageLoader();
		// Spaces become %20 so the string is a valid URL, e.g. "logo new.png" turns into
		// "logo%20new.png"; the same encoded string is then used as both the load key and the
		// cache key.
		final String urld = url.replace(" ", "%20");
		imagel.get(urld, ImageLoader.getImageListener(iv, R.drawable.ico_loading, R.drawable.ico_error));
		// Looks up the cache under the encoded URL, matching the key the loader used.
		Cache cache = AppController.getInstance().getRequestQueue().getCache();
		Cache.Entry entry = cache.get(urld);
		if (entry != null) {
			try {
				String data = new String(entry.data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

}
