/*
 * Checks the static Game calls the engine makes: the language index for a given default locale,
 * three device flags worked out from the Build fields, and, on a running Game, the wifi switch,
 * orientation, wake lock, SD folder and IGP level. Locale and Build values are set by hand before
 * each call, so one JVM covers many phones.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;

import android.os.PowerManager;

import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** The statics the engine calls, on several locales and device models. */
@RunWith(RobolectricTestRunner.class)
public class GameStaticsTest {
	@Test
	public void phoneLanguage() {
		Locale[] locales = {Locale.FRENCH, new Locale("pt", "BR"), new Locale("pt", "PT"), Locale.CHINA, Locale.TAIWAN};
		// Paired by position with locales: pt_BR gives 5 but pt_PT 0, and zh_CN gives 8 but zh_TW
		// 0, so for those languages the region decides the index.
		int[] index = {1, 5, 0, 8, 0};
		for (int i = 0; i < locales.length; i++) {
			Locale.setDefault(locales[i]);
			assertEquals(locales[i].toString(), index[i], Game.GetPhoneLanguage());
		}
	}

	/** manufacturer, model, product: getManufacture, isNeedUsedTouchZone, DisablePlaylist */
	@Test
	public void deviceModels() {
		// The fourth field is the three results joined: "7true0" means getManufacture 7,
		// isNeedUsedTouchZone true and DisablePlaylist 0. The two HTC rows differ only in product,
		// htc_vision giving 6 and htc_ace 3. No field may hold a comma, since rows are split on
		// it.
		String[] rows = {"motorola,DROID2,p,7true0", "Motorola,MB525,p,8true0", "motorola,XT910,p,1false0",
				"samsung,GT-I9000,p,2false1", "HTC,T-Mobile G2,htc_vision,6false0", "HTC,T-Mobile G2,htc_ace,3false0",
				"Sony,R800i,p,4false0", "SHARP,IS03,p,5false0", "LGE,Nexus One,p,0false0"};
		for (String row : rows) {
			String[] r = row.split(",");
			ShadowBuild.setManufacturer(r[0]);
			ShadowBuild.setModel(r[1]);
			ShadowBuild.setProduct(r[2]);
			// The getters are read only after this call has seen the new Build fields.
			Game.GetPhoneInfo();
			assertEquals(row, r[3], "" + Game.getManufacture() + Game.isNeedUsedTouchZone() + Game.DisablePlaylist());
		}
	}

	@Test
	public void wifiOrientationScreenSdFolderIgp() {
		Game g = GameScreenTest.start().get();
		Game.enableWifi(1);
		assertEquals(1, Game.isWifiEnabled());
		Game.enableWifi(0);
		assertEquals(0, Game.isWifiEnabled());
		Game.SetScreenOrientation(0);
		// 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, and the requested orientation reads back
		// as that same value.
		assertEquals(0, g.getRequestedOrientation());

		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		// keepScreenOn returns true only when it changes the lock: asking for on while held gives
		// false, off releases and gives true, off again gives false, and on re-acquires and gives
		// true.
		assertFalse(Game.keepScreenOn(true)); // held since the start
		assertTrue(Game.keepScreenOn(false));
		assertFalse(lock.isHeld());
		assertFalse(Game.keepScreenOn(false));
		assertTrue(Game.keepScreenOn(true));
		assertTrue(lock.isHeld());

		assertEquals("/sdcard/solsatra/games/GloftTTSS", Game.getSDFolder());
		// A saved SDFolder preference in the installer's preferences file replaces the default
		// path.
		SUtils.setPreference("SDFolder", "/mnt/sd/ttss", GameInstaller.mPreferencesName);
		assertEquals("/mnt/sd/ttss", Game.getSDFolder());

		Game.launchIGP(-3);
		// A negative level ends as 0; the field is read by reflection.
		assertEquals(0, (int) ReflectionHelpers.getStaticField(Game.class, "s_igpLevel"));
		Game.launchIGP(2);
		assertEquals(2, (int) ReflectionHelpers.getStaticField(Game.class, "s_igpLevel"));
	}
}
