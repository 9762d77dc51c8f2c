package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.Device;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.R;

import java.util.Random;

/**
 * The SMS purchase screen. It sends the unlock request to the operator of this SIM and waits for
 * the operator's reply, which SmsReceiver checks; Model hands the outcome back here.
 */
public class AndroidBilling extends Activity
{
    public static boolean billingInProgress = false;
    static AndroidBilling current = null;
    private SMS sms = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SUtils.setContext(getApplicationContext());
        current = this;
        TextView text = new TextView(this);
        text.setText(R.string.AB_WAITING_FOR_THE_PURCHASE);
        setContentView(text);

        Device device = new Device();
        // No profile lists this SIM's operator: there is no number to buy from
        if (device.getBillingProfile() == null)
        {
            SMS.handleValidateLicense(false, R.string.AB_PURCHASE_FAILED);
            return;
        }
        LicenseManagement.setRandomCodeNumber(new Random().nextInt(0x10000));
        sms = new SMS(this, device);
        sms.sendUnlockRequest();
    }

    /**
     * Shows the outcome, ends the purchase and closes the screen with its result.
     */
    final void onValidationHandled()
    {
        Toast.makeText(this, SMS.getMessageID(), Toast.LENGTH_LONG).show();
        billingInProgress = false;
        if (sms != null)
        {
            sms.release();
        }
        current = null;
        setResult(Model.validationSucceeded ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
