/*
 * Binds a two-level expandable list of evaluation items: level-0 rows show a title and subtitle
 * and expand when tapped, and level-1 rows show one scored entry. Unless state equals the fixed
 * detail label, a level-1 row lets its score be lowered, raised or typed, limited by the maximum
 * parsed from the row's subTitle. Each change is written back into the shared listdetail beans,
 * which are found from the row's adapter position and the index boundary list, and the change in
 * score is reported to the registered OnItemClickListener. The TextWatcher last added to the edit
 * field is kept in the field's tag so it can be detached before any setText made by the code.
 */
package com.bramevan.macro_ic.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.config.Person;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    private ArrayList<Integer> index = new ArrayList<>();
    private String state;
    private List<EvaluateDetialInfo.EvaluateDetailBean> listdetail = new ArrayList<>();


    /**
     * Keeps the caller's detail list and index list as given rather than copying them, so score
     * edits land in the caller's own beans. index is read as ascending adapter positions that each
     * start a new parent group.
     */
    public ExpandableItemAdapter(List<MultiItemEntity> data, String s, List<EvaluateDetialInfo.EvaluateDetailBean> evaluateDetailBean, ArrayList<Integer> index) {
        super(data);

        addItemType(TYPE_LEVEL_0, R.layout.item_evaluate_conten_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_evaluate_conten_lv);
        state = s;
        listdetail = evaluateDetailBean;
        this.index = index;
    }

    /**
     * Dispatches on view type; the listeners read holder.getAdapterPosition() when they fire
     * rather than a captured position, because expanding groups shifts the positions of the rows
     * below them.
     */
    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.item_evaluate_content_title, lv0.title)
                        .setText(R.id.item_evaluate_content_title2, lv0.subTitle);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // Tapping a group that is already expanded does nothing, so groups are
                        // never collapsed from here.
                        if (!lv0.isExpanded()) {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                // In the read-only mode the change controls are hidden and only the fixed score
                // text is shown; otherwise the controls are shown and the score comes from the
                // bean.
                if (state.equals("评价详情")) {
                    holder.setVisible(R.id.ll_evaluate_conten_change, false);
                    holder.setVisible(R.id.tv_item_evaluate_content_fs, true);
                    holder.setText(R.id.tv_item_evaluate_content_wz, lv1.title)
                            .setText(R.id.tv_item_evaluate_content_fs, lv1.subTitle);
                } else {
                    holder.setVisible(R.id.ll_evaluate_conten_change, true);
                    holder.setVisible(R.id.tv_item_evaluate_content_fs, false);
                    holder.setText(R.id.tv_item_evaluate_content_wz, lv1.title)
                            .setText(R.id.tv_item_evaluate_content_fs, lv1.subTitle);
                    // lv1.itme1 picks the parent bean in listdetail and lv1.itme2 picks the child
                    // within it. The real score is cast to int, so a fractional score shows
                    // truncated.
                    holder.setText(R.id.tv_item_evaluate_content, (int) listdetail.get(lv1.itme1).getEvaluateDetailChildList().get(lv1.itme2).getDetail_real_score() + "");
                    EditText boundEdit = holder.getView(R.id.et_item_evaluate_content);
                    // The watcher is detached before the rebind's setText. Otherwise the setText
                    // would fire a watcher built for an earlier item of this recycled row,
                    // overwriting that item's score and reporting a bogus change. No new watcher
                    // is added here; one is only added on tap or focus change.
                    boundEdit.removeTextChangedListener((TextWatcher) boundEdit.getTag(R.id.et_item_evaluate_content));
                    holder.setText(R.id.et_item_evaluate_content, (int) listdetail.get(lv1.itme1).getEvaluateDetailChildList().get(lv1.itme2).getDetail_real_score() + "");
                }

                final TextView textView = holder.getView(R.id.tv_item_evaluate_content_wz);
                final EditText editText = holder.getView(R.id.et_item_evaluate_content);
                final TextView tv_item_evaluate_content = holder.getView(R.id.tv_item_evaluate_content);
                tv_item_evaluate_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setVisibility(View.VISIBLE);
                        tv_item_evaluate_content.setVisibility(View.VISIBLE);
                        // The watcher added last is kept in the field's tag, so it can be removed
                        // before the text is reset and a new one is added.
                        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_item_evaluate_content));
                        editText.setText(tv_item_evaluate_content.getText().toString());
                        editText.setTag(R.id.et_item_evaluate_content, new editextWacher(holder, tv_item_evaluate_content, editText, lv1));
                        editText.addTextChangedListener((TextWatcher) editText.getTag(R.id.et_item_evaluate_content));
                    }
                });
                holder.getView(R.id.tv_item_evaluate_content_minus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lowers the score by one and never goes below 0. With max 5 and shown 3,
                        // first becomes 3 and the new score is 2, reporting -1. With shown 0 the
                        // score stays 0 and nothing is reported. With shown 7 above max 5, first
                        // stays 5 and the score becomes 4.
                        editText.setVisibility(View.GONE);
                        tv_item_evaluate_content.setVisibility(View.VISIBLE);
                        int first = 0;
                        int second = 0;
                        if (!UIUtils.isEmpty(lv1.subTitle)) {
                            first = Integer.parseInt(lv1.subTitle);
                        }
                        if (!UIUtils.isEmpty(tv_item_evaluate_content.getText())) {
                            second = Integer.parseInt(tv_item_evaluate_content.getText().toString());
                        }
                        if (second < first) {
                            first = second;
                        }
                        int numbermin = first <= 0 ? 0 : first - 1;
                        if (first > 0) {
                            if (!UIUtils.isEmpty(mOnItemClickListener)) {
                                mOnItemClickListener.onItemClickListener(-1);
                            }
                        }
                        holder.getAdapterPosition();
                        tv_item_evaluate_content.setText(numbermin + "");
                        int index1 = 1;
                        int index2 = 0;
                        // Finds the parent group from the first boundary greater than this row's
                        // position; index1 counts the boundaries passed. With index [4, 9] and
                        // position 6, the loop passes 4 and stops at 9, so index2 = 1 and the
                        // child offset is 6 - 4 - 1 = 1. With position 2 it stops at once, so
                        // index2 = 0 and the offset is 2 - 1 = 1.
                        for (int i = 0; i < index.size(); i++) {//找父布局position
                            if (holder.getAdapterPosition() < index.get(i)) {
                                index2 = i;
                                break;
                            }
                            index1++;
                        }
                        // The child offset depends on whether any boundary was passed. With none
                        // passed, position 0 holds the first group header and its children start
                        // at 1. Otherwise the previous boundary marks the header of the group the
                        // row belongs to.
                        if (index1 > 1) {
                            listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - index.get(index2 - 1) - 1).setDetail_real_score(numbermin);
                            System.out.println("----000======--=====" + listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - index.get(index2 - 1) - 1).getDetail_real_score());
                        } else {
                            listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - 1).setDetail_real_score(numbermin);
                        }
                    }
                });
                // On gaining or losing focus, the field is refilled from the displayed score and
                // given a fresh watcher, with the same detach-then-attach order as the tap handler
                // above.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        tv_item_evaluate_content.setVisibility(View.VISIBLE);
                        // The watcher added last is kept in the field's tag, so it can be removed
                        // before the text is reset and a new one is added.
                        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_item_evaluate_content));
                        editText.setText(tv_item_evaluate_content.getText().toString());
                        editText.setTag(R.id.et_item_evaluate_content, new editextWacher(holder, tv_item_evaluate_content, editText, lv1));
                        editText.addTextChangedListener((TextWatcher) editText.getTag(R.id.et_item_evaluate_content));
                    }
                });
                holder.getView(R.id.tv_item_evaluate_content_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Raises the score by one up to the maximum. With max 5 and shown 4 the
                        // score becomes 5 and +1 is reported. With shown 5 or more the score is
                        // set to 5 and nothing is reported.
                        editText.setVisibility(View.GONE);
                        tv_item_evaluate_content.setVisibility(View.VISIBLE);
                        int numberadd = 0;
                        int first = 0;
                        if (!UIUtils.isEmpty(lv1.subTitle)) {
                            first = Integer.parseInt(lv1.subTitle);
                        }
                        if (!UIUtils.isEmpty(tv_item_evaluate_content.getText())) {
                            numberadd = Integer.parseInt(tv_item_evaluate_content.getText().toString());
                        }
                        if (numberadd < first) {
                            numberadd++;
                            if (!UIUtils.isEmpty(mOnItemClickListener)) {
                                mOnItemClickListener.onItemClickListener(1);
                            }
                        } else {
                            // already at or above the maximum score: show the maximum
                            numberadd = first;
                        }
                        tv_item_evaluate_content.setText(numberadd + "");
                        int index1 = 1;
                        int index2 = 0;
                        for (int i = 0; i < index.size(); i++) {//找父布局position
                            if (holder.getAdapterPosition() < index.get(i)) {
                                index2 = i;
                                break;
                            }
                            index1++;
                        }
                        if (index1 > 1) {
                            listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - index.get(index2 - 1) - 1).setDetail_real_score(numberadd);

                            System.out.println("----000======jj=====" + listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - index.get(index2 - 1) - 1).getDetail_real_score());
                        } else {
                            listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - 1).setDetail_real_score(numberadd);

                            System.out.println("----000========jj===" + listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - 1).getDetail_real_score());
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (!lv1.isExpanded()) {
                            expand(pos, false);
                        }
                    }
                });
                // Returning true consumes the long press, so no normal click follows it.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getAdapterPosition();
                        return true;

                    }
                });

                break;

            case TYPE_PERSON:
                final Person person = (Person) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Receives score deltas: -1 from the minus button, +1 from the add button, and the typed
     * difference from the watcher.
     */
    private ExpandableItemAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(ExpandableItemAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int number);

    }

    /**
     * Shared by every watcher of this adapter; it holds the displayed score from just before a
     * typed change, so the delta can be computed.
     */
    private int firstnumber = 0;

    /**
     * Tied to one row and one Level1Item; it turns typed text into a limited score, shows it in
     * textView, stores it in the matching bean and reports the change.
     */
    public class editextWacher implements TextWatcher {
        private BaseViewHolder holder;
        private TextView textView;
        private EditText editText;
        private Level1Item levelOne;

        public editextWacher(BaseViewHolder holderk, TextView tv_item_evaluate_contentk, EditText editTextk, Level1Item levelOnek) {
            editText = editTextk;
            levelOne = levelOnek;
            this.textView = tv_item_evaluate_contentk;
            this.holder = holderk;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The typed value is capped at the maximum and floored at 0. With shown 3, max 5 and input
         * 8, the score becomes 5 and +2 is reported. Input 2 gives -1. Empty input gives 0 and
         * reports -3. The display is hidden while typing.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView.setVisibility(View.GONE);
            int first = 0;
            int second = 0;
            firstnumber = 0;

            if (!UIUtils.isEmpty(textView.getText())) {
                firstnumber = Integer.parseInt(textView.getText().toString());
            }
            if (!UIUtils.isEmpty(levelOne.subTitle)) {
                first = Integer.parseInt(levelOne.subTitle);
            }
            if (!UIUtils.isEmpty(s)) {
                second = Integer.parseInt(s.toString());
            }
            if (second < first) {
                first = second;
            }
            first = first <= 0 ? 0 : first;
            textView.setText(first + "");
            if (!UIUtils.isEmpty(mOnItemClickListener)) {
                mOnItemClickListener.onItemClickListener(first - firstnumber);
            }
            textView.setText(first + "");
            int index1 = 1;
            int index2 = 0;
            for (int i = 0; i < index.size(); i++) {//找父布局position
                if (holder.getAdapterPosition() < index.get(i)) {
                    index2 = i;
                    break;
                }
                index1++;
            }
            if (index1 > 1) {
                listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - index.get(index2 - 1) - 1).setDetail_real_score(first);

            } else {
                listdetail.get(index2).getEvaluateDetailChildList().get(holder.getAdapterPosition() - 1).setDetail_real_score(first);


            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
