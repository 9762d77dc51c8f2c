/*
 * SAX handler that builds a ProfileSet from a profiles document. startDocument makes a new set,
 * the "profiles" element fills the set's own fields, and each "entry" element adds a ServerEntry
 * that becomes the current one. Later "operator", "endpoint" and "protocol" elements attach to
 * that current entry, so they must follow an entry; no element stack is kept. Text is gathered
 * from a start tag to the next tag event, and only protocol elements use it.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.OperatorMapping;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class ProfileXmlHandler extends DefaultHandler {
    private ProfileSet profileSet;
    /**
     * The entry most recently started; it stays set past its end tag until the next entry replaces
     * it.
     */
    private ServerEntry entry;
    private StringBuilder text = new StringBuilder();

    public final ProfileSet getProfileSet() {
        return this.profileSet;
    }

    /**
     * Falls back only when the attribute is absent: a present but non-numeric value, such as
     * mcc="x", throws NumberFormatException out of the parse.
     */
    private static int parseInt(String value, int fallback) {
        return value == null ? fallback : Integer.parseInt(value);
    }

    /**
     * Replaces the set, so one handler can parse several documents; getProfileSet returns null
     * before the first parse.
     */
    public final void startDocument() {
        this.profileSet = new ProfileSet();
    }

    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Cleared at every start tag, so a protocol's text holds only what follows its own start
        // tag.
        this.text.setLength(0);
        // Names are matched on qName exactly, so a prefixed name such as p:entry is not
        // recognised.
        if (qName.equals("profiles")) {
            this.profileSet.type = attributes.getValue("type");
            this.profileSet.mcc = parseInt(attributes.getValue("mcc"), 0);
            this.profileSet.mnc = parseInt(attributes.getValue("mnc"), 0);
            this.profileSet.count = parseInt(attributes.getValue("count"), 0);
            this.profileSet.name = attributes.getValue("name");
            this.profileSet.index = parseInt(attributes.getValue("index"), 0);
        } else if (qName.equals("entry")) {
            this.entry = new ServerEntry();
            this.profileSet.entries.add(this.entry);
            // Attributes may come in any order and unknown names are skipped. id, networkCode,
            // proxy and port go through Integer.parseInt and throw on bad text; the enabled flags
            // use Boolean.parseBoolean, so anything but "true" in any case gives false.
            for (int i = 0; i < attributes.getLength(); i++) {
                String name = attributes.getQName(i);
                String value = attributes.getValue(i);
                if (name.equals("id")) {
                    this.entry.setId(Integer.parseInt(value));
                } else if (name.equals("name")) {
                    this.entry.setName(value);
                } else if (name.equals("countryCode")) {
                    this.entry.setCountryCode(value);
                } else if (name.equals("countryIso")) {
                    this.entry.setCountryIso(value);
                } else if (name.equals("networkCode")) {
                    this.entry.setNetworkCode(Integer.parseInt(value));
                } else if (name.equals("proxy")) {
                    this.entry.setProxy(Integer.parseInt(value));
                } else if (name.equals("mobileNumber")) {
                    this.entry.setMobileNumber(value);
                } else if (name.equals("priority")) {
                    this.entry.setPriority(value);
                } else if (name.equals("carrierCode")) {
                    this.entry.setCarrierCode(value);
                } else if (name.equals("apn")) {
                    this.entry.setApn(value);
                } else if (name.equals("port")) {
                    this.entry.setPort(Integer.parseInt(value));
                } else if (name.equals("key")) {
                    this.entry.setKey(value);
                } else if (name.equals("password")) {
                    this.entry.setPassword(value);
                } else if (name.equals("cardNumberPartUnused")) {
                    this.entry.setCardNumberPartUnused(value);
                } else if (name.equals("wapUrl")) {
                    this.entry.setWapUrl(value);
                } else if (name.equals("httpUrl")) {
                    this.entry.setHttpUrl(value);
                } else if (name.equals("login")) {
                    this.entry.setLogin(value);
                } else if (name.equals("ccEnabled")) {
                    this.entry.setCcEnabled(Boolean.parseBoolean(value));
                } else if (name.equals("httpEnabled")) {
                    this.entry.setHttpEnabled(Boolean.parseBoolean(value));
                } else if (name.equals("mrcEnabled")) {
                    this.entry.setMrcEnabled(Boolean.parseBoolean(value));
                } else if (name.equals("smsEnabled")) {
                    this.entry.setSmsEnabled(Boolean.parseBoolean(value));
                } else if (name.equals("wapEnabled")) {
                    this.entry.setWapEnabled(Boolean.parseBoolean(value));
                }
            }
        } else if (qName.equals("operator")) {
            this.entry.getMappings().add(new OperatorMapping(attributes.getValue("name"), attributes.getValue("mnc")));
        } else if (qName.equals("endpoint")) {
            // Writes into the object the current entry returns; all nine fields are assigned, so
            // an attribute missing from a second endpoint element sets that field back to null.
            ProfileEndpoint endpoint = this.entry.getProfile();
            endpoint.loginName = attributes.getValue("loginName");
            endpoint.password = attributes.getValue("password");
            endpoint.url = attributes.getValue("url");
            endpoint.port = attributes.getValue("port");
            endpoint.apnName = attributes.getValue("apnName");
            endpoint.proxy = attributes.getValue("proxy");
            endpoint.mnc = attributes.getValue("mnc");
            endpoint.mcc = attributes.getValue("mcc");
            endpoint.apn = attributes.getValue("apn");
        }
    }

    /**
     * SAX may split one text node over several calls, so chunks are appended rather than assigned.
     */
    public final void characters(char[] ch, int start, int length) {
        this.text.append(ch, start, length);
    }

    public final void endElement(String uri, String localName, String qName) {
        if (qName.equals("protocol")) {
            // Trimmed, so white space around the value in the XML is dropped; text inside other
            // elements is never read.
            this.entry.getProtocols().add(this.text.toString().trim());
        }
    }
}
