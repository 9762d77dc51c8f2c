package com.solsatra.android.GAND.GloftTTSS;

/**
 * A square hit area 140 units wide, because HALF_SIZE is 70 on each side of the center.
 */
final class TouchZone {
	private static final float HALF_SIZE = 70F;
	private GameGLSurfaceView view;
	boolean active;
	private float centerX;
	private float centerY;

	/**
	 * The x and y arguments are not stored. The zone stays centred at 0,0 until setPosition is
	 * called.
	 */
	public TouchZone(GameGLSurfaceView view, float x, float y) {
		this.view = view;
		active = false;
		centerX = 0.0F;
		centerY = 0.0F;
	}

	// Moves the zone far enough off-screen that no touch can hit it
	public final void reset()
    {
        // -71 + 70 = -1, so the zone's far edges sit at -1 and no coordinate of 0 or more falls
        // inside.
        centerY = -71F;
        centerX = -71F;
    }

    public final void setPosition(float x, float y)
    {
        centerX = x;
        centerY = y;
    }

    // True if the point lies within HALF_SIZE of the center on both axes
    public final boolean contains(float x, float y)
    {
        // The edges are inclusive, so a point exactly 70 from the center still counts as a hit.
        return x >= centerX - HALF_SIZE && x <= centerX + HALF_SIZE && y >= centerY - HALF_SIZE && y <= centerY + HALF_SIZE;
    }
	
}
