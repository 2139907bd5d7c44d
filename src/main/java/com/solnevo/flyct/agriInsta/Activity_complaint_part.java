/*
 * Lets the signed-in employee file a complaint with an optional photo, browse their own complaints
 * and their juniors' complaints, and mark a pending complaint as solved, all through a remote PHP
 * service. onCreate reads the employee id from the local SQLite user table, wires three tab
 * headers that switch between the form and two lists, and starts a background load of all
 * employees for the transfer picker. Each list fetch refills a shared set of parallel lists that
 * both the adapter and the item-click handlers index by position. Submitting runs an AsyncTask
 * that posts a multipart form. The photo comes either from the camera, through a FileProvider temp
 * file, or from the gallery, through a MediaStore path. The chosen path is kept in fileurllist,
 * which is carried across activity recreation in the saved instance state.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Complaints_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import config.CustomRequest;
import config.MultipartUtility;

import database.SQLiteAdapter;
import database.User;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_complaint_part extends AppCompatActivity {
    /**
     * Opened only inside onCreate, long enough to read the stored user rows, and closed straight
     * after.
     */
    SQLiteAdapter dbhelper;
    ProgressDialog progressDialog;
    NetworkUtils networkUtils;
    /**
     * new_complaint, my_complaints and juniors_complaints act as tab headers. l_new_complaint is
     * the form panel, linear_list holds listView, linear_list1 holds listView1, and Linear_Button
     * is the form's button row.
     */
    LinearLayout Linear_Button,new_complaint ,my_complaints ,juniors_complaints ,linear_list ,l_new_complaint, linear_list1;
    EditText editText_about ,editText_heading, editText_decription;
    EditText Edt_Select_Employee;
    /**
     * Parallel lists filled by General_Manager: index i in Employee_Id_List is the id of the name
     * at index i in Employee_Name_List, so the picker can turn a chosen position into an id.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    /**
     * Shared progress dialog. Each network step builds a new one into this field, and its
     * callbacks dismiss whatever dialog the field refers to when they run.
     */
    private ProgressDialog pDialog;
    /**
     * One-based serial numbers ("1", "2", ...) for the rows of the last fetch, passed to the
     * adapter alongside the data lists.
     */
    ArrayList<String> sr_id_list = new ArrayList<>();
    /**
     * These Complaints_* lists are parallel: position i in every list describes the same complaint
     * row. Both list views and their click handlers rely on that alignment.
     */
    ArrayList<String> Complaints_id_list = new ArrayList<>();
    ArrayList<String> Complaints_about_list = new ArrayList<>();
    ArrayList<String> Complaints_slovedremark_list = new ArrayList<>();
    ArrayList<String> Complaints_customername_list = new ArrayList<>();
    ArrayList<String> Complaints_employeename_list = new ArrayList<>();
    ArrayList<String> Complaints_heading_list = new ArrayList<>();
    ArrayList<String> Complaints_description_list = new ArrayList<>();
    ArrayList<String> Complaints_date_list = new ArrayList<>();
    ArrayList<String> Complaints_time_list = new ArrayList<>();
    ArrayList<String> Complaints_slovedate_list = new ArrayList<>();
    ArrayList<String> Complaints_image_list = new ArrayList<>();
    ArrayList<String> Complaints_status_list = new ArrayList<>();
    ArrayList<String> Complaints_type_list = new ArrayList<>();
    ArrayList<String> Complaints_transferto_list = new ArrayList<>();
    View_Complaints_Adapter view_complaints_adapter;
    /**
     * Request code used when launching the camera. onActivityResult routes any result with code
     * 100 to the camera branch; CAMERA_CAPTURE_IMAGE_REQUEST_CODE carries the same value.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Absolute path of the temp file most recently created for a camera capture. It is set by
     * createImageFile and read back in onActivityResult.
     */
    private String imageFilePath = "";
    /**
     * Local image paths chosen for the complaint. The upload button clears it before each pick,
     * and submitproblem uploads only entry 0.
     */
    ArrayList<String> fileurllist = new ArrayList<>();
    private ImageView cam_off;
    Button btn_uploadfile ,btn_Cancel,btn_clearimage;
    String finalPathOfImageUrl = "";
    ListView listView ,listView1;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * The only type value for which getOutputMediaFile returns a file; any other value gives null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Snapshot of the form taken on submit. The background task reads these fields rather than the
     * EditTexts.
     */
    String str_about = "" ,str_heading = "" ,str_description="" ,str_imageurl ="";
    Button btn_submit;
    /**
     * Employee id of the last user row in local storage. It is sent as et_id on list fetches and
     * as cust_id on submit, and stays null if no user row exists.
     */
    String emp_id;
    String cb_name;
    int width, height, firstpagelength;
    String Sloved_Remark ,M_Setting_Id;
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Values of the tapped list row, copied in by the item-click handlers and rendered by
     * View_Complaints_Details. Employee_Id and Employee_Name come from the picker instead, and
     * Employee_Id is posted as complaint_transfer_to.
     */
    String About ,Heading ,Description ,Date ,Time ,Image ,Slovedate ,Solved_Remark, Status ,Type,Empname,
            Employee_Id,Employee_Name, Employee_Transfer_Name ,Complaint_Id,Customername;
    /**
     * Holds the gallery output URI and later the URI of the picked item. It is saved and restored
     * across recreation.
     */
    private Uri fileUri;
    Toolbar toolbar;
    /**
     * Subfolder name under the public Pictures directory, also used as the log tag in
     * getOutputMediaFile.
     */
    private static final String IMAGE_DIRECTORY_NAME = "DemoReport";
    static Boolean isImageUpdate=false;

    private Bitmap bitmap;

    /**
     * Remark dialog opened from the details dialog's solve button. alertMessage1 dismisses it
     * together with the details dialog after a successful solve.
     */
    Dialog dialog1;
    private AlertDialog dialog;

    /**
     * Outcome of the last submit as the text "true" or "false". It is written by
     * submitproblem.doInBackground and read in its onPostExecute.
     */
    String flag = "false";

    private String image_str = null;

    /**
     * Binds the views, wires every click handler, reads the employee identity from SQLite and
     * starts the employee list load. No list is fetched until one of the list tabs is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_part);
        networkUtils= new NetworkUtils();

        btn_clearimage= (Button) findViewById(R.id.btn_clearimage);
        Linear_Button= (LinearLayout) findViewById(R.id.Linear_Button);


        Edt_Select_Employee= (EditText) findViewById(R.id.Edt_Select_Employee);
        Edt_Select_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, because tapping the EditText would otherwise
                // raise it behind the picker dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Select_Employee.getWindowToken(), 0);
                // The adapter is built on every tap from whatever the list field holds now, so
                // names loaded after onCreate appear. The picker is empty if the load has not
                // finished or has failed.
                ArrayAdapter adapter1 = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, Employee_Name_List);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_complaint_part.this);
                builder.setTitle("Select Employee");
                builder.setAdapter(adapter1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same position indexes both parallel lists. For example, picking row
                        // 2 takes the name at index 2 and the id at index 2.
                        Edt_Select_Employee.setText(Employee_Name_List.get(which));
                        Employee_Id = Employee_Id_List.get(which);
                        Employee_Name = Employee_Name_List.get(which);
                        dialog.dismiss();
                    }
                });
                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });


        linear_list = (LinearLayout) findViewById(R.id.linear_list);
        linear_list1 = (LinearLayout) findViewById(R.id.linear_list1);
        l_new_complaint = (LinearLayout) findViewById(R.id.l_r1);
        listView = (ListView) findViewById(R.id.Complaints_list);
        listView1 = (ListView) findViewById(R.id.Complaints_list1);

        new_complaint = (LinearLayout) findViewById(R.id.l1_mobile);
        // This handler touches my_complaints and juniors_complaints, which are assigned further
        // down. That works because clicks are delivered only after onCreate has returned.
        new_complaint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new_complaint.setBackgroundResource(R.drawable.layouttopselected1);
                my_complaints.setBackgroundResource(R.drawable.layouttop1);
                juniors_complaints.setBackgroundResource(R.drawable.layouttop1);
                l_new_complaint.setVisibility(View.VISIBLE);
                linear_list.setVisibility(View.GONE);
                linear_list1.setVisibility(View.GONE);
                Linear_Button.setVisibility(View.VISIBLE);
            }
        });


        my_complaints = (LinearLayout) findViewById(R.id.l1_dth);
        my_complaints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new_complaint.setBackgroundResource(R.drawable.layouttop1);
                juniors_complaints.setBackgroundResource(R.drawable.layouttop1);
                my_complaints.setBackgroundResource(R.drawable.layouttopselected1);
                l_new_complaint.setVisibility(View.GONE);
                linear_list1.setVisibility(View.GONE);
                linear_list.setVisibility(View.VISIBLE);
                Linear_Button.setVisibility(View.GONE);
                // The list is fetched again on every tap of this tab, so it always shows fresh
                // server data and refills the shared Complaints_* lists.
                makeJsonGETCustomer1();
            }
        });

        juniors_complaints = (LinearLayout) findViewById(R.id.l1_dth1);
        juniors_complaints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new_complaint.setBackgroundResource(R.drawable.layouttop1);
                my_complaints.setBackgroundResource(R.drawable.layouttop1);
                juniors_complaints.setBackgroundResource(R.drawable.layouttopselected1);
                l_new_complaint.setVisibility(View.GONE);
                linear_list1.setVisibility(View.VISIBLE);
                linear_list.setVisibility(View.GONE);
                Linear_Button.setVisibility(View.GONE);
                // The junior list reuses the same shared Complaints_* lists, so after this fetch
                // they describe junior rows rather than the user's own.
                makeJsonGETCustomer2();
            }
        });


        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<User> userList = dbhelper.retrieveAllUser();
        // When several user rows exist, each pass overwrites the fields, so the values of the last
        // row win.
        for (int i = 0; i < userList.size(); i++) {
            emp_id = userList.get(i).getCust_id();
            System.out.println("###Employee_Id====" + emp_id);
            cb_name = userList.get(i).getCust_name();
        }
        dbhelper.close();


        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cam_off = (ImageView) findViewById(R.id.image);

        btn_Cancel= (Button) findViewById(R.id.btn_cancel);

        btn_uploadfile= (Button) findViewById(R.id.btn_uploadfile);
        btn_uploadfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared before picking so the new image replaces any earlier one instead of
                // being queued behind it; submit only reads entry 0.
                fileurllist.clear();

                selectProfileImage();
            }
        });

        btn_clearimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the preview and forgets the chosen path, so the next submit takes the
                // branch that sends no file part.
                cam_off.setImageResource(android.R.color.transparent);
                str_imageurl = "";
                fileurllist.clear();
                System.out.println("####Imageclear===" + str_imageurl);
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditTexts are assigned later in onCreate; that is fine because this handler
                // can only run after onCreate finishes.
                editText_about.setText("");
                editText_heading.setText("");
                editText_decription.setText("");
                cam_off.setImageResource(android.R.color.transparent);
                str_imageurl="";
                fileurllist.clear();
            }
        });

        editText_about=(EditText) findViewById(R.id.editText_about);
        editText_heading=(EditText) findViewById(R.id.editText_heading);
        editText_decription=(EditText) findViewById(R.id.editText_decription);

        btn_submit= (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_about = editText_about.getText().toString();
                str_heading = editText_heading.getText().toString();
                str_description = editText_decription.getText().toString();

                // Heading is checked before description, so when both are empty only the heading
                // message shows. The about field and the image are optional.
                if(!str_heading.equals("")){
                    if(!str_description.equals("")){
                            new submitproblem().execute();
                    }else alertMessage25("Please Enter Description.");
                }else alertMessage25("Please Enter Heading.");
            }
        });

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
                // Copies row `location` from each parallel list into the selection fields, which
                // View_Complaints_Details reads. The index is only meaningful while the lists
                // still hold the rows this list view displays.
                Sloved_Remark = Complaints_slovedremark_list.get(location);
                Complaint_Id = Complaints_id_list.get(location);
                About = Complaints_about_list.get(location);
                Customername = Complaints_customername_list.get(location);
                Empname = Complaints_employeename_list.get(location);
                Heading = Complaints_heading_list.get(location);
                Description = Complaints_description_list.get(location);
                Date = Complaints_date_list.get(location);
                Time = Complaints_time_list.get(location);
                Slovedate = Complaints_slovedate_list.get(location);
                System.out.println("#####Sloved_Date====="+Slovedate);
                Image = Complaints_image_list.get(location).toString();
                System.out.println("####Image==="+Image);
                Status = Complaints_status_list.get(location);
                Type = Complaints_type_list.get(location);
                Employee_Transfer_Name= Complaints_transferto_list.get(location);
                // The argument is not read by View_Complaints_Details; every value it shows comes
                // from the fields set above.
                View_Complaints_Details("");
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
                // Same row copy as the junior list handler. The transfer-to entry is real here,
                // while junior fetches store "" in that list.
                Sloved_Remark = Complaints_slovedremark_list.get(location);
                Complaint_Id = Complaints_id_list.get(location);
                About = Complaints_about_list.get(location);
                Customername = Complaints_customername_list.get(location);
                Empname = Complaints_employeename_list.get(location);
                Heading = Complaints_heading_list.get(location);
                Description = Complaints_description_list.get(location);
                Date = Complaints_date_list.get(location);
                Time = Complaints_time_list.get(location);
                Slovedate = Complaints_slovedate_list.get(location);
                System.out.println("#####Sloved_Date====="+Slovedate);
                Image = Complaints_image_list.get(location).toString();
                System.out.println("####Image==="+Image);
                Status = Complaints_status_list.get(location);
                Type = Complaints_type_list.get(location);
                Employee_Transfer_Name= Complaints_transferto_list.get(location);
                View_Complaints_Details("");
            }
        });

        // Loads the employee list off the main thread so the transfer picker has names to offer.
        new General_Manager().execute();
    }

    /**
     * Offers camera, gallery or cancel. The camera path goes through openCameraIntent and returns
     * with request code 100; the gallery path returns with request code 2.
     */
    private void selectProfileImage() {
        final CharSequence[] options = { "Camera", "Gallery", "Cancel" };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Image");

        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Camera")) {
                    openCameraIntent();
                } else if (options[which].equals("Gallery")) {

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The gallery branch replaces fileUri with the picked item's URI from the
                    // result data, so the URI computed here is not what gets uploaded.
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    // Request code 2 is the value onActivityResult checks for the gallery branch.
                    startActivityForResult(intent, 2);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (requestCode == REQUEST_IMAGE) {

                if (resultCode == RESULT_OK) {
                    // createImageFile has already put this path into fileurllist, so on success
                    // only the preview needs updating.
                    cam_off.setImageURI(Uri.parse(imageFilePath));
                    System.out.println("######Image_Path========"+imageFilePath);
                }
                else if (resultCode == RESULT_CANCELED) {
                    // Undoes the list entry that createImageFile added before the camera launched,
                    // so a cancelled capture does not upload an empty file.
                    fileurllist.remove(imageFilePath);
                    Toast.makeText(this, "You cancelled the operation",Toast.LENGTH_SHORT).show();
                }
            }
        }

        else if (requestCode == 2) {

            if (resultCode == RESULT_OK) {
                fileUri =data.getData();
                // Resolves the content URI to a filesystem path, since decoding and the multipart
                // upload both work from a File path. The result is null when the query returns no
                // cursor.
                str_imageurl = getRealPathFromURI(fileUri);
                bitmap = BitmapFactory.decodeFile(str_imageurl);
                cam_off.setImageBitmap(bitmap);
                // Only a non-null path is queued, so a failed lookup leaves fileurllist empty and
                // submit then sends no image.
                if (str_imageurl != null) fileurllist.add(str_imageurl.toString());
                cam_off.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Non-cancelable popup, so only its close button dismisses it; back presses are ignored.
     */
    void alertMessage(String message) {
        final Dialog d = new Dialog(this);
        d.setTitle("Welcome");
        d.setCancelable(false);
        d.setContentView(R.layout.popup);
        TextView tv = (TextView) d.findViewById(R.id.tv_popup);
        tv.setText("" + message);

        (d.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                d.dismiss();
            }
        });

        d.show();

    }

    /**
     * Same popup as alertMessage, but its close button also opens Activity_Home before dismissing.
     */
    void submitComplent(String message) {
        final Dialog d = new Dialog(this);
        d.setTitle("Welcome");
        d.setCancelable(false);
        d.setContentView(R.layout.popup);
        TextView tv = (TextView) d.findViewById(R.id.tv_popup);
        tv.setText("" + message);

        (d.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent mintent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(mintent);
                d.dismiss();
            }
        });

        d.show();

    }

    /**
     * Returns true only for input that is not made up purely of ASCII letters and is 9 to 11
     * characters long. Examples: "abcdefghij" gives false (all letters), "12345678" gives false
     * (length 8), and "1234567890" gives true.
     */
    private boolean isValidMobile(String phone) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            if (phone.length() < 9 || phone.length() > 11) {
                check = false;
            } else {
                check = true;
            }
        } else {
            check = false;
        }
        return check;
    }

    /**
     * Builds the details dialog from the selection fields. It shows the solve action only for
     * non-Self complaints that are still Pending.
     */
    void View_Complaints_Details(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.show_complaints);
        dialog = builder.create();

        // The dialog is shown before the lookups because a layout given to setView by resource id
        // is inflated only when the dialog is first shown; before that, findViewById finds
        // nothing.
        dialog.show();
        Button Btn_Slove = (Button) dialog.findViewById(R.id.Btn_Slove);
        LinearLayout Linear_Slove = (LinearLayout) dialog.findViewById(R.id.Linear_Slove);

        TextView tv_about = (TextView) dialog.findViewById(R.id.tv_about);
        final TextView tv_solvedremark = (TextView) dialog.findViewById(R.id.tv_solvedremark);
        LinearLayout L1 = (LinearLayout) dialog.findViewById(R.id.L1);
        TextView tv_customername = (TextView) dialog.findViewById(R.id.tv_customername);
        TextView tv_empname = (TextView) dialog.findViewById(R.id.tv_empname);
        TextView tv_heading = (TextView) dialog.findViewById(R.id.tv_heading);
        TextView tv_description = (TextView) dialog.findViewById(R.id.tv_description);
        TextView tv_date = (TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        TextView tv_solveddate = (TextView) dialog.findViewById(R.id.tv_solveddate);
        TextView tv_status = (TextView) dialog.findViewById(R.id.tv_status);
        TextView Txt_complainttransfer = (TextView) dialog.findViewById(R.id.Txt_complainttransfer);
        ImageView img_path = (ImageView) dialog.findViewById(R.id.img_path);

        Btn_Slove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The details dialog is closed before the remark dialog opens, so only one of them
                // is on screen at a time.
                dialog.dismiss();

                dialog1 = new Dialog(Activity_complaint_part.this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.slove_complaint_remark);
                final EditText editText = (EditText) dialog1.findViewById(R.id.editTextotp);
                ((Button) dialog1.findViewById(R.id.btn111)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                ((Button) dialog1.findViewById(R.id.btn11)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Solved_Remark = editText.getText().toString();
                        // An empty remark is rejected locally with a popup, and nothing is sent to
                        // the server.
                        if (!Solved_Remark.equals("")) {
                            makeJsonObjReq_pay_by_cash();
                        } else {
                            alertMessage("Please Enter Remark.");
                        }
                        // Runs after either branch, so after an empty-remark warning the user has
                        // to reopen the remark dialog from the list.
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
            }
        });

        tv_solvedremark.setText(Sloved_Remark);
        tv_about.setText("" + About);
        tv_customername.setText("" + Customername);
        tv_empname.setText("" + Empname);
        tv_heading.setText("" + Heading);
        tv_description.setText("" + Description);
        tv_date.setText("" + Date);
        tv_time.setText("" + Time);

        System.out.println("#####sloved Date====="+Slovedate);

        // The server's JSON null for the solve date arrives as the text "null" through getString,
        // so that string counts as unsolved just like an empty value.
        if (TextUtils.isEmpty(Slovedate) || Slovedate.equals("null")) {
            tv_solveddate.setText("Complaint Not Solved.");
            tv_solveddate.setTextColor(Color.parseColor("#ff0000"));
            L1.setVisibility(View.GONE);
        }else {
            L1.setVisibility(View.VISIBLE);
            tv_solveddate.setText("" + Slovedate);
        }


        // Example: Type "Assigned" with Status "Pending" shows the solve block, while Type "Self"
        // hides it whatever the status.
        if (Type.equals("Self")) {
            Linear_Slove.setVisibility(View.GONE);
        }else {
            if (Status.equals("Pending")) {
                Linear_Slove.setVisibility(View.VISIBLE);

            }else {
                Linear_Slove.setVisibility(View.GONE);
            }
        }

        tv_status.setText("" + Status);
        Txt_complainttransfer.setText("" + Employee_Transfer_Name);
        // Picasso is asked to load only when an image URL is present; otherwise the ImageView
        // keeps its layout default.
        if (!TextUtils.isEmpty(Image)) Picasso.with(this).load(Image).into(img_path);
        (dialog.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Fetches the user's own complaints into listView. The progress dialog is shown before the
     * request is queued and dismissed in both callbacks.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh list objects are created, so the adapter from the previous fetch keeps its own
        // lists while these fields refill for the new one.
        Complaints_id_list = new ArrayList<>();
        Complaints_about_list = new ArrayList<>();
        Complaints_customername_list = new ArrayList<>();
        Complaints_employeename_list = new ArrayList<>();
        Complaints_heading_list = new ArrayList<>();
        Complaints_description_list = new ArrayList<>();
        Complaints_date_list = new ArrayList<>();
        Complaints_time_list = new ArrayList<>();
        Complaints_slovedate_list = new ArrayList<>();
        Complaints_image_list = new ArrayList<>();
        Complaints_status_list = new ArrayList<>();
        Complaints_type_list = new ArrayList<>();
        Complaints_transferto_list = new ArrayList<>();
        Complaints_slovedremark_list = new ArrayList<>();

        Complaints_id_list.clear();
        Complaints_about_list.clear();
        Complaints_customername_list.clear();
        Complaints_employeename_list.clear();
        Complaints_heading_list.clear();
        Complaints_description_list.clear();
        Complaints_date_list.clear();
        Complaints_time_list.clear();
        Complaints_slovedate_list.clear();
        Complaints_image_list.clear();
        Complaints_status_list.clear();
        Complaints_type_list.clear();
        Complaints_transferto_list.clear();
        Complaints_slovedremark_list.clear();
        sr_id_list = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        // The server selects complaints by et_id, which is the employee id read from SQLite in
        // onCreate.
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://complaints-api.example/services/view_complaints.php?", params,
                createRequestSuccessListenerCustomer1(),
                createRequestErrorListenerCustomer1());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);
    }

    /**
     * On a network or HTTP failure it only dismisses the progress dialog and logs; no message is
     * shown and no new adapter is set.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses the "report" array into the parallel lists and then installs a new adapter on
     * listView. A missing key or a bad row is caught, and the rows parsed before it are still
     * shown.
     */
    private com.android.volley.Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray jsonArray = response.getJSONArray("report");
                    System.out.println("####Array====" + jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        // Every field of a row is read before anything is appended, so a row that
                        // throws adds nothing and all lists keep the same length.
                        String Complaint_Id = c.getString("com_id");
                        String About = c.getString("com_about");
                        String Customername = c.getString("cust_name");
                        String Empname = c.getString("emp_name");
                        String Heading = c.getString("com_heading");
                        String Description = c.getString("com_desc");
                        String Date = c.getString("com_date");
                        String Time = c.getString("com_time");
                        String Slovedate = c.getString("com_solve_date");
                        String Image = c.getString("com_img");
                        System.out.println("####Imagepath===" + Activity_complaint_part.this.Image);
                        String Status = c.getString("com_status");
                        String Transferto = c.getString("complaint_transfer_to");
                        String Type = c.getString("com_type");
                        String Sloved_Remark = c.getString("com_solve_remark");

                        // Serial numbers are one-based: the first array element gets "1".
                        sr_id_list.add((i + 1) + "");
                        Complaints_id_list.add(Complaint_Id);
                        Complaints_about_list.add(About);
                        Complaints_customername_list.add(Customername);
                        Complaints_employeename_list.add(Empname);
                        Complaints_heading_list.add(Heading);
                        Complaints_description_list.add(Description);
                        Complaints_date_list.add(Date);
                        Complaints_time_list.add(Time);
                        Complaints_slovedate_list.add(Slovedate);
                        Complaints_image_list.add(Image);
                        Complaints_status_list.add(Status);
                        Complaints_transferto_list.add(Transferto);
                        Complaints_type_list.add(Type);
                        Complaints_slovedremark_list.add(Sloved_Remark);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter receives only the display lists. The type, transfer and remark lists
                // are used only by the item-click handlers through the shared fields.
                view_complaints_adapter = new View_Complaints_Adapter(Activity_complaint_part.this, sr_id_list, Complaints_id_list,
                        Complaints_about_list, Complaints_customername_list, Complaints_employeename_list, Complaints_heading_list,
                        Complaints_description_list, Complaints_date_list, Complaints_time_list, Complaints_slovedate_list,
                        Complaints_image_list, Complaints_status_list);
                listView.setAdapter(view_complaints_adapter);
                Utility.setListViewHeightBasedOnChildren(listView);
            }
        };
    }

    /**
     * Same flow as makeJsonGETCustomer1, but against the junior-complaint endpoint and into
     * listView1.
     */
    private void makeJsonGETCustomer2() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Complaints_id_list = new ArrayList<>();
        Complaints_about_list = new ArrayList<>();
        Complaints_customername_list = new ArrayList<>();
        Complaints_employeename_list = new ArrayList<>();
        Complaints_heading_list = new ArrayList<>();
        Complaints_description_list = new ArrayList<>();
        Complaints_date_list = new ArrayList<>();
        Complaints_time_list = new ArrayList<>();
        Complaints_slovedate_list = new ArrayList<>();
        Complaints_image_list = new ArrayList<>();
        Complaints_status_list = new ArrayList<>();
        Complaints_type_list = new ArrayList<>();
        Complaints_transferto_list = new ArrayList<>();
        Complaints_slovedremark_list = new ArrayList<>();

        Complaints_id_list.clear();
        Complaints_about_list.clear();
        Complaints_customername_list.clear();
        Complaints_employeename_list.clear();
        Complaints_heading_list.clear();
        Complaints_description_list.clear();
        Complaints_date_list.clear();
        Complaints_time_list.clear();
        Complaints_slovedate_list.clear();
        Complaints_image_list.clear();
        Complaints_status_list.clear();
        Complaints_type_list.clear();
        Complaints_transferto_list.clear();
        Complaints_slovedremark_list.clear();
        sr_id_list = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://complaints-api.example/services/view_junior_complaint.php?", params,
                createRequestSuccessListenerCustomer2(),
                createRequestErrorListenerCustomer2());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);
    }

    /**
     * Dismisses the progress dialog and logs the error, leaving listView1 as it was.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses the junior "report" array just like the own-complaint parser, except that the payload
     * has no transfer-to field to read.
     */
    private com.android.volley.Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray jsonArray = response.getJSONArray("report");
                    System.out.println("####Array====" + jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        String Complaint_Id = c.getString("com_id");
                        String About = c.getString("com_about");
                        String Customername = c.getString("cust_name");
                        String Empname = c.getString("emp_name");
                        String Heading = c.getString("com_heading");
                        String Description = c.getString("com_desc");
                        String Date = c.getString("com_date");
                        String Time = c.getString("com_time");
                        String Slovedate = c.getString("com_solve_date");
                        String Image = c.getString("com_img");
                        System.out.println("####Imagepath===" + Activity_complaint_part.this.Image);
                        String Status = c.getString("com_status");
                        String Type = c.getString("com_type");
                        String Sloved_Remark = c.getString("com_solve_remark");

                        sr_id_list.add((i + 1) + "");
                        Complaints_id_list.add(Complaint_Id);
                        Complaints_about_list.add(About);
                        Complaints_customername_list.add(Customername);
                        Complaints_employeename_list.add(Empname);
                        Complaints_heading_list.add(Heading);
                        Complaints_description_list.add(Description);
                        Complaints_date_list.add(Date);
                        Complaints_time_list.add(Time);
                        Complaints_slovedate_list.add(Slovedate);
                        Complaints_image_list.add(Image);
                        Complaints_status_list.add(Status);
                        // An empty placeholder keeps the transfer-to list the same length as the
                        // others, so item clicks can still index it. The details dialog then shows
                        // an empty transfer name.
                        Complaints_transferto_list.add("");
                        Complaints_type_list.add(Type);
                        Complaints_slovedremark_list.add(Sloved_Remark);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                view_complaints_adapter = new View_Complaints_Adapter(Activity_complaint_part.this, sr_id_list, Complaints_id_list,
                        Complaints_about_list, Complaints_customername_list, Complaints_employeename_list, Complaints_heading_list,
                        Complaints_description_list, Complaints_date_list, Complaints_time_list, Complaints_slovedate_list,
                        Complaints_image_list, Complaints_status_list);
                // The junior adapter goes on listView1, and its height is adjusted from the new
                // rows.
                listView1.setAdapter(view_complaints_adapter);
                Utility.setListViewHeightBasedOnChildren(listView1);
            }
        };
    }

    /**
     * Loads every employee's id and name for the transfer picker. The network call runs in
     * doInBackground, and the progress dialog is shown and dismissed on the UI thread.
     */
    public class General_Manager extends AsyncTask<String, Void, Void> {

        JSONObject data;
        /**
         * Left null on success and set to "false" on any exception; onPostExecute tests only for
         * "false".
         */
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_complaint_part.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // New list objects replace the old ones, so the picker sees the new data only once the
            // picker is next opened.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            new ArrayList<String>();
            try {
                // getResponce is called directly here because doInBackground runs off the main
                // thread, where a blocking call is allowed.
                String strResponse = networkUtils.getResponce("https://complaints-api.example/services/director/all_employee_list.php");
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                final JSONArray list = data.getJSONArray("employee_table");
                // Id and name are both read before either is appended, so a row that throws cannot
                // leave the two lists out of step.
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonObject1 = list.getJSONObject(i);
                    String ID = jsonObject1.getString("et_id");
                    String Name = jsonObject1.getString("et_name");
                    Employee_Id_List.add(ID);
                    Employee_Name_List.add(Name);
                }

            } catch (Exception e) {
                // Any failure, whether network, JSON or a missing key, ends up here; the lists
                // keep the rows parsed so far.
                success = "false";
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            // The string is compared as "false".equals(success), so a null success, meaning no
            // error, does not throw.
            if ("false".equals(success))
                Toast.makeText(Activity_complaint_part.this, "Unable to load employee list.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the new complaint as a multipart form, with the first chosen image if there is one.
     * The result goes into flag, and onPostExecute shows the success or failure popup.
     */
    private class submitproblem extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_complaint_part.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The two branches differ only in the c_file part; the text fields are the same in
            // both.
            if (!fileurllist.isEmpty()) {

                str_imageurl = fileurllist.get(0);
                str_imageurl = str_imageurl.replace("file://", "");
                System.out.println("## STR_IMAGEURL: " + str_imageurl);
                // compressImage is given the path, and the File built next uses that same path for
                // the upload.
                ImageCompressionUtils imageCompressionUtils = new ImageCompressionUtils(Activity_complaint_part.this);
                imageCompressionUtils.compressImage(str_imageurl);
                File imagefile = new File(str_imageurl);
                System.out.println("#######Complant images======" + imagefile);
                try {
                    MultipartUtility multipart = null;

                    multipart = new MultipartUtility("https://complaints-api.example/services/add_complaint.php", "UTF-8");
                    multipart.addHeaderField("Content-Type", "multipart/form-data");
                    multipart.addFormField("cust_id", emp_id);
                    multipart.addFormField("com_about", str_about);
                    multipart.addFormField("com_heading", str_heading);
                    multipart.addFormField("com_desc", str_description);
                    multipart.addFormField("complaint_transfer_to", Employee_Id);
                    // The image goes under the form name c_file, after the text fields.
                    multipart.addFilePart("c_file", imagefile);

                    // finish sends the request and returns the server's reply body, which is
                    // parsed as JSON below.
                    String response = multipart.finish();
                    System.out.println("## SERVER REPLIED:" + response);
                    try {
                        JSONObject jsonresponceObject = new JSONObject(response);
                        Log.i("## Responce Json", "##" + jsonresponceObject.toString());
                        String strdata = jsonresponceObject.getString("Sucess");
                        Log.i("### strdata", "##" + strdata);
                        // Success is recognised only by an exact match of the "Sucess" value. Any
                        // other text, a missing key or non-JSON reply sets flag to "false".
                        if (strdata.equals("One Record sucessfully insereted.")) {
                            flag = "true";
                        }else {
                            flag = "false";
                        }
                    } catch (Exception e) {
                        flag = "false";
                    }

                } catch (IOException ex) {
                    System.err.println(ex);
                    flag = "false";
                }
            }else {
                // With no image chosen, the stored path is reset and the request is sent without a
                // file part.
                str_imageurl ="";
                try {
                    MultipartUtility multipart = null;

                    multipart = new MultipartUtility("https://complaints-api.example/services/add_complaint.php", "UTF-8");
                    multipart.addHeaderField("Content-Type", "multipart/form-data");
                    multipart.addFormField("cust_id", emp_id);
                    multipart.addFormField("com_about", str_about);
                    multipart.addFormField("com_heading", str_heading);
                    multipart.addFormField("com_desc", str_description);
                    multipart.addFormField("complaint_transfer_to", Employee_Id);

                    String response = multipart.finish();
                    System.out.println("## SERVER REPLIED:" + response);
                    try {
                        JSONObject jsonresponceObject = new JSONObject(response);
                        Log.i("## Responce Json", "##" + jsonresponceObject.toString());
                        String strdata = jsonresponceObject.getString("Sucess");
                        Log.i("### strdata", "##" + strdata);
                        if (strdata.equals("One Record sucessfully insereted.")) {
                            flag = "true";
                        }else {
                            flag = "false";
                        }
                    } catch (Exception e) {
                        flag = "false";
                    }

                } catch (IOException ex) {
                    System.err.println(ex);
                    flag = "false";
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before choosing which popup to show, so the popup
            // does not appear behind it.
            pDialog.dismiss();
            if(flag.equals("true")){
                alert();
            }else {
                alertMessage("Complaint Not Submitted! Please Try Again..!!");
            }

        }
    }

    /**
     * Success popup for a submitted complaint. Its OK button switches the view to the My
     * Complaints tab and refetches, so the new complaint shows up.
     */
    private void alert() {
        final android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
                this);
        alert.setMessage("Complaint Submitted Successfully..!!");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                new_complaint.setBackgroundResource(R.drawable.layouttop1);
                my_complaints.setBackgroundResource(R.drawable.layouttopselected1);

                l_new_complaint.setVisibility(View.GONE);
                linear_list.setVisibility(View.VISIBLE);
                Linear_Button.setVisibility(View.GONE);
                makeJsonGETCustomer1();

            }
        });
        alert.show();
    }

    /**
     * Plain OK popup used for form validation messages; its button only closes it.
     */
    void alertMessage25(String message) {


        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
                this);
        alert.setMessage("" + message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.show();
    }

    /**
     * Sends the solve request for the complaint currently selected, pairing Complaint_Id with the
     * remark typed in the remark dialog.
     */
    private void makeJsonObjReq_pay_by_cash() {
        pDialog = new ProgressDialog(Activity_complaint_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Setting up POST params
        Map<String, String> params = new HashMap<String, String>();
        // Both values come from fields: Complaint_Id was set by the item click, and Solved_Remark
        // by the remark dialog just before this call.
        params.put("com_id", Complaint_Id);
        params.put("com_solve_remark", Solved_Remark);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Should be Post method,pass parameters,request success,failure calls backs, JSON request
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://complaints-api.example/services/solve_complaint.php?", params,
                createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());

        // Adding request to request queue
        requestQueue.add(jsObjRequest);
    }

    /**
     * Creates and returns new error listener to handle error from the response
     *
     * @return {@link Response.ErrorListener}
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListener_pay_by_cash() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    /**
     * Shows the success popup only when the "Sucess" value is exactly "Solve". Any other value, or
     * a missing key caught as JSONException, shows the failure popup.
     */
    private com.android.volley.Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                String strdata;
                try {
                    strdata = response.getString("Sucess");
                    System.out.println("####Result==" + strdata);
                    if (strdata.equals("Solve")) {

                        alertMessage1("Complaint Sloved Successfully...!!!");

                    } else {
                        alertMessage2("Complaint Not Sloved...!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage2("Complaint Not Sloved...!!!");
                }

            }
        };
    }

    /**
     * On OK it dismisses both the details dialog and the remark dialog, then switches to the My
     * Complaints tab and refetches so the new status is visible.
     */
    void alertMessage1(String message) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
                this);
        alert.setMessage("" + message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Activity_complaint_part.this.dialog.dismiss();
                dialog1.dismiss();
                new_complaint.setBackgroundResource(R.drawable.layouttop1);
                my_complaints.setBackgroundResource(R.drawable.layouttopselected1);
                l_new_complaint.setVisibility(View.GONE);
                linear_list.setVisibility(View.VISIBLE);
                Linear_Button.setVisibility(View.GONE);
                makeJsonGETCustomer1();
            }


        });
        alert.show();
    }

    /**
     * Failure popup with an OK button that only closes it; the lists are not refetched.
     */
    void alertMessage2(String message) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
                this);
        alert.setMessage("" + message);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }
    /**
     * Create a file Uri for saving an image
     */
    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Create a File for saving an image
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // When the folder is missing and cannot be created, null is returned instead of a
            // File.
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        // The name is IMG_ followed by an eight-digit date, an underscore, a six-digit time and
        // ".jpg", so two calls within the same second produce the same name.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        }  else {
            return null;
        }

        return mediaFile;
    }



    /**
     * Restoring store file url once orientation changed
     * */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the capture path, the last URI and the chosen paths, so a recreation while the
        // camera app is in front does not lose the file that onActivityResult expects.
        super.onSaveInstanceState(outState);
        System.out.println("In on save");
        outState.putParcelable("file_uri", fileUri);
        outState.putString("image_file_path", imageFilePath);
        outState.putStringArrayList("file_url_list", fileurllist);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // get the file url
        System.out.println("In restore");
        // The restored values replace the fields before any pending onActivityResult reads them.
        fileUri = savedInstanceState.getParcelable("file_uri");
        imageFilePath = savedInstanceState.getString("image_file_path", "");
        ArrayList<String> savedUrls = savedInstanceState.getStringArrayList("file_url_list");
        // The list is replaced only when one was saved, otherwise the field keeps its empty
        // initial list.
        if (savedUrls != null) fileurllist = savedUrls;
    }

    /**
     * Launches the camera only when some activity can handle the capture intent and the target
     * file was created; otherwise the tap does nothing.
     */
    private void openCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider.getUriForFile needs the authority packageName + ".provider" to
                // match a declared provider that covers this directory; otherwise it throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Code 100 equals REQUEST_IMAGE, which is the branch onActivityResult uses for
                // camera results.
                startActivityForResult(takePictureIntent, 100);
            }
        }
    }

    /**
     * Creates the empty target file in the app's private Pictures directory, records its path, and
     * queues it as the image to upload before the camera has written anything.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts generated characters between the prefix and ".jpg", so captures
        // taken in the same second still get distinct names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getAbsolutePath();
        System.out.println("######Image_Path========" + imageFilePath);
        // The path is queued here, before the result is known; a cancelled capture removes it
        // again in onActivityResult.
        fileurllist.add(imageFilePath);

        Date date = new Date();
        // This timestamp is only printed and is not used for the file name.
        String timeStamp1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(date);
        System.out.println("######Date========"+timeStamp1);

        return image;
    }

    /**
     * Queries the content URI and reads the MediaStore DATA column of the first row as a file
     * path. It returns null when the resolver gives no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) return null;
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            // The cursor is closed in finally, so it is released both after a normal return and
            // after an exception while reading.
            cursor.close();
        }
    }


}
