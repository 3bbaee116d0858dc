/*
 * Assigns villageFragment's list, tahsil label and district label from views found by id in the
 * given root. Each lookup fails with the field's name if its view is missing or of another type.
 * unbind nulls those fields and this binding's own target, so calling it twice throws
 * IllegalStateException.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class villageFragment_ViewBinding implements Unbinder {
  private villageFragment target;

  public villageFragment_ViewBinding(villageFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  public void unbind() {
    villageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.tahsil = null;
    target.jilha = null;
  }
}
