/*
 * Shows the people for one id as a vertical list, using the presenter request chosen by the
 * "state" argument. The fragment is created through newInstance, which stores "state" and "id" in
 * its arguments, and load() copies them into fields before the request is made. notifyData turns
 * the flat result into display rows: one full-width row for the first person, then rows holding
 * two people each. The adapter binds both row types, and itemClick opens one of two detail
 * activities. The choice of activity and of displayed name again depends on state.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MulityLeaderBean;
import com.bramevan.macro_ic.bean.ShDetailBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.ShDetailPresenterImp;
import com.bramevan.macro_ic.ui.activity.home.OrganizationLeaderInfo2Activity;
import com.bramevan.macro_ic.ui.activity.home.OrganizationLeaderInfoActivity;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZSHFragment extends LazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView mList;
    private String mId;
    private ShDetailPresenterImp shDetailPresenterImp;
    private MultipleItemQuickAdapter adapter;
    /**
     * Rows shared with the adapter, which keeps this same list, so notifyData refills it in place
     * instead of assigning a new list.
     */
    private ArrayList<MulityLeaderBean> list=new ArrayList<>();
    /**
     * Compared against "会领导" in initListener, itemClick and convert, so load() must have run
     * before any of them, or state.equals throws on null.
     */
    private String state;
    /**
     * A null bean is ignored, which covers the empty right half of a two-person row. The "会领导"
     * state passes getLdxm as the title, and other states pass getXm, matching the name shown in
     * convert.
     */
    private void itemClick(ShDetailBean.DataBeanX.DataBean leaderBean) {
        if (leaderBean!=null){
            if (state.equals("会领导")){
                startActivity(new Intent(getActivity(), OrganizationLeaderInfoActivity.class).putExtra("id",leaderBean.getId()).putExtra("title",leaderBean.getLdxm()));
            }else {
                startActivity(new Intent(getActivity(), OrganizationLeaderInfo2Activity.class).putExtra("id",leaderBean.getId()).putExtra("title",leaderBean.getXm()));
            }
        }

    }

    /**
     * Arguments go into a Bundle so that a fragment recreated by the system can read them again in
     * load().
     */
    public static ZSHFragment newInstance(String state, String id) {
        Bundle args = new Bundle();
        ZSHFragment fragment= new ZSHFragment();
        args.putString("state", state);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void load() {
        // Throws if the fragment was built without arguments, since getArguments() would then be
        // null.
        mId=getArguments().getString("id");
        state = getArguments().getString("state");
    }

    @Override
    protected void init() {
        shDetailPresenterImp=new ShDetailPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        initRecycler();
        initListener();
    }

    /**
     * Picks the request by state: getLeaderList for "会领导", and getExecuCommittee for any other
     * value, including an unmatched one.
     */
    public void initListener() {
        if (state.equals("会领导")){
            shDetailPresenterImp.getLeaderList(mId);
        }else {
            shDetailPresenterImp.getExecuCommittee(mId);
        }

    }

    private void initRecycler() {
        // isFirstOnly(false) lets the load animation replay whenever a row scrolls back into view,
        // not only the first time.
        adapter = new MultipleItemQuickAdapter(list);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        mList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    /**
     * Removes the first element from the caller's list, so the argument is changed by this call.
     * Null or empty data leaves the list cleared and still notifies the adapter, which empties the
     * screen.
     */
    public void notifyData( ArrayList<ShDetailBean.DataBeanX.DataBean> data) {

        list.clear();
        if (data!=null&&data.size()>0){
            list.add(new MulityLeaderBean(1,data.get(0)));
            data.remove(0);//第一条放在第一行
            if (data.size()>0){
                // For example, 6 people give a type-1 row for person 0. The remaining 5 give size
                // 2 and i 1, so the loop pairs (0,1) and (2,3) of the shortened list, and the
                // leftover person at index 4 gets a row with a null partner.
                int size = data.size() / 2;
                int i = data.size() % 2;
                for (int j = 0; j <size; j++) {
                    ShDetailBean.DataBeanX.DataBean leaderBean = data.get(j * 2);
                    ShDetailBean.DataBeanX.DataBean leaderBean2 = data.get(2 * j + 1);
                    list.add(new MulityLeaderBean(2, leaderBean,leaderBean2));
                }
                if (i==1){//总共有奇数条  最后一条单独占一行
                    list.add(new MulityLeaderBean(2, data.get(size*2),null));
                }

            }

        }

        // A full refresh is needed because the number of rows and their types can both change.
        adapter.notifyDataSetChanged();
    }

    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * The pager is set to success so that the list area stays visible and can show the adapter's
     * empty view. Any failure while inflating or attaching it is only printed.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        try {
            adapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    public void onErrorView() {
        ToastUtil.showToast("数据获取失败");
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Passing the RecyclerView's parent with attach=false gives the inflated root layout params
     * without adding it to that parent.
     */
    private View getEmptyView(int id) {
        return getLayoutInflater().inflate(id, (ViewGroup) mList.getParent(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void lazyLoad() {
        // Shows the content view straight away. Data arrives later through notifyData.
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Switches the pager to its empty state rather than showing an error.
     */
    public void getIdError() {
        setState(LoadingPager.LoadResult.empty);
    }

    public void getIdSuccess() {

    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_zsh;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {
    }
    /**
     * Item types 1 and 2 match the type codes that notifyData passes to MulityLeaderBean, and each
     * code selects its own row layout.
     */
    public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MulityLeaderBean, BaseViewHolder> {

        public MultipleItemQuickAdapter(List<MulityLeaderBean> data) {
            super(data);
            addItemType(1, R.layout.fragment_hld_item);
            addItemType(2, R.layout.fragment_hld_item2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MulityLeaderBean item) {
            // Both layouts contain these views, so the first person is bound here for either row
            // type. tv_level is hidden (GONE) when getShzwlx is empty.
            LinearLayout root= (LinearLayout) helper.getView(R.id.root);
            TextView tv_level=helper.getView(R.id.tv_level);
            TextView tv_name=helper.getView(R.id.tv_name);
            TextView tv_info=helper.getView(R.id.tv_info);
            ImageView iv_avatar=helper.getView(R.id.iv_avatar);
            if (!TextUtils.isEmpty(item.getInfoDataBean().getShzwlx())){
                tv_level.setVisibility(View.VISIBLE);
                tv_level.setText(item.getInfoDataBean().getShzwlx());
            }else {
                tv_level.setVisibility(View.GONE);
            }
            if (state.equals("会领导")){
                tv_name.setText(item.getInfoDataBean().getLdxm());
            }else {
                tv_name.setText(item.getInfoDataBean().getXm());
            }
            tv_info.setText(item.getInfoDataBean().getZwjs());
            // getTxtp is appended to Api.BASEURL. The placeholder shows until the image loads, and
            // fit() scales it to the ImageView's size.
            Picasso.with(mContext).load(Api.BASEURL+item.getInfoDataBean().getTxtp()).placeholder(R.mipmap.pic_ld).fit().into(iv_avatar);
            switch (helper.getItemViewType()) {
                case 1:
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClick(item.getInfoDataBean());
                        }
                    });
                    break;

                case 2:
                    TextView tv_level2=helper.getView(R.id.tv_level2);
                    TextView tv_name2=helper.getView(R.id.tv_name2);
                    TextView tv_info2=helper.getView(R.id.tv_info2);
                    ImageView iv_avatar2=helper.getView(R.id.iv_avatar2);
                    if (item.getInfoDataBean2()!=null){
                        tv_name2.setVisibility(View.VISIBLE);
                        tv_info2.setVisibility(View.VISIBLE);
                        iv_avatar2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getInfoDataBean2().getShzwlx())){
                            tv_level2.setVisibility(View.VISIBLE);
                            tv_level2.setText(item.getInfoDataBean2().getShzwlx());
                        }else {
                            tv_level2.setVisibility(View.GONE);
                        }
                        if (state.equals("会领导")){
                            tv_name2.setText(item.getInfoDataBean2().getLdxm());
                        }else {
                            tv_name2.setText(item.getInfoDataBean2().getXm());
                        }
                        tv_info2.setText(item.getInfoDataBean2().getZwjs());
                        Picasso.with(mContext).load(Api.BASEURL+item.getInfoDataBean2().getTxtp()).placeholder(R.mipmap.pic_ld).fit().into(iv_avatar2);
                    }else {
                        // INVISIBLE rather than GONE keeps the space of the missing second person,
                        // so the lone entry stays in its own half of the row.
                        tv_level2.setVisibility(View.INVISIBLE);
                        tv_name2.setVisibility(View.INVISIBLE);
                        tv_info2.setVisibility(View.INVISIBLE);
                        iv_avatar2.setVisibility(View.INVISIBLE);

                    }
                    LinearLayout ll_one= (LinearLayout) helper.getView(R.id.ll_one);
                    LinearLayout ll_two= (LinearLayout) helper.getView(R.id.ll_two);
                    ll_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClick(item.getInfoDataBean());
                        }
                    });
                    // Still attached when the second bean is null. Taps there reach itemClick with
                    // null and do nothing.
                    ll_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClick(item.getInfoDataBean2());
                        }
                    });
                    break;
            }

        }
    }
}
