/*
 * Shows a single image that Picasso loads from the URL in the imgurl extra, and closes the screen
 * when the image is tapped.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

public class ShowWebPictureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_webpicture);
        init();
    }

    private void init() {
        ImageView image = (ImageView) findViewById(R.id.imv_show_pic);
        String imageUrl = "";
        try {
            imageUrl = "" + getIntent().getStringExtra("imgurl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Picasso is asked to load only when the URL string is non-empty.
        if (!UIUtils.isEmpty(imageUrl)) {
            Picasso.with(this).load(imageUrl).into(image);
        }
        // Any tap on the image closes the screen.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
