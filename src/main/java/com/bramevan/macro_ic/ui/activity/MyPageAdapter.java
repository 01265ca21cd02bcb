/*
 * Pages a fixed list of prepared ImageViews. The page count is the length of imageIds, and each
 * position adds the ImageView at the same index in imageViews to the container, removing it again
 * when the page is destroyed. imageViews must therefore hold at least imageIds.length views. Each
 * view is also the page object, which isViewFromObject relies on.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class MyPageAdapter extends PagerAdapter {
    /**
     * 所有图片的id
     */
    private final int[] imageIds;
    /**
     * 存放ImageView的集合
     */
    private final List<ImageView> imageViews;

    public MyPageAdapter(Context context, int[] imageIds, List<ImageView> imageViews) {
        this.imageIds = imageIds;
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }
}
