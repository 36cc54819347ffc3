package app.http;

import java.io.IOException;

import app.net.ResponseBody;
import app.net.NetResponse;
import app.net.Request;

import app.io.Body;

/**
 * Every I/O method here may throw IOException.
 */
public interface HttpCodec {

	/** Returns a sink where the request body can be streamed. */
	Body createRequestBody(Request request, long contentLength) throws IOException;

	/**
	 * Writes headers only; the body goes through createRequestBody or writeRequestBody.
	 */
	void writeRequestHeaders(Request request)  throws IOException;

	void finishRequest()  throws IOException;

	/** Read and return response headers. */
	NetResponse.Builder readResponseHeaders() throws IOException;

	/** Returns a stream that reads the response body. */
	ResponseBody openResponseBody(NetResponse response) throws IOException;

	boolean isReusable();

	void setHttpEngine(HttpEngine httpEngine) throws IOException;

	void writeRequestBody(RequestBody requestBody) throws IOException;

	/** Cancel this stream. */
	void cancel() throws IOException;
}
