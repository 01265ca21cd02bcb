/*
 * Shows a five-image full-screen guide in a ViewPager and then hands over to MainActivity. The
 * base class drives setup: loadData sets full screen, fixes versionCode, reports success and shows
 * the authorization dialog, and initEveryView builds the pages and stores a per-version flag.
 * There are four ways out, and all of them call goMainPage: the skip area, a tap on the last
 * image, the button shown on the last page, or a swipe that ends idle on the last page without
 * settling. The misScrolled flag, shared across scroll-state callbacks, tells that last swipe
 * apart.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.LocalDataManager;
import com.bramevan.macro_ic.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {

    ViewPager vp;
    ImageView activityStartBut;
    /**
     * Index of the most recently selected page, written by onPageSelected.
     */
    int count = 0;
    LinearLayout llContainer;
    /**
     * One ImageView per entry of imageIds, in the same order, filled by initStart and handed to
     * the pager adapter.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private static final int[] imageIds = new int[]{
            R.mipmap.ic_guide1,
            R.mipmap.ic_guide2,
            R.mipmap.ic_guide3,
            R.mipmap.ic_guide4,
            R.mipmap.ic_guide5
    };
    RelativeLayout tvSkip;
    //是否翻页
    private boolean misScrolled = false;
    private String versionCode;

    @Override
    protected void initShow() {
        super.initShow();
        //加载成功
        show();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initStart();
        // The key is the prefix plus versionCode, so with 1619 it is KEY_FIRST_LOADING1619;
        // versionCode must already be set by loadData, or the key ends in the text null.
        LocalDataManager.getInstance().getConfigStorage().setBooleanProperty("KEY_FIRST_LOADING" + versionCode, true);
    }

    @Override
    protected void loadData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fixed value, only used to build the flag key in initEveryView.
        versionCode = String.valueOf(1619);
        setState(LoadingPager.LoadResult.success);

        //弹出授权提示框
        DialogUtils.showPeopleMsgAuthDialog(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_start;
    }


    @Override
    public void onClick(View v) {

    }

    private void initStart() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMainPage();
            }
        });

        for (int i = 0; i < imageIds.length; i++) {
            ImageView iv = new ImageView(getApplicationContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(imageIds[i]);
            // Only the last image gets a click listener, so tapping earlier pages does nothing.
            if (i == imageIds.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goMainPage();
                    }
                });
            }
            imageViews.add(iv);
        }

        vp.setAdapter(new MyPageAdapter(this, imageIds, imageViews));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                count = position;
                // 4 is the index of the last of the five images, so this literal must change if
                // imageIds changes length.
                if (count == 4) {
                    activityStartBut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case 2:
                        misScrolled = true;
                        break;
                    case 1:
                        misScrolled = false;
                        break;
                    case 0:
                        // Reaching idle on the last page straight after a drag, with no settling
                        // in between, means the user pulled past the end; a settle back or onto
                        // the page sets misScrolled first and blocks this.
                        if (vp.getCurrentItem() == vp.getAdapter().getCount() - 1 && !misScrolled) {
                            goMainPage();
                        }
                        // Reset after idle so a later idle without a new drag does not leave the
                        // page again.
                        misScrolled = true;
                        break;
                }
            }
        });

        activityStartBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goMainPage();
            }
        });

    }

    /**
     * finish removes the guide from the back stack, so Back from MainActivity does not return
     * here.
     */
    private void goMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
