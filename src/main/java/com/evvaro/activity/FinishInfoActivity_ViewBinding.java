/*
 * Fills the fifteen view fields of a FinishInfoActivity from the source view and attaches click
 * listeners to five of them. All five listeners forward to the activity's single onClick, which
 * tells them apart by view id. For each clickable view the binding keeps its own reference,
 * because unbind clears the target's fields before it detaches the listeners. unbind undoes
 * everything in one pass and throws if called again.
 */
package com.evvaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvaro.R;

public class FinishInfoActivity_ViewBinding<T extends FinishInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners once the target's
   * fields are already null.
   */
  private View viewIvLeftTitlebar;

  private View viewIvSex;

  private View viewEtRegisterMAddress;

  private View viewIvAddress;

  private View viewBtRegisterRegis;

  public FinishInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a TextView; it shows the address from either the region picker or the map screen.
    target.etRegisterMUser = Utils.findRequiredViewAsType(source, R.id.et_registerM_user, "field 'etRegisterMUser'", TextView.class);
    // Fetched as a plain View because the same instance is cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onClick'");
    target.ivSex = Utils.castView(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    viewIvSex = view;
    // The debouncing listener filters out rapid repeat clicks, then forwards to target.onClick,
    // which switches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tv_center_titlebar = Utils.findRequiredViewAsType(source, R.id.tv_center_titlebar, "field 'tv_center_titlebar'", TextView.class);
    target.etRegisterMPersonNum = Utils.findRequiredViewAsType(source, R.id.et_registerM_personNum, "field 'etRegisterMPersonNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_registerM_address, "field 'etRegisterMAddress' and method 'onClick'");
    // castView fails at bind time if the view with this id is not an ImageView.
    target.etRegisterMAddress = Utils.castView(view, R.id.et_registerM_address, "field 'etRegisterMAddress'", ImageView.class);
    viewEtRegisterMAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRegisterMBank = Utils.findRequiredViewAsType(source, R.id.et_registerM_bank, "field 'etRegisterMBank'", EditText.class);
    target.etRegisterMBankNum = Utils.findRequiredViewAsType(source, R.id.et_registerM_bankNum, "field 'etRegisterMBankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register_regis, "field 'btRegisterRegis' and method 'onClick'");
    // The submit button's clicks reach onClick, where validation runs before any request is sent.
    target.btRegisterRegis = Utils.castView(view, R.id.bt_register_regis, "field 'btRegisterRegis'", Button.class);
    viewBtRegisterRegis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRegisterMName = Utils.findRequiredViewAsType(source, R.id.et_registerM_name, "field 'etRegisterMName'", EditText.class);
    target.etRegisterMYear = Utils.findRequiredViewAsType(source, R.id.et_registerM_year, "field 'etRegisterMYear'", EditText.class);
    target.etRegisterMCd = Utils.findRequiredViewAsType(source, R.id.et_registerM_cd, "field 'etRegisterMCd'", EditText.class);
    target.activityRegisterMaster = Utils.findRequiredViewAsType(source, R.id.activity_register_master, "field 'activityRegisterMaster'", LinearLayout.class);
    // The map icon's click starts the map screen, whose result feeds etRegisterMUser.
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'iv_address' and method 'onClick'");
    target.iv_address = Utils.castView(view, R.id.iv_address, "field 'iv_address'", ImageView.class);
    viewIvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_titlebar, "field 'iv_left_titlebar' and method 'onClick'");
    target.iv_left_titlebar = Utils.castView(view, R.id.iv_left_titlebar, "field 'iv_left_titlebar'", ImageView.class);
    viewIvLeftTitlebar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first; the listeners are still reachable through the
    // references held by this binding.
    target.etRegisterMUser = null;
    target.ivSex = null;
    target.tvSex = null;
    target.tv_center_titlebar = null;
    target.etRegisterMPersonNum = null;
    target.etRegisterMAddress = null;
    target.etRegisterMBank = null;
    target.etRegisterMBankNum = null;
    target.btRegisterRegis = null;
    target.etRegisterMName = null;
    target.etRegisterMYear = null;
    target.etRegisterMCd = null;
    target.activityRegisterMaster = null;
    target.iv_address = null;
    target.iv_left_titlebar = null;

    // Removing each listener releases the anonymous class, which holds the final target, so no
    // click reaches the activity after unbind.
    viewIvSex.setOnClickListener(null);
    viewIvSex = null;
    viewEtRegisterMAddress.setOnClickListener(null);
    viewEtRegisterMAddress = null;
    viewBtRegisterRegis.setOnClickListener(null);
    viewBtRegisterRegis = null;
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
    viewIvLeftTitlebar.setOnClickListener(null);
    viewIvLeftTitlebar = null;

    // Clearing target last makes any later unbind call fail the null check.
    this.target = null;
  }
}
