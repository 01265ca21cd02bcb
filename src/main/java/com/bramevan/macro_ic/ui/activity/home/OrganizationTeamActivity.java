/*
 * Shows two grids of people built from OrganizationInfo.Bean records. loadData asks the presenter
 * to load. onSuccess stores the records and shows the success state, while onError and onEmpty
 * switch to the error or empty state. initMyGridView copies each record's name, image and content
 * into parallel lists, then splits them at a boundary into two groups, one per grid. Leaving by
 * the toolbar back icon or the back key hides the soft keyboard before finishing.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.OrganizationGridViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.OrganizationInfo;
import com.bramevan.macro_ic.presenter.home.OrganizationTeamPresenterinterImp;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganizationTeamActivity extends BaseActivity {
    TextView tv_titile;
    ImageView iv_back;
    MyGridView mygridview;
    MyGridView mygridview2;
    private OrganizationTeamPresenterinterImp present;
    /**
     * Replaced outright by onSuccess; initMyGridView works on whatever list this holds at the
     * moment it runs.
     */
    private List<OrganizationInfo.Bean> infoData = new ArrayList<>();
    /**
     * Parallel lists: index i in the name, content and image lists comes from record i, and the 1
     * and 2 variants hold the first and second grid's share.
     */
    private List<String> listname = new ArrayList<>();
    private List<String> listcontnet = new ArrayList<>();
    private List<String> listimg = new ArrayList<>();
    private List<String> listname1 = new ArrayList<>();
    private List<String> listcontnet1 = new ArrayList<>();
    private List<String> listimg1 = new ArrayList<>();
    private List<String> listname2 = new ArrayList<>();
    private List<String> listcontnet2 = new ArrayList<>();
    private List<String> listimg2 = new ArrayList<>();

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_titile.setText("领导班子");
        initMyGridView();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new OrganizationTeamPresenterinterImp(this);
    }

    private void initMyGridView() {
        if (!UIUtils.isEmpty(infoData)) {
            for (int i = 0; i < infoData.size(); i++) {
                listname.add(infoData.get(i).getNewsName());
                listimg.add(infoData.get(i).getUser_img());
                listcontnet.add(infoData.get(i).getNewsContent());
            }
            int listnumber = 0;
            // Finds the first pair of neighbouring records whose content is equal and puts the
            // boundary one record before that pair. For contents A, B, C, C, D the match is at i =
            // 2, so listnumber = 1: the first grid gets A and B, and the second gets C, C and D.
            // With no matching pair listnumber stays 0, so the first grid holds only record 0. A
            // match at i = 0 gives -1, which leaves the first grid empty.
            for (int i = 0; i < infoData.size() - 1; i++) {
                if (listcontnet.get(i).equals(infoData.get(i + 1).getNewsContent())) {
                    listnumber = i - 1;//划界例
                    break;
                }
            }
            for (int i = 0; i <= listnumber; i++) {
                listname1.add(listname.get(i));
                listimg1.add(listimg.get(i));
                listcontnet1.add(listcontnet.get(i));
            }

            // Starts right after the boundary, so each record lands in exactly one of the two
            // grids.
            for (int i = listnumber + 1; i < infoData.size(); i++) {
                listname2.add(listname.get(i));
                listimg2.add(listimg.get(i));
                listcontnet2.add(listcontnet.get(i));
            }
        }
        // Adapters are created even when infoData is empty, in which case both grids show no
        // cells. The item click listeners below do nothing.
        OrganizationGridViewAdapter mygridviewadapter = new OrganizationGridViewAdapter(this, listname1, listcontnet1, listimg1);
        mygridview.setAdapter(mygridviewadapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        OrganizationGridViewAdapter mygridviewadapter2 = new OrganizationGridViewAdapter(this, listname2, listcontnet2, listimg2);
        mygridview2.setAdapter(mygridviewadapter2);
        mygridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        present.load();
    }

    /**
     * Reached through the binding's click listener on the back icon; it closes the soft keyboard
     * before finishing, so the keyboard does not stay open.
     */
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:

                AppUtils.closeSoftInput(this);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AppUtils.closeSoftInput(this);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {

    }

    public void onSuccess(List<OrganizationInfo.Bean> data) {
        // Keeps the given list itself, not a copy.
        infoData = data;

        setState(LoadingPager.LoadResult.success);
    }

    public void onError() {

        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {

        setState(LoadingPager.LoadResult.empty);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_organizationteam;
    }
}
