/*
 * Supplies wheel item text from a fixed array: each element is returned as a CharSequence, the
 * array length is the item count, and the text style is set once in the constructor.
 */
package com.bramevan.macro_ic.wheelview;

import android.content.Context;
import android.graphics.Color;

import com.bramevan.macro_ic.utils.DensityUtil;

/**
 * The simple Array wheel adapter
 *
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
    // items
    private T[] items;
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);

        this.setTextColor(Color.BLACK);
        // The 5 sp size is converted to pixels for the screen density, then cast to int, so any
        // fractional pixel is dropped.
        float textSize = DensityUtil.sp2px(context,5);
        this.setTextSize((int)textSize);
        this.items = items;
    }
    
    public CharSequence getItemText(int index) {
        // Any index outside the array, including negatives, yields null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
