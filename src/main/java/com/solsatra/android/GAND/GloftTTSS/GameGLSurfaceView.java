package com.solsatra.android.GAND.GloftTTSS;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Debug;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The game's GL view. The EGL handles live in statics that ContextFactory and
 * WindowSurfaceFactory keep in step, so the engine can make the context current on its own
 * threads through setCurrentContext.
 */
public class GameGLSurfaceView extends GLSurfaceView {
	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
	static EGL10 egl = null;
	static EGLDisplay eglDisplay = null;
	static EGLContext eglContext = null;
	static EGLSurface eglWindowSurface = null;
	static EGLSurface[] windowSurfaces = new EGLSurface[1];
	static int[] eglContextAttribs = { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
	// -1 until the surface knows its size; GameRenderer waits on them
	static int surfaceWidth = -1;
	static int surfaceHeight = -1;

	private static native void nativeOnTouch(int action, int pointer, int x, int y);

	static native void nativeSetContextLost();

	private TouchZone touchZone;

	public GameGLSurfaceView(Context context) {
		super(context);
		setEGLContextFactory(new ContextFactory(this));
		setEGLWindowSurfaceFactory(new WindowSurfaceFactory(this));
		setRenderer(new GameRenderer(context));
		touchZone = new TouchZone(this, 0.0F, 0.0F);
		touchZone.reset();
	}

	public static void checkEglError(String prompt, EGL10 egl) {
		int error;
		while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
			Log.e("GAME", String.format("%s: EGL error: 0x%x", prompt, error));
		}
	}

	public static void ShowProcessInfo() {
		Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
		Debug.getMemoryInfo(memoryInfo);
		Log.i("GAME", "Process memory: total pss " + memoryInfo.getTotalPss() + " kB, native heap "
				+ (Debug.getNativeHeapAllocatedSize() >> 10) + " kB, java heap "
				+ ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) >> 10) + " kB");
	}

	/**
	 * Makes the game's context current on the calling thread with the window surface. False when
	 * there is no context or surface yet, or EGL refuses.
	 */
	public static boolean setCurrentContext(int version) {
		if (egl == null || eglContext == null || eglWindowSurface == null) {
			return false;
		}
		boolean current = egl.eglMakeCurrent(eglDisplay, eglWindowSurface, eglWindowSurface, eglContext);
		checkEglError("setCurrentContext " + version, egl);
		return current;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		surfaceWidth = w;
		surfaceHeight = h;
		super.surfaceChanged(holder, format, w, h);
	}

	/**
	 * Hands each touch to the engine while touch is on. On the models that need the touch zone, a
	 * move that stays inside the zone around its down point is dropped.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!Game.s_touchEnabled) {
			return true;
		}
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		if (Game.isNeedUsedTouchZone()) {
			if (action == MotionEvent.ACTION_DOWN) {
				touchZone.setPosition(event.getX(), event.getY());
				touchZone.active = true;
			} else if (action == MotionEvent.ACTION_MOVE && touchZone.active) {
				if (touchZone.contains(event.getX(), event.getY())) {
					return true;
				}
				touchZone.active = false;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				touchZone.reset();
				touchZone.active = false;
			}
		}
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < event.getPointerCount(); i++) {
				nativeOnTouch(action, event.getPointerId(i), (int) event.getX(i), (int) event.getY(i));
			}
		} else {
			nativeOnTouch(action, event.getPointerId(index), (int) event.getX(index), (int) event.getY(index));
		}
		return true;
	}
}
