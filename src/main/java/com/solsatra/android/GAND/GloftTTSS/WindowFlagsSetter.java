package com.solsatra.android.GAND.GloftTTSS;

import android.view.WindowManager;

/**
 * Runnable whose run() needs Game.s_instance set and its window attached.
 */
final class WindowFlagsSetter implements Runnable
{
	WindowFlagsSetter()
	{
	}

	public final void run()
	{
		// The mask doesn't overlap FLAG_FORCE_NOT_FULLSCREEN, so the order of these two calls
		// doesn't matter.
		Game.s_instance.getWindow().addFlags(Game.FLAG_MASK);
                Game.s_instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}
}
