/*
 * Click handler for a Zirconia_DRM dialog: it dismisses the dialog, finishes the activity and then
 * kills its own process.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;
import android.os.Process;

final class DrmExitDialogListener
        implements DialogInterface.OnClickListener {

    private Zirconia_DRM drm;

    DrmExitDialogListener(final Zirconia_DRM _drm) {
        this.drm = _drm;
    }

    /**
     * whichButton is ignored, so any button runs all three steps.
     */
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        dialog.dismiss();
        drm.finish();
        Process.killProcess(Process.myPid());
    }
}
