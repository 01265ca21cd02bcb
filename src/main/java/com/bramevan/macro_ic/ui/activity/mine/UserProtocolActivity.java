package com.bramevan.macro_ic.ui.activity.mine;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.utils.AssetsUtils;

/**
 * 用户协议: the text of the asset shengming.html (its head, with the page title, left out).
 */
public class UserProtocolActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_userprotocol_yhxy;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("用户协议");
        tv_userprotocol_yhxy.setText(pageText("shengming.html"));
    }

    /** The text of an asset page, its head (with the page title) left out. */
    static Spanned pageText(String asset) {
        return Html.fromHtml(AssetsUtils.getJson(asset).replaceAll("(?s)<head>.*</head>", ""));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tool_bar_iv) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
