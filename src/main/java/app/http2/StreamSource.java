/*
 * Hands the bytes received for one HTTP/2 stream to a reader, blocking until data, end of stream
 * or a stream error is present. Both read and close lock the Http2Stream object, which guards
 * receiveBuffer, the read counters and errorCode, and read waits on that same monitor through
 * awaitData, so close's notifyAll wakes a blocked reader. Bytes that leave receiveBuffer, whether
 * delivered by read or dropped by close, are reported to the connection through acknowledgeRead.
 * read also sends a stream window update once half the connection's window is unacknowledged, and
 * it raises a stream error only after the buffered bytes are drained.
 */
package app.http2;

import kotlin.jvm.internal.Intrinsics;

import httputil.HttpUtil;

import strings.AggregationType2;

import streams.DataBuffer;
import streams.DataSource;
import streams.IoTimeout;

import java.io.IOException;

public final class StreamSource implements DataSource {
    public final Http2Stream stream;
    public final long maxByteCount;
    /**
     * Once true, an empty receiveBuffer means end of stream, and read ignores any errorCode on the
     * stream.
     */
    public boolean finished;
    /**
     * Set by close; every later read throws "stream closed", even if bytes were buffered.
     */
    public boolean closed;
    public final DataBuffer pendingBuffer = new DataBuffer();
    /**
     * Holds received bytes not yet read, guarded by the stream's monitor.
     */
    public final DataBuffer receiveBuffer = new DataBuffer();

    public StreamSource(Http2Stream http2Stream, long maxByteCount, boolean finished) {
        this.stream = http2Stream;
        this.maxByteCount = maxByteCount;
        this.finished = finished;
    }

    @Override
    public final void close() {
        // Dropped bytes are counted under the lock, but acknowledgeRead runs after the lock is
        // released. This keeps the connection's flow-control accounting from losing bytes the
        // reader will never take.
        long discarded;
        Http2Stream http2Stream = this.stream;
        synchronized (http2Stream) {
            this.closed = true;
            DataBuffer buffer = this.receiveBuffer;
            discarded = buffer.size;
            buffer.clear();
            // Wakes a reader parked in awaitData so that it loops, sees closed and throws.
            http2Stream.notifyAll();
        }
        if (discarded > 0) {
            byte[] bytes = HttpUtil.byteArray;
            this.stream.connection.acknowledgeRead(discarded);
        }
        this.stream.cancelIfNeeded();
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        IOException streamError;
        boolean waitForData;
        boolean exhausted;
        long read;
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A negative count is rejected. A count of 0 with bytes buffered returns 0. With an empty
        // buffer that is neither finished nor errored, it still waits.
        if(byteCount < 0) {
            String s = AggregationType2.concat("byteCount < 0: ", byteCount).toString();
            throw new IllegalArgumentException(s);
        }
        // Loops only after awaitData returns. Every other path returns or throws.
        while(true) {
            Http2Stream http2Stream = this.stream;
            synchronized(http2Stream) {
                DataBuffer receiveBuffer = this.receiveBuffer;
                // Starts the stream's deadline before any wait. The finally below turns an expired
                // deadline into a SocketTimeoutException, even when the wait ended normally.
                http2Stream.timeout.enter();
                try {
                    ErrorCode errorCode;
                    synchronized(http2Stream) {
                        errorCode = http2Stream.errorCode;
                    }
                    if(errorCode == null || (this.finished)) {
                        streamError = null;
                    }
                    else {
                        // Prefers the stored exception and otherwise wraps the error code in a
                        // StreamErrorException.
                        streamError = http2Stream.errorException;
                        if(streamError == null) {
                            synchronized(http2Stream) {
                                errorCode = http2Stream.errorCode;
                            }
                            Intrinsics.checkNotNull(errorCode);
                            streamError = new StreamErrorException(errorCode);
                        }
                    }
                    // Checked before the buffer, so a closed source never hands out bytes.
                    if(this.closed) {
                        throw sneakyThrow(new IOException("stream closed"));
                    }
                    read = -1L;
                    if(receiveBuffer.size > 0) {
                        // Takes at most what is buffered. For example, byteCount 8192 with 3000
                        // bytes buffered reads 3000.
                        read = receiveBuffer.read(sink, Math.min(byteCount, receiveBuffer.size));
                        http2Stream.readBytesTotal += read;
                        long unacknowledged = http2Stream.readBytesTotal - http2Stream.readBytesAcknowledged;
                        // With windowSize() 65535, the threshold is 32767 because of integer
                        // division. Once that many bytes are read but unacknowledged, one window
                        // update for the whole amount is sent and the baseline moves up. No update
                        // is sent while the stream has an error.
                        if(streamError == null && unacknowledged >= ((long)(http2Stream.connection.settings.windowSize() / 2))) {
                            http2Stream.connection.sendWindowUpdate(http2Stream.id, unacknowledged);
                            http2Stream.readBytesAcknowledged = http2Stream.readBytesTotal;
                        }
                        waitForData = false;
                        exhausted = false;
                    }
                    else if(this.finished || streamError != null) {
                        waitForData = false;
                        exhausted = true;
                    }
                    else {
                        http2Stream.awaitData();
                        waitForData = true;
                        exhausted = false;
                    }
                }
                finally {
                    http2Stream.timeout.throwIfTimedOut();
                }
            }
            if(waitForData) {
                continue;
            }
            if(!exhausted) {
                // Delivered bytes are counted as consumed at connection level too, as close does
                // for the bytes it drops.
                this.stream.connection.acknowledgeRead(read);
                return read;
            }
            // Reached only with an empty buffer, so a stream error is raised only after all bytes
            // received before it were read.
            if(streamError != null) {
                throw sneakyThrow(streamError);
            }
            return -1L;
        }
    }

    @Override
    public final IoTimeout timeout() {
        // Returns the stream's own timeout, the one read enters, so a deadline set through this
        // source bounds read's waits.
        return this.stream.timeout;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
