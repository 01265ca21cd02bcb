// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the account
// area (login, SMS codes, register, password, profile, favourites).
package backend.rows;

import backend.Actions;
import backend.Actions.ListAction;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Account rows. users: user_id, user_phone, login_password (never shown), user_name, user_sex ("0"
 * 男), user_email, address, company_name, head_img, qr_code_img, is_public, userRoleType
 * (comma-joined RYJSLX_xx), user_type, institution_id, institution_type, token, create_time.
 * newsOperating (one user's action on a news item; type "2" = collected): id, userId, userName,
 * newsId, newsName, newsImg, phoneId, type, content, commentState, createTime.
 * userSuggests (意见反馈): userSuggest_id, user_id, user_name, user_phone, content, create_time.
 */
public final class AccountRows {

    private AccountRows() {
    }

    public static void register(Rows rows) {
        rows.collection(Actions.USERS, "user_id", "login_password");
        rows.collection(Actions.SMS_CODES, "phoneNumber");
        rows.collection("newsOperating", "id");
        rows.collection("userSuggests", "userSuggest_id");

        // Api.LOGIN: LoginActivityPresenterinterImp.loading (state 0 = refused, toast message; else data -> prefs);
        // Api.EVALUATELOGIN: EvaluateLoginActivityPresenterinterImp.evaluateLogin, which may send user_name instead
        rows.add("/app/v1/user/login", Actions.login().orBy("user_name").ok(1, "登录成功").fail(0, "手机号或密码错误"));
        // Api.SMS_CODE_LOGIN: LoginActivityPresenterinterImp.checkCode (as LOGIN)
        rows.add("/app/v1/user/smsCodeLogin", Actions.smsLogin().ok(1, "登录成功").fail(0, "验证码错误"));
        // Api.GETMESSAGECODE: Login/Regist/ModifyPasswordCheckCode presenters (state "0" = sent)
        rows.add("/app/v1/appSms/appSendSms", Actions.smsSend().ok(0, "发送成功").fail(1, "手机号格式错误"));
        // Api.CHECKMESSAGECODE: Regist/ModifyPasswordCheckCode presenters (state "1" = wrong code)
        rows.add("/app/v1/appSms/smsCodeVerification", Actions.smsCheck().ok(0, "验证成功").fail(1, "验证码错误"));
        // Api.REGIST: RegistActivityPresenterinterImp.regist (state "1" = registered, else toast message)
        rows.add("/app/v1/user/register", Actions.register().ok(1, "注册成功").fail(0, "该手机号已注册"));
        // Api.MODIFYPASSWORD: ModifyPasswordPresenterinterImp (state "1" = changed, else toast message)
        rows.add("/app/v1/user/changePWD", Actions.save(Actions.USERS).key("user_phone", "user_phone")
                .updateOnly().fields("login_password").ok(1, "修改成功").fail(0, "该手机号未注册").hide("token"));
        // Api.USERROLE: MeFragmentPresenterinterImp.getPower and others (data = the role text -> pref userRoleType)
        rows.add("/app/v1/user/getUserRole", Actions.detail(Actions.USERS).field("userRoleType"));
        // Api.ME / Api.USERINFO: MeFragmentPresenterinterImp.loading (MeInfo), Person/SetActivityPresenterinterImp (SetInfo)
        rows.add("/app/v1/userInfo/queryUserInfo", Actions.detail(Actions.USERS).hide("token"));
        // Api.MODIFYPERSONINFO: PersonActivityPresenterinterImp.modifyPerson (any 2xx = saved)
        rows.add("/app/v1/userInfo/updateUserInfo", Actions.save(Actions.USERS).updateOnly()
                .fields("user_name", "user_sex", "user_email", "user_phone", "address").ok(1, "修改成功")
                .fail(0, "用户不存在").hide("token"));
        // Api.MODIFYHEADIMG: PersonActivityPresenterinterImp.modifyHeadImg (multipart photo, user_id; reads top-level path)
        rows.add("/app/v1/userInfo/updateUserHeadImg", Actions.upload().setOn(Actions.USERS, "user_id", "head_img")
                .at("path").ok(1, "上传成功").fail(0, "上传失败"));
        // Api.MODIFYGKXX: SetActivityPresenterinterImp.modifyGKXX (isPublic, user_id; reply ignored)
        rows.add("/app/v1/user/publicUserInfo", Actions.save(Actions.USERS).updateOnly()
                .field("is_public", "isPublic").ok(1, "修改成功").fail(0, "用户不存在").hide("token"));
        // Api.LOGINOUT: SetActivityPresenterinterImp.loginout (token; any 2xx = logged out)
        rows.add("/app/v1/user/logout", Actions.updateAll(Actions.USERS).must("token").set("token", "")
                .ok(1, "已退出"));
        // Api.NEWS_QUERY_COLLECTIONNEWS: MyFavoritePresenterinterImp.loading (dataJson userId,pageNo,pageSize;
        // state 0 -> favoriteBean data{total,data:[InfoDataBean]})
        rows.add("/app/v1/appNews/getUserCollectionNews", Actions.list("newsOperating").must("userId")
                .fixed("type", "2").sortDesc("createTime").join("news", "newsId").at("data.data")
                .totalAt("data.total").ok(0, "成功"));
        // Api.NEWS_CANCEL_OPERATING_STATE: MyFavoritePresenterinterImp.loadDelelte (dataJson userId, userName,
        // newsIds "a,b,", type "2") and InfomationDelPresenterinterImp.loadNewsCancelState (dataJson userId,
        // newsId, type); state 0 = removed (both callers reload), 1 = nothing of the user's to remove; a removed
        // collect lowers the item's collectionNums
        final ListAction userOperating = Actions.list("newsOperating").must("userId").eq("type");
        rows.add("/app/v1/appNews/cancelUserCollection", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<String> newsIds = Arrays.asList(req.param("newsIds", req.param("newsId", "")).split(","));
                List<JsonObject> removed = new ArrayList<>();
                for (JsonObject operating : userOperating.select(req)) {
                    if (newsIds.contains(Store.str(operating, "newsId"))) {
                        removed.add(operating);
                    }
                }
                if (removed.isEmpty()) {
                    return Reply.of(1, "取消失败");
                }
                req.store().all("newsOperating").removeAll(removed);
                for (JsonObject operating : removed) {
                    // a collect (HomeRows' updateNewsOperating) counted it on the news item
                    JsonObject news = req.store().find("news", Store.str(operating, "newsId"));
                    String count = news == null ? "" : Store.str(news, "collectionNums").trim();
                    if ("2".equals(Store.str(operating, "type")) && count.matches("\\d{1,9}")) {
                        news.addProperty("collectionNums", Math.max(0, Integer.parseInt(count) - 1));
                    }
                }
                return Reply.put(Reply.of(0, "取消成功"), "data", removed.size());
            }
        });
        // Api.FEEDBACKE_SAVE: FeedBackActivity.commitQuestion (user_id, user_name, user_phone, content, stored as
        // posted; state 1 = saved, the screen closes)
        rows.add("/app/v1/userSuggest/save", Actions.save("userSuggests").insertOnly().created("create_time")
                .idOnly().ok(1, "提交成功").fail(0, "提交失败"));
    }
}
