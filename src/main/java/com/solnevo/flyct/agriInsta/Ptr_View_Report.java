/*
 * Opens the report layout and reads the EmployeeId extra sent by the caller, only printing it to
 * standard output.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Ptr_View_Report extends AppCompatActivity {
    String Employee_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__view__report);
        Intent i = getIntent();
        Employee_Id = i.getStringExtra("EmployeeId");
        System.out.println("###Employee_Id==" + Employee_Id);
    }
}
