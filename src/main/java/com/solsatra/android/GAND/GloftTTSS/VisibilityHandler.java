/*
 * Handler that shows or hides Game's loadingView in response to messages. A message with what 0
 * applies Game.loadingState as the view's gravity and makes it visible, and what 1 sets it to
 * GONE. A null message, any other what value or a null loadingView does nothing.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class VisibilityHandler extends Handler {

    private Game game;

    /**
     * The implicit super() binds this Handler to the Looper of the constructing thread, so it must
     * be built on a thread that has one. handleMessage then runs on that thread.
     */
    VisibilityHandler(final Game _game) {
        this.game = _game;
    }

    public final void handleMessage(final Message msg) {
        if (msg != null) {
            switch (msg.what) {
                case 0:
                    if (game.loadingView != null) {
                        // Game.loadingState is read when the message is handled, not when it was
                        // sent.
                        game.loadingView.setGravity(Game.loadingState);
                        game.loadingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (game.loadingView != null) {
                        game.loadingView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
