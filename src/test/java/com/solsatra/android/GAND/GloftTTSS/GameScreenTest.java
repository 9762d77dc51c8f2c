/*
 * Robolectric tests of Game's main screen. start() clears the statics that Game and its helpers
 * keep between tests, runs GameInstaller and builds Game from the intent the installer started, as
 * on a real launch. Engine calls show up as log lines under the ENGINE tag; engine() gathers and
 * clears them, so each check sees exactly the calls made since the previous one. The tests drive
 * keys, touches, screen and call events, sensors and the GL view's callbacks.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solsatra.android.GAND.GloftTTSS.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import javax.microedition.khronos.egl.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/**
	 * The ENGINE lines logged while Game was set up, kept because engine() clears the log.
	 */
	static String startLog;

	/** Starts Game as its first onCreate does: through the installer, then the Game it starts. */
	static ActivityController<Game> start() {
		// Statics outlive each test, so every field a test reads or changes is put back to its
		// starting value.
		GameInstaller.sbStarted = false;
		Game.s_instance = null;
		Game.s_touchEnabled = true;
		Game.s_bPause = Game.s_enabled = Game.s_debug = false;
		Game.s_lifecycle_state = 0;
		Game.s_VideoName = null;
		AndroidBilling.billingInProgress = false;
		GameGLSurfaceView.surfaceWidth = GameGLSurfaceView.surfaceHeight = -1;
		GameGLSurfaceView.egl = null;
		GameGLSurfaceView.eglWindowSurface = null;
		GameGLSurfaceView.windowSurfaces = new EGLSurface[1];
		// The installer hands SUtils the context and starts Game; its started intent is used
		// below.
		GameInstaller inst = Robolectric.buildActivity(GameInstaller.class).setup().get();
		// Drops the installer's log lines so startLog holds only Game's.
		ShadowLog.clear();
		ActivityController<Game> c = Robolectric.buildActivity(Game.class, shadowOf(inst).getNextStartedActivity()).setup();
		startLog = engine();
		return c;
	}

	static String engine() {
		StringBuilder b = new StringBuilder();
		// Messages are joined in logging order with ";" after each, the form every expected string
		// uses.
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ENGINE")) b.append(i.msg).append(';');
		ShadowLog.clear();
		return b.toString();
	}

	static void idle() {
		// Runs the tasks queued on the main looper; posted UI changes and broadcast handling take
		// effect only after this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static MotionEvent touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		e.setSource(InputDevice.SOURCE_TOUCHPAD);
		return e;
	}

	@Test
	public void startShowsGlViewAndLoadingView() {
		Game g = start().get();
		// Key codes 4 and 82 are KEYCODE_BACK and KEYCODE_MENU.
		assertTrue(startLog, startLog.contains("Game.nativeSetAndroidKeyCodes(4, 82);Game.nativeSetDeviceHandlesScrOrientation(1);"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		ViewGroup content = g.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GameGLSurfaceView);
		// The loading view sits above the GL view as the second child and stays hidden until
		// ShowLoadingInterface has run on the looper.
		assertSame(g.loadingView, content.getChildAt(1));
		assertEquals(View.GONE, g.loadingView.getVisibility());
		Game.ShowLoadingInterface();
		idle();
		assertEquals(View.VISIBLE, g.loadingView.getVisibility());
		// 0x11 is Gravity.CENTER: CENTER_VERTICAL 0x10 with CENTER_HORIZONTAL 0x01.
		assertEquals(0x11, g.loadingView.getGravity());
		Game.HideLoadingInterface();
		idle();
		assertEquals(View.GONE, g.loadingView.getVisibility());
	}

	@Test
	public void keysAndTouchReachEngine() {
		ShadowBuild.setModel("MB525"); // a model that uses the touch zone
		Game g = start().get();
		// A back key with scan code 305; it reaches the engine as 1004, while DPAD_CENTER (23)
		// passes through unchanged and SEARCH (84) returns true without any engine call.
		assertTrue(g.onKeyDown(4, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, 4, 0, 0, 0, 305)));
		assertTrue(g.onKeyUp(4, new KeyEvent(0, 0, KeyEvent.ACTION_UP, 4, 0, 0, 0, 305)));
		assertTrue(g.onKeyDown(23, new KeyEvent(KeyEvent.ACTION_DOWN, 23)));
		assertTrue(g.onKeyUp(23, new KeyEvent(KeyEvent.ACTION_UP, 23)));
		assertTrue(g.onKeyDown(84, new KeyEvent(KeyEvent.ACTION_DOWN, 84)));
		assertTrue(g.onKeyUp(84, new KeyEvent(KeyEvent.ACTION_UP, 84)));
		assertEquals("Game.nativeOnKeyDown(1004);Game.nativeOnKeyUp(1004);Game.nativeOnKeyDown(23);Game.nativeOnKeyUp(23);", engine());
		// With touch off, volume up (24) returns false and switches touch back on.
		Game.s_touchEnabled = false;
		assertFalse(g.onKeyDown(24, new KeyEvent(KeyEvent.ACTION_DOWN, 24)));
		assertTrue(Game.s_touchEnabled);
		// In the log 0 is ACTION_DOWN and 2 ACTION_MOVE. From the down point (100, 100), a step of
		// 60 right and 60 up stays in the zone, while one of 71 down leaves it and is sent.
		g.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		g.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 40)); // inside the zone: dropped
		g.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 171));
		assertEquals("GameGLSurfaceView.nativeOnTouch(0, 0, 100, 100);GameGLSurfaceView.nativeOnTouch(2, 0, 100, 171);", engine());
	}

	@Test
	public void screenOffAndOn() {
		Game g = start().get();
		// Screen off moves the task back and turns touch off, so the next touch logs nothing.
		g.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertTrue(shadowOf(g).isTaskMovedToBack());
		assertFalse(Game.s_touchEnabled);
		g.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		assertEquals("", engine());
		// Screen on starts Game again and turns touch back on.
		g.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertEquals(Game.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Game.s_touchEnabled);
	}

	@Test
	public void callStates() {
		Game g = start().get();
		TelephonyManager tm = (TelephonyManager) g.getSystemService(Context.TELEPHONY_SERVICE);
		// An off-hook call sends the task to the back.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		idle();
		assertTrue(shadowOf(g).isTaskMovedToBack());
		// With s_enabled set, a ringing call starts nothing; returning to idle starts Game again.
		Game.s_enabled = true;
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		idle();
		assertNull(shadowOf(g).getNextStartedActivity());
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		idle();
		assertEquals(Game.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void accelerometerRemappedAndUnregisteredOnStop() {
		ActivityController<Game> c = start();
		SensorManager sm = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
		// No listener is registered while the device has no accelerometer.
		assertTrue(shadowOf(sm).getListeners().isEmpty());
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		// Pausing and resuming registers for the sensor just added.
		c.pause().resume();
		Game.SetScreenOrientation(1);
		// 8 is SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
		assertEquals(8, c.get().getRequestedOrientation());
		ShadowLog.clear();
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(acc).setValues(new float[] {1, 2, 3}).setTimestamp(1).build());
		// After that request x and y arrive negated and z unchanged: (1, 2, 3) becomes (-1, -2,
		// 3).
		assertEquals("GameSensorMgr.nativeAccelerator(-1, -2, 3);", engine());
		c.stop();
		// Stopping unregisters the listener.
		assertTrue(shadowOf(sm).getListeners().isEmpty());
	}

	@Test
	public void gyroscopeSendsEachEventsChangeAndStartsAfreshAfterStop() {
		ActivityController<Game> c = start();
		SensorManager sm = (SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE);
		Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
		shadowOf(gyro).setName("Gyroscope");
		shadowOf(sm).addSensor(gyro);
		c.pause().resume();
		engine();
		// The first event only stores its timestamp; 0.5 s later the rates (2, 4, 8) arrive as
		// (-1, -2, -4).
		turn(sm, gyro, 1_000_000_000L);
		turn(sm, gyro, 1_500_000_000L);
		assertEquals("GameSensorMgr.nativeGyroscope(-1, -2, -4);", engine());
		// A full stop and restart unregisters the listener and registers it again.
		c.pause().stop().restart().start().resume();
		engine();
		// A minute later, the first event after registering again only stores its timestamp
		turn(sm, gyro, 61_500_000_000L);
		assertEquals("", engine());
		// The same output as before the stop shows that only the 0.5 s since the event at 61.5 s
		// counts, not the time since the last event before stopping.
		turn(sm, gyro, 62_000_000_000L);
		assertEquals("GameSensorMgr.nativeGyroscope(-1, -2, -4);", engine());
	}

	static void turn(SensorManager sm, Sensor gyro, long timestamp) {
		// The rates are the same on every call, so only the spacing of the timestamps, in
		// nanoseconds, changes the output.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(gyro).setValues(new float[] {2, 4, 8}).setTimestamp(timestamp).build());
	}

	@Test
	public void glThreadCallbacks() {
		ShadowBuild.setManufacturer("samsung");
		Game g = start().get();
		GameGLSurfaceView v = (GameGLSurfaceView) ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
		// Gives the view a known 800 by 480 size before the renderer callbacks are called by hand
		// on the test thread.
		v.surfaceChanged(v.getHolder(), 0, 800, 480);
		// GLSurfaceView keeps its renderer and factories in private fields, read here by
		// reflection.
		GameRenderer r = ReflectionHelpers.getField(v, "mRenderer");
		r.onSurfaceChanged(null, 800, 480);
		r.onSurfaceCreated(null, null);
		r.onDrawFrame(null);
		Game.s_bPause = true;
		// A paused frame adds no engine call, so the log ends with a single nativeRender.
		r.onDrawFrame(null);
		Display d = g.getWindowManager().getDefaultDisplay();
		String log = engine();
		// The resize is logged before init, in the order the callbacks were called.
		assertTrue(log, log.startsWith("GameRenderer.nativeResize(800, 480);"));
		assertTrue(log, log.endsWith("GameRenderer.nativeInit(2, " + d.getWidth() + ", " + d.getHeight()
				+ ", 1.0.0);GameRenderer.nativeRender();"));

		// ContextFactory.createContext reads EGL10.EGL_NO_CONTEXT, whose class init needs EGLImpl's
		// native, unlinked under Robolectric: it cannot run here. The rest runs on the plain Egl below.
		Egl egl = new Egl();
		// An empty display handle; only its identity matters.
		EGLDisplay dpy = new EGLDisplay() {};
		ContextFactory cf = ReflectionHelpers.getField(v, "mEGLContextFactory");
		WindowSurfaceFactory wf = ReflectionHelpers.getField(v, "mEGLWindowSurfaceFactory");
		GameGLSurfaceView.egl = egl;
		GameGLSurfaceView.eglDisplay = dpy;
		// The window surface comes from the given EGL and is stored both as the current window
		// surface and in windowSurfaces[0].
		assertSame(egl.surface, wf.createWindowSurface(egl, dpy, null, null));
		assertSame(egl.surface, GameGLSurfaceView.eglWindowSurface);
		assertSame(egl.surface, GameGLSurfaceView.windowSurfaces[0]);
		assertFalse(Game.setCurrentContext(1)); // no context
		// Destroying the context clears the display and EGL statics, drops the windowSurfaces
		// array itself and tells the engine the context is lost.
		cf.destroyContext(egl, dpy, null);
		assertNull(GameGLSurfaceView.eglDisplay);
		assertNull(GameGLSurfaceView.egl);
		assertNull(GameGLSurfaceView.windowSurfaces);
		assertEquals("GameGLSurfaceView.nativeSetContextLost();", engine());
	}

	/** A plain EGL10: a java.lang.reflect.Proxy's class init would load EGL10's constants, as above. */
	static class Egl implements EGL10 {
		/**
		 * One surface per Egl, so the identity checks above compare against it.
		 */
		final EGLSurface surface = new EGLSurface() {};
		public boolean eglChooseConfig(EGLDisplay d, int[] a, EGLConfig[] c, int n, int[] m) { return true; }
		public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object o) { return true; }
		public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
		public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
		public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { return null; }
		public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { return surface; }
		public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
		public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
		public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int a, int[] v) { return true; }
		public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int n, int[] m) { return true; }
		public EGLContext eglGetCurrentContext() { return null; }
		public EGLDisplay eglGetCurrentDisplay() { return null; }
		public EGLSurface eglGetCurrentSurface(int r) { return null; }
		public EGLDisplay eglGetDisplay(Object o) { return null; }
		/**
		 * Always success, so checkEglError finds no error to log.
		 */
		public int eglGetError() { return EGL_SUCCESS; }
		public boolean eglInitialize(EGLDisplay d, int[] v) { return true; }
		public boolean eglMakeCurrent(EGLDisplay d, EGLSurface w, EGLSurface r, EGLContext c) { return true; }
		public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return true; }
		public String eglQueryString(EGLDisplay d, int n) { return null; }
		public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return true; }
		public boolean eglReleaseThread() { return true; }
		public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
		public boolean eglTerminate(EGLDisplay d) { return true; }
		public boolean eglWaitGL() { return true; }
		public boolean eglWaitNative(int e, Object o) { return true; }
	}
}
