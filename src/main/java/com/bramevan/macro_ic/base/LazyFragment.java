package com.bramevan.macro_ic.base;

import android.os.Bundle;
import android.view.View;

/**
 * A BaseFragment for pages of a ViewPager: lazyLoad() runs once per view, as soon as the view
 * exists and the page is visible to the user (setUserVisibleHint). load() still runs first, when
 * the view is made.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean lazyLoaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoaded = false;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void tryLazyLoad() {
        if (viewCreated && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Loads the page's data once it is shown.
     */
    protected abstract void lazyLoad();
}
