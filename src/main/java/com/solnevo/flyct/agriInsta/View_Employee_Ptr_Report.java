package com.solnevo.flyct.agriInsta;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER: to be written by its part of the app.
public class View_Employee_Ptr_Report extends AppCompatActivity {
}
