package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the maker's video previewer (a player, not rebuilt): the file preview stand-in
 * with the video's path.
 */
public class VideoPreviewWebActivity extends FilePreviewWebActivity {
    public static void startActivity(Context context, String path) {
        context.startActivity(new Intent(context, VideoPreviewWebActivity.class).putExtra("filePath", path));
    }
}
