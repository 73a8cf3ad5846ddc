/*
 * Hooks reporting a file task's start, its resulting file, or its error.
 */
package ad.log.core;

import java.io.File;

public interface FileCallback {
    void onSuccess(File file);

    void onStart();

    void onError(Throwable e);
}
