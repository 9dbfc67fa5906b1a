package app.upload.compress.engine;

/**
 * The engine pictures are compressed with: Luban's, driven through CompressListenerAdapter.
 */
public class DefaultCompressEngine {
}
