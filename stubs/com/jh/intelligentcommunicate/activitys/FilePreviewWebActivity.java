package com.jh.intelligentcommunicate.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for the maker's web document previewer (a renderer, not rebuilt): shows the name and
 * size of the downloaded file named by the "filePath" extra.
 */
public class FilePreviewWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra("filePath"));
        TextView text = new TextView(this);
        text.setText(file.getName() + "\n" + file.length() + " B");
        setContentView(text);
    }
}
