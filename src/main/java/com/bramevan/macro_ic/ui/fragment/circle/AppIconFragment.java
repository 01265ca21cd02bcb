/*
 * Shows an apps page of eleven icon grids and lets the user filter them from a search field. Each
 * grid is fed by one static string array of GridImgTextAppIconAdapter. loadResh fills every grid
 * from its full array and makes every section visible. jumpInclude rebuilds each grid from only
 * the entries containing the query and hides sections with no match. onEditorAction chooses
 * between them: an empty query restores everything and anything else filters. The view fields are
 * read by initEveryView and by the search path, so they must be set before either runs.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.GridImgTextAppIconAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AppIconFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    /**
     * tvOne and myGridApply are shown or hidden on their own. Each later grid is shown or hidden
     * through the LinearLayout paired with it in jumpInclude: llTwo for myGridPost, llThree for
     * myGridJoin, and so on down to llTeven for myGridHangYe.
     */
    protected TextView tvOne;
    protected MyGridView myGridApply;
    protected LinearLayout llTwo;
    protected MyGridView myGridPost;
    protected MyGridView myGridJoin;
    protected LinearLayout llThree;
    protected LinearLayout llFour;
    protected MyGridView myGridHelp;
    protected MyGridView myGridService;
    protected LinearLayout llFive;
    protected MyGridView myGridHot;
    protected LinearLayout llSix;
    protected MyGridView myGridSoft;
    protected LinearLayout llSeven;
    protected MyGridView myGridFree;
    protected LinearLayout llEight;
    protected MyGridView myGridQiYe;
    protected LinearLayout llNight;
    protected MyGridView myGridDiChan;
    protected LinearLayout llTen;
    protected MyGridView myGridHangYe;
    View statusBar;
    protected ImageView toolBarIv;
    protected TextView toolBarTvtitle;
    protected LinearLayout llTeven;
    protected ClearEditText etSearch;
    /**
     * One adapter per grid. loadResh and jumpInclude replace these with new instances rather than
     * changing their data.
     */
    private GridImgTextAppIconAdapter myApplyAdapter;
    private GridImgTextAppIconAdapter myGridPostAdapter;
    private GridImgTextAppIconAdapter myGridJoinAdapter;
    private GridImgTextAppIconAdapter myGridHelpAdapter;
    private GridImgTextAppIconAdapter myGridServiceAdapter;
    private GridImgTextAppIconAdapter myGridHotAdapter;
    private GridImgTextAppIconAdapter myGridSoftAdapter;
    private GridImgTextAppIconAdapter myGridFreeAdapter;
    private GridImgTextAppIconAdapter myGridQiYeAdapter;
    private GridImgTextAppIconAdapter myGridDianCHanAdapter;
    private GridImgTextAppIconAdapter myGridHangYeAdapter;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void load() {
        // No data is loaded; the page goes straight to success because every grid is filled from
        // static arrays.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        toolBarIv.setVisibility(View.GONE);
        toolBarTvtitle.setText("应用");
        // Gives the initial full listing; the same method later undoes a search.
        loadResh();
        // Attached after the grids are filled. This fragment is the listener, so onEditorAction
        // handles the field's actions.
        etSearch.setOnEditorActionListener(this);
    }

    /**
     * Restores the unfiltered page. Each grid gets a fresh adapter over its whole array, and every
     * section is made visible again, including any that jumpInclude hid. onEditorAction calls this
     * for an empty query.
     */
    private void loadResh() {
        myApplyAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_APPLY);
        myGridApply.setAdapter(myApplyAdapter);
        myGridPostAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_POST);
        myGridPost.setAdapter(myGridPostAdapter);
        myGridJoinAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_JOINT);
        myGridJoin.setAdapter(myGridJoinAdapter);
        myGridHelpAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_HELP);
        myGridHelp.setAdapter(myGridHelpAdapter);
        myGridServiceAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_SERVICE);
        myGridService.setAdapter(myGridServiceAdapter);
        myGridHotAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_BUNIESS);
        myGridHot.setAdapter(myGridHotAdapter);
        myGridSoftAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_SOFT);
        myGridSoft.setAdapter(myGridSoftAdapter);
        myGridFreeAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_FREE);
        myGridFree.setAdapter(myGridFreeAdapter);
        myGridQiYeAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_QIYE);
        myGridQiYe.setAdapter(myGridQiYeAdapter);
        myGridDianCHanAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_DICHAN);
        myGridDiChan.setAdapter(myGridDianCHanAdapter);
        myGridHangYeAdapter = new GridImgTextAppIconAdapter(getActivity(), GridImgTextAppIconAdapter.DATAS_HANGYE);
        myGridHangYe.setAdapter(myGridHangYeAdapter);
        // Visibility is reset for all eleven sections because a previous jumpInclude may have set
        // any of them to GONE.
        tvOne.setVisibility(View.VISIBLE);
        myGridApply.setVisibility(View.VISIBLE);
        llTwo.setVisibility(View.VISIBLE);
        llThree.setVisibility(View.VISIBLE);
        llFour.setVisibility(View.VISIBLE);
        llFive.setVisibility(View.VISIBLE);
        llSix.setVisibility(View.VISIBLE);
        llSeven.setVisibility(View.VISIBLE);
        llEight.setVisibility(View.VISIBLE);
        llNight.setVisibility(View.VISIBLE);
        llTen.setVisibility(View.VISIBLE);
        llTeven.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Filters with String.contains, so the match is a plain, case-sensitive substring test. It
     * works one array at a time, in the same order as loadResh. Within each array, matches keep
     * their original order. If there is at least one match, the grid gets a new adapter over just
     * those entries and its section is shown. Otherwise the section is hidden and the grid keeps
     * its old adapter. A null s would throw NullPointerException at the first contains call.
     */
    private void jumpInclude(String s) {
        List<String> list = new ArrayList<>();
        // For example, if the array held "A1", "B", "A2" and s were "A", list would become ["A1",
        // "A2"] and the grid would show two icons.
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_APPLY.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_APPLY[i].contains(s)) {
                list.add(GridImgTextAppIconAdapter.DATAS_APPLY[i]);
            }
        }
        // Unlike the sections below, the first one is toggled as two views: the label tvOne and
        // the grid itself.
        if (list.size() > 0) {
            myApplyAdapter = new GridImgTextAppIconAdapter(getActivity(), list.toArray(new String[list.size()]));
            myGridApply.setAdapter(myApplyAdapter);
            myGridApply.setVisibility(View.VISIBLE);
            tvOne.setVisibility(View.VISIBLE);
        } else {
            // A hidden grid keeps its stale adapter. This does no harm because it is shown again
            // only after this method or loadResh sets a new adapter.
            myGridApply.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);
        }

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_POST.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_POST[i].contains(s)) {
                list1.add(GridImgTextAppIconAdapter.DATAS_POST[i]);
            }
        }
        if (list1.size() > 0) {
            myGridPostAdapter = new GridImgTextAppIconAdapter(getActivity(), list1.toArray(new String[list1.size()]));
            myGridPost.setAdapter(myGridPostAdapter);
            llTwo.setVisibility(View.VISIBLE);
        } else {
            llTwo.setVisibility(View.GONE);
        }

        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_JOINT.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_JOINT[i].contains(s)) {
                list2.add(GridImgTextAppIconAdapter.DATAS_JOINT[i]);
            }
        }
        if (list2.size() > 0) {
            myGridJoinAdapter = new GridImgTextAppIconAdapter(getActivity(), list2.toArray(new String[list2.size()]));
            myGridJoin.setAdapter(myGridJoinAdapter);
            llThree.setVisibility(View.VISIBLE);
        } else {
            llThree.setVisibility(View.GONE);
        }

        List<String> list3 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_HELP.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_HELP[i].contains(s)) {
                list3.add(GridImgTextAppIconAdapter.DATAS_HELP[i]);
            }
        }
        if (list3.size() > 0) {
            myGridHelpAdapter = new GridImgTextAppIconAdapter(getActivity(), list3.toArray(new String[list3.size()]));
            myGridHelp.setAdapter(myGridHelpAdapter);
            llFour.setVisibility(View.VISIBLE);
        } else {
            llFour.setVisibility(View.GONE);
        }

        List<String> list4 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_SERVICE.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_SERVICE[i].contains(s)) {
                list4.add(GridImgTextAppIconAdapter.DATAS_SERVICE[i]);
            }
        }
        if (list4.size() > 0) {
            myGridServiceAdapter = new GridImgTextAppIconAdapter(getActivity(), list4.toArray(new String[list4.size()]));
            myGridService.setAdapter(myGridServiceAdapter);
            llFive.setVisibility(View.VISIBLE);
        } else {
            llFive.setVisibility(View.GONE);
        }


        // Matches from DATAS_BUNIESS go to myGridHot and section llSix, so the array, grid and
        // layout names do not line up here.
        List<String> list5 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_BUNIESS.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_BUNIESS[i].contains(s)) {
                list5.add(GridImgTextAppIconAdapter.DATAS_BUNIESS[i]);
            }
        }
        if (list5.size() > 0) {
            myGridHotAdapter = new GridImgTextAppIconAdapter(getActivity(), list5.toArray(new String[list5.size()]));
            myGridHot.setAdapter(myGridHotAdapter);
            llSix.setVisibility(View.VISIBLE);
        } else {
            llSix.setVisibility(View.GONE);
        }


        List<String> list6 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_SOFT.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_SOFT[i].contains(s)) {
                list6.add(GridImgTextAppIconAdapter.DATAS_SOFT[i]);
            }
        }
        if (list6.size() > 0) {
            myGridSoftAdapter = new GridImgTextAppIconAdapter(getActivity(), list6.toArray(new String[list6.size()]));
            myGridSoft.setAdapter(myGridSoftAdapter);
            llSeven.setVisibility(View.VISIBLE);
        } else {
            llSeven.setVisibility(View.GONE);
        }

        List<String> list7 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_FREE.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_FREE[i].contains(s)) {
                list7.add(GridImgTextAppIconAdapter.DATAS_FREE[i]);
            }
        }
        if (list7.size() > 0) {
            myGridFreeAdapter = new GridImgTextAppIconAdapter(getActivity(), list7.toArray(new String[list7.size()]));
            myGridFree.setAdapter(myGridFreeAdapter);
            llEight.setVisibility(View.VISIBLE);
        } else {
            llEight.setVisibility(View.GONE);
        }

        // Matches from DATAS_QIYE are shown through llNight; further down, DATAS_HANGYE matches
        // are shown through llTeven.
        List<String> list8 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_QIYE.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_QIYE[i].contains(s)) {
                list8.add(GridImgTextAppIconAdapter.DATAS_QIYE[i]);
            }
        }
        if (list8.size() > 0) {
            myGridQiYeAdapter = new GridImgTextAppIconAdapter(getActivity(), list8.toArray(new String[list8.size()]));
            myGridQiYe.setAdapter(myGridQiYeAdapter);
            llNight.setVisibility(View.VISIBLE);
        } else {
            llNight.setVisibility(View.GONE);
        }

        List<String> list9 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_DICHAN.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_DICHAN[i].contains(s)) {
                list9.add(GridImgTextAppIconAdapter.DATAS_DICHAN[i]);
            }
        }
        if (list9.size() > 0) {
            myGridDianCHanAdapter = new GridImgTextAppIconAdapter(getActivity(), list9.toArray(new String[list9.size()]));
            myGridDiChan.setAdapter(myGridDianCHanAdapter);
            llTen.setVisibility(View.VISIBLE);
        } else {
            llTen.setVisibility(View.GONE);
        }

        List<String> list10 = new ArrayList<>();
        for (int i = 0; i < GridImgTextAppIconAdapter.DATAS_HANGYE.length; i++) {
            if (GridImgTextAppIconAdapter.DATAS_HANGYE[i].contains(s)) {
                list10.add(GridImgTextAppIconAdapter.DATAS_HANGYE[i]);
            }
        }
        if (list10.size() > 0) {
            myGridHangYeAdapter = new GridImgTextAppIconAdapter(getActivity(), list10.toArray(new String[list10.size()]));
            myGridHangYe.setAdapter(myGridHangYeAdapter);
            llTeven.setVisibility(View.VISIBLE);
        } else {
            llTeven.setVisibility(View.GONE);
        }


    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action is handled, whatever actionId or event is, and the text is read from
        // etSearch rather than from v. Only zero-length text counts as empty, so a query of spaces
        // goes to jumpInclude and matches only entries containing those spaces.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            loadResh();
        } else {
            jumpInclude(etSearch.getText().toString());
        }
        // The keyboard is closed after either branch.
        AppUtils.closeSoftInput(getActivity());
        // Returning false leaves the action unconsumed, so the framework's default handling for it
        // still runs.
        return false;
    }


    @Override
    protected int getSuccessView() {
        // Layout for the success state that load sets.
        return R.layout.fragment_app_icon;
    }
}
