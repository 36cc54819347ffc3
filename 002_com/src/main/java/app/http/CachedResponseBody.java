package app.http;

import app.io.BufferedSource;
import app.net.Response;
import app.net.ResponseBody;

/**
 * Wraps a body already held in a BufferedSource; the length comes from headers.
 */
public final class CachedResponseBody extends ResponseBody {

		public final Response response;
		public final BufferedSource body;

		public CachedResponseBody(Response response, BufferedSource bodyContent) {
			this.response = response;
			this.body = bodyContent;
		}

		@Override
		public long contentLength() {
			// Taken from the response headers, not from the buffered content.
			return HttpHeaders.contentLength(response);
		}

		@Override
		public BufferedSource contentType() {
			return body;
		}
	}
