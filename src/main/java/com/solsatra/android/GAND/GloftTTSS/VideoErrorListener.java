/*
 * On any MediaPlayer error, whatever its what and extra codes, calls finishVideo on the
 * MyVideoView given at construction.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.media.MediaPlayer;

final class VideoErrorListener
        implements MediaPlayer.OnErrorListener {

    private MyVideoView view;

    VideoErrorListener(final MyVideoView _view) {
        this.view = _view;
    }

    public final boolean onError(final MediaPlayer mp,
                                 final int what,
                                 final int extra) {
        view.finishVideo();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener, and finishVideo is not reached a second time through
        // VideoCompletionListener.
        return true;
    }
}
