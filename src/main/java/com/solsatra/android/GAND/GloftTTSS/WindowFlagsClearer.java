package com.solsatra.android.GAND.GloftTTSS;

import android.view.WindowManager;

final class WindowFlagsClearer implements Runnable
{
	WindowFlagsClearer()
	{
	}

	/**
	 * Reverses WindowFlagsSetter.
	 */
	public final void run()
	{
		// This clears the whole mask, FLAG_FULLSCREEN included. The next line must run after it,
		// or FLAG_FULLSCREEN would end up cleared.
		Game.s_instance.getWindow().clearFlags(Game.FLAG_MASK);
        Game.s_instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
