/*
 * Full-screen image viewer that reads an "imgurl" extra and, when the path is not empty, loads
 * Api.BASEURL plus that path into its single ImageView with Picasso. Tapping the image closes the
 * screen.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

public class ShowPictureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        init();
    }
    private void init() {
        ImageView imv_show_pic = (ImageView) findViewById(R.id.imv_show_pic);
        String url="";
        try {
            // Appending "" turns a missing extra into the text "null" rather than a null
            // reference.
            url=getIntent().getStringExtra("imgurl")+"";
        } catch (Exception e) {
            e.printStackTrace();
        }


        if(!UIUtils.isEmpty(url)) {
            Picasso.with(this).load(Api.BASEURL+url).into(imv_show_pic);
        }

        // Any tap on the image finishes the activity.
        imv_show_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
