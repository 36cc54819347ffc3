/*
 * Builds a request target from a URL: the encoded path cut from the URL string, plus the encoded
 * query.
 */
package app.http;

import okhttp3.HttpUrl;
import okhttp3.internal.Util;

public final class RequestTarget {

	public static String buildRequestPath(HttpUrl httpUrl) {
		// This skips the scheme and "://", so "https" gives 8 and the next slash found starts the
		// path.
		int schemeSeparatorEnd = httpUrl.scheme().length() + 3;
		int pathEnd = Util.delimiterOffset(httpUrl.toString(), "?#", httpUrl.toString().indexOf('/', schemeSeparatorEnd), httpUrl.toString().length());
		String path = httpUrl.toString().substring(httpUrl.toString().indexOf('/', schemeSeparatorEnd), pathEnd);
		String query = httpUrl.encodedQuery();
		return query != null ? path + '?' + query : path;
	}
}
