/*
 * Holds two shared zero-length byte arrays as public constants.
 */
package app.net.bytes;

public final class EmptyBytes {
    public static final byte[] EMPTY_BYTES_A = new byte[0];
    public static final byte[] EMPTY_BYTES_B = new byte[0];

}
