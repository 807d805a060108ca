/*
 * Glide bitmap transformation that crops an image to its centred square and draws it as a circle
 * inside a thin accent-coloured ring and a wider white ring.
 */
package rmg.droid.rmgcore.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import rmg.droid.rmgcore.R;

public class CircleTransform extends BitmapTransformation {

    private final Context mContext;


    public CircleTransform(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return circleCrop(pool, bitmap, mContext);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source, Context context) {
        if (source == null) return null;

        // The square side is the source's shorter side, centred on the longer one: for 200x100,
        // size=100, x=50, y=0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Reuses a pooled bitmap of matching size when Glide has one, otherwise allocates a new
        // one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);//else null
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        // Ring widths scale with the radius: for size=100, rad=50, the accent ring is 0.5 and the
        // image is inset by 4.5.
        float rad = size / 2.f;
        float width = rad * 0.01f;
        float border = rad * 0.09f;
        Log.d(CircleTransform.class.getName(), "-> circleCrop -> rad=" + rad + " width=" + width + " border= " + border);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        paint.setAntiAlias(true);
        canvas.drawCircle(rad, rad, rad, paint);


        // Painting a white disc just inside the accent disc leaves only its outer edge visible as
        // a ring.
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        canvas.drawCircle(rad, rad, rad - width, paint);

        Paint paint2 = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint2.setShader(shader);
        paint2.setAntiAlias(true);
        // The image disc is smaller than the white one, so a white band remains between it and the
        // accent ring.
        canvas.drawCircle(rad, rad, rad - border, paint2);

        return result;
    }


    @Override
    public String getId() {
        // Glide uses this id for caching, so every CircleTransform shares one cache key.
        return getClass().getName();
    }
}
