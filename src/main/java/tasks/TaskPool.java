/*
 * A ThreadPoolExecutor whose core and maximum sizes are both threads, with a zero keep-alive.
 */
package tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor with a fixed number of threads; tasks beyond that wait in an unbounded queue.
 * Threads are started only as tasks arrive.
 */
public final class TaskPool extends ThreadPoolExecutor {
    public TaskPool(int threads) {
        // Because the queue is unbounded, the pool never grows past its core size and never
        // rejects a task for lack of room.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
