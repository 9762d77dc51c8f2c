/*
 * Builds one profile up to fully valid, then breaks a single field at a time and restores it
 * before the next, so each failure comes from that field alone.
 */
package com.solsatra.android.GAND.GloftTTSS.Billing;

import static org.junit.Assert.*;

import org.junit.Test;

/** The card details rules of ServerProfile: each one alone makes the details invalid. */
public class ServerProfileTest {
	@Test
	public void cardDetailsRules() {
		ServerProfile profile = new ServerProfile();
		// An empty profile has no card key and is not card-valid.
		assertFalse(profile.isCardValid());
		assertNull(profile.getCardKey());
		profile.setCardNumberPart1("4111");
		profile.setCardNumberPart2("1111");
		profile.setCardNumberPart3("1111");
		profile.setCardNumberPart4("1111");
		profile.setCardPrefix("12");
		profile.setCardExpiry("0127");
		profile.setCvv("123");
		profile.setFirstName("Anna");
		profile.setLastName("Leeds");
		profile.setEmail("anna@lee.mail");
		// Prefix "12" with expiry "0127" gives "1227", here the prefix followed by the expiry's
		// last two characters.
		assertEquals("1227", profile.getCardKey());
		assertTrue(profile.isFullyValid());
		profile.setCardNumberPart4("111");
		assertFalse(profile.isCardValid());
		profile.setCardNumberPart4("1111");
		profile.setCvv("12");
		assertFalse(profile.isCardValid());
		profile.setCvv("123");
		profile.setCardPrefix("1");
		assertFalse(profile.isCardValid());
		profile.setCardPrefix("12");
		// A three-character expiry leaves no card key as well as an invalid card.
		profile.setCardExpiry("012");
		assertNull(profile.getCardKey());
		assertFalse(profile.isCardValid());
		profile.setCardExpiry("0127");
		assertTrue(profile.isCardValid());
		// A null address, one without "@" and one with two "@" are each rejected.
		for (String email : new String[] {null, "anna.lee", "anna@lee@mail"}) {
			profile.setEmail(email);
			assertFalse(profile.hasValidEmail());
			assertFalse(profile.isFullyValid());
		}
		profile.setEmail("anna@lee.mail");
		// The shorter last name, and below the shorter first name, each fail full validation.
		profile.setLastName("Lee");
		assertFalse(profile.isFullyValid());
		profile.setLastName("Leeds");
		profile.setFirstName("Ann");
		assertFalse(profile.isFullyValid());
	}
}
