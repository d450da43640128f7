// Stand-in for android-maps-utils' IconGenerator (real name IconGenerator): measures, lays out and draws the
// content view into a Bitmap, with the text (if any) painted beside it.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class IconGenerator {
    private final Context context;
    private View contentView;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Text is painted to the right of the content view with no bubble background, whereas
     * android-maps-utils puts the text into its own text view inside the bubble layout and draws
     * the bubble behind it.
     */
    public Bitmap makeIcon(String text) {
        int w = 0, h = 0;
        View v = contentView;
        if (v != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            v.measure(spec(lp == null ? -1 : lp.width), spec(lp == null ? -1 : lp.height));
            w = v.getMeasuredWidth();
            h = v.getMeasuredHeight();
            v.layout(0, 0, w, h);
        }
        Paint paint = null;
        float density = context.getResources().getDisplayMetrics().density;
        int gap = v != null ? Math.round(4 * density) : 0;
        if (text != null && !text.isEmpty()) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(14 * density);
            Paint.FontMetrics fm = paint.getFontMetrics();
            w += gap + (int) Math.ceil(paint.measureText(text));
            h = Math.max(h, (int) Math.ceil(fm.descent - fm.ascent));
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int x = 0;
        if (v != null) {
            v.draw(canvas);
            x = v.getMeasuredWidth() + gap;
        }
        if (paint != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, x, (h - (fm.descent - fm.ascent)) / 2f - fm.ascent, paint);
        }
        return bitmap;
    }

    /** The icon without text. */
    public Bitmap makeIcon() {
        return makeIcon(null);
    }

    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
