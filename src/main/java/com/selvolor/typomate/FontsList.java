/*
 * Shows the fonts list screen: on creation it only inflates activity_fonts_list as its content and
 * keeps no state.
 */
package com.selvolor.typomate;

import android.os.Bundle;

public class FontsList extends androidx.appcompat.app.AppCompatActivity {


    /* -------- Lifecycle -------- */
    @Override
    public void onCreate(Bundle savedInstanceState) {// Initialise

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts_list);
    }
}
