/*
 * Shows the contacts of the stored user, with pull-to-refresh, a search box and a name filter over
 * the loaded list. load, a refresh, each change to the search text and a resume after a
 * ChangeMessage all call the presenter, which reports back through onSuccess or onEmpty. Both
 * callbacks replace the adapter's rows. Tapping a row opens ContactsActivity with that contact's
 * fields as extras. The callbacks rely on the adapter that initEveryView builds.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ContactsDetleInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.circle.ContactsPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.circle.CircleActivity;
import com.bramevan.macro_ic.ui.activity.circle.ContactsActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Filterable so that a name filter can be run, through getFilter, over the contacts
 * loaded last.
 */
public class CircleFragment extends BaseFragment implements Filterable {


    /**
     * These view fields are filled by CircleFragment_ViewBinding and become null after its unbind.
     */
    ImageView iv_back;
    TextView tv_title;
    RelativeLayout rl_zzjg;
    SmartRefreshLayout mRefresh;
    RecyclerView rvListtwo;
    LinearLayout ll_zjlxr;
    EditText etSearch;
    /**
     * Built in initRecyclerTwo and built again on each reload in onResume; the presenter callbacks
     * write their results into it.
     */
    private BaseQuickAdapter<ContactsDetleInfo.posAndUserBean, BaseViewHolder> adapterDetle;
    private DividerItemDecoration divider;
    private ContactsPresenterinterImp present;
    /**
     * Read from preferences on load, on refresh and on a ChangeMessage; it is the empty string
     * when no user is stored.
     */
    private String user_id;
    private ContactsDetleInfo info;
    /**
     * The same list object as info.getData() from the last success; the filter captures it on the
     * first getFilter call.
     */
    private List<ContactsDetleInfo.posAndUserBean> list;
    /**
     * Set from the second argument of onSuccess; the value "issearch" selects the search branch of
     * the row click handler.
     */
    private String issearch = "";
    /**
     * Set by userEventBus, then read and cleared by onResume.
     */
    private boolean isrefresh = false;

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_qz;
    }

    @Override
    protected void init() {
        super.init();
        // The presenter is given this fragment so it can call back onSuccess and onEmpty.
        present = new ContactsPresenterinterImp(this);
    }

    @Override
    protected void load() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        // With no stored user the page is shown as loaded, with an empty list, and no request is
        // made.
        if(UIUtils.isEmpty(user_id)){
            setState(LoadingPager.LoadResult.success);
        }else{
            present.getContacts(user_id);
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The subscriber is sticky, so a ChangeMessage posted before this view existed is still
        // delivered when registration happens here.
        EventBus.getDefault().register(this);
        // Only pull-down refresh is used; load-more at the bottom is turned off.
        mRefresh.setEnableLoadmore(false);
        initTitle();
        initRecyclerTwo();
        initListener();
        initSearch();
    }
    private void initTitle() {
        tv_title.setText("商友");
        iv_back.setVisibility(View.GONE);
    }
    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box reloads the full contact list; any other text is trimmed and sent
                // as a search query, so each edit issues a request.
                if(UIUtils.isEmpty(editable.toString())){
                    present.getContacts(user_id);
                }else{
                    present.contactsSerarch(etSearch.getText().toString().trim());
                }
            }
        });
    }
    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reading user_id again picks up a login or logout since load. finishRefresh is
                // called right away, not when the request returns, so the spinner stops before the
                // data arrives.
                user_id = PrefUtils.getprefUtils().getString("user_id", "");
                if(!UIUtils.isEmpty(user_id)){
                    present.getContacts(user_id);
                }
                refreshlayout.finishRefresh();
            }
        });
    }
    private void initRecyclerTwo() {
        // Each row shows a name and an avatar. A sex of "1" uses img_girl as placeholder, error
        // and fallback image; any other value, including an empty one, uses img_circle_default. A
        // non-empty head_img path is appended to Api.BASEURL and loaded with Picasso.
        adapterDetle = new BaseQuickAdapter<ContactsDetleInfo.posAndUserBean, BaseViewHolder>(R.layout.item_circle_lv4) {
            @Override
            protected void convert(BaseViewHolder holder, ContactsDetleInfo.posAndUserBean item) {
                RoundedImageView icon = (RoundedImageView) holder.getView(R.id.civ_circle_icon);
                icon.setPadding(0,0,0,0);
                TextView name = (TextView) holder.getView(R.id.tv_circle_name);
                String url = item.getHead_img();
                name.setText(item.getUser_name());
                if(!UIUtils.isEmpty(item.getUser_sex())&&item.getUser_sex().equals("1")){
                    if (!UIUtils.isEmpty(url)) {
                        Picasso.with(getActivity()).load(Api.BASEURL + url)
                                .error(R.mipmap.img_girl).placeholder(R.mipmap.img_girl).into(icon);
                    } else {
                        icon.setImageResource(R.mipmap.img_girl);
                    }
                }else{
                    if (!UIUtils.isEmpty(url)) {
                        Picasso.with(getActivity()).load(Api.BASEURL + url)
                                .error(R.mipmap.img_circle_default).placeholder(R.mipmap.img_circle_default).into(icon);
                    } else {
                        icon.setImageResource(R.mipmap.img_circle_default);
                    }
                }

            }
        };
        // With isFirstOnly(false) the scale-in animation plays every time a row is bound, not only
        // the first time.
        adapterDetle.isFirstOnly(false);
        adapterDetle.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rvListtwo.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvListtwo.setLayoutManager(layoutManager);
        //分隔线
        if (divider != null) {
            // Removing the previous divider before adding a new one stops dividers from stacking
            // when this method runs again from onResume.
            rvListtwo.removeItemDecoration(divider);
        }
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        rvListtwo.addItemDecoration(divider);
        rvListtwo.setAdapter(adapterDetle);
        adapterDetle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvListtwo.getLayoutManager();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                try {

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ContactsActivity.class);
                    // Both branches send the same keys. Only the non-search branch replaces an
                    // email that UIUtils.isEmpty reports as empty with "", so after a search the
                    // email extra is passed exactly as the item holds it.
                    if (issearch.equals("issearch")) {
                        intent.putExtra("headimg", adapterDetle.getItem(position).getHead_img());
                        intent.putExtra("bm", adapterDetle.getItem(position).getDept_name());
                        intent.putExtra("rz", adapterDetle.getItem(position).getPosition_name());
                        intent.putExtra("name", adapterDetle.getItem(position).getUser_name());
                        intent.putExtra("phone", adapterDetle.getItem(position).getMobile_no());
                        intent.putExtra("email", adapterDetle.getItem(position).getEmail());
                        intent.putExtra("user_id", adapterDetle.getItem(position).getUser_id());
                        intent.putExtra("dept_id", adapterDetle.getItem(position).getDept_id());
                        intent.putExtra("flag",adapterDetle.getItem(position).getFlag());
                        intent.putExtra("sex",adapterDetle.getItem(position).getUser_sex());
                    } else {
                        intent.putExtra("headimg", adapterDetle.getItem(position).getHead_img());
                        intent.putExtra("bm", adapterDetle.getItem(position).getDept_name());
                        intent.putExtra("rz", adapterDetle.getItem(position).getPosition_name());
                        intent.putExtra("name", adapterDetle.getItem(position).getUser_name());
                        intent.putExtra("phone", adapterDetle.getItem(position).getMobile_no());
                        if (!UIUtils.isEmpty(adapterDetle.getItem(position).getEmail())) {
                            intent.putExtra("email", adapterDetle.getItem(position).getEmail());
                        } else {
                            intent.putExtra("email", "");
                        }

                        intent.putExtra("user_id", adapterDetle.getItem(position).getUser_id());
                        intent.putExtra("dept_id", adapterDetle.getItem(position).getDept_id());
                        intent.putExtra("flag",adapterDetle.getItem(position).getFlag());
                        intent.putExtra("sex",adapterDetle.getItem(position).getUser_sex());
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The view binding calls this on clicks of rl_zzjg; it opens CircleActivity.
     */
    public void onViewClink(View v) {
        switch (v.getId()) {
            case R.id.rl_zzjg:
                Intent intent = new Intent();
                intent.setClass(mActivity, CircleActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void onError() {

    }

    /**
     * Clears the rows so that an empty result replaces earlier ones instead of leaving stale
     * entries. It also dismisses the progress dialog that onResume shows.
     */
    public void onEmpty() {
        hideProgressDialog();
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(adapterDetle)) {
            adapterDetle.getData().clear();
            adapterDetle.notifyDataSetChanged();
        }
    }

    public void onSuccess(ContactsDetleInfo info, String issearch) {
        hideProgressDialog();
        // Stored before the rows change, so later clicks use the mode of this result.
        this.issearch = issearch;
        this.info = info;
        setState(LoadingPager.LoadResult.success);
        // Old rows are cleared first, and if info is empty the list stays empty. For example, a
        // search returning 3 contacts after a full list of 20 leaves exactly 3 rows.
        if (!UIUtils.isEmpty(adapterDetle)) {
            adapterDetle.getData().clear();
            adapterDetle.notifyDataSetChanged();
        }
        if (!UIUtils.isEmpty(info)) {
            // list now points to the new data, but a filter that getFilter already created keeps
            // the list it was built with.
            list = info.getData();
            adapterDetle.addData(info.getData());
            adapterDetle.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Only marks that a reload is needed. The reload itself happens in onResume, and only for a
     * "call" message or an "ischange" one (a login, or the user's data changed).
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void userEventBus(ChangeMessage message) {
        if(!UIUtils.isEmpty(message.getIsChange())&&(message.getIsChange().equals("call")||message.getIsChange().equals("ischange"))){
            // user_id is read at message time, so onResume requests contacts for the user current
            // at that point.
            user_id = PrefUtils.getprefUtils().getString("user_id", "");
            isrefresh = true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads once per flagged change. The flag is cleared even when user_id is empty, so a
        // message with no stored user causes no request and no later retry. initRecyclerTwo then
        // replaces the adapter and the divider.
        if(isrefresh){
            if(!UIUtils.isEmpty(user_id)){
                showProgressDialog("");
                present.getContacts(user_id);
                initRecyclerTwo();
            }
            isrefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created on the first getFilter call and reused after that.
     */
    private MyFilter filter = null;

    @Override
    public  Filter getFilter() {
        if(filter==null){
            filter=new MyFilter(list);
        }
        return filter;
    }

    /**
     * Matches the trimmed query as a substring of user_name, ignoring case; an empty query returns
     * the whole captured list. For example, the query " Li " matches "Olivia" and "LI MING".
     */
    class MyFilter extends Filter{
        private List<ContactsDetleInfo.posAndUserBean> menuTabs = new ArrayList<>();

        public MyFilter(List<ContactsDetleInfo.posAndUserBean> menuTabs) {
            this.menuTabs = menuTabs;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results=new FilterResults();
            if(UIUtils.isEmpty(prefix)){
                results.values=menuTabs;
                results.count=menuTabs.size();
            }else{
                List<ContactsDetleInfo.posAndUserBean> filteredList=new ArrayList<>();
                for(ContactsDetleInfo.posAndUserBean menu:menuTabs){
                    if(menu.getUser_name().toLowerCase().contains(prefix.toString().trim().toLowerCase())){
                        filteredList.add(menu);
                    }
                }
                results.values=filteredList;
                results.count=filteredList.size();
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter runs this on the main thread; it replaces the adapter's rows with the
            // matches.
            List<ContactsDetleInfo.posAndUserBean> ls=(List<ContactsDetleInfo.posAndUserBean>)filterResults.values;
            ContactsDetleInfo info = new ContactsDetleInfo();
            info.setData(ls);
            if (!UIUtils.isEmpty(adapterDetle)) {
                adapterDetle.getData().clear();
                adapterDetle.addData(info.getData());
                adapterDetle.notifyDataSetChanged();
            }
        }
    }

}
