/*
 * Fills webActivity's WebView, toolbar and three layout fields from views found by id in the given
 * root, and nulls them on unbind. Each lookup checks that the view exists and has the right type,
 * and names the field if it fails. webActivity calls loadUrl on the WebView straight after
 * binding, so it relies on that field being set here. unbind works once per binding; a second call
 * throws.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class webActivity_ViewBinding implements Unbinder {
  private webActivity target;

  public webActivity_ViewBinding(webActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.ladView = Utils.findRequiredViewAsType(source, R.id.l_adView, "field 'ladView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    webActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.toolbar = null;
    target.cadView = null;
    target.adView = null;
    target.ladView = null;
  }
}
