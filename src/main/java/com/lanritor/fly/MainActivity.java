/*
 * Activity whose onCreate only calls the superclass, setting no content view.
 */
package com.lanritor.fly;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
