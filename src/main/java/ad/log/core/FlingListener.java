package ad.log.core;

import android.view.MotionEvent;

/**
 * The listener that is used to notify when a fling event occurs.
 */
public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);


}
