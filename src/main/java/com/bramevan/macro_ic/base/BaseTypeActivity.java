package com.bramevan.macro_ic.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.xutils.x;

/**
 * Base of the screens laid out with xUtils: onCreate sets the @ContentView layout and the
 * @ViewInject fields, then runs initView() and getData().
 */
public abstract class BaseTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        getData();
    }

    public abstract void initView();

    public abstract void getData();
}
