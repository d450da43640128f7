package helper.sorot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Draws up to four drawables in a grid: one fills, two side by side, three or four in quarters. */
public class MultiDrawable extends Drawable {
    private final List<Drawable> drawables;

    public MultiDrawable(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int count = Math.min(drawables.size(), 4);
        int columns = count == 1 ? 1 : 2;
        int rows = count <= 2 ? 1 : 2;
        int width = b.width() / columns;
        int height = b.height() / rows;
        for (int i = 0; i < count; i++) {
            int left = b.left + (i % columns) * width;
            int top = b.top + (i / columns) * height;
            Drawable d = drawables.get(i);
            d.setBounds(left, top, left + width, top + height);
            d.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
