/*
 * Builds the app's dialogs in code on the framework AlertDialog: a consent dialog with tappable
 * links, a login-gated menu that opens one of three screens, three item lists that report a
 * numeric string code, and an image code check. Codes come from the item position plus one, or
 * from a fixed array. The check keeps its current code in a one-element array that the click
 * handlers replace. randomCode and drawCode share one Random, and dp converts the padding and
 * image sizes.
 */
package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.ui.activity.WebHtmlActivity;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseSoundsQuestionActivity;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicReleaseProjectActivity;
import com.bramevan.macro_ic.ui.activity.mine.FeedBackActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;

import java.util.Random;

/**
 * The app's small dialogs, built in code on the framework AlertDialog. A choice is reported as a
 * string code through OnResultCallback.
 */
public class DialogUtils {

    /**
     * Receives the chosen code; what the code means depends on the dialog that calls it.
     */
    public interface OnResultCallback {
        void onSuccess(String result);
    }

    /**
     * The consent dialog of the first-run guide: it links to the user agreement and the privacy
     * policy (WebHtmlActivity) and cannot be dismissed without a choice. 同意 closes it; 不同意
     * leaves the app.
     */
    public static void showPeopleMsgAuthDialog(final Activity activity) {
        // The message is built piece by piece so that each link label's character range is known
        // when its span is set.
        SpannableStringBuilder text = new SpannableStringBuilder(
                "感谢您的信任！我们依照法律法规收集、使用您的个人信息。在使用本应用前，请您仔细阅读");
        appendLink(text, "《用户协议》", new Runnable() {
            @Override
            public void run() {
                // Each link passes its own key to WebHtmlActivity.start; which page a key shows is
                // decided there.
                WebHtmlActivity.start(activity, "agreement");
            }
        });
        text.append("和");
        appendLink(text, "《隐私政策》", new Runnable() {
            @Override
            public void run() {
                WebHtmlActivity.start(activity, "");
            }
        });
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // LinkMovementMethod makes the ClickableSpans answer taps; without it the links are drawn
        // but do nothing.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        int padding = dp(activity, 20);
        message.setPadding(padding, padding / 2, padding, 0);
        // setCancelable(false) blocks back presses and outside taps, so only a button ends the
        // dialog. 同意 has a null listener and just dismisses it.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", null)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AppExit finishes every activity registered with AppActivityManager, then
                        // this activity if it is not already finishing.
                        AppActivityManager.getInstance().AppExit(activity);
                    }
                })
                .show();
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Runnable action) {
        // start is read before the append so that the span covers exactly the label: text of
        // length 40 plus "《用户协议》" (6 characters) gives a span from 40 to 46.
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline.
                ds.setColor(0xFF1E88E5);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The 创作 menu of the home toolbar: 我要咨询 (a question to 企业声音), 发布项目 (a new
     * economic project) and 意见反馈. Each needs a login; without one the login screen opens.
     */
    public static void showChuangZuoDialog(final Activity activity) {
        final String[] items = {"我要咨询", "发布项目", "意见反馈"};
        new AlertDialog.Builder(activity)
                .setTitle("创作")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // The login check comes first, so for a user who is not logged in every
                        // item opens LoginActivity.
                        if (!UIUtils.isLogin()) {
                            ToastUtil.showToast("您还未登录");
                            intent.setClass(activity, LoginActivity.class);
                        } else if (which == 0) {
                            // The question form starts with no type chosen.
                            PrefUtils.getprefUtils().putString("homesound_type", "0");
                            PrefUtils.getprefUtils().putString("homesound_type_name", "请选择");
                            intent.setClass(activity, EnterpriseSoundsQuestionActivity.class);
                        } else if (which == 1) {
                            intent.setClass(activity, EconomicReleaseProjectActivity.class);
                        } else {
                            intent.setClass(activity, FeedBackActivity.class);
                        }
                        // One intent serves every branch; only its target class differs.
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The 招标公告 choice: 江北招标网 reports "1", 重庆招标网 "2".
     */
    public static void showCenterDialog(Context context, final OnResultCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle("招标公告")
                .setItems(new String[]{"江北招标网", "重庆招标网"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No callback runs when 取消 is pressed or the dialog is cancelled.
                        callback.onSuccess(String.valueOf(which + 1));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The menu of a web page: "1" share to the timeline, "2" open in the browser, "3" refresh,
     * "4" copy the link.
     */
    public static void showOptionDialog(Context context, final OnResultCallback callback) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"分享到朋友圈", "在浏览器中打开", "刷新", "复制链接"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The codes follow the array order, so reordering or inserting
                                // items changes what each code means to callers.
                                callback.onSuccess(String.valueOf(which + 1));
                            }
                        })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The menu of a talent page (type "0" 红榜, "1" 黑榜, "2" 榜样, "3" 共享, shown as the title):
     * "3" 投诉, "4" 取消.
     */
    public static void showBottomDialog(Activity activity, String type, final OnResultCallback callback) {
        // Any other type, null included, gets the title 更多; "0".equals(type) does not throw on
        // null.
        String title;
        if ("0".equals(type)) {
            title = "人才红榜";
        } else if ("1".equals(type)) {
            title = "人才黑榜";
        } else if ("2".equals(type)) {
            title = "人才榜样";
        } else if ("3".equals(type)) {
            title = "人才共享";
        } else {
            title = "更多";
        }
        // codes[which] maps the two items to "3" and "4". 取消 is a list item here, so it also
        // reaches the callback, as "4".
        final String[] codes = {"3", "4"};
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(new String[]{"投诉", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSuccess(codes[which]);
                    }
                })
                .show();
    }

    /**
     * An image code check: a random 4-character code drawn as a picture (tap it for a new one)
     * and a field to type it. A match (case ignored) closes the dialog and reports the code; a
     * mismatch shows a toast and draws a new code.
     */
    public static void showImgCode(final Activity activity, final OnResultCallback callback) {
        // The code sits in a one-element array so that the anonymous listeners can replace it.
        // Each refresh or wrong try writes a new code there.
        final String[] code = {randomCode()};
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(activity, 20);
        root.setPadding(padding, padding / 2, padding, 0);
        final ImageView image = new ImageView(activity);
        // The sizes are converted once and reused for every redraw, so each new bitmap matches the
        // ImageView's layout size.
        final int width = dp(activity, 120);
        final int height = dp(activity, 44);
        image.setImageBitmap(drawCode(code[0], width, height));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code[0] = randomCode();
                image.setImageBitmap(drawCode(code[0], width, height));
            }
        });
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
        imageParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(image, imageParams);
        final EditText input = new EditText(activity);
        input.setHint("请输入图中的验证码");
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("图片验证")
                .setView(root)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        // getButton gives the button only after the dialog is shown, so show() has to come before
        // the listener is attached.
        dialog.show();
        // Set after show() so that a wrong code keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed and compared ignoring case, so " ab3k" matches "AB3K".
                String typed = input.getText().toString().trim();
                if (typed.equalsIgnoreCase(code[0])) {
                    dialog.dismiss();
                    // The dialog is dismissed before the callback runs, and the callback gets the
                    // generated code, not the typed text.
                    callback.onSuccess(code[0]);
                } else {
                    ToastUtil.showToast("验证码错误");
                    input.setText("");
                    // A wrong entry clears the field and replaces the code, so each code gets only
                    // one try.
                    code[0] = randomCode();
                    image.setImageBitmap(drawCode(code[0], width, height));
                }
            }
        });
    }

    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /**
     * Shared by randomCode and drawCode for the characters, colours, angles and noise lines.
     */
    private static final Random RANDOM = new Random();

    private static String randomCode() {
        StringBuilder sb = new StringBuilder();
        // Four picks with repeats from 32 characters give 32^4 = 1,048,576 possible codes.
        for (int i = 0; i < 4; i++) {
            sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }

    /** Draws the code with a little noise so that it reads as a picture. */
    private static Bitmap drawCode(String code, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFEFEFEF);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // The width is split into length + 1 steps. With width 330 px and 4 characters the step is
        // 66, and the glyphs start at 39.6, 105.6, 171.6 and 237.6, leaving room on the right.
        float step = width / (code.length() + 1f);
        for (int i = 0; i < code.length(); i++) {
            // Glyph colour channels are picked from 0 to 149; the noise lines below use 0 to 199.
            paint.setColor(Color.rgb(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
            // save and restore bracket each rotation, so the next character is drawn on an
            // unrotated canvas.
            canvas.save();
            float x = step * (i + 0.6f);
            // Text size is 60% and the baseline 70% of the height: for 132 px that is size 79.2
            // and baseline y 92.4.
            float y = height * 0.7f;
            // The tilt is a whole number of degrees from -15 to 14, turned about the glyph's own
            // start point.
            canvas.rotate(RANDOM.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            // Four straight lines with random ends anywhere in the bitmap are drawn over the text.
            canvas.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height),
                    RANDOM.nextInt(width), RANDOM.nextInt(height), paint);
        }
        return bitmap;
    }

    private static int dp(Context context, int value) {
        // The cast rounds down: 20 dp at density 2.625 is 52.5, giving 52.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
