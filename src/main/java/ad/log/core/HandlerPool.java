/*
 * Spreads Runnables over two background HandlerThreads and sends each one to the handler with the
 * fewest pending messages. startThreads must run before any other method, because the array slots
 * stay null until it fills them. CountingHandler raises its count when a message is queued, since
 * post and postDelayed both go through sendMessageAtTime, and lowers it after the message is
 * dispatched.
 */
package ad.log.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

  public final CountingHandler[] handlers = new CountingHandler[2];

  static {
    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
  }

    public void cancelAll(Runnable runnable) {
    if (runnable == null) return;

    // A Runnable may sit on any handler, so the removal is applied to each one.
    for (CountingHandler cleverHandler : handlers) cleverHandler.removeCallbacks(runnable);
  }

  public void runDelayed(Runnable runnable, long delay) {

    if (runnable == null) return;

    final Handler handler = selectHandler();

    if (handler != null) handler.postDelayed(runnable, delay);
  }

  public void startThreads() {
    for (int i = 0; i < handlers.length; i++) {
      // Each thread is named with the decoded prefix followed by its index, 0 or 1.
      final HandlerThread handlerThread = new HandlerThread(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + i);
      handlerThread.start();
      handlers[i] = new CountingHandler(handlerThread.getLooper());
    }
  }

  /**
   * On a tie the earlier handler wins, because only a strictly smaller count replaces the current
   * choice.
   */
  public final CountingHandler selectHandler() {
    if (handlers.length > 0) {
      CountingHandler minHandler = handlers[0];
      for (CountingHandler currentHandler : handlers) {
        if (currentHandler.pendingCount < minHandler.pendingCount)
          minHandler = currentHandler;
      }
      return minHandler;
    }
    else {
      return null;
    }

  }
  public void runOnBestHandler(Runnable runnable, boolean alwaysAsync) {

    if (runnable == null) return;

    final Handler handler = selectHandler();

    if (handler != null) {
      // Runs inline only when the caller is already on the chosen handler's looper and alwaysAsync
      // is false. Otherwise the Runnable is queued.
      if (Looper.myLooper() == handler.getLooper() && !alwaysAsync) {
        runnable.run();
      }
      else {
        handler.post(runnable);
      }
    }

  }

  public static class CountingHandler extends Handler {

    public int pendingCount = 0;

    public CountingHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void dispatchMessage(Message message) {
      super.dispatchMessage(message);
      // The count is lowered only after dispatch returns, so a message that is still running
      // counts as pending.
      pendingCount--;
    }

    @Override
    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
      pendingCount++;
      return super.sendMessageAtTime(message, uptimeMillis);
    }
  }

}
