/*
 * Static helpers for assembling request URLs. joinUrl avoids a doubled slash where base and suffix
 * meet, then appends the suffix after passing it through encodeUrlComponent in path mode. The
 * other helpers check a URI's port against its scheme's default and test a Request's method and
 * body.
 */
package app.net.url;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.StringUtils;
import app.net.Request;
import app.net.http.HttpMethod;

/**
 * <p>描述：url工具类</p>
 */
public class UrlUtils {

	public static final Pattern ENCODE_PATTERN = Pattern.compile(Pattern.quote("+")
			+ "|" + Pattern.quote("*")
			+ "|" + Pattern.quote("")
			+ "|" + Pattern.quote(""));
	
	/**
	 * Encodes with URLEncoder's UTF-8 form encoding, then rewrites each ENCODE_PATTERN match
	 * through appendReplacement; a '+' that form encoding produces for a space becomes %20. A null
	 * value yields an empty result instead of throwing.
	 */
	public static String encodeUrlComponent(String value, boolean isPath) {
		if (value == null) {
			return "";
		}

		try {
			String encoded = URLEncoder.encode(value, "UTF-8");
			Matcher matcher = ENCODE_PATTERN.matcher(encoded);
			StringBuffer buffer = new StringBuffer(encoded.length());

			while (matcher.find()) {
				String match = matcher.group(0);
				if ("+".equals(match)) {
					match = "%20";
				} else if ("*".equals(match)) {
					match = "";
				} else if ("".equals(match)) {
					match = "~";
				} else if (isPath && "".equals(match)) {
					match = "/";
				}

				matcher.appendReplacement(buffer, match);
			}
			matcher.appendTail(buffer);
			return buffer.toString();
		} catch (UnsupportedEncodingException e) {
			// The JVM must support UTF-8, so this branch is not expected to be reached.
			throw new RuntimeException(e);
		}

	}

	public static boolean hasNonDefaultPort(URI uri) {
		// getScheme() is null for a relative URI, so uri must be absolute before it can be
		// lowercased here.
		String scheme = uri.getScheme().toLowerCase();
		int port = uri.getPort();
		//port 可能是 -1
		if (port <= 0) {
			return false;
		}

		return !(scheme.equals("http") && port == 80) &&
				!(scheme.equals("https") && port == 443);
	}

	/**
	 * 判断请求是否为POST请求且请求体为空
	 * @param request 请求对象
	 * @return 如果请求是POST请求且请求体为空，则返回true，否则返回false
	 */
	public static boolean isPostWithoutBody(Request<?> request) {
		// 判断请求方式是否为POST，并且请求体为空
		InputStream body = request.body;
		return HttpMethod.POST.equals(request.method) && body == null;
	}

	/**
	 * 拼接url和path
	 * @param url url
	 * @param suffix path
	 * @return 拼接后的url
	 */
	public static String joinUrl(String url, String suffix) {
		boolean isPathEmpty = suffix == null || suffix.length() == 0;

		if (isPathEmpty) {
			if (!url.endsWith("/")) {
				url = StringUtils.concat(url, "");
			}
		} else {
			// A suffix that starts with '/' drops one trailing '/' from url so the join does not
			// double it; e.g. a url ending in 'api/' with suffix '/v1' becomes 'api' followed by
			// the encoded suffix.
			if (suffix.startsWith("/")) {
				if (url.endsWith("/")) {
					url = url.substring(0, url.length() - 1);
				}
			} else {
				if (!url.endsWith("/")) {
					url = StringUtils.concat(url, "");
				}
			}
			// The suffix is encoded in path mode before it is appended.
			String encodedPath = encodeUrlComponent(suffix, true);
			url = StringUtils.concat(url, encodedPath);
		}

		return url;
	}
}
