/*
 * Fills districtFragment's categoryList from a view, and clears it again on unbind.
 * ButterKnife.bind reaches this class by its name and calls the constructor.
 */
package com.mobile.mpbhulekh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class districtFragment_ViewBinding implements Unbinder {
    private districtFragment target;

    public districtFragment_ViewBinding(districtFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if category_list is missing from source or is not a
        // RecyclerView.
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        districtFragment target = this.target;
        if (target != null) {
            // Nulls the field so the fragment no longer holds the view.
            target.categoryList = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
