// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which the registry
// does not serve: only the members the app calls, written from the app's callers on RecyclerView.
package com.chad.library.adapter.base.entity;

/**
 * An item of a multi-type list; its type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
