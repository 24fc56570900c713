package ci.marineworld;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, it locks the holder's canvas, has the GameCanvas draw one frame
 * and posts it, at a steady rate.
 */
public class GameThread extends Thread {

	static final int FPS = 30;

	private final SurfaceHolder surfaceHolder;
	private final GameCanvas gameCanvas;
	private volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameCanvas) {
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		long framePeriod = 1000 / FPS;
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					synchronized (surfaceHolder) {
						gameCanvas.onDraw(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			long sleepTime = framePeriod - (System.currentTimeMillis() - start);
			if (sleepTime > 0) {
				try {
					sleep(sleepTime);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
