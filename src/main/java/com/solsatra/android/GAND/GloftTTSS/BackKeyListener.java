/*
 * Dialog key listener that swallows Back and Search key-down events, so a dialog it is attached to
 * cannot be closed with those keys.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements android.content.DialogInterface.OnKeyListener {
    private Zirconia_DRM activity;

    BackKeyListener(Zirconia_DRM zirconia_drm) {
        activity = zirconia_drm;
    }

    // Consumes Back (4) and Search (84) key presses so the dialog stays open
    @Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean flag = true;
        // Action 0 is KeyEvent.ACTION_DOWN; key-up events and every other key return false,
        // leaving the dialog to handle them as usual.
        if (keyEvent.getAction() == 0) {
            switch (keyEvent.getKeyCode()) {
            case 4:
            case 84:
                return flag;
            default:
                break;
            }
        }
        return false;
    }
}
