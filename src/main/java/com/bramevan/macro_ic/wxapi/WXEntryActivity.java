/*
 * Shares a web page link to WeChat from intent extras and also takes the SDK's callback intents.
 * onCreate reads the extras, builds a ShareContentWebpage whose description is the head or content
 * extra, and hands it to shareWebPage with scene 1 or 0 chosen by the type extra. shareWebPage
 * attaches a thumbnail, downloaded from imgurl or decoded from a resource, and sends the request
 * through the IWXAPI created in onCreate. Later intents arrive through onNewIntent, and any
 * response from the SDK closes the activity.
 */
package com.bramevan.macro_ic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WXEntryActivity extends Activity implements
        IWXAPIEventHandler {
    private IWXAPI wxApi;
    private String shareurl = "";
    private String type = "";
    private String title = "";
    private String content = "";
    private String imgurl = "";
    private String urltype = "";
    private String head = "";
    private Bitmap imgbit,bitmap;
    private ShareContentWebpage shareContentWebpage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra makes getStringExtra return null, and "" + null gives the string "null",
        // so the equals checks below never see a null.
        type = "" + getIntent().getStringExtra("type");//朋友可和朋友圈区分
        imgurl = "" + getIntent().getStringExtra("imgurl");
        urltype = "" + getIntent().getStringExtra("urltype");//是否url带图
        shareurl = "" + getIntent().getStringExtra("share_url");//分享的line的URL
        content = "" + getIntent().getStringExtra("content");
        title = "" + getIntent().getStringExtra("title");
        head = "" + getIntent().getStringExtra("head");
        // The API object must be created and registered before shareWebPage or handleIntent use
        // it; false turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        // Type "1" sends with scene 1 and type "0" with scene 0; any other type, such as "null"
        // from a missing extra, skips both blocks and only passes the intent to the SDK.
        if (type.equals("1")) {//朋友圈
            // Urltype "1" uses the head extra as description and "2" the content extra; any other
            // value finishes and returns before the SDK sees the intent.
            if (urltype.equals("1")) {//带图
                shareContentWebpage = new ShareContentWebpage(title, head, shareurl, R.mipmap.ic_launcher);
            } else if (urltype.equals("2")) {//不带图
                shareContentWebpage = new ShareContentWebpage(title, content, shareurl, R.mipmap.ic_launcher);
            } else {
                finish();
                return;
            }
            shareWebPage(1, shareContentWebpage);
            // finish() only schedules closing, so control still reaches the type "0" check and
            // handleIntent below.
            finish();
        }
        if (type.equals("0")) {//好友
            if (urltype.equals("1")) {//带图
                shareContentWebpage = new ShareContentWebpage(title, head, shareurl, R.mipmap.ic_launcher);
            } else if (urltype.equals("2")) {//不带图
                shareContentWebpage = new ShareContentWebpage(title, content, shareurl, R.mipmap.ic_launcher);
            } else {
                finish();
                return;
            }
            shareWebPage(0, shareContentWebpage);
            finish();
        }
        wxApi.handleIntent(getIntent(), this);

    }

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    // abstract class
    private abstract class ShareContent {
        protected abstract String getURL();

        protected abstract String getTitle();

        protected abstract String getContent();

        protected abstract int getPicResource();

        protected abstract int getShareWay();
        // 分享方式：1为分享网页
    }

    /**
     * Keeps the four constructor values unchanged and reports share way 1, so shareByWeixin routes
     * it to shareWebPage.
     */
    public class ShareContentWebpage extends ShareContent {
        private String title;
        private String content;
        private String url;
        private int picResource;

        public ShareContentWebpage(String title, String content, String url, int picResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picResource = picResource;
        }

        protected String getContent() {
            return content;
        }

        protected String getTitle() {
            return title;
        }

        protected String getURL() {
            return url;
        }

        protected int getPicResource() {
            return picResource;
        }

        protected int getShareWay() {
            return 1;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * bulletScreen is passed through as the scene flag; share ways other than 1 send nothing.
     */
    public void shareByWeixin(ShareContent content, int bulletScreen) {
        if (content.getShareWay() == 1) { // webpage
            shareWebPage(bulletScreen, content);
        }
    }

    /**
     * flag becomes req.scene: onCreate passes 1 for type "1" and 0 for type "0".
     */
    private void shareWebPage(int flag, ShareContent content) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getContent();
        Bitmap thumb = null;
        // The network thumbnail is tried only for urltype "1" with a non-empty imgurl; otherwise
        // the share's own resource id is decoded.
        if (urltype.equals("1") && !UIUtils.isEmpty(imgurl)) {
            try {
                ImageUtils mImageUtils = new ImageUtils();
                mImageUtils.getPicTypeByUrl(imgurl);
                imgbit = mImageUtils.returnBitMap(imgurl);
                if (UIUtils.isEmpty(imgbit)) {
                    // If the first loader yields an empty bitmap, a second static loader is tried
                    // on the same url.
                    imgbit = ImageUtils.getBitMBitmap(imgurl);
                }
                // Any exception while downloading or scaling leaves thumb null, which falls to the
                // launcher icon below.
                thumb = Bitmap.createScaledBitmap(imgbit, 200, 200, true);
                msg.setThumbImage(thumb);
                // The scaled copy is recycled right after being set, so the isRecycled check below
                // does not set it again.
                thumb.recycle();
            } catch (Exception e) {
                e.printStackTrace();
                thumb = null;
            }
        } else {
            thumb = BitmapFactory.decodeResource(getResources(), content.getPicResource());
        }
        // Covers a failed download and a resource that could not be decoded, so the message
        // normally carries a thumbnail.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }


        if (!UIUtils.isEmpty(thumb) && !thumb.isRecycled()) {
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, distinct for requests
        // made in different milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag;
        wxApi.sendReq(req);
    }

    /**
     * Blocks the calling thread until the download thread ends; the result is null when the url is
     * malformed, the connection or read fails, or the stream cannot be decoded.
     */
    public Bitmap returnBitMap(final String url) {

        // The download runs off the calling thread and writes its result into the bitmap field;
        // this method waits for it to complete before returning.
        bitmap = null;
        Thread downloadThread = new Thread(new Runnable() {


            public void run() {
                URL myFileUrl = null;
                HttpURLConnection conn = null;
                InputStream is = null;

                try {
                    myFileUrl = new URL(url);

                    conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // Written from the worker thread; join() below makes the write visible to the
                    // caller once the thread has ended.
                    bitmap = BitmapFactory.decodeStream(is);

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        downloadThread.start();
        try {
            downloadThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without waiting further, so bitmap may still
            // be null or be written later by the thread.
            Thread.currentThread().interrupt();
        }

        return bitmap;

    }
}
