/*
 * Shows a list of complaints drawn from twelve parallel string lists, where one row position reads
 * the same index from every list. getView fills a recycled or newly inflated row with id,
 * customer, employee, date, heading and status texts. It then gives the row's view control a click
 * handler that opens a dialog with the about, description and solve texts, plus an image loaded
 * through Picasso. The row views and text strings are fields shared by every row, so each bind or
 * click overwrites them.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Director_Allcomplents_Adapter extends BaseAdapter {


    /**
     * These hold row views as fields rather than per row, so after each getView call they refer
     * only to the row bound last; the click handler does not read them.
     */
    TextView  Comp_Id, Cust_name, Emp_name, Comp_abt, Comp_Heading, Comp_Desc, Comp_Solve, Comp_Status, Comp_date,Comp_View,Comp_img;
    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * The lists are held by reference and indexed by row position. Each must have at least as many
     * entries as Comp_Id_List, because getCount uses its size and getView reads the same index
     * from every list.
     */
    private ArrayList<String> Comp_Id_List,Cust_Id_List ,Cust_Name_List ,Emp_Name_List ,Comp_abt_List,Comp_heading_List,
                    Comp_desc_List,Comp_date_List ,Comp_time_List ,Comp_solve_List ,Comp_Status_List,Comp_img_List;
    /**
     * These are shared by all rows; the click handler rewrites all four just before building its
     * dialog.
     */
    String ImgPath,strAbout,strDesc,strSolve;

    public Director_Allcomplents_Adapter(Activity a,ArrayList<String> Comp_Id_List,ArrayList<String> Cust_Id_List ,ArrayList<String>Cust_Name_List,
                                         ArrayList<String> Emp_Name_List ,ArrayList<String> Comp_abt_List ,ArrayList<String> Comp_heading_List,
                                         ArrayList<String> Comp_desc_List,ArrayList<String> Comp_date_List ,ArrayList<String> Comp_time_List ,
                                         ArrayList<String> Comp_solve_List,ArrayList<String> Comp_Status_List, ArrayList<String> Comp_img_List) {

        activity = a;
        this.Comp_Id_List=Comp_Id_List;
        this.Cust_Id_List=Cust_Id_List;
        this.Cust_Name_List= Cust_Name_List;
        this.Emp_Name_List=Emp_Name_List;
        this.Comp_abt_List=Comp_abt_List;
        this.Comp_heading_List=Comp_heading_List;
        this.Comp_desc_List=Comp_desc_List;
        this.Comp_date_List=Comp_date_List;
        this.Comp_time_List=Comp_time_List;
        this.Comp_solve_List=Comp_solve_List;
        this.Comp_Status_List=Comp_Status_List;
        this.Comp_img_List=Comp_img_List;


        // getView uses this inflater only when the list has no recycled row to hand back.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // The count depends on Comp_Id_List alone, so an empty id list gives zero rows whatever
        // the other lists hold.
        return Comp_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the index itself rather than a list entry, as getItemId does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row skips inflation, but the lookups and texts below run again on every call,
        // so reused rows never keep the old complaint's values.
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_allcomplents_item, null);

        Comp_Id = vi.findViewById(R.id.Txt_Orderid); //complaint id
        Cust_name = vi.findViewById(R.id.txt_dealername1); //customer name
        Emp_name = vi.findViewById(R.id.txt_employeename); //employee name
        Comp_date = vi.findViewById(R.id.txt_date); //date
        Comp_Heading = vi.findViewById(R.id.txt_heading);   //complent details
        Comp_Status = vi.findViewById(R.id.txt_status); //status
        Comp_img = vi.findViewById(R.id.txt_status);
        Comp_View = vi.findViewById(R.id.txt_vieworder); //view


            Comp_Id.setText(Comp_Id_List.get(position));
            Cust_name.setText(Cust_Name_List.get(position));
            Emp_name.setText(Emp_Name_List.get(position));
            // Date and time are joined by a comma, so date "d" and time "t" show as "d,t".
            Comp_date.setText(Comp_date_List.get(position) + "," + Comp_time_List.get(position));
            Comp_Heading.setText(Comp_heading_List.get(position));
            Comp_Status.setText(Comp_Status_List.get(position));
            // Prefixing "" turns a null entry into the text "null" instead of throwing.
            strAbout = "" + Comp_abt_List.get(position);
            strDesc = "" + Comp_desc_List.get(position);
            strSolve = "" + Comp_solve_List.get(position);

        // The final position is captured per listener, so a click always reads its own row's
        // index.
        Comp_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImgPath = "https://" + Comp_img_List.get(position).toString();
                System.out.println("#####Imagepath===" + ImgPath);

                // take the texts of the clicked row, not of the last bound row
                strAbout = "" + Comp_abt_List.get(position);
                strDesc = "" + Comp_desc_List.get(position);
                strSolve = "" + Comp_solve_List.get(position);

                final Dialog dialog = new Dialog(activity);
                // The title is removed before setContentView, because Android requires window
                // features to be requested before content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.director_complent);
                dialog.show();

                TextView textAbout = dialog.findViewById(R.id.txt_about);
                TextView textDesc = dialog.findViewById(R.id.txt_desc);
                TextView textSolve = dialog.findViewById(R.id.txt_solve);
                ImageView Img_Comp = dialog.findViewById(R.id.img_comp);
                Button Btn_Ok = dialog.findViewById(R.id.Btn_Id_Ok);


                textAbout.setText("About: " + strAbout);
                textDesc.setText("Description: " + strDesc);
                textSolve.setText("Solve on: " + strSolve);
                // Picasso fetches the image in the background and fills Img_Comp once the dialog
                // is already visible.
                Picasso.with(activity).load(ImgPath).into(Img_Comp);


                Btn_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes only through this button or the platform's default
                        // dismiss paths.
                        dialog.dismiss();
                    }
                });

            }
        });
        return vi;
    }
}
