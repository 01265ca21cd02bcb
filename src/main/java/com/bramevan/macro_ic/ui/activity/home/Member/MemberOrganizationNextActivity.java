/*
 * Runs a small list screen built on BaseActivity's hooks. loadData reads the "type" string from
 * the launching intent and reports a successful load. initEveryView wires the toolbar, builds a
 * vertical RecyclerView backed by a BaseQuickAdapter of strings, and seeds it with one row. The
 * stored type is passed on unchanged to MemberManagementActivity when any row is tapped. The view
 * fields are package-visible because the binding class in this package assigns them directly.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

public class MemberOrganizationNextActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    RecyclerView rv_list;
    RelativeLayout emptyView;
    /**
     * Created in initRecycler, so it is null until that method has run.
     */
    private BaseQuickAdapter<String, BaseViewHolder> evaAdapter;
    /**
     * Null when the launching intent has no "type" extra; that null is then forwarded as is.
     */
    private String type;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_memberorganization_next;
    }

    @Override
    protected void loadData() {
        type = getIntent().getStringExtra("type");
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Matches the id bound to iv_back, so only the back icon closes the screen; other clicks
        // routed here do nothing.
        if (i == R.id.tool_bar_iv) {
            finish();
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("商会选择");
        // Must run before addData below, because it is what creates evaAdapter.
        initRecycler();
        emptyView.setVisibility(View.GONE);
        evaAdapter.addData("123");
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

    private void initRecycler() {
        evaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_memberorg) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.tv_item_memberorg_title);

            }
        };
        // False lets the load animation play again whenever a row comes back into view, not only
        // the first time it appears.
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself when items change.
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        rv_list.addItemDecoration(dividerItemDecoration);
        rv_list.setAdapter(evaAdapter);

        // Every row opens the same screen with the same type extra; neither position nor the row's
        // string is read.
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MemberOrganizationNextActivity.this, MemberManagementActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

    }
}
