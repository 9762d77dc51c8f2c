package com.solsatra.android.GAND.GloftTTSS.Billing;

/**
 * The purchase's outcome, handed from SMS to the purchase screen that waits for it.
 */
public class Model
{
    public static boolean validationSucceeded = false;

    public static void onValidationHandled()
    {
        if (AndroidBilling.current != null)
        {
            AndroidBilling.current.onValidationHandled();
        }
    }
}
