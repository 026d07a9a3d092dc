/*
 * Crops an image to the requested size and makes the chosen corners transparent, as a Glide
 * BitmapTransformation. transform centre-crops through TransformationUtils, then paints the crop
 * through a BitmapShader inside a rounded-rect path onto a pooled ARGB_8888 bitmap, and hands any
 * intermediate bitmap back to the pool. equals, hashCode and updateDiskCacheKey all come from the
 * pixel radius and the corner type, so Glide's memory and disk caches treat two instances with the
 * same pair as the same transformation.
 */
package com.renvalor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to the target size (centre crop) and rounds the chosen
 * corners. The radius is given in dp.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * The ID starts every cache key, which keeps these keys apart from those of other
     * transformations with similar parameters.
     */
    private static final String ID = "com.renvalor.utils.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** Which corners are rounded. */
    public enum CornerType {
        /** 四个角 */
        ALL,
        /** 只有上边两个角 */
        TOP_LEFT_TOP_RIGHT
    }

    /**
     * The radius is stored in pixels, so the same dp radius on screens of different density gives
     * different cache keys; 8 dp at density 3.0 is 24 px.
     */
    private final float mRadiusPx;
    private final CornerType mCornerType;

    /**
     * @param radius     corner radius in dp
     * @param cornerType the corners to round
     */
    public GlideRoundedCornersTransform(Context context, float radius, CornerType cornerType) {
        mRadiusPx = radius * context.getResources().getDisplayMetrics().density;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop may return toTransform itself when the image already has the target size,
        // which is why the later check compares the two before pooling.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        // Glide's BitmapPool.get hands back a cleared bitmap. With alpha enabled, pixels outside
        // the path stay transparent instead of showing old content.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader samples source at the same coordinates as the path, so the path works as a
        // mask. CLAMP has no effect because the rectangle matches the bitmap size.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float r = mRadiusPx;
        float[] radii;
        if (mCornerType == CornerType.TOP_LEFT_TOP_RIGHT) {
            // The radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners in that order. Only the first two pairs are non-zero, so only the top edge
            // is rounded.
            radii = new float[]{r, r, r, r, 0, 0, 0, 0};
        } else {
            radii = new float[]{r, r, r, r, r, r, r, r};
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);

        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaching the canvas leaves it with no reference to result once drawing is done.
        canvas.setBitmap(null);

        // Only the intermediate crop belongs to this method. toTransform is owned by the caller,
        // and putting it into the pool here would let it be reused while the caller still holds
        // it.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        // Floats are compared exactly, which works because equal dp radii on the same device
        // always multiply to the same pixel value.
        return other.mRadiusPx == mRadiusPx && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null corner type into "null" instead of throwing. transform
        // treats null like ALL, because it takes the else branch.
        return Util.hashCode(ID.hashCode(),
                Util.hashCode(mRadiusPx, String.valueOf(mCornerType).hashCode()));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // After the ID, the digest receives text such as "24.0:ALL", so changing the radius or the
        // corners gives a different disk cache entry.
        messageDigest.update((mRadiusPx + ":" + mCornerType).getBytes(Charset.forName("UTF-8")));
    }
}
