/*
 * Drives the game's OpenGL rendering by passing GLSurfaceView renderer callbacks to native code,
 * and hands video playback to a separate activity. The constructor stores the default display size
 * in static fields. onSurfaceCreated waits for GameGLSurfaceView to report its surface size, runs
 * Game.nativeInit once, and then calls nativeInit with the display size on every surface creation.
 * The video handoff takes two calls: SetVideoFile stores a name, and IsStartingVideo consumes it,
 * starts MyVideoView and finishes the game activity, while IsPlayingVideoDone reports
 * MyVideoView's completion state.
 */
package com.solsatra.android.GAND.GloftTTSS;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
    
	/**
	 * Static, so each constructor call overwrites it and the most recently built renderer's
	 * context wins.
	 */
	public static Context context		= null;
	
	/**
	 * Holds -1 until the constructor reads the default display; nativeInit receives these values,
	 * not the surface size passed to onSurfaceChanged.
	 */
	private static int	screenWidth		= -1;
	private static int 	screenHeight	= -1;
	
	/**
	 * Static, so it survives renderer recreation and keeps Game.nativeInit to a single run while
	 * the class stays loaded.
	 */
	private static boolean gameInitialized = false;
	
	private static native void	nativeInit(int manufacture,int width,int height, String vName);
	private static native void	nativeRender();
	private static native void	nativeResize(int w, int h);
	private static native void	nativeDestroy();
	
	/**
	 * Written by SetVideoFile and cleared by IsStartingVideo, so each stored name triggers at most
	 * one launch attempt.
	 */
	private static String pendingVideoFile = null;
	
	public static int IsPlayingVideoDone(){
		return MyVideoView.isVideoCompleted();
	}
	
	/**
	 * Returns true only when a name was pending and startActivity did not throw. The name is
	 * cleared before the attempt, so a failed start is not retried.
	 */
	public static boolean IsStartingVideo(){
		if(pendingVideoFile != null){
			System.out.println("===============Video file: " +pendingVideoFile +"===========================");
			
			if(pendingVideoFile.indexOf("logo") != -1){
				Game.HideLoadingInterface();
			}
			
			Game.s_VideoName = pendingVideoFile;
			final String videoFile = pendingVideoFile;
			pendingVideoFile = null;
			try {
				Intent intent = new Intent();
				intent.setClassName(Game.s_instance.getPackageName(),
						Game.s_instance.getPackageName() + ".MyVideoView");
				// For a stored name "logo.mp4" the extra becomes getSDFolder() + "/logo.mp4".
				intent.putExtra("video_name", Game.getSDFolder() + "/" +videoFile);
				Game.s_instance.startActivity(intent);
				// The game activity is finished right after the video activity starts.
				Game.s_instance.finish();
				return true;
			}catch (Exception e) {
				System.out.println("===============Exception " +e.getMessage() +"==========================");
			} 
		}
		return false;
	}
	
	public static void SetVideoFile(String str){
		pendingVideoFile = str;
	}
	
    public GameRenderer(Context context) {
    	GameRenderer.context = context;    	
    	Display display = Game.s_instance.getWindowManager().getDefaultDisplay();
       	screenWidth  = display.getWidth();
    	screenHeight = display.getHeight();
    	Log.i("GAME", "GameRenderer - w=" + screenWidth + ", h=" + screenHeight);
    	System.out.println("-------------tnd----GameRenderer - w=" + screenWidth + ", h=" + screenHeight);
    }

    public void onDrawFrame(GL10 gl) {
    	// While the game is paused the native render call is skipped for that frame.
    	if(!Game.s_bPause)
			nativeRender();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    	Log.i("GAME", "GameRenderer onSurfaceChanged");
    	nativeResize(width, height);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	Log.i("GAME", "GameRenderer onSurfaceCreated");
		// wait until the surface view knows its size
		while(GameGLSurfaceView.surfaceWidth == -1 || GameGLSurfaceView.surfaceHeight == -1) {
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	Game.GetPhoneInfo();
    	if (!gameInitialized) {
    		Game.nativeInit();
    		gameInitialized = true;
    	}
    	nativeInit(Game.getManufacture(),screenWidth,screenHeight, Game.s_version);
    }

}
