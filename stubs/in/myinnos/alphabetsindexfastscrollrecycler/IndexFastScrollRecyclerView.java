// Stand-in for myinnos' IndexFastScrollRecyclerView (not served): a RecyclerView with an alphabet index.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the adapter's SectionIndexer sections down the right edge; touching the strip highlights a
 * section and scrolls to its first position, with the letter shown large mid-view as a preview.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mTextColor = Color.GRAY, mHighlightColor = Color.BLACK;
    private float mMargin;
    private boolean mPreviewVisible = true, mHighlightVisible, mTouching;
    private int mCurrentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mMargin = 5 * mDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexBarTextColor(@ColorRes int color) {
        mTextColor = ContextCompat.getColor(getContext(), color);
    }

    /** @param margin margin around the index strip, in dp */
    public void setIndexbarMargin(float margin) {
        mMargin = margin * mDensity;
    }

    public void setPreviewVisibility(boolean visible) {
        mPreviewVisible = visible;
    }

    public void setIndexbarHighLateTextColor(@ColorRes int color) {
        mHighlightColor = ContextCompat.getColor(getContext(), color);
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        mHighlightVisible = visible;
    }

    private Object[] sections() {
        return getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
    }

    private float stripLeft() {
        return getWidth() - mMargin - 20 * mDensity;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null || sections.length == 0) return;
        float cell = (getHeight() - 2 * mMargin) / sections.length;
        mPaint.setTextSize(Math.min(12 * mDensity, cell));
        float x = stripLeft() + 10 * mDensity;
        for (int i = 0; i < sections.length; i++) {
            mPaint.setColor(mHighlightVisible && i == mCurrentSection ? mHighlightColor : mTextColor);
            canvas.drawText(String.valueOf(sections[i]), x, mMargin + cell * (i + 0.75f), mPaint);
        }
        if (mPreviewVisible && mCurrentSection >= 0 && mCurrentSection < sections.length) {
            mPaint.setColor(0x99000000);
            float half = 40 * mDensity;
            canvas.drawRoundRect(getWidth() / 2f - half, getHeight() / 2f - half, getWidth() / 2f + half,
                    getHeight() / 2f + half, 8 * mDensity, 8 * mDensity, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(50 * mDensity);
            canvas.drawText(String.valueOf(sections[mCurrentSection]), getWidth() / 2f,
                    getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return inStrip(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inStrip(ev)) mTouching = true;
        if (!mTouching) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            mCurrentSection = -1;
        } else {
            SectionIndexer indexer = (SectionIndexer) getAdapter();
            int count = indexer.getSections().length;
            float cell = (getHeight() - 2 * mMargin) / count;
            mCurrentSection = Math.max(0, Math.min(count - 1, (int) ((ev.getY() - mMargin) / cell)));
            getLayoutManager().scrollToPosition(indexer.getPositionForSection(mCurrentSection));
        }
        invalidate();
        return true;
    }

    /** Whether a touch starts in the index strip while there are sections. */
    private boolean inStrip(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || ev.getX() < stripLeft()) return false;
        Object[] sections = sections();
        return sections != null && sections.length > 0;
    }
}
