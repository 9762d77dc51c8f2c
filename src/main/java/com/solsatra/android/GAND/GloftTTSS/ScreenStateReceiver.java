/*
 * Broadcast receiver that follows screen power. Screen-off moves Game.s_instance's task to the
 * back and sets Game.s_touchEnabled to false. Screen-on starts the Game activity through the
 * stored game and sets touch back to true.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.util.Log;

final class ScreenStateReceiver extends BroadcastReceiver {

    private Game game;

    ScreenStateReceiver(final Game _game) {
        this.game = _game;
    }

    public final void onReceive(android.content.Context ctx, android.content.Intent intent) {
        Log.i("GAME", "onReceive");

        // Any other action is ignored.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            System.out.println("---tnd---ACTION_SCREEN_OFF1");
            Log.i("GAME", "onReceive ACTION_SCREEN_OFF");
            // With true, the task is moved even when s_instance is not the task's root activity. A
            // false result is only left unlogged.
            boolean sent_to_background = Game.s_instance.moveTaskToBack(true);

            if (sent_to_background) {
                Log.i("GAME", "onReceive ACTION_SCREEN_OFF moveTaskToBack OK");
            }
            // Set whatever moveTaskToBack returned.
            Game.s_touchEnabled = false;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            System.out.println("---tnd---ACTION_SCREEN_OFF2");
            Log.i("GAME", "onReceive ACTION_SCREEN_ON");
            // This branch uses the stored game as the Context, while the off branch uses
            // Game.s_instance, so each branch relies on its own reference being non-null.
            Intent aIntent = new Intent(game, Game.class);

            game.startActivity(aIntent);
            // startActivity only queues the launch, so touch is re-enabled before the activity has
            // actually resumed.
            Game.s_touchEnabled = true;
        }
    }
}
