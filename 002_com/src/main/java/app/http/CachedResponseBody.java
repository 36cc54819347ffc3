/*
 * Wraps an open body source as a ResponseBody whose length and media type come from the response
 * headers, not from the source.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.BufferedSource;

public final class CachedResponseBody extends ResponseBody {

		public final Response response;
		public final BufferedSource body;

		public CachedResponseBody(Response response, BufferedSource bodyContent) {
			this.response = response;
			this.body = bodyContent;
		}

		@Override
		public long contentLength() {
			return Util.headersContentLength(response);
		}

		@Override
		public MediaType contentType() {
			String contentType = response.header("Content-Type");
			// If there is no Content-Type header, this returns null instead of trying to parse it.
			return contentType != null ? MediaType.parse(contentType) : null;
		}

		@Override
		public BufferedSource source() {
			return body;
		}
	}
