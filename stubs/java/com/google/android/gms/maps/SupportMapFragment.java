package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' SupportMapFragment, which no registry here serves. The app only declares
 * fields of this type and never shows a map, so the stand-in is an empty fragment.
 */
public class SupportMapFragment extends androidx.fragment.app.Fragment {
}
