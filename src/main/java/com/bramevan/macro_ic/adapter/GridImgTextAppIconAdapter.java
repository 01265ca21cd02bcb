/*
 * Fills a grid with one text-and-icon cell per string in a plain label array, taking each cell's
 * icon and its tap target from the label text alone. Callers pass a label array to the constructor
 * and can swap it later with setData. The public static arrays are ready-made label sets for that
 * purpose. Position and label are handed to HomeJumpFactory on tap, with an empty menu id.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;
import com.bramevan.macro_ic.utils.HomeIconUtils;
import com.bramevan.macro_ic.utils.HomeJumpFactory;
import com.makeramen.roundedimageview.RoundedImageView;

public class GridImgTextAppIconAdapter extends BaseAdapter{
    private Context context;
    private String[] mDatas;
    public static String[] DATAS_APPLY = {"直属商会", "异地商会", "行业商会", "缴会费", "申请入会"};
    public static String[] DATAS_POST = {"发视频", "开直播", "编简历", "写头条"};
    public static String[] DATAS_JOINT = {"发布招聘", "我要就业", "现金捐赠", "物资捐赠", "我需众筹", "公益发布", "项目发布", "产业发布"};
    public static String[] DATAS_HELP = {"建议意见", "评先评优", "资料上报", "舆情上报"};
    public static String[] DATAS_SERVICE = {"法律服务", "人才服务", "信用服务", "金融服务", "融资服务", "财税服务", "能源采购", "移动办公"};
    public static String[] DATAS_BUNIESS = {"工商", "税务", "人社", "农业", "畜牧", "科技", "安监", "不动产"};
    public static String[] DATAS_SOFT = {"打广告", "开网店", "业务云", "代理云"};
    public static String[] DATAS_FREE = {"管钉", "讯聊", "投票云", "抽奖云"};
    public static String[] DATAS_QIYE = {"OA协同云", "计划管理云", "行政后勤云", "人力资源云", "档案管理云",};
    public static String[] DATAS_DICHAN = {"营销策划云", "工程管理云", "成本采购云", "财务管理云", "智慧物业云"};
    public static String[] DATAS_HANGYE = {"选新房APP", "营销策划云", "", "佳钉APP", "智慧物业云"};
    public GridImgTextAppIconAdapter(Context context, String[] mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }
    /**
     * Replacing the array and notifying makes the grid query getCount again and rebind every
     * visible cell; a null array gives an empty grid because getCount returns 0.
     */
    public void setData(String[] mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.length;
    }

    @Override
    public String getItem(int position) {
        // No null or bounds check here: the grid only asks for positions below getCount, so a null
        // array never reaches this line through the view.
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_grid_icon, null);
        }
        TextView textView = XBaseViewHolder.get(convertView, R.id.textView);
        RoundedImageView imageView = XBaseViewHolder.get(convertView, R.id.imageView);

        textView.setText(mDatas[position]);
        // The icon resource is chosen from the label string, so two arrays that share a label,
        // such as "营销策划云", show the same icon.
        imageView.setImageResource(HomeIconUtils.showTextOfImgApplication(mDatas[position]));

        // A new listener is attached on every bind, replacing the one a recycled view carried from
        // its previous position, so the captured position and label always match the cell shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeJumpFactory.jumpActivity(context, position, mDatas[position], "");
            }
        });

        return convertView;
    }
}
