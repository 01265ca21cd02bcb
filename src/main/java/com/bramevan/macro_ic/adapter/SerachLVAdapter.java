/*
 * Supplies a list with exactly eight rows, each an inflated item_search_lv layout that gets no
 * data bound to it. Recycled views are returned as they are, and the empty holder stored in the
 * tag carries no view references.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bramevan.macro_ic.R;

public class SerachLVAdapter extends BaseAdapter {
    private Context context;

    public SerachLVAdapter(Context context){
        this.context=context;

    }

    @Override
    public int getCount() {
        return 8;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHoder hoder=null;
        if(convertView==null){
            hoder=new ViewHoder();
            convertView= View.inflate(context,R.layout.item_search_lv,null);
            convertView.setTag(hoder);
        }else{
            hoder= (ViewHoder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHoder{

    }
}
