// Replacement of SegmentControlView (cn.carbs), written from the app's calls.
package cn.carbs.android.segmentcontrolview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of segments whose titles come from app:scv_TextArray (a string-array). The selected one
 * is filled; a tap on another one selects it. With gradient on, the fill follows the pager scroll.
 */
public class SegmentControlView extends View {
    private static final int COLOR = 0xFF2F80ED;
    private final String[] mTexts;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mSelected;
    private float mOffset;
    private boolean mGradient;
    private ViewPager mViewPager;
    private OnSegmentChangedListener mListener;

    public SegmentControlView(Context context) {
        this(context, null);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only scv_TextArray is read in this stub; colours, text size, frame width, corner radius
        // and the starting selection are fixed, unlike the library, which reads them from its
        // other scv_ attributes.
        int array = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "scv_TextArray", 0);
        mTexts = array == 0 ? new String[0] : getResources().getStringArray(array);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float widest = 0;
        for (String text : mTexts) {
            widest = Math.max(widest, mPaint.measureText(text));
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int w = (int) ((widest + 24 * mDensity) * mTexts.length) + getPaddingLeft() + getPaddingRight();
        int h = (int) (fm.descent - fm.ascent + 16 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mTexts.length;
        if (n == 0) {
            return;
        }
        float stroke = mDensity, radius = 4 * mDensity;
        RectF box = new RectF(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        float segment = box.width() / n;
        float pos = mGradient ? mOffset : mSelected;
        Path clip = new Path();
        clip.addRoundRect(box, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(COLOR);
        canvas.drawRect(box.left + pos * segment, box.top, box.left + (pos + 1) * segment, box.bottom, mPaint);
        canvas.restore();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawRoundRect(box, radius, radius, mPaint);
        for (int i = 1; i < n; i++) {
            canvas.drawLine(box.left + i * segment, box.top, box.left + i * segment, box.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = box.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < n; i++) {
            mPaint.setColor(i == mSelected ? 0xFFFFFFFF : COLOR);
            canvas.drawText(mTexts[i], box.left + (i + 0.5f) * segment, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = mTexts.length;
        if (n == 0 || !isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float inner = getWidth() - getPaddingLeft() - getPaddingRight();
            int index = (int) ((event.getX() - getPaddingLeft()) * n / Math.max(1, inner));
            index = Math.max(0, Math.min(n - 1, index));
            if (index != mSelected) {
                setSelectedIndex(index);
            }
            performClick();
        }
        return true;
    }

    /** A change redraws, fires the listener and moves the pager along. */
    public void setSelectedIndex(int index) {
        if (index == mSelected) {
            return;
        }
        mSelected = index;
        mOffset = index;
        invalidate();
        if (mListener != null) {
            mListener.onSegmentChanged(index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    public void setGradient(boolean gradient) {
        mGradient = gradient;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mGradient) {
                    mOffset = position + positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedIndex(position);
            }
        });
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        mListener = listener;
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int newSelectedIndex);
    }
}
