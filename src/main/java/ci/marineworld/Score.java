/*
 * Keeps one instance's score and a static pearl count shared by all Score objects; draw and touch
 * do nothing.
 */
package ci.marineworld;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Score extends ScreenManager {
	private int score;
	static int pearls;
	boolean start;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getPearls() {
		return pearls;
	}

	public void draw(Canvas canvas) {
	}

	public void touch(MotionEvent ev) {
	}
}
