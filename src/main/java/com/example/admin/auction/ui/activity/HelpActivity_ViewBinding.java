/*
 * Looks up the views of a HelpActivity under one root view, stores them in the activity's fields,
 * and routes clicks on fourteen of them to target.onClick. The constructor runs the lookups from
 * top to bottom and fails on the first id that is missing or has the wrong widget type. The fields
 * named view plus digits keep each clickable view so that unbind() can detach its listener later.
 * unbind() may be called at most once, and afterwards every bound field of the activity is null.
 */
package com.example.admin.auction.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.auction.R;

public class HelpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which is also how a second
   * unbind() is detected.
   */
  private HelpActivity target;

  /**
   * This field and the thirteen below it hold only the views that got a click listener, in the
   * same order the constructor attaches them and unbind() detaches them.
   */
  private View view2131624144;

  private View view2131624291;

  private View view2131624294;

  private View view2131624298;

  private View view2131624301;

  private View view2131624304;

  private View view2131624307;

  private View view2131624310;

  private View view2131624313;

  private View view2131624316;

  private View view2131624319;

  private View view2131624322;

  private View view2131624325;

  private View view2131624328;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. It must run after the content view is set, or the required lookups find nothing
   * and fail.
   */
  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree. Every lookup is
   * required: Utils throws on a missing id or a wrong class, using the description string that
   * names the field. A layout change that drops or retypes one of these views therefore fails
   * here, not later on a null field.
   */
  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched untyped because the same reference is needed twice: once
    // cast into the typed field, and once kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624144 = view;
    // The listener passes on the clicked view itself, so target.onClick must tell the fourteen
    // sources apart by id. DebouncingOnClickListener may drop a click that follows another too
    // closely, so onClick should not rely on seeing every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, not the field. This keeps working, and keeps
        // the activity reachable from the view, until unbind() removes the listener.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call. They need no stored
    // reference, since unbind() has nothing to detach from them.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHelpRegist = Utils.findRequiredViewAsType(source, R.id.iv_help_regist, "field 'ivHelpRegist'", ImageView.class);
    target.ivRegist1 = Utils.findRequiredViewAsType(source, R.id.iv_regist_1, "field 'ivRegist1'", ImageView.class);
    // Each help entry follows the same pattern: its rl row is the click target, while its iv image
    // and ll container are only bound. What a row click does is therefore decided in
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.rl_regist_1, "field 'rlRegist1' and method 'onClick'");
    target.rlRegist1 = Utils.castView(view, R.id.rl_regist_1, "field 'rlRegist1'", RelativeLayout.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegist1 = Utils.findRequiredViewAsType(source, R.id.ll_regist_1, "field 'llRegist1'", LinearLayout.class);
    target.ivRegist2 = Utils.findRequiredViewAsType(source, R.id.iv_regist_2, "field 'ivRegist2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_regist_2, "field 'rlRegist2' and method 'onClick'");
    target.rlRegist2 = Utils.castView(view, R.id.rl_regist_2, "field 'rlRegist2'", RelativeLayout.class);
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegist2 = Utils.findRequiredViewAsType(source, R.id.ll_regist_2, "field 'llRegist2'", LinearLayout.class);
    // The auction section repeats the row pattern for rows 1 to 11. Adding a row means a new
    // field, a new block here and matching lines in unbind().
    target.ivHelpAuction = Utils.findRequiredViewAsType(source, R.id.iv_help_auction, "field 'ivHelpAuction'", ImageView.class);
    target.ivAuction1 = Utils.findRequiredViewAsType(source, R.id.iv_auction_1, "field 'ivAuction1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_1, "field 'rlAuction1' and method 'onClick'");
    target.rlAuction1 = Utils.castView(view, R.id.rl_auction_1, "field 'rlAuction1'", RelativeLayout.class);
    view2131624298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction1 = Utils.findRequiredViewAsType(source, R.id.ll_auction_1, "field 'llAuction1'", LinearLayout.class);
    target.ivAuction2 = Utils.findRequiredViewAsType(source, R.id.iv_auction_2, "field 'ivAuction2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_2, "field 'rlAuction2' and method 'onClick'");
    target.rlAuction2 = Utils.castView(view, R.id.rl_auction_2, "field 'rlAuction2'", RelativeLayout.class);
    view2131624301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction2 = Utils.findRequiredViewAsType(source, R.id.ll_auction_2, "field 'llAuction2'", LinearLayout.class);
    target.ivAuction3 = Utils.findRequiredViewAsType(source, R.id.iv_auction_3, "field 'ivAuction3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_3, "field 'rlAuction3' and method 'onClick'");
    target.rlAuction3 = Utils.castView(view, R.id.rl_auction_3, "field 'rlAuction3'", RelativeLayout.class);
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction3 = Utils.findRequiredViewAsType(source, R.id.ll_auction_3, "field 'llAuction3'", LinearLayout.class);
    target.ivAuction4 = Utils.findRequiredViewAsType(source, R.id.iv_auction_4, "field 'ivAuction4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_4, "field 'rlAuction4' and method 'onClick'");
    target.rlAuction4 = Utils.castView(view, R.id.rl_auction_4, "field 'rlAuction4'", RelativeLayout.class);
    view2131624307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction4 = Utils.findRequiredViewAsType(source, R.id.ll_auction_4, "field 'llAuction4'", LinearLayout.class);
    target.ivAuction5 = Utils.findRequiredViewAsType(source, R.id.iv_auction_5, "field 'ivAuction5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_5, "field 'rlAuction5' and method 'onClick'");
    target.rlAuction5 = Utils.castView(view, R.id.rl_auction_5, "field 'rlAuction5'", RelativeLayout.class);
    view2131624310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction5 = Utils.findRequiredViewAsType(source, R.id.ll_auction_5, "field 'llAuction5'", LinearLayout.class);
    target.ivAuction6 = Utils.findRequiredViewAsType(source, R.id.iv_auction_6, "field 'ivAuction6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_6, "field 'rlAuction6' and method 'onClick'");
    target.rlAuction6 = Utils.castView(view, R.id.rl_auction_6, "field 'rlAuction6'", RelativeLayout.class);
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction6 = Utils.findRequiredViewAsType(source, R.id.ll_auction_6, "field 'llAuction6'", LinearLayout.class);
    target.ivAuction7 = Utils.findRequiredViewAsType(source, R.id.iv_auction_7, "field 'ivAuction7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_7, "field 'rlAuction7' and method 'onClick'");
    target.rlAuction7 = Utils.castView(view, R.id.rl_auction_7, "field 'rlAuction7'", RelativeLayout.class);
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction7 = Utils.findRequiredViewAsType(source, R.id.ll_auction_7, "field 'llAuction7'", LinearLayout.class);
    target.ivAuction8 = Utils.findRequiredViewAsType(source, R.id.iv_auction_8, "field 'ivAuction8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_8, "field 'rlAuction8' and method 'onClick'");
    target.rlAuction8 = Utils.castView(view, R.id.rl_auction_8, "field 'rlAuction8'", RelativeLayout.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction8 = Utils.findRequiredViewAsType(source, R.id.ll_auction_8, "field 'llAuction8'", LinearLayout.class);
    target.ivAuction9 = Utils.findRequiredViewAsType(source, R.id.iv_auction_9, "field 'ivAuction9'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_9, "field 'rlAuction9' and method 'onClick'");
    target.rlAuction9 = Utils.castView(view, R.id.rl_auction_9, "field 'rlAuction9'", RelativeLayout.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction9 = Utils.findRequiredViewAsType(source, R.id.ll_auction_9, "field 'llAuction9'", LinearLayout.class);
    target.ivAuction10 = Utils.findRequiredViewAsType(source, R.id.iv_auction_10, "field 'ivAuction10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auction_10, "field 'rlAuction10' and method 'onClick'");
    target.rlAuction10 = Utils.castView(view, R.id.rl_auction_10, "field 'rlAuction10'", RelativeLayout.class);
    view2131624325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuction10 = Utils.findRequiredViewAsType(source, R.id.ll_auction_10, "field 'llAuction10'", LinearLayout.class);
    target.ivAuction11 = Utils.findRequiredViewAsType(source, R.id.iv_auction_11, "field 'ivAuction11'", ImageView.class);
    // This is the last clickable row. Its view goes into view2131624328, the last field that
    // unbind() detaches.
    view = Utils.findRequiredView(source, R.id.rl_auction_11, "field 'rlAuction11' and method 'onClick'");
    target.rlAuction11 = Utils.castView(view, R.id.rl_auction_11, "field 'rlAuction11'", RelativeLayout.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the final lookup: once the constructor returns, every field that unbind() clears is
    // non-null.
    target.llAuction11 = Utils.findRequiredViewAsType(source, R.id.ll_auction_11, "field 'llAuction11'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, and the local copy is used from here on. The
    // binding stops referring to the activity even though this method keeps working on it.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views. Code in
    // HelpActivity that runs after unbind() sees null in these fields.
    target.ivBack = null;
    target.rlTitle = null;
    target.ivHelpRegist = null;
    target.ivRegist1 = null;
    target.rlRegist1 = null;
    target.llRegist1 = null;
    target.ivRegist2 = null;
    target.rlRegist2 = null;
    target.llRegist2 = null;
    target.ivHelpAuction = null;
    target.ivAuction1 = null;
    target.rlAuction1 = null;
    target.llAuction1 = null;
    target.ivAuction2 = null;
    target.rlAuction2 = null;
    target.llAuction2 = null;
    target.ivAuction3 = null;
    target.rlAuction3 = null;
    target.llAuction3 = null;
    target.ivAuction4 = null;
    target.rlAuction4 = null;
    target.llAuction4 = null;
    target.ivAuction5 = null;
    target.rlAuction5 = null;
    target.llAuction5 = null;
    target.ivAuction6 = null;
    target.rlAuction6 = null;
    target.llAuction6 = null;
    target.ivAuction7 = null;
    target.rlAuction7 = null;
    target.llAuction7 = null;
    target.ivAuction8 = null;
    target.rlAuction8 = null;
    target.llAuction8 = null;
    target.ivAuction9 = null;
    target.rlAuction9 = null;
    target.llAuction9 = null;
    target.ivAuction10 = null;
    target.rlAuction10 = null;
    target.llAuction10 = null;
    target.ivAuction11 = null;
    target.rlAuction11 = null;
    target.llAuction11 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target. Nulling the stored view afterwards drops the binding's own
    // reference to it.
    view2131624144.setOnClickListener(null);
    view2131624144 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624298.setOnClickListener(null);
    view2131624298 = null;
    view2131624301.setOnClickListener(null);
    view2131624301 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624307.setOnClickListener(null);
    view2131624307 = null;
    view2131624310.setOnClickListener(null);
    view2131624310 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
  }
}
