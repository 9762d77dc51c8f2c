/*
 * Key listener for a Zirconia_DRM dialog that consumes key-down events for BACK and SEARCH by
 * returning true. Every other event returns false and gets the default handling.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DrmKeyListener
        implements DialogInterface.OnKeyListener {

    private Zirconia_DRM drm;

    DrmKeyListener(final Zirconia_DRM _drm) {
        this.drm = _drm;
    }

    public final boolean onKey(final DialogInterface dialog,
                               final int keyCode,
                               final KeyEvent event) {
        // Only key-down is checked, so key-up events, including those for BACK and SEARCH, fall
        // through and return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_SEARCH:
                    return true;
            }
        }
        return false;
    }
}
