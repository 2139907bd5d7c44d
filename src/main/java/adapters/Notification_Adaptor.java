/*
 * Backs a notification list in which each myAllNotification row shows HTML text, a date and an
 * image. Items added through add(myAllNotification) go into a private list that drives getCount
 * and getItem, and the base adapter gets the same object. getView reuses rows through a holder in
 * the row's tag and loads the image with Glide. Tapping the image opens Activity_View_Image with
 * the image and the text. makeImageRequest offers a Volley image load with placeholder drawables.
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

import classes.myAllNotification;

import com.android.volley.Cache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnevo.flyct.agriInsta.Activity_View_Image;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Notification_Adaptor extends ArrayAdapter {
    /**
     * The only source for getCount and getItem; only add(myAllNotification) fills it.
     */
    private List noticeList = new ArrayList();
	ProgressDialog progressDialog;
	private Context activity;
	  public ImageLoader imageLoader;

	    public Notification_Adaptor(Context context, int textViewResourceId) {
	        super(context, textViewResourceId);
	        imageLoader=new ImageLoader(context);
	       
	    }

	    public void add(myAllNotification object) {
	        noticeList.add(object);
	        super.add(object);
	        
	    }


	    public int getCount() {
	        return noticeList.size();
	    }

	    public myAllNotification getItem(int position) {
	        return (myAllNotification) noticeList.get(position);
	    }

	
	    public View getView(final int position, View row, ViewGroup parent) {
	        MessageViewHolder viewHolder;
	        if (row == null) {
	           LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            row = inflater.inflate(R.layout.notification_row, parent, false);
	            viewHolder = new MessageViewHolder();
	            viewHolder.txtnotice=(TextView)row.findViewById(R.id.txtnotice);
	            viewHolder.txt_date = (TextView) row.findViewById(R.id.txt_date);
	            viewHolder.img=(ImageView) row.findViewById(R.id.img_notify);
	           
	           
	            row.setTag(viewHolder);
	        } else {

	            viewHolder = (MessageViewHolder) row.getTag();
	        }

	    

	        final myAllNotification notification = getItem(position);
	        // Passing the Spanned directly keeps the HTML styling; the "" prefix turns a null
	        // notification into the text "null" before parsing.
	        viewHolder.txtnotice.setText(Html.fromHtml(""+notification.getNotification()));
	        viewHolder.txt_date.setText(""+notification.getNoticeDate());
	     
	        // The listener is replaced on every bind, so a recycled row opens its current item.
	        viewHolder.img.setOnClickListener(new View.OnClickListener()
	          {
	              public void onClick(View v) {
	            	  Intent intent = new Intent(getContext(), Activity_View_Image.class);
	          	    intent.putExtra("Image", notification.getImage());
	        		intent.putExtra("Image1", notification.getNotification());
	          	    getContext().startActivity(intent);
	              
	              
	              }
	          });
	     
	        // Glide first shows a thumbnail at half size, cross-fades to the full image and caches
	        // both the source and the transformed result on disk.
	        Glide.with(getContext())
   	  		.load(notification.getImage())
   	  		.thumbnail(0.5f)
   	  		.crossFade()
   	  		.diskCacheStrategy(DiskCacheStrategy.ALL)
   	  		.into(viewHolder.img);
	        return row;

	    }
	    /**
	     * Volley's shared image loader shows ico_loading while the request is pending and the
	     * picture drawable if it fails.
	     */
	    private void makeImageRequest(String Image, final ImageView img) 
	    {
	    com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	    imageLoader.get(Image, com.android.volley.toolbox.ImageLoader.getImageListener(img, R.drawable.ico_loading, R.drawable.picture));
	        // Looks up the cached response for the same URL key and decodes its bytes as UTF-8
	        // when an entry exists.
	        Cache.Entry entry = AppController.getInstance().getRequestQueue().getCache().get(Image);
	        if(entry!=null){
	        try {
	              new String(entry.data, "UTF-8");
	            } catch (UnsupportedEncodingException e) {
	                          e.printStackTrace();
	        }}

	    }
	    static class MessageViewHolder {
	        RelativeLayout myLayout;
	        TextView txtnotice,txt_date;
	        ImageView img;
	    }
	  
}
