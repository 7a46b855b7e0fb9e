/*
 * Connects a MasterButtonedActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, checks its type and stores it in the activity's field. For seven of
 * those views it also installs a click listener that forwards to the activity's onClick. The seven
 * views are kept in private fields so that unbind can detach their listeners later. The
 * constructor runs once against the activity's root view before the fields are used, and unbind
 * may run only once after that; a second call throws.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class MasterButtonedActivity_ViewBinding<T extends MasterButtonedActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the six View fields after it each hold a clickable view, so that unbind can remove
   * the listener set on it.
   */
  private View checkPayPartsView;

  private View checkPaySubmitView;

  private View checkPayPicView;

  private View choiceBxqxView;

  private View photo3View;

  private View photo2View;

  private View photo1View;

  /**
   * source is the root to search. Every lookup throws if its id is missing, so a layout that lacks
   * any of these views fails here instead of leaving a null field for later.
   */
  public MasterButtonedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.bt_check_pay_parts, "field 'btCheckPayParts' and method 'onClick'");
    // castView throws if the view found is not a Button, so a change of widget type in the layout
    // shows up at bind time.
    target.btCheckPayParts = Utils.castView(view, R.id.bt_check_pay_parts, "field 'btCheckPayParts'", Button.class);
    checkPayPartsView = view;
    // The debouncing listener drops other clicks until a task posted to the view re-enables them,
    // so a quick double tap calls onClick once. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_pay_submit, "field 'btCheckPaySubmit' and method 'onClick'");
    target.btCheckPaySubmit = Utils.castView(view, R.id.bt_check_pay_submit, "field 'btCheckPaySubmit'", Button.class);
    checkPaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_pay_pic, "field 'ivCheckPayPic' and method 'onClick'");
    target.ivCheckPayPic = Utils.castView(view, R.id.iv_check_pay_pic, "field 'ivCheckPayPic'", ImageView.class);
    checkPayPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click listener are looked up and type-checked in one call. They are not
    // remembered here, because unbind only needs to null the activity's field.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // The field etCheckPay is filled from the id et_result and is checked only as a TextView.
    target.etCheckPay = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etCheckPay'", TextView.class);
    target.ivLeftTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_left_titlebar, "field 'ivLeftTitlebar'", ImageView.class);
    target.tvCenterTitlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tvCenterTitlebar'", TextView.class);
    target.tvCheckPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_number, "field 'tvCheckPayNumber'", TextView.class);
    target.tvCheckPayTime = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_time, "field 'tvCheckPayTime'", TextView.class);
    target.tvCheckPayBreakdown = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_breakdown, "field 'tvCheckPayBreakdown'", TextView.class);
    target.tvCheckPayCarType = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_carType, "field 'tvCheckPayCarType'", TextView.class);
    target.tvCheckPayAss = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_ass, "field 'tvCheckPayAss'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_run_province, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_bxqx, "field 'rl_choice_bxqx' and method 'onClick'");
    target.rl_choice_bxqx = Utils.castView(view, R.id.rl_choice_bxqx, "field 'rl_choice_bxqx'", RelativeLayout.class);
    choiceBxqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bxqx = Utils.findRequiredViewAsType(source, R.id.tv_bxqx, "field 'tv_bxqx'", TextView.class);
    // tv_sgfprice must be an EditText, a stricter check than the TextView type used for the other
    // text fields.
    target.tv_sgfprice = Utils.findRequiredViewAsType(source, R.id.tv_sgfprice, "field 'tv_sgfprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo3, "field 'photo3' and method 'onClick'");
    target.photo3 = Utils.castView(view, R.id.photo3, "field 'photo3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo2, "field 'photo2' and method 'onClick'");
    target.photo2 = Utils.castView(view, R.id.photo2, "field 'photo2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo1, "field 'photo1' and method 'onClick'");
    target.photo1 = Utils.castView(view, R.id.photo1, "field 'photo1'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
  }

  /**
   * Reverses the constructor: it nulls every field it set on the activity, then detaches the click
   * listeners, and finally forgets the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btCheckPayParts = null;
    target.btCheckPaySubmit = null;
    target.ivCheckPayPic = null;
    target.llContainer = null;
    target.etCheckPay = null;
    target.ivLeftTitlebar = null;
    target.tvCenterTitlebar = null;
    target.tvCheckPayNumber = null;
    target.tvCheckPayTime = null;
    target.tvCheckPayBreakdown = null;
    target.tvCheckPayCarType = null;
    target.tvCheckPayAss = null;
    target.spinner = null;
    target.rl_choice_bxqx = null;
    target.tv_bxqx = null;
    target.tv_sgfprice = null;
    target.photo3 = null;
    target.photo2 = null;
    target.photo1 = null;
    target.tv_yuan = null;

    // Removing the listener drops the anonymous object that holds the activity, before the saved
    // view reference itself is cleared.
    checkPayPartsView.setOnClickListener(null);
    checkPayPartsView = null;
    checkPaySubmitView.setOnClickListener(null);
    checkPaySubmitView = null;
    checkPayPicView.setOnClickListener(null);
    checkPayPicView = null;
    choiceBxqxView.setOnClickListener(null);
    choiceBxqxView = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo1View.setOnClickListener(null);
    photo1View = null;

    // Clearing target last lets the null check above reject any later call.
    this.target = null;
  }
}
