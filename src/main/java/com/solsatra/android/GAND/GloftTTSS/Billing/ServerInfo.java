/*
 * Loads billing server profiles from XML and keeps one selected ServerEntry, whose values the
 * getters expose. The constructor builds a SAX reader with ProfileXmlHandler as its content
 * handler. loadProfiles parses a bundled raw resource and picks an entry that matches the SIM.
 * fetchProfiles asks XPlayer for a profile download, waits for it, parses the response and picks
 * an entry by payment type. selectedIndex is the shared state: -1 means nothing is selected, and
 * most getters then return null or -1 without reading the list. The select methods read profileSet
 * directly, so a parse must have succeeded first.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import android.content.Context;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.Device;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.OperatorMapping;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftTTSS.R;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class ServerInfo {
    private SAXParserFactory parserFactory;
    private SAXParser saxParser;
    private XMLReader xmlReader;
    private ProfileXmlHandler xmlHandler;
    private Device device;
    private ProfileSet profileSet = null;
    private XPlayer xPlayer;
    /**
     * Index into the profileSet entries; -1 means no selection.
     */
    private int selectedIndex = -1;

    public ServerInfo() {
        try {
            // If any step throws, the fields that follow stay null; a later parse then fails
            // inside parseProfiles, whose catch swallows the error.
            this.parserFactory = SAXParserFactory.newInstance();
            this.saxParser = this.parserFactory.newSAXParser();
            this.xmlReader = this.saxParser.getXMLReader();
            // Keep the parser from resolving external entities
            try {
                this.xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                this.xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception unused) {
            }
            this.xmlHandler = new ProfileXmlHandler();
            this.xmlReader.setContentHandler(this.xmlHandler);
            this.device = new Device();
            this.xPlayer = new XPlayer(this.device);
        } catch (Exception unused) {
        }
    }

    public final ProfileSet getProfiles() {
        return this.profileSet;
    }

    /**
     * Like getEncodedApn and getEncodedProxy, this reads the list without checking selectedIndex,
     * so a selection must exist first.
     */
    private String getEncodedCarrierNumber() {
        return StringCurrencytoChar(((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getCarrierNumber());
    }

    private String getProfileLoginName() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getLoginName();
    }

    private String getProfilePassword() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getPassword();
    }

    private String getProfileUrl() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getUrl();
    }

    private String getProfilePort() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getPort();
    }

    private String getProfileApn() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getApnName();
    }

    private String getEncodedApn() {
        return StringCurrencytoChar(((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getApnName());
    }

    private String getEncodedProxy() {
        return StringCurrencytoChar(((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getProxy());
    }

    /**
     * MCC and MNC come from the profile set as a whole, not from the selected entry; the selection
     * only decides whether they are returned.
     */
    private int getProfileMcc() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return this.profileSet.getMcc();
    }

    private int getProfileMnc() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return this.profileSet.getMnc();
    }

    private String getProfileKey() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getMobileNumber();
    }

    /**
     * Rewrites characters for output: the Unicode replacement character U+FFFD becomes "&#8364"
     * and each "$" becomes "&#36", so "a$b" returns "a&#36b". With a null argument, contains
     * throws and the catch returns the null unchanged.
     */
    private static String StringCurrencytoChar(String str) {
        try {
            if (str.contains("\ufffd")) {
                str = str.replaceAll("\ufffd", "&#8364");
            }
        } catch (Exception unused) {
            return str;
        }
        try {
            if (str.contains("\ufffd")) {
                str = str.replaceAll("\ufffd", "&#163");
            }
            if (str.contains("$")) {
                str = str.replace("$", "&#36");
            }
        } catch (Exception unused) {
        }
        return str;
    }

    private void setProfiles(ProfileSet profileSet) {
        this.profileSet = profileSet;
    }

    /**
     * On success, profileSet is replaced by what the handler built; if parsing throws, the
     * previous profileSet stays and the error is swallowed.
     */
    private void parseProfiles(InputSource inputSource) {
        try {
            this.xmlReader.parse(inputSource);
            this.profileSet = this.xmlHandler.getProfileSet();
        } catch (Exception unused) {
        }
    }

    /**
     * The first three characters of operator are the MCC and the rest are the MNC, so "310260"
     * splits into "310" and "260". An entry matches when its country ISO contains the upper-cased
     * ISO, its protocols list holds the MCC, and one of its mappings has a name containing
     * operatorName and an MNC containing the MNC. The first matching entry is selected. Null or
     * empty input clears the selection; no match leaves it unchanged.
     */
    private boolean selectProfileBySim(String countryIso, String operator, String operatorName) {
        if (countryIso != null && countryIso.length() != 0 && operator != null && operator.length() != 0 && operatorName != null && operatorName.length() != 0) {
            // An operator string shorter than three characters throws here; loadProfiles catches
            // that.
            String mcc = operator.substring(0, 3);
            String mnc = operator.substring(3, operator.length());
            for (int i = 0; i < this.profileSet.getEntries().size(); i++) {
                ServerEntry serverEntry = (ServerEntry) this.profileSet.getEntries().get(i);
                if (serverEntry.getCountryIso().contains(countryIso.toUpperCase()) && serverEntry.getProtocols().contains(mcc)) {
                    for (int j = 0; j < serverEntry.getMappings().size(); j++) {
                        OperatorMapping mapping = (OperatorMapping) serverEntry.getMappings().get(j);
                        if (mapping.getOperatorName().contains(operatorName) && mapping.getMnc().contains(mnc)) {
                            this.selectedIndex = i;
                            return true;
                        }
                    }
                }
            }
        } else {
            this.selectedIndex = -1;
        }
        return false;
    }

    /**
     * Selects the first entry when the list is not empty, then moves to the first entry whose flag
     * matches the set's type (HTTP, CC, SMS or WAP). The return value says whether a match was
     * found, but index 0 stays selected when none was.
     */
    private boolean selectProfileByPaymentType() {
        if (this.profileSet.getEntries().size() > 0) {
            this.selectedIndex = 0;
        }
        int i = 0;
        while (true) {
            if (i < this.profileSet.getEntries().size()) {
                ServerEntry serverEntry = (ServerEntry) this.profileSet.getEntries().get(i);
                if (this.profileSet.getType().equals("HTTP") && serverEntry.isHttpEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (this.profileSet.getType().equals("CC") && serverEntry.isCcEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (this.profileSet.getType().equals("SMS") && serverEntry.isSmsEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (this.profileSet.getType().equals("WAP") && serverEntry.isWapEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        // i equals the list size only when the loop passed every entry without a match.
        return i < this.profileSet.getEntries().size();
    }

    /**
     * Uses the same matching as selectProfileBySim but reads the SIM values from Device itself,
     * and clears the selection when SIM data is missing.
     */
    private boolean selectProfileBySimOperator() {
        String simCountryIso = Device.getSimCountryIso();
        String simOperator = Device.getSimOperator();
        String simOperatorName = Device.getSimOperatorName();
        if (simCountryIso == null || simCountryIso.length() == 0 || simOperator == null || simOperator.length() == 0 || simOperatorName == null || simOperatorName.length() == 0) {
            this.selectedIndex = -1;
            return false;
        }
        String mcc = simOperator.substring(0, 3);
        String mnc = simOperator.substring(3, simOperator.length());
        for (int i = 0; i < this.profileSet.getEntries().size(); i++) {
            ServerEntry serverEntry = (ServerEntry) this.profileSet.getEntries().get(i);
            if (serverEntry.getCountryIso().contains(simCountryIso.toUpperCase()) && serverEntry.getProtocols().contains(mcc)) {
                for (int j = 0; j < serverEntry.getMappings().size(); j++) {
                    OperatorMapping mapping = (OperatorMapping) serverEntry.getMappings().get(j);
                    if (mapping.getOperatorName().contains(simOperatorName) && mapping.getMnc().contains(mnc)) {
                        this.selectedIndex = i;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Compares the selected entry's priority with "SMS"; a null priority makes the call throw.
     */
    private boolean isSmsProfile() {
        if (this.selectedIndex < 0) {
            return false;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getPriority().equals("SMS");
    }

    /**
     * Any failure while opening, parsing or selecting is swallowed, so callers learn of it only
     * through hasSelectedProfile.
     */
    public final void loadProfiles(Context context) {
        try {
            parseProfiles(new InputSource(context.getResources().openRawResource(R.raw.hdprofiles)));
            selectProfileBySim(Device.getSimCountryIso(), Device.getSimOperator(), Device.getSimOperatorName());
        } catch (Exception unused) {
        }
    }

    /**
     * Selects the first entry enabled for the given channel: HTTP, MRC, CC or SMS, and any other
     * string never matches. Without a match it returns false and leaves selectedIndex as it was.
     */
    public final boolean selectProfileByType(String str) {
        int i = 0;
        while (true) {
            if (i < this.profileSet.getEntries().size()) {
                ServerEntry serverEntry = (ServerEntry) this.profileSet.getEntries().get(i);
                if (str.equals("HTTP") && serverEntry.isHttpEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (str.equals("MRC") && serverEntry.isMrcEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (str.equals("CC") && serverEntry.isCcEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else if (str.equals("SMS") && serverEntry.isSmsEnabled()) {
                    this.selectedIndex = i;
                    break;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        return i < this.profileSet.getEntries().size();
    }

    /**
     * Blocks the calling thread, checking every 50 ms until XPlayer reports the request complete,
     * with no time limit. Only when the last error code is 0 does it clear the selection, parse
     * the downloaded text and select by payment type; it then returns true even if parsing or
     * selection found nothing.
     */
    public final boolean fetchProfiles() {
        XPlayer.sendProfileRequest();
        boolean z = false;
        while (!this.xPlayer.isRequestComplete()) {
            try {
                Thread.sleep(50);
            } catch (Exception unused) {
            }
        }
        if (XPlayer.getLastErrorCode() == 0) {
            this.selectedIndex = -1;
            // getBytes with no argument uses the platform default charset.
            parseProfiles(new InputSource(new ByteArrayInputStream(XPlayer.getWHTTP().response.getBytes())));
            selectProfileByPaymentType();
            z = true;
        }
        return z;
    }

    public final boolean isCardPayment() {
        if (this.selectedIndex < 0) {
            return false;
        }
        // A port value of 1 marks the entry as a card payment.
        if (((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getPort() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Like getProfileName, getProfileIndex and getProfileType, this reads the whole set but
     * returns -1 or null while nothing is selected.
     */
    public final int getProfileCount() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return this.profileSet.getCount();
    }

    public final String getProfileName() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return this.profileSet.getName();
    }

    public final int getProfileIndex() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return this.profileSet.getIndex();
    }

    public final boolean hasSelectedProfile() {
        return this.selectedIndex >= 0;
    }

    /**
     * Returns the selected entry's carrier code.
     */
    public final String getSelectedProfileUrl() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getCarrierCode();
    }

    /**
     * Returns the carrier code joined with the mobile number, or null if either is missing.
     */
    public final String getSelectedProfilePort() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getCarrierNumber();
    }

    public final int getSelectedProfileId() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getId();
    }

    /**
     * Returns the selected entry's key.
     */
    public final String getSelectedProfileName() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getKey();
    }

    /**
     * Returns the selected entry's APN.
     */
    public final String getSelectedProfileKey() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getApn();
    }

    public final String getSelectedProfileMnc() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getMnc();
    }

    public final String getSelectedProfileMcc() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getMcc();
    }

    public final String getSelectedProfileApn() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getApn();
    }

    public final String getSelectedProfileProxy() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProfile().getProxy();
    }

    /**
     * Returns the selected entry's proxy value.
     */
    public final int getSelectedProfileType() {
        if (this.selectedIndex < 0) {
            return -1;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getProxy();
    }

    /**
     * Returns the selected entry's password.
     */
    public final String getHttpUrl() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getPassword();
    }

    /**
     * Returns the selected entry's HTTP URL.
     */
    public final String getMrcUrl() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getHttpUrl();
    }

    /**
     * Returns the selected entry's login.
     */
    public final String getSelectedProfileSmsPort() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getLogin();
    }

    /**
     * Returns the selected entry's WAP URL.
     */
    public final String getSmsPort() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getWapUrl();
    }

    /**
     * Returns the selected entry's cardNumberPartUnused field.
     */
    public final String getWapUrl() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return ((ServerEntry) this.profileSet.getEntries().get(this.selectedIndex)).getCardNumberPartUnused();
    }

    public final String getProfileType() {
        if (this.selectedIndex < 0) {
            return null;
        }
        return this.profileSet.getType();
    }
}
