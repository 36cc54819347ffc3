package task;

import com.google.android.gms.gcm.Task;

/**
 * Decides whether a task is accepted.
 */
public interface TaskFilter {
    /**
     * Return true to accept the task, false to reject it.
     */
    boolean accept(Task task);
}
