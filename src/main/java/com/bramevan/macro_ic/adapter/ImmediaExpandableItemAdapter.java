/*
 * Binds a two-level expandable scoring list. Group header rows expand to show their child rows.
 * When the state string is not "评价详情", each child row shows a score that can be lowered, raised or
 * typed in. Every change is clamped between 0 and the row's maximum, which is parsed from the
 * child's subTitle. The new score is then written back into the shared listdetail beans through a
 * position lookup in index, and the change is reported to the registered OnItemClickListener as a
 * score delta. Each row's EditText keeps its current editextWacher under a view tag, so the
 * watcher can be detached before the view is reused or re-seeded.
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
import com.bramevan.macro_ic.bean.ImmediaEvaluateDetialInfo;
import com.bramevan.macro_ic.config.Level0Item;
import com.bramevan.macro_ic.config.Level1Item;
import com.bramevan.macro_ic.config.Person;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ImmediaExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The constructor maps layouts only for TYPE_LEVEL_0 and TYPE_LEVEL_1; TYPE_PERSON has no
     * layout registered here.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    private static final String TAG = ImmediaExpandableItemAdapter.class.getSimpleName();

    /**
     * Score displayed before the current keystroke. It is shared by every watcher this adapter
     * creates and reset at the start of each onTextChanged call.
     */
    private int firstnumber = 0;
    /**
     * Boundaries between groups: entry i is the adapter position just past group i's last child,
     * counted with every group expanded. Example: groups with 3 and 2 children put headers at 0
     * and 4 and children at 1-3 and 5-6, so index is [4, 7].
     */
    private ArrayList<Integer> index = new ArrayList<Integer>();
    /**
     * One bean per group, each holding a child list in the same order as that group's Level1Item
     * rows; every score edit is written into these beans.
     */
    private List<ImmediaEvaluateDetialInfo.EvaluateDetailBean> listdetail = new ArrayList<ImmediaEvaluateDetialInfo.EvaluateDetailBean>();


    /**
     * Compared with the literal "评价详情" to choose read-only display over the editable score
     * controls.
     */
    private String state;
    public ImmediaExpandableItemAdapter(List<MultiItemEntity> data,String status, List<ImmediaEvaluateDetialInfo.EvaluateDetailBean> list, ArrayList<Integer> itemcount) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_evaluate_conten_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_evaluate_conten_lv);
        state = status;
        // Plain assignment keeps the caller's list and index objects, so score edits made here are
        // visible to the caller without any copy.
        listdetail = list;
        index = itemcount;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.item_evaluate_content_title, lv0.title).setText(R.id.item_evaluate_content_title2,lv0.subTitle);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // Only a collapsed header reacts; tapping an expanded header does nothing.
                        if (!lv0.isExpanded()) {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                if(state.equals("评价详情")){
                    // Read-only mode hides the editing controls and shows the subTitle as plain
                    // text.
                    holder.setVisible(R.id.ll_evaluate_conten_change,false);
                    holder.setVisible(R.id.tv_item_evaluate_content_fs,true);
                    holder.setText(R.id.tv_item_evaluate_content_wz, lv1.title).setText(R.id.tv_item_evaluate_content_fs,lv1.subTitle);
                }else {
                    holder.setVisible(R.id.ll_evaluate_conten_change,true);
                    holder.setVisible(R.id.tv_item_evaluate_content_fs,false);
                    holder.setText(R.id.tv_item_evaluate_content_wz, lv1.title).setText(R.id.tv_item_evaluate_content_fs,lv1.subTitle);
                    // Seeds the displayed score from the bean addressed by the item's own
                    // itme1/itme2 pair, truncated to int.
                    holder.setText(R.id.tv_item_evaluate_content,(int) listdetail.get(lv1.itme1).getEvaluateDetailChildList().get(lv1.itme2).getDetail_real_score()+"");
                    EditText boundEdit = (EditText) holder.getView(R.id.et_item_evaluate_content);
                    // A recycled view may still carry the previous row's watcher. Removing it
                    // before the next setText stops this row's stored score from firing that
                    // watcher and being written into another row's bean.
                    boundEdit.removeTextChangedListener((TextWatcher) boundEdit.getTag(R.id.et_item_evaluate_content));
                    holder.setText(R.id.et_item_evaluate_content,(int) listdetail.get(lv1.itme1).getEvaluateDetailChildList().get(lv1.itme2).getDetail_real_score()+"");
                }

                final TextView view = (TextView) holder.getView(R.id.tv_item_evaluate_content_wz);
                final EditText editText = (EditText) holder.getView(R.id.et_item_evaluate_content);
                final TextView textView = (TextView)holder.getView(R.id.tv_item_evaluate_content);

                //进入编辑模式
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the score opens the editor. The old watcher is removed and
                            // the text copied before the new watcher is attached, so the seeding
                            // setText is not counted as an edit.
                            editText.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            //移除上次添加的监听，避免重复监听
                            TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_item_evaluate_content);
                            if (oldWatcher != null) {
                                editText.removeTextChangedListener(oldWatcher);
                            }
                            editText.setText(textView.getText().toString());
                            TextWatcher watcher = new editextWacher(holder,textView,editText,lv1);
                            editText.setTag(R.id.et_item_evaluate_content, watcher);
                            editText.addTextChangedListener(watcher);
                        }
                    });

                //减少分数并修改总评分数
                holder.getView(R.id.tv_item_evaluate_content_minus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The decrement starts from the value in textView, not from the bean.
                        editText.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                            int max = (!UIUtils.isEmpty(lv1.subTitle)) ? Integer.parseInt(lv1.subTitle):0;
                            int score = (!UIUtils.isEmpty(textView.getText()))?Integer.parseInt(textView.getText().toString()):0;
                            // Clamps to max before stepping down. Example with max 5: score 3
                            // becomes 2 and the listener gets -1; score 0 stays 0 with no
                            // callback; score 7 becomes 4 and the listener gets -1.
                            int minscore = (score>max) ? max : score;
                            if (minscore <= 0) {
                                minscore = 0;
                            } else {
                                minscore = minscore - 1;
                                if (!UIUtils.isEmpty(mOnItemClickListener)){
                                    mOnItemClickListener.onItemClickListener(-1);
                                }
                            }
                            int adpater = holder.getAdapterPosition();
                            textView.setText(minscore+"");
                            int adpaterPosition = 1;
                            int adpatedrIndex = 0;

                            //寻找点击的Item属于第几组
                            for (int i = 0;i <index.size();i++){
                                // Stops at the first boundary greater than the row's position;
                                // adpatedrIndex is that group, and adpaterPosition ends one above
                                // the number of boundaries passed.
                                if (holder.getAdapterPosition() < index.get(i)) {
                                    adpatedrIndex = i;
                                    break;
                                }
                                adpaterPosition++;
                            }
                            // Past the first boundary, the child index is measured from the
                            // previous boundary. Example with index [4, 7]: position 5 passes 4,
                            // stops at 7 in group 1, and gives child 5-4-1=0; position 2 stops at
                            // 4 in group 0 and gives child 2-1=1. The position must be below the
                            // last entry of index for this lookup.
                            if (adpaterPosition > 1){
                                listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-index.get(adpatedrIndex-1)-1).setDetail_real_score(minscore);
                            }else {
                                listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-1).setDetail_real_score(minscore);
                            }
                    }
                });

                //        edittext监听
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Runs on both gaining and losing focus, and each time re-seeds the editor
                        // from textView and reinstalls a fresh watcher in the same order as the
                        // tap handler.
                        textView.setVisibility(View.VISIBLE);
                        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_item_evaluate_content);
                        if (oldWatcher != null) {
                            editText.removeTextChangedListener(oldWatcher);
                        }
                        editText.setText(textView.getText().toString());
                        TextWatcher watcher = new editextWacher(holder,textView,editText,lv1);
                        editText.setTag(R.id.et_item_evaluate_content, watcher);
                        editText.addTextChangedListener(watcher);
                    }
                });

                //增加分数并修改总评分数
                holder.getView(R.id.tv_item_evaluate_content_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        int max = (!UIUtils.isEmpty(lv1.subTitle)) ? Integer.parseInt(lv1.subTitle):0;
                        int score = (!UIUtils.isEmpty(textView.getText()))?Integer.parseInt(textView.getText().toString()):0;
                        // Starts at max, so a score already at or above max ends up exactly max.
                        // Example with max 5: score 3 becomes 4 and the listener gets +1; score 5
                        // stays 5 and score 7 becomes 5, both without a callback.
                        int minscore = max;
                        if (score < max) {
                            minscore = score + 1;
                            if (!UIUtils.isEmpty(mOnItemClickListener)){
                                mOnItemClickListener.onItemClickListener(1);
                            }
                        }
                        textView.setText(minscore+"");
                            int adpaterPosition = 1;
                            int adpatedrIndex = 0;

                            //寻找点击的Item属于第几组
                            for (int i = 0;i <index.size();i++){
                                if (holder.getAdapterPosition() < index.get(i)) {
                                    adpatedrIndex = i;
                                    break;
                                }
                                adpaterPosition++;          //adpatedrIndex+1
                            }
                            // Same group lookup and child-index arithmetic as in the decrement
                            // handler.
                            if (adpaterPosition > 1){
                                listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-index.get(adpatedrIndex-1)-1).setDetail_real_score(minscore);
                                System.out.println("----000======jj====="+listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-index.get(adpatedrIndex-1)-1).getDetail_real_score());
                            }else {
                                listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-1).setDetail_real_score(minscore);
                                System.out.println("----000========jj==="+listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-1).getDetail_real_score());
                            }
                    }
                });



                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (!lv1.isExpanded()) {
                            // The child row is expanded through the two-argument expand with
                            // false, and only while it is collapsed.
                            expand(pos, false);
                        }
                    }
                });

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
                // Person rows take the clicked position but perform no further action.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                    }
                });
                break;
        }
    }


    //    对总评分进行合理(软件处理)处理
    public class editextWacher implements TextWatcher {
        /**
         * Each watcher is tied to one row's holder, views and Level1Item. The holder's adapter
         * position is read afresh on every change, so the write-back follows the row's current
         * place in the list.
         */
        private EditText editText;
        private Level1Item lv1;
        private TextView textView;
        private BaseViewHolder holder;

        public editextWacher(BaseViewHolder holder1,TextView textView1, EditText editText1, Level1Item lv11) {
            editText = editText1;
            lv1 = lv11;
            textView = textView1;
            holder = holder1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The read-only text is hidden while typing. Its old value is captured as firstnumber
            // before being overwritten, so the delta can be computed.
            textView.setVisibility(View.GONE);
            firstnumber = 0;
            if (!UIUtils.isEmpty(textView.getText())){
                firstnumber = Integer.parseInt(textView.getText().toString());
            }
            int max = (!UIUtils.isEmpty(lv1.subTitle)) ? Integer.parseInt(lv1.subTitle):0;
            // Empty input counts as 0. The result is then clamped to 0..max. Example: with max 5
            // and textView showing 3, typing 8 gives print 5 and the listener receives 2; clearing
            // the field gives 0 and the listener receives -3.
            int score = (!UIUtils.isEmpty(s))?Integer.parseInt(s.toString()):0;
            int print = (score>max)?max : score;
            print =(print <=0)?0:print;
            textView.setText(print+"");
            if (!UIUtils.isEmpty(mOnItemClickListener)){
                mOnItemClickListener.onItemClickListener(print-firstnumber);
            }
            textView.setText(print+"");

                int adpaterPosition = 1;
                int adpatedrIndex = 0;

                //寻找点击的Item属于第几组
                for (int i = 0;i <index.size();i++){
                    if (holder.getAdapterPosition() < index.get(i)) {
                        adpatedrIndex = i;
                        break;
                    }
                    adpaterPosition++;          //adpatedrIndex+1
                }
                // Same position-to-bean lookup as in the click handlers, writing the clamped value
                // as the child's real score.
                if (adpaterPosition > 1){
                    listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-index.get(adpatedrIndex-1)-1).setDetail_real_score(print);
                    System.out.println("----000======jj====="+listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-index.get(adpatedrIndex-1)-1).getDetail_real_score());
                }else {
                    listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-1).setDetail_real_score(print);
                    System.out.println("----000==========="+listdetail.get(adpatedrIndex).getEvaluateDetailChildList().get(holder.getAdapterPosition()-1).getDetail_real_score());
                }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

    /**
     * Receives score deltas (-1, +1 or the typed difference), not positions. It stays null until
     * setOnItemClickListener is called and is checked through UIUtils.isEmpty before every call.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The int argument carries the change in one row's score, so an implementation can keep a
         * running total by adding it.
         */
        void onItemClickListener(int position);
    }

}
