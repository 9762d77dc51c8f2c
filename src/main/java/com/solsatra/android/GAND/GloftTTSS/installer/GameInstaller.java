package com.solsatra.android.GAND.GloftTTSS.installer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftTTSS.Game;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;

/**
 * Runs first in the game's process: it hands SUtils the application context, marks itself
 * started and starts Game again. The game's data comes with the package, so nothing is
 * downloaded here.
 */
public class GameInstaller extends Activity {
	public static boolean sbStarted = false;
	// The preferences file in which Game.getSDFolder reads "SDFolder"
	public static String mPreferencesName = "GameInstaller";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SUtils.setContext(getApplicationContext());
		sbStarted = true;
		startActivity(new Intent(this, Game.class));
		finish();
	}
}
