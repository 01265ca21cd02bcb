/*
 * Lets the user pick up to an allowed number of options for the stored meeting's vote and submit
 * them. When the stored vote_options flag is "1", the screen instead shows the earlier choices
 * read-only. onSuccess turns the presenter's result into per-position arrays (option ids, checked
 * flags, holders) plus the allowed count, and initEveryView fills the list adapter from the same
 * stored bean. Row taps update checkedStates, the submit action joins the checked ids into one
 * comma-separated string for the presenter, and saveSuccess records the outcome in preferences so
 * the next opening picks the right mode.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceTPBean;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceTouPiaoPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class ConferenceTouPiao extends BaseActivity {
  ImageView iv_back;
  TextView tv_title;
  TextView tv_right;
  TextView tv_conf_tp_title;
  TextView tv_conf_tp_state;
  RelativeLayout rl_hy_tp_off;
  RecyclerView rv_list;
  RelativeLayout empty_view;
  private String user_id;
  private String vote_options;
  private String meeting_id;
  private ConferenceTouPiaoPresenterinterImp present;
  /**
   * Holds the options_id of each list item, indexed by adapter position; it is null when the
   * loaded list is empty.
   */
  private String[] toupiaolist;
  /**
   * Item count used to size baseViewHolders and checkedStates and to bound the loops over them.
   */
  private int number = 0;
  private BaseQuickAdapter<ConferenceTPBean.confTpBean.dataBean, BaseViewHolder> evaAdapter;
  private BaseViewHolder[] baseViewHolders;
  /**
   * Checked flag per position, kept apart from the row views so that a recycled row can restore
   * its radio button in convert.
   */
  private boolean[] checkedStates;
  private ConferenceTPBean conferenceTPBean;
  /**
   * Maximum number of options the user may check; it stays 1 unless onSuccess parses allow_item.
   */
  private int allowNumber = 1;
  private String allow_item;
  private int isChoose = 0;
  private String[] strarray;
  private String options_id = "";
  private boolean isclick = false;

  @Override
  protected void loadData() {
    // String concatenation never yields null, so the vote_options.equals calls below always have a
    // non-null receiver.
    vote_options = PrefUtils.getprefUtils().getString("vote_options", "") + "";
    meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
    user_id = PrefUtils.getprefUtils().getString("user_id", "");
    present.getDate(meeting_id, user_id);
  }

  @Override
  protected void initEveryView() {
    super.initEveryView();
    empty_view.setVisibility(View.GONE);
    tv_title.setText("会议投票");
    iv_back.setOnClickListener(this);
    tv_right.setVisibility(View.VISIBLE);
    tv_right.setText("提交");
    tv_right.setOnClickListener(this);
    // Flag "1" marks a vote already cast: the submit action is hidden and rl_hy_tp_off is shown
    // instead.
    if (vote_options.equals("1")) {
      tv_right.setVisibility(View.GONE);
      rl_hy_tp_off.setVisibility(View.VISIBLE);
      rl_hy_tp_off.setOnClickListener(null);
    }
    initRecycler();
    //改变数据
    if (!UIUtils.isEmpty(number)) {
      for (int i = 0; i < number; i++) {
        if (!UIUtils.isEmpty(conferenceTPBean)) {
          if (!UIUtils.isEmpty(conferenceTPBean.getData())) {
            if (!UIUtils.isEmpty(conferenceTPBean.getData().getDataList())) {
              // Items are added one by one in position order, so adapter position i matches
              // toupiaolist[i] and checkedStates[i].
              evaAdapter.addData(conferenceTPBean.getData().getDataList().get(i));
            }
          }
        }
      }
      if (vote_options.equals("1")) {
        tv_conf_tp_state.setText("已投票选择↓");
      } else {
        tv_conf_tp_state.setText("最多可选:" + allowNumber + "项");
      }
    }
    //配置标题
    if (!UIUtils.isEmpty(conferenceTPBean)) {
      if (!UIUtils.isEmpty(conferenceTPBean.getData())) {
        tv_conf_tp_title.setText(conferenceTPBean.getData().getMeetings());
      }
    }
  }

  private void initRecycler() {
    evaAdapter = new BaseQuickAdapter<ConferenceTPBean.confTpBean.dataBean, BaseViewHolder>(R.layout.item_conf_tp) {
      @Override
      protected void convert(BaseViewHolder helper, ConferenceTPBean.confTpBean.dataBean item) {
        //设置展示方式
        int p = helper.getAdapterPosition();
        RelativeLayout rl_item_tupiao = helper.getView(R.id.rl_conf_item_tp);
        RadioButton rb_conf_tp = helper.getView(R.id.rb_conf_tp);
        TextView tv_conf_title = helper.getView(R.id.tv_conf_title);
        tv_conf_title.setText(item.getOptions());
        // Restores the stored check state. The range test excludes RecyclerView's NO_POSITION (-1)
        // and any position beyond the arrays.
        rb_conf_tp.setChecked(p >= 0 && p < number && checkedStates[p]);
        if (vote_options.equals("1")) {
          if (!UIUtils.isEmpty(conferenceTPBean.getData().getVote_options())) {
            // In read-only mode the saved choices are split on commas, and any row whose option
            // text equals one of them is highlighted and checked while its radio button stays
            // hidden.
            strarray = conferenceTPBean.getData().getVote_options().split(",");
          }
          rb_conf_tp.setVisibility(View.GONE);
          if (!UIUtils.isEmpty(strarray)) {
            for (int i = 0; i < strarray.length; i++) {
              if (!UIUtils.isEmpty(item.getOptions())) {
                if (item.getOptions().equals(strarray[i])) {
                  tv_conf_title.setBackgroundResource(R.drawable.item_shap_button_bg_qy);
                  tv_conf_title.setTextColor(getResources().getColor(R.color.loginred));
                  rb_conf_tp.setChecked(true);
                }
              }

            }
          }

        }
        if (p < number) {
          baseViewHolders[p] = helper;
        }
        rl_item_tupiao.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Recounts the checked options on every tap.
            isChoose = 0;
            for (int i = 0; i < number; i++) {
              if (checkedStates[i]) {
                isChoose = isChoose + 1;
              }
            }
            // Example with allowNumber 2: with one option checked, a tap toggles the row. With two
            // checked, a tap forces the row unchecked and shows the limit toast, which blocks a
            // third choice but still lets a checked row be cleared.
            if (isChoose < allowNumber) {
              if (rb_conf_tp.isChecked()) {
                isChoose = isChoose - 1;
                rb_conf_tp.setChecked(false);
              } else {
                isChoose = isChoose + 1;
                rb_conf_tp.setChecked(true);
              }
            } else {
              rb_conf_tp.setChecked(false);
              ToastUtil.showToast("您最多可选择" + allowNumber + "项");
            }
            // The row's final checked state is written back so that later recounts and the submit
            // action see it.
            if (p >= 0 && p < number) {
              checkedStates[p] = rb_conf_tp.isChecked();
            }
          }
        });
      }
    };
    evaAdapter.isFirstOnly(false);
    evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    rv_list.setHasFixedSize(true);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mLayoutManager.setSmoothScrollbarEnabled(true);
    mLayoutManager.setAutoMeasureEnabled(true);
    rv_list.setLayoutManager(mLayoutManager);
    rv_list.setAdapter(evaAdapter);
  }

  @Override
  protected int getSuccessView() {
    return R.layout.activity_conferencetoupiao;
  }

  @Override
  protected void initPresenter() {
    super.initPresenter();
    present = new ConferenceTouPiaoPresenterinterImp(this);
  }

  @Override
  protected void initShow() {
    super.initShow();
    show();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tool_bar_iv:
        finish();
        break;
      case R.id.tool_bar_title_right:
        options_id = "";
        isclick = false;
        //传数据
        if (!UIUtils.isEmpty(number)) {
          for (int i = 0; i < number; i++) {
            // Example: if positions 0 and 2 are checked with ids 11 and 13, options_id becomes
            // "11,13".
            if (checkedStates[i]) {
              isclick = true;
              // comma-separated list of the checked options' options_id
              if (!options_id.isEmpty()) {
                options_id = options_id + ",";
              }
              // Position i shows data item i, whose options_id is toupiaolist[i].
              options_id = (options_id + toupiaolist[i]);
            }
          }
        }
        // No request is sent when nothing is checked.
        if (isclick) {
          present.saveDate(meeting_id, user_id, options_id);
        } else {
          ToastUtil.showToast("您还没做出任何选择");
        }
        break;
      default:
        break;
    }
  }

  public void onSuccess(ConferenceTPBean conferenceTPBean) {
    this.conferenceTPBean = conferenceTPBean;
    if (!UIUtils.isEmpty(conferenceTPBean) && !UIUtils.isEmpty(conferenceTPBean.getData())) {
      try {
        if (!UIUtils.isEmpty(conferenceTPBean.getData().getDataList())) {
          toupiaolist = new String[conferenceTPBean.getData().getDataList().size()];
          number = conferenceTPBean.getData().getDataList().size();
          for (int i = 0; i < conferenceTPBean.getData().getDataList().size(); i++) {
            toupiaolist[i] = conferenceTPBean.getData().getDataList().get(i).getOptions_id();
          }
        } else {
          toupiaolist = null;
        }
        baseViewHolders = new BaseViewHolder[number];
        checkedStates = new boolean[number];
        // For example, allow_item "3" gives allowNumber 3. A NumberFormatException is caught
        // below, which leaves allowNumber at its previous value while the arrays above are already
        // sized.
        allow_item = conferenceTPBean.getData().getAllow_item() + "";
        if (!UIUtils.isEmpty(allow_item)) {
          allowNumber = Integer.parseInt(allow_item);
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
      // An empty list goes to onEmpty, which shows the success layout and makes empty_view
      // visible; a missing bean or data sets the empty state instead.
      if (!UIUtils.isEmpty(conferenceTPBean.getData().getDataList()) && conferenceTPBean.getData().getDataList().size() > 0) {
        setState(LoadingPager.LoadResult.success);
      } else {
        onEmpty();
      }
    } else {
      setState(LoadingPager.LoadResult.empty);
    }


  }

  public void onEmpty() {
    setState(LoadingPager.LoadResult.success);
    empty_view.setVisibility(View.VISIBLE);
  }

  public void onError() {
    setState(LoadingPager.LoadResult.error);
  }

  public void saveSuccess(String msg, String state) {
    setState(LoadingPager.LoadResult.success);
    empty_view.setVisibility(View.GONE);
    // Only msg "1" stores flag "1" and closes the screen, so the next opening starts in read-only
    // mode. Any other msg stores "0" and keeps the screen open, and the state text is shown as a
    // toast in both cases.
    if (!UIUtils.isEmpty(msg) && msg.equals("1")) {
      PrefUtils.getprefUtils().putString("vote_options", "1");
      ToastUtil.showToast(state);
      finish();
    } else {
      PrefUtils.getprefUtils().putString("vote_options", "0");
      ToastUtil.showToast(state);
    }
  }
}
