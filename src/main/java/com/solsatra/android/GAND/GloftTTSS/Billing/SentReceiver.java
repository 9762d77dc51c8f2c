package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsatra.android.GAND.GloftTTSS.R;

/**
 * Counts the unlock request's "SMS_SENT" reports; a send that fails ends the purchase as failed.
 */
final class SentReceiver extends BroadcastReceiver
{
    private SMS sms;

    SentReceiver(SMS _sms)
    {
        sms = _sms;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (getResultCode() == Activity.RESULT_OK)
        {
            SMS.sentCount++;
        }
        else
        {
            SMS.handleValidateLicense(false, R.string.AB_PURCHASE_FAILED);
        }
    }
}
