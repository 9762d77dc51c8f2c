/*
 * Creates and destroys the EGL window surface for a GLSurfaceView and mirrors the current surface
 * into GameGLSurfaceView's statics. It always writes eglWindowSurface, but writes slot 0 of
 * windowSurfaces only while that array exists; ContextFactory.destroyContext sets it to null.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class WindowSurfaceFactory
        implements GLSurfaceView.EGLWindowSurfaceFactory {

    private GameGLSurfaceView view;

    WindowSurfaceFactory(GameGLSurfaceView
            view) {
        this(view, (byte) 0);
    }

    public final
    EGLSurface createWindowSurface(
            EGL10 egl,
            EGLDisplay display,
            EGLConfig config,
            Object window) {
        GameGLSurfaceView.checkEglError("Before create window", egl);
        EGLSurface surface;
        // A null attribute list makes EGL use its default window-surface attributes.
        surface = egl.eglCreateWindowSurface(
                display,
                config,
                window,
                null);
        GameGLSurfaceView.checkEglError("After create window", egl);
        GameGLSurfaceView.eglWindowSurface = surface;

        if (GameGLSurfaceView.windowSurfaces != null) {
            // Only index 0 is written, so a non-null windowSurfaces needs at least one element or
            // this throws ArrayIndexOutOfBoundsException.
            GameGLSurfaceView.windowSurfaces[0] = surface;
        }

        return surface;
    }

    private WindowSurfaceFactory(GameGLSurfaceView _view,
                                 byte unused) {
        view = _view;
    }

    public final void destroySurface(
            EGL10 egl,
            EGLDisplay display,
            EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
        // Cleared whichever surface was passed in, even if it is not the one stored in
        // eglWindowSurface.
        GameGLSurfaceView.eglWindowSurface = null;

        if (GameGLSurfaceView.windowSurfaces != null) {
            GameGLSurfaceView.windowSurfaces[0] = null;
        }
    }
}
