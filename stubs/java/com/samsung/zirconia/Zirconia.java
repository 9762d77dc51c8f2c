/*
 * Stand-in for the outside licence library and its licence server (com.samsung.zirconia), which
 * can't be had here. It always refuses: every check ends in licenseCheckedAsInvalid with the
 * not-purchased error. No key, setting or date makes it pass.
 */
package com.samsung.zirconia;

import android.content.Context;

public class Zirconia {
    // The server's "not purchased" answer
    private static final int ERROR_NOT_PURCHASED = 11;

    private LicenseCheckListener listener;

    private int error = 0;

    public Zirconia(Context context) {
    }

    public void setLicenseCheckListener(LicenseCheckListener licenseCheckListener) {
        listener = licenseCheckListener;
    }

    /**
     * Asks the licence server; this copy is never found purchased.
     */
    public void checkLicense() {
        error = ERROR_NOT_PURCHASED;
        listener.licenseCheckedAsInvalid();
    }

    public int getError() {
        return error;
    }
}
