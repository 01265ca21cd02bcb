/*
 * Opens the screen behind a home-page tile, picked by an exact match on the tile's label text.
 * jumpActivity switches on the label, fills one shared Intent with a target activity and its
 * extras, and starts it. Most labels start a native screen or an in-app web page at once. 双向评价
 * first posts the saved user_id to the server, stores the returned user_type, then passes the same
 * Intent to checkEvaluate. 招标公告 waits for a choice from a dialog, and 经济服务 leaves through
 * RouteUtils. checkEvaluate reads only saved preferences, so it has to run after user_type is
 * refreshed to reflect the server's answer.
 */
package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bramevan.basemodule.utils.RouteUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.activity.YuShangShiActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateActivity;
import com.bramevan.macro_ic.ui.activity.home.HomeIconMagActivity;
import com.bramevan.macro_ic.ui.activity.home.NewsCommonActivity;
import com.bramevan.macro_ic.ui.activity.home.NonPublicActivity;
import com.bramevan.macro_ic.ui.activity.home.NonPublicEconomyActivity;
import com.bramevan.macro_ic.ui.activity.home.NoticeActivity;
import com.bramevan.macro_ic.ui.activity.home.OrganizationActivity;
import com.bramevan.macro_ic.ui.activity.home.RHXZActivity;
import com.bramevan.macro_ic.ui.activity.home.Personnel.PersonnelActivity;
import com.bramevan.macro_ic.ui.activity.home.TotalOrganizationActivity2;
import com.bramevan.macro_ic.ui.activity.home.UpData.WebShopUrlActivity;
import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields: every method is static, and any state read or written lives in the PrefUtils
 * preferences, so calls from different screens share that data but nothing in this class.
 */
