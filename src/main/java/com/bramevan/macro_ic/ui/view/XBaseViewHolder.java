/*
 * Caches child views by id in a SparseArray stored as the parent's tag, so repeated lookups skip
 * findViewById; the tag must be unset or already that array.
 */
package com.bramevan.macro_ic.ui.view;

import android.util.SparseArray;
import android.view.View;

public class XBaseViewHolder {
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
