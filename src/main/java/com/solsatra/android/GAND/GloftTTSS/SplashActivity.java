package com.solsatra.android.GAND.GloftTTSS;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.savegame.SavesRestoringPortable;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Runs before super.onCreate.
    	SavesRestoringPortable.DoSmth(this);   	
        super.onCreate(savedInstanceState);        
        
        try {
        	Thread.currentThread();
			// Blocks the main thread for 5 seconds. finish then keeps Back from returning here.
			Thread.sleep(5000);
		} catch (Exception e) {
		}
		
		Intent it = new Intent(this,Zirconia_DRM.class);
		startActivity(it);	
		finish();
    }
}
