/*
 * Shows a splash screen: onCreate first calls SavesRestoringPortable.DoSmth, then schedules a
 * Runnable that opens Zirconia_DRM after 5 seconds and finishes this activity. onDestroy removes
 * that Runnable, so leaving the splash early does not open the next screen.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.savegame.SavesRestoringPortable;

public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    private final Runnable startCheck = new Runnable() {
        public void run() {
            Intent it = new Intent(SplashActivity.this,Zirconia_DRM.class);
            startActivity(it);	
            // finish keeps Back from returning here.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Called before super.onCreate, so it runs ahead of the Activity's own setup.
    	SavesRestoringPortable.DoSmth(this);   	
        super.onCreate(savedInstanceState);        
        
        // Opens the licence check after 5 seconds without blocking the main thread.
        handler.postDelayed(startCheck, 5000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending start so that an activity destroyed within the 5 seconds opens
        // nothing.
        handler.removeCallbacks(startCheck);
        super.onDestroy();
    }
}
