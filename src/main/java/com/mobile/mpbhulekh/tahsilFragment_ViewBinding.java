/*
 * Finds tahsilFragment's list and district label by id in the given root and assigns them to its
 * fields; unbind sets them back to null. A second unbind throws, because this binding's target
 * reference is already cleared.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class tahsilFragment_ViewBinding implements Unbinder {
  private tahsilFragment target;

  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  public void unbind() {
    tahsilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
  }
}
