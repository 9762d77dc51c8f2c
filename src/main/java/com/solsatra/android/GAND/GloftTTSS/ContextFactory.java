/*
 * Supplies the EGL context for a GLSurfaceView and mirrors it into GameGLSurfaceView's static
 * fields. createContext builds a context with GameGLSurfaceView.eglContextAttribs and publishes
 * the context, display and EGL. destroyContext destroys the context, nulls those statics along
 * with windowSurfaces, and only then calls nativeSetContextLost.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class ContextFactory
        implements GLSurfaceView.EGLContextFactory {

    private GameGLSurfaceView view;

    ContextFactory(GameGLSurfaceView view) {
        this(view, (byte) 0);
    }

    public final
    EGLContext createContext(
            EGL10 egl,
            EGLDisplay display,
            EGLConfig config) {
        Log.i("GAME",
                "ContextFactory creating OpenGL ES 2.0 context");
        GameGLSurfaceView.ShowProcessInfo();
        GameGLSurfaceView.checkEglError("Before eglCreateContext", egl);
        EGLContext context;
        // Passing EGL_NO_CONTEXT as the share argument means the new context shares no objects
        // with another context. If creation fails, EGL returns EGL_NO_CONTEXT, and that value is
        // stored and returned like any other.
        context = egl.eglCreateContext(display, config,
                EGL10.EGL_NO_CONTEXT,
                GameGLSurfaceView.eglContextAttribs);
        // Stored only after creation, so the statics hold the current context, its display and
        // EGL.
        GameGLSurfaceView.eglContext = context;
        GameGLSurfaceView.eglDisplay = display;
        GameGLSurfaceView.egl = egl;
        return context;
    }

    private ContextFactory(GameGLSurfaceView _view, byte unused) {
        view = _view;
    }

    public final void destroyContext(
            EGL10 egl,
            EGLDisplay display,
            EGLContext context) {
        Log.w("GAME",
                "ContextFactory destroying main " +
                        "OpenGL ES 2.0 context");
        egl.eglDestroyContext(display, context);
        GameGLSurfaceView.eglContext = null;
        // Once windowSurfaces is null, WindowSurfaceFactory skips its slot-0 updates until
        // something assigns the array again.
        GameGLSurfaceView.windowSurfaces = null;
        GameGLSurfaceView.eglDisplay = null;
        GameGLSurfaceView.egl = null;
        GameGLSurfaceView.nativeSetContextLost();
        Log.w("GAME", "Done destroying contexts");
    }
}
