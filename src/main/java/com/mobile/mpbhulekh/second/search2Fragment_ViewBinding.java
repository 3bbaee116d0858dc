/*
 * Binds search2Fragment's nine annotated view fields from the inflated layout and nulls them on
 * unbind. The constructor requires every id to be present with the declared type, and throws
 * naming the field otherwise. The target reference is held only between binding and unbinding, so
 * each binding can be unbound just once.
 */
package com.mobile.mpbhulekh.second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.mpbhulekh.R;

public class search2Fragment_ViewBinding implements Unbinder {
  private search2Fragment target;

  /**
   * Fields are filled in declaration order. A missing or mistyped view stops binding at that field
   * with an error message naming it.
   */
  public search2Fragment_ViewBinding(search2Fragment target, View source) {
    this.target = target;

    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    search2Fragment target = this.target;
    // A repeated unbind throws instead of doing nothing, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the layout be released while the fragment object is kept.
    target.village = null;
    target.tahsil = null;
    target.jilha = null;
    target.radio1 = null;
    target.radio2 = null;
    target.btn_search = null;
    target.constraint = null;
    target.radioGrpMain = null;
    target.edtTxt = null;
  }
}
