package com.solsatra.android.GAND.GloftTTSS;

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
		// This clears the whole 0x80000400 mask, 0x0400 included. The next line must run after it,
		// or 0x0400 would end up cleared.
		Game.s_instance.getWindow().clearFlags(-2147482624);
        Game.s_instance.getWindow().addFlags(0x0400);
	}
}
