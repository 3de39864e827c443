package com.jh.common.image.imageswitch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's image viewer: shows the chosen picture of the list full screen. */
public class ImageShowActivity extends Activity {
    public static void startViewPic(Context context, List<String> urls, int index) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        Glide.with(this).load(urls.get(getIntent().getIntExtra("index", 0))).into(image);
    }
}
