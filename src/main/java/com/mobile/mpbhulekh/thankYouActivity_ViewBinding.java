/*
 * Binds thankYouActivity's exit button, a LinearLayout and a rating bar to its fields. It routes
 * clicks on the exit button, that layout and the rate button to the activity's single
 * onClick(View). The three clicked views are also kept here so unbind can remove their listeners;
 * the rate button has no field on the activity. Each listener is a DebouncingOnClickListener,
 * which drops rapid repeat clicks.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class thankYouActivity_ViewBinding implements Unbinder {
  private thankYouActivity target;

  private View exitView;
  private View layoutView;
  private View rateView;

  public thankYouActivity_ViewBinding(thankYouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped view
    // for attaching the listener and saving it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick with the clicked view, so the activity must
        // tell the sources apart from that view, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    thankYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExit = null;
    target.linearLayout2 = null;
    target.rateBar = null;

    // Clearing the listeners stops these views from holding the activity, which each anonymous
    // listener captures.
    exitView.setOnClickListener(null);
    exitView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
