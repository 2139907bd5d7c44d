package com.solnevo.flyct.agriInsta;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER: to be written by its part of the app.
public class Tour_Report_Details extends AppCompatActivity {
}
