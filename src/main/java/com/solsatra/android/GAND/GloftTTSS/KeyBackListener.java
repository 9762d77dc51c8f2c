/*
 * Same key handling as BackKeyListener: Back and Search key-down events are consumed, so the
 * dialog cannot be closed with those keys.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyBackListener implements android.content.DialogInterface.OnKeyListener {
    private Zirconia_DRM activity;

    KeyBackListener(Zirconia_DRM zirconia_drm) {
        activity = zirconia_drm;
    }

    // Consumes Back (4) and Search (84) key presses so the dialog stays open
    @Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean z = true;
        // Action 0 is ACTION_DOWN; any other action or key falls through to false.
        if (keyEvent.getAction() == 0) {
            switch (keyEvent.getKeyCode()) {
            case 4:
            case 84:
                return z;
            default:
                break;
            }
        }
        return false;
    }
}
