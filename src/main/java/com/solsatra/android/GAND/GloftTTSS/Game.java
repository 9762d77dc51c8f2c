/*
 * Hosts the game in one Android activity and gives native code static access to it. The static
 * initializer checks /proc/cpuinfo and loads one native library on ARMv6 CPUs, or two libraries
 * otherwise. onCreate either hands off to the installer or builds the GL view, the loading
 * overlay, the wake lock and the call listener, and publishes itself in s_instance. Most static
 * helpers act through s_instance, so they assume onCreate has run. GetPhoneInfo fills the device
 * fields that later model checks read. Exit tears everything down and sets the flag that makes
 * onDestroy kill the process.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solsatra.android.GAND.GloftTTSS.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftTTSS.Billing.LicenseManagement;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Locale;

public class Game extends Activity implements SurfaceHolder.Callback, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Registered for call-state changes in onCreate. Removed again in onDestroy and
	 * releaseSensorsAndListeners.
	 */
	private PhoneStateListener phoneListener = new CallStateListener(this);
	/**
	 * Registered in every onResume and unregistered in every onPause, so the two calls always come
	 * in pairs.
	 */
	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
	/**
	 * Static, so it outlives one activity instance; onCreate releases a lock an earlier instance
	 * still holds before making a new one.
	 */
	private static PowerManager.WakeLock s_fullWakeLock;
	private static int pendingFlags = Integer.MIN_VALUE;
	static final int FLAG_MASK = 0x80000400;
	private static int pendingState;
	private static int mode = 1;
	private static GameGLSurfaceView glView = null;
	private static GameSensorMgr sensorMgr = null;
	/**
	 * The most recently created activity. Static helpers such as Exit, ShowLoadingInterface and
	 * LaunchBilling dereference it without a null check.
	 */
	public static Game s_instance = null;
	private static WifiManager wifiManager = null;
	private static TelephonyManager telephonyManager = null;
	private static boolean inited = false;
	private static String s_model = "";
	private static String s_manufacturer = "";
	private static String s_product = "";
	private static String s_cpuName = "";
	private static float s_bogoMips = 0.0F;
	private static float s_cpuMaxFreq = 0.0F;
	private static String s_gl_renderer = "";
	/**
	 * Set by GetPhoneInfo from the GL extension string: 1 for PVRTC, 2 for ATC, 3 for DXT1, and
	 * left at 0 when none matches.
	 */
	private static int s_textureFormat = 0;
	private static String s_deviceId = "";
	private static String s_country = "";
	private static String s_deviceName = "";
	private static String s_osVersion = "";
	public static String s_version = "";
	public static boolean s_bPause = false;
	private static boolean s_bGlPause = false;
	public static String s_VideoName = null;
	public static boolean s_bInput = false;
	private static boolean s_bExit = false;
	static boolean s_debug = false;
	public static boolean s_enabled = false;
	static int s_lifecycle_state = 0;
	public static boolean s_touchEnabled = true;
	private static int s_soundState = 0;
	private static int s_igpLevel = 0;
	/**
	 * Reset to 0 by the static initializer and set to 0x11 by ShowLoadingInterface.
	 */
	public static int loadingState;
	private AudioManager audioManager;
	LinearLayout loadingView;
	/**
	 * Records whether music was playing at onCreate, the point where a pause broadcast was sent.
	 */
	private boolean musicWasActive = false;
	/**
	 * Lets onUserInteraction make its touchpad call only once per activity instance.
	 */
	private boolean interactionHandled = false;
	private Handler handler = new VisibilityHandler(this);

	static {
		// cpuName ends up as the value from the last line that begins with Processor. For example,
		// "Processor : ARMv6-compatible processor" contains ARMv6, so only the v6 library loads.
		try {
			FileReader fr = new FileReader(new File("/proc/cpuinfo"));
			LineNumberReader rd = new LineNumberReader(fr);
			String cpuName = "";
			String line = null;
			while ((line = rd.readLine()) != null) {
				if (line.indexOf("Processor") == 0) {
					cpuName = line.substring(line.indexOf(":") + 1).trim();
				}
			}
			rd.close();
			fr.close();
			// ARMv6 CPUs get their own build of the native library
			if (cpuName.contains("ARMv6")) {
				System.loadLibrary("tintin_v6");
			} else {
				System.loadLibrary("tintin");
				System.loadLibrary("StormGLOFT");
			}
		} catch (UnsatisfiedLinkError e) {
			Log.e("GAME", "native code library failed to load.\n" + e + " tintin");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}
		loadingState = 0;
	}
	
	public static native void nativeInit();
	public static native void nativeOnTerminate();
	public static native boolean nativeSetPhoneSupportGamepad(int paramInt);

	/**
	 * Called once in onCreate with the platform codes for Back and Menu.
	 */
	private static native void nativeSetAndroidKeyCodes(int paramInt1, int paramInt2);

	/**
	 * onCreate passes 1 on API levels above 8 and 0 below. This matches SetScreenOrientation,
	 * which does nothing below API 9.
	 */
	private static native void nativeSetDeviceHandlesScrOrientation(int paramInt);

	private static native int nativeCanInterrupt();

	private static native void nativeOnKeyDown(int paramInt);

	private static native void nativeOnKeyUp(int paramInt);

	private static native void nativeOnGamePadOpen(int paramInt);

	public static native boolean processTouchpadAsPointer(int i, ViewParent view, boolean flag);

	public static int DisablePlaylist() {
		// s_model is lowercased by GetPhoneInfo and isSupportGamePad, so these lowercase patterns
		// match. Before either runs, s_model is empty and the result is 0.
		if ((s_model.indexOf("sgh-t959") != -1)
				|| (s_model.indexOf("gt-i9000") != -1)
				|| (s_model.indexOf("sc-02b") != -1) 
				|| (s_model.indexOf("shw-m110s") != -1)) {
			return 1;
		}
		return 0;
	}

	/**
	 * Sends the app to the background and releases sensors and listeners. It then drops the static
	 * view and telephony references and releases the wake lock if it is held. finish only
	 * schedules destruction, so s_bExit, set right after it, is already true when onDestroy runs
	 * and kills the process.
	 */
	public static void Exit() {
		sendAppToBackground();
		s_instance.releaseSensorsAndListeners();
		glView = null;
		telephonyManager = null;
		System.out.println("1----Game::Exit---s_fullWakeLock="+s_fullWakeLock);
		if(s_fullWakeLock != null)
		{
			System.out.println("2----Game::Exit---s_fullWakeLock="+s_fullWakeLock);
			if(s_fullWakeLock.isHeld())
			{
				System.out.println("3----Game::Exit---s_fullWakeLock.isHeld()="+s_fullWakeLock.isHeld());
				s_fullWakeLock.release();
			}
			s_fullWakeLock = null;
		}
		s_instance.finish();
		s_bExit = true;
	}

	public static void FullScreenToggleHideBar() {
		// Both toggles post a runnable to the UI thread, so native code may call them from any
		// thread.
		s_instance.runOnUiThread(new WindowFlagsSetter());
	}

	public static void FullScreenToggleShowBar() {
		s_instance.runOnUiThread(new WindowFlagsClearer());
	}

	public static long GetCurrentTime() {
		return System.currentTimeMillis();
	}

	public static float GetPhoneCPUFreq() {
		return s_cpuMaxFreq;
	}

	public static String GetPhoneCPUName() {
		return s_cpuName;
	}

	public static String GetPhoneGPUName() {
		return s_gl_renderer;
	}

	/**
	 * Refreshes the locale, build, GL and CPU fields that the getters and model checks read. Each
	 * file read has its own try, so one missing file does not stop the later ones.
	 */
	public static void GetPhoneInfo() {
		Log.i("GAME", "GetPhoneInfo");

		// On later Android versions getDeviceId needs the phone-state permission and may throw a
		// SecurityException. Nothing here catches that.
		if (telephonyManager != null) {
			s_deviceId = telephonyManager.getDeviceId();
		}
		s_country = java.util.Locale.getDefault().getCountry();
		s_deviceName = android.os.Build.MANUFACTURER + "_"
				+ android.os.Build.MODEL;
		s_osVersion = android.os.Build.VERSION.RELEASE;

		if (glView != null) {
			// glGetString returns strings only on a thread with a current GL context. A null
			// extension string throws inside this try and is logged.
			try {
				s_gl_renderer = GLES10.glGetString(GLES10.GL_RENDERER);
				Log.i("GAME", "GL_RENDERER: " + s_gl_renderer);
				Log.i("GAME", "GL_VENDOR: " + GLES10.glGetString(GLES10.GL_VENDOR));
				Log.i("GAME", "GL_VERSION: " + GLES10.glGetString(GLES10.GL_VERSION));
				String extName = GLES10.glGetString(GLES10.GL_EXTENSIONS);
				Log.i("GAME", extName);

				// The order sets the preference: a driver that lists both PVRTC and ATC gets
				// format 1.
				if (extName.indexOf("GL_IMG_texture_compression_pvrtc", 0) >= 0) {
					Log.i("GAME", "Using PVR compress");
					s_textureFormat = 1;
				} else if (extName.indexOf("GL_AMD_compressed_ATC_texture", 0) >= 0) {
					Log.i("GAME", "Using ATC compress");
					s_textureFormat = 2;
				} else if (extName.indexOf("GL_EXT_texture_compression_dxt1", 0) >= 0) {
					Log.i("GAME", "Using DXT compress");
					s_textureFormat = 3;
				} else {
					Log.e("GAME", "Using Unknown compress");
				}
			} catch (Exception e) {
				Log.e("GAME", "GetPhoneTextureCompress Error " + e.getMessage());
			}
		}
		s_manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
		Log.i("GAME", "Manufacturer: " + s_manufacturer);

		s_model = android.os.Build.MODEL.toLowerCase();
		Log.i("GAME", "Model: " + s_model);

		s_product = android.os.Build.PRODUCT.toLowerCase();
		Log.i("GAME", "Device: " + android.os.Build.DEVICE);
		try {
			FileReader fr = new FileReader(new File("/proc/cpuinfo"));
			LineNumberReader rd = new LineNumberReader(fr);
			String line = null;
			while ((line = rd.readLine()) != null) {
				if (line.indexOf("Processor") == 0) {
					s_cpuName = line.substring(line.indexOf(":") + 1).trim();
					Log.i("GAME", "CPU: " + s_cpuName);
				} else if (line.indexOf("BogoMIPS") == 0) {
					// A line like "BogoMIPS : 996.14" yields the text after the colon, trimmed,
					// which parses as 996.14.
					s_bogoMips = Float.valueOf(
							line.substring(line.indexOf(":") + 1).trim())
							.floatValue();
					Log.i("GAME", "BogoMIPS: " + s_bogoMips);
				}
			}
			rd.close();
			fr.close();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}
		try {
			FileReader fr = new FileReader(new File(
					"/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
			LineNumberReader rd = new LineNumberReader(fr);
			Log.i("GAME", "scaling_cur_freq: " + rd.readLine());
			rd.close();
			fr.close();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}
		try {
			FileReader fr = new FileReader(new File(
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
			LineNumberReader rd = new LineNumberReader(fr);
			Log.i("GAME", "cpuinfo_min_freq: " + rd.readLine());
			rd.close();
			fr.close();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}
		try {
			FileReader fr = new FileReader(new File(
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			LineNumberReader rd = new LineNumberReader(fr);
			// The file holds a single number. For example, 1000000 becomes s_cpuMaxFreq 1000000.0.
			s_cpuMaxFreq = Float.valueOf(rd.readLine().trim()).floatValue();
			Log.i("GAME", "cpuinfo_max_freq: " + s_cpuMaxFreq);
			rd.close();
			fr.close();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}

		try {
			FileReader fr = new FileReader(new File("/proc/meminfo"));
			LineNumberReader rd = new LineNumberReader(fr);
			String line = null;
			while ((line = rd.readLine()) != null) {
				Log.i("GAME", line);
			}
			rd.close();
			fr.close();
		} catch (IOException e) {
			Log.e("GAME", e.getMessage());
		}
	}

	/**
	 * Maps the default locale to a language index. Unlisted languages fall back to 0, the same as
	 * English.
	 */
	public static int GetPhoneLanguage() {
		Locale locale = Locale.getDefault();
		String currentLang = locale.getISO3Language();
		String currentCountry = locale.getISO3Country();
		int langIdx = 0;
		Log.i("GAME", "------- GetPhoneLanguage currentLang=" + currentLang);
		if (currentLang.equals("eng")) {
			langIdx = 0;
		} else if (currentLang.equals("fra")) {
			langIdx = 1;
		} else if (currentLang.equals("spa")) {
			langIdx = 2;
		} else if (currentLang.equals("ita")) {
			langIdx = 3;
		} else if (currentLang.equals("deu")) {
			langIdx = 4;
		} else if ((currentLang.equals("bra"))
				|| ((currentLang.equals("por")) && 
						((currentCountry.equals("BRA"))
								|| (currentCountry.equals("BR"))))) {
			langIdx = 5;
		} else if (currentLang.equals("jpn")) {
			langIdx = 6;
		} else if (currentLang.equals("kor")) {
			langIdx = 7;
		} else if ((currentLang.equals("zho"))
				&& (currentCountry.equals("CHN"))
				|| ((currentLang.equals("zho")) && (currentCountry
						.equals("CN")))) {
			langIdx = 8;
		} else if (currentLang.equals("rus"))
			langIdx = 9;
		else {
			langIdx = 0;
		}
		Log.i("GAME", "------- GetPhoneLanguage langIdx=" + langIdx);
		return langIdx;
	}

	public static String GetPhoneManufacturer() {
		return s_manufacturer;
	}

	public static String GetPhoneModel() {
		return s_model;
	}

	public static int GetTextureFormat() {
		Log.i("GAME", "GetTextureCompress " + s_textureFormat);
		return s_textureFormat;
	}

	public static void HideLoadingInterface() {
		// Sends message 1 and leaves loadingState as it is. ShowLoadingInterface sets loadingState
		// to 0x11 and sends message 0. Both messages are handled by VisibilityHandler.
		s_instance.handler.sendEmptyMessage(1);
	}

	public static boolean IsDemo() {
		// The utility context is set before the license check.
		SUtils.setContext(s_instance);
		return LicenseManagement.isDemo();
	}

	public static int IsPlayingVideoDone() {
		return GameRenderer.IsPlayingVideoDone();
	}

	public static void LaunchBilling() {
		// Request code 1001 tags the billing result. billingInProgress stays true after this call,
		// and while it is true onResume launches billing again.
		Intent intent = new Intent(s_instance, AndroidBilling.class);
		s_instance.startActivityForResult(intent, 1001);
		AndroidBilling.billingInProgress = true;
	}

	public static void Pause() {
		Intent startMain = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		GameRenderer.context.startActivity(startMain);  
	}

	/**
	 * A null path is ignored. Otherwise the name is stored so onResume can replay it. The player
	 * gets the full path under getSDFolder, and this activity finishes.
	 */
	public static void PlayVideo(String videoPath){
		if (videoPath != null) {
			s_VideoName = videoPath;
			Intent mIntent = new Intent();
			mIntent.setClassName(s_instance.getPackageName(), s_instance.getPackageName()+".MyVideoView");
			System.out.println("==================" + getSDFolder() + "/" + videoPath + "===================");
			mIntent.putExtra("video_name",getSDFolder() + "/" + videoPath);
			s_instance.startActivity(mIntent);
			s_instance.finish();
		}
	}

	public static void PrintDebug(String logString) {
		Log.i("GAME", logString);
	}

	/**
	 * Mode 0 requests landscape, and any other mode requests reverse landscape. The parameter
	 * hides the static field of the same name. Below API 9 the call does nothing.
	 */
	public static void SetScreenOrientation(int mode) {
		if (android.os.Build.VERSION.SDK_INT > 8) {
			int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			if (mode == 0) {
				screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			}
			s_instance.setRequestedOrientation(screenOrientation);
			s_instance.getRequestedOrientation();
		}
	}

	public static void SetVideoFile(String videoPath) {
		GameRenderer.SetVideoFile(videoPath);
	}

	public static void ShowLoadingInterface() {
		// Sets loadingState to 0x11, then sends message 0 to the instance handler.
		loadingState = 0x11;
		s_instance.handler.sendEmptyMessage(0);
	}

	/**
	 * Does nothing while wifiManager is null, which is the case before the first onResume and
	 * after onStop or Exit. Exceptions from the Wi-Fi service are ignored.
	 */
	public static void enableWifi(int enable) {
		try {
			if(wifiManager!=null){
				if(enable != 0)
				{
					wifiManager.setWifiEnabled(true);
				}else{
					wifiManager.setWifiEnabled(false);
				}
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns codes 1 to 8 for the known manufacturers and 0 otherwise. A Motorola whose model
	 * contains mb525 but none of the invert-zone names returns 8. An HTC returns 6 only when both
	 * the model and the product match; otherwise it returns 3.
	 */
	static public int getManufacture() {
		Log.i("GAME", "getManufacture() s_model " + s_model);
		if (s_manufacturer.indexOf("motorola") != -1) {
			return isNeedInvertTouchZone() ? 7 : (s_model.indexOf("mb525") != -1 ? 8 : 1);
		}
		if (s_manufacturer.indexOf("samsung") != -1)
			return 2;
		if (s_manufacturer.indexOf("htc") != -1) {
			return (s_model.indexOf("t-mobile g2") != -1) && (s_product.indexOf("htc_vision") != -1) ? 6 : 3;
		}
		if (s_manufacturer.indexOf("sony") != -1)
			return 4;
		if (s_manufacturer.indexOf("sharp") != -1)
			return 5;
		return 0;
	}
	/**
	 * The r800i, r800x and r800a models report the navigation-hidden state; every other model
	 * reports the hard-keyboard state. The result goes to nativeOnGamePadOpen.
	 */
	protected static int getNavigationHidden(Configuration mConfig) {
		Log.i("GAME", "getNavigationHidden: " + mConfig.hardKeyboardHidden + " - " + mConfig.navigationHidden + " - " + mConfig.hardKeyboardHidden);
		String buildModel = Build.MODEL.toLowerCase();
		if (buildModel.indexOf("r800i") != -1 || buildModel.indexOf("r800x") != -1 || buildModel.indexOf("r800a") != -1)
			return mConfig.navigationHidden;
		return mConfig.hardKeyboardHidden;
	}

	public static String getSDFolder()
	{
		// PlayVideo builds its video path from the folder returned here.
		String SDFolder = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName);
		if(SDFolder=="")
			SDFolder = "/sdcard/solsatra/games/GloftTTSS";

		return SDFolder;
	}

	/**
	 * The ComponentName only supplies the package name. The result is null when the package cannot
	 * be found.
	 */
	public static String getVersionName(Context context, Class cls) {
		String ret = null;
		try {
			ComponentName comp = new ComponentName(context, cls);
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					comp.getPackageName(), 0);
			ret = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ret;
	}

	private static int hasSDCard() {
		Environment.getExternalStorageDirectory();
		String ret = Environment.getExternalStorageState();
		Log.i("GAME", "hasSDCard state = " + ret);

		// Returns 1 only in the mounted state. Read-only and every other state return 0.
		if (Environment.MEDIA_MOUNTED.equals(ret)) {
			return 1;
		}

		return 0;
	}

	public static boolean isNeedGcOnFrame() {
		return false;
	}

	/**
	 * Matches substrings of the lowercased model, so the result depends on GetPhoneInfo or
	 * isSupportGamePad having set s_model.
	 */
	public static boolean isNeedInvertTouchZone() {
		if (s_model.indexOf("droid2") != -1)
			return true;
		if (s_model.indexOf("milestone2") != -1)
			return true;
		if (s_model.indexOf("motoa953") != -1)
			return true;
		return false;
	}

	public static boolean isNeedUsedTouchZone() {
		return isNeedInvertTouchZone() || s_model.indexOf("mb525") != -1;
	}

	/**
	 * Reloads s_manufacturer and s_model from Build before testing them. This makes the check
	 * valid when onCreate calls it before GetPhoneInfo, and it also sets those fields for the
	 * other model checks.
	 */
	protected static boolean isSupportGamePad() {
		Log.i("GAME", s_manufacturer+" "+s_model);
		s_manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
		s_model = android.os.Build.MODEL.toLowerCase();
		if (s_manufacturer.indexOf("sony") != -1 && s_model.indexOf("r800") != -1)
			return true;
		return false;
	}

	public static int isWifiEnabled() {
		// Dereferences wifiManager directly. That field is only non-null between onResume, which
		// sets it when s_lifecycle_state is not 2, and onStop or Exit, which clear it.
		return wifiManager.isWifiEnabled() ? 1 : 0;
	}

	/**
	 * Returns true only when it changes the lock state: it acquires when keep is true and the lock
	 * is free, and releases when keep is false and the lock is held. Call it only after onCreate
	 * has created s_fullWakeLock, because isHeld is called on the lock first.
	 */
	public static boolean keepScreenOn(boolean keep)
	{
		Log.i("GAME", "------- keepScreenOn ------ keep="+keep);
		System.out.println("---tnd---game::keepScreenOn---1");
		if(keep && !s_fullWakeLock.isHeld()) {
			System.out.println("---tnd---game::keepScreenOn---2");
			if (s_fullWakeLock != null) {
				System.out.println("---tnd---game::keepScreenOn---3");
				Log.i("GAME", "s_fullWakeLock.acquire();");
				s_fullWakeLock.acquire();
				return true;
			}
		} else if (!keep && s_fullWakeLock.isHeld()) {
			System.out.println("---tnd---game::keepScreenOn---4");
			if (s_fullWakeLock != null) {
				System.out.println("---tnd---game::keepScreenOn---5");
				Log.i("GAME", "s_fullWakeLock.release();");
				s_fullWakeLock.release();
				return true;
			}
		}
		return false;
	}

	public static void launchIGP(int level){
		// Clamps negative levels to 0. For example, -3 stores 0 and 5 stores 5.
		if(level < 0)
			s_igpLevel = 0;
		else
			s_igpLevel = level;
	}

	public static void openBrowser(String url) {
		// Null and empty URLs are skipped. A failure to start the viewer, such as no app handling
		// the URL, is only printed.
		if (url != null && url.length() > 0) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				GameRenderer.context.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void sendAppToBackground() {
		// Code 5, a Sharp device, goes home through a launcher intent. Every other device moves
		// the task back; the true argument moves it even when this activity is not the task root.
		if (getManufacture() == 5) {
			Intent startMain = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
			GameRenderer.context.startActivity(startMain);  
		} else {
			s_instance.moveTaskToBack(true);
		}
	}

	public static boolean setCurrentContext(int version) {
		// Returns false before onCreate has built the view and after Exit has cleared it.
		return glView == null ? false : GameGLSurfaceView.setCurrentContext(version);
	}

	public static void showProcessInfo() {
		if (glView != null)
			GameGLSurfaceView.ShowProcessInfo();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-sends the keyboard or navigation state after each configuration change, using the
		// same model rule as onCreate.
		nativeOnGamePadOpen(getNavigationHidden(newConfig));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;
		// On a first launch this hands off to the installer activity and ends. If starting it
		// throws, setup continues here instead.
		if(!GameInstaller.sbStarted)
		{
			Log.i("GAME", "------- Game::onCreate(), start installer ------");
			try {
				Intent mIntent = new Intent();
				mIntent.setClassName(this.getPackageName(), this.getPackageName()+".installer.GameInstaller");
				startActivity(mIntent);
				Game.this.finish();
				return;
			} catch (Exception ex) {
			}
		}

		// The no-title feature must be requested before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FullScreenToggleHideBar();

		// Version lookup uses this class's package and stays null if the package is not found.
		s_version = getVersionName(s_instance, getClass());
		Log.i("GAME", "s_version " + s_version);

		glView = new GameGLSurfaceView(this);
		setContentView(glView);

		if (sensorMgr == null) {
			sensorMgr = new GameSensorMgr();
		}
		// The loading layout is stacked over the GL view at full size and starts hidden. The
		// handler messages from the show and hide helpers act on it later.
		loadingView = (LinearLayout) getLayoutInflater().inflate(R.layout.loading, null);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		addContentView(loadingView, param);
		loadingView.setVisibility(View.GONE);
		//phone data/state & call listener
		telephonyManager =  (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		telephonyManager.getDeviceId();
		s_country = java.util.Locale.getDefault().getCountry();
		s_deviceName = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL; 
		s_osVersion = android.os.Build.VERSION.RELEASE;

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		PowerManager pm = (PowerManager)s_instance.getSystemService(Context.POWER_SERVICE);
		// A lock that an earlier instance still holds is released before it is replaced.
		if (s_fullWakeLock != null && s_fullWakeLock.isHeld()) {
			s_fullWakeLock.release();
		}
		// FULL_WAKE_LOCK keeps the screen bright, and ON_AFTER_RELEASE restarts the screen timeout
		// when the lock is released. The lock is acquired at once.
		s_fullWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | 
				PowerManager.ON_AFTER_RELEASE, "Game");
		keepScreenOn(true);
		
		// Only gamepad devices get the holder callbacks, focus, layout listener and initial
		// gamepad state.
		if (isSupportGamePad()) {
			SurfaceHolder holder = glView.getHolder();
			holder.addCallback(this);
			glView.requestFocus();
			ViewTreeObserver viewTreeObserver = glView.getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(this);
			nativeSetPhoneSupportGamepad(1);
			s_bInput = true;
			nativeOnGamePadOpen(getNavigationHidden(getResources().getConfiguration()));
		}
		s_bGlPause = false;
		nativeSetAndroidKeyCodes(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU);
		if (android.os.Build.VERSION.SDK_INT > 8) {
			nativeSetDeviceHandlesScrOrientation(1);
		} else {
			nativeSetDeviceHandlesScrOrientation(0);
		}
		
		// If another app is playing music, a pause command is broadcast so the game's sound does
		// not overlap it.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		musicWasActive = audioManager.isMusicActive();
		if (musicWasActive) {
		    Log.i("GAME", "Music on! Pausing the sound.");
		
		    Intent in = new Intent("com.android.music.musicservicecommand");
		    in.putExtra("command", "pause");
		    sendBroadcast(in);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("GAME", "onDestroy");
		// The process is killed only after Exit. An ordinary destroy leaves native state in place
		// for the next onCreate. The call-state listener that onCreate registered is removed.
		if (telephonyManager != null) {
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
		phoneListener = null;
		if(s_bExit)
		{
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onGlobalLayout() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		Log.i("GAME", " OnKeyDown keycode = " + keyCode);
		// Camera and volume keys return false so the system handles them; volume then acts on the
		// music stream set in onCreate. Volume presses also re-enable touch.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			ret = false;
		} else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			s_touchEnabled = true;
			ret = false;
		} else {
			int scanCode = event.getScanCode();
			Log.i("GAME", " OnKeyDown msg.getScanCode() = " + scanCode);
			// A Back press with scan code 305 is forwarded as code 1004 instead of its key code.
			// Search is consumed without reaching native code, and every other key is forwarded
			// unchanged.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (scanCode == 305)) {
				nativeOnKeyDown(1004);
				ret = true;
			} else if(keyCode == KeyEvent.KEYCODE_SEARCH){
				ret = true;
			}else{
				nativeOnKeyDown(keyCode);
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Consumes long presses of every key except Menu and Camera.
		if ((keyCode != KeyEvent.KEYCODE_MENU) && (keyCode != KeyEvent.KEYCODE_CAMERA)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Search is consumed before any native call, matching onKeyDown.
		if(keyCode == KeyEvent.KEYCODE_SEARCH)
			return true;
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			ret = false;
		} else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			s_touchEnabled = true;
			ret = false;
		} else {
			int scanCode = event.getScanCode();
			Log.i("GAME", " OnKeyUp msg.getScanCode() = " + scanCode);
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (scanCode == 305)) {
				nativeOnKeyUp(1004);
			} else
				nativeOnKeyUp(keyCode);
			ret = true;
		}
		return ret;
	}

	@Override
	protected void onPause() {
		Log.i("GAME", "onPause");
		super.onPause();
		// s_bPause is true only while the pause steps run and is false again when onPause returns.
		s_bPause = true;
		System.out.println("---tnd---ACTION_SCREEN_OFF0");
		// Pairs with the registration in onResume. Unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(screenReceiver);

		if (glView != null) {
			glView.onPause();
		}
		if (sensorMgr != null) {
			GameSensorMgr.onPause();
		}
		s_bPause = false;
		Log.i("GAME","=========end onPause=========================");
	}

	@Override
	protected void onRestart() {
		Log.i("GAME", "onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Stops any music player on every resume, not only when music was playing at onCreate.
		Intent in = new Intent("com.android.music.musicservicecommand");
        in.putExtra("command", "stop");
        sendBroadcast(in);
        
		FullScreenToggleHideBar();
		System.out.println("---tnd---ACTION_SCREEN_OFF00");
		IntentFilter screenOnOff = new IntentFilter();
		screenOnOff.addAction(Intent.ACTION_SCREEN_OFF);
		screenOnOff.addAction(Intent.ACTION_SCREEN_ON);
		// registerReceiver returns the latest sticky broadcast matching the filter, or null when
		// there is none. The result is only logged.
		Intent intent = registerReceiver(screenReceiver, screenOnOff);
		
		if(intent == null) Log.i("GAME", "onResume registerReceiver ERROR!!!");
		else Log.i("GAME", "onResume registerReceiver OK!");
		
		if (glView != null && !s_bGlPause) {
			glView.onResume();
		}
		// The sensor manager is recreated if it is missing, so sensorMgr is never null when
		// onResume is called on it.
		if (sensorMgr == null) {
			sensorMgr = new GameSensorMgr();
		}
		sensorMgr.onResume();
		// A video that has not finished is replayed from the stored name. PlayVideo ignores a null
		// name and otherwise finishes this activity.
		if (MyVideoView.isVideoCompleted() == 0) {
			PlayVideo(s_VideoName);
		}
		if(AndroidBilling.billingInProgress){
			LaunchBilling();
		}
		// Lifecycle state 2 sends the app straight to the background and skips fetching the Wi-Fi
		// manager.
		if (s_lifecycle_state == 2) {
			sendAppToBackground();
		} else if (wifiManager == null) {
			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		}
		
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	protected void onStart() {
		Log.i("GAME", "onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("GAME", "onStop");
		if (sensorMgr != null) {
			sensorMgr.onStop();
		}

		// Native termination runs on every stop, and the Wi-Fi manager is dropped until the next
		// onResume fetches it again.
		nativeOnTerminate();

		wifiManager = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		s_bInput = true;

		// Only events whose source is exactly the touchpad go to the GL view. All other touch
		// events are consumed here with true.
		if (InputDevice.SOURCE_TOUCHPAD == event.getSource()) {
			return glView.onTouchEvent(event);
		}

		return true;
	}

	@Override
	public void onUserInteraction() {
		if (!interactionHandled) {
			try {
				// The native call gets the parent of the decor view's root. Any exception is
				// logged, and the flag is set either way, so the call is never retried for this
				// instance.
				View v = getWindow().getDecorView().getRootView();
				if (v != null) {
					ViewParent view = v.getParent();
					if (view != null)
						if (!Game.processTouchpadAsPointer(0, view, true))
							Log.i("GAME", "processTouchpadAsPointer failed!");
				}
			} catch (Exception ex) {
				Log.i("GAME", "Unable to set processTouchpadAsPointer: " + ex.toString());
			}
			interactionHandled = true;
		}
	}

	/**
	 * These three callbacks are registered on the GL view's holder by onCreate on gamepad devices
	 * and by attachGlCallbacks. Each body is empty.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Used by Exit. It stops sensors, drops the Wi-Fi manager and unregisters the call listener,
	 * and ignores any exception from the telephony service.
	 */
	private void releaseSensorsAndListeners() 
	{
		if (sensorMgr != null) {
			sensorMgr.onStop();
		}

		wifiManager = null;
		try {
			if(telephonyManager!=null){
				telephonyManager.listen(phoneListener ,PhoneStateListener.LISTEN_NONE);
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Repeats the holder, focus and layout registration from the gamepad branch of onCreate,
	 * without the native gamepad calls.
	 */
	private void attachGlCallbacks() {
		SurfaceHolder holder = glView.getHolder();
		holder.addCallback(this);
		glView.requestFocus();
		ViewTreeObserver viewTreeObserver = glView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(this);
	}

	/**
	 * Makes the same native touchpad call as onUserInteraction, but without the once-only flag, so
	 * it runs on every call.
	 */
	private void enableTouchpadPointer(boolean enabled)
	{
		try {
			View v = this.getWindow().getDecorView().getRootView();
			if (v != null)
			{
				ViewParent view = v.getParent();
				if (view != null)
					if (!processTouchpadAsPointer(0, view, true))
						Log.i("GAME", "processTouchpadAsPointer failed!");
			}
		} catch (Exception ex) {
			Log.i("GAME", "Unable to set processTouchpadAsPointer: " + ex.toString());
		}
	}

}
