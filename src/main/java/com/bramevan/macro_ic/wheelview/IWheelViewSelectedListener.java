package com.bramevan.macro_ic.wheelview;

import com.bramevan.macro_ic.ui.view.MyWheelView;

import java.util.List;

/**
 * Notified when a MyWheelView's selection changes, like ListView's item-selected listener.
 */
public interface IWheelViewSelectedListener {

	/**
	 * @Title: wheelViewSelectedChanged 
	 * @Description: 类似于ListView的OnItemSelectedListener
	 * @param view
	 * @param strs
	 * @param index
	 * @return void
	 */
	public void wheelViewSelectedChanged(MyWheelView view, List<String> strs, int index);
}
