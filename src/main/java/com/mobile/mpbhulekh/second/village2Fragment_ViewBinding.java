/*
 * Binds a village2Fragment's category_list RecyclerView and its jilha and tahsil TextViews into
 * its fields when the binding is built, and sets those fields back to null on unbind.
 * Utils.findRequiredViewAsType looks each id up under source and throws if it is missing.
 */
package com.mobile.mpbhulekh.second;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.mpbhulekh.R;

public class village2Fragment_ViewBinding implements Unbinder {
  private village2Fragment target;

  public village2Fragment_ViewBinding(village2Fragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
  }

  @Override
  public void unbind() {
    village2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
    target.tahsil = null;
  }
}
