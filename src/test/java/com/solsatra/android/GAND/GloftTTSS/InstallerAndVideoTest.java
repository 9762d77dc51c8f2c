/*
 * Drives the activity chain a player meets: a Game opened cold hands over to GameInstaller, which
 * reopens Game, and a video request leaves Game for MyVideoView, whose end hands back to Game.
 * Static flags in several classes outlive a test within one JVM, so freshProcess resets them
 * first, and game() passes through the installer only while sbStarted is false.
 */
package com.solsatra.android.GAND.GloftTTSS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftTTSS.Billing.AndroidBilling;
import com.solsatra.android.GAND.GloftTTSS.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftTTSS.installer.GameInstaller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InstallerAndVideoTest {
	@Before
	public void freshProcess() {
		GameInstaller.sbStarted = false;
		SUtils.setContext(null);
		// 1 means no video is left unfinished; with another value a new Game reopens the player,
		// as the last test shows.
		ReflectionHelpers.setStaticField(MyVideoView.class, "videoCompleted", 1);
		AndroidBilling.billingInProgress = false;
		Game.s_lifecycle_state = 0;
	}

	private static Intent started(Activity activity, Class<?> cls) {
		// Pops the oldest started intent; if none was started, getComponent on null throws and the
		// test fails.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static Game game() {
		// Once sbStarted is set the installer is skipped and Game is built with no intent.
		Intent intent = GameInstaller.sbStarted ? null
				: started(Robolectric.buildActivity(GameInstaller.class).setup().get(), Game.class);
		return Robolectric.buildActivity(Game.class, intent).setup().get();
	}

	@Test
	public void freshGameGoesThroughInstallerAndBuildsScreen() {
		Game first = Robolectric.buildActivity(Game.class).create().get();
		// Without the installer having run, Game finishes inside onCreate.
		assertTrue(first.isFinishing());
		Activity installer = Robolectric.buildActivity(GameInstaller.class, started(first, GameInstaller.class)).setup().get();
		assertTrue(GameInstaller.sbStarted && installer.isFinishing());
		Game game = Robolectric.buildActivity(Game.class, started(installer, Game.class)).setup().get();
		assertSame(game, Game.s_instance);
		assertFalse(game.isFinishing());
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GameGLSurfaceView);
		// The loading view is the later child, so it is drawn above the GL view.
		assertSame(game.loadingView, content.getChildAt(1));
		assertEquals("/sdcard/solsatra/games/GloftTTSS", Game.getSDFolder());
	}

	@Test
	public void logoVideoOpensPlayerAndEndTapOrErrorReturnToGame() {
		for (int end = 0; end < 3; end++) {
			Game game = game();
			Game.ShowLoadingInterface();
			Game.SetVideoFile("logo.mp4");
			assertTrue(GameRenderer.IsStartingVideo());
			// The switch to the player is posted: until the looper runs, only IsStartingVideo has
			// changed.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.GONE, game.loadingView.getVisibility());
			assertTrue(game.isFinishing());
			Intent intent = started(game, MyVideoView.class);
			assertEquals(Game.getSDFolder() + "/logo.mp4", intent.getStringExtra("video_name"));
			MyVideoView player = Robolectric.buildActivity(MyVideoView.class, intent).setup().get();
			VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(intent.getStringExtra("video_name"), shadowOf(video).getVideoPath());
			assertEquals(0, Game.IsPlayingVideoDone());
			// end 0, 1 and 2 close the player by completion, by a tap and by a playback error;
			// each must give the same outcome.
			if (end == 0) shadowOf(video).getOnCompletionListener().onCompletion(null);
			if (end == 1) video.performClick();
			// Returning true tells the player that the error was handled.
			if (end == 2) assertTrue(shadowOf(video).getOnErrorListener().onError(null, 1, 0));
			assertEquals(1, Game.IsPlayingVideoDone());
			assertTrue(player.isFinishing());
			// Each pass ends with Game started again; later passes skip the installer because
			// sbStarted stays set.
			started(player, Game.class);
		}
	}

	@Test
	public void nullVideoDoesNothingAndResumeReplaysUnfinishedVideo() {
		Game game = game();
		Game.PlayVideo(null);
		assertFalse(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
		Game.PlayVideo("intro.mp4");
		Intent intent = started(game, MyVideoView.class);
		// The player is set up but never ended, so the video stays unfinished.
		Robolectric.buildActivity(MyVideoView.class, intent).setup();
		Game resumed = game();
		// The new Game finishes at once and reopens the player on the same path.
		assertTrue(resumed.isFinishing());
		assertEquals(intent.getStringExtra("video_name"), started(resumed, MyVideoView.class).getStringExtra("video_name"));
	}
}
