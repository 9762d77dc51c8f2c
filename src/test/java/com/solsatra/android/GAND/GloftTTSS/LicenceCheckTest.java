/*
 * Walks the licence check from the launcher: SplashActivity opens Zirconia_DRM after five seconds,
 * and the dialog shown decides the way on, with not-purchased ending the app, an invalid kept
 * licence asking to retry or end, and success starting Game. A result is delivered by fetching the
 * check's listener by reflection and calling it. The helpers idle the main looper after each step
 * so posted dialogs and button handlers run before the asserts; ended means both finishing and the
 * process marked killed.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.samsung.zirconia.LicenseCheckListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {
	@Test
	public void launcherChecksAndNotPurchasedButtonEndsApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// The splash returns at once and opens the check 5 seconds later
		assertNull(shadowOf(splash).getNextStartedActivity());
		// idleFor moves the looper clock on and runs every task delayed up to then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Zirconia_DRM.class.getName(), next.getComponent().getClassName());
		Zirconia_DRM drm = Robolectric.buildActivity(Zirconia_DRM.class, next).setup().get();
		// No listener is called here: this message is what the check shows on its own.
		AlertDialog dialog = shownDialog(R.string.DRM_EZIRCONIA_NOT_PURCHASED_1);
		assertKeysKept(dialog);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEnded(drm);
		// Nothing else is started, so Game never runs.
		assertNull(shadowOf(drm).getNextStartedActivity());
	}

	@Test
	public void keptLicenceFailingAsksRetryYesChecksAgainNoEndsApp() {
		// A valid result on a first instance is what makes the next instance ask about the kept
		// licence instead.
		callback(Robolectric.buildActivity(Zirconia_DRM.class).setup().get()).licenseCheckedAsValid();
		Zirconia_DRM drm = Robolectric.buildActivity(Zirconia_DRM.class).setup().get();
		AlertDialog ask = shownDialog(R.string.DRM_ZIRCONIA_LOCAL_LICENSE_INVALID);
		assertKeysKept(ask);
		click(ask, AlertDialog.BUTTON_POSITIVE);
		// Yes shows a fresh dialog with the same question, so the retry can repeat while the
		// activity stays open.
		AlertDialog again = shownDialog(R.string.DRM_ZIRCONIA_LOCAL_LICENSE_INVALID);
		assertNotSame(ask, again);
		assertFalse(drm.isFinishing());
		click(again, AlertDialog.BUTTON_NEGATIVE);
		assertEnded(drm);
	}

	@Test
	public void validCheckShowsSuccessAndItsButtonStartsGame() {
		Zirconia_DRM drm = Robolectric.buildActivity(Zirconia_DRM.class).setup().get();
		callback(drm).licenseCheckedAsValid();
		click(shownDialog(R.string.DRM_EZIRCONIA_SUCCESS_1), AlertDialog.BUTTON_POSITIVE);
		assertTrue(drm.isFinishing());
		// Success finishes the activity without killing the process.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(Game.class.getName(), shadowOf(drm).getNextStartedActivity().getComponent().getClassName());
	}

	private static LicenseCheckListener callback(Zirconia_DRM drm) {
		// Two hops: the activity's zirconia field, then that object's listener field.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(drm, "zirconia"), "listener");
	}

	private static AlertDialog shownDialog(int message) {
		// The dialog is shown by posted work, so the looper must run before the latest dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).getMessage());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		// Idling afterwards lets work posted by the button's handler run.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertEnded(Activity activity) {
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	// Back and Search key-downs are consumed by the dialog's key listener, so neither closes it
	private static void assertKeysKept(AlertDialog dialog) {
		boolean consumed = dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back is sent as down then up, since a plain dialog acts on Back at key-up.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// Only Search's key-down result is checked directly; the dialog still showing proves Back
		// changed nothing either.
		assertTrue(consumed && dialog.isShowing());
	}
}
