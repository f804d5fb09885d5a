/*
 * Sends Runnables to one shared Handler, taken from MessageDispatcher.getInstance(). The nested
 * holder class loads that Handler the first time any method here touches it, and every method here
 * uses that same Handler.
 */
package ads.mediation.logging;

import android.os.Handler;

import app.messages.MessageDispatcher;

public class MainThread2 {

	public static void post(Runnable runnable) {
		post2(runnable);
	}

	public static void post2(Runnable runnable) {
		// Whichever thread the dispatcher's Handler is bound to runs the runnable.
		HandlerHolder.handler.post(runnable);
	}

	public static void postDelayed2(final Runnable runnable, final long delayMillis) {
		HandlerHolder.handler.postDelayed(runnable, delayMillis);
	}

	public static class HandlerHolder {
		private final static Handler handler = MessageDispatcher.getInstance();

		public static Handler getHandler() {
			return handler;
		}
	}

	public static Handler getHandler() {
		return HandlerHolder.getHandler();
	}
}
