/*
 * Runs the SMS purchase that Game.LaunchBilling starts: AndroidBilling is opened for result with
 * request code 1001 and sends an SMS whose number and text are checked, then a built incoming SMS
 * brings the operator's answer. A right code unlocks and finishes with RESULT_OK, a wrong or
 * missing code keeps billing open, and a failed send or an unlisted operator ends with
 * RESULT_CANCELED and a toast. startGame resets static flags, runs the installer and sets a SIM
 * with operator 20801 before each test.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.solsatra.android.GAND.GloftTTSS.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftTTSS.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The SMS purchase, from the engine's Game.LaunchBilling(). */
@RunWith(RobolectricTestRunner.class)
public class SmsPurchaseTest {
	private static final String IMEI = "356938035643809";
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<Game> game;
	private Activity billing;

	@Before
	public void startGame() {
		GameInstaller.sbStarted = false;
		AndroidBilling.billingInProgress = false;
		// as in a fresh process: no video left unfinished
		ReflectionHelpers.setStaticField(MyVideoView.class, "videoCompleted", 1);
		Activity installer = Robolectric.buildActivity(GameInstaller.class).setup().get();
		// Game is built from the intent the installer started, as after an install.
		game = Robolectric.buildActivity(Game.class, shadowOf(installer).getNextStartedActivityForResult().intent).setup();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId(IMEI);
		phone.setSimCountryIso("fr");
		phone.setSimOperator("20801");
		phone.setSimOperatorName("Orange F");
		// Cleared so that a purchase which sends nothing reads back null.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	private ShadowSmsManager.TextSmsParams launchBilling() {
		Game.LaunchBilling();
		ShadowActivity.IntentForResult started = shadowOf(Game.s_instance).getNextStartedActivityForResult();
		assertEquals(1001, started.requestCode);
		// Setting up AndroidBilling is what sends the SMS, so the last sent message is read right
		// after.
		billing = Robolectric.buildActivity(AndroidBilling.class, started.intent).setup().get();
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	// The operator's reply as the platform hands it over: an SMS-DELIVER PDU from +3355501, GSM 7-bit
	private void reply(String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		// The leading 1 digit keeps BigInteger from dropping the zero byte after it; writing from
		// offset 1 leaves out the byte that digit produces.
		byte[] head = new BigInteger("100040791335505f1000042101021436500", 16).toByteArray();
		pdu.write(head, 1, head.length - 1);
		// The length is counted in septets, one per character.
		pdu.write(text.length());
		// Each character's 7 bits are ORed above the bits still pending, and every full byte is
		// written. For "Un": U (0x55) waits as 7 bits; n (0x6e) raises the total to 14 bits, so
		// byte 0x55 is written and 0x37 is left with 6 bits.
		int bits = 0, septets = 0;
		for (char c : text.toCharArray()) {
			septets |= (c & 0x7f) << bits;
			for (bits += 7; bits >= 8; bits -= 8, septets >>>= 8) pdu.write(septets);
		}
		// Leftover bits make one last, partly filled byte.
		if (bits > 0) pdu.write(septets);
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new byte[][] {pdu.toByteArray()}));
		// The receiver runs from the main looper, hence the idle.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void purchaseBySms() {
		ShadowSmsManager.TextSmsParams sms = launchBilling();
		assertEquals("+3355501", sms.getDestinationAddress());
		int random = LicenseManagement.getRandomCodeNumber();
		// The text carries the random code, the SIM operator 20801 and the device ID set in
		// startGame.
		assertEquals("UNLOCK V007 TTSSDEMO " + random + " 4350 20801 " + IMEI + " en SMS", sms.getText());
		// The expected code is the random number XOR 0xd0a4, in brackets.
		reply("Unlock code (" + (random ^ 0xd0a4) + ")");
		assertFalse(Game.IsDemo());
		assertEquals(app.getString(R.string.AB_THANKS_FOR_THE_PURCHASE), ShadowToast.getTextOfLatestToast());
		assertTrue(billing.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
		// Once paid, resuming Game does not open billing again.
		game.pause().resume();
		assertNull(shadowOf(Game.s_instance).getNextStartedActivityForResult());
	}

	@Test
	public void wrongOrMissingCodeKeepsWaiting() {
		launchBilling();
		// XOR with 0xd0a5 flips the lowest bit of the right answer, and the next reply has no
		// brackets at all.
		reply("Unlock code (" + (LicenseManagement.getRandomCodeNumber() ^ 0xd0a5) + ")");
		reply("Unlock code 1234");
		assertTrue(Game.IsDemo());
		assertFalse(billing.isFinishing());
		assertTrue(AndroidBilling.billingInProgress);
		game.pause().resume();
		// While billing is still in progress, resuming Game opens it again with the same request
		// code.
		assertEquals(1001, shadowOf(Game.s_instance).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void failedSendEndsThePurchase() throws Exception {
		// The sent intent is fired with a failure code, as the platform does after a failed send.
		launchBilling().getSentIntent().send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFailed();
	}

	@Test
	public void unlistedOperatorEndsThePurchaseWithoutSms() {
		// With this operator name no SMS is sent and the purchase fails at once.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Free");
		assertNull(launchBilling());
		assertFailed();
	}

	private void assertFailed() {
		assertEquals(app.getString(R.string.AB_PURCHASE_FAILED), ShadowToast.getTextOfLatestToast());
		assertTrue(billing.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(billing).getResultCode());
		assertFalse(AndroidBilling.billingInProgress);
		assertTrue(Game.IsDemo());
	}
}
