/*
 * Shows a series of vote pages in a pager, one per item the presenter loads for the stored meeting
 * and user, with a countdown seeded from the first item. loadData asks the presenter for the list,
 * and onSuccess stores the bean that initEveryView reads to inflate one page per item, wire the
 * adapter and start the countdown. A tap on a page reports a state and a position, which
 * changeData sends to the presenter as a vote for that item's vote_id. onSaveSuccess then moves to
 * the next page, or after the last one hides the pager and shows the closing panel.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MyPagerAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceTPNewBean;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceTouPiaoNewInterImp;
import com.bramevan.macro_ic.ui.view.NoScrollViewPager;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConferenceTouPiacoNew extends BaseActivity implements MyPagerAdapter.OnItemClickListener {
    ImageView iv_back;
    TextView tv_title;
    TextView tv_time_day;
    TextView tv_time_minute;
    TextView tv_time_hour;
    TextView tv_time_second;
    NoScrollViewPager viewpager;
    RelativeLayout rl_confs_tp;
    LinearLayout ll_conf_tp;
    private String user_id;
    private String meeting_id;
    /**
     * Position of the item being voted on; it is set from the tapped page and advanced by one
     * after each saved vote.
     */
    private int index = 0;
    private String tpstate = "";
    /**
     * Paging values are passed as strings, asking for the first page with a size of 1000.
     */
    private String pageNo = "1";
    private String pageSize = "1000";
    private ConferenceTouPiaoNewInterImp present;
    private ConferenceTPNewBean conferenceTPNewBean;
    private List<View> views = new ArrayList<>();
    /**
     * One timer serves the whole activity and is cancelled in onDestroy; a cancelled
     * java.util.Timer rejects new schedules, so sendCond cannot start a countdown after that.
     */
    private Timer timer = new Timer();
    /**
     * Remaining seconds of the countdown, shared between sendCond and the timer task that
     * decrements it on the UI thread.
     */
    private Long time;
    private TimerTask task;
    private List<ConferenceTPNewBean.DataList> viewList;

    @Override
    protected void loadData() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
        present.getListDate(meeting_id, user_id, pageNo, pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        UIUtils.fullScreen(this);
        iv_back.setOnClickListener(this);
        tv_title.setText("现场投票");
        // With no loaded bean or an empty list, no pages are inflated and viewList keeps its
        // current value when the adapter is built.
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                viewList = conferenceTPNewBean.getDataList();
                for (int i = 0; i < conferenceTPNewBean.getDataList().size(); i++) {
                    View view = View.inflate(this, R.layout.activity_toupiao_new, null);
                    views.add(view);
                }
            }
        }
        MyPagerAdapter adapter = new MyPagerAdapter(views, viewList);
        viewpager.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The countdown starts only after the pager is set up, and only if the first item carries
        // a seconds value.
        initData();
    }

    private void initData() {
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList().get(0).getSecond())) {
                    sendCond();
                }
            }
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceTouPiaoNewInterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_toupiao_new_page;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            default:
                break;
        }
    }

    public void onSuccess(ConferenceTPNewBean conferenceTPNewBean) {
        this.conferenceTPNewBean = conferenceTPNewBean;
        setState(LoadingPager.LoadResult.success);
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks that would keep posting text updates for a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    public void onSaveSuccess() {
        // Example: with three items, saving the vote at index 2 makes index 3, which is not below
        // 3, so the pager is hidden and the closing panel is shown on a white background with the
        // dark back icon.
        index = index + 1;
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                if (index < conferenceTPNewBean.getDataList().size()) {
                    rl_confs_tp.setVisibility(View.GONE);
                    ll_conf_tp.setBackgroundResource(R.drawable.background_gradient);
                    viewpager.setCurrentItem(index);
                } else {
                    viewpager.setVisibility(View.GONE);
                    ll_conf_tp.setBackgroundResource(R.color.white);
                    iv_back.setImageResource(R.mipmap.img_ic_go_black);
                    rl_confs_tp.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void onSaveError() {
        // After a failed save the pager returns to the page of the item that was just submitted.
        viewpager.setCurrentItem(index);
    }

    /**
     * 传入到计时器
     */
    protected void sendCond() {
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList().get(0).getSecond())) {
                    // The first item's second value seeds the countdown. For example, 90061 splits
                    // into 1 day (90061/86400), 1 hour (3661/3600), 1 minute (61/60) and 1 second
                    // (90061%60).
                    time = Long.parseLong(conferenceTPNewBean.getDataList().get(0).getSecond());
                    tv_time_day.setText(time / 86400 + "");
                    tv_time_hour.setText((time % 86400) / 3600 + "");
                    tv_time_minute.setText((time % 3600) / 60 + "");
                    tv_time_second.setText(time % 60 + "");
                }
            }
        }

        if (UIUtils.isEmpty(time)) {
            return;
        }
        // A negative value shows all zeros and schedules nothing.
        if (!UIUtils.isEmpty(time) && time < 0) {
            tv_time_day.setText("0");
            tv_time_hour.setText("0");
            tv_time_minute.setText("0");
            tv_time_second.setText("0");
            return;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick shows the current value before decrementing it, so the first
                        // tick repeats the value already shown by the code above. At zero or
                        // below, the display is zeroed and the task cancels itself.
                        if (time <= 0) {
                            tv_time_day.setText("0");
                            tv_time_hour.setText("0");
                            tv_time_minute.setText("0");
                            tv_time_second.setText("0");
                            task.cancel();
                        } else {
                            tv_time_day.setText(time / 86400 + "");
                            tv_time_hour.setText((time % 86400) / 3600 + "");
                            tv_time_minute.setText((time % 3600) / 60 + "");
                            tv_time_second.setText(time % 60 + "");
                        }
                        time--;
                    }
                });

            }
        };

        // With zero delay and a 1000 ms period, the first tick runs at once and then one runs per
        // second; each tick is posted through runOnUiThread so the text views are only touched on
        // the UI thread.
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void onItemClickListener(String state, int position) {
        // An empty state is ignored; otherwise the tapped position replaces index before the vote
        // is sent.
        if (!UIUtils.isEmpty(state)) {
            tpstate = state;
            index = position;
            changeData();
        }
    }

    private void changeData() {
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                if (index <= conferenceTPNewBean.getDataList().size()) {
                    // Sends the vote for the item at index together with the chosen state.
                    present.saveDate(meeting_id, user_id, conferenceTPNewBean.getDataList().get(index).getVote_id(), tpstate);
                }
            }
        }
    }
}
