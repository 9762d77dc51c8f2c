/*
 * Reacts to telephony call-state changes through static fields and methods on Game. A ring copies
 * s_enabled into s_debug, and going off-hook calls Game.sendAppToBackground. A return to idle
 * while s_debug is set relaunches the Game activity. Every branch then records the new state in
 * s_lifecycle_state, logs it and calls the superclass.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Relaunches Game after a call that rang while Game.s_enabled was true. Game.s_lifecycle_state holds
 * the last call state seen.
 */
final class CallStateListener extends PhoneStateListener {

    /**
     * Used only as the Context that calls startActivity; the Intent itself is built from
     * Game.s_instance.
     */
    private Game game;

    CallStateListener(final Game _game) {
        this.game = _game;
    }

    /**
     * Example: RINGING (1) with s_enabled true sets s_debug. The later IDLE sees previous state 1,
     * or 2 if answered, and restarts Game.
     */
    public final void onCallStateChanged(int state, String phoneNumber) {
        System.out.println("---tnd---call---2");
        String stateName = "UNKNOWN";
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                System.out.println("---tnd---call---4");
                stateName = "IDLE";
                if (Game.s_debug) {
                    System.out.println("---tnd---call---5");
                    // Cleared before the state check, so this idle uses up the flag even when no
                    // relaunch follows, and a second idle cannot relaunch again.
                    Game.s_debug = false;
                    // s_lifecycle_state is written only after the switch, so here it still holds
                    // the state from before this event. The break leaves the switch, but IDLE is
                    // still recorded below.
                    if (Game.s_lifecycle_state != 1 &&
                        Game.s_lifecycle_state != 2) {
                        break;
                    }
                    System.out.println("---tnd---call---6");

                    try {
                        // Blocks the thread delivering this callback for three seconds. An
                        // exception from the sleep is swallowed and the relaunch still goes ahead.
                        Thread.sleep(3000L);
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(Game.s_instance, Game.class);

                    game.startActivity(intent);
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                System.out.println("---tnd---call---8");
                stateName = "Offhook";
                // Runs on every off-hook, including outgoing calls that never rang, and leaves
                // s_debug alone.
                Game.sendAppToBackground();
                break;

            case TelephonyManager.CALL_STATE_RINGING:
                System.out.println("---tnd---call---7");
                stateName = "Ringing (" + phoneNumber + ")";
                // A copy taken at ring time: if s_enabled is false now, the later idle will not
                // relaunch, even if s_enabled turns true during the call.
                Game.s_debug = Game.s_enabled;
                break;
            default:
                break;
        }

        Game.s_lifecycle_state = state;
        Log.i("GAME", "****************onCallStateChanged(), state = " + stateName + " " + Game.s_lifecycle_state);
        super.onCallStateChanged(state, phoneNumber);
    }
}
