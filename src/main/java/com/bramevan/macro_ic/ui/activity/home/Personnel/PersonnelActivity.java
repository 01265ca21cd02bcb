/*
 * Shows the personnel and talent rankings as a paged list with one tab per ranking type, and opens
 * detail, search, web and share screens from it. The presenter fetches a page for the current type
 * and passes the result back through notifyView, which fills the adapter. Three fields are shared
 * by the tab listener, the load-more listener and notifyView: this_type, pageNo and personnelList.
 * Each page request sends this_type with pageNo and pageSize. The adapter's convert method picks
 * which row views to show from each item's own type value ("0" to "3"), so rows render correctly
 * even when the types are mixed.
 */
package com.bramevan.macro_ic.ui.activity.home.Personnel;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.bramevan.macro_ic.ui.activity.home.PersonnelDelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchRenCaiActivity;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 人事人才榜主界面
 */

@ContentView(R.layout.activity_personnel)
public class PersonnelActivity extends BaseTypeActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @ViewInject(R.id.tool_bar_iv)
    ImageView barLeft;//头部返回
    @ViewInject(R.id.tool_bar_tv_title)
    TextView barTitle;//标题
    @ViewInject(R.id.tool_bar_title_right_iv)
    ImageView ivSearch;//头部搜索
    @ViewInject(R.id.iv_toobar_right)
    ImageView ivShare;//头部分享
    /**
     * Tapping the banner opens urlName in the in-app web screen (see onClick).
     */
    @ViewInject(R.id.home_banner)
    ImageView homeBanner;//页面banner
    /**
     * Tab bar. Its checked change switches this_type and reloads from page one.
     */
    @ViewInject(R.id.mGroup)
    RadioGroup mGroup;//顶部菜单
    /**
     * Only load-more is wired on this layout. The listener decides whether another page exists by
     * comparing the adapter's row count with the server total.
     */
    @ViewInject(R.id.sr_notice_refresh)
    SmartRefreshLayout mRefresh;//上拉加载
    @ViewInject(R.id.rv_notice_list)
    RecyclerView rvList;//内容列表

    //列表分页时数据
    private int pageNo = 1;
    /**
     * Rows requested per page. The load-more check stops once the adapter holds
     * personnelList.getTotal() rows or more.
     */
    private int pageSize = 10;

    /**
     * Built in initRecycler. Its data list is both what is displayed and what the load-more size
     * check counts.
     */
    private BaseQuickAdapter<PersonnelDataBean, BaseViewHolder> personnelAdapter;//适配器
    /**
     * Last non-empty response for the current tab, kept for its total. It stays null after a tab
     * switch until a response with a positive total arrives, and while null, load-more finishes
     * with no more data.
     */
    private PersonnelList personnelList;//人事人才对象
    private PersonnelActivityPresenterinterImp presenter;
    /**
     * Type sent to the presenter and to search. "2" is the initial tab requested by getData, and
     * onCheckedChanged overwrites it.
     */
    private String this_type = "2";//人才榜枚举标识
    /**
     * Target of the banner click and the page shared from the toolbar share icon.
     */
    private String urlName = "http://m.cqtalent.com/cqrcw_mobile/index.html";//人事人才链接


    /**
     * 初始化布局视图
     */
    @Override
    public void initView() {
        // The presenter must exist before getData or either listener issues a request, since every
        // one of them goes through it.
        presenter = new PersonnelActivityPresenterinterImp(this);
        initTitle();//初始化头部
        initRecycler();//初始化列表
        initListener();//初始化监听
    }

    /**
     * Empty by design here: a failed load leaves the current rows and empty view as they are.
     */
    public void onErrorView() {

    }

    @Override
    public void getData() {
        // Requests the current page of the current type with the two middle filters left empty. On
        // first entry this is page 1 of type "2".
        presenter.loadMenuList(this_type, "", "", pageNo, pageSize);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more ends with "no more data" if no list has arrived yet. Otherwise it asks
                // for the next page only while the adapter holds fewer rows than the total.
                int size = personnelAdapter.getData().size();
                if (!UIUtils.isEmpty(personnelList)) {
                    if (size < personnelList.getTotal()) {
                        // pageNo is advanced before the request, so notifyView sees pageNo greater
                        // than 1 and appends instead of clearing. Example: 10 rows shown, total
                        // 23, so page 2 is requested.
                        pageNo++;
                        presenter.loadMenuList(this_type, "", "", pageNo, pageSize);
                        // The loading indicator is closed right after the request is issued, not
                        // when the response arrives in notifyView.
                        refreshLayout.finishLoadmore();
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });

        // A single click handler serves the back icon, banner, search and share, branching on view
        // id in onClick.
        mGroup.setOnCheckedChangeListener(this);
        barLeft.setOnClickListener(this);
        homeBanner.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * 列表初始化
     */
    private void initRecycler() {
        // Rows use one layout for all four ranking types. convert shows or hides the avatar, the
        // unit line, the location line and the rating bar for each type, so every branch must set
        // the visibility of each of these it relies on, because views are recycled between rows.
        personnelAdapter = new BaseQuickAdapter<PersonnelDataBean, BaseViewHolder>(R.layout.item_personnellist_mien) {
            @Override
            protected void convert(BaseViewHolder helper, PersonnelDataBean item) {
                TextView tv_item_personnel_name = helper.getView(R.id.tv_item_personnel_name);
                TextView tv_info = helper.getView(R.id.tv_info);
                TextView tv_tui = helper.getView(R.id.tv_tui);//推荐单位
                TextView tv_dang = helper.getView(R.id.tv_dang);//当前所在
                LinearLayout llRatingBar = helper.getView(R.id.llRatingBar);//评分条
                SimpleRatingBar ratingBar = helper.getView(R.id.ratingBar);
                ImageView avatar = helper.getView(R.id.iv_enterprise_logo);
                LinearLayout lin_tag = helper.getView(R.id.lin_tag);//标签
                // Tag chips are rebuilt from scratch for each bind: the container is emptied
                // first, so a recycled row never keeps another item's tags.
                Resources res = lin_tag.getContext().getResources();
                //添加标签数据
                lin_tag.removeAllViews();
                // params_name is a comma-separated list. Each piece becomes one chip, for example
                // "a,b" gives two chips; an empty or null value leaves the container empty.
                if (!TextUtils.isEmpty(item.getParams_name())) {
                    String[] str = item.getParams_name().split(",");
                    if (str != null && str.length > 0) {
                        for (int i = 0; i < str.length; i++) {
                            TextView textView=new TextView(lin_tag.getContext());
                            textView.setText(str[i]);
                            textView.setTextSize(11);
                            textView.setTextColor(lin_tag.getContext().getResources().getColor(R.color.black));
                            textView.setGravity(Gravity.CENTER);
                            textView.setBackground(res.getDrawable(R.drawable.bg_gray_big_e0));
                            // Each chip wraps its text with a 5px right margin and 2px side
                            // padding, so the chips sit in a row inside the LinearLayout.
                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            llp.setMargins(0, 0, 5, 0);
                            textView.setPadding(2, 0, 2, 0);
                            textView.setLayoutParams(llp);
                            lin_tag.addView(textView);
                        }
                    }
                }
                // A null or empty type leaves the row's views as the recycled holder had them, and
                // so does a value outside "0" to "3".
                if (!TextUtils.isEmpty(item.getThis_type())) {
                    String type = item.getThis_type();
                    switch (type) {
                        // Type "2": avatar (with a default image when head_img is empty), name and
                        // profile text. The unit, location and rating lines are hidden.
                        case "2":
                            if (!UIUtils.isEmpty(item.getHead_img())) {
                                Glide.with(PersonnelActivity.this).load(Api.BASEURL + item.getHead_img()).into(avatar);
                            } else {
                                avatar.setImageResource(R.mipmap.img_org_head);
                            }
                            avatar.setVisibility(View.VISIBLE);
                            tv_info.setText(item.getProfile());
                            tv_tui.setVisibility(View.GONE);
                            tv_dang.setVisibility(View.GONE);
                            llRatingBar.setVisibility(View.GONE);
                            tv_item_personnel_name.setText(item.getTalent_name());
                            break;
                        // Type "0": avatar, name, a recommending-unit line and a reason line.
                        case "0":
                            if (!UIUtils.isEmpty(item.getHead_img())) {
                                Glide.with(PersonnelActivity.this).load(Api.BASEURL + item.getHead_img()).into(avatar);
                            } else {
                                avatar.setImageResource(R.mipmap.img_org_head);
                            }
                            avatar.setVisibility(View.VISIBLE);
                            tv_tui.setVisibility(View.VISIBLE);
                            tv_dang.setVisibility(View.GONE);
                            tv_item_personnel_name.setText(item.getTalent_name());
                            llRatingBar.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(item.getWorkUnit())){
                                // Span 0 to 5 colours only the label: "推荐单位：" is five characters,
                                // so only the appended unit keeps the normal colour.
                                Spannable spannable = new SpannableString("推荐单位："+item.getWorkUnit());
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_tui.setText(spannable);
                            } else {
                                tv_tui.setText("");
                            }
                            if (!TextUtils.isEmpty(item.getReason())) {
                                Spannable spannable = new SpannableString("上榜理由 " + item.getReason());
                                // "上榜理由 " is four characters plus a space, so the same 0 to 5 span
                                // greys the label and its trailing space.
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(spannable);
                            } else {
                                tv_info.setText("");
                            }
                            break;
                        // Type "1" shows no avatar and no unit text, and sets a fixed name text
                        // instead of item.getTalent_name(). Only the reason line carries item
                        // data.
                        case "1":
                            // The name here is the literal text, not a field of the item.
                            tv_item_personnel_name.setText("XXX");
                            tv_tui.setVisibility(View.VISIBLE);
                            tv_tui.setText("");
                            avatar.setVisibility(View.GONE);
                            tv_dang.setVisibility(View.GONE);
                            llRatingBar.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(item.getReason())) {
                                Spannable spannable = new SpannableString("上榜原因 " + item.getReason());
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(spannable);
                            } else {
                                tv_info.setText("");
                            }
                            break;
                        // Type "3" is the only branch that shows all of the row's views: avatar,
                        // shared-unit line, current-location line, rating bar and reason.
                        case "3":
                            if (!UIUtils.isEmpty(item.getHead_img())) {
                                Glide.with(PersonnelActivity.this).load(Api.BASEURL + item.getHead_img()).into(avatar);
                            } else {
                                avatar.setImageResource(R.mipmap.img_org_head);
                            }
                            avatar.setVisibility(View.VISIBLE);
                            tv_item_personnel_name.setText(item.getTalent_name());
                            tv_tui.setVisibility(View.VISIBLE);
                            tv_dang.setVisibility(View.VISIBLE);
                            llRatingBar.setVisibility(View.VISIBLE);
                            // The rating bar takes the item's recommend_index directly as its
                            // value.
                            ratingBar.setRating(item.getRecommend_index());
                            if(!TextUtils.isEmpty(item.getWorkUnit())){
                                Spannable spannable = new SpannableString("共享单位："+item.getWorkUnit());
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_tui.setText(spannable);
                            } else {
                                tv_tui.setText("");
                            }
                            if(!TextUtils.isEmpty(item.getLocation())){
                                // The location label is again five characters, matching the 0 to 5
                                // grey span used for the other labels.
                                Spannable spannable = new SpannableString("当前所在："+item.getLocation());
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_dang.setText(spannable);
                            } else {
                                tv_dang.setText("");
                            }
                            if (!TextUtils.isEmpty(item.getReason())) {
                                Spannable spannable = new SpannableString("上榜理由 " + item.getReason());
                                spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_info.setText(spannable);
                            } else {
                                tv_info.setText("");
                            }
                            break;
                    }
                }
            }
        };
        // With isFirstOnly(false), the alpha-in animation plays every time a row is bound, not
        // only the first time it appears.
        personnelAdapter.isFirstOnly(false);
        personnelAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        rvList.setLayoutManager(layoutManager);
        // Draws a vertical divider between rows.
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(personnelAdapter);
        //Item点击事件
        personnelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the adapter's current data, so it refers to the row
                // as shown after any appends.
                PersonnelDataBean dataBean = (PersonnelDataBean) adapter.getData().get(position);
                Intent intent = new Intent(PersonnelActivity.this, PersonnelDelActivity.class);
                // The detail screen gets the row's own type and id under the keys "type" and
                // "personnel_id", so a row opens with its own type whichever tab is selected.
                intent.putExtra("type", dataBean.getThis_type());
                intent.putExtra("personnel_id", dataBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 头部设置
     */
    private void initTitle() {
        // The back click listener is also set in initListener; both route to the same onClick.
        barLeft.setOnClickListener(this);
        barTitle.setText("人事人才榜");
    }

    /**
     * 获取人事人才榜列表数据
     *
     * @param personnelList 获取各个菜单列表数据
     */
    public void notifyView(PersonnelList personnelList) {
        // The response is stored only when its total is positive. A zero total keeps the previous
        // personnelList reference, which after a tab switch is null.
        if (personnelList.getTotal() > 0) {
            this.personnelList = personnelList;
            List<PersonnelDataBean> data = personnelList.getData();
            // A positive total with an empty page still shows the empty layout instead of the
            // existing rows.
            if (UIUtils.isEmpty(data)) {
                if (personnelAdapter != null) {
                    personnelAdapter.setHeaderAndEmpty(true);
                    personnelAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
                }
            } else {
                // The first page replaces the rows; a later page (load more) is appended to them.
                if (pageNo == 1) personnelAdapter.getData().clear();
                // addData appends after the clear above, so page 1 ends with exactly the new rows
                // and later pages extend the list.
                personnelAdapter.addData(data);
                // Ends the adapter's own load-more state; the refresh layout's indicator was
                // already finished in onLoadmore.
                personnelAdapter.loadMoreComplete();
            }
        } else {
            // A total of zero or less shows the empty layout. Any existing rows are not cleared
            // here, but a tab switch has already cleared them.
            if (personnelAdapter != null) {
                personnelAdapter.setHeaderAndEmpty(true);
                personnelAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }
    }

    /**
     * 返回空数据页面
     */
    private View getEmptyView(int layoutResId) {
        // Inflated against the list's parent without attaching, so the empty layout gets that
        // parent's layout params.
        return getLayoutInflater().inflate(layoutResId, (ViewGroup) rvList.getParent(), false);
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        // Handles clicks on the four views registered in initListener and initTitle.
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.home_banner:
                Intent intent = new Intent();
                intent.setClass(PersonnelActivity.this, WebUrlActivity.class);
                // The web screen reads its address and title from the "URL" and "TITLE" extras.
                intent.putExtra("URL", urlName);
                intent.putExtra("TITLE", "重庆英才网");
                startActivity(intent);
                break;
            case R.id.tool_bar_title_right_iv:
                // Search gets the current tab's type, so it searches within the ranking being
                // viewed.
                Bundle bundle = new Bundle();
                bundle.putString("this_type", this_type);
                IntentUtil.redirectToNextActivity(this, SearchRenCaiActivity.class, bundle);
                break;
            case R.id.iv_toobar_right:
                // The share title, image and header text come from preferences saved elsewhere,
                // each defaulting to an empty string when absent. The shared link is always
                // urlName.
                ShareUtils shareUtils = new ShareUtils();
                String urltitle = PrefUtils.getprefUtils().getString("urltitle", "");
                String urlimg = PrefUtils.getprefUtils().getString("urlimg", "");
                String urlhead = PrefUtils.getprefUtils().getString("urlhead", "");
                shareUtils.ShareUtils(this, urlName, urltitle, urlimg,urlhead);
                break;
        }
    }

    /**
     * 菜单栏选择事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab maps to a list type ("0", "1", "2", "3") matching the cases in convert.
        // this_type is stored so that load-more and search use the current tab. A new tab starts
        // from its first page with no rows of the previous tab.
        pageNo = 1;
        // Clearing the stored list means load-more reports no more data until the new tab's first
        // response arrives.
        personnelList = null;
        // Without this reset, a no-more-data state from the previous tab would block load-more on
        // the new one.
        mRefresh.resetNoMoreData();
        // Rows are cleared and redrawn at once, so the old tab's rows disappear before the request
        // returns.
        personnelAdapter.getData().clear();
        personnelAdapter.notifyDataSetChanged();
        // An id outside these four cases resets the list but sends no request and keeps the old
        // this_type.
        switch (checkedId) {
            case R.id.rb_hb:
                this_type = "0";
                presenter.loadMenuList("0", "", "", pageNo, pageSize);
                break;
            case R.id.rb_heibang:
                this_type = "1";
                presenter.loadMenuList("1", "", "", pageNo, pageSize);
                break;
            case R.id.rb_by:
                this_type = "2";
                presenter.loadMenuList("2", "", "", pageNo, pageSize);
                break;
            case R.id.rb_gong:
                this_type = "3";
                presenter.loadMenuList("3", "", "", pageNo, pageSize);
                break;
        }
    }

}
