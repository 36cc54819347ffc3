package rtbcore;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A worker that runs the tasks offered to its queue in order. Once the queue has been idle for a
 * while it calls clean(), so its owner can drop it, runs what came in meanwhile and ends.
 */
public class CleanViewHolder extends Thread {
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public CleanViewHolder(String name) {
        super(name);
        setDaemon(true);
    }

    @Override
    public final void run() {
        try {
            Runnable task;
            while ((task = queue.poll(10, TimeUnit.SECONDS)) != null) task.run();
        } catch (InterruptedException ignored) {
        }
        clean();
        Runnable task;
        while ((task = queue.poll()) != null) task.run();
    }

    /**
     * Called on the worker once it stops taking tasks.
     */
    public void clean() {
    }
}
