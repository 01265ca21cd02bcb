/*
 * Shows the user's chosen menu items in a grid and, in edit mode, lets a tap remove one. A removal
 * builds a comma list of the remaining menu ids and sends it with superiorId to
 * DataFactory.addMenu. Only on success does it notify the operation listener and drop the item
 * locally. YuGridTuiAdapter reads this list through getDefaultListBean and appends to it with
 * addDefaultListBean, so both adapters share the same mDatas instance. A user with no stored
 * user_id is sent to LoginActivity instead.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;
import com.bramevan.macro_ic.utils.DataFactory;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class YuGridMyAdapter extends BaseAdapter {



    private Context context;
    /**
     * Kept by reference, so callers holding the same list see removals and additions made here.
     */
    List<YuShangEntity.DefaultListBean> mDatas;
    private boolean isEdit;
    OnOperationListener onOperationListener;
    private String superiorId="";
    public YuGridMyAdapter(Context context,List<YuShangEntity.DefaultListBean> mDatas,String id){
        this.context=context;
        this.mDatas=mDatas;
        this.superiorId=id;
    }
    
    /**
     * Rebinds every row so the "-" marker and the remove-on-tap handler appear or disappear
     * together.
     */
    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still index into it directly.
        return mDatas==null?0:mDatas.size();
    }

    @Override
    public YuShangEntity.DefaultListBean getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_yu_class,null);
        }
        TextView tvEdit = (TextView) XBaseViewHolder.get(view, R.id.tv_edit);
        TextView tvName = (TextView) XBaseViewHolder.get(view, R.id.tv_title);

        tvName.setText(mDatas.get(i).getMenuName());
        if (isEdit){

            tvEdit.setText("-");
            // The handler is attached at bind time and captures position i, so it acts on
            // whichever item occupied that position when the row was last bound.
            view.setOnClickListener(view1 ->
            {
                PrefUtils prefUtils = PrefUtils.getprefUtils();
                String id= prefUtils.getString("user_id", "");
                if (!TextUtils.isEmpty(id)){
                    String ids="";
                    for (int j=0;j<mDatas.size();j++){
                        // Compares by reference, so the tapped bean is excluded, e.g. ids 3, 5, 7
                        // with 5 tapped give "3,7,".
                        if (mDatas.get(j)!=mDatas.get(i)){
                            ids=ids+mDatas.get(j).getMenuId()+",";
                        }

                    }

                    // drop the trailing comma, if any
                    ids=ids.isEmpty()?ids:ids.substring(0,ids.length()-1);
                    // Captured by reference rather than by index, since the list may change before
                    // the callback runs.
                    final YuShangEntity.DefaultListBean tapped = mDatas.get(i);
                    DataFactory.addMenu(context, ids,superiorId, new DataFactory.OnResult() {
                        @Override
                        public void onSuccess() {
                            // The contains check means a second success for the same item removes
                            // nothing; without a listener, the item stays in the list and only a
                            // refresh follows.
                            if (onOperationListener!=null&&mDatas.contains(tapped)){
                                onOperationListener.onOperation(tapped);
                                mDatas.remove(tapped);
                            }
                            notifyDataSetChanged();
                        }
                    });
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }


            });
        }else {
            view.setClickable(false);
            tvEdit.setText("");

        }
        return view;
    }

    /**
     * Returns the live list, not a copy; YuGridTuiAdapter reads it to build its own id string.
     */
    public List<YuShangEntity.DefaultListBean> getDefaultListBean(){
        return mDatas;
    }

    /**
     * Creates the list lazily if the adapter was built with null, then refreshes the grid.
     */
    public void addDefaultListBean(YuShangEntity.DefaultListBean defaultListBean){
        if (mDatas==null){
            mDatas=new ArrayList<>();
        }
        mDatas.add(defaultListBean);
        notifyDataSetChanged();
    }

    public void setOnOperationListener(OnOperationListener onOperationListener){
        this.onOperationListener=onOperationListener;
    }

    public interface OnOperationListener{
        void onOperation(Object flower);
    }
}
