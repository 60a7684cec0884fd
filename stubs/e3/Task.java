// Stand-in for the split-install client's internal task base (not served): a Runnable bound to
// the completion source of the task it serves; subclasses do their work in run().
package e3;

import androidx.appcompat.app.c_2;

public abstract class Task implements Runnable {
    public final c_2 source;

    public Task(c_2 source) {
        this.source = source;
    }
}
