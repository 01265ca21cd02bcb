/*
 * Shows a grid of choices and reports the one tapped, in a mode chosen by the choosetype extra:
 * sound1, sound2 or sharenews. loadData asks the presenter for the list. Results come back through
 * onSuccess, which stores info for the sound modes, or through onSuccessTwo and onSuccessTherr,
 * which store infotwo. initMyGridView turns the stored data into the labels shown by a
 * HomeGridViewAdapter. A tap saves a type and name in PrefUtils under homesound_type and
 * homesound_type_name, posts an EventBus message and closes the screen.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.HomeGridViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ChooseTypeInfo;
import com.bramevan.macro_ic.bean.ChooseTypeTwoInfo;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.eventbus.ZCFGMessage;
import com.bramevan.macro_ic.presenter.home.ShowChooseTypePresenterinterImp;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *
 * 该页面用于显示选择类型
 */
public class ShowChooseTypeActivity extends BaseActivity {

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.mygridview)
    MyGridView mygridview_apps_center1;
    /**
     * Mode string from the intent; every branch calls equals on it, so the extra must be present.
     */
    private String choosetype;
    private ShowChooseTypePresenterinterImp present;
    /**
     * List for sound1 and sound2; both initMyGridView and the click handler read it.
     */
    private ChooseTypeInfo info;
    @BindView(R.id.et_search)
    ClearEditText et_search;
    /**
     * Department list for sharenews; entry k is shown at grid position k+1.
     */
    private ChooseTypeTwoInfo infotwo;
    private String bmName;
    /**
     * Grid labels in grid order; initMyGridView only appends, so callers clear the list before
     * rebuilding.
     */
    private List<String> title = new ArrayList<>();
    @Override
    protected int getSuccessView() {
        return R.layout.activity_showchoosetype;
    }


    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    protected void loadData() {
        choosetype= getIntent().getStringExtra("choosetype") ;
        bmName=getIntent().getStringExtra("bm_name");
        // Both sound modes load the same list with the same key; they differ only in how the grid
        // is built and how a tap is saved.
        if(choosetype.equals("sound1")||choosetype.equals("sound2")){
            present.load("4.5.1");
       }
       if(choosetype.equals("sharenews")){
           present.loadzc();
       }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ShowChooseTypePresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        init();
        initSearch();
    }

    private void initSearch() {
        /**
         * 搜索数据
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a query, using the trimmed text; an empty box sends
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    ShowChooseTypeActivity.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (UIUtils.isEmpty(et_search.getText())) {
                    } else {
                        if (!UIUtils.isEmpty(et_search.getText())) {
                            present.loadsearch(et_search.getText().toString().trim());

                        }
                    }
                }
                if (actionId == 67) {
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        if (et_search.getText().toString().length() > 0) {
                            et_search.setText(et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1));
                            if (!UIUtils.isEmpty(et_search.getText())) {
                                et_search.setSelection(et_search.getText().toString().length());
                            }
                        }
                    }
                }
                // Returning true consumes every editor action, so the default handling never runs.
                return true;
            }
        });
    }

    /**
     * Runs from initEveryView and again from onSuccessTherr. It shows the search box only in
     * sharenews mode and the toolbar title only in the sound modes, then builds the grid.
     */
    private void init() {
        if(choosetype.equals("sharenews")){
            et_search.setVisibility(View.VISIBLE);
        }
        if(choosetype.equals("sound1")||choosetype.equals("sound2")){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("咨询类型");
        }
        initMyGridView();
    }

    private void initMyGridView() {
        // Needs infotwo set for sharenews, and info set for the sound modes, before it runs. The
        // loop runs one past the data size to make room for 全部 at index 0: three departments give
        // four labels, with label i taken from entry i-1.
        if(choosetype.equals("sharenews")){
            //存进去一个全部，比集合多一个
            if(!UIUtils.isEmpty(infotwo.getData())) {
                for (int i = 0; i < infotwo.getData().size() + 1; i++) {
                    if(i==0){
                        title.add("全部");
                    }else {
                        title.add(infotwo.getData().get(i - 1).getDept_name());
                    }
                }
            }
        }
        if(choosetype.equals("sound1")){
            if(!UIUtils.isEmpty(info.getData())) {
                for (int i = 0; i < info.getData().size() + 1; i++) {
                    if(i==0){
                        title.add("全部");
                    }else {
                        title.add(info.getData().get(i - 1).getParam_value());
                    }
                }
            }
        }
        // sound2 has no 全部 entry, so label i is entry i.
        if(choosetype.equals("sound2")){
            if(!UIUtils.isEmpty(info.getData())) {
                for (int i = 0; i < info.getData().size(); i++) {
                    title.add(info.getData().get(i).getParam_value());
                }
            }
        }
        // A new adapter is built on every call and is given bmName.
        final HomeGridViewAdapter gridAdapter= new HomeGridViewAdapter(this,title);
        gridAdapter.setBMName(bmName);
        mygridview_apps_center1.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mygridview_apps_center1.setBackgroundResource(R.color.white);
        mygridview_apps_center1.setAdapter(gridAdapter);
        mygridview_apps_center1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell and redraws the grid.
                gridAdapter.setSeclection(position);
                gridAdapter.notifyDataSetChanged();
                if(choosetype.equals("sound1")){
                    //如果点击的是零--意味着是全部
                            if(position==0){
                                PrefUtils.getprefUtils().putString("homesound_type","");
                                PrefUtils.getprefUtils().putString("homesound_type_name","全部");
                                EventBus.getDefault().post(new ChangeMessage("sound1"));
                            }else{
                                try{
                                    // The stored type is the grid position, so tapping position 2
                                    // saves "2" with the name of entry 1.
                                    PrefUtils.getprefUtils().putString("homesound_type",""+position);
                                    PrefUtils.getprefUtils().putString("homesound_type_name",info.getData().get(position-1).getParam_value());
                                    EventBus.getDefault().post(new ChangeMessage("sound1"));
                                }catch (Exception e){
                                    // A failure while saving is only printed; the screen still
                                    // closes below.
                                    e.printStackTrace();
                                }
                            }
                            finish();
                }
                if(choosetype.equals("sound2")){
                    try{
                        // Adding one keeps the sound1 numbering: entry k is saved as k+1 in both
                        // modes, so tapping position 0 here saves "1" with the name of entry 0.
                        PrefUtils.getprefUtils().putString("homesound_type",""+(position+1));
                        PrefUtils.getprefUtils().putString("homesound_type_name",info.getData().get(position).getParam_value());
                        EventBus.getDefault().post(new ChangeMessage("sound2"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    finish();
                }
                if(choosetype.equals("sharenews")){
                    //通知修改
                    if(position==0){
                        PrefUtils.getprefUtils().putString("homesound_type","");
                        PrefUtils.getprefUtils().putString("homesound_type_name","全部");
                        // When 全部 is chosen, the message carries "-1" as the department id, while
                        // the stored type is empty.
                        EventBus.getDefault().post(new ZCFGMessage("全部","-1"));
                    }else{
                        try{
                            // Department choices save the department id, not the grid position.
                            PrefUtils.getprefUtils().putString("homesound_type",infotwo.getData().get(position-1).getDept_id());
                            PrefUtils.getprefUtils().putString("homesound_type_name",infotwo.getData().get(position-1).getDept_name());
                            EventBus.getDefault().post(new ZCFGMessage(infotwo.getData().get(position-1).getDept_name(),infotwo.getData().get(position-1).getDept_id()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The channel tabs (ShareNewsPageFragment) reload on a ChangeMessage naming their menu.
                    EventBus.getDefault().post(new ChangeMessage(getIntent().getStringExtra("menuid")));
                    // Each mode finishes after handling a tap, so one choice closes the screen.
                    finish();
                }
            }
        });
    }
    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View v){
        switch(v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Only stores the data and shows the page; the grid is not rebuilt here.
     */
    public void onSuccess(ChooseTypeInfo info){
        this.info=info;
        setState(LoadingPager.LoadResult.success);
    }





    /**
     * Clears the old labels before init appends new ones, then rebuilds the whole grid from
     * infotwo.
     */
    public void onSuccessTherr(ChooseTypeTwoInfo infotwo){
        if(!UIUtils.isEmpty(title)){
            title.clear();
        }
        this.infotwo=infotwo;
        setState(LoadingPager.LoadResult.success);
        init();
    }


    /**
     * Clears the labels and stores infotwo but, unlike onSuccessTherr, does not rebuild the grid.
     */
    public void onSuccessTwo(ChooseTypeTwoInfo infotwo){
        if(!UIUtils.isEmpty(title)){
            title.clear();
        }
        this.infotwo=infotwo;
        setState(LoadingPager.LoadResult.success);

    }
    public void onError(){
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }
}
