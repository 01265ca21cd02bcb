/*
 * Shows two popups anchored to the bottom of a given view. One lets the user pick a job title from
 * fixed options. The other lists the entries of a supplied list and copies the picked entry into a
 * TextView of the host activity. Each show method builds a popup and stores it in photoselect,
 * which the popups' click handlers read to close it. The inner classes are non-static, so their
 * constructors assign the outer class's view fields directly, and those fields hold the views of
 * whichever popup was built last.
 */
package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.CityAdapter;

import java.util.ArrayList;

public class QuyuTangkuang extends FragmentActivity {
    private TextView title, ywy, sj, dd, qx;
    private TextView zhiwei;
    private View view;
    private PopupWindow photoselect;
    private TextView textView_chose;
    private LinearLayout ll_tk;
    private Window window = null;
    private TextView textView_title;
    private Activity activity;
    private Context context;
    private ArrayList list = new ArrayList<>();


    /**
     * 底部弹出框
     */
    public void showPopFormBottom(View view, Context context, Activity activity) {
        this.view = view;
        this.activity = activity;
        this.context = context;
        // photoselect is assigned only after the constructor returns. The click handlers read it
        // only when tapped, so by then it refers to this popup.
        photoselect = new TakeQuyuPopWin(context, activity);
        photoselect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 底部弹出框
     */
    public void showDiQuPopFormBottom(View view, Context context, Activity activity, ArrayList list) {
        // Only the anchor view is recorded here; the context, activity and list go straight to the
        // popup.
        this.view = view;
        photoselect = new DiQuPopWindow(context, activity, list);
        photoselect.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public class TakeQuyuPopWin extends PopupWindow {
        private Context mContext;
        private View view;
        private ListView listView;

        public TakeQuyuPopWin(final Context context, final Activity activity) {
            this.view = LayoutInflater.from(context).inflate(R.layout.item_zhiwei, null);

            title = (TextView) view.findViewById(R.id.tv_zhiwei_title);
            ywy = (TextView) view.findViewById(R.id.tv_zhiwei_ywy);
            sj = (TextView) view.findViewById(R.id.tv_zhiwei_sj);
            dd = (TextView) view.findViewById(R.id.tv_zhiwei_dd);
            qx = (TextView) view.findViewById(R.id.tv_zhiwei_qx);
            title.setText("选择职位");
            ywy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first three options write their label into zhiwei and close the popup.
                    // The fourth, qx, only closes it and changes nothing.
                    zhiwei.setText("业务员");
                    dismiss();
                    photoselect.dismiss();
                }
            });
            sj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zhiwei.setText("司机");
                    dismiss();
                    photoselect.dismiss();
                }
            });
            dd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zhiwei.setText("调度");
                    dismiss();
                    photoselect.dismiss();
                }
            });
            qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            //设置弹出窗体的View
            this.setOutsideTouchable(true);
            this.setContentView(view);
            //设置弹出窗体的高
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体的宽
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            //设置弹出窗体可点击
            this.setFocusable(true);
            //设置弹出窗体背景和动画效果
            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.setAnimationStyle(R.style.take_photo_anim);
        }
    }

    public class DiQuPopWindow extends PopupWindow {
        private View view;
        private ListView listView;

        public DiQuPopWindow(Context context, Activity activity, final ArrayList list) {
            this.view = LayoutInflater.from(context).inflate(R.layout.quyu_lv, null);
            ll_tk = (LinearLayout) view.findViewById(R.id.ll_tk);
            textView_title = (TextView) view.findViewById(R.id.Sjrz_quyulv_title);
            textView_title.setText("请选择");
            // The title text is set but the view is hidden, so only the list shows.
            textView_title.setVisibility(View.GONE);
            // This TextView is looked up in the host activity's layout, not in the popup. The
            // activity must contain a view with this id to receive the choice.
            textView_chose = (TextView) activity.findViewById(R.id.tv_personal_sex);
            listView = (ListView) view.findViewById(R.id.Sjrz_activity_lv);
            // The adapter receives the same list that the item handler indexes, so a row position
            // maps to the list entry at that index.
            listView.setAdapter(new CityAdapter(context, list));
            listView.setFocusable(true);
            // Tapping ll_tk closes the popup without choosing anything.
            ll_tk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    photoselect.dismiss();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    textView_chose.setText(list.get(position).toString());
                    dismiss();
                    photoselect.dismiss();
                }
            });
            listView.setVisibility(View.VISIBLE);
            //设置弹出窗体的View
            this.setOutsideTouchable(true);
            this.setContentView(view);
            //设置弹出窗体的高
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体的宽
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            //设置弹出窗体可点击
            this.setFocusable(true);
            //设置弹出窗体背景和动画效果
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            this.setAnimationStyle(R.style.take_photo_anim);
        }
    }
}
