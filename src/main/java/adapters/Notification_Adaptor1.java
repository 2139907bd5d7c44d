/*
 * Shows one list row per notification, built from four parallel string lists (id, text, date and
 * image URL) that share the same position index. Each row shows the HTML-rendered text and the
 * date, and Glide loads the row's image. Tapping the image opens Activity_View_Image with that
 * row's URL and text. Tapping share sends text only when there is no usable URL. Otherwise it
 * fetches the bitmap, stores it in MediaStore and offers text and image through a chooser.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solnevo.flyct.agriInsta.Activity_View_Image;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Notification_Adaptor1 extends BaseAdapter {
    private Activity activity;
    /**
     * All four lists are read at the same position, and getCount uses only the id list's size, so
     * the other three must be at least as long or get() throws IndexOutOfBoundsException.
     */
    private ArrayList<String> Notification_Id_List;
    private ArrayList<String> Notification_Name_List;
    private ArrayList<String> Notification_Date_List;
    private ArrayList<String> Notification_Image_List;


    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    RelativeLayout myLayout;
    private Target loadtarget;

    private ProgressDialog pDialog;

    TextView txtnotice, txt_date;
    ImageView img;
ImageView img_share;
    NetworkUtils networkUtils;

    String Description,Date;
    /**
     * The lists are stored by reference, so rows reflect later changes the caller makes to them
     * once the list view redraws.
     */
    public Notification_Adaptor1(Activity a, ArrayList<String> listData, ArrayList<String> listData1, ArrayList<String> listData2, ArrayList<String> listData3) {


        activity = a;
        Notification_Id_List = listData;
        Notification_Name_List = listData1;
        Notification_Date_List = listData2;
        Notification_Image_List = listData3;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Notification_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the notification data, so callers of getItem get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        networkUtils = new NetworkUtils();
        // Reuses a recycled row when one is given; its views are still looked up again below on
        // every bind.
        if(convertView==null)
            convertView = inflater.inflate(R.layout.notification_row, null);


        txtnotice = (TextView)convertView.findViewById(R.id.txtnotice);
        txt_date = (TextView)convertView.findViewById(R.id.txt_date);
        img=(ImageView)convertView.findViewById(R.id.img_notify);
img_share=(ImageView)convertView.findViewById(R.id.img_share);
        // The empty-string concatenation turns a null entry into the text "null" instead of
        // throwing, and Html.fromHtml renders any tags in the text.
        txtnotice.setText(Html.fromHtml(""+Notification_Name_List.get(position)));
        txt_date.setText(""+Notification_Date_List.get(position));

        // A new listener is set on every bind, so a recycled row's image always opens the position
        // it currently shows.
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i=new Intent(activity, Activity_View_Image.class);
                // The viewer receives the image URL under "Image" and the notification text under
                // "Image1".
                i.putExtra("Image", Notification_Image_List.get(position));
                i.putExtra("Image1", Notification_Name_List.get(position));
                activity.startActivity(i);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Kept in locals because the image callback below reads them only once the bitmap
                // arrives, so each tap keeps its own row's values.
                final String Date=Notification_Date_List.get(position);
                final String Description=Notification_Name_List.get(position);

                System.out.println("#########Description====="+Notification_Name_List.get(position));

                // Three cases count as no image: a null entry, an empty string, or the literal
                // text "null"; only these share as plain text.
                if (Notification_Image_List.get(position) == null || Notification_Image_List.get(position).isEmpty() ||
                        Notification_Image_List.get(position).equals("null")) {

                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // For example, a description "<b>Rain due</b>" is sent as "Description:\nRain
                    // due\n\nDate:\n" followed by the rendered date.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Description:\n"+Html.fromHtml(""+Description)+"\n\n"+"Date:\n"+Html.fromHtml(""+Date));
                    sharingIntent.setType("text/plain");
                    activity.startActivity(sharingIntent);

                }
                else{
                    // Memory and disk caching are both off here, so every share tap downloads the
                    // image again; the target asks Glide for a bitmap sized 250 by 250.
                    Glide.with(activity)
                            .load(""+Notification_Image_List.get(position))
                            .asBitmap()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)

                            .into(new SimpleTarget<Bitmap>(250, 250) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {

                                    Intent share = new Intent(Intent.ACTION_SEND);

                                    share.putExtra(Intent.EXTRA_TEXT, "Description:\n"+Html.fromHtml(""+Description)+"\n\n"+"Date:\n"+Html.fromHtml(""+Date));
                                    // insertImage saves the bitmap into the device's image store
                                    // and returns its content URI as a string, or null if saving
                                    // fails.
                                    String savedUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "", null);
                                    if (savedUrl != null)
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(savedUrl));

                                    // When saving failed, the intent has no stream and falls back
                                    // to a text-only share with the same text.
                                    share.setType(savedUrl != null ? "image/*" : "text/plain");
                                    activity.startActivity(Intent.createChooser(share, "Share image via..."));
                                }

                                // A failed load only runs the default handling, so nothing is
                                // shared and the user sees no message.
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                }

                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    super.onLoadStarted(placeholder);
                                }
                            });
                }

            }
        });




        // Encode spaces in the image URL
        String path= Notification_Image_List.get(position).replaceAll(" ", "%20");
        System.out.println("###path==="+path);
        // A half-size thumbnail shows first, then the full image cross-fades in; both the source
        // and resized versions are kept in the disk cache.
        Glide.with(activity)
                .load(path)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);

        return convertView;
    }

    /**
     * Returns a file Uri to a PNG copy of the ImageView's bitmap, or null if the drawable is not a
     * BitmapDrawable or writing fails.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image in the public Downloads directory
        Uri bmpUri = null;
        try {
            // The timestamp in the name gives each call its own file in the public Downloads
            // directory.
            File file =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            // Creates the Downloads directory if it does not exist yet, so opening the stream does
            // not fail on a missing parent.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


}
