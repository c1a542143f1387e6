/*
 * Acts as a watchdog for one HTTP/2 stream. When it fires, the stream is cancelled and a ping is
 * sent on its connection to check that the peer still answers. StreamSource.read brackets its wait
 * with enter and throwIfTimedOut, which turns an expired deadline into a SocketTimeoutException.
 */
package app.http2;

import strings.AggregationType2;

import streams.WatchTimeout;

import tasks.QueuedTask;
import tasks.WorkQueue;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class StreamTimeout extends WatchTimeout {
    public final Http2Stream stream;

    public StreamTimeout(Http2Stream http2Stream) {
        this.stream = http2Stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        // The stream is closed with CANCEL before the ping is considered, so a timed-out stream is
        // cancelled even when no ping goes out.
        this.stream.closeWithError(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.connection;
        synchronized (http2Connection) {
            long pingAcks = http2Connection.pingAcksReceived;
            long pingsSent = http2Connection.pingsSent;
            // Fewer acks than pings sent means a ping is still outstanding, so no second one is
            // started.
            if (pingAcks < pingsSent) {
                return;
            }
            http2Connection.pingsSent = pingsSent + 1;
            // Gives the new ping one second (1000000000 ns) to be answered.
            http2Connection.pingDeadlineNanos = System.nanoTime() + 1000000000;
        }
        WorkQueue taskQueue = http2Connection.taskQueue;
        String taskName = AggregationType2.buildString(new StringBuilder(), http2Connection.connectionName, " ping");
        // Queues the ping task on the connection's queue with no delay, outside the connection
        // lock.
        taskQueue.schedule(new QueuedTask(2, http2Connection, taskName), 0L);
    }

    public final void throwIfTimedOut() {
        // When exit reports that the deadline passed, this raises a SocketTimeoutException with no
        // cause.
        if (exit()) {
            throw sneakyThrow(newTimeoutException(null));
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
