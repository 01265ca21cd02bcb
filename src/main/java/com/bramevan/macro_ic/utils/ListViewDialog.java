package com.bramevan.macro_ic.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog listing texts to choose from for a form field. By default a tap writes the chosen
 * text into the field and closes the dialog; callers that also need the matching key (the keys
 * list, same positions) replace the list's item click listener through getmListView().
 */
public class ListViewDialog {

    private final Dialog dialog;
    private final ListView mListView;

    public ListViewDialog(TextView textView, Context context, List<String> texts) {
        this(textView, context, texts, null);
    }

    /**
     * The keys are not shown; they belong to the caller's own click listener.
     */
    public ListViewDialog(final TextView textView, Context context, final List<String> texts, List<String> keys) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setDivider(new ColorDrawable(0xFFE5E5E5));
        mListView.setDividerHeight(1);
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        mListView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.BLACK);
                view.setPadding(padding * 2, padding, padding * 2, padding);
                return view;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(texts.get(position));
                dismiss();
            }
        });
        dialog.setContentView(mListView);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ListView getmListView() {
        return mListView;
    }
}
