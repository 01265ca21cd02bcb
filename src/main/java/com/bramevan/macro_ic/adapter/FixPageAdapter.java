package com.bramevan.macro_ic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bramevan.macro_ic.ui.fragment.circle.AppIconFragment;
import com.bramevan.macro_ic.ui.fragment.circle.NearFragment;
import com.bramevan.macro_ic.ui.fragment.home.HomeFragment;
import com.bramevan.macro_ic.ui.fragment.message.MessageFragment;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;

/**
 * MainActivity's five pages, in the order of its tab titles: 首页, 附近, 应用, 讯聊, 我的.
 * Pages are never destroyed, so each keeps its view, its state and its EventBus registration
 * while the user moves between tabs.
 */
public class FixPageAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 5;

    public FixPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new NearFragment();
            case 2:
                return new AppIconFragment();
            case 3:
                return new MessageFragment();
            default:
                return new MeNewFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * Keeps the page attached: the default would detach it and destroy its view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
