/*
 * Runs LicenseManagement and ServerInfo against a local BillingServer listening on the app's
 * billing_server_url and serving the profiles XML from the raw resources. The phone's device ID is
 * set to the IMEI that the server is told is paid. Each test starts its own server, and stopServer
 * does nothing for tests that never started one.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.solsatra.android.GAND.GloftTTSS.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftTTSS.Billing.ServerInfo;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.billingserver.BillingServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LicenseManagement and ServerInfo ask the billing server through XPlayer. */
@RunWith(RobolectricTestRunner.class)
public class ServerValidationTest {
	private static final String IMEI = "356938035643809";
	private final Application app = RuntimeEnvironment.getApplication();
	private BillingServer server;

	@Before
	public void setUp() {
		SUtils.setContext(app);
		// markPaid(IMEI) unlocks this phone only because the device ID matches.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	private void startServer() throws Exception {
		// The path is relative, so it resolves against the working directory the tests run in.
		server = new BillingServer(new File("src/main/res/raw/hdprofiles.xml"));
		server.start(app.getString(R.string.billing_server_url));
	}

	@Test
	public void unpaidUntilTheServerSaysPaid() throws Exception {
		startServer();
		assertFalse(LicenseManagement.ValidateGame());
		assertFalse(LicenseManagement.ValidatePromoCode("TTSS", "1234"));
		assertTrue(LicenseManagement.isDemo());
		// Until this call every answer is unpaid; after it the same ValidateGame call returns
		// true.
		server.markPaid(IMEI);
		assertTrue(LicenseManagement.ValidateGame());
		assertFalse(LicenseManagement.isDemo());
	}

	@Test
	public void servedProfilesAreSelectedByPaymentType() throws Exception {
		startServer();
		ServerInfo info = new ServerInfo();
		assertTrue(info.fetchProfiles());
		assertTrue(info.hasSelectedProfile());
		assertEquals("SMS", info.getProfileType());
		// Type and port come from the profile selected out of the served XML.
		assertEquals("+3355501", info.getSelectedProfilePort());
	}

	@Test
	public void noServerFailsPromptly() {
		long start = System.currentTimeMillis();
		assertFalse(LicenseManagement.ValidateGame());
		// With no server listening, validation must fail within 5000 ms and leave the game in
		// demo.
		assertTrue(System.currentTimeMillis() - start < 5000);
		assertTrue(LicenseManagement.isDemo());
	}
}
