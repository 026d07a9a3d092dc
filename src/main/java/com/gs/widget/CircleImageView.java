package com.gs.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image centre-cropped into a circle (avatars).
 */
public class CircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    private Drawable mShaderDrawable;
    private Bitmap mBitmap;
    private BitmapShader mShader;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // Bitmap images are converted once; other drawables (colours, transitions) may change
        // their content without changing identity, so they are redrawn every time.
        if (drawable != mShaderDrawable || mBitmap == null || !(drawable instanceof BitmapDrawable)) {
            mShaderDrawable = drawable;
            mBitmap = toBitmap(drawable, contentWidth, contentHeight);
            mShader = mBitmap == null ? null : new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mBitmapPaint.setShader(mShader);
        }
        if (mShader == null) {
            return;
        }
        // Centre-crop the bitmap onto the content square.
        float bitmapWidth = mBitmap.getWidth();
        float bitmapHeight = mBitmap.getHeight();
        float scale = Math.max(contentWidth / bitmapWidth, contentHeight / bitmapHeight);
        float dx = getPaddingLeft() + (contentWidth - bitmapWidth * scale) / 2f;
        float dy = getPaddingTop() + (contentHeight - bitmapHeight * scale) / 2f;
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx, dy);
        mShader.setLocalMatrix(mShaderMatrix);

        float radius = Math.min(contentWidth, contentHeight) / 2f;
        canvas.drawCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f, radius, mBitmapPaint);
    }

    private static Bitmap toBitmap(Drawable drawable, int defWidth, int defHeight) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 ? defWidth : drawable.getIntrinsicWidth();
        int height = drawable instanceof ColorDrawable || drawable.getIntrinsicHeight() <= 0 ? defHeight : drawable.getIntrinsicHeight();
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
