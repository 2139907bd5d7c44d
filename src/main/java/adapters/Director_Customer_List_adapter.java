/*
 * Lists customers by name from parallel string lists, each row carrying four links that open an
 * order or payment screen for that customer. getView fills the name, writes underlined Payment and
 * Order labels, and attaches listeners. When tapped, each listener reads the captured position and
 * passes the customer id, a name from cust_empname_list and the fixed STATUS Dealer as extras.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Director_Customer_List_adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
     private Typeface tf;
     TextView Txt_Empname,Txt_info,Txt_call,Txt_order,Txt_payment,Txt_dealer,Txt_expenses;
     /**
      * Parallel lists indexed by row. getCount uses cust_name_list, so cust_id_list and
      * cust_empname_list must be at least that long for the click handlers to find an entry.
      */
     private ArrayList<String> sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list;


    public Director_Customer_List_adapter(Activity activity, ArrayList<String> srid_list, ArrayList<String> custid_list, ArrayList<String> custname_list, ArrayList<String> custaddress_list, ArrayList<String> custmobileno_list, ArrayList<String> custemail_list, ArrayList<String> custempid_list, ArrayList<String> custpassward_list,ArrayList<String> empname_list) {
        this.activity = activity;
        sr_id_list=srid_list;
        cust_id_list=custid_list;
        cust_name_list=custname_list;
        cust_address_list=custaddress_list;
        cust_mobileno_list=custmobileno_list;
        cust_email_list=custemail_list;
        cust_empid_list=custempid_list;
        cust_passward_list=custpassward_list;
        cust_empname_list=empname_list;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return cust_name_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; otherwise dealer_list is inflated. Listeners are set anew each
        // time, replacing those from the row's previous position.
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.dealer_list, null);
        // Underline spans run from 0 to the word's length, 7 for Payment and 5 for Order, so each
        // whole label is underlined. They are rebuilt on each call, so every bound row gets its
        // own spannable.
        SpannableString content = new SpannableString("Payment");
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString content1 = new SpannableString("Order");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spannable.SPAN_PARAGRAPH);

        Txt_Empname=(TextView)vi.findViewById(R.id.Txt_Employeename);
        Txt_info=(TextView)vi.findViewById(R.id.txt_info);
        Txt_call=(TextView)vi.findViewById(R.id.txt_call);
        Txt_order=(TextView)vi.findViewById(R.id.txt_order);
        Txt_payment=(TextView)vi.findViewById(R.id.txt_payment);

        // Only the customer name is bound; the other row fields keep the layout's text.
        Txt_Empname.setText(cust_name_list.get(position));
        Txt_payment.setText(content);
        Txt_order.setText(content1);


        // The info link and the order link below start the same Director_Employee_Order screen
        // with identical extras.
        Txt_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent intent=new Intent(activity,Director_Employee_Order.class);
                intent.putExtra("id",cust_id_list.get(position));
                // The name extra comes from cust_empname_list, not from the customer name shown in
                // the row.
                intent.putExtra("name",cust_empname_list.get(position));
                // STATUS is always the literal Dealer here, whichever link is tapped.
                intent.putExtra("STATUS","Dealer");
                activity.startActivity(intent);
            }
        });


        // The call link opens Director_Employee_Payment with the same extras as the payment link
        // below.
        Txt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent intent=new Intent(activity,Director_Employee_Payment.class);
                intent.putExtra("id",cust_id_list.get(position));
                intent.putExtra("name",cust_empname_list.get(position));
                intent.putExtra("STATUS","Dealer");
                activity.startActivity(intent);
            }
        });
        Txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent intent=new Intent(activity,Director_Employee_Order.class);
                intent.putExtra("id",cust_id_list.get(position));
                intent.putExtra("name",cust_empname_list.get(position));
                intent.putExtra("STATUS","Dealer");
                activity.startActivity(intent);
            }
        });

        Txt_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent intent=new Intent(activity,Director_Employee_Payment.class);
                intent.putExtra("id",cust_id_list.get(position));
                intent.putExtra("name",cust_empname_list.get(position));
                intent.putExtra("STATUS","Dealer");
                activity.startActivity(intent);
            }
        });




        return vi;
    }
}
