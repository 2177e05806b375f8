/*
 * Every change of image or painters calls invalidate. onDraw first works out backBound, which is
 * the fitted image rectangle, or the whole padded area when there is no image. It then maps each
 * painter's path with a matrix that scales unit coordinates to that rectangle and moves them to
 * its corner. Paths are copied before they are transformed, so the painters' stored paths stay
 * normalised.
 */
package com.welvetra.pathnotelib.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welvetra.pathnotelib.CourseFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one course page: its background drawable fitted and centred in the view, and the
 * painters' normalised (0..1) paths scaled into the background's area.
 */
public class CoursePlayLayout extends FrameLayout {
    private Drawable backImage;
    private List<CourseFactory.Painter> painters = new ArrayList<>();
    private final Rect backBound = new Rect();

    public CoursePlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout, as a ViewGroup, skips onDraw by default; without this call nothing here
        // would be painted.
        setWillNotDraw(false);
    }

    public void setBackImage(Drawable backImage) {
        this.backImage = backImage;
        invalidate();
    }

    public void setPainters(List<CourseFactory.Painter> painters) {
        // A null list becomes an empty one, so onDraw can loop over it without a null check.
        this.painters = painters != null ? painters : new ArrayList<CourseFactory.Painter>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when the padding takes up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        backBound.set(0, 0, width, height);
        if (backImage != null) {
            // A drawable that reports no intrinsic size takes the view's size on that axis, which
            // gives a scale of 1 for it.
            int imageWidth = backImage.getIntrinsicWidth() > 0 ? backImage.getIntrinsicWidth() : width;
            int imageHeight = backImage.getIntrinsicHeight() > 0 ? backImage.getIntrinsicHeight() : height;
            // The larger ratio makes the image fit inside. For example, a 1000x500 area and an
            // 800x800 image give max(0.8, 1.6) = 1.6, so the image is drawn at 500x500 with left =
            // paddingLeft + 250 and top = paddingTop.
            float scale = Math.max(imageWidth / (float) width, imageHeight / (float) height);
            // The int cast truncates, so the fitted size can come out up to a pixel smaller than
            // the exact value.
            int scaledWidth = (int) (imageWidth / scale);
            int scaledHeight = (int) (imageHeight / scale);
            int left = getPaddingLeft() + (width - scaledWidth) / 2;
            int top = getPaddingTop() + (height - scaledHeight) / 2;
            backBound.set(left, top, left + scaledWidth, top + scaledHeight);
            // The drawable may be a record page's own: its bounds are put back after drawing
            Rect pageBounds = backImage.copyBounds();
            backImage.setBounds(backBound);
            backImage.draw(canvas);
            backImage.setBounds(pageBounds);
        }
        Matrix matrix = new Matrix();
        // Scaling comes before translating. With backBound 500x500 at (250, 0), the unit point
        // (0.5, 0.5) maps to (500, 250), the rectangle's centre.
        matrix.postScale(backBound.width(), backBound.height());
        matrix.postTranslate(backBound.left, backBound.top);
        for (CourseFactory.Painter painter : painters) {
            // The copy keeps the painter's own path untouched; transforming it in place would
            // scale it again on every redraw.
            Path path = new Path(painter.getPath());
            path.transform(matrix);
            canvas.drawPath(path, painter.getPaint());
        }
    }
}
