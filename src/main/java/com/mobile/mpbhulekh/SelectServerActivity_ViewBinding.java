/*
 * Connects SelectServerActivity's fifteen annotated fields to their views in the layout, and sends
 * taps on ten of the tiles to one onClick(View) method. For each clickable tile it looks the view
 * up untyped, casts it into the field, keeps its own reference and sets a listener. ll_market, the
 * toolbar, the two ad containers and print are only looked up and cast. Any absent id or wrong
 * type throws during construction. unbind clears every field, removes the ten listeners through
 * the kept references, and throws if called twice.
 */
package com.mobile.mpbhulekh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectServerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SelectServerActivity target;

  /**
   * These ten references exist only so unbind can detach the click listeners; the activity's own
   * fields are nulled before that happens.
   */
  private View viewLlWeb;

  private View viewLlMap;

  private View viewLlApp;

  private View viewLlRegistration;

  private View viewLlStamp;

  private View viewLlArea;

  private View viewLlLoan;

  private View viewLlCustom;

  private View viewLlQureka;

  private View viewLlCalander;

  public SelectServerActivity_ViewBinding(final SelectServerActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and onClick, so a missing ll_web reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_web, "field 'llWeb' and method 'onClick'");
    target.llWeb = Utils.castView(view, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    viewLlWeb = view;
    // Each tile listener forwards the tapped view, and the activity's switch on its id decides
    // what opens. The debouncing base class filters rapid repeated taps, so a fast double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onClick'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app, "field 'llApp' and method 'onClick'");
    target.llApp = Utils.castView(view, R.id.ll_app, "field 'llApp'", LinearLayout.class);
    viewLlApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_market gets no listener, so taps on it reach no handler through this class.
    target.llMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_registration, "field 'llRegistration' and method 'onClick'");
    target.llRegistration = Utils.castView(view, R.id.ll_registration, "field 'llRegistration'", LinearLayout.class);
    viewLlRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stamp, "field 'llStamp' and method 'onClick'");
    target.llStamp = Utils.castView(view, R.id.ll_stamp, "field 'llStamp'", LinearLayout.class);
    viewLlStamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loan, "field 'llLoan' and method 'onClick'");
    target.llLoan = Utils.castView(view, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
    viewLlLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "field 'llCustom' and method 'onClick'");
    target.llCustom = Utils.castView(view, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    viewLlCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qureka, "field 'llQureka' and method 'onClick'");
    target.llQureka = Utils.castView(view, R.id.ll_qureka, "field 'llQureka'", LinearLayout.class);
    viewLlQureka = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last clickable tile; the lookups after it carry no click method.
    view = Utils.findRequiredView(source, R.id.ll_calander, "field 'llCalander' and method 'onClick'");
    target.llCalander = Utils.castView(view, R.id.ll_calander, "field 'llCalander'", LinearLayout.class);
    viewLlCalander = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four are plain lookups. The activity attaches the toolbar and print listeners itself
    // after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectServerActivity target = this.target;
    // Bindings can be cleared only once; a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the view tree reachable through them
    // after unbind.
    target.llWeb = null;
    target.llMap = null;
    target.llApp = null;
    target.llMarket = null;
    target.llRegistration = null;
    target.llStamp = null;
    target.llArea = null;
    target.llLoan = null;
    target.llCustom = null;
    target.llQureka = null;
    target.llCalander = null;
    target.toolbar = null;
    target.cadView = null;
    target.adView = null;
    target.print = null;

    // Each listener captured target, so removing them lets the views stop referencing the
    // activity; the kept references are then dropped as well.
    viewLlWeb.setOnClickListener(null);
    viewLlWeb = null;
    viewLlMap.setOnClickListener(null);
    viewLlMap = null;
    viewLlApp.setOnClickListener(null);
    viewLlApp = null;
    viewLlRegistration.setOnClickListener(null);
    viewLlRegistration = null;
    viewLlStamp.setOnClickListener(null);
    viewLlStamp = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewLlLoan.setOnClickListener(null);
    viewLlLoan = null;
    viewLlCustom.setOnClickListener(null);
    viewLlCustom = null;
    viewLlQureka.setOnClickListener(null);
    viewLlQureka = null;
    viewLlCalander.setOnClickListener(null);
    viewLlCalander = null;
  }
}
