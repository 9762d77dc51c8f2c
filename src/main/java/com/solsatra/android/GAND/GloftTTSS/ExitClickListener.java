/*
 * Dialog button handler that closes the dialog, finishes the DRM activity and then kills the app's
 * own process.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    private Zirconia_DRM activity;

    ExitClickListener(Zirconia_DRM zirconia_drm) {
        activity = zirconia_drm;
    }

    @Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
        // Killing by its own pid ends every component in the process, not only this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
