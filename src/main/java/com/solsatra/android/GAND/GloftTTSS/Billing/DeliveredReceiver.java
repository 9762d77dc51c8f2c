/*
 * Each report adds one to the static SMS.deliveredCount whatever its result code, so the count is
 * shared by every SMS instance rather than kept per receiver.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Counts the unlock request's "SMS_DELIVERED" reports.
 */
final class DeliveredReceiver extends BroadcastReceiver
{
    private SMS sms;

    DeliveredReceiver(SMS _sms)
    {
        sms = _sms;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SMS.deliveredCount++;
    }
}
