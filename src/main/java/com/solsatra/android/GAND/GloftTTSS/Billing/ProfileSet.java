/*
 * The parsed root of a profiles document: the root element's attributes plus its entries in
 * document order. ProfileXmlHandler writes the package-private fields directly; the getters only
 * read.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import java.util.ArrayList;

public final class ProfileSet {
    /**
     * A raw list of the ServerEntry objects the handler adds, so readers must cast.
     */
    ArrayList entries = new ArrayList();
    int mcc;
    int mnc;
    String type;
    int count;
    String name;
    int index;

    public final ArrayList getEntries() {
        return this.entries;
    }

    public final int getMcc() {
        return this.mcc;
    }

    public final int getMnc() {
        return this.mnc;
    }

    public final String getType() {
        return this.type;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIndex() {
        return this.index;
    }
}
