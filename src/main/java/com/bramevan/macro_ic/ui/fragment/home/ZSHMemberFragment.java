/*
 * Shows one member list for an id: a header row followed by one row per member, all from a single
 * getAppMember request. As in the leader list, load() reads the id from the arguments, and
 * initEveryView registers with EventBus, sets up the RecyclerView and makes the request.
 * notifyData then rebuilds the rows that the adapter shares, and the pager-state callbacks switch
 * between content, empty and error views.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.LazyFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MulityMenberBean;
import com.bramevan.macro_ic.bean.ShMenberBean;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.ShDetailPresenterImp;
import com.bramevan.macro_ic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZSHMemberFragment extends LazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView mList;
    private String mId;
    private ShDetailPresenterImp shDetailPresenterImp;
    private MultipleItemQuickAdapter adapter;
    private List<MulityMenberBean> list=new ArrayList<>();
    public static ZSHMemberFragment newInstance(String state,String id) {
        Bundle args = new Bundle();
        ZSHMemberFragment fragment = new ZSHMemberFragment();
        args.putString("state",state);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void load() {
        // Only "id" is read here. The "state" argument stored by newInstance is not used by this
        // fragment.
        mId=getArguments().getString("id");
    }

    @Override
    protected void init() {
        shDetailPresenterImp=new ShDetailPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        EventBus.getDefault().register(this);
        initRecycler();
        initListener();
    }

    private void initListener() {
        // Needs mId, so load() must have run before this.
        shDetailPresenterImp.getAppMember(mId);
    }
    private void initRecycler() {
        adapter = new MultipleItemQuickAdapter(list);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.setAdapter(adapter);
    }

    /**
     * For example, a response with three members yields four rows: the header, then members 0 to 2
     * in their original order. A null argument leaves the list empty and still refreshes the
     * adapter.
     */
    public void notifyData(ShMenberBean shMenberBean) {

        list.clear();
        if (shMenberBean!=null){
            ShMenberBean.DataBeanX data = shMenberBean.getData();
            // The header is a DataBean built from the response's title and createtime, so that it
            // fits the same MulityMenberBean wrapper as the member rows.
            list.add(new MulityMenberBean(1,new ShMenberBean.DataBeanX.DataBean(data.getTitle(),data.getCreatetime())));
            if (data.getData()!=null&&data.getData().size()>0){
                for (int i = 0; i < data.getData().size(); i++) {
                    list.add(new MulityMenberBean(2,data.getData().get(i)));
                }
            }
        }

        adapter.notifyDataSetChanged();

    }

    public void onSuccess() {
        setState(LoadingPager.LoadResult.success);
    }

    /**
     * Keeps the content view visible so the adapter's empty layout can appear in place of the
     * rows. An exception while inflating is only printed.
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
        // Shows the list area immediately. The rows appear once notifyData runs.
        setState(LoadingPager.LoadResult.success);
    }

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
     * Type 1 uses the header layout and type 2 the member layout, matching the codes used in
     * notifyData.
     */
    public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MulityMenberBean, BaseViewHolder> {

        public MultipleItemQuickAdapter(List<MulityMenberBean> data) {
            super(data);
            addItemType(1, R.layout.fragment_hy_item);
            addItemType(2, R.layout.fragment_hy_item2);
        }

        @Override
        protected void convert(BaseViewHolder helper, MulityMenberBean item) {

            switch (helper.getItemViewType()) {
                case 1:
                    TextView tv_level=  helper.getView(R.id.tv_level);
                    TextView tv_time= helper.getView(R.id.tv_time);
                    // The header reads getUserName and getJob from the bean built in notifyData,
                    // so the text shown here depends on how that constructor stores title and
                    // createtime.
                    tv_level.setText(item.getInfoDataBean().getUserName());
                    tv_time.setText(item.getInfoDataBean().getJob());
                    break;
                case 2:

                    TextView tv_name=helper.getView(R.id.tv_name);
                    TextView tv_sex=helper.getView(R.id.tv_sex);
                    TextView tv_work=helper.getView(R.id.tv_work);
                    tv_name.setText(item.getInfoDataBean().getUserName());
                    tv_sex.setText(item.getInfoDataBean().getSex());
                    tv_work.setText(item.getInfoDataBean().getJob());
                    break;
            }

        }
    }
}
