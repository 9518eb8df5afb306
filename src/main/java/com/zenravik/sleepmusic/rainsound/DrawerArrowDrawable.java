package com.zenravik.sleepmusic.rainsound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;
import android.view.View;

/**
 * Draws three horizontal bars that turn into an arrow as progress goes from 0 to 1. All geometry
 * is rebuilt in draw from the fields below.
 */
public class DrawerArrowDrawable extends Drawable {
    // angle of the arrow head bars
    private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0d);
    private float arrowHeadSize; // arrow head length
    private float shaftLength; // arrow shaft length
    private float barLength; // bar length
    private float barGap; // gap between bars
    private float progress; // progress from bars to arrow
    private final int size; // intrinsic size
    private float barInset; // inset of the middle bar at full progress
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private boolean spin = false; // spin bars
    private int direction = 2; // arrow direction
    private boolean flipped = false; // flip the rotation

    // linear interpolation between from and to
    private static float lerp(float from, float to, float t) {
        // t from 0 to 1 moves from from to to, e.g. lerp(10, 20, 0.25) = 12.5. A t outside that range
        // extrapolates.
        return ((to - from) * t) + from;
    }

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // Theme attributes give the starting values. The setters called here only invalidate when
        // a value actually changes.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        setColor(typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0));
        setBarThickness(typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        setSpin(typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        setBarGap(Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.size = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadSize = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.shaftLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        typedArray.recycle();
    }

    public void setBarThickness(float thickness) {
        if (this.paint.getStrokeWidth() != thickness) {
            this.paint.setStrokeWidth(thickness);
            // Half the stroke times cos 45°. For thickness 4 that is 2 × 0.707 ≈ 1.41. It trims
            // the shaft ends and pulls the outer bars in at full progress.
            this.barInset = (float) ((thickness / 2.0f) * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
    }

    public void setColor(int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
    }

    public void setSpin(boolean spin) {
        if (this.spin != spin) {
            this.spin = spin;
            invalidateSelf();
        }
    }

    public void setBarGap(float gap) {
        if (gap != this.barGap) {
            this.barGap = gap;
            invalidateSelf();
        }
    }

    public void setFlipped(boolean flipped) {
        if (this.flipped != flipped) {
            this.flipped = flipped;
            invalidateSelf();
        }
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        boolean rtl;
        Rect bounds = getBounds();
        // direction stays 2 in this class, so the default branch runs. Case 3 inverts the check made by
        // the default branch.
        switch (this.direction) {
            case 0:
                rtl = false;
                break;
            case 1:
                rtl = true;
                break;
            case 3:
                rtl = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR;
                break;
            default:
                rtl = DrawableCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
                break;
        }
        // Head bar length is the diagonal of an arrowHeadSize square. For 10, that is sqrt(200) ≈
        // 14.14.
        float arrowHeadBarLength = (float) Math.sqrt(this.arrowHeadSize * this.arrowHeadSize * 2.0f);
        float arrowHeadLength = lerp(this.barLength, arrowHeadBarLength, this.progress);
        float arrowShaftLength = lerp(this.barLength, this.shaftLength, this.progress);
        float arrowShaftCut = Math.round(lerp(0.0f, this.barInset, this.progress));
        float rotation = lerp(0.0f, ARROW_HEAD_ANGLE, this.progress);
        // One direction sweeps -180 to 0 and the other 0 to 180, so both reach a half turn over
        // the full progress.
        float canvasRotate = lerp(rtl ? 0.0f : -180.0f, rtl ? 180.0f : 0.0f, this.progress);
        float arrowWidth = Math.round(arrowHeadLength * Math.cos(rotation));
        float arrowHeight = Math.round(arrowHeadLength * Math.sin(rotation));
        // The path is rebuilt on every frame; rewind clears it but keeps its storage.
        this.path.rewind();
        // Outer bars start one gap plus one stroke away from the centre line and end at -barInset,
        // meeting the shaft tip.
        float topBottomBarOffset = lerp(this.barGap + this.paint.getStrokeWidth(), -this.barInset, this.progress);
        float arrowEdge = -arrowShaftLength / 2.0f;
        this.path.moveTo(arrowEdge + arrowShaftCut, 0.0f);
        this.path.rLineTo(arrowShaftLength - (arrowShaftCut * 2.0f), 0.0f);
        this.path.moveTo(arrowEdge, topBottomBarOffset);
        this.path.rLineTo(arrowWidth, arrowHeight);
        this.path.moveTo(arrowEdge, -topBottomBarOffset);
        this.path.rLineTo(arrowWidth, -arrowHeight);
        this.path.close();
        // save/restore keeps the translate and rotate below from leaking into later drawing on
        // this canvas.
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        float height = bounds.height();
        // i is a quarter of the height left after three strokes and two gaps. Height 48, stroke 2,
        // gap 6 gives (48-6-12)/4 = 7, so the y offset is 14 + 3 + 6 = 23.
        int i = (int) (((height - (3.0f * strokeWidth)) - (this.barGap * 2.0f)) / 4.0f);
        canvas.translate(bounds.centerX(), (float) ((i * 2) + ((strokeWidth * 1.5d) + this.barGap)));
        if (this.spin) {
            // rtl XOR flipped reverses the spin direction.
            canvas.rotate(canvasRotate * ((rtl ^ this.flipped) ? -1 : 1));
        } else if (rtl) {
            // Without spinning, rtl only mirrors the drawing with a half turn.
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
