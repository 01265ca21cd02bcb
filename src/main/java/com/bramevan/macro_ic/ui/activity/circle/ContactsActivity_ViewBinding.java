/*
 * Finds the contact screen's views in a ContactsActivity and assigns them to its fields. It wires
 * the back button and the call row to the activity's onViewClink through debouncing listeners.
 * unbind reverses all of it by nulling each field and detaching both listeners, and it may be
 * called only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View rlContactsCallView;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is used twice: it is cast for the field and it
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not run onViewClink twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_contaces_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_bm = Utils.findRequiredViewAsType(source, R.id.tv_contacts_bm, "field 'tv_bm'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_contacts_call, "field 'tv_call'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_contacts_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_contacts_phone, "field 'tv_phone'", TextView.class);
    target.tv_rz = Utils.findRequiredViewAsType(source, R.id.tv_contacts_rz, "field 'tv_rz'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_name'", TextView.class);
    // The call row gets the same two-step binding as the back button, and both forward the clicked
    // view so onViewClink can switch on its id.
    view = Utils.findRequiredView(source, R.id.rl_contacts_call, "field 'rl_contacts_call' and method 'onViewClink'");
    target.rl_contacts_call = Utils.castView(view, R.id.rl_contacts_call, "field 'rl_contacts_call'", RelativeLayout.class);
    rlContactsCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_contacts_bm_title = Utils.findRequiredViewAsType(source, R.id.tv_contacts_bm_title, "field 'tv_contacts_bm_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv_head = null;
    target.tv_bm = null;
    target.tv_call = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_rz = null;
    target.tv_name = null;
    target.rl_contacts_call = null;
    target.tv_contacts_bm_title = null;

    // Clearing the listeners stops these views from calling into the activity after its fields
    // have been nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlContactsCallView.setOnClickListener(null);
    rlContactsCallView = null;
  }
}
