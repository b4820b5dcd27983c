package com.zenvetec.gama555;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's chart screen, of which this project holds only the start: it shows as its title the
 * market that the market lists hand it in the extra "name".
 */
public class webactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }
}
