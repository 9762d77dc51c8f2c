/*
 * Checks Game.IsDemo() against the unlock that LicenseManagement saves, which counts only for the
 * device ID it was saved under, and against a subscription kind that local checks use up. It also
 * round-trips the Billing Base64 streams against java.util.Base64. startGame runs the installer
 * and Game first, since the device ID is set on Game.s_instance's telephony service.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.solsatra.android.GAND.GloftTTSS.Billing.Base64InputStream;
import com.solsatra.android.GAND.GloftTTSS.Billing.Base64OutputStream;
import com.solsatra.android.GAND.GloftTTSS.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The trial state as the engine asks for it through Game.IsDemo(). */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {
	private ShadowTelephonyManager phone;

	@Before
	public void startGame() {
		GameInstaller.sbStarted = false;
		Activity installer = Robolectric.buildActivity(GameInstaller.class).setup().get();
		Robolectric.buildActivity(Game.class, shadowOf(installer).getNextStartedActivity()).setup();
		phone = shadowOf((TelephonyManager) Game.s_instance.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("356938035643809");
	}

	@Test
	public void demoUntilUnlockedForThisPhone() {
		assertTrue(Game.IsDemo());
		LicenseManagement.saveUnlockGame(1);
		assertFalse(Game.IsDemo());
		// Another device ID makes the saved unlock not count; restoring the first one brings it
		// back.
		phone.setDeviceId("490154203237518");
		assertTrue(Game.IsDemo());
		phone.setDeviceId("356938035643809");
		assertFalse(Game.IsDemo());
		// lockGame undoes the unlock for this phone too.
		LicenseManagement.lockGame();
		assertTrue(Game.IsDemo());
	}

	// No billing server runs: each check falls back to the local count
	@Test
	public void subscriptionAllowsThreeLocalChecks() {
		// Kind 2 gives three non-demo answers, one per IsDemo call, then demo.
		LicenseManagement.saveUnlockGame(2);
		assertFalse(Game.IsDemo());
		assertFalse(Game.IsDemo());
		assertFalse(Game.IsDemo());
		assertTrue(Game.IsDemo());
	}

	@Test
	public void base64StreamsEncodeAndDecode() throws IOException {
		// 1, 2 and 3 bytes end with two, one and no padding characters; only 100 bytes, which
		// encode to 136 characters, run past one 76-character line.
		for (int length : new int[] {1, 2, 3, 5, 100}) {
			byte[] data = new byte[length];
			// Spreads values over the signed byte range, e.g. i=0 gives -90 and i=3 gives 21.
			for (int i = 0; i < length; i++) data[i] = (byte) (i * 37 - 90);
			String plain = java.util.Base64.getEncoder().encodeToString(data);
			String broken = java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(data);
			for (boolean input : new boolean[] {true, false}) {
				// By these checks option 1 encodes on one line, adding 8 breaks lines at 76
				// characters with '\n', and 0 decodes.
				assertEquals(plain, new String(pipe(data, input, 1)));
				byte[] encoded = pipe(data, input, 1 | 8);
				assertEquals(broken, new String(encoded));
				assertArrayEquals(data, pipe(encoded, true, 0));
				// Both decoders skip the line breaks of the broken form.
				assertArrayEquals(data, pipe(encoded, false, 0));
			}
		}
		for (boolean input : new boolean[] {true, false}) {
			try {
				// Seven characters are not a whole number of four-character groups, so both
				// streams must throw.
				pipe("QUJDRA=".getBytes(), input, 0);
				fail("badly padded input decoded");
			} catch (IOException expected) {
			}
		}
	}

	private static byte[] pipe(byte[] data, boolean input, int options) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (input) {
			InputStream in = new Base64InputStream(new ByteArrayInputStream(data), options);
			// Bytes are read one at a time until -1 marks the end.
			for (int b; (b = in.read()) >= 0; ) out.write(b);
		} else {
			OutputStream stream = new Base64OutputStream(out, options);
			stream.write(data);
			// Closing ends the encoding; a last group of one or two bytes cannot be finished
			// before the stream knows no more input comes.
			stream.close();
		}
		return out.toByteArray();
	}
}
