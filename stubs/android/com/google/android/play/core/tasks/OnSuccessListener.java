// Stand-in for Play Core OnSuccessListener: called with a successful task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
