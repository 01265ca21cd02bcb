/*
 * Binds a flat list of entities, choosing each row's layout by its item type as registered in the
 * constructor. A tap on a top department calls the library adapter's expand or collapse, which
 * shows or hides the rows under it. Click listeners are set again on every bind, so each one
 * captures the holder and item the row shows at that moment. The one listener field serves all
 * rows and may stay null, in which case taps on top rows only open or close them.
 */
package com.bramevan.macro_ic.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.CircleLevel1Item;
import com.bramevan.macro_ic.bean.CircleLevel2Item;

import java.util.List;

/**
 * The department tree of CircleActivity: top departments (CircleLevel1Item) that open and close
 * on a tap, and their departments (CircleLevel2Item). A tap on either reports the department's
 * id to the OnItemClickListener, which loads its members.
 */
public class CircleExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must equal the item types the entities report, since addItemType maps them to
     * layouts and convert switches on them.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    private OnItemClickListener onItemClickListener;

    public CircleExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_circle_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_circle_lv2);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final CircleLevel1Item lv1 = (CircleLevel1Item) item;
                // The arrow shows the state at bind time: ▼ when open, ▶ when closed.
                holder.setText(R.id.tv_circle_lv1_name, lv1.dept_name)
                        .setText(R.id.tv_circle_lv1_arrow, lv1.isExpanded() ? "▼" : "▶");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not at bind time, because
                        // opening or closing rows above shifts this row.
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // The id is reported whether the department opens or closes, so its
                        // members load on either tap.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(lv1.dept_id);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                // Second-level rows have no children to show; a tap only reports the id.
                final CircleLevel2Item lv2 = (CircleLevel2Item) item;
                holder.setText(R.id.tv_circle_lv2_name, lv2.dept_name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(lv2.dept_id);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Told the id of the department tapped.
     */
    public interface OnItemClickListener {
        void onItemClickListener(String dept_id);
    }
}
