/*
 * Builds and sends the unlock-request text message, then records the server's answer. The
 * constructor stores the billing context and device in static fields that sendUnlockRequest,
 * getServerNumber and release rely on, so it must run first. sendState goes 0 → 1 once a message
 * is handed to SmsManager, and to 2 when handleValidateLicense runs, which is what isCompleted
 * reports. A positive validation saves a full unlock before Model is notified, and release
 * unregisters the receivers and clears the shared state.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.Device;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;

public class SMS
{

    private static int lastStatus;
    private static int sentType = 1;
    private static int deliveredType = 2;
    private static AndroidBilling billing;
    private static Device device;
    private static int messageId;
    /**
     * Created and registered on each send; release unregisters them through these references.
     */
    private BroadcastReceiver sentReceiver;
    private BroadcastReceiver deliveredReceiver;
    private static int sendState = 0;
    static int sentCount = 0;
    static int deliveredCount = 0;

    public SMS(AndroidBilling androidbilling, Device device1)
    {
        device = device1;
        billing = androidbilling;
        sendState = 0;
        sentCount = 0;
        deliveredCount = 0;
    }

    private void sendSms(String s, String s1)
    {
    	
        // Both intents use request code 0 and the broadcast actions the receivers registered below
        // listen for.
        PendingIntent pendingintent = PendingIntent.getBroadcast(billing, 0, new Intent("SMS_SENT"), 0);
        PendingIntent pendingintent1 = PendingIntent.getBroadcast(billing, 0, new Intent("SMS_DELIVERED"), 0);
        sentReceiver = new SentReceiver(this);
        billing.registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
        deliveredReceiver = new DeliveredReceiver(this);
        billing.registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"));
        SmsManager.getDefault().sendTextMessage(s, null, s1, pendingintent, pendingintent1);
        sendState = 1;
    }

    public static int getMessageID()
    {
        return messageId;
    }

    private static String getPlatformId()
    {
        // Maps an exact Build.MODEL match to a numeric platform string; the loop bound of 11
        // equals the table length.
        String full_list[][] = {
            {
                "Droid", "4233"
            }, {
                "Nexus One", "4281"
            }, {
                "HTC Desire", "4337"
            }, {
                "PC36100", "4524"
            }, {
                "GT-I9000", "4350"
            }, {
                "SGH-T959", "4215"
            }, {
                "MB810", "0000"
            }, {
                "XT720", "4183"
            }, {
                "Milestone", "4184"
            }, {
                "X10i", "4225"
            }, {
                "ADR6300", "4410"
            }
        };
        for(int i = 0; i < 11; i++)
            if(full_list[i][0].equals(Build.MODEL))
                return full_list[i][1];

        // No matching model yields "-1".
        return "-1";
    }

    public static String getServerNumber()
    {
        // The empty-string concatenation turns the profile's server number into a String.
        return "" + device.getBillingProfile().getServerNumber();
    }

    public static void handleValidateLicense(boolean flag, int i)
    {
        sendState = 2;
        // Kept for getMessageID after the answer arrives.
        messageId = i;
        if(flag){
            // Only a positive answer saves a full unlock (type 1); either way Model receives the
            // flag.
            LicenseManagement.saveUnlockGame(1);
        }
        Model.validationSucceeded = flag;
        Model.onValidationHandled();
        return;
    }

    public static boolean isCompleted()
    {
        return sendState == 2;
    }

    public final void release()
    {
        // Unregistering a receiver that was never registered throws on Android, so this must
        // follow a send.
        billing.unregisterReceiver(deliveredReceiver);
        billing.unregisterReceiver(sentReceiver);
        deliveredReceiver = null;
        sentReceiver = null;
        device = null;
        billing = null;
        sendState = 0;
        sentCount = 0;
        deliveredCount = 0;
        messageId = 0;
    }

    public final void sendUnlockRequest()
    {
    	
        // Space-separated fields: optional prefix, unlock word, format version, demo code, the
        // stored random code that isValidCode later checks, platform id, operator code, IMEI (V007
        // only), language, profile type and serial key (V008 only).
        StringBuilder sb = new StringBuilder(device.getBillingProfile().getUnlockPrefix().length() != 0 ? device.getBillingProfile().getUnlockPrefix() + " " + Device.getFormatUnlockWord() : Device.getFormatUnlockWord());
        sb.append(" ").append(Device.getFormatVersion());
        sb.append(" ").append(Device.getDemoCode());
        sb.append(" ").append(LicenseManagement.getRandomCodeNumber());
        // The profile's platform id wins unless it is -1, in which case the model table is used.
        if(device.getBillingProfile().getPlatformId() != -1)
            sb.append(" ").append(device.getBillingProfile().getPlatformId());
        else
            sb.append(" ").append(getPlatformId());
        sb.append(" ").append(device.getBillingProfile().getOperatorCode());
        if(Device.getFormatVersion().equals("V007"))
            sb.append(" ").append(Device.getIMEI());
        sb.append(" ").append(device.getBillingProfile().getLanguageCode());
        sb.append(" ").append(Device.getProfileType());
        if(Device.getFormatVersion().equals("V008"))
            sb.append(" ").append(SUtils.GetSerialKey());
        
        String s1 = sb.toString();
        String s = device.getBillingProfile().getServerNumber();
        // Saved so LicenseManagement can report the number the request went to.
        LicenseManagement.setServerNumber("" + device.getBillingProfile().getServerNumber());
        PendingIntent pendingintent = PendingIntent.getBroadcast(billing, 0, new Intent("SMS_SENT"), 0);
        PendingIntent pendingintent1 = PendingIntent.getBroadcast(billing, 0, new Intent("SMS_DELIVERED"), 0);
        sentReceiver = new SentReceiver(this);
        billing.registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
        deliveredReceiver = new DeliveredReceiver(this);
        billing.registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"));
        SmsManager.getDefault().sendTextMessage(s, null, s1, pendingintent, pendingintent1);
        sendState = 1;
    }


}
