/*
 * Binds a list of message entries to swipeable rows and turns taps on them into navigation and
 * server updates. setDataList supplies the entries and a new-comment count. getView then picks
 * each row's icon, text and unread dot from the message type, and wires a delete button and a row
 * click handler. Most row clicks mark the message read, either through readMessage or, for system
 * notices, in the local database, and then open a screen chosen directly or through showDialog.
 * Each bound SwipeMenuLayout is cached by position so closeMenu can close them all, and a
 * successful delete is reported through an EventBus ActivityIsOk event.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.bean.SystemMessage;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.eventbus.ActivityIsOk;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceMangerActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateLoginActivity;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdDetailActivity;
import com.bramevan.macro_ic.ui.activity.home.UpData.UpDataListActivity;
import com.bramevan.macro_ic.ui.activity.message.MessageDetialActivity;
import com.bramevan.macro_ic.ui.activity.message.MessagePLlistActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as a list adapter and also as a click listener that passes each click it receives on to the
 * Callback given to the constructor.
 */
public class MessageLVAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Used to inflate rows, to open the local database and to start every activity this adapter
     * launches.
     */
    private Context context;

    /**
     * Holds the result of the last system-message database query made by the row click handler; it
     * is reused only inside that handler.
     */
    private List<SystemMessage> searchHistories = null;

    //评论
    private int plmessage;

    /**
     * Backing data for every row; getView and both click handlers read it by the row's position.
     */
    private List<MessageInfo.MessageBean> info;


    /**
     * Replaces the data and the comment count without notifying the list, so callers need to call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setDataList(List<MessageInfo.MessageBean> info, int plmessage) {
        this.info = info;
        this.plmessage = plmessage;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so getView is never asked for a position in an
        // empty list.
        if (UIUtils.isEmpty(info)) {
            return 0;
        } else {
            return info.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private MessageLVAdapter.ViewHoder isclinkView;
    private Callback mCallback;
    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHoder {
        TextView tv_content, tv_name, tv_time, tv_delete;
        ImageView iv_img_tongzhi;
        ImageView iv_message_red;
        LinearLayout ll_message;
        RelativeLayout ll_lv;
        SwipeMenuLayout swipeMenuLayout;
    }
    /**
     * Maps a row position to the swipe layout last bound there; because rows are recycled, the
     * same layout object can sit under several positions.
     */
    private Map<Integer, SwipeMenuLayout> cacheMenu = new HashMap();

    public MessageLVAdapter(Context context, Callback mCallBack) {
        this.context = context;
        this.mCallback = mCallBack;
    }

    /**
     * Smoothly closes every cached swipe menu, whichever position it is stored under; null entries
     * are skipped.
     */
    public void closeMenu() {
        Iterator<Map.Entry<Integer, SwipeMenuLayout>> it = cacheMenu.entrySet().iterator();
        while (it.hasNext()) {
            SwipeMenuLayout menu = it.next().getValue();
            if (menu != null) {
                menu.smoothClose();
            }
        }
    }

    @Override
    public View getView(final int position, View mView, ViewGroup parent) {
        ViewHoder viewHoder;
        // A null convertView means there is no recycled row, so one is inflated and its views are
        // looked up once; otherwise the holder stored in the tag is reused.
        if (mView==null){
            viewHoder = new ViewHoder();
            mView=View.inflate(context, R.layout.item_message_lv,null);
            viewHoder.ll_message = (LinearLayout) mView.
                    findViewById(R.id.ll_message);
            viewHoder.tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
            viewHoder.iv_img_tongzhi = (ImageView) mView.findViewById(R.id.iv_img_tongzhi);
            viewHoder.iv_message_red = (ImageView) mView.findViewById(R.id.iv_message_red);
            viewHoder.tv_content= (TextView) mView.findViewById(R.id.tv_message_ms);
            viewHoder.tv_time= (TextView) mView.findViewById(R.id.tv_message_time);
            viewHoder.tv_name= (TextView) mView.findViewById(R.id.tv_message_companyname);
            viewHoder.swipeMenuLayout= (SwipeMenuLayout) mView.findViewById(R.id.sml_message_root);
            mView.setTag(viewHoder);
        }else{
            viewHoder= (MessageLVAdapter.ViewHoder) mView.getTag();
        }
        // Sets the system-notice icon first, because the switch below has no default case and a
        // recycled row would otherwise keep the icon of the message it showed before.
        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_xttz);

        //评论通知,系统通知 不能进行编辑（删除）
        if (info.get(position).getMessage_type().equals("评论通知")
                || info.get(position).getMessage_type().equals("系统通知")) {
            // Comment and system notices cannot be swiped open, so their rows never show the
            // delete button.
            viewHoder.swipeMenuLayout.setSwipeEnable(false);
        } else {
            viewHoder.swipeMenuLayout.setSwipeEnable(true);
        }
        viewHoder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A delete goes ahead only when the list holds more than two entries; otherwise
                // the tap does nothing and the menu stays open.
                if (UIUtils.isEmpty(info)
                        || info.size() <= 2) {
                    return;
                }
                if (position == 0
                        && position == info.size() - 1) {
                    return;
                } else {

                    // The menu is closed before the request is sent, so it closes whether or not
                    // the delete later succeeds.
                    viewHoder.swipeMenuLayout.smoothClose();
                    HttpParams params = new HttpParams();
                    // The server identifies the message to delete by its flowing_id; the request
                    // is tagged with this listener instance.
                    params.put("flowing_id", info.get(position).getFlowing_id());
                    ((PostRequest)((PostRequest)OkGo.post(Api.DELETEMESSAGE)
                            .tag(this)).params(params))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.isSuccessful()) {
                                        // The adapter's own list is not changed here; the
                                        // ActivityIsOk event is the only sign of success sent out,
                                        // and the cached menu for this position is dropped.
                                        EventBus.getDefault().post(new ActivityIsOk(""));
                                    cacheMenu.remove(position);
                                        ToastUtil.showToast("删除成功");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A failed request only shows a toast; the entry and its cache
                                    // slot are left as they were.
                                    ToastUtil.showToast("数据异常");

                                }
                            });
                }

            }
        });

        viewHoder.ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UIUtils.isEmpty(info)) {
                    return;
                }
                if (info.size() <= 0) {
                    return;
                }
                // The unread dot is hidden at once, before any server or database update has
                // finished.
                viewHoder.iv_message_red.setVisibility(View.GONE);
                String user_id =
                        PrefUtils.getprefUtils().getString("user_id", null);
                if (!UIUtils.isEmpty(info)) {
                    //存储当前点击的消息id
                    PrefUtils.getprefUtils().putString("message_id",
                            info.get(position).getMessage_id());

                    // Evaluation, data report, meeting and activity notices mark the message read
                    // and then go through showDialog; a comment notice calls changeMessage instead
                    // of readMessage and opens the comment list; a project notice marks it read
                    // and opens the detail screen with the message fields.
                    if (info.get(position).getMessage_type().equals("双向评价")) {
                        readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        showDialog(info.get(position).getMessage_content(), "去评价", "双向评价");
        } else if (info.get(position).getMessage_type().equals("评论通知")) {
                        changeMessage(user_id);
                        Intent it = new Intent();
                        it.setClass(context, MessagePLlistActivity.class);
                        context.startActivity(it);
                    } else if (info.get(position).getMessage_type().equals("数据上报")) {
                        readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        showDialog(info.get(position).getMessage_content(), "去查看", "数据上报");
                    } else if (info.get(position).getMessage_type().equals("会议通知")) {
                        readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        // Only a bzid longer than 5 characters is split on ':', and the second
                        // part is stored. For example, "abc:123" stores "123" as meeting_id.
                        // Like activity_id, meeting_id is cleared first, so a non-matching bzid
                        // never leaves the earlier value in place.
                        PrefUtils.getprefUtils().putString("meeting_id", "");
                        if (!UIUtils.isEmpty(info.get(position).getBzid())
                                && info.get(position).getBzid().length() > 5) {
                            String bzid = info.get(position).getBzid();
                            String[] bzids = bzid.split(":");
                            if (!UIUtils.isEmpty(bzids)
                                    && bzids.length > 1) {
                                //存储meeting的id
                                PrefUtils.getprefUtils().putString("meeting_id",
                                        bzids[1]);
                            }
                        }
                        showDialog(info.get(position).getMessage_content(), "查看", "会议通知");
                    } else if (info.get(position).getMessage_type().equals("活动通知")) {
                        PrefUtils.getprefUtils().putString("activity_id", "");
                        readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        if (!UIUtils.isEmpty(info.get(position).getBzid())
                                && info.get(position).getBzid().length() > 5) {
                            String bzid = info.get(position).getBzid();
                            String[] bzids = bzid.split(":");
                            if (!UIUtils.isEmpty(bzids)
                                    && bzids.length > 1) {
                                //存储activity的id
                                PrefUtils.getprefUtils().putString("activity_id",
                                        bzids[1]);
                            }
                        }
                        showDialog(info.get(position).getMessage_content(), "查看", "活动通知");
                    } else if (info.get(position).getMessage_type().equals("项目发布")) {
                        readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        Intent it = new Intent();
                        it.setClass(context, MessageDetialActivity.class);
                        it.putExtra("type", info.get(position).getMessage_type() + "");
                        it.putExtra("content", info.get(position).getMessage_content());
                        it.putExtra("from", info.get(position).getSend_name());
                        it.putExtra("time", info.get(position).getSend_time());
                        context.startActivity(it);
                    }  else {

                        //如果是系统通知，直接将本地的信息设置为已读
                        //其它的都需要接口设置
                        if (info.get(position).getMessage_type().equals("系统通知")) {

                            // A database failure is printed and not rethrown, so the click still
                            // goes on to open the detail screen.
                            try {
                                searchHistories = DBManager
                                        .getInstance(context)
                                        .querySystemMessageList();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(searchHistories)) {
                                // Only the first stored system message is updated: it is flagged
                                // read with "1", which the row rendering later checks for, and its
                                // content is replaced with the saved "systemmessage" preference
                                // value.
                                SystemMessage sysMessage = searchHistories.get(0);
                                sysMessage.setIsread("1");
                                sysMessage.setContent(PrefUtils.
                                        getprefUtils().getString("systemmessage", ""));
                                DBManager.getInstance(context).updateSystemMessage(sysMessage);
                            }
                        } else {
                            // Every other type not handled above is marked read on the server and
                            // opens the same detail screen.
                            readMessage(user_id, info.get(position).getFlowing_id(), "1");
                        }

                        Intent intent = new Intent();
                        intent.setClass(context, MessageDetialActivity.class);
                        intent.putExtra("type", info.get(position).getMessage_type() + "");
                        intent.putExtra("content", info.get(position).getMessage_content());
                        intent.putExtra("from", info.get(position).getSend_name());
                        intent.putExtra("time", info.get(position).getSend_time());
                        // userSuggest_id is attached for every type that reaches this branch, not
                        // just replies to suggestions.
                        intent.putExtra("userSuggest_id",info.get(position).getUserSuggest_id());
                        //入会认证：附带审核原因、起止日期与审核状态
                        if(info.get(position).getMessage_type().equals("入会认证")){
                            intent.putExtra("approve_fail_reason", info.get(position).getMessage_content());
                            intent.putExtra("startTime", info.get(position).getStartTime());
                            intent.putExtra("endTime",info.get(position).getEndTime());
                            intent.putExtra("state",info.get(position).getState());
                        }
                        context.startActivity(intent);
                    }
                }

            }
        });
        // Rendering is skipped entirely for a null or empty list; the swipe menu is still cached
        // below.
        if (!UIUtils.isEmpty(info)) {
            if (!UIUtils.isEmpty(info.get(position).getMessage_type())) {
                // Each known type gets its own icon; evaluation, activity and data-report notices
                // reuse home-menu images, and any type not listed keeps the default set earlier.
                switch (info.get(position).getMessage_type()) {
                    case "工作任务":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_gzrw);
                        break;
                    case "系统通知":
                            viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_xttz);
                        break;
                    case "广播通知":
                            viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_gbtz);
                        break;
                    case "会议通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_hytz);
                        break;
                    case "活动通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_menu_two);
                        break;
                    case "入会认证":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_rhrz);
                        break;
                    case "政策法规":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_flfg);
                        break;
                    case "意见回复":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_yjhf);
                        break;
                    case "双向评价":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_menu_five);

                        break;
                    case "评论通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_pl);
                        break;
                    case "数据上报":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_ywgz);
                        break;
                    case "项目发布":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_xmfb);
                        break;
                }
            }

            // The row title shows the message type itself, and the comment-notice branch below
            // sets it again to the same text.
            viewHoder.tv_time.setText(info.get(position).getSend_time());
            viewHoder.tv_name.setText(info.get(position).getMessage_type());
            // There are three display modes: system notices take their dot state from the local
            // database, comment notices from the list size and plmessage, and every other type
            // from its own is_read field.
            if (!UIUtils.isEmpty(info.get(position).getMessage_type())
                    && info.get(position).getMessage_type().equals("系统通知")) {
                viewHoder.tv_content.setText(info.get(position).getMessage_content());
                SystemMessage sysginfo = null;

                // The query is made with "1", the same value the click handler writes into isread;
                // any non-empty result hides the dot, and a query that throws leaves sysginfo
                // null, which shows it.
                try {
                    sysginfo = DBManager
                            .getInstance(context)
                            .querySystemMessageList("1");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (!UIUtils.isEmpty(sysginfo)) {
                    viewHoder.iv_message_red.setVisibility(View.GONE);

                } else {
                    viewHoder.iv_message_red.setVisibility(View.VISIBLE);
                }

            } else if (!UIUtils.isEmpty(info.get(position).getMessage_type())
                    && info.get(position).getMessage_type().equals("评论通知")) {
                //没有评论回复
                if (UIUtils.isEmpty(info) || info.size() <= 1) {
                    viewHoder.tv_name.setText("评论通知");
                    viewHoder.tv_content.setText("暂无评论回复。");
                    viewHoder.iv_message_red.setVisibility(View.GONE);
                    //有新的评论
                } else if (plmessage > 0) {
                    viewHoder.tv_name.setText("评论通知");
                    viewHoder.tv_content.setText("您有新的评论回复，请查看。");
                    viewHoder.iv_message_red.setVisibility(View.VISIBLE);
                } else {
                    //没有新的评论
                    viewHoder.tv_name.setText("评论通知");
                    viewHoder.tv_content.setText("评论回复，点击查看。");
                    viewHoder.iv_message_red.setVisibility(View.GONE);


                }

            } else {
                // Other types show their title rather than their content.
                viewHoder.tv_content.setText(info.get(position).getMessage_title());

                // Only an is_read of exactly "0" shows the dot; "1", any other value or an empty
                // value hides it.
                if (!UIUtils.isEmpty(info.get(position).getIs_read())
                        && info.get(position).getIs_read().equals("0")) {
                    viewHoder.iv_message_red.setVisibility(View.VISIBLE);
                } else {
                    viewHoder.iv_message_red.setVisibility(View.GONE);
                }
            }
        }
        // The layout is cached on every bind, so a recycled row overwrites the entry for its new
        // position while its old position still points to the same layout.
        cacheMenu.put(position, viewHoder.swipeMenuLayout);
        return mView;
    }

    /**
     * 根据消息类型跳转到对应页面
     */
    private void showDialog(String context1, String button, String type) {
        // The target screen depends on type: the evaluation screen or its login screen, the
        // conference manager with message "hy", the activity detail screen with message "hd", or
        // the data-report list; row clicks call this method only with these four types.
        Intent it = new Intent();
        if (type.equals("双向评价")) {
            //判断是否已登录
            String icuserid = PrefUtils.
                    getprefUtils().getString("user_id", "");
            // An empty or missing user id counts as logged out, so a toast is shown and the login
            // screen opens in place of the evaluation screen.
            if (UIUtils.isEmpty(icuserid)) {
                ToastUtil.showToast("您还未登录账号");
                it.setClass(context, EvaluateLoginActivity.class);
            }else {
                it.setClass(context, EvaluateActivity.class);
            }
        }else if (type.equals("会议通知")) {
            it.putExtra("message","hy");
            it.setClass(context, ConferenceMangerActivity.class);
        }else if (type.equals("活动通知")) {
            it.putExtra("message","hd");
            it.setClass(context, HdDetailActivity.class);
        }else if (type.equals("数据上报")) {
            it.setClass(context, UpDataListActivity.class);
        }
        context.startActivity(it);

    }


    /**
     * 通过接口修改消息的is_read状态
     */
    private void readMessage(String userid, String flowigid, String type) {
        // Posts user_id, flowing_id and the is_read value, which every caller in this class sets
        // to "1"; the request is tagged with the adapter.
        HttpParams params = new HttpParams();
        params.put("user_id", userid);
        params.put("flowing_id", flowigid);
        params.put("is_read", type);
        ((PostRequest)((PostRequest)OkGo.post(Api.READMESSAGE).tag(this)).params(params))
                .execute(new StringCallback() {
                    // The response is ignored, so the row's dot depends only on the local hide in
                    // the click handler and on the next data the caller supplies.
                    @Override
                    public void onSuccess(Response<String> response) {
    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    /**
     * 改变评论通知的列表显示
     */
    private void changeMessage(String userid) {
        // Sends only the user id so the server can update the comment-notice state; neither
        // success nor failure changes anything on screen.
        HttpParams param = new HttpParams();
        param.put("user_id", userid);
        ((PostRequest)((PostRequest)OkGo.post(Api.CHANGEMESSAGE).tag(this)).params(param))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }



    /**
     * Forwards the clicked view unchanged; mCallback comes from the constructor and must not be
     * null when a click arrives.
     */
    public void onClick(View v) {
        mCallback.click(v);
    }

    /**
     * Implemented by the owner of this adapter to receive the clicks forwarded by onClick.
     */
    public static interface Callback {
        void click(View v);
    }
}
