/*
 * Copies a response body into a cache sink while it is read. Each read fills the caller's buffer
 * and then copies those same bytes to the cache sink. End of stream closes the cache sink, and a
 * read failure aborts the exchange. The closed flag keeps either step from running twice.
 */
package app.http;

import java.io.IOException;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class CacheWritingSource implements Source {

	public final BufferedSource source;
	public final ExchangeHandle exchange;
	public final BufferedSink cacheSink;
	public boolean closed;

	public CacheWritingSource(BufferedSource source, ExchangeHandle exchange, BufferedSink cacheSink) {
		this.source = source;
		this.exchange = exchange;
		this.cacheSink = cacheSink;
	}

	@Override
	public long read(Buffer sink, long byteCount)  throws IOException {
		long bytesRead;
		try {
			bytesRead = source.read(sink, byteCount);
		} catch (IOException e) {
			if (!closed) {
				closed = true;
				exchange.abort();
			}
			throw e;
		}

		if (bytesRead == -1) {
			if (!closed) {
				closed = true;
				cacheSink.close();
			}
			return -1;
		}

		// The new bytes sit at the end of sink, so they start at size minus bytesRead. For
		// example, 10 buffered bytes plus 4 read gives offset 10 and length 4.
		sink.copyTo(cacheSink.getBuffer(), sink.size() - bytesRead, bytesRead);
		cacheSink.emitCompleteSegments();
		return bytesRead;
	}

	@Override
	public Timeout timeout() {
		return source.timeout();
	}

	// Aborts the exchange when the rest of the source could not be discarded.
	@Override public void close() throws IOException {
		// Discarding goes through this source's own read, so reaching end of stream closes the
		// cache sink normally.
		if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
			closed = true;
			exchange.abort();
		}
		source.close();
	}
}
