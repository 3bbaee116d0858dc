/*
 * Assigns the views of nameFragment's layout to the fragment's annotated fields and clears them
 * again. The constructor looks up each id in the given root view and stores the result in the
 * matching field. unbind sets those fields to null and can run only once per binder.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class nameFragment_ViewBinding implements Unbinder {
  private nameFragment target;

  public nameFragment_ViewBinding(nameFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view has another type. The quoted
    // field name is used in that error message.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    nameFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
    target.village = null;
    target.tahsil = null;
    target.txtLabel = null;
  }
}
