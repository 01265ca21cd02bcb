/*
 * Shows a two-cell grid where each cell opens a separate screen, but only for users whose stored
 * roles include one of three allowed codes. The titles and icons come from two parallel arrays
 * that are passed to AppsGridViewAdapter. A tap reads the comma-separated "userRoleType"
 * preference and checks it. On a match it starts ConferenceActivity (cell 0) or HdListActivity
 * (cell 1); otherwise it shows a toast. Nothing is fetched: loadData marks the page loaded
 * straight away, so the layout from getSuccessView appears at once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.AppsGridViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceActivity;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdListActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class BusinessWorkActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.myGridView)
    MyGridView myGridView;

    /**
     * titles and titlesIcon are read by index together, so entry i of each forms grid cell i, and
     * that index is the position that onItemClick receives; the two arrays must keep the same
     * length and order.
     */
    private String[] titles = {"会务管理", "活动管理"};
    private int[] titlesIcon = {R.mipmap.img_hwgl_pic, R.mipmap.img_hdgl_pic};

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_businesswork;
    }

    @Override
    protected void loadData() {
        // No request is made here; reporting success straight away lets the loading pager swap in
        // the success layout.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The back arrow is routed to this activity's onClick, which finishes the screen.
        iv_back.setOnClickListener(this);
        tv_title.setText("业务工作");
        iv_pic.setBackgroundResource(R.mipmap.img_fgfw_logo);
        initMyGridView();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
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
        }
    }

    private void initMyGridView() {
        AppsGridViewAdapter adapter = new AppsGridViewAdapter(BusinessWorkActivity.this, titles, titlesIcon);
        myGridView.setAdapter(adapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        // Example: a stored value "RYJSLX_01,RYJSLX_04" splits into two entries,
                        // and the second one matches, so isLogin becomes true. An empty preference
                        // splits into one empty entry, which matches nothing, so the toast is
                        // shown.
                        String userRoleType = PrefUtils.getprefUtils().getString("userRoleType", "");
                        boolean isLogin = false;
                        String[] split1 = userRoleType.split(",");
                        if (!UIUtils.isEmpty(split1) && split1.length > 0) {
                            for (int i = 0; i < split1.length; i++) {
                                // Matching uses exact equals, so an entry with surrounding spaces
                                // such as " RYJSLX_04" does not count.
                                if (split1[i].equals("RYJSLX_02") || split1[i].equals("RYJSLX_04") || split1[i].equals("RYJSLX_05")) {
                                    isLogin = true;
                                    break;
                                }
                            }
                        }
                        if (isLogin) {
                            intent.setClass(BusinessWorkActivity.this, ConferenceActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("您还未认证");
                        }
                        break;
                    // This repeats the role check from case 0 unchanged; only the target screen
                    // differs.
                    case 1:
                        String userRoleType1 = PrefUtils.getprefUtils().getString("userRoleType", "");
                        boolean isLogin1 = false;
                        String[] split11 = userRoleType1.split(",");
                        if (!UIUtils.isEmpty(split11) && split11.length > 0) {
                            for (int i = 0; i < split11.length; i++) {
                                if (split11[i].equals("RYJSLX_02") || split11[i].equals("RYJSLX_04") || split11[i].equals("RYJSLX_05")) {
                                    isLogin1 = true;
                                    break;
                                }
                            }
                        }
                        if (isLogin1) {
                            intent.setClass(BusinessWorkActivity.this, HdListActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("您还未认证");
                        }
                        break;
                }
            }
        });
    }
}
