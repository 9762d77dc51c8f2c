/*
 * Runnable for a failed license check. It marks the DRM activity unlicensed, then either asks the
 * user to retry when a local license exists, or shows a message chosen from the checker's error
 * code.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.app.AlertDialog;

final class DrmErrorTask implements Runnable {
	private LicenseCheckCallback owner;

	DrmErrorTask(LicenseCheckCallback licensecheckcallback) {
		owner = licensecheckcallback;
	}

	@Override
	public final void run() {
		String s = "";
		// Cleared first, so both branches run with the activity already marked unlicensed.
		owner.drm.setLicensed(false);
		if (owner.drm.hasLocalLicense()) {
			Zirconia_DRM zirconia_drm = owner.drm;
			AlertDialog.Builder builder = new AlertDialog.Builder(zirconia_drm);
			// Yes restarts the check through RetryClickListener and No ends the process through
			// ExitClickListener. BackKeyListener keeps Back and Search from closing the dialog, so
			// the user must choose one of the two buttons.
			builder.setPositiveButton("Yes", new RetryClickListener(zirconia_drm)).setNegativeButton("No", new ExitClickListener(zirconia_drm)).setOnKeyListener(new BackKeyListener(zirconia_drm));
			builder.setMessage(zirconia_drm.getString(R.string.DRM_ZIRCONIA_LOCAL_LICENSE_INVALID));
			builder.show();
		} else {
			// Map the license server's error code to a user-facing message
			switch (owner.zirconia.getError()) {
			case 31:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_CANNOT_CHECK_1);
				break;

			case 11:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_NOT_PURCHASED_1);
				break;

			case 23:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_INVALID_VALUE_1);
				break;

			case 21:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_CLIENT_MISMATCH_1);
				break;

			case 22:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_VERSION_MISMATCH_1);
				break;

			case 50:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_LICENSE_MISMATCH_1);
				break;

			case 71:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_SERVER_MISMATCH_1);
				break;

			case 61:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_RECEIVE_FAILED_1);
				break;

			case 62:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_SEND_FAILED_1);
				break;

			case 81:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_KEY_CREATION_FAILED_1);
				break;

			case 82:
				s = owner.drm.getString(R.string.DRM_EZIRCONIA_APPLICATION_MODIFIED_1);
				break;
			}
			// Codes other than the eleven listed leave s at its initial value, and showMessage is
			// still called.
			owner.drm.showMessage(s);
		}
	}
}
