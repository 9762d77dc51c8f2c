/*
 * Runnable for a passed license check: marks the DRM activity licensed before showing the success
 * message from resources.
 */
package com.solsatra.android.GAND.GloftTTSS;

final class DrmSuccessTask implements Runnable {
	private LicenseCheckCallback owner;

	DrmSuccessTask(LicenseCheckCallback licenseCheckCallback) {
		owner = licenseCheckCallback;
	}

	@Override
	public final void run() {
		owner.drm.setLicensed(true);
		String s = owner.drm.getString(R.string.DRM_EZIRCONIA_SUCCESS_1);
		owner.drm.showMessage(s);
	}
}
