/*
 * Lists feedback entries for the user id stored in preferences, filtered by a type code, with any
 * reply shown under each entry. The presenter is created in initPresenter and asked to load from
 * loadData, pull-to-refresh, clearing the search box and the type-change event. It reports back
 * through onSuccess, onEmpty or onError. The type code and its label live in preferences shared
 * with the chooser screen, and a ChangeMessage tagged "sound1" makes this screen reread them and
 * reload. Typing in the search box filters the last loaded list locally, with no request.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EnterpriseSoundInfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.EnterpriseSoundPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ExpandTextView;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ScreenUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseSoundsActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;

    SmartRefreshLayout mRefresh;
    RecyclerView mList;
    RelativeLayout emptyView;
    TextView tv_enterprise_wyzx;
    TextView tv_enterprisesound_type;
    EditText et_search;


    private int pageNo = 1;
    private int pageSize = 10;
    private int allnumber = 10;
    /**
     * Type filter sent with each load. "0" is shown as the all-types label; any other value shows
     * type_name. Both are read from the prefs keys homesound_type and homesound_type_name.
     */
    private String type = "0";
    private String type_name = "全部";
    /**
     * User id from preferences, or null when none is stored. It is sent with every load and reread
     * in loadData and on the type-change event.
     */
    private String feedback_man_id;

    private BaseQuickAdapter<EnterpriseSoundInfo.SoundBean, BaseViewHolder> evaAdapter;

    private EnterpriseSoundPresenterinterImp present;
    /**
     * Last non-empty result passed to onSuccess; the search box filters this list locally, so
     * searching never calls the server.
     */
    private List<EnterpriseSoundInfo.SoundBean> list = new ArrayList<>();
    /**
     * Reused buffer for the filtered rows; it is cleared before each filter pass.
     */
    private List<EnterpriseSoundInfo.SoundBean> listsearch = new ArrayList<>();


    @Override
    protected void initEveryView() {
        super.initEveryView();
        // EventBus throws if the same object registers twice, so this must run once per instance;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        et_search.setHint("请输入关键字");
        // The chosen filter persists in preferences, so the screen reopens with the filter chosen
        // last time.
        type = PrefUtils.getprefUtils().getString("homesound_type", "0");
        type_name = PrefUtils.getprefUtils().getString("homesound_type_name", "全部");
        if (type.equals("0")) {
            tv_enterprisesound_type.setText("全部");
        } else {
            tv_enterprisesound_type.setText(type_name);
        }
        emptyView.setVisibility(View.GONE);
        tv_title.setText("企业之声");
        initRecycler();
        initListener();
        initSearch();
    }
    private void initSearch() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!UIUtils.isEmpty(str)) {
                    if (!UIUtils.isEmpty(listsearch)) {
                        listsearch.clear();
                    }
                    // 内容中含有整个关键字（按字面）的条目才保留，空关键字不匹配任何内容
                    String key = str.trim();
                    // Matching is case-sensitive: the key "fee" keeps "parking fee" but not "Fee
                    // due".
                    for (int i = 0; !key.isEmpty() && i < list.size(); i++) {
                        if (list.get(i).getFeedback_content().contains(key)) {
                            listsearch.add(list.get(i));
                        }
                    }
                    // Adapter rows are replaced by the filtered copy while list stays untouched,
                    // so deleting characters refilters from the full list and can widen the match
                    // again.
                    evaAdapter.getData().clear();
                    evaAdapter.addData(listsearch);
                    evaAdapter.notifyDataSetChanged();
                    evaAdapter.loadMoreComplete();
                } else {
                    // Emptying the box clears the rows and fetches from the server again, instead
                    // of restoring the rows from list.
                    evaAdapter.getData().clear();
                    evaAdapter.notifyDataSetChanged();
                    present.load(feedback_man_id, type);
                }
            }
        });
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                // Clearing the box also runs the text watcher above, before the load on the lines
                // below.
                et_search.setText("");
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.load(feedback_man_id, type);
                // The refresh indicator closes at once, without waiting for the presenter's
                // callback.
                refreshlayout.finishRefresh();
            }
        });
        // Passing null leaves no load-more handler attached.
        mRefresh.setOnLoadmoreListener(null);
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EnterpriseSoundPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // The user id is read here, before the first load, so requests carry the currently stored
        // user.
        feedback_man_id = PrefUtils.getprefUtils().getString("user_id", null);
        present.load(feedback_man_id, type);
    }


    private void initRecycler() {
        evaAdapter = new BaseQuickAdapter<EnterpriseSoundInfo.SoundBean, BaseViewHolder>(R.layout.item_enterprise_sounds) {
            @Override
            protected void convert(BaseViewHolder helper, EnterpriseSoundInfo.SoundBean item) {

                TextView tv_item_enterprise_content = helper.getView(R.id.tv_item_enterprise_content);
                TextView tv_item_enterprise_type1 = helper.getView(R.id.tv_item_enterprise_type1);
                TextView tv_item_enterprise_type2 = helper.getView(R.id.tv_item_enterprise_type2);
                TextView tv_item_enterprise_time1 = helper.getView(R.id.tv_item_enterprise_time1);
                TextView tv_item_enterprise_time2 = helper.getView(R.id.tv_item_enterprise_time2);
                RelativeLayout rl_item_enterprise_answer = helper.getView(R.id.rl_item_enterprise_answer);
                ExpandTextView tv_item_enterprise_answer = helper.getView(R.id.tv_item_enterprise_answer);

                tv_item_enterprise_content.setText(item.getFeedback_content());
                // Only the first ten characters of the time are shown; the value must be at least
                // that long, or substring throws.
                tv_item_enterprise_time1.setText(item.getFeedback_time().substring(0, 10));
                tv_item_enterprise_type1.setText(item.getFeedback_type());
                // The answer block shows only when is_answer is "2". Otherwise it is hidden, so a
                // recycled row does not keep another item's answer.
                if (item.getIs_answer().equals("2")) {
                    rl_item_enterprise_answer.setVisibility(View.VISIBLE);

                    tv_item_enterprise_answer.setText(item.getAnswer_content());
                    // Width handed to ExpandTextView for deciding where to fold: screen width
                    // minus the row's 12dp and the answer box's 8dp padding on each side (40dp).
                    tv_item_enterprise_answer.initWidth(ScreenUtils.getScreenWidth(EnterpriseSoundsActivity.this) - (int) (40 * getResources().getDisplayMetrics().density + 0.5f));

                    tv_item_enterprise_answer.setMaxLines(2);
                    tv_item_enterprise_answer.setCloseText(item.getAnswer_content());

                    tv_item_enterprise_time2.setText(item.getAnswer_time().substring(0, 10));
                    tv_item_enterprise_type2.setText(item.getAnswer_man_name());

                } else {
                    rl_item_enterprise_answer.setVisibility(View.GONE);
                }
            }

        };
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mManager.setSmoothScrollbarEnabled(true);
        mManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(mManager);
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void onViewClink(View v) {
        // The keyboard is closed first for every button, before the id switch.
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_enterprise_wyzx:
                // Resets the shared type prefs to "0" with a placeholder label before opening the
                // question screen.
                PrefUtils.getprefUtils().putString("homesound_type", "0");
                PrefUtils.getprefUtils().putString("homesound_type_name", "请选择");
                intent.setClass(EnterpriseSoundsActivity.this, EnterpriseSoundsQuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_enterprisesound_type:
                // Resets the filter to all types before the chooser opens. The "sound1" extra is
                // the same tag userEventBus checks for.
                PrefUtils.getprefUtils().putString("homesound_type", "0");
                PrefUtils.getprefUtils().putString("homesound_type_name", "全部");
                intent.setClass(EnterpriseSoundsActivity.this, ShowChooseTypeActivity.class);
                intent.putExtra("choosetype", "sound1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Closes the keyboard before finishing; returning true consumes the back key so
                // the default handling does not also run.
                AppUtils.closeSoftInput(this);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected int getSuccessView() {
        return R.layout.activity_enterprise_sounds;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 网络请求成功
     */
    public void onSuccess(List<EnterpriseSoundInfo.SoundBean> list) {
        setState(LoadingPager.LoadResult.success);
        // An empty result leaves the current rows as they are and only sets the adapter's empty
        // layout, which appears once the adapter's data is empty.
        if (UIUtils.isEmpty(list)) {
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            if (!UIUtils.isEmpty(evaAdapter)) {
                evaAdapter.getData().clear();
                evaAdapter.addData(list);
                // Kept as the source list for the local search filter.
                this.list = list;
                evaAdapter.notifyDataSetChanged();
                evaAdapter.loadMoreComplete();
                mList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

        }
    }


    /**
     * 空页面
     */
    public void onEmpty() {
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        // The page state stays success so the layout's own emptyView shows, not the pager's empty
        // page.
        setState(LoadingPager.LoadResult.success);
        mList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误界面
     */
    public void onError() {
        ToastUtil.showToast("数据获取失败");
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        // Rows are cleared first, so nothing from an earlier result remains behind the error page.
        setState(LoadingPager.LoadResult.error);
    }


    /*
     * 获取emptyview界面
     * */
    private View getEmptyView(int view) {
        // The parent supplies layout params only; attach is false because the adapter adds the
        // view itself.
        View error_view = getLayoutInflater().inflate(view, (ViewGroup) mList.getParent(), false);
        return error_view;
    }


    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        // Only the "sound1" tag, the value this screen passes to the chooser, triggers a reload;
        // other messages are ignored.
        if (("" + message.getIsChange().toString()).equals("sound1")) {
            evaAdapter.getData().clear();                                       //再次请求之前清空一次adapter的数据
            type_name = PrefUtils.getprefUtils().getString("homesound_type_name", "全部");
            type = PrefUtils.getprefUtils().getString("homesound_type", "0");
            feedback_man_id = PrefUtils.getprefUtils().getString("user_id", null);

            tv_enterprisesound_type.setText(type_name);
            // The request goes out with the type, label and user id just reread from preferences.
            present.load(feedback_man_id, type);
            evaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in initEveryView.
        EventBus.getDefault().unregister(this);
    }
}
