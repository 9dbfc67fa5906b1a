package app.upload.compress.engine;

import java.io.File;

import app.upload.compress.CompressCallback;
import top.zibin.luban.OnCompressListener;

/**
 * Hands Luban's result for one picture to a CompressCallback.
 */
public class CompressListenerAdapter implements OnCompressListener {
    public final DefaultCompressEngine engine;
    public final CompressCallback callback;

    public CompressListenerAdapter(DefaultCompressEngine engine, CompressCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        callback.onSuccess(file);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }
}
