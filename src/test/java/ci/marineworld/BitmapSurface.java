package ci.marineworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface: Robolectric's holder hands out no canvas, so this one hands out a Canvas on
 * a Bitmap as big as the screen.
 */
@Implements(SurfaceView.class)
public class BitmapSurface extends ShadowSurfaceView {

	final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class Holder extends FakeSurfaceHolder {
		final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		/** Calls the view's callbacks as a new surface does; GameCanvas starts its thread. */
		void create() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}

		/** Calls the view's callbacks as a surface that goes away does. */
		void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}

		/** A copy of what the screen shows, taken between frames. */
		synchronized Bitmap snapshot() {
			return screen.copy(Bitmap.Config.ARGB_8888, false);
		}
	}
}
