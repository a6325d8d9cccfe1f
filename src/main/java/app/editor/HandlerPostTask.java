/*
 * Timer task that posts its Runnable to the given Handler on every run, so the work executes on
 * the handler's thread rather than on the timer's.
 */
package app.editor;

import android.os.Handler;

import com.selvolor.typomate.Effects_list;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {
    public final Runnable task;
    public final Handler handler;

    public HandlerPostTask(Effects_list effects_list, Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(task);
    }
}
