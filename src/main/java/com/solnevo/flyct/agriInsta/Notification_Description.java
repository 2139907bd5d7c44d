/*
 * Shows the detail of one company alert from the Image, Date and Description extras of the
 * launching Intent. The date and description are parsed as HTML into text, Glide loads the image
 * from the Image string, and the toolbar's up arrow closes the screen.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Notification_Description extends AppCompatActivity {

    ImageView Notification_Image;
    TextView txt_name,Txt_Date,Txt_Description;
    String Image,Date,Description;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification__description);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Company Alert");
        Notification_Image=(ImageView) findViewById(R.id.Notification_Image);
        Txt_Date=(TextView) findViewById(R.id.Txt_Date);
        Txt_Description=(TextView) findViewById(R.id.Txt_Description);

        Intent intent=getIntent();
        Image=intent.getStringExtra("Image");
        Date=intent.getStringExtra("Date");
        Description=intent.getStringExtra("Description");

        // Concatenating with "" turns the parsed Spanned into a plain String, so the text shows
        // with its HTML tags removed and without their styling.
        Txt_Description.setText(""+Html.fromHtml(Description));
        Txt_Date.setText(""+Html.fromHtml(Date));


        // Glide first shows a half-size thumbnail, then cross-fades to the full image, and caches
        // both source and resized data on disk.
        Glide.with(Notification_Description.this).load(Image).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(Notification_Image);
    }
    /**
     * The toolbar up arrow finishes this activity, returning to the screen that opened it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
