package ci.marineworld;

/**
 * A point on the screen, in pixels. Gson saves and restores lists of it.
 */
public class Mypoint {
	float x, y;

	public Mypoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
