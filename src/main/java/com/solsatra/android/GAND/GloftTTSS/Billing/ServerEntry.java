/*
 * Holds one billing server record: an id and name, country and carrier codes, connection details,
 * credentials, a profile endpoint and one flag per payment channel. It is a plain holder whose
 * fields are set and read through accessors. ServerInfo reads the protocols list as MCC codes, the
 * mappings list as OperatorMapping items and the channel flags when it chooses an entry.
 * getCarrierNumber is the only accessor that builds its value from two fields.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.util.ArrayList;

public final class ServerEntry {
    private int id;
    private String name;
    private String countryCode;
    private String countryIso;
    /**
     * Raw list that ServerInfo searches for the three-digit MCC taken from the SIM operator.
     */
    private ArrayList protocols;
    /**
     * Raw list whose items ServerInfo casts to OperatorMapping and matches by operator name and
     * MNC.
     */
    private ArrayList mappings;
    private int networkCode;
    /**
     * Never null after construction unless a null is passed to setProfileEndpoint.
     */
    private ProfileEndpoint profile;
    /**
     * ServerInfo returns this value as the selected profile type.
     */
    private int proxy;
    private String mobileNumber;
    /**
     * ServerInfo compares this with "SMS" in isSmsProfile, so it must be set before that call.
     */
    private String priority;
    private String carrierCode;
    private String apn;
    /**
     * ServerInfo treats a port value of 1 as card payment.
     */
    private int port;
    private int smsPort;
    private String key;
    private String password;
    private String url;
    private String cardNumberPartUnused;
    private String wapUrl;
    private String httpUrl;
    private String login;
    /**
     * Channel flags read by ServerInfo: WAP is checked only when selecting by payment type, and
     * MRC only when selecting by an explicit type string.
     */
    private boolean ccEnabled;
    private boolean httpEnabled;
    private boolean mrcEnabled;
    private boolean smsEnabled;
    private boolean wapEnabled;

    /**
     * Strings start as null and numbers as zero; only the two lists and the profile endpoint are
     * created, so their getters return non-null values on a new entry.
     */
    public ServerEntry() {
        this.id = 0;
        this.name = null;
        this.countryCode = null;
        this.countryIso = null;
        this.protocols = new ArrayList();
        this.mappings = new ArrayList();
        this.networkCode = 0;
        this.profile = new ProfileEndpoint();
        this.proxy = 0;
        this.mobileNumber = null;
        this.priority = null;
        this.carrierCode = null;
        this.apn = null;
        this.port = 0;
        this.smsPort = 0;
        this.key = null;
        this.password = null;
        this.url = null;
        this.cardNumberPartUnused = null;
        this.wapUrl = null;
        this.httpUrl = null;
        this.login = null;
        this.ccEnabled = false;
        this.httpEnabled = false;
        this.mrcEnabled = false;
        this.smsEnabled = false;
        this.wapEnabled = false;
    }

    private int getSmsPort() {
        return this.smsPort;
    }

    private String getUrl() {
        return this.url;
    }

    private void setProfileEndpoint(ProfileEndpoint profileEndpoint) {
        this.profile = profileEndpoint;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    private void setProtocols(ArrayList list) {
        this.protocols = list;
    }

    private void setMappings(ArrayList list) {
        this.mappings = list;
    }

    private void setSmsPort(int value) {
        this.smsPort = value;
    }

    private void setUrl(String str) {
        this.url = str;
    }

    private String getName() {
        return this.name;
    }

    private String getCountryCode() {
        return this.countryCode;
    }

    private int getNetworkCode() {
        return this.networkCode;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int value) {
        this.id = value;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setCcEnabled(boolean z) {
        this.ccEnabled = z;
    }

    public final String getCountryIso() {
        return this.countryIso;
    }

    public final void setNetworkCode(int value) {
        this.networkCode = value;
    }

    public final void setCountryCode(String str) {
        this.countryCode = str;
    }

    public final void setHttpEnabled(boolean z) {
        this.httpEnabled = z;
    }

    public final ArrayList getProtocols() {
        return this.protocols;
    }

    public final void setProxy(int value) {
        this.proxy = value;
    }

    public final void setCountryIso(String str) {
        this.countryIso = str;
    }

    public final void setMrcEnabled(boolean z) {
        this.mrcEnabled = z;
    }

    public final ArrayList getMappings() {
        return this.mappings;
    }

    public final void setPort(int value) {
        this.port = value;
    }

    public final void setMobileNumber(String str) {
        this.mobileNumber = str;
    }

    public final void setSmsEnabled(boolean z) {
        this.smsEnabled = z;
    }

    public final ProfileEndpoint getProfile() {
        return this.profile;
    }

    public final void setPriority(String str) {
        this.priority = str;
    }

    public final void setWapEnabled(boolean z) {
        this.wapEnabled = z;
    }

    /**
     * Returned by ServerInfo.getSelectedProfileType.
     */
    public final int getProxy() {
        return this.proxy;
    }

    public final void setCarrierCode(String str) {
        this.carrierCode = str;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final void setApn(String str) {
        this.apn = str;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final void setCardNumberPartUnused(String str) {
        this.cardNumberPartUnused = str;
    }

    public final String getCarrierCode() {
        return this.carrierCode;
    }

    public final void setHttpUrl(String str) {
        this.httpUrl = str;
    }

    /**
     * Returns the carrier code followed by the mobile number, or null if either is missing; for
     * example "44" and "7000" give "447000".
     */
    public final String getCarrierNumber() {
        if (this.carrierCode == null || this.mobileNumber == null) {
            return null;
        }
        return this.carrierCode + this.mobileNumber;
    }

    public final void setLogin(String str) {
        this.login = str;
    }

    public final String getApn() {
        return this.apn;
    }

    public final void setWapUrl(String str) {
        this.wapUrl = str;
    }

    public final int getPort() {
        return this.port;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    public final String getCardNumberPartUnused() {
        return this.cardNumberPartUnused;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final String getHttpUrl() {
        return this.httpUrl;
    }

    public final String getLogin() {
        return this.login;
    }

    public final String getWapUrl() {
        return this.wapUrl;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPassword() {
        return this.password;
    }

    public final boolean isCcEnabled() {
        return this.ccEnabled;
    }

    public final boolean isHttpEnabled() {
        return this.httpEnabled;
    }

    public final boolean isMrcEnabled() {
        return this.mrcEnabled;
    }

    public final boolean isSmsEnabled() {
        return this.smsEnabled;
    }

    public final boolean isWapEnabled() {
        return this.wapEnabled;
    }
}
