/*
 * Checks each incoming SMS body for an unlock code. When LicenseManagement accepts one, it updates
 * a preference, confirms the license with a thanks message and records the purchase.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.R;

public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SUtils.setContext(context);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The "pdus" extra holds the raw PDUs, and each one is turned into a message by
            // SmsMessage.createFromPdu.
            Object[] pdus = (Object[]) extras.get("pdus");
            SmsMessage[] messages = new SmsMessage[pdus.length];
            for (int i = 0; i < messages.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                if (LicenseManagement.readUnlockCode(messages[i].getMessageBody().toString())) {
                    SUtils.setPreference("PREFERENCES_GAME_MESSAGE_SEND", false, "GameBInfo");
                    // Failures in validation or tracking are swallowed, so the loop goes on to
                    // later messages.
                    try {
                        SMS.handleValidateLicense(true, R.string.AB_THANKS_FOR_THE_PURCHASE);
                        LicenseManagement.TrackingPurchaseSuccess(1);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
