// Stand-in helper (not a Play Core class): a Task that finishes on the main looper after creation.
package com.google.android.play.core.appupdate;

import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import java.util.ArrayList;
import java.util.List;

final class LaterTask<TResult> extends Task<TResult> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean successful;
    private final TResult result;
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;

    LaterTask(boolean successful, TResult result) {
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

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (successful) whenComplete(() -> listener.onSuccess(result));
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public boolean isSuccessful() {
        return complete && successful;
    }

    @Override
    public TResult getResult() {
        return result;
    }
}
