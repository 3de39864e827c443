package com.jh.jhpicture.imageload.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** Stand-in for the maker's image loader: hands on to Glide 3. */
public class JHImageLoader {
    private final Context context;
    private String url;
    private boolean circle;
    private int placeHolder;
    private int error;

    private JHImageLoader(Context context) {
        this.context = context;
    }

    public static JHImageLoader with(Context context) {
        return new JHImageLoader(context);
    }

    public JHImageLoader url(String url) {
        this.url = url;
        return this;
    }

    public JHImageLoader asCircle() {
        circle = true;
        return this;
    }

    /** The maker's scale mode; here Glide follows the view's scale type. */
    public JHImageLoader scale(int mode) {
        return this;
    }

    /** The maker's rounded corners (dp); this stand-in shows the picture square. */
    public JHImageLoader rectRoundCorner(int dp) {
        return this;
    }

    public JHImageLoader placeHolder(int resId) {
        placeHolder = resId;
        return this;
    }

    public JHImageLoader error(int resId) {
        error = resId;
        return this;
    }

    public void into(ImageView view) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        if (circle) {
            request = request.bitmapTransform(new CircleCrop(context));
        }
        request.into(view);
    }

    /** Crops the picture to the largest centred circle. */
    private static class CircleCrop extends BitmapTransformation {
        CircleCrop(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(outWidth, outHeight);
            Bitmap square = TransformationUtils.centerCrop(null, source, size, size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            return "circle";
        }
    }
}
