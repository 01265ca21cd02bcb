/*
 * Adapts three parallel lists (primary titles, secondary titles and image paths) to a grid, where
 * position i draws its entry from each list at index i. The item count comes from titles alone, so
 * titles2 and imgs must each hold at least that many entries, or getView throws. getView reuses
 * recycled rows through a holder kept in the view's tag. It also sets every visibility and image
 * on every call, so a recycled row never shows data left over from an earlier position.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid adapter whose rows combine a title, an optional secondary title and a head image taken from
 * the same index of each list.
 */
public class OrganizationGridViewAdapter extends BaseAdapter{

private Context context;
	private List<String> imgs;
	private List<String> titles;
	private List<String> titles2;

	public OrganizationGridViewAdapter(Context context,List<String> titles,List<String> titles2,List<String> imgs){
		this.context=context;
		this.titles=titles;
		this.imgs=imgs;
		this.titles2=titles2;
	}

	@Override
	public int getCount() {

		return titles.size();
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
	public View getView(int i, View converView, ViewGroup viewGroup) {
		ViewHoder hoder=null;
		View v=null;
		if(converView==null){
			hoder=new ViewHoder();
			v= LayoutInflater.from(context).inflate(R.layout.item_organizationteam_adapter,null);
			hoder.tv_1= (TextView) v.findViewById(R.id.tv_organization_1);
			hoder.tv_2= (TextView) v.findViewById(R.id.tv_organization_2);
			hoder.iv_head= (ImageView) v.findViewById(R.id.iv_organization);
			v.setTag(hoder);

		}else{

			v=converView;
			hoder= (ViewHoder) v.getTag();
		}
		if(!UIUtils.isEmpty(titles2.get(i))){
			// long secondary titles get their own line
			if(titles2.get(i).length()>6){
              hoder.tv_2.setVisibility(View.VISIBLE);
				hoder.tv_1.setText(titles.get(i));
				hoder.tv_2.setText(titles2.get(i));
			}else{
				hoder.tv_1.setText(titles2.get(i)+":"+titles.get(i));
				hoder.tv_2.setVisibility(View.GONE);
			}

		}else{
			hoder.tv_1.setText(titles.get(i));
			hoder.tv_2.setVisibility(View.GONE);
		}
		// Image paths are relative and get Api.BASEURL prepended; the default head image doubles
		// as placeholder and error image.
		if (!UIUtils.isEmpty(imgs.get(i))){
			Picasso.with(context).load(Api.BASEURL+imgs.get(i)).error(R.mipmap.img_org_head).placeholder(R.mipmap.img_org_head).into(hoder.iv_head);
		}else{
			// Cancelling first stops a load still pending from this recycled view's earlier
			// position from later replacing the default image.
			Picasso.with(context).cancelRequest(hoder.iv_head);
			hoder.iv_head.setImageResource(R.mipmap.img_org_head);
		}

		
		return v;
	}
	
	private static class ViewHoder{
		TextView tv_1;
		TextView tv_2;
		ImageView iv_head;
	}
}
