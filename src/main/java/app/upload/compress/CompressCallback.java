package app.upload.compress;

import java.io.File;

/**
 * Result of compressing one picture.
 */
public interface CompressCallback {
    void onSuccess(File file);

    void onError(Throwable e);
}
