/*
 * Binds parallel scheme lists to list view rows, each showing a one-based serial number, the entry
 * from the coupon id list and an underlined "Book" label. The row count comes from the bsc id
 * list. On each call, getView also reloads every district from the local SQLite store into the id
 * and name lists before binding. clearAdapter empties the caller's own lists, since they are held
 * by reference, and then asks the view to refresh.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.District;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Scheme_Adapter  extends BaseAdapter{

    private static final String IMAGE_DIRECTORY_NAME = "agriinsta";

    private Activity activity;
    private ArrayList<String> Sr_No_List;
    private ArrayList<String> Scheme_Bsc_Id_List;
    private ArrayList<String> Scheme_name_List;
    private ArrayList<String> Scheme_FirmName_List;
    private ArrayList<String> Scheme_EmployeeName_List;
    private ArrayList<String> Scheme_Coupan_Id_List;
    private ArrayList<String> Scheme_Bsc_Date_List;
    TextView Txt_Srno;
    TextView Txt_Scheme_Name;
    TextView Txt_Action;
    private LayoutInflater inflater = null;

    String DealerName,Place,District,Taluka,Dateofbirth,Bloodgroup,Participated,Favoritedish,
            Mobileno,Contactno_Landline,Email,FirmName,Onaccountof,Address_Shop,Address_Residential,EmContact_No;


    EditText Edt_DealerName,Edt_Place,Edt_District,Edt_Taluka,Edt_Dateofbirth,Edt_Bloodgroup,Edt_Participated,Edt_Favoritedish,
            Edt_Mobileno,Edt_Contactno_Landline,Edt_Email,Edt_FirmName,Edt_Onaccountof,Edt_Address_Shop,Edt_Address_Residential,Edt_EmContact_No;

    String str_imageurl = "";
    String flag = "false";
    private Bitmap bitmap;
    ImageView Img_Photo;

    NetworkUtils networkUtils;

    Button Btn_BookScheme,Btn_Selectphoto;

    ArrayList<String> fileurllist = new ArrayList<String>();

    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    private Uri fileUri;
    private int year, month, day;
    private int mYear, mMonth, mDay;

    /**
     * Filled by getView from the district table and cleared on each call, so repeated getView
     * calls do not pile up duplicate entries.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    String sddistID,sdtalID;

   private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;

    public Scheme_Adapter(Activity a,
                          ArrayList<String> sr_No_List,
                          ArrayList<String> scheme_Bsc_Id_List,
                          ArrayList<String> scheme_name_List,
                          ArrayList<String> scheme_FirmName_List, ArrayList<String> scheme_EmployeeName_List,
                          ArrayList<String> scheme_Coupan_Id_List,
                          ArrayList<String> scheme_Bsc_Date_List) {
        activity = a;
        Sr_No_List = sr_No_List;
        Scheme_Bsc_Id_List = scheme_Bsc_Id_List;
        Scheme_name_List = scheme_name_List;

        Scheme_FirmName_List=scheme_FirmName_List;
        Scheme_EmployeeName_List=scheme_EmployeeName_List;
        Scheme_Coupan_Id_List=scheme_Coupan_Id_List;
        Scheme_Bsc_Date_List =scheme_Bsc_Date_List;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears all seven lists in place, which also empties them for anything holding the same list
     * objects, then notifies observers so the list shows zero rows.
     */
    public void clearAdapter() {
        Sr_No_List.clear();
        Scheme_Bsc_Id_List.clear();
        Scheme_name_List.clear();
        Scheme_FirmName_List.clear();
        Scheme_EmployeeName_List.clear();
        Scheme_Coupan_Id_List.clear();
        Scheme_Bsc_Date_List.clear();

        notifyDataSetChanged();
    }

    /**
     * Row count follows the bsc id list, but getView reads the coupon id list at the same index,
     * so both must have at least this many entries.
     */
    public int getCount() {
        return Scheme_Bsc_Id_List.size();
    }

    /**
     * Returns the position itself rather than a list entry, so callers receive an Integer.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        networkUtils = new NetworkUtils();
        View vi = convertView;

        // A row is inflated only when no recycled view is passed; a recycled row is rebound below
        // with fresh text.
        if (vi == null){
            vi = inflater.inflate(R.layout.scheme, null);


        }
        // A new database handle is opened for reading on each row bind and closed after the
        // district query.
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();

        dist_id_list.clear();
        dist_name_list.clear();

        // Both lists are rebuilt in the order the query returns, keeping each id and its name at
        // the same index; for example, three districts fill indexes 0 to 2 in both lists.
        ArrayList<District> district_array_from_db = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + district_array_from_db.size());

        for (int i = 0; i < district_array_from_db.size(); i++) {
            String dist_id = district_array_from_db.get(i).getDist_id();
            String dist_name = district_array_from_db.get(i).getDist_name();
            System.out.println("####customername" + dist_name);

            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);


        }
        dbhandle.close();

        //Underline the Text
        SpannableString content = new SpannableString("Book");
        // The underline spans the whole string, from index 0 to its length of four characters.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);

        Txt_Srno = (TextView) vi.findViewById(R.id.Txt_Srno);
        Txt_Scheme_Name = (TextView) vi.findViewById(R.id.Txt_Scheme_Name);
        Txt_Action = (TextView) vi.findViewById(R.id.Txt_Action);

        // Serial numbers are one-based, so position 0 shows "1".
        Txt_Srno.setText(""+(position+1));
        Txt_Scheme_Name.setText(Scheme_Coupan_Id_List.get(position));
        Txt_Action.setText(content);

        return vi;
    }
}
