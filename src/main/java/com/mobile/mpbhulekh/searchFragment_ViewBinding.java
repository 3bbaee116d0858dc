/*
 * Wires a searchFragment's view fields to views found by id in a given root, and clears them again
 * on unbind. The constructor fills all nine fields at once, so the layout passed in must contain
 * every id with the expected view type. unbind can run only once per binding: it nulls its own
 * target reference, so a second call throws.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class searchFragment_ViewBinding implements Unbinder {
  private searchFragment target;

  /**
   * Each lookup names its field in the description string, so a missing or wrongly typed view
   * reports which field failed. Binding stops at the first such failure, and the fields after it
   * stay unset.
   */
  public searchFragment_ViewBinding(searchFragment target, View source) {
    this.target = target;

    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the fragment's fields below
    // still be cleared while this binding drops its own reference.
    searchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village = null;
    target.tahsil = null;
    target.jilha = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.constraint = null;
    target.radioGrpMain = null;
    target.edtTxt = null;
  }
}
