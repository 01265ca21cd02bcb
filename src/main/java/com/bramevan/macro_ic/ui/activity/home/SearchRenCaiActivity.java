/*
 * Lets the user search a list of people and organizations page by page, showing results in a
 * RecyclerView under a pull-to-refresh layout. Typing hides the history container, shows the list
 * and schedules delayRun 900 ms later, and each new keystroke cancels the pending run, so only a
 * pause in typing sends a query through the presenter. An editor action queries at once, and
 * refresh and load-more reuse the same presenter call with pageNo. notifyView takes a result page,
 * replacing the rows for page 1 and appending later pages, and keeps it in personnelList so
 * load-more can compare the shown row count with its total.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.PersonnelDataBean;
import com.bramevan.macro_ic.bean.PersonnelList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.personnel.PersonnelActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search_cai)
public class SearchRenCaiActivity extends BaseTypeActivity implements TextView.OnEditorActionListener, View.OnClickListener {

    @ViewInject(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @ViewInject(R.id.rv_history)
    RecyclerView mHistory;
    @ViewInject(R.id.rv_list)
    RecyclerView mlist;

    @ViewInject(R.id.et_search)
    ClearEditText searchView;
    @ViewInject(R.id.tv_search_quxiao)
    TextView tvSearchQuxiao;

    @ViewInject(R.id.history_container)
    LinearLayout mHistoryContainer;

    /**
     * Created in initView with this activity; every query in this class goes through its
     * loadMenuList.
     */
    private PersonnelActivityPresenterinterImp presenter;
    /**
     * One-based page index: every new query resets it to 1, and only load-more increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    private BaseQuickAdapter<PersonnelDataBean, BaseViewHolder> personnelAdapter;
    /**
     * Last result whose total was above zero; its total gates load-more, and while it is null
     * load-more ends with no more data.
     */
    private PersonnelList personnelList;
    /**
     * Trimmed text of the last non-empty edit; delayRun and refresh query only when it is
     * non-empty.
     */
    private String curSearch = "";
    /**
     * Type filter passed to every query; nothing in this class changes it from the empty string.
     */
    private String this_type = "";

    /**
     * delayRun is posted to and removed from this one Handler, which is bound to the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler();

    @Override
    public void initView() {
        presenter = new PersonnelActivityPresenterinterImp(this);
        // This layout manager is replaced by the one initRecycler sets on the same list.
        mlist.setLayoutManager(new LinearLayoutManager(this));
        initListener();
        searchView.setHint("请输入标题或内容");
    }

    @Override
    public void getData() {
        // Besides wiring the cancel text, this builds the adapter that the refresh, load-more and
        // search callbacks read.
        tvSearchQuxiao.setOnClickListener(this);
        initRecycler();
    }

    private void initRecycler() {
        (personnelAdapter = new BaseQuickAdapter<PersonnelDataBean, BaseViewHolder>(R.layout.item_personnellist_mien) {
            @Override
            protected void convert(BaseViewHolder helper, PersonnelDataBean item) {
                TextView tv_item_personnel_name = helper.getView(R.id.tv_item_personnel_name);
                TextView tv_info = helper.getView(R.id.tv_info);
                TextView tvTui = helper.getView(R.id.tv_tui);
                TextView tvDang = helper.getView(R.id.tv_dang);

                LinearLayout llRatingBar = helper.getView(R.id.llRatingBar);
                SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
                ImageView imageView = helper.getView(R.id.iv_enterprise_logo);
                LinearLayout lin_tag = helper.getView(R.id.lin_tag);

                Resources resources = lin_tag.getContext().getResources();
                // Holders are reused, so earlier chips are removed first; without this, tags from
                // previously bound rows would pile up.
                lin_tag.removeAllViews();

                if (!TextUtils.isEmpty(item.getParams_name())) {

                    // For example "A,B,C" yields three chips in a row, each with a 5 px right
                    // margin and 2 px side padding.
                    String[] ps = item.getParams_name().split(",");

                    if (ps != null && ps.length > 0) {
                        for(int i = 0;i<ps.length;i++){

                            TextView pView = new TextView(lin_tag.getContext());
                            pView.setText(ps[i]);
                            pView.setTextSize(11);
                            pView.setTextColor(lin_tag.getContext().getResources().getColor(R.color.black));
                            pView.setGravity(Gravity.CENTER);
                            pView.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_gray_big_e0));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 5, 0);
                            pView.setPadding(2, 0, 2, 0);
                            pView.setLayoutParams(params);
                            lin_tag.addView(pView);
                        }
                    }
                }

                if(!TextUtils.isEmpty(item.getThis_type())){

                    switch (item.getThis_type()) {

                        // Type 0 shows the logo, the recommending unit line and the reason; the
                        // location line and rating bar are hidden.
                        case "0":
                            //type 0 类型单位
                            if(!UIUtils.isEmpty(item.getHead_img())){
                                // head_img is a path appended to Api.BASEURL; when it is empty a
                                // local default image is shown instead.
                                Glide.with(SearchRenCaiActivity.this).load(Api.BASEURL + item.getHead_img()).into(imageView);
                            }else {
                                imageView.setImageResource(R.mipmap.img_org_head);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            tvTui.setVisibility(View.VISIBLE);
                            tvDang.setVisibility(View.GONE);
                            tv_item_personnel_name.setText(item.getTalent_name());

                            llRatingBar.setVisibility(View.GONE);

                            if(!TextUtils.isEmpty(item.getWorkUnit())){
                                String wUnit = "推荐单位：" + item.getWorkUnit();
                                Spannable wordtoSpan = new SpannableString(wUnit);
                                // The span from 0 to 5 grays only the label: "推荐单位：" is five
                                // characters, so in "推荐单位：X" the X keeps the default color; "上榜理由
                                // " is likewise four characters plus a space.
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvTui.setText(wordtoSpan);
                            }

                            if(!TextUtils.isEmpty(item.getReason())){
                                String info = "上榜理由 " + item.getReason();
                                Spannable wordtoSpan = new SpannableString(info);
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(wordtoSpan);
                            }
                            break;
                        // Type 1 shows a fixed name text, no image and only the reason line; tvTui
                        // stays visible but is emptied.
                        case "1":
                            tv_item_personnel_name.setText("XXX");
                            tvTui.setVisibility(View.VISIBLE);
                            tvTui.setText("");
                            imageView.setVisibility(View.GONE);
                            tvDang.setVisibility(View.GONE);
                            llRatingBar.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(item.getReason())){
                                String wUnit = "上榜原因 " + item.getReason();
                                Spannable wordtoSpan = new SpannableString(wUnit);
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(wordtoSpan);
                            }
                            break;
                        // Type 2 shows the image, name and profile text, and hides tvTui, tvDang
                        // and the rating bar.
                        case "2":
                            if(!UIUtils.isEmpty(item.getHead_img())){
                                Glide.with(SearchRenCaiActivity.this).load(Api.BASEURL + item.getHead_img()).into(imageView);
                            }else {
                                imageView.setImageResource(R.mipmap.img_org_head);
                            }
                            imageView.setVisibility(View.VISIBLE);
                            tv_info.setText(item.getProfile());
                            tvTui.setVisibility(View.GONE);
                            tvDang.setVisibility(View.GONE);
                            llRatingBar.setVisibility(View.GONE);
                            tv_item_personnel_name.setText(item.getTalent_name());
                            break;
                        // Type 3 shows every part: image, shared unit, current location, a rating
                        // bar set from recommend_index, and the reason.
                        case "3":
                            if(!UIUtils.isEmpty(item.getHead_img())){
                                Glide.with(SearchRenCaiActivity.this).load(Api.BASEURL + item.getHead_img()).into(imageView);
                            }else {
                                imageView.setImageResource(R.mipmap.img_org_head);
                            }
                            tv_item_personnel_name.setText(item.getTalent_name());
                            tvDang.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            tvTui.setVisibility(View.VISIBLE);
                            llRatingBar.setVisibility(View.VISIBLE);
                            ratingBar.setRating(item.getRecommend_index());
                            if(!TextUtils.isEmpty(item.getWorkUnit())){
                                String wUnit = "共享单位：" + item.getWorkUnit();
                                Spannable wordtoSpan = new SpannableString(wUnit);
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvTui.setText(wordtoSpan);
                            }

                            if(!TextUtils.isEmpty(item.getLocation())){
                                String dang = "当前所在：" + item.getLocation();
                                Spannable wordtoSpan = new SpannableString(dang);
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDang.setText(wordtoSpan);
                            }

                            if(!TextUtils.isEmpty(item.getReason())){
                                String info = "上榜理由 " + item.getReason();
                                Spannable wordtoSpan = new SpannableString(info);
                                wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(wordtoSpan);
                            }
                            break;

                    }
                }
            }
        }).isFirstOnly(false);

        // With isFirstOnly(false) set above, the alpha animation plays each time a row appears,
        // not only the first time.
        personnelAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);


        mlist.setLayoutManager(linearLayoutManager);
        mlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mlist.setAdapter(personnelAdapter);

        // A tap opens PersonnelDelActivity, passing the tapped row's this_type as "type" and its
        // id as "personnel_id".
        personnelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonnelDataBean per = (PersonnelDataBean) adapter.getData().get(position);
                Intent intent = new Intent(SearchRenCaiActivity.this, PersonnelDelActivity.class);
                intent.putExtra("type", per.getThis_type());
                intent.putExtra("personnel_id", per.getId());
                startActivity(intent);
            }
        });


    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh acts only while the list is visible, which is while the search text is
                // non-empty: it resets the no-more-data footer so load-more works again, clears
                // the rows and reloads page 1.
                if (mlist.getVisibility() == View.VISIBLE) {
                    refreshlayout.resetNoMoreData();
                    pageNo = 1;
                    personnelAdapter.getData().clear();
                    personnelAdapter.notifyDataSetChanged();
                    if (!UIUtils.isEmpty(curSearch)) {
                        // The query uses the field's current text, not the trimmed curSearch.
                        presenter.loadMenuList(this_type, searchView.getText().toString(), "", pageNo, pageSize);
                    }
                }
                // Called on every path so the refresh indicator stops even when nothing is
                // requested.
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A next page is requested only while fewer rows than the total are shown. Once
                // all are shown, the footer switches to no-more-data.
                int count = personnelAdapter.getData().size();
                if (!UIUtils.isEmpty(personnelList)) {
                    // For example, with a total of 23 and pageSize 10: at 10 rows page 2 is
                    // requested, at 20 page 3, and at 23 the footer shows no more data.
                    if (count < personnelList.getTotal()) {
                        pageNo++;
                        presenter.loadMenuList(this_type, searchView.getText().toString(), "", pageNo, pageSize);
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }

            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                String stringEditable = s.toString();
                if (!UIUtils.isEmpty(stringEditable)) {
                    curSearch = stringEditable.trim();
                    mlist.setVisibility(View.VISIBLE);
                    mHistoryContainer.setVisibility(View.GONE);
                    //延迟900ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 900);
                } else {
                    // Empty text hides the results and shows the history; because the pending run
                    // was removed above, no query follows.
                    mlist.setVisibility(View.GONE);
                    mHistoryContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        searchView.setOnEditorActionListener(this);
    }

    /**
     * A single shared instance, so removeCallbacks can cancel exactly the run that was posted;
     * when it runs it starts again from page 1 with the rows cleared.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (!UIUtils.isEmpty(curSearch)) {
                //根据输入值查询
                pageNo = 1;
                personnelAdapter.getData().clear();
                personnelAdapter.notifyDataSetChanged();
                presenter.loadMenuList(this_type, searchView.getText().toString(), "", pageNo, pageSize);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_quxiao:
                AppUtils.closeSoftInput(this);
                // Removing the pending search before finish keeps delayRun from querying after the
                // screen is closed.
                handler.removeCallbacks(delayRun);
                finish();
                break;
        }

    }

    /**
     * Three outcomes: a total of zero shows the empty view, a positive total with no rows also
     * shows it, and otherwise the rows are shown; personnelList is updated only when the total is
     * positive.
     */
    public void notifyView(PersonnelList bean) {
        if (bean.getTotal() > 0) {
            personnelList = bean;
            List<PersonnelDataBean> data = personnelList.getData();


            if (UIUtils.isEmpty(data)) {
                if (personnelAdapter != null) {
                    personnelAdapter.setHeaderAndEmpty(true);
                    personnelAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                }
            } else {
                // The first page replaces the rows; a later page (load more) is appended to them.
                if (pageNo == 1) personnelAdapter.getData().clear();
                personnelAdapter.addData(data);
                personnelAdapter.notifyDataSetChanged();
                // Paging itself is driven by the SmartRefreshLayout footer, whose state the
                // load-more listener sets.
                personnelAdapter.loadMoreComplete();
            }

        } else {
            if (personnelAdapter != null) {
                personnelAdapter.setHeaderAndEmpty(true);
                personnelAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }
    }


    private View getEmptyView(int layoutid) {
        // The list's parent is passed only for layout params and the view is not attached (false),
        // since the adapter adds it as its empty view.
        return getLayoutInflater().inflate(layoutid, (ViewGroup) mlist.getParent(), false);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action queries at once, starting again from page 1.
        pageNo = 1;
        presenter.loadMenuList(this_type, searchView.getText().toString(), "", pageNo, pageSize);

        // Returning false reports the editor action as not consumed.
        return false;
    }
}
