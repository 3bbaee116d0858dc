// Stand-in for Play Core Task: the result of an asynchronous store call. The stand-in's tasks are
// made already decided and complete on the main looper after they are created.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean successful;
    private final TResult result;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;

    protected Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
        handler.post(() -> {
            complete = true;
            for (Runnable r : waiting) r.run();
            waiting.clear();
        });
    }

    private void whenComplete(Runnable r) {
        if (complete) handler.post(r);
        else waiting.add(r);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (successful) whenComplete(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return complete && successful;
    }

    public TResult getResult() {
        return result;
    }
}
