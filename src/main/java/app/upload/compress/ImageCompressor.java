package app.upload.compress;

import app.upload.compress.engine.DefaultCompressEngine;

/**
 * The shared compressor; pictures over the upload size go through its engine.
 */
public class ImageCompressor {
    public static class Holder {
        public static final ImageCompressor INSTANCE = new ImageCompressor();
    }

    public DefaultCompressEngine engine = new DefaultCompressEngine();
}
