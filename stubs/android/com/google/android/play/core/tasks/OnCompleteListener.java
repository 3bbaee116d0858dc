// Stand-in for Play Core OnCompleteListener: called once a task has finished.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
