/*
 * Looks up the views of MemberLegalActivity's layout by resource id and stores each one, cast to
 * its widget type, in a field of that activity. The constructor fills every field in one pass, and
 * unbind() later sets the same fields back to null. The single target field is shared state: it
 * links the two steps and records whether unbinding has already happened. Binding has to come
 * after the activity's content view is in place, and unbind() may succeed only once per instance.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

/**
 * Implements Butter Knife's Unbinder so the activity can keep this object and release its views
 * through one unbind() call.
 */
public class MemberLegalActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); null afterwards, which is how a repeated unbind()
     * is detected.
     */
    private MemberLegalActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found; if the layout is not yet set, the lookups below fail.
     */
    public MemberLegalActivity_ViewBinding(MemberLegalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call searches under source for the id and casts the result to
     * the given class; a missing view or wrong type throws, and the quoted field text goes into
     * that error message.
     */
    public MemberLegalActivity_ViewBinding(MemberLegalActivity target, View source) {
        this.target = target;

        // The first three lookups take the shared toolbar ids (tool_bar_tv_title, tool_bar_iv,
        // tool_bar_title_right) and rename them to this activity's own field names.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
        // Lookups run one by one, so if one throws, the fields assigned before it stay set and the
        // ones after it stay unset.
        target.ll_mem_fr = Utils.findRequiredViewAsType(source, R.id.ll_mem_fr, "field 'll_mem_fr'", LinearLayout.class);
        target.rl_mem_frmz = Utils.findRequiredViewAsType(source, R.id.rl_mem_frmz, "field 'rl_mem_frmz'", RelativeLayout.class);
        target.tv_mem_frmz = Utils.findRequiredViewAsType(source, R.id.tv_mem_frmz, "field 'tv_mem_frmz'", TextView.class);
        target.rl_mem_dpsf = Utils.findRequiredViewAsType(source, R.id.rl_mem_dpsf, "field 'rl_mem_dpsf'", RelativeLayout.class);
        target.tv_mem_dpsf = Utils.findRequiredViewAsType(source, R.id.tv_mem_dpsf, "field 'tv_mem_dpsf'", TextView.class);
        target.rl_mem_fredu = Utils.findRequiredViewAsType(source, R.id.rl_mem_fredu, "field 'rl_mem_fredu'", RelativeLayout.class);
        target.tv_mem_fredu = Utils.findRequiredViewAsType(source, R.id.tv_mem_fredu, "field 'tv_mem_fredu'", TextView.class);
        target.rl_mem_zc = Utils.findRequiredViewAsType(source, R.id.rl_mem_zc, "field 'rl_mem_zc'", RelativeLayout.class);
        target.tv_mem_zc = Utils.findRequiredViewAsType(source, R.id.tv_mem_zc, "field 'tv_mem_zc'", TextView.class);
        target.rl_mem_rdzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_rdzw, "field 'rl_mem_rdzw'", RelativeLayout.class);
        target.tv_mem_rdzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_rdzw, "field 'tv_mem_rdzw'", TextView.class);
        target.rl_mem_zxzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_zxzw, "field 'rl_mem_zxzw'", RelativeLayout.class);
        target.tv_mem_zxzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_zxzw, "field 'tv_mem_zxzw'", TextView.class);
        target.rl_mem_birth = Utils.findRequiredViewAsType(source, R.id.rl_mem_birth, "field 'rl_mem_birth'", RelativeLayout.class);
        target.tv_mem_birth = Utils.findRequiredViewAsType(source, R.id.tv_mem_birth, "field 'tv_mem_birth'", TextView.class);
        // Radio buttons are bound one by one as separate fields; no checked state or listener is
        // set here.
        target.rb_mem_isjyqhy = Utils.findRequiredViewAsType(source, R.id.rb_mem_isjyqhy, "field 'rb_mem_isjyqhy'", RadioButton.class);
        target.rb_mem_nojyqhy = Utils.findRequiredViewAsType(source, R.id.rb_mem_nojyqhy, "field 'rb_mem_nojyqhy'", RadioButton.class);
        // EditText fields are only referenced here; this class puts no text into them and reads
        // none from them.
        target.et_mem_name = Utils.findRequiredViewAsType(source, R.id.et_mem_name, "field 'et_mem_name'", EditText.class);
        target.et_mem_sfzh = Utils.findRequiredViewAsType(source, R.id.et_mem_sfzh, "field 'et_mem_sfzh'", EditText.class);
        target.et_mem_gszw = Utils.findRequiredViewAsType(source, R.id.et_mem_gszw, "field 'et_mem_gszw'", EditText.class);
        target.et_mem_callphone = Utils.findRequiredViewAsType(source, R.id.et_mem_callphone, "field 'et_mem_callphone'", EditText.class);
        target.et_mem_phone = Utils.findRequiredViewAsType(source, R.id.et_mem_phone, "field 'et_mem_phone'", EditText.class);
        target.et_mem_gqqk = Utils.findRequiredViewAsType(source, R.id.et_mem_gqqk, "field 'et_mem_gqqk'", EditText.class);
        target.et_mem_shzw = Utils.findRequiredViewAsType(source, R.id.et_mem_shzw, "field 'et_mem_shzw'", EditText.class);
        target.et_mem_jg = Utils.findRequiredViewAsType(source, R.id.et_mem_jg, "field 'et_mem_jg'", EditText.class);
        target.rb_mem_man = Utils.findRequiredViewAsType(source, R.id.rb_mem_man, "field 'rb_mem_man'", RadioButton.class);
        target.rb_mem_woman = Utils.findRequiredViewAsType(source, R.id.rb_mem_woman, "field 'rb_mem_woman'", RadioButton.class);
        // The views ending in _go are bound only as plain TextViews; no click handler is attached
        // here, so any response to taps must be set up by the activity.
        target.rl_mem_frzl_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_frzl_off, "field 'rl_mem_frzl_off'", RelativeLayout.class);
        target.tv_mem_csrq_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_csrq_go, "field 'tv_mem_csrq_go'", TextView.class);
        target.tv_mem_rdzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_rdzw_go, "field 'tv_mem_rdzw_go'", TextView.class);
        target.tv_mem_zc_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zc_go, "field 'tv_mem_zc_go'", TextView.class);
        target.tv_mem_xlmc_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_xlmc_go, "field 'tv_mem_xlmc_go'", TextView.class);
        target.tv_mem_dpsf_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_dpsf_go, "field 'tv_mem_dpsf_go'", TextView.class);
        target.tv_mem_zxzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zxzw_go, "field 'tv_mem_zxzw_go'", TextView.class);
        target.tv_mem_mz_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_mz_go, "field 'tv_mem_mz_go'", TextView.class);
    }

    /**
     * Unbinding happens only once: the target is copied to a local and the field cleared before
     * anything else, so a second call finds null and throws.
     */
    @Override
    public void unbind() {
        MemberLegalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here so the activity stops holding
        // view references; a field added to one list must be added to the other too, or it keeps
        // its view.
        target.tv_title = null;
        target.iv_back = null;
        target.tv_right = null;
        target.ll_mem_fr = null;
        target.rl_mem_frmz = null;
        target.tv_mem_frmz = null;
        target.rl_mem_dpsf = null;
        target.tv_mem_dpsf = null;
        target.rl_mem_fredu = null;
        target.tv_mem_fredu = null;
        target.rl_mem_zc = null;
        target.tv_mem_zc = null;
        target.rl_mem_rdzw = null;
        target.tv_mem_rdzw = null;
        target.rl_mem_zxzw = null;
        target.tv_mem_zxzw = null;
        target.rl_mem_birth = null;
        target.tv_mem_birth = null;
        target.rb_mem_isjyqhy = null;
        target.rb_mem_nojyqhy = null;
        target.et_mem_name = null;
        target.et_mem_sfzh = null;
        target.et_mem_gszw = null;
        target.et_mem_callphone = null;
        target.et_mem_phone = null;
        target.et_mem_gqqk = null;
        target.et_mem_shzw = null;
        target.et_mem_jg = null;
        target.rb_mem_man = null;
        target.rb_mem_woman = null;
        target.rl_mem_frzl_off = null;
        target.tv_mem_csrq_go = null;
        target.tv_mem_rdzw_go = null;
        target.tv_mem_zc_go = null;
        target.tv_mem_xlmc_go = null;
        target.tv_mem_dpsf_go = null;
        target.tv_mem_zxzw_go = null;
        target.tv_mem_mz_go = null;
    }
}
