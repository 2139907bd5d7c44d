package com.solnevo.flyct.agriInsta;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER: to be written by its part of the app.
public class Check_Tour_Report_Employeelist extends AppCompatActivity {
}
