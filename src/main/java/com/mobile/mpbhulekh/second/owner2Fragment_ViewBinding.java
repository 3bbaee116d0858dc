/*
 * Binds owner2Fragment's list, its three place-name TextViews and its step label from the layout,
 * and nulls them on unbind. Each lookup requires a view with the given id and type and throws
 * naming the field otherwise. unbind can run only once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.mobile.mpbhulekh.second;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.mpbhulekh.R;

public class owner2Fragment_ViewBinding implements Unbinder {
  private owner2Fragment target;

  public owner2Fragment_ViewBinding(owner2Fragment target, View source) {
    this.target = target;

    // The views are found in declaration order. A missing id stops binding at that field with an
    // error.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    owner2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind call fails.
    this.target = null;

    target.categoryList = null;
    target.jilha = null;
    target.village = null;
    target.tahsil = null;
    target.txtLabel = null;
  }
}
