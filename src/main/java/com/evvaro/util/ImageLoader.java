/*
 * Wraps Glide image loading. displayImage serves the image selector's interface by forwarding to
 * the static loadImage. loadCircleImage adds a CircleTransform that crops each decoded bitmap into
 * a round picture.
 */
package com.evvaro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images (server URLs or local file paths) with Glide. An instance is the loader handed to
 * the image selector, which shows its thumbnails through displayImage.
 */
public class ImageLoader implements com.evvaro.view.imagespicker.ImageLoader {

    public ImageLoader() {
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The image cropped to a circle, as for avatars. */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    /** Crops the centre square of the bitmap to a circle. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The shorter side sets the square: a 200 x 300 bitmap gives size 200, x = 0 and y =
            // 50, which cuts 50 px from the top and from the bottom.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of this size when Glide has one; otherwise allocates a new
            // one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps the squared pixels one to one onto the canvas, so the circle of
            // radius size/2 drawn at the centre paints just the part of the square it covers.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The key Glide uses for this transformation's cached results; it has to differ from
            // the id of every other transformation.
            return "com.evvaro.util.ImageLoader.CircleTransform";
        }
    }
}
