/*
 * Stand-in for the outside licence library's listener (com.samsung.zirconia), which can't be had
 * here. The library calls one of these when a licence check ends.
 */
package com.samsung.zirconia;

public interface LicenseCheckListener {
    void licenseCheckedAsValid();

    void licenseCheckedAsInvalid();
}
