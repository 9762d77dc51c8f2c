/*
 * Click handler that finishes the Zirconia_DRM activity on any button. It neither dismisses the
 * dialog itself nor kills the process.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;

final class DrmFinishListener
        implements DialogInterface.OnClickListener {

    private Zirconia_DRM drm;

    DrmFinishListener(final Zirconia_DRM _drm) {
        this.drm = _drm;
    }

    public final void onClick(final DialogInterface dialog, final int whichButton) {
        drm.finish();
    }
}
