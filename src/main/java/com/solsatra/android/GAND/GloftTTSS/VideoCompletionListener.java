/*
 * When MediaPlayer reports that playback is complete, calls finishVideo on the MyVideoView given
 * at construction.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.media.MediaPlayer;

final class VideoCompletionListener
        implements MediaPlayer.OnCompletionListener {

    private MyVideoView view;

    VideoCompletionListener(final MyVideoView _view) {
        this.view = _view;
    }

    public final void onCompletion(final MediaPlayer mp) {
        view.finishVideo();
    }
}
