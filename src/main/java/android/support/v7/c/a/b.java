package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

/**
 * Draws three horizontal bars that turn into an arrow as progress goes from 0 to 1. All geometry
 * is rebuilt in draw from the fields below.
 */
public class b extends Drawable {
    // angle of the arrow head bars
    private static final float b_3 = (float) Math.toRadians(45.0d);
    private float c; // arrow head length
    private float e; // arrow shaft length
    private float d; // bar length
    private float f; // gap between bars
    private float k_2; // progress from bars to arrow
    private final int i; // intrinsic size
    private float l; // inset of the middle bar at full progress
    private final Paint a = new Paint();
    private final Path h = new Path();
    private boolean g = false; // spin bars
    private int m = 2; // arrow direction
    private boolean j_3 = false; // flip the rotation

    // linear interpolation between a and b
    private static float a(float a, float b, float t) {
        // t from 0 to 1 moves from a to b, e.g. a(10, 20, 0.25) = 12.5. A t outside that range
        // extrapolates.
        return ((b - a) * t) + a;
    }

    public b(Context context) {
        this.a.setStyle(Paint.Style.STROKE);
        this.a.setStrokeJoin(Paint.Join.MITER);
        this.a.setStrokeCap(Paint.Cap.BUTT);
        this.a.setAntiAlias(true);
        // Theme attributes give the starting values. The setters called here only invalidate when
        // a value actually changes.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        a(typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0));
        a(typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f));
        a(typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        b(Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f)));
        this.i = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.d = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.c = Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.e = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        typedArray.recycle();
    }

    public void a(float thickness) {
        if (this.a.getStrokeWidth() != thickness) {
            this.a.setStrokeWidth(thickness);
            // Half the stroke times cos 45°. For thickness 4 that is 2 × 0.707 ≈ 1.41. It trims
            // the shaft ends and pulls the outer bars in at full progress.
            this.l = (float) ((thickness / 2.0f) * Math.cos(b_3));
            invalidateSelf();
        }
    }

    public void a(int color) {
        if (color != this.a.getColor()) {
            this.a.setColor(color);
            invalidateSelf();
        }
    }

    public void a(boolean spin) {
        if (this.g != spin) {
            this.g = spin;
            invalidateSelf();
        }
    }

    public void b(float gap) {
        if (gap != this.f) {
            this.f = gap;
            invalidateSelf();
        }
    }

    public void b(boolean flipped) {
        if (this.j_3 != flipped) {
            this.j_3 = flipped;
            invalidateSelf();
        }
    }

    public void c(float progress) {
        if (this.k_2 != progress) {
            this.k_2 = progress;
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        boolean rtl;
        Rect bounds = getBounds();
        // m stays 2 in this class, so the default branch runs. Case 3 inverts the check made by
        // the default branch.
        switch (this.m) {
            case 0:
                rtl = false;
                break;
            case 1:
                rtl = true;
                break;
            case 3:
                rtl = DrawableCompat.getLayoutDirection(this) == 0;
                break;
            default:
                rtl = DrawableCompat.getLayoutDirection(this) == 1;
                break;
        }
        // Head bar length is the diagonal of a c-by-c square. For c = 10, that is sqrt(200) ≈
        // 14.14.
        float arrowHeadBarLength = (float) Math.sqrt(this.c * this.c * 2.0f);
        float arrowHeadLength = a(this.d, arrowHeadBarLength, this.k_2);
        float arrowShaftLength = a(this.d, this.e, this.k_2);
        float arrowShaftCut = (float) Math.round(a(0.0f, this.l, this.k_2));
        float rotation = a(0.0f, b_3, this.k_2);
        // One direction sweeps -180 to 0 and the other 0 to 180, so both reach a half turn over
        // the full progress.
        float canvasRotate = a(rtl ? 0.0f : -180.0f, rtl ? 180.0f : 0.0f, this.k_2);
        float arrowWidth = (float) Math.round(arrowHeadLength * Math.cos(rotation));
        float arrowHeight = (float) Math.round(arrowHeadLength * Math.sin(rotation));
        // The path is rebuilt on every frame; rewind clears it but keeps its storage.
        this.h.rewind();
        // Outer bars start one gap plus one stroke away from the centre line and end at -l,
        // meeting the shaft tip.
        float topBottomBarOffset = a(this.f + this.a.getStrokeWidth(), -this.l, this.k_2);
        float arrowEdge = -arrowShaftLength / 2.0f;
        this.h.moveTo(arrowEdge + arrowShaftCut, 0.0f);
        this.h.rLineTo(arrowShaftLength - (arrowShaftCut * 2.0f), 0.0f);
        this.h.moveTo(arrowEdge, topBottomBarOffset);
        this.h.rLineTo(arrowWidth, arrowHeight);
        this.h.moveTo(arrowEdge, -topBottomBarOffset);
        this.h.rLineTo(arrowWidth, -arrowHeight);
        this.h.close();
        // save/restore keeps the translate and rotate below from leaking into later drawing on
        // this canvas.
        canvas.save();
        float strokeWidth = this.a.getStrokeWidth();
        float height = bounds.height();
        // i is a quarter of the height left after three strokes and two gaps. Height 48, stroke 2,
        // gap 6 gives (48-6-12)/4 = 7, so the y offset is 14 + 3 + 6 = 23.
        int i = (int) (((height - (3.0f * strokeWidth)) - (this.f * 2.0f)) / 4.0f);
        canvas.translate(bounds.centerX(), (float) ((float) (i * 2) + ((strokeWidth * 1.5d) + this.f)));
        if (this.g) {
            // rtl XOR flipped reverses the spin direction.
            canvas.rotate(canvasRotate * ((rtl ^ this.j_3) ? -1 : 1));
        } else if (rtl) {
            // Without spinning, rtl only mirrors the drawing with a half turn.
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.h, this.a);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        if (alpha != this.a.getAlpha()) {
            this.a.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter cf) {
        this.a.setColorFilter(cf);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.i;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.i;
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
}
