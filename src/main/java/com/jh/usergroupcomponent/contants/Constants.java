/*
 * Builds cache directory paths under the external storage root, with the thumbnail folder nested
 * inside the general cache folder.
 */
package com.jh.usergroupcomponent.contants;

import android.os.Environment;

public class Constants {

    /**
     * 缓存目录
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/com.jh.mvp/cache";
    /**
     * 缩略图缓存目录
     */
    public static final String CACHE_THUMB_PIC = CACHE_DIR + "/pic";
}
