/*
 * Draws the gauge in onDraw from one clamped value; setValue stores it and invalidates so the next
 * frame shows it. The circle is fitted into the padded area. The two arcs share one stroke paint
 * whose colour is swapped between them, and the number is centred on the circle's centre.
 */
package cn.calberen.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A gauge for the account security score (0 to 100): a grey arc of 240 degrees, the part
 * reached by the score drawn over it in the colour of its band (below 60 red, below 75 orange,
 * else green), and the score in the middle.
 */
public class DashboardView extends View {
    /**
     * Android measures angles clockwise from the 3 o'clock direction, so the arc runs from 150 to
     * 390 degrees and leaves a 120-degree gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mValue;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#1D2129"));
        mTextPaint.setTextSize(36 * density);
        mTextPaint.setFakeBoldText(true);
    }

    public void setValue(int score) {
        // Out-of-range scores are clamped: 120 shows as 100, and -5 shows as 0.
        mValue = Math.max(0, Math.min(100, score));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mArcPaint.getStrokeWidth();
        // The stroke is centred on the arc, so subtracting its width from the radius keeps it
        // inside the view. A 200 by 200 view at density 2 has a 20 px stroke and an 80 px radius.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - stroke;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The circle rests against the top padding, so a view taller than it is wide leaves its
        // extra space below the gauge.
        float cy = getPaddingTop() + stroke + radius;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mArcPaint.setColor(Color.parseColor("#E5E6EB"));
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // A score of 0 leaves only the grey track.
        if (mValue > 0) {
            mArcPaint.setColor(mValue < 60 ? Color.parseColor("#F53F3F")
                    : mValue < 75 ? Color.parseColor("#FF7D00") : Color.parseColor("#00B42A"));
            // The sweep scales with the score: 50 covers 120 of the 240 degrees.
            canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mValue / 100f, false, mArcPaint);
        }
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically on cy.
        float textY = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(mValue), cx, textY, mTextPaint);
    }
}
