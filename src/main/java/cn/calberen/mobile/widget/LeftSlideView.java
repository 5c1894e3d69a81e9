/*
 * Lays its children side by side and reveals the menu by scrolling its own content horizontally,
 * so scrollX, from 0 to getMenuWidth, is the row's only open/closed state. onInterceptTouchEvent
 * watches each gesture and takes it over once it becomes a horizontal drag. From then on
 * onTouchEvent moves scrollX with the finger and snaps it open or closed on release. closeMenu
 * resets scrollX, and onLayout keeps it within the current menu width.
 */
package cn.calberen.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose menu slides in from the right. The first child is the content, laid out at the
 * left edge; the second child is the menu, laid out to the right of the content and hidden beyond
 * this view's right edge until the row is dragged to the left. On release the menu opens fully when
 * more than half of it shows, else it closes.
 */
public class LeftSlideView extends ViewGroup {
    /**
     * How far in pixels a finger must move before the gesture counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * mDownX and mDownY hold where the gesture started, used to judge its direction; mLastX holds
     * the last x seen, so each move scrolls by the step since the previous event.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures every visible child and keeps the tallest height; only the first
        // child's width counts toward this view's own width.
        int height = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is measured against this view's width, the menu at its own width.
            int childWidthSpec = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0) {
                contentWidth = child.getMeasuredWidth();
            }
        }
        // Under UNSPECIFIED the row is as wide as the content. Otherwise it takes the offered
        // size, which leaves the menu past the right edge.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentWidth : MeasureSpec.getSize(widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Children that match the parent's height take the height just settled.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed left to right at the top, each starting where the previous one
            // ended.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // If the menu has shrunk since it was opened, the scroll is pulled back so no blank space
        // shows at the right.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    /**
     * How far the row can slide: the part of the children that lies beyond this view's right edge.
     */
    private int getMenuWidth() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        // With a 360 px row, 360 px of content and a 120 px menu, the rightmost edge is 480, so
        // the row slides 120 px; with no menu it slides 0.
        return Math.max(0, right - getWidth());
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // A drag starts only once the horizontal travel exceeds both the touch slop and
                // the vertical travel; a mostly vertical gesture is left to the children and to
                // the scrolling list.
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Stops the parent list from taking the gesture for vertical scrolling while
                    // the row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true diverts the rest of the gesture to onTouchEvent, and the children no
        // longer receive it.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving 20 px to the left raises scrollX by 20; the result is clamped
                // between closed (0) and fully open.
                int scroll = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Snaps on release: with a 120 px menu, a scroll of 70 opens fully to 120 and a
                // scroll of 50 closes to 0.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
