/*
 * Receives Zirconia license results and posts a task to handler for each one: DrmErrorTask for
 * invalid, DrmSuccessTask for valid. Each task is handed this callback.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.os.Handler;

import com.samsung.zirconia.LicenseCheckListener;
import com.samsung.zirconia.Zirconia;

final class LicenseCheckCallback
        implements LicenseCheckListener {

    Zirconia_DRM drm;

    Zirconia zirconia;

    /**
     * Not set by the constructor. It must be assigned before Zirconia reports a result, or either
     * callback fails with a NullPointerException.
     */
    Handler handler;

    public LicenseCheckCallback(final Zirconia_DRM _drm,
                                final Zirconia _zirconia) {
        this.drm = _drm;
        this.zirconia = _zirconia;
    }

    public final void licenseCheckedAsInvalid() {
        handler.post(new DrmErrorTask(this));
    }

    public final void licenseCheckedAsValid() {
        handler.post(new DrmSuccessTask(this));
    }
}
