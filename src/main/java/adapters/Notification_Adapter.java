/*
 * Shows notifications from four parallel string lists (ids, descriptions, images, dates) given by
 * the caller, one row per id. Each row shows the date and description as plain text from HTML.
 * Tapping a row opens Notification_Description with that row's image, date and description. Every
 * bind also reads all users from the local database into employee id and designation fields.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Notification_Description;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

 public class Notification_Adapter extends BaseAdapter {
 	TextView Txt_date,Txt_time;
   	 private Activity activity;
     private LayoutInflater inflater=null;
     Remark_Adapter1 adapter;
     /**
      * Replaced by the caller's list references in the constructor. The description, image and
      * date lists must be at least as long as this one, because it alone sets getCount.
      */
     ArrayList<String> Id_List=new ArrayList<String>();
     ArrayList<String> Desc_List=new ArrayList<String>();
     ArrayList<String> Image_List=new ArrayList<String>();
     ArrayList<String> Date_List=new ArrayList<String>();
     ListView list;
     String emp_id;
     String fk_dwr_id;
     Dialog dialog;
     private ProgressDialog pDialog;
     SQLiteAdapter dbhandle;
     String Designation;
     public Notification_Adapter(Activity a,ArrayList<String> id,ArrayList<String>desc,ArrayList<String>image,ArrayList<String>date) {
         activity = a;
         Id_List=id;
         Desc_List=desc;
         Image_List=image;
         Date_List=date;
         inflater = (LayoutInflater)activity. getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         
     }

     public int getCount() {
         return Id_List.size();
     }

     /**
      * Returns the position itself, not a data object.
      */
     public Object getItem(int position) {
         return position;
     }

     public long getItemId(int position) {
         return position;
     }
   
     public View getView(final int position, View convertView, ViewGroup parent) {
  	   // Runs on every bind: the database is opened, every user is read and the table is closed
  	   // again. Each pass of the loop overwrites emp_id and Designation, so with three users only
  	   // the third user's values remain, and an empty table leaves the earlier values.
  	   dbhandle = new SQLiteAdapter(activity);
       dbhandle.openToRead();
       ArrayList<User> allUser = dbhandle.retrieveAllUser();
       for (int i = 0; i < allUser.size(); i++) {
        	emp_id = allUser.get(i).getCust_id();
  		   	System.out.println("####Employee_Id=="+emp_id);
  		   	Designation = allUser.get(i).getDesignation();
  		   	System.out.println("####Designation==="+Designation);
   
       }
       dbhandle.close();
         if (convertView == null)
         {
             // The layout is inflated without a parent, and a supplied convertView is reused as it
             // is.
             convertView = inflater.inflate(R.layout.nitification, null);
         }

         
         SpannableString content = new SpannableString("View");
         content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_PARAGRAPH);
         
         SpannableString content1 = new SpannableString("Status");
         content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spanned.SPAN_PARAGRAPH);
         
       
         TextView Txt_time =(TextView)convertView.findViewById(R.id.txtdate);
         TextView Txt_view =(TextView)convertView.findViewById(R.id.txttime);

         // Concatenating with "" turns the Spanned from Html.fromHtml into a plain String, so tags
         // are removed and styling such as bold is lost. The date goes into the view with id
         // txtdate.
         Txt_time.setText(""+ Html.fromHtml(Date_List.get(position)));

		   Txt_view.setText(""+ Html.fromHtml(Desc_List.get(position)));

         // The listener reads the lists at click time, so it uses whatever the lists hold at this
         // position then.
         convertView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {

        	 Intent intent = new Intent(activity, Notification_Description.class);
        	 intent.putExtra("Image", Image_List.get(position));
        	 intent.putExtra("Date", Date_List.get(position));
        	 intent.putExtra("Description", Desc_List.get(position));
        	 activity.startActivity(intent);
         }
         });

         return convertView;
     }
 
     
 }
