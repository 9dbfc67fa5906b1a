package app.net.io;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * An input stream which proxy to {@link DigestInputStream}, but also support skipping the content
 * by invoking {@link #read} method.
 */
public class SkippingDigestStream extends DigestInputStream {
	public SkippingDigestStream(InputStream stream, MessageDigest digest) {
		super(stream, digest);
	}

	/**
	 * 跳过输入流中指定的字节数
	 */
	@Override
	public final long skip(long byteCount) throws IOException {
		/**
		 * 如果跳过的字节数不大于0，则直接返回
		 */
		if (byteCount <= 0) {
			return byteCount;
		}
		/**
		 * 从跳过的字节数中选择较小的那个字节数，生成比特缓冲数组
		 */
		int bufferSize = (int) Math.min(2048L, byteCount);
		byte[] buffer = new byte[bufferSize];
		/**
		 * 只要跳过的字节数还没有达到，就继续从输入流里面读取字节信息
		 */
		for (long skipped = byteCount; skipped > 0; ) {
			/**
			 * 调用read函数读取指定数量的字节到buffer中
			 */
			int justSkipped = read(buffer, 0, (int) Math.min(skipped, buffer.length));
			if (justSkipped == -1) {
				/**
				 * 判断遇到的是输入流末尾还是出现了中途终止
				 * 如果一个字节都没有读到就遇到了输入流末尾则返回-1
				 */
				return skipped == byteCount ? -1 : byteCount - skipped;
			}

			skipped -= justSkipped;
		}
		return byteCount;
	}
}
