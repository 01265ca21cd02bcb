/*
 * Compound view that inflates array_text_view into itself and shows a title text beside a rounded
 * image, taking both from XML attributes when it is created from a layout.
 */
package com.bramevan.macro_ic.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ArrayTextView extends RelativeLayout {
    private TextView tvTitle;
    private RoundedImageView ivRight;

    public ArrayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The numeric indices must match the positions in R.styleable.ArrayTextView: index 1 is
        // read as the title and index 0 as the image, with R.mipmap.ad1 as the image when none is
        // given.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.ArrayTextView);
        tvTitle.setText(typedArray.getString(1));
        ivRight.setImageResource(typedArray.getResourceId(0, R.mipmap.ad1));
        // The TypedArray is recycled once both values are read, so it must not be used after this
        // line.
        typedArray.recycle();
    }

    /**
     * Built in code, the view keeps whatever the inflated layout shows until setText is called; no
     * image is set.
     */
    public ArrayTextView(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context){
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // ids below are looked up inside it.
        View view=View.inflate(context,R.layout.array_text_view,this);
        tvTitle=view.findViewById(R.id.textView);
        ivRight=view.findViewById(R.id.imageView);
    }

    public void setText(String titile){
        tvTitle.setText(titile);
    }
}
