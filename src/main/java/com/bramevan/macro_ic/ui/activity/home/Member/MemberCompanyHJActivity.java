/*
 * Lets the user enter or edit award records for a member company and submit them together as JSON;
 * each record has a level picked from a dictionary plus a name, date, certificate number and
 * issuing body. loadData reads the intent, and when stored records arrive as JSON it asks the
 * presenter for each row's level text one request at a time; the page counts as loaded only after
 * the last one resolves. initEveryView then builds one list row per record, and the add button
 * stops at five rows. Row holders are kept in baseViewHolders so the save button can read their
 * fields back. sjjb holds each row's level key, filled from stored data or from the dictionary
 * dialog opened in getZD.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberCompanyHJPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ChoicePopWindow;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ListViewDialog;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberCompanyHJActivity extends BaseActivity {

    /**
     * These fields have no access modifier, so the binding class in the same package can assign
     * them by resource ID.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;

    TextView tv_mem_zyry;
    TextView tv_mem_add;
    TextView tv_mem_delete;
    RecyclerView rv_list;
    LinearLayout ll_mem_hono;
    RelativeLayout rl_mem_qyhj_off;

    private BaseQuickAdapter<String, BaseViewHolder> evaAdapter;

    private ArrayList<String> list = new ArrayList<>();
    /**
     * The list shows number + 1 rows. The add button stops at 4, so at most five rows fit the
     * size-5 arrays below.
     */
    private int number = 0;//最后一行的位置
    /**
     * True when stored records are being edited. It picks the toolbar label, makes save send mode
     * "2" instead of "1", and makes save attach stored ids.
     */
    private boolean isModify = false;
    /**
     * Row position of the last dictionary request, set in getZD and read by its item listener.
     */
    private int index = 0;

    private MemberCompanyHJPresenterinterImp present;
    private MemberCompanydb memberCompanydb;
    private ChoicePopWindow popWindou;
    private String[] zdArrays;
    private String[] zdArraysKey;

    private String joinId = "";
    private String qyid = "";
    /**
     * Per-row arrays indexed by row position. sjjb holds the level keys sent on save, sjjbText the
     * level text resolved in getKey for stored rows, and the *list arrays the field texts read
     * back on save.
     */
    private String[] sjjb = new String[5];
    private String[] sjjbText = new String[5];
    private String[] sjjblist = new String[5];
    private String[] hjsjlist= new String[5];
    private String[] zsbhlist= new String[5];
    private String[] bfdwlist= new String[5];
    private String[] sjmclist= new String[5];

    /**
     * isAudit is "1" for a read-only page; isEdit is "1" when stored records were passed in.
     */
    private String isAudit;
    private String isEdit;
    private String choseKey;
    /**
     * Views of the row whose level was last tapped; the dictionary dialog writes its choice into
     * textView.
     */
    private TextView textView;
    private RelativeLayout relativeLayout;

    private String type;


    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("授奖情况");
        tv_mem_zyry.setText("授奖记录");
        tv_mem_add.setOnClickListener(this);
        tv_mem_delete.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        if (isModify) {
            tv_right.setText("修改");
        } else {
            tv_right.setText("保存");
        }
        tv_right.setOnClickListener(this);

        initRecycler();
        // Without stored records the list starts with one empty row tagged "0", which leaves
        // number at 0.
        if (UIUtils.isEmpty(isEdit) || !isEdit.equals("1")) {
            if (!UIUtils.isEmpty(evaAdapter)) {
                evaAdapter.getData().clear();
            }
            evaAdapter.addData("0");
        } else {
            //有修改
            isModify = true;
            if (!UIUtils.isEmpty(evaAdapter)) {
                evaAdapter.getData().clear();
            }
            // One row is added per stored record, so number ends at haveNumber - 1. sjjb starts
            // with each record's stored level key, so a level the user leaves alone is sent back
            // unchanged.
            for (int i = 0; i < haveNumber; i++) {
                number = i;
                evaAdapter.addData(i + "");
                sjjb[i] = memberCompanydb.getQyry().getData().get(i).getRyjb();
            }
        }
        checkAudit();
    }

    private void checkAudit(){
        // The check relies on loadData, where a missing extra becomes the text "null", which is
        // not "1".
        if(isAudit.equals("1")){//isAudit 为 1 时全部不可修改
            tv_right.setVisibility(View.GONE);
            tv_mem_add.setVisibility(View.GONE);
            tv_mem_delete.setVisibility(View.GONE);
            rl_mem_qyhj_off.setVisibility(View.VISIBLE);
            // Android marks a view clickable when any click listener is set, even null, so the
            // overlay consumes taps itself.
            rl_mem_qyhj_off.setOnClickListener(null);
        }
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_member_companyhj) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                // The adapter position is captured per bind. It is the slot used in
                // baseViewHolders and sjjb and the row passed to the dictionary request, and it
                // shadows the index field.
                final int index = holder.getAdapterPosition();
                final RelativeLayout rl_sjjb = (RelativeLayout) holder.getView(R.id.rl_mem_sjjb);
                final TextView tv_sjjb = (TextView) holder.getView(R.id.tv_mem_sjjb);
                TextView tv_sjjb_go = (TextView) holder.getView(R.id.tv_mem_sjjb_go);
                EditText et_sjmc = (EditText) holder.getView(R.id.et_mem_sjmc);
                EditText et_hjsj = (EditText) holder.getView(R.id.et_mem_hjsj);
                EditText et_zsbh = (EditText) holder.getView(R.id.et_mem_zsbh);
                EditText et_bfdw = (EditText) holder.getView(R.id.et_mem_bfdw);

                // The latest holder bound at each position is kept so the save button can read
                // field text from it. A row that has not been bound yet has no holder here.
                baseViewHolders[index] = holder;
                // Only rows that match a stored record are filled in, and rows added beyond
                // haveNumber stay blank. The level shows sjjbText, the text resolved in getKey,
                // not the raw key.
                if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1") && !UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyry()) && !UIUtils.isEmpty(memberCompanydb.getQyry().getData())) {
                    if (index < memberCompanydb.getQyry().getData().size()) {
                        tv_sjjb.setText(sjjbText[index]);
                        et_hjsj.setText(memberCompanydb.getQyry().getData().get(index).getHqsj());
                        et_zsbh.setText(memberCompanydb.getQyry().getData().get(index).getRyzsbh());
                        et_bfdw.setText(memberCompanydb.getQyry().getData().get(index).getBfdw());
                        et_sjmc.setText(memberCompanydb.getQyry().getData().get(index).getRymc());
                    }
                }
                // In read-only mode the picker arrow and all hints are hidden, so empty fields
                // show nothing.
                if(!UIUtils.isEmpty(isAudit) && isAudit.equals("1")){
                    tv_sjjb_go.setVisibility(View.GONE);
                    et_hjsj.setCursorVisible(false);
                    tv_sjjb.setHint("");
                    et_hjsj.setHint("");
                    et_zsbh.setHint("");
                    et_bfdw.setHint("");
                    et_sjmc.setHint("");
                }
                rl_sjjb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.closeSoftInput(MemberCompanyHJActivity.this);
                        // These views are remembered so the getZD callback knows where to write
                        // the chosen level. The presenter answers through getZD with this row's
                        // position.
                        relativeLayout = rl_sjjb;
                        textView = tv_sjjb;
                        present.getZD("4.1.17", "sjjb", index);
                    }
                });
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(evaAdapter);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberCompanyHJPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Capacity five matches the row cap. haveNumber is the count of stored records set in
     * loadData.
     */
    private BaseViewHolder[] baseViewHolders = new BaseViewHolder[5];
    private int haveNumber;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            case R.id.tv_mem_add:
                // The new row's tag equals its position. For example, starting from one row
                // (number 0), two taps give rows 0, 1 and 2.
                if (number < 4) {
                    number++;
                    evaAdapter.addData(number + "");
                }
                break;
            case R.id.tv_mem_delete:
                // When the last row matches a stored record that has an id, the presenter is asked
                // to delete it; on success delSuccess closes the screen.
                if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyry()) && !UIUtils.isEmpty(memberCompanydb.getQyry().getData())
                        && number < memberCompanydb.getQyry().getData().size()) {
                    if (!UIUtils.isEmpty(memberCompanydb.getQyry().getData().get(number).getId())) {
                        present.delry(memberCompanydb.getQyry().getData().get(number).getId());
                    }
                }
                // The first row is never removed. After the last row is removed, its level slot is
                // reset to the stored key for a stored record, or to null for an added row, so a
                // row added later does not inherit a picked level.
                if (number > 0) {
                    evaAdapter.remove(number);
                    sjjb[number] = number < haveNumber ? memberCompanydb.getQyry().getData().get(number).getRyjb() : null;
                    number--;
                }
                break;
            case R.id.tool_bar_title_right:
                // Field texts of rows 0..number are copied out of the kept holders. The first row
                // with an empty name shows a toast and ends the save, so no request is sent.
                for (int i = 0; i < (number + 1); i++) {
                    TextView tv_sjjb = (TextView) baseViewHolders[i].getView(R.id.tv_mem_sjjb);
                    EditText et_sjmc = (EditText) baseViewHolders[i].getView(R.id.et_mem_sjmc);
                    EditText et_hjsj = (EditText) baseViewHolders[i].getView(R.id.et_mem_hjsj);
                    EditText et_zsbh = (EditText) baseViewHolders[i].getView(R.id.et_mem_zsbh);
                    EditText et_bfdw = (EditText) baseViewHolders[i].getView(R.id.et_mem_bfdw);
                    hjsjlist[i] = et_hjsj.getText().toString();
                    zsbhlist[i] = et_zsbh.getText().toString();
                    bfdwlist[i] = et_bfdw.getText().toString();
                    sjmclist[i] = et_sjmc.getText().toString();
                    if (UIUtils.isEmpty(et_sjmc.getText())) {
                        ToastUtil.showToast("请填写授奖名称");
                        return;
                    }
                    sjjblist[i] = tv_sjjb.getText().toString();
                }
                ArrayList<HashMap<String, String>> ryryList = new ArrayList<>();
                for (int i = 0; i < (number + 1); i++) {
                    final HashMap<String, String> subMap = new HashMap<>();
                    subMap.put("rymc", sjmclist[i]);
                    subMap.put("hqsj", hjsjlist[i]);
                    subMap.put("ryzsbh", zsbhlist[i]);
                    subMap.put("bfdw", bfdwlist[i]);
                    // The level is sent as the key from sjjb, not as the display text read into
                    // sjjblist.
                    subMap.put("ryjb", sjjb[i]);
                    // Rows within the stored list keep their stored id. Rows added after them, and
                    // every row of a new entry, get an empty id.
                    if (isModify) {
                        if (i < memberCompanydb.getQyry().getData().size()) {
                            subMap.put("id", memberCompanydb.getQyry().getData().get(i).getId());
                        } else {
                            subMap.put("id", "");
                        }
                    } else {
                        subMap.put("id", "");
                    }
                    ryryList.add(subMap);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("qyid", qyid);
                map.put("joinId", joinId);
                map.put("ryryList", ryryList);
                // The body has the shape {"qyid", "joinId", "ryryList": [{rymc, hqsj, ryzsbh,
                // bfdw, ryjb, id}, ...]}. The second argument to sendDate is "2" when editing and
                // "1" otherwise.
                String gson = new Gson().toJson(map);

                if (isModify) {
                    present.sendDate(gson, "2");
                } else {
                    present.sendDate(gson, "1");
                }
                break;
        }
    }

    public void delSuccess(String message) {
        // An empty ChangeMessage is posted to EventBus subscribers before the screen closes;
        // onSaveSuccess does the same.
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(message);
        AppUtils.closeSoftInput(this);
        finish();
    }

    public void onSaveSuccess(String message) {
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(message);
        AppUtils.closeSoftInput(this);
        finish();
    }

    /**
     * A failed save only shows the message, so the screen and its input stay in place.
     */
    public void onSaveErro(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_mainhono;
    }

    @Override
    protected void loadData() {
        try {
            // Appending "" turns a missing extra into the text "null" rather than a null
            // reference.
            isAudit = getIntent().getStringExtra("isAudit") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The company and join ids come from preferences, not the intent, and are sent with every
        // save.
        joinId = PrefUtils.getprefUtils().getString("joinId", "");
        qyid = PrefUtils.getprefUtils().getString("qyid", "");
        isEdit = getIntent().getStringExtra("isEdit");
        String sjqk;
        // Edit mode is used only when isEdit is "1" and the sjqk JSON parses to a record list that
        // is not empty.
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            sjqk = getIntent().getStringExtra("sjqk");
            memberCompanydb = new Gson().fromJson(sjqk, MemberCompanydb.class);
            if (!UIUtils.isEmpty(memberCompanydb) && !UIUtils.isEmpty(memberCompanydb.getQyry()) && !UIUtils.isEmpty(memberCompanydb.getQyry().getData())) {
                isModify = true;
                haveNumber = memberCompanydb.getQyry().getData().size();
                showProgressDialog("");
                // Level texts are resolved one record at a time, starting at 0. The page stays in
                // its loading state until getKey has resolved the last one.
                present.getKEY(memberCompanydb.getQyry().getData().get(0).getRyjb(), "sjjb", 0);
            } else {
                // No stored records, so the screen behaves as a new entry.
                isEdit = "";
                setState(LoadingPager.LoadResult.success);
            }
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }

    /**
     * Stores the resolved text and requests the next record's key. For example, with two records:
     * call 0 stores sjjbText[0] and asks for 1. Call 1 stores sjjbText[1], and since 2 is not
     * below haveNumber, it hides the progress dialog and marks the page loaded. A flag other than
     * sjjb leaves index unchanged, so the same record is requested again.
     */
    public void getKey(String key, String flag, int index){
        if (flag.equals("sjjb")) {
            sjjbText[index] = key;
            index++;
        }
        if (index < haveNumber) {
            present.getKEY(memberCompanydb.getQyry().getData().get(index).getRyjb() + "", "sjjb",index);
        } else {
            hideProgressDialog();
            setState(LoadingPager.LoadResult.success);
        }
    }

    /**
     * Fills parallel value and key lists from the dictionary response and shows the values in a
     * dialog. A null response or an empty list returns without a dialog. The chosen entry's text
     * goes to the tapped row's TextView, and its key goes into sjjb at the row position given
     * here.
     */
    public void getZD(MemberZDBean memberZDBean, String typeStr, final int index){
        final List<String> valueList = new ArrayList<>();
        final List<String> keyList = new ArrayList<>();
        type = typeStr+"";
        this.index = index;
        if (!UIUtils.isEmpty(zdArrays)) {
            this.zdArrays = null;
            this.zdArraysKey = null;
        }
        if (!UIUtils.isEmpty(memberZDBean)) {
            zdArrays = new String[memberZDBean.getData().size()];
            zdArraysKey = new String[memberZDBean.getData().size()];
            for (int i = 0; i < memberZDBean.getData().size(); i++) {
                valueList.add(memberZDBean.getData().get(i).getParam_value());
                keyList.add(memberZDBean.getData().get(i).getParam_key());
                zdArrays[i] = memberZDBean.getData().get(i).getParam_value();
                zdArraysKey[i] = memberZDBean.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }
        if (UIUtils.isEmpty(zdArrays)) {
            return;
        }
        final ListViewDialog listViewDialog = new ListViewDialog(textView,MemberCompanyHJActivity.this,valueList,keyList);
        listViewDialog.show();
        listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UIUtils.isEmpty(valueList) && !UIUtils.isEmpty(keyList)) {
                    textView.setText(valueList.get(position).toString());
                    choseKey = keyList.get(position).toString();
                }
                // The key is recorded only for the sjjb type, at the position stored in the index
                // field when the dialog opened.
                if (position < zdArraysKey.length) {
                    if (type.equals("sjjb")) {
                        sjjb[index] = choseKey;
                    }
                }
                listViewDialog.dismiss();
            }
        });
    }
}
