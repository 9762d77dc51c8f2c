package com.solsatra.android.GAND.GloftTTSS;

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
		// -2147482624 is 0x80000400, which doesn't overlap 0x0800, so the order of these two calls
		// doesn't matter.
		Game.s_instance.getWindow().addFlags(-2147482624);
                Game.s_instance.getWindow().clearFlags(0x0800);
	}
}
