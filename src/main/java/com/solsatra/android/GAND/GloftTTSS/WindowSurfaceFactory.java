package com.solsatra.android.GAND.GloftTTSS;

/**
 * Keeps the static handles in GameGLSurfaceView in step with the EGL window surface that
 * GLSurfaceView creates and destroys.
 */
final class WindowSurfaceFactory
        implements android.opengl.GLSurfaceView.EGLWindowSurfaceFactory {

    private GameGLSurfaceView view;

    /**
     * Delegates to the private constructor; the byte argument carries no value.
     */
    WindowSurfaceFactory(GameGLSurfaceView
            nativeView) {
        this(nativeView, (byte) 0);
    }

    public final
    javax.microedition.khronos.egl.EGLSurface createWindowSurface(
            javax.microedition.khronos.egl.EGL10 nativeEgl,
            javax.microedition.khronos.egl.EGLDisplay nativeDisplay,
            javax.microedition.khronos.egl.EGLConfig nativeConfig,
            Object nativeWindow) {
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                checkEglError("Before create window", nativeEgl);
        javax.microedition.khronos.egl.EGLSurface nativeResult;
        // A null attribute list asks for the default surface attributes.
        nativeResult = nativeEgl.eglCreateWindowSurface(
                nativeDisplay,
                nativeConfig,
                nativeWindow,
                null);
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                checkEglError("After create window", nativeEgl);
        // The surface is published statically and also returned, so both routes see the same
        // handle.
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglWindowSurface = nativeResult;

        // windowSurfaces is set to null by ContextFactory.destroyContext, so check it before
        // writing slot 0.
        if (com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.windowSurfaces != null) {
            com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                    windowSurfaces[0] = nativeResult;
        }

        return nativeResult;
    }

    private WindowSurfaceFactory(GameGLSurfaceView _view,
                                 byte unused) {
        view = _view;
    }

    /**
     * Destroys the surface first, then drops the static references so none of them points at a
     * freed surface.
     */
    public final void destroySurface(
            javax.microedition.khronos.egl.EGL10 nativeEgl,
            javax.microedition.khronos.egl.EGLDisplay nativeDisplay,
            javax.microedition.khronos.egl.EGLSurface nativeSurface) {
        nativeEgl.eglDestroySurface(nativeDisplay, nativeSurface);
        com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                eglWindowSurface = null;

        // The array may already be null if the context was destroyed first.
        if (com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.windowSurfaces != null) {
            com.solsatra.android.GAND.GloftTTSS.GameGLSurfaceView.
                    windowSurfaces[0] = null;
        }
    }
}
