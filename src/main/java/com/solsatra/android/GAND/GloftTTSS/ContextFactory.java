package com.solsatra.android.GAND.GloftTTSS;

/**
 * Creates the single EGL context and tears down all static EGL state in GameGLSurfaceView when it
 * is destroyed.
 */
final class ContextFactory
        implements android.opengl.GLSurfaceView.EGLContextFactory {

    private GameGLSurfaceView view;

    /**
     * Delegates to the private constructor; the byte argument carries no value.
     */
    ContextFactory(GameGLSurfaceView nativeView) {
        this(nativeView, (byte) 0);
    }

    public final
    javax.microedition.khronos.egl.EGLContext createContext(
            javax.microedition.khronos.egl.EGL10 nativeEgl,
            javax.microedition.khronos.egl.EGLDisplay nativeDisplay,
            javax.microedition.khronos.egl.EGLConfig nativeConfig) {
        android.util.Log.i("GAME",
                "ContextFactory creating OpenGL ES 2.0 context");
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                ShowProcessInfo();
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                checkEglError("Before eglCreateContext", nativeEgl);
        javax.microedition.khronos.egl.EGLContext nativeResult;
        // EGL_NO_CONTEXT means this context shares objects with no other context.
        nativeResult = nativeEgl.eglCreateContext(nativeDisplay, nativeConfig,
                javax.microedition.khronos.egl.EGL10.EGL_NO_CONTEXT,
                com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                        eglContextAttribs);
        // Stored only after creation, so the statics hold the current context, its display and
        // EGL.
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglContext = nativeResult;
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglDisplay = nativeDisplay;
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                egl = nativeEgl;
        return nativeResult;
    }

    private ContextFactory(GameGLSurfaceView _view, byte unused) {
        view = _view;
    }

    /**
     * Destroys the context using the passed handles, then clears the static ones.
     */
    public final void destroyContext(
            javax.microedition.khronos.egl.EGL10 nativeEgl,
            javax.microedition.khronos.egl.EGLDisplay nativeDisplay,
            javax.microedition.khronos.egl.EGLContext nativeContext) {
        android.util.Log.w("GAME",
                "ContextFactory destroying main " +
                        "OpenGL ES 2.0 context");
        nativeEgl.eglDestroyContext(nativeDisplay, nativeContext);
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglContext = null;
        // Setting windowSurfaces to null makes later WindowSurfaceFactory calls skip the array.
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                windowSurfaces = null;
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglDisplay = null;
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                egl = null;
        // Called last, once every Java-side handle is already null.
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                nativeSetContextLost();
        android.util.Log.w("GAME", "Done destroying contexts");
    }
}