public class HomeJumpFactory {
    /**
     * Matching compares whole strings, so a label with other wording or stray spaces falls through
     * every case and nothing opens. A null ss throws NullPointerException, because a String switch
     * hashes its operand first. typeId is forwarded only by the 渝商视窗 and 政策法规 cases.
     */
    public static void jumpActivity(Context context, int id, String ss, String typeId) {
        // Whichever case runs fills in this single Intent; only 更多 builds its own. The 双向评价 and
        // 招标公告 callbacks capture it and finish it after this method has returned, so it must stay
        // effectively final.
        Intent intent = new Intent();
        switch (ss) {
            case "更多":
                context.startActivity(new Intent(context, HomeIconMagActivity.class));//更多
                break;
            case "组织机构":
                intent.setClass(context, TotalOrganizationActivity2.class);
                intent.putExtra("title", "组织机构");
                // The id here is the fixed string "2", unlike 渝商视窗 and 政策法规 below, which pass the
                // caller's typeId.
                intent.putExtra("id", "2");
                context.startActivity(intent);
                break;
            case "重庆政府":
                intent.setClass(context, WebUrlActivity.class);
                // Web pages get their address and title under the upper-case keys URL and TITLE,
                // while native screens use lower-case title and id. Bundle keys are
                // case-sensitive, so each case must use the spelling its target activity reads.
                intent.putExtra("URL", "http://www.cq.gov.cn/ForceUserAgent/ForceUserAgent/?useragent=phone");
                intent.putExtra("TITLE", "重庆市人民政府");
                context.startActivity(intent);
                break;
            case "渝商视窗":
                intent.setClass(context, YuShangShiActivity.class);
                intent.putExtra("title", "渝商视窗");
                intent.putExtra("id", typeId);
                context.startActivity(intent);
                break;
            case "政策法规":
                intent.setClass(context, YuShangShiActivity.class);
                intent.putExtra("title", "政策法规");
                intent.putExtra("id", typeId);
                context.startActivity(intent);
                break;
            case "参政议政":
                // The NewsCommonActivity cases share one screen and differ only in the name and
                // menuId strings put into the Intent.
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "参政议政");
                intent.putExtra("menuId", "65");
                context.startActivity(intent);
                break;
            case "非公人士":
                intent.setClass(context, NonPublicActivity.class);
                context.startActivity(intent);
                break;
            case "非公经济":
                intent.setClass(context, NonPublicEconomyActivity.class);
                context.startActivity(intent);
                break;
            case "宣传教育":
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "宣传教育");
                intent.putExtra("menuId", "70");
                context.startActivity(intent);
                break;
            case "商会党建":
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "商会党建");
                intent.putExtra("menuId", "100");
                context.startActivity(intent);
                break;
            case "学习培训":
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "学习培训");
                intent.putExtra("menuId", "64");
                context.startActivity(intent);
                break;
            case "评先评优":
            // Both word orders of this label land here. The name extra is always 评优评先, so the
            // screen shows the same title whichever order the tile used.
            case "评优评先":
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "评优评先");
                intent.putExtra("menuId", "67");
                context.startActivity(intent);
                break;
            case "调查研究":
                intent.setClass(context, NewsCommonActivity.class);
                intent.putExtra("name", "调查研究");
                intent.putExtra("menuId", "69");
                context.startActivity(intent);
                break;
            case "通知公告":
                intent.setClass(context, NoticeActivity.class);
                context.startActivity(intent);
                break;
            case "人事人才":
                intent.setClass(context, PersonnelActivity.class);
                context.startActivity(intent);
                break;
            case "光彩商城":
                intent.setClass(context, WebShopUrlActivity.class);
                intent.putExtra("URL", "http://mall.example/lustreMall/home?hiddenBack=true");
                // The title is ss itself, so in the cases that do this, the page heading is
                // exactly the label the caller passed.
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "光彩事业":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/careerCloud");
                intent.putExtra("TITLE", "中国光彩事业");
                context.startActivity(intent);
                break;
            case "双向评价":
                // Login gate: with no saved user_id the user goes to LoginActivity, and no request
                // is sent.
                if (TextUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    //获取用户类型
                    if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                        HttpParams params = new HttpParams();
                        // The server is asked about this user by the user_id saved at login; its
                        // answer decides the user_type that checkEvaluate later tests.
                        params.put("user_id", PrefUtils.getprefUtils().getString("user_id", ""));
                        // execute() returns before the response arrives, so the user_type check
                        // runs in the callback once the response or error is in. Tagging with
                        // context lets OkGo cancel the request by that tag.
                        OkGo.<String>post(Api.GETEVALUATETYPE).tag(context)
                                .params(params)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String s = response.body();
                                        // When isSuccessful is false, parsing is skipped and
                                        // whatever user_type was saved earlier stays in place for
                                        // the check below.
                                        if (response.isSuccessful()) {
                                            try {
                                                // optJSONObject gives null instead of throwing when
                                                // data is absent or is not an object. A body that is
                                                // not JSON at all throws JSONException.
                                                JSONObject job = new JSONObject(s).optJSONObject("data");
                                                if (!UIUtils.isEmpty(job)) {
                                                    // Saved to preferences before checkEvaluate runs,
                                                    // because checkEvaluate reads user_type from there,
                                                    // not from this response.
                                                    PrefUtils.getprefUtils().putString("user_type", job.optString("user_type"));
                                                }
                                            } catch (JSONException e) {
                                                // A malformed body is only logged. Control still
                                                // reaches checkEvaluate, which then decides from the
                                                // user_type saved earlier.
                                                e.printStackTrace();
                                            }
                                        }
                                        // Runs after every success callback, whether or not
                                        // user_type was updated, so the user always gets either
                                        // the evaluation screen or a toast.
                                        checkEvaluate(context, intent);
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // On a network or server error the check still runs,
                                        // against the last saved user_type. A user saved earlier
                                        // with type "2" can therefore still reach
                                        // EvaluateActivity.
                                        checkEvaluate(context, intent);
                                    }
                                });
                    }
                }
                break;
            case "商会之窗":
                intent.setClass(context, OrganizationActivity.class);
                context.startActivity(intent);
                break;
            case "经济服务":
                // as 非公服务's 经济服务 tile: a logged-out user is sent to log in
                if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                    // A logged-out user sees a toast and then the login screen; nothing else
                    // opens.
                    ToastUtil.showToast("请登录用户账号");
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // With a saved user_id, this screen opens through RouteUtils with that id
                    // instead of through the local Intent, which stays unused in this case.
                    RouteUtils.startEconomicActivityMain(PrefUtils.getprefUtils().getString("user_id", null));
                }
                break;
            case "申请入会":
                intent.setClass(context, RHXZActivity.class);
                context.startActivity(intent);
                break;
            case "OA协同云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/oaCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "招标公告":
                // Nothing starts here directly. The Intent is completed and started only when the
                // dialog reports a choice through onSuccess.
                DialogUtils.showCenterDialog(context, new DialogUtils.OnResultCallback() {
                    @Override
                    public void onSuccess(String type) {
                        intent.setClass(context, WebUrlActivity.class);
                        // Only the exact value "1" picks the first bidding site. Every other
                        // value, including unexpected ones, falls to the second site in the else
                        // branch.
                        if (type.equals("1")) {
                            intent.putExtra("URL", "http://jbqu.okcis.cn/");
                            intent.putExtra("TITLE", "江北招标网");
                        } else {
                            intent.putExtra("URL", "http://chongqing.bidchance.com/");
                            intent.putExtra("TITLE", "重庆招标网");
                        }
                        context.startActivity(intent);
                    }
                });
                break;
            case "渝快办":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://zwfw.cq.gov.cn/icity/public/index");
                intent.putExtra("TITLE", "重庆市网上办事大厅");
                context.startActivity(intent);
                break;
            case "打广告":
            // Two labels share one page. Because TITLE is ss, the heading follows whichever label
            // was tapped.
            case "广告云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "全联官网":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://www.acfic.org.cn/");
                intent.putExtra("TITLE", "中华全国工商联合会");
                context.startActivity(intent);
                break;
            case "票务预订":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "https://m.flight.qunar.com/h5/flight/");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "智慧出行":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "https://common.diditaxi.com.cn/general/webEntry?wx=true&bizid=257&channel=70365#/");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "大企业云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://www.suite.example/index.html");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "网上开店":
            case "开网店":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/onlineStoreCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "直属商会":
                // The base screen gets no extras, while the two cases below open RzFgrsActivity
                // and set from to allopatry or industry to tell the two apart.
                intent.setClass(context, RzFgrsBaseActivity.class);
                context.startActivity(intent);
                break;
            case "异地商会":
                intent.setClass(context, RzFgrsActivity.class);
                intent.putExtra("from", "allopatry");
                context.startActivity(intent);
                break;
            case "行业商会":
                intent.setClass(context, RzFgrsActivity.class);
                intent.putExtra("from", "industry");
                context.startActivity(intent);
                break;
            case "选新房APP":
            // Paired labels such as these, and the 管钉 and 代理云 pairs below, open the same page,
            // each headed by the label that was passed in.
            case "选新房":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/choiceApp");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "管钉APP":
            case "管钉":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/aanageNails");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "佳钉APP":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/goodNails");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "代理云":
            case "区域代理云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/areaCloudtwo");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "人力资源云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/humanCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "行政后勤云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/staffCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "财务管理云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/financeCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "成本采购云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/costProcurementCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "工程管理云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/projectCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "智慧物业云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/propertyCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "档案管理云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/recordCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "营销策划云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/salesCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "计划管理云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/planManageCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "业务云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/areaCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "投票云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/voteCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "抽奖云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/drawLotteryCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
            case "会务云":
                intent.setClass(context, WebUrlActivity.class);
                intent.putExtra("URL", "http://suite.example/h5/#/clubCloud");
                intent.putExtra("TITLE", ss);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Opens EvaluateActivity only when three saved values agree: a role code from a fixed set in
     * userRoleType, a non-empty institution_id, and a user_type of exactly "2". Each failing path
     * shows the same 无评价邀请 toast, so the user cannot tell which condition failed.
     */
    private static void checkEvaluate(Context context, Intent intent) {
        String user_role_types = PrefUtils.getprefUtils().getString("userRoleType", "");
        // userRoleType holds comma-separated role codes. For example, "RYJSLX_01,RYJSLX_04" splits
        // into two entries, and the second one sets roleType. Entries are compared exactly, so one
        // with a leading space after the comma would not match.
        String[] aa = user_role_types.split(",");
        boolean roleType = false;
        //只有特定角色的用户才可进行评价
        if (!UIUtils.isEmpty(aa)) {
            for (int i = 0; i < aa.length; i++) {
                if (aa.length > 0) {
                    if (aa[i].equals("RYJSLX_02") || aa[i].equals("RYJSLX_04") || aa[i].equals("RYJSLX_05") ||
                            aa[i].equals("RYJSLX_06") || aa[i].equals("RYJSLX_07")) {
                        roleType = true;
                        // One matching role is enough, so the loop stops at the first hit.
                        break;
                    }
                }

            }
        }
        if (roleType) {
            // Role alone is not enough. Without a saved institution_id the user gets the toast and
            // the user_type check is skipped.
            if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("institution_id", ""))) {
                ToastUtil.showToast("无评价邀请");
            } else {
                // Compares the saved string with "2" exactly. A missing user_type, read back as
                // "", or any other value ends in the toast.
                if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_type", "")) && PrefUtils.getprefUtils().getString("user_type", "").equals("2")) {
                    // Reuses the Intent that jumpActivity created for this tile. For 双向评价 it
                    // carries no extras, so EvaluateActivity opens with only its class set.
                    intent.setClass(context, EvaluateActivity.class);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast("无评价邀请");
                }
            }
        } else {
            ToastUtil.showToast("无评价邀请");
        }
    }
}
