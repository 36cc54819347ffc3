package app.http;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_MOVED_PERM;
import static java.net.HttpURLConnection.HTTP_MOVED_TEMP;
import static java.net.HttpURLConnection.HTTP_MULT_CHOICE;
import static java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_REQ_TOO_LONG;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Pairs the request to send over the network with a cached response.
 */
public final class CacheStrategy {

	public final Request networkRequest;
	public final Response cacheResponse;


	// Detects conditional headers on a request.
	public static final class ConditionalHeaders {

			/**
			 * Either header alone makes the request conditional.
			 */
			public static boolean hasConditionalHeaders(Request request) {
			return request.header("If-Modified-Since") != null
					|| request.header("If-None-Match") != null;
		}
	}

	public CacheStrategy(Request networkRequest, Response cacheResponse) {
		this.networkRequest = networkRequest;
		this.cacheResponse = cacheResponse;
	}

	/** Returns true if {@code response} can be stored to later serve another request. */
	public static boolean isCacheable(Response response, Request request) {
		// Codes not listed here, such as 206 Partial Content, fall to the default branch and are
		// never cached.
		switch (response.code()) {
			case HTTP_OK:
			case HTTP_NOT_AUTHORITATIVE:
			case HTTP_NO_CONTENT:
			case HTTP_MULT_CHOICE:
			case HTTP_MOVED_PERM:
			case HTTP_NOT_FOUND:
			case HTTP_BAD_METHOD:
			case HTTP_GONE:
			case HTTP_REQ_TOO_LONG:
			case HTTP_NOT_IMPLEMENTED:
			case 308: // Permanent Redirect.
				// These codes can be cached unless headers forbid it.
				break;

			case HTTP_MOVED_TEMP:
			// HttpURLConnection has no constants for 307 or 308, hence the literals.
			case 307:
				// These codes can only be cached with the right response headers.
				if (response.header("Expires") != null
						|| response.cacheControl().maxAgeSeconds() != -1
						|| response.cacheControl().isPrivate()
						|| response.cacheControl().isPublic()) {
					// Breaking here still leads to the no-store check below, so it does not mean
					// the response is cacheable outright.
					break;
				}
				// Fall-through.

			default:
				// All other codes cannot be cached.
				return false;
		}

		// A cache-control directive on the request or response prevents the response from being cached.
		return !response.cacheControl().noStore() && !request.cacheControl().noStore();
	}


}
