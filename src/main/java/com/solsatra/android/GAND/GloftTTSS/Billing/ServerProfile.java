/*
 * Holds payer details for card payment: first and last names, a card number in four parts, a
 * prefix and an expiry used to build a card key, a CVV and an email. The has and is methods check
 * each field by length or shape and combine into isCardValid and isFullyValid. Setters store
 * values without any checks.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

public final class ServerProfile {
    private String lastName;
    private String firstName;
    private String cardNumberPart1;
    private String cardNumberPart2;
    private String cardNumberPart3;
    private String cardNumberPart4;
    private String cardPrefix;
    private String cardExpiry;
    private String cvv;
    private String email;

    public ServerProfile() {
        this.lastName = null;
        this.firstName = null;
        this.cardNumberPart1 = null;
        this.cardNumberPart2 = null;
        this.cardNumberPart3 = null;
        this.cardNumberPart4 = null;
        this.cardPrefix = null;
        this.cardExpiry = null;
        this.cvv = null;
        this.email = null;
    }

    /**
     * Checks the same things as isFullyValid except the last name.
     */
    private boolean isComplete() {
        return isCardValid() && hasValidEmail() && hasFirstName();
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final String getLastName() {
        return this.lastName;
    }

    /**
     * Needs at least four characters: "abcd" passes and "abc" does not.
     */
    public final boolean hasLastName() {
        return this.lastName != null && this.lastName.length() > 3;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Uses the same rule as hasLastName: at least four characters.
     */
    public final boolean hasFirstName() {
        return this.firstName != null && this.firstName.length() > 3;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Splitting on "@" must give exactly two parts. "a@b" passes, "a@b@c" gives three parts and
     * fails, and "a@" fails because split drops the trailing empty part.
     */
    public final boolean hasValidEmail() {
        if (this.email == null || this.email.split("\\@").length != 2) {
            return false;
        }
        return true;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setCardNumberPart1(String str) {
        this.cardNumberPart1 = str;
    }

    public final void setCardNumberPart2(String str) {
        this.cardNumberPart2 = str;
    }

    public final void setCardNumberPart3(String str) {
        this.cardNumberPart3 = str;
    }

    public final void setCardNumberPart4(String str) {
        this.cardNumberPart4 = str;
    }

    /**
     * Returns null unless all four parts are set; the parts are joined in order with no separator.
     */
    public final String getCardNumber() {
        if (this.cardNumberPart1 == null || this.cardNumberPart2 == null || this.cardNumberPart3 == null || this.cardNumberPart4 == null) {
            return null;
        }
        return this.cardNumberPart1 + this.cardNumberPart2 + this.cardNumberPart3 + this.cardNumberPart4;
    }

    public final String getCardPrefix() {
        return this.cardPrefix;
    }

    public final void setCardPrefix(String str) {
        this.cardPrefix = str;
    }

    public final String getCardExpiry() {
        return this.cardExpiry;
    }

    public final void setCardExpiry(String str) {
        this.cardExpiry = str;
    }

    public final String getCvv() {
        return this.cvv;
    }

    public final void setCvv(String str) {
        this.cvv = str;
    }

    /**
     * Only the total length is checked, which must be at least 16 characters.
     */
    public final boolean hasFullCardNumber() {
        return getCardNumber() != null && getCardNumber().length() >= 16;
    }

    /**
     * Joins the prefix with the third and fourth characters of the expiry: prefix "12" and expiry
     * "0526" give "1226". An expiry shorter than four characters gives null.
     */
    public final String getCardKey() {
        if (this.cardPrefix == null || this.cardExpiry == null || this.cardExpiry.length() < 4) {
            return null;
        }
        return this.cardPrefix + this.cardExpiry.substring(2, 4);
    }

    /**
     * The key always includes two expiry characters, so this needs a prefix of at least two
     * characters.
     */
    public final boolean hasCardKey() {
        return getCardKey() != null && getCardKey().length() >= 4;
    }

    public final String getCardNumberPart1() {
        return this.cardNumberPart1;
    }

    public final String getCardNumberPart2() {
        return this.cardNumberPart2;
    }

    public final String getCardNumberPart3() {
        return this.cardNumberPart3;
    }

    public final String getCardNumberPart4() {
        return this.cardNumberPart4;
    }

    /**
     * Needs at least three characters.
     */
    public final boolean hasCvv() {
        return this.cvv != null && this.cvv.length() >= 3;
    }

    public final boolean isCardValid() {
        return hasFullCardNumber() && hasCardKey() && hasCvv();
    }

    public final boolean isFullyValid() {
        return isCardValid() && hasValidEmail() && hasFirstName() && hasLastName();
    }
}
