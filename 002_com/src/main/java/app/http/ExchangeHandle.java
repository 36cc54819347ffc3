/*
 * A handle to an exchange that can be aborted or give a body sink.
 */
package app.http;

import java.io.IOException;

import okio.Sink;

public interface ExchangeHandle {
	void abort();
	Sink body() throws IOException;
}
