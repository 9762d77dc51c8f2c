/*
 * Routes any click to finishVideo on the MyVideoView given at construction, whichever view was
 * clicked.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.view.View;

final class VideoClickListener
        implements View.OnClickListener {

    private MyVideoView view;

    VideoClickListener(final MyVideoView _view) {
        this.view = _view;
    }

    public final void onClick(final View vv) {
        view.finishVideo();
    }
}
