/*
 * Shows a title and a body of text taken from the launching Intent's "title" and "content" extras,
 * with a toolbar back icon that closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;

public class ShowContent extends BaseActivity {

    private String title;
    private String content;

    /**
     * Filled by ShowContent_ViewBinding, which is why these fields are package-private rather than
     * private.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_showcontent;

    @Override
    protected void loadData() {
        // Reads both extras and reports success at once, since no request is made.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Uses the views bound by ShowContent_ViewBinding and the texts read in loadData, so both
        // must have run first.
        iv_back.setOnClickListener(this);
        tv_title.setText(title);
        tv_showcontent.setText(content);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_showcontent;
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

    /**
     * Only the back icon is registered as a click source, so only its id is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

}
