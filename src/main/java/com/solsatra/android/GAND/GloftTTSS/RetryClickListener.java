/*
 * Handles the retry button. After dismissing the dialog, it either starts a new license check or,
 * if one is already running, only clears the checking flag.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;

final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
    private Zirconia_DRM activity;

    RetryClickListener(Zirconia_DRM zirconia_drm) {
        activity = zirconia_drm;
    }

    @Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if(!activity.isChecking())
        {
            // retryRequested is set before startCheck runs, so it is already true during that
            // call.
            activity.retryRequested = true;
            activity.startCheck();
        } else
        {
            activity.setChecking(false);
        }
    }
}
