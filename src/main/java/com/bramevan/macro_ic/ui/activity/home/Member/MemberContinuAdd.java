/*
 * Lets a member send another join request: the name comes from the stored joinObjName, the
 * position is picked from a list the presenter loads, and submit sends both to
 * MemberContinuAddPresenterinterImp. Tapping the position row calls present.getZD, which calls
 * back into getZD with a MemberZDBean. getZD shows a ListViewDialog and stores the picked entry's
 * key in choseKey. Submit reads ids from PrefUtils and passes choseKey along. onSuccess and
 * onFaild report the result; success also posts a ChangeMessage and closes the page.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberContinuAddPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

//继续加入商会
public class MemberContinuAdd extends BaseActivity {
    private MemberContinuAddPresenterinterImp present;
    private ChoicePopWindow popWindou;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.ll_continuadd_member)
    LinearLayout ll_continuadd_member;
    @BindView(R.id.rl_mem_shmc)
    RelativeLayout rl_mem_shmc;
    @BindView(R.id.rl_mem_shzw)
    RelativeLayout rl_mem_shzw;
    @BindView(R.id.tv_mem_shmc)
    TextView tv_mem_shmc;
    @BindView(R.id.tv_mem_shzw)
    TextView tv_mem_shzw;
    @BindView(R.id.tv_member_tj)
    TextView tv_member_tj;
    private String shName;
    private String shzw;
    /**
     * zdArrays and zdArraysKey are parallel: index i holds the shown value and the key of the same
     * dictionary entry.
     */
    private String[] zdArrays;
    private String[] zdArraysKey;
    /**
     * Stays null until an entry is picked in the getZD dialog.
     */
    private String choseKey;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_continueadd_member;
    }

    @Override
    protected void loadData() {
        // The same joinObjName preference is shown here and sent on submit.
        shName = PrefUtils.getprefUtils().getString("joinObjName", "");
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_member_tj.setOnClickListener(this);
        rl_mem_shmc.setOnClickListener(this);
        rl_mem_shzw.setOnClickListener(this);
        tv_title.setText("继续加入商会");
        tv_mem_shmc.setText(shName);
    }



    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberContinuAddPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                finish();
                break;
            case R.id.rl_mem_shmc://搜索商会名称
                Intent intent = new Intent ();
                intent.setClass(this, MemberOrganizationActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_mem_shzw://搜索商会职务
                // The dictionary code requested depends on whether the stored joinObjId is "2";
                // prefixing "" keeps the comparison on a non-null string.
                if (("" + PrefUtils.getprefUtils().getString("joinObjId", "")).equals("2")) {
                    present.getZD("4.2.8");
                } else {
                    present.getZD("4.2.9");
                }

                break;
            case R.id.tv_member_tj://提交按钮
                // Both the position and the name must show text before the request is sent.
                if (UIUtils.isEmpty(tv_mem_shzw.getText()) || UIUtils.isEmpty(tv_mem_shmc.getText())) {
                    ToastUtil.showToast("数据未填写完整");
                    return;
                } else {
                    // Every id except choseKey comes from preferences, so it reflects what was
                    // stored before this page opened.
                    String userId = PrefUtils.getprefUtils().getString("user_id", "");
                    String joinObjId = PrefUtils.getprefUtils().getString("joinObjId", "");
                    String joinObjNameID = PrefUtils.getprefUtils().getString("joinObjName", "");
                    String joinObjPosId = PrefUtils.getprefUtils().getString("user_name", "");
                    present.continuAddMember(userId, joinObjId, joinObjNameID, choseKey, joinObjPosId);
                }
                break;
        }
    }

    public void onSuccess() {
        ToastUtil.showToast("已提交申请");
        EventBus.getDefault().post(new ChangeMessage(""));
        finish();
    }

    /**
     * Only shows the message; the page stays open so the user can try again.
     */
    public void onFaild(String faild) {
        ToastUtil.showToast(faild);
    }


    // 获取职务
    public void getZD(MemberZDBean zdBean) {

        // Position i in listtext and listkey belongs to the same entry; for entries
        // (v0,k0),(v1,k1), tapping row 1 shows v1 and sets choseKey to k1.
        final List listtext = new ArrayList();
        final List listkey = new ArrayList();

        // Earlier arrays are dropped before each rebuild, so results from different calls never
        // mix.
        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }

        // A null bean leaves both arrays null, and the return below then skips the dialog.
        if (!UIUtils.isEmpty(zdBean)) {
            zdArrays = new String[zdBean.getData().size()];
            zdArraysKey = new String[zdBean.getData().size()];
            for (int i = 0; i < zdBean.getData().size(); i++) {
                listtext.add(zdBean.getData().get(i).getParam_value());
                listkey.add(zdBean.getData().get(i).getParam_key());
                zdArrays[i] = zdBean.getData().get(i).getParam_value();
                zdArraysKey[i] = zdBean.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }

        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }

        // The dialog is given tv_mem_shzw and both lists; the item listener below sets the text
        // and key on a tap.
        final ListViewDialog listViewDialog = new ListViewDialog(tv_mem_shzw, this, listtext, listkey);
        listViewDialog.show();
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                    tv_mem_shzw.setText(listtext.get(position).toString());
                    choseKey = listkey.get(position).toString();
                }
                // The dialog closes after any tap, even when the lists were empty and nothing was
                // set.
                listViewDialog.dismiss();
            }
        });
    }
}
