// Stand-in for daimajia's SwipeLayout (not served): a row whose surface slides aside to show the view beneath.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The first child is the bottom view (e.g. delete), the last the surface view. A horizontal swipe
 * to the left slides the surface aside by the bottom view's width; a swipe right closes it.
 */
public class SwipeLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY, mStartX;
    private boolean mDragging, mOpen;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open() {
        mOpen = true;
        surface().setTranslationX(-getChildAt(0).getWidth());
    }

    public void close() {
        mOpen = false;
        surface().setTranslationX(0);
    }

    public boolean isOpen() {
        return mOpen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** Follows a horizontal drag; returns true while one is under way. */
    private boolean track(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartX = surface().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int width = getChildAt(0).getWidth();
                    surface().setTranslationX(Math.max(-width, Math.min(0, mStartX + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    if (surface().getTranslationX() < -getChildAt(0).getWidth() / 2f) open();
                    else close();
                }
                mDragging = false;
                break;
        }
        return mDragging;
    }
}
