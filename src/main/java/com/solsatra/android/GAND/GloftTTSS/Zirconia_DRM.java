package com.solsatra.android.GAND.GloftTTSS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.samsung.zirconia.Zirconia;

/**
 * The licence check that the splash opens. A licence that once passed is kept locally, so that a
 * later failed check offers a retry instead of only the error. The game starts when the check
 * has passed and the success message is closed.
 */
public class Zirconia_DRM extends Activity {
	private static final String PREFERENCES = "DRM";
	private static final String LICENSED_KEY = "LICENSED";
	boolean retryRequested = false;
	private boolean licensed = false;
	private boolean checking = false;
	private Zirconia zirconia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		zirconia = new Zirconia(this);
		LicenseCheckCallback callback = new LicenseCheckCallback(this, zirconia);
		callback.handler = new Handler();
		zirconia.setLicenseCheckListener(callback);
		startCheck();
	}

	void setLicensed(boolean value) {
		licensed = value;
		checking = false;
		if (value) {
			getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean(LICENSED_KEY, true).commit();
		}
	}

	boolean hasLocalLicense() {
		return getSharedPreferences(PREFERENCES, MODE_PRIVATE).getBoolean(LICENSED_KEY, false);
	}

	void showMessage(String message) {
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setCancelable(false)
				.setOnKeyListener(new DrmKeyListener(this))
				.setPositiveButton("OK", licensed ? new DrmFinishListener(this) : new DrmExitDialogListener(this))
				.show();
	}

	boolean isChecking() {
		return checking;
	}

	void setChecking(boolean value) {
		checking = value;
	}

	void startCheck() {
		checking = true;
		zirconia.checkLicense();
	}

	@Override
	public void finish() {
		if (licensed) {
			startActivity(new Intent(this, Game.class));
		}
		super.finish();
	}
}
