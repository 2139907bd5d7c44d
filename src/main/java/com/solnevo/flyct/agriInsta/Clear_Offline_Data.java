/*
 * Lets the user wipe groups of locally stored tables, one button per group, each behind a Yes/No
 * popup. onCreate opens the shared SQLiteAdapter for reading, reads every row count in one open
 * span, closes it, and colours a button green when its related count is above zero. Each confirm
 * method builds the same non-cancelable popup. Its Yes handler opens the adapter for writing, runs
 * that group's deletes, closes it, and then restarts this activity so the counts and colours are
 * read again. No only closes the popup.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;

public class Clear_Offline_Data extends AppCompatActivity{

    /**
     * Each button is looked up in onCreate and wired to a different confirm method; the prompt
     * text is passed in, but the method chosen decides which tables are deleted.
     */
    Button Btn_clear_crop_data, Btn_clear_address_data, Btn_clear_offline_data, Btn_clear_order_data, Btn_clear_company_data, Btn_clear_bank_data;
    Toolbar toolbar;
    /**
     * Shared by onCreate and every Yes handler; each user opens it and closes it again, so it is
     * not held open between steps.
     */
    SQLiteAdapter dbhandle;
    TextView txt_name;
    /**
     * Row counts read once in onCreate and used only to pick button colours; they are not updated
     * after a delete, because the Yes handlers restart the activity instead. product and Product
     * are both filled from Get_Total_Productinfo.
     */
    int Crop, Dealer, District, Taluka, Place, bank, customer, product, company, companybank, Product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear__offline__data);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Clear Offline Database");
        // One adapter instance serves the count queries below and every delete handler.
        this.dbhandle = new SQLiteAdapter(this.getApplicationContext());

        // Every Get_Total_* call sits between this openToRead and the close that follows, so the
        // adapter is closed again before any listener can run.
        dbhandle.openToRead();
        Crop = dbhandle.Get_Total_Crop();
        Dealer = dbhandle.Get_Total_Delear();
        District = dbhandle.Get_Total_District();
        Taluka = dbhandle.Get_Total_Taluka();
        Place = dbhandle.Get_Total_Place();
        bank = dbhandle.Get_Total_Bank();
        customer = dbhandle.Get_Total_Customer();
        product = dbhandle.Get_Total_Productinfo();
        company = dbhandle.Get_Total_Bank();
        companybank = dbhandle.Get_Total_CompanyBank();

        // Writes the company count to standard output, which Android sends to the log.
        System.out.println("####Total====" + company);
        Product = dbhandle.Get_Total_Productinfo();
        dbhandle.close();

        Btn_clear_order_data = (Button) findViewById(R.id.Btn_clear_order_data);
        Btn_clear_crop_data = (Button) findViewById(R.id.Btn_clear_crop_data);
        Btn_clear_address_data = (Button) findViewById(R.id.Btn_clear_address_data);
        Btn_clear_offline_data = (Button) findViewById(R.id.Btn_clear_offline_data);
        Btn_clear_company_data = (Button) findViewById(R.id.Btn_clear_company_data);
        Btn_clear_bank_data = (Button) findViewById(R.id.Btn_clear_bank_data);

        // Clicking only opens the confirm popup; nothing is deleted until Yes is pressed in it.
        Btn_clear_bank_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Bank_Details("Do you want to clear bank details ???");

            }
        });

        Btn_clear_company_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Company_Data("Do you want to clear company data ???");

            }
        });

        Btn_clear_order_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Order_Data("Do you want to clear order data ???");


            }
        });


        // Despite the button's id, this path deletes only dealer rows through Clear_Data.
        Btn_clear_offline_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Data("Do you want to clear dealer data ???");

            }
        });

        Btn_clear_crop_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Crop_Data("Do you want to clear Crop data ???");

            }
        });

        Btn_clear_address_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Clear_Address_Data("Do you want to clear address data ???");

            }
        });

        // A button turns green when its count is above zero and otherwise keeps the colour from
        // the layout; for example Crop = 3 colours the crop button, while Crop = 0 leaves it as it
        // is.
        if (company > 0) {
            Btn_clear_company_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Crop > 0) {
            Btn_clear_crop_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        // All three counts must be above zero: District 5, Taluka 2, Place 0 leaves the address
        // button uncoloured, although its Yes handler still deletes all three tables.
        if (District > 0 && Taluka > 0 && Place > 0) {
            Btn_clear_address_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Dealer > 0) {
            Btn_clear_offline_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (companybank > 0) {
            Btn_clear_bank_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        // The order button's colour follows the product info count, while its Yes handler deletes
        // product details, godown, customer and product rows; either of these two checks sets the
        // same colour.
        if (product > 0) {
            Btn_clear_order_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }

        if (Product > 0) {
            Btn_clear_order_data.setBackgroundColor(Color.parseColor("#00cc00"));
        }
    }

    /**
     * Confirm popup for dealer data. setCancelable(false) means Back and outside touches do not
     * close it; only Yes or No do. Appending "" to the message turns a null argument into the text
     * "null".
     */
    void Clear_Data(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        // tv_popup, close and cancel are looked up inside the popup_window layout; if an id is not
        // in that layout, findViewById returns null and the setText call after it throws.
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        // The close button is relabelled Yes and runs the delete; the cancel button is relabelled
        // No.
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/

                                             dbhandle.openToWrite();
                                             // The delete must run between openToWrite and close,
                                             // so the write handle is released before the activity
                                             // restarts.
                                             dbhandle.delete_Dealer();
                                             dbhandle.close();
                                             // finish() followed by starting this same class
                                             // replaces the screen with a new instance whose
                                             // onCreate re-reads the counts, so colours match the
                                             // emptied tables.
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             // Dismissing the popup here closes it together with
                                             // the finishing activity, so it does not stay
                                             // attached to it.
                                             dialog.dismiss();



                                         }

                                     }

        );
        // No touches no data; it only closes the popup and leaves the screen as it is.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        // Shown only after both listeners are set, so any press the user makes already has a
        // handler.
        dialog.show();
    }


    /**
     * Confirm popup for address data; Yes clears district, taluka and place tables together.
     */
    void Clear_Address_Data(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/

                                             dbhandle.openToWrite();
                                             // The three deletes run in this order under one
                                             // openToWrite; an exception from any of them ends the
                                             // handler before close and the restart.
                                             dbhandle.delete_District();
                                             dbhandle.delete_Taluka();
                                             dbhandle.delete_Place();
                                             dbhandle.close();
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             dialog.dismiss();



                                         }

                                     }

        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        dialog.show();
    }

    /**
     * Confirm popup for order data; Yes clears two product detail tables, godown, customer and
     * product rows, so it removes more than order records.
     */
    void Clear_Order_Data(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/

                                             dbhandle.openToWrite();
                                             // Five deletes share one write span and one close;
                                             // the restart afterwards recolours the order button
                                             // from the new product info count.
                                             dbhandle.delete_Product_Details();
                                             dbhandle.delete_Product_Details1();
                                             dbhandle.delete_Godown();
                                             dbhandle.delete_Customer();
                                             dbhandle.delete_Product();
                                             dbhandle.close();
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             dialog.dismiss();


                                         }

                                     }

        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        dialog.show();
    }

    /**
     * Confirm popup for company data; Yes runs deleteCompany, delete_Bank and
     * delete_ProductImformation, while the button's colour came from the company count.
     */
    void Clear_Company_Data(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/
                                             dbhandle.openToWrite();
                                             // All three deletes complete before close, and the
                                             // restart that follows recounts the tables.
                                             dbhandle.deleteCompany();
                                             dbhandle.delete_Bank();
                                             dbhandle.delete_ProductImformation();
                                             dbhandle.close();
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             dialog.dismiss();


                                         }

                                     }

        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        dialog.show();
    }

    /**
     * Confirm popup for bank details; Yes clears dealer bank and company bank rows, though the
     * button colour follows only companybank.
     */
    void Clear_Bank_Details(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/

                                             dbhandle.openToWrite();
                                             // Both bank tables are cleared under the same open
                                             // before close.
                                             dbhandle.delete_DelearBank();
                                             dbhandle.delete_CompanyBank();
                                             dbhandle.close();
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             dialog.dismiss();


                                         }

                                     }

        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        dialog.show();
    }

    /**
     * Confirm popup for crop data; Yes deletes only the crop table, the one counted into Crop.
     */
    void Clear_Crop_Data(String strmessage) {
        final Dialog dialog = new Dialog(Clear_Offline_Data.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText(strmessage + "");
        Button btn_close = (Button) dialog.findViewById(R.id.close);
        btn_close.setText("Yes");
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        btn_cancel.setText("No");
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {

                                            /*RREMOVE ALL PREVIOUS DATA FROM DATABASE*/

                                             dbhandle.openToWrite();
                                             // Single delete between open and close, followed by
                                             // the same restart as the other handlers.
                                             dbhandle.delete_Crop();
                                             dbhandle.close();
                                             finish();
                                             Intent in=new Intent(Clear_Offline_Data.this,Clear_Offline_Data.class);
                                             startActivity(in);
                                             dialog.dismiss();


                                         }

                                     }

        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              dialog.dismiss();


                                          }
                                      }

        );
        dialog.show();
    }


    /**
     * Up arrow handling: home finishes this screen. Every item, home included, still goes on to
     * the superclass, and its return value is the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
