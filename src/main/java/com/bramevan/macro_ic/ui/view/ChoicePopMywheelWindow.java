/*
 * Popup showing a string array on one wheel that reports the chosen string and its index when the
 * confirm view is tapped. The constructor inflates the layout, sizes the popup to full width and a
 * quarter of the screen height, and seeds the selected text from the wheel's current item.
 * onChanged keeps titile and item in step with the wheel. showAsDropDown dims the host window, and
 * dismiss restores the alpha saved at construction. The context passed in must be an Activity.
 */
package com.bramevan.macro_ic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.wheelview.ArrayWheelAdapter;
import com.bramevan.macro_ic.wheelview.OnWheelChangedListener;
import com.bramevan.macro_ic.wheelview.WheelView;

public class ChoicePopMywheelWindow extends PopupWindow implements
        View.OnClickListener, OnWheelChangedListener {
    private Activity mActivity;
    private Window window;
    private float alphaOld;
    private TextView item_no, item_yes;
    /**
     * Wheel entries; must hold at least one element, since initView reads arrays[currentItem]
     * right away.
     */
    String[] arrays;
    private String titile;
    /**
     * Index sent with the callback; stays 0 until the wheel reports a change.
     */
    private int item;

    private WheelView item_wheelview;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_no:
                dismiss();
                break;

            case R.id.item_yes:
                if (mMyChoicePopWindowInterface != null) {
                    mMyChoicePopWindowInterface.onpopChoiceClickListener(titile,item);
                }
                dismiss();
                break;
        }
    }

    public ChoicePopMywheelWindow(Context context,String[] arrays) {
        super(context);
        // The cast throws ClassCastException for any context that is not an Activity.
        this.mActivity = (Activity) context;
        this.arrays=arrays;
        init();

    }


    private void init() {

        View view = View.inflate(mActivity, R.layout.item_popwindou_choice,
                null);
        setContentView(view);

        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        // 设置可以获得焦点
        setFocusable(true);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        // Example: a display 1920 px tall gives a popup 480 px high; the integer division
        // truncates any remainder.
        setHeight(1*size.y / 4);

        // 设置弹窗出现和消失的动画
        setAnimationStyle(R.style.main_menu_animstyle);
        window = mActivity.getWindow();

        // Saved once, before any dimming, so dismiss can put back the window's original alpha.
        alphaOld = window.getAttributes().alpha;
        initView(view);

    }

    private void initView(View view) {
        item_no = view.findViewById(R.id.item_no);
        item_yes = view.findViewById(R.id.item_yes);
        item_wheelview = view.findViewById(R.id.item_wheelview);
        item_wheelview.setViewAdapter(new ArrayWheelAdapter<String>(mActivity, arrays));
        item_wheelview.setVisibleItems(7);
        // Seeds titile from the wheel's starting position, so confirming without scrolling still
        // sends a value.
        int currentItem=item_wheelview.getCurrentItem();
        titile=arrays[currentItem];


        item_no.setOnClickListener(this);
        item_yes.setOnClickListener(this);
        item_wheelview.addChangingListener(this);
    }
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.3 makes the activity window mostly transparent behind the popup.
        params.alpha = 0.3f;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Restores the alpha captured in init, so repeated show and dismiss cycles do not stack
        // the dimming.
        super.dismiss();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alphaOld;
        window.setAttributes(params);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The selection is read back from the wheel with getCurrentItem; newValue is not used.
        if(wheel==item_wheelview){
         item =  item_wheelview.getCurrentItem();
            titile=arrays[item];
        }
    }

    /**
     * Public and possibly null; onClick checks it before calling.
     */
    public MyChoicePopWindowInterface mMyChoicePopWindowInterface;

    public void setmMyChoicePopWindowInterface(MyChoicePopWindowInterface mMyChoicePopWindowInterface) {
        this.mMyChoicePopWindowInterface = mMyChoicePopWindowInterface;
    }

    public interface MyChoicePopWindowInterface {
        void onpopChoiceClickListener(String data,int item);
    }
}
