package com.solsatra.android.GAND.GloftTTSS;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video named by the "video_name" extra. A tap, the end or an error finishes it and
 * returns to Game.
 */
public class MyVideoView extends Activity {
	// 0 while a video plays, 1 once it has finished
	private static int videoCompleted = 1;

	public static int isVideoCompleted() {
		return videoCompleted;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoCompleted = 0;
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnClickListener(new VideoClickListener(this));
		videoView.setVideoPath(getIntent().getStringExtra("video_name"));
		videoView.start();
	}

	void finishVideo() {
		videoCompleted = 1;
		startActivity(new Intent(this, Game.class));
		finish();
	}
}
