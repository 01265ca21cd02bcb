/*
 * Shows the logged-in user's memberships as a list and lets them open a detail page, resubmit a
 * rejected application, give one up, or go on to join another. loadData sends two presenter
 * requests for the user_id kept in preferences, and the presenter answers through onSuccess,
 * onError or giveMessage. The list adapter is built once in initRecycler; onSuccess replaces its
 * rows. The activity registers with EventBus in initEveryView and unregisters in onDestroy; a
 * ChangeMessage posted on leaving the page, or from elsewhere, makes userEventBus fetch the
 * details again.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.Memberinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.memberImp.MemberDetailresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberDetailActivity extends BaseActivity {
	@BindView(R.id.tool_bar_iv) ImageView iv_back;
	@BindView(R.id.tool_bar_tv_title) TextView tv_title;
	@BindView(R.id.tv_member_jxjr) TextView tv_member_jxjr;
	@BindView(R.id.rv_list) RecyclerView rv_list;
	private MemberDetailresenterinterImp present;
	private BaseQuickAdapter<Memberinfo.memInfo, BaseViewHolder> evaAdapter;
	/**
	 * Parallel lookup tables: the position code at index i is shown as the title at the same
	 * index, so entries must stay in step when either array is edited.
	 */
	private final String[] shzwkey = new String[]{"QTSHZW-01", "QTSHZW-02", "QTSHZW-03", "QTSHZW-04", "QTSHZW-05", "QTSHZW-06", "QTSHZW-07", "JBQZSHZW-01", "JBQZSHZW-02", "JBQZSHZW-08", "JBQZSHZW-03", "JBQZSHZW-04", "JBQZSHZW-05", "JBQZSHZW-06", "JBQZSHZW-07"};
	private final String[] shzwtext = new String[]{"会长", "秘书长", "常务副会长", "副会长", "常务理事", "理事", "会员", "主席", "党组书记", "秘书长", "副书记", "副会长", "常委", "执委", "会员"};
	/**
	 * Last response passed to onSuccess; onClick falls back to its first entry's member type when
	 * no type is stored in preferences.
	 */
	private Memberinfo memberinfo;
	@Override
	protected int getSuccessView() {
		return R.layout.activity_member_detail;
	}

	@Override
	protected void loadData() {
		// Both requests use the same stored user_id, or an empty string if none is stored.
		present.getPower(PrefUtils.getprefUtils().getString("user_id", ""));
		present.getDeta(PrefUtils.getprefUtils().getString("user_id",""));
	}

	@Override
	protected void initEveryView() {
		super.initEveryView();
		// Paired with the unregister in onDestroy so no subscription outlives the page.
		EventBus.getDefault().register(this);
		// The activity itself handles both clicks, and onClick routes them by view id.
		iv_back.setOnClickListener(this);
		tv_member_jxjr.setOnClickListener(this);
		tv_title.setText("我的商会");
		initRecycler();
	}

	private void initRecycler() {
		(evaAdapter = new BaseQuickAdapter<Memberinfo.memInfo, BaseViewHolder>(R.layout.item_mem_detail) {
			@Override
			protected void convert(BaseViewHolder holder,final Memberinfo.memInfo item) {
				final TextView tv_sq= holder.getView(R.id.tv_mem_detail_sq);
				final TextView tv_reason= holder.getView(R.id.tv_mem_detail_faild_reason);
				LinearLayout llFaild=holder.getView(R.id.ll_mem_detail_faild);
				LinearLayout llWdsh=holder.getView(R.id.ll_wdsh);
				final TextView tvGiveup=holder.getView(R.id.tv_mem_detail_giveup);
				TextView tvZcsq=holder.getView(R.id.tv_mem_detail_zcsq);
				TextView tvSh=holder.getView(R.id.tv_mem_detail_sh);
				TextView tvZw=holder.getView(R.id.tv_mem_detail_zw);
				TextView tvName=holder.getView(R.id.tv_mem_detail_name);
				TextView tvPhone=holder.getView(R.id.tv_mem_detail_phone);
				TextView tvState=holder.getView(R.id.tv_mem_detail_state);
				if(!UIUtils.isEmpty(item)){
					//设置 商会的名称
					tvSh.setText(item.getJoinObjName());
					if(!UIUtils.isEmpty(item.getMemberType())){
						String s="";
						// The loop has no break, so the last matching key wins; for example,
						// position "QTSHZW-02" gives s = "秘书长". An empty or unknown position
						// leaves s empty, so only the label is shown.
						for (int i = 0; i < shzwkey.length; i++) {
							if(!UIUtils.isEmpty(item.getPosition())){
								if(item.getPosition().equals(shzwkey[i])){
									s=shzwtext[i];
								}
							}
						}
						// Only these four member types set the title text; for any other type tvZw
						// keeps whatever a reused row view last showed.
						if(item.getMemberType().equals("HYLX-01")){
							tvZw.setText("我的职务: "+s);
						}
						if(item.getMemberType().equals("HYLX-02")){
							tvZw.setText("我的职务: "+s);
						}
						if(item.getMemberType().equals("HYLX-03")){
							tvZw.setText("我的职务: "+s);
						}
						if(item.getMemberType().equals("HYLX-04")){
							tvZw.setText("我的职务: "+s);
						}
					}
					if(!UIUtils.isEmpty(item.getState())){
						// One pending row is enough to hide the page-level join button, because
						// tv_member_jxjr belongs to the activity, not to the row.
						if(item.getState().equals("HYSP-01")){
							PrefUtils.getprefUtils().putString("shType",item.getState());
							tvState.setText("待审批");
							tvState.setTextColor(getResources().getColor(R.color.gray));
							tv_member_jxjr.setVisibility(View.GONE);
						}
						if(item.getState().equals("HYSP-02")){
							tvState.setText("已加入");
							tvState.setTextColor(getResources().getColor(R.color.loginred));
						}
						// Only this state shows the give-up and reapply buttons and the failure
						// box; every other non-empty state hides them again, so reused row views
						// are reset. An empty state changes none of them.
						if(item.getState().equals("HYSP-03")){
							tvState.setText("未通过");
							tvGiveup.setVisibility(View.VISIBLE);
							tvZcsq.setVisibility(View.VISIBLE);
							tvState.setTextColor(getResources().getColor(R.color.colorff4545));
							llFaild.setVisibility(View.VISIBLE);
							tv_reason.setText(item.getApprove_fail_reason());
						}else {
							llFaild.setVisibility(View.GONE);
							tvGiveup.setVisibility(View.GONE);
							tvZcsq.setVisibility(View.GONE);
						}
					}
					// Listeners are set again on every bind so each one captures the item
					// currently shown in that row.
					llWdsh.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent=new Intent();
							intent.setClass(MemberDetailActivity.this, WebViewActivity.class);
							intent.putExtra("weburl", Api.BASEURL+"/app/v1/commerce/getCommerceDetail?ID="+item.getJoinObjId());
							intent.putExtra("title", "商会详情");
							startActivity(intent);
						}
					});
					//点击再次申请按钮
					tvZcsq.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// show() comes first so the dialog's window exists before its content
							// is replaced.
							final AlertDialog builder = new AlertDialog.Builder(MemberDetailActivity.this).create();
							builder.show();//显示对话框
							Window windowA = builder.getWindow();
							if (windowA == null) {
								return;
							}
							windowA.setContentView(R.layout.pop_sure_item);//为确认框设置内容

							TextView tvMsg = (TextView) builder.findViewById(R.id.tv_msg);
							final Button button = (Button) builder.findViewById(R.id.btn_cancle);
							button.setText("取消");
							Button mButton2 = (Button) builder.findViewById(R.id.btn_sure);
							if (tvMsg == null || button == null || mButton2 == null) {
								return;
							}
							tvMsg.setText("资料是否修改完毕，再次提交申请？");
							//取消按钮的监听
							button.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									builder.dismiss();
								}
							});
							mButton2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Resubmits using the row's join id and member type; the
									// dialog closes at once, and the presenter reports the result.
									present.sendData(item.getJoinId(),item.getMemberType());
									builder.dismiss();//销毁对话框
								}
							});
						}
					});
					//点击放弃按钮
					tvGiveup.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
								// Gives up using the stored user id and the joined organisation's
								// id, not the join id that is used for resubmitting.
								present.giveUp(PrefUtils.getprefUtils().getString("user_id",""),item.getJoinObjId());
						}
					});
					//展开/收起失败原因
					tv_sq.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The expanded or collapsed state is read from the label text itself,
							// so no separate flag is kept.
							if(tv_sq.getText().toString().equals("展开")){
								tv_reason.setVisibility(View.VISIBLE);
								tv_sq.setText("收起");
							}else {
								tv_reason.setVisibility(View.GONE);
								tv_sq.setText("展开");
							}
						}
					});
					tvName.setText(item.getJoinObjLxr());
					tvPhone.setText(item.getJoinObjLxrDh());
				}

			}
		}).isFirstOnly(false);
		// Rows scale in as they appear.
		evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		rv_list.setHasFixedSize(true);
		//创建布局管理
		LinearLayoutManager manager=new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		//设置是否开启智能滑动
		manager.setSmoothScrollbarEnabled(true);
		// Lets the RecyclerView measure itself from its content inside the layout.
		manager.setAutoMeasureEnabled(true);
		//设置布局管理
		rv_list.setLayoutManager(manager);
		rv_list.setAdapter(evaAdapter);
	}

	/**
	 *  初始化p层
	 */
	@Override
	protected void initPresenter() {
		super.initPresenter();
		// The presenter keeps this activity so it can call back onSuccess, onError and
		// giveMessage.
		present = new MemberDetailresenterinterImp(this);
	}

	/**
	 * 加载时展示得view
	 */
	@Override
	protected void initShow() {
		super.initShow();
		// Shows the loading view until setState is called with success or error.
		show();
	}

	/**
	 * 控件点击事件调用
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tool_bar_iv:
				// Tells subscribers to refresh before closing; this activity is still registered,
				// so it also receives the event.
				EventBus.getDefault().post(new ChangeMessage(""));
				finish();
				break;
			case R.id.tv_member_jxjr:
				Intent intent=new Intent();
				intent.setClass(MemberDetailActivity.this,MemberOrganizationActivity.class);
				// The stored memberType wins; only when it is empty is the type taken from the
				// first entry of the last response.
				String type=""+PrefUtils.getprefUtils().getString("memberType","");
				if(UIUtils.isEmpty(type)){
					if(!UIUtils.isEmpty(memberinfo.getData())){
						type=memberinfo.getData().get(0).getMemberType();
					}
				}
				// Maps member type to the extra: HYLX-01 gives "1", HYLX-02 gives "3", HYLX-03
				// gives "2"; any other type starts the activity with no "type" extra.
				if(type.equals("HYLX-01")){
					intent.putExtra("type", "1");
				}
				if(type.equals("HYLX-02")){
					intent.putExtra("type", "3");
				}
				if(type.equals("HYLX-03")){
					intent.putExtra("type", "2");
				}
				startActivity(intent);
				break;
		}
	}
	/**
	 * 数据请求成功后 执行的方法
	 * @param memberinfo
	 */
	public void onSuccess(Memberinfo memberinfo) {
		this.memberinfo=memberinfo;
		setState(LoadingPager.LoadResult.success);
		//清空adapter
		if (!UIUtils.isEmpty(evaAdapter)) {
			// Rows are cleared first so a refresh replaces the list instead of appending to it.
			evaAdapter.getData().clear();
			evaAdapter.notifyDataSetChanged();
		}
		if (!UIUtils.isEmpty(memberinfo)) {
			if(!UIUtils.isEmpty(memberinfo.getData())){
				evaAdapter.addData(memberinfo.getData());
				evaAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * 显示提示并关闭页面
	 */
	public void giveMessage(String msg) {
		// Used after an action finishes: it shows the message, asks other pages to refresh, and
		// closes this page.
		ToastUtil.showToast(msg);
		EventBus.getDefault().post(new ChangeMessage(""));
		finish();
	}
	/**
	 * 数据请求失败执行的方法
	 */
	public void onError() {
		setState(LoadingPager.LoadResult.error);
	}
	//成功收到事件以后 的回调
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userEventBus(ChangeMessage events) {
		// Only the member details are fetched again, not the power request made in loadData.
		present.getDeta(PrefUtils.getprefUtils().getString("user_id",""));
	}
	//页面销毁的时候调用
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	// 返回键处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the toolbar arrow, and returning true consumes the key so the default
		// back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			EventBus.getDefault().post(new ChangeMessage(""));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
