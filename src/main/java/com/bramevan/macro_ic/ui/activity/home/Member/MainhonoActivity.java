/*
 * Edits a member's list of up to five honor records in a RecyclerView form and submits them as
 * JSON through MemberRYPresenterinterImp. With isEdit "1", loadData parses the passed record and
 * starts a lookup chain. getKey handles each resolved key and requests the next one: first every
 * stored record's zyrylb key, then every ryjb key, and it marks the page loaded after the last.
 * Rows are numbered 0..number and share state through parallel five-slot arrays and the held view
 * holders, which the save branch of onClick reads back. Tapping a category field asks the
 * presenter for options, and getZD shows them and stores the chosen key for that row.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberRYPresenterinterImp;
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

public class MainhonoActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;

    @BindView(R.id.ll_mem_hono)
    LinearLayout ll_mem_hono;
    @BindView(R.id.tv_mem_add)
    TextView tv_mem_add;
    @BindView(R.id.tv_mem_delete)
    TextView tv_mem_delete;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_mem_qyhj_off)
    RelativeLayout rl_mem_qyhj_off;


    /**
     * Created in initPresenter, and loadData already calls it in edit mode, so initPresenter must
     * have run before loadData.
     */
    private MemberRYPresenterinterImp present;
    private ArrayList<String> list = new ArrayList<>();
    /**
     * zdArrays and zdArraysKey are parallel arrays from the latest getZD call: the same index
     * pairs a display value with its key.
     */
    private String[] zdArrays;
    private String[] zdArraysKey;
    private ChoicePopWindow popWindou;
    /**
     * Key of the option picked last in the dialog; it is copied into rylb or sjjb for the row.
     */
    private String choseKey;
    private String type;
    private String isAudit;
    /**
     * relativeLayout and textView hold the views of the category field tapped most recently, so a
     * dialog pick is always written into that row.
     */
    private RelativeLayout relativeLayout;
    private TextView textView;


    private BaseQuickAdapter<String, BaseViewHolder> evaAdapter;
    /**
     * Index of the last visible row, from 0 to 4; the form shows number + 1 rows.
     */
    private int number = 0;
    /**
     * Set when stored records are being edited; it selects save mode "2" over "1" and decides
     * whether row ids come from memberPersondb.
     */
    private boolean isModify = false;
    /**
     * Row index of the last option request, set by getZD.
     */
    private int index = 0;
    private String joinId = "";
    private String ryid = "";


    /**
     * rylb and sjjb hold the selected option keys for each row, and these keys, not the shown
     * texts, are sent on save. In edit mode they start from the stored records.
     */
    private String[] rylb = new String[5];
    private String[] sjjb = new String[5];

    /**
     * Display texts that getKey resolves for the stored records; convert uses them to prefill the
     * category fields.
     */
    private String[] rylbText = new String[5];
    private String[] sjjbText = new String[5];

    /**
     * Per-row values copied out of the form views when saving; the text fields in jlist through
     * hdyylist go into the request maps.
     */
    private String[] rylblist = new String[5];
    private String[] sjjblist = new String[5];
    private String[] jlist = new String[5];
    private String[] hjsjlist = new String[5];
    private String[] zsbhlist = new String[5];
    private String[] bfdwlist = new String[5];
    private String[] hdyylist = new String[5];

    /*
     *
     * 用于保存viewholder
     * */
    private BaseViewHolder[] baseViewHolders = new BaseViewHolder[5];


    /**
     * Parsed from the "ry" extra in edit mode and null otherwise, which is why the delete branch
     * checks it before use.
     */
    private MemberPersondb memberPersondb;
    private String isEdit;
    /**
     * Count of stored records, 0 for a new entry; getKey also uses it as the offset for its sjjb
     * indices.
     */
    private int haveNumber;


    @Override
    protected int getSuccessView() {

        return R.layout.activity_mainhono;

    }

    @Override
    protected void loadData() {
        try {
            // Appending "" turns a missing extra into the text "null", so only an explicit "1"
            // enables audit mode.
            isAudit = getIntent().getStringExtra("isAudit") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These preference values are sent as joinId and ryid in the save request.
        joinId = PrefUtils.getprefUtils().getString("joinId", "");
        ryid = PrefUtils.getprefUtils().getString("rybid", "");
        isEdit = getIntent().getStringExtra("isEdit");
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            String ry = getIntent().getStringExtra("ry");
            memberPersondb = new Gson().fromJson(ry, MemberPersondb.class);
            if (!UIUtils.isEmpty(memberPersondb)) {
                if (!UIUtils.isEmpty(memberPersondb.getRy()) && !UIUtils.isEmpty(memberPersondb.getRy().getData())) {
                    //进行初始化的赋值操作
                    isModify = true;
                    haveNumber = memberPersondb.getRy().getData().size();
                    // The page stays in its loading state behind the progress dialog until getKey
                    // reaches the end of the lookup chain, which starts at record 0.
                    showProgressDialog("");
                    present.getKEY(memberPersondb.getRy().getData().get(0).getZyrylb(), "rylb", 0);
                }
            }
            if (haveNumber == 0) {
                // No stored records, so the screen behaves as a new entry.
                isEdit = "";
                setState(LoadingPager.LoadResult.success);
            }
        } else {
            setState(LoadingPager.LoadResult.success);
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("主要荣誉");
        tv_mem_add.setOnClickListener(this);
        tv_mem_delete.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        // isModify is true only after loadData found stored records, so the action label reads
        // "修改" for edits and "保存" otherwise.
        if (isModify) {
            tv_right.setText("修改");
        } else {
            tv_right.setText("保存");
        }
        tv_right.setOnClickListener(this);
        initRecycler();
        if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
            isModify = true;
            if (!UIUtils.isEmpty(evaAdapter))
                evaAdapter.getData().clear();
            // Adds one row per stored record, so number ends at haveNumber - 1, and seeds rylb and
            // sjjb so an untouched row keeps its original keys. For example, 3 records give rows
            // "0", "1", "2" and number 2.
            for (int i = 0; i < haveNumber; i++) {
                number = i;
                evaAdapter.addData(i + "");
                rylb[i] = memberPersondb.getRy().getData().get(i).getZyrylb();
                sjjb[i] = memberPersondb.getRy().getData().get(i).getRyjb();
            }

        } else {
            if (!UIUtils.isEmpty(evaAdapter))
                evaAdapter.getData().clear();
            // A new entry starts with a single row, and number stays 0.
            evaAdapter.addData(0 + "");
        }
        checkAudit();
    }

    private void checkAudit() {
        // In audit mode the save, add and delete controls disappear, and rl_mem_qyhj_off is shown
        // with no click handler.
        if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
            tv_right.setVisibility(View.GONE);
            tv_mem_add.setVisibility(View.GONE);
            tv_mem_delete.setVisibility(View.GONE);
            rl_mem_qyhj_off.setVisibility(View.VISIBLE);
            rl_mem_qyhj_off.setOnClickListener(null);
        }
    }

    private void initRecycler() {

        (evaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_member_hono) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The adapter position is the slot in every per-row array, so row i always reads
                // and writes index i.
                final int index = helper.getAdapterPosition();
                final RelativeLayout rl_rylb = helper.getView(R.id.rl_mem_rylb);
                final RelativeLayout rl_sjjb = helper.getView(R.id.rl_mem_sjjb);
                final TextView tv_rylb = helper.getView(R.id.tv_mem_rylb);
                final TextView tv_sjjb = helper.getView(R.id.tv_mem_sjjb);
                TextView sjjb = helper.getView(R.id.tv_mem_sjjb_go);
                TextView rylb = helper.getView(R.id.tv_mem_rylb_go);
                EditText jEdit = helper.getView(R.id.et_mem_j);
                EditText hjsjEdit = helper.getView(R.id.et_mem_hjsj);
                EditText zsbhEdit = helper.getView(R.id.et_mem_zsbh);
                EditText bfdwEdit = helper.getView(R.id.et_mem_bfdw);
                EditText hdyyEdit = helper.getView(R.id.et_mem_hdyy);
                baseViewHolders[index] = helper;
                // Only rows within the stored record count are prefilled; rows added later stay
                // blank.
                if (!UIUtils.isEmpty(isEdit) && isEdit.equals("1")) {
                    if (!UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getRy()) && !UIUtils.isEmpty(memberPersondb.getRy().getData()) && index < memberPersondb.getRy().getData().size()) {
                        tv_rylb.setText(rylbText[index]);
                        tv_sjjb.setText(sjjbText[index]);
                        jEdit.setText(memberPersondb.getRy().getData().get(index).getJe());
                        hjsjEdit.setText(memberPersondb.getRy().getData().get(index).getHqsj());
                        zsbhEdit.setText(memberPersondb.getRy().getData().get(index).getRyzsbh());
                        bfdwEdit.setText(memberPersondb.getRy().getData().get(index).getBfdw());
                        hdyyEdit.setText(memberPersondb.getRy().getData().get(index).getHdyy());
                    }
                }
                // Read-only look: the selector arrows and all hints are hidden.
                if (!UIUtils.isEmpty(isAudit) && isAudit.equals("1")) {
                    jEdit.setCursorVisible(false);
                    sjjb.setVisibility(View.GONE);
                    tv_sjjb.setHint("");
                    tv_rylb.setHint("");
                    hjsjEdit.setHint("");
                    zsbhEdit.setHint("");
                    bfdwEdit.setHint("");
                    hdyyEdit.setHint("");
                    jEdit.setHint("");
                    sjjb.setVisibility(View.GONE);
                    rylb.setVisibility(View.GONE);
                }

                rl_rylb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.closeSoftInput(MainhonoActivity.this);
                        // Remember this row's views for getZD's dialog, then request this row's
                        // category options.
                        relativeLayout = rl_rylb;
                        textView = tv_rylb;
                        present.getZD("4.1.16", "rylb", index);
                    }
                });
                rl_sjjb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.closeSoftInput(MainhonoActivity.this);
                        // Same as the category field, but for the level field stored in sjjb.
                        relativeLayout = rl_sjjb;
                        textView = tv_sjjb;
                        present.getZD("4.1.17", "sjjb", index);
                    }
                });
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(evaAdapter);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MemberRYPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_mem_add:
                // Capping number at 4 allows five rows, matching the five-slot arrays.
                if (number < 4) {
                    ++number;
                    evaAdapter.addData(number + "");
                }
                break;
            case R.id.tv_mem_delete:
                // Delete always targets the last row. If that row is a stored record with an id, a
                // server delete is requested, and delSuccess then closes the screen.
                if (!UIUtils.isEmpty(memberPersondb) && !UIUtils.isEmpty(memberPersondb.getRy()) && !UIUtils.isEmpty(memberPersondb.getRy().getData()) && number < memberPersondb.getRy().getData().size() && !UIUtils.isEmpty(memberPersondb.getRy().getData().get(number).getId()))
                    present.delry(memberPersondb.getRy().getData().get(number).getId());
                // Row 0 is never removed locally. The removed slot's keys go back to the stored
                // record's keys, or to null for an added row. Example: haveNumber 2 and number 3
                // removes row 3, sets its keys to null and leaves number at 2.
                if (number > 0) {
                    evaAdapter.remove(number);
                    rylb[number] = number < haveNumber ? memberPersondb.getRy().getData().get(number).getZyrylb() : null;
                    sjjb[number] = number < haveNumber ? memberPersondb.getRy().getData().get(number).getRyjb() : null;
                    --number;
                }

                break;
            case R.id.tool_bar_title_right:
                //保存数据

                for (int i = 0; i < number + 1; i++) {
                    // Reads rows 0..number through their held holders.
                    TextView tv_rylb = baseViewHolders[i].getView(R.id.tv_mem_rylb);
                    TextView tv_sjjb = baseViewHolders[i].getView(R.id.tv_mem_sjjb);
                    EditText jEdit = baseViewHolders[i].getView(R.id.et_mem_j);
                    EditText hjsjEdit = baseViewHolders[i].getView(R.id.et_mem_hjsj);
                    EditText zsbhEdit = baseViewHolders[i].getView(R.id.et_mem_zsbh);
                    EditText bfdwEdit = baseViewHolders[i].getView(R.id.et_mem_bfdw);
                    EditText hdyyEdit = baseViewHolders[i].getView(R.id.et_mem_hdyy);
                    jlist[i] = jEdit.getText().toString();
                    hjsjlist[i] = hjsjEdit.getText().toString();
                    zsbhlist[i] = zsbhEdit.getText().toString();
                    bfdwlist[i] = bfdwEdit.getText().toString();
                    hdyylist[i] = hdyyEdit.getText().toString();
                    // A row without a category text stops the save with a toast, and nothing is
                    // sent.
                    if (!UIUtils.isEmpty(tv_rylb.getText())) {
                        rylblist[i] = tv_rylb.getText().toString();
                        sjjblist[i] = tv_sjjb.getText().toString();
                    } else {
                        ToastUtil.showToast("资料未填写完整！");
                        return;
                    }
                }

                // Builds one map per row, taking the category keys from rylb and sjjb rather than
                // from the shown text.
                List<HashMap<String, String>> lists = new ArrayList<>();
                for (int i = 0; i < number + 1; i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("zyrylb", rylb[i]);
                    map.put("je", jlist[i]);
                    map.put("hqsj", hjsjlist[i]);
                    map.put("ryzsbh", zsbhlist[i]);
                    map.put("bfdw", bfdwlist[i]);
                    map.put("hdyy", hdyylist[i]);
                    map.put("ryjb", sjjb[i]);
                    // When modifying, rows that match stored records keep their ids and added rows
                    // get an empty id. Example: 2 stored records and 3 rows give row 2 the id "".
                    if (isModify) {
                        boolean isID = i < memberPersondb.getRy().getData().size();
                        if (isID) {
                            map.put("id", memberPersondb.getRy().getData().get(i).getId());
                        } else {
                            map.put("id", "");
                        }
                    } else {
                        map.put("id", "");
                    }
                    lists.add(map);
                }
                // The request body wraps the row list with ryid and joinId, and Gson serializes it
                // into a JSON string.
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("ryid", ryid);
                map1.put("joinId", joinId);
                map1.put("ryryList", lists);
                String gson = new Gson().toJson(map1);
                if (isModify) {
                    present.addry(gson, "2");
                } else {
                    present.addry(gson, "1");
                }


                break;
        }
    }

    /**
     * Posts a ChangeMessage so EventBus subscribers can refresh, shows the message and closes the
     * screen.
     */
    public void delSuccess(String m) {
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(m);
        finish();
    }

    public void onSaveSuccess(String msg) {
        EventBus.getDefault().post(new ChangeMessage(""));
        ToastUtil.showToast(msg);
        finish();
    }

    /**
     * On failure the screen stays open, so the user's input is kept.
     */
    public void onSaveErro(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * The chain uses indices 0..haveNumber-1 for rylb and haveNumber..2*haveNumber-1 for sjjb.
     * With haveNumber 2: rylb 0 requests rylb 1; rylb 1 requests sjjb for record 0 with index 2;
     * index 2 requests record 1 with index 3; index 3 ends the chain.
     */
    public void getKey(String dat, String type, int index) {
        if (type.equals("rylb")) {
            rylbText[index] = dat;
        }
        if (type.equals("sjjb")) {
            // sjjb calls carry indices offset by haveNumber, so subtracting it gives the record's
            // slot.
            sjjbText[index - haveNumber] = dat;
        }
        int show = index + 1;
        if (show < haveNumber && type.equals("rylb")) {
            present.getKEY(memberPersondb.getRy().getData().get(show).getZyrylb(), "rylb", show);
        } else if ((show - haveNumber) < haveNumber) {
            // The stored ryjb value is concatenated with "" before it is sent as the key.
            present.getKEY(memberPersondb.getRy().getData().get(show - haveNumber).getRyjb() + "", "sjjb", show);
        } else {
            // After the last key, the page is marked loaded, so initEveryView and convert can use
            // the resolved texts.
            hideProgressDialog();
            setState(LoadingPager.LoadResult.success);
        }
    }

    public void getZD(MemberZDBean memberZDBean, final String type, final int index) {
        final List<String> listtext = new ArrayList<String>();
        final List<String> listkey = new ArrayList<>();
        // Saves type and index for the dialog callback below.
        this.type = type + "";
        this.index = index;

        if (!UIUtils.isEmpty(zdArrays)) {
            zdArrays = null;
            zdArraysKey = null;
        }

        // Rebuilds the option lists, keeping display values and keys at matching positions.
        if (!UIUtils.isEmpty(memberZDBean)) {    //获取集合数据
            zdArrays = new String[memberZDBean.getData().size()];
            zdArraysKey = new String[memberZDBean.getData().size()];
            for (int i = 0; i < memberZDBean.getData().size(); i++) {
                listtext.add(memberZDBean.getData().get(i).getParam_value());
                listkey.add(memberZDBean.getData().get(i).getParam_key());
                zdArrays[i] = memberZDBean.getData().get(i).getParam_value();
                zdArraysKey[i] = memberZDBean.getData().get(i).getParam_key();
            }
        } else {
            zdArrays = null;
            zdArraysKey = null;
        }

        // No options means no dialog.
        if (UIUtils.isEmpty(zdArrays)) {//防止null
            return;
        }
        popWindou = new ChoicePopWindow(this, zdArrays);

        // The dialog opens only after a row's category field was tapped, since it writes into that
        // row's text view.
        if (!UIUtils.isEmpty(relativeLayout) && !UIUtils.isEmpty(textView)) {
            final ListViewDialog listViewDialog = new ListViewDialog(textView, this, listtext, listkey);
            listViewDialog.show();
            listViewDialog.getmListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    if (!UIUtils.isEmpty(listtext) && !UIUtils.isEmpty(listkey)) {
                        textView.setText(listtext.get(position1).toString());
                        choseKey = listkey.get(position1).toString();
                    }
                    // Stores the picked key in the array named by type; any other type closes the
                    // dialog without storing anything.
                    if (position1 < zdArraysKey.length) {
                        if (type.equals("rylb")) {
                            rylb[index] = choseKey;
                        } else if (type.equals("sjjb")) {
                            sjjb[index] = choseKey;
                        } else {
                            listViewDialog.dismiss();
                            return;
                        }
                    }
                    listViewDialog.dismiss();
                }
            });
        }

    }

}
