package app.http;

import java.io.IOException;

import app.io.Body;

public interface ExchangeHandle {
	/**
	 * CacheWritingSource calls this when a read or a discard fails.
	 */
	void abort();
	Body body() throws IOException;
}
