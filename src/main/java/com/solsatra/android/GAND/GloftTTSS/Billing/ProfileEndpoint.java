/*
 * Holds one entry's endpoint settings, which ProfileXmlHandler writes field by field from an
 * "endpoint" element's attributes. Every value stays raw text, port, mcc and mnc included, and is
 * null where the attribute is absent.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

public final class ProfileEndpoint {
    String loginName;
    String password;
    String url;
    /**
     * Text here, unlike ServerEntry's port, which the handler parses to an int.
     */
    String port;
    String apnName;
    String proxy;
    String mnc;
    String mcc;
    String apn;

    public final String getLoginName() {
        return this.loginName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getPort() {
        return this.port;
    }

    public final String getApnName() {
        return this.apnName;
    }

    public final String getProxy() {
        return this.proxy;
    }

    public final String getMnc() {
        return this.mnc;
    }

    public final String getMcc() {
        return this.mcc;
    }

    public final String getApn() {
        return this.apn;
    }
}
