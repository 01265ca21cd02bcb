package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.view.PopShare;
import com.bramevan.macro_ic.wxapi.WXEntryActivity;

/**
 * WeChat sharing: shows the share sheet (PopShare) and hands the chosen scene and the link to
 * WXEntryActivity with the extras it reads: type ("0" chat, "1" timeline), share_url, title,
 * urltype ("1" with the picture imgurl and the text head, "2" without a picture and the text
 * content), imgurl, head and content.
 */
public class ShareUtils {

    public ShareUtils() {
    }

    /**
     * Recommends the app: the share sheet for the app's link.
     */
    public void ShareUtils(Context context) {
        new PopShare(context).show();
    }

    /**
     * Shares a page: the share sheet for url with its title, picture (imgUrl, may be empty) and
     * summary text (head).
     */
    public void ShareUtils(final Context context, final String url, final String title,
                           final String imgUrl, final String head) {
        new PopShare(context).setOnShareListener(new PopShare.OnShareListener() {
            @Override
            public void onShare(String type) {
                share(context, type, url, title, imgUrl, head);
            }
        }).show();
    }

    /**
     * Shares the app's link (Api.SHARE) with its name to the given scene ("0" chat, "1"
     * timeline), without the sheet.
     */
    public static void weixinShare(Context context, String type) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        share(context, type, Api.SHARE, appName, "", "推荐您使用" + appName);
    }

    private static void share(Context context, String type, String url, String title, String imgUrl, String text) {
        Intent intent = new Intent(context, WXEntryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("share_url", url);
        intent.putExtra("title", title);
        intent.putExtra("urltype", UIUtils.isEmpty(imgUrl) ? "2" : "1");
        intent.putExtra("imgurl", imgUrl);
        intent.putExtra("head", text);
        intent.putExtra("content", text);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
