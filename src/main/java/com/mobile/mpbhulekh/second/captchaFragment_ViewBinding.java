/*
 * Binds captchaFragment's annotated view fields to an inflated layout and clears them again. The
 * constructor looks up each view by id and type and assigns it to the fragment. unbind nulls the
 * same fields. The target reference is held only between these two calls, so each binding can be
 * unbound exactly once.
 */
package com.mobile.mpbhulekh.second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.mpbhulekh.R;

public class captchaFragment_ViewBinding implements Unbinder {
  private captchaFragment target;

  /**
   * Each lookup requires a view with that id and type. findRequiredViewAsType throws if the id is
   * missing from the layout or the view has a different type, and the quoted field name appears in
   * that error.
   */
  public captchaFragment_ViewBinding(captchaFragment target, View source) {
    this.target = target;

    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", TextView.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha1, "field 'jilha1'", TextView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    captchaFragment target = this.target;
    // A second call fails loudly, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the inflated views be released while the fragment object itself may
    // live on.
    target.jilha = null;
    target.village = null;
    target.tahsil = null;
    target.v1 = null;
    target.t = null;
    target.jilha1 = null;
    target.imgview = null;
    target.edtCaptcha = null;
    target.btnOk = null;
    target.txtLabel = null;
    target.scroll = null;
  }
}
