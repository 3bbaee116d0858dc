/*
 * Fills msgActivity's three ad container fields from the inflated layout and clears them on
 * unbind. ButterKnife.bind(this) in msgActivity reaches this class by its name.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class msgActivity_ViewBinding implements Unbinder {
    private msgActivity target;

    public msgActivity_ViewBinding(msgActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is absent from source or the view has
        // another type, so the layout must contain all three views with these types.
        target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
        target.ladView = Utils.findRequiredViewAsType(source, R.id.l_adView, "field 'ladView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        msgActivity target = this.target;
        if (target != null) {
            // Clearing the fields lets the activity drop its references to the layout's views.
            target.cadView = null;
            target.adView = null;
            target.ladView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
