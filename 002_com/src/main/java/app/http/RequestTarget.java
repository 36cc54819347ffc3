package app.http;

import app.net.HttpUrl;

public final class RequestTarget {

	public static String buildRequestPath(HttpUrl httpUrl) {
		int schemeSeparatorEnd = httpUrl.scheme.length() + 3;
		// The path ends at the first '?' or '#', or at the end of the text.
		int pathEnd = HttpUrl.delimiterOffset(httpUrl.text, httpUrl.text.indexOf('/', schemeSeparatorEnd), httpUrl.text.length(), "?#");
		String path = httpUrl.text.substring(httpUrl.text.indexOf('/', schemeSeparatorEnd), pathEnd);
		String query = httpUrl.query();
		return query != null ? path + '?' + query : path;
	}
}
