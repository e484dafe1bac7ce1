// Replacement of SmartRefreshLayout 1.0.x (SmartRefreshLayout), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view at full size. A pull down past the threshold while the content can't
 * scroll up refreshes; a pull up, or scrolling a RecyclerView content to its end, loads more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private int mState = IDLE;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore, mManualLoadmore;
    private final int mTouchSlop, mThreshold;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0, padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, heightSpec);
            w = Math.max(w, child.getMeasuredWidth());
            h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + padH, widthSpec), resolveSize(h + padV, heightSpec));
        int cw = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - padH), MeasureSpec.EXACTLY);
        int ch = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - padV), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = canPull(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = canPull(dy);
                }
                if (mDragging && content != null) {
                    // This stub draws no header or footer and only shifts the content by half the
                    // drag distance, unlike the library, which shows its refresh header or
                    // load-more footer while the user pulls.
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > mThreshold) {
                        startRefresh();
                    } else if (-dy > mThreshold) {
                        startLoadmore();
                    }
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (mState != IDLE) {
            return false;
        }
        if (dy > mTouchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        return -dy > mTouchSlop && mEnableLoadmore && (content == null || !content.canScrollVertically(1));
    }

    private void startRefresh() {
        if (mState == IDLE && mRefreshListener != null) {
            mState = REFRESHING;
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (mState == IDLE && mEnableLoadmore && mLoadmoreListener != null) {
            mState = LOADING;
            mLoadmoreListener.onLoadmore(this);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Turns load-more on, unless setEnableLoadmore has been called. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        mEnableLoadmore = mEnableLoadmore || (!mManualLoadmore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    /** Refreshes on the next turn of the main loop, so a listener set later in this call is used. */
    public boolean autoRefresh() {
        if (mState != IDLE) {
            return false;
        }
        mState = REFRESHING;
        post(new Runnable() {
            @Override
            public void run() {
                if (mState != REFRESHING) {
                    return;
                }
                if (mRefreshListener == null) {
                    mState = IDLE;
                } else {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here and the state returns to idle at once, unlike the library,
     * which passes the result to its header and animates the header closed.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            mState = IDLE;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState == LOADING) {
            mState = IDLE;
        }
        return this;
    }
}
