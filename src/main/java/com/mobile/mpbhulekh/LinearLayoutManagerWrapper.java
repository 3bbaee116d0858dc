package com.mobile.mpbhulekh;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The saved records list's layout manager: a LinearLayoutManager with the same constructor.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
