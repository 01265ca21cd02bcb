/*
 * Builds one full-screen ImageView page per picture URL, hands the pages to a ViewPager, and keeps
 * an "n/total" label in step with the selected page. All setup runs once from onCreate after the
 * layout is set, since init looks up views in that layout.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.ViewPagerAdapter;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of the "imageUrls" extra (String[]), starting at "picIndex", with
 * "n/total" shown below. Without a list it shows the one picture of "curImageUrl". Tapping a
 * picture closes the screen.
 */
public class PhotoBrowserActivity extends Activity {

    /**
     * Kept as a field so the page listener can read the total after init returns.
     */
    private String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        init();
    }

    private void init() {
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        if (UIUtils.isEmpty(imageUrls)) {
            // With no usable list, this falls back to one page for curImageUrl, which may itself
            // be null.
            imageUrls = new String[]{getIntent().getStringExtra("curImageUrl")};
        }
        int picIndex = getIntent().getIntExtra("picIndex", 0);
        // An index outside the list falls back to the first page; for example, picIndex 5 with
        // three URLs opens page 0, labelled 1/3.
        if (picIndex < 0 || picIndex >= imageUrls.length) {
            picIndex = 0;
        }

        List<View> views = new ArrayList<>();
        for (String url : imageUrls) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (!UIUtils.isEmpty(url)) {
                Picasso.with(this).load(url).into(image);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            views.add(image);
        }

        final TextView tvIndex = (TextView) findViewById(R.id.tv_photo_browser_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_photo_browser);
        viewPager.setAdapter(new ViewPagerAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so position 2 of three pages shows 3/3.
                tvIndex.setText((position + 1) + "/" + imageUrls.length);
            }
        });
        viewPager.setCurrentItem(picIndex, false);
        // The label for the starting page is set directly rather than left to the listener.
        tvIndex.setText((picIndex + 1) + "/" + imageUrls.length);
    }
}
