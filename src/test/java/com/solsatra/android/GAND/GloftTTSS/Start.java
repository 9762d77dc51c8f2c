package com.solsatra.android.GAND.GloftTTSS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android's part. It launches the manifest's launcher activity, then
 * each activity that the running one starts, and prints each activity started, each dialog's message and the app's log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(
				RuntimeEnvironment.getApplication().getPackageName());
		AlertDialog shown = null;
		for (int launched = 0; intent != null && launched < 10; launched++) {
			ComponentName component = intent.getComponent();
			if (component == null) {
				System.out.println("START: intent " + intent);
				break;
			}
			System.out.println("START: activity " + component.getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(
					Class.forName(component.getClassName()).asSubclass(Activity.class), intent).create();
			Activity activity = controller.get();
			// As on Android, an activity that finishes in onCreate is not started
			if (activity.isFinishing()) {
				controller.destroy();
			} else {
				controller.start().postCreate(null).resume().visible();
			}
			// Time passes: tasks that the activity posted for later run
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog != shown) {
				shown = dialog;
				System.out.println("START: dialog " + shadowOf(dialog).getMessage());
			}
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
