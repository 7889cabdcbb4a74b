/*
 * Adds pull-to-refresh around a scrollable view: a vertical LinearLayout holds a header TextView,
 * a FrameLayout wrapping the view from createRefreshableView, and a footer TextView.
 * onInterceptTouchEvent takes over a vertical drag once isReadyForPullStart or isReadyForPullEnd
 * reports the wrapped view at the matching edge. onTouchEvent then feeds the finger position to
 * pullEvent, which sizes the indicator and switches between the pulling and release-to-refresh
 * states. On release startRefreshing calls the listener, and touches are ignored until
 * onRefreshComplete resets the state and collapses both indicators.
 */
package com.brirevel.sunrunframwork.weight.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载的容器: 竖直的LinearLayout, 依次放顶部提示, 可刷新控件, 底部提示.
 * <p>
 * 可刷新控件已在顶部时下拉, 或已在底部时上拉, 拉过一定距离后松手即进入刷新状态,
 * 并回调 {@link OnRefreshListener2#onPullDownToRefresh} / {@link OnRefreshListener2#onPullUpToRefresh};
 * 数据加载完后调用 {@link #onRefreshComplete()} 收起提示. 允许的方向由 {@link Mode} 决定, 默认只能下拉.
 * <p>
 * 在布局里写在本控件内的子控件会放进可刷新控件里(例如ScrollView的内容).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 允许的刷新方向
     */
    public enum Mode {
        /**
         * 不能刷新
         */
        DISABLED,
        /**
         * 只能下拉刷新
         */
        PULL_FROM_START,
        /**
         * 只能上拉加载
         */
        PULL_FROM_END,
        /**
         * 下拉刷新和上拉加载都可以
         */
        BOTH;

        public boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * 下拉和上拉两个方向的刷新回调
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * While dragging the state moves from RESET to PULLING and RELEASE_TO_REFRESH, to REFRESHING
     * on a release past the threshold, and back to RESET through onRefreshComplete.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * Finger travel is divided by this, so an indicator grows at half the finger's speed.
     */
    private static final float FRICTION = 2.0f;

    private T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * False while the constructor runs, so addView adds to this layout itself; once true, added
     * children go into the refreshable view.
     */
    private boolean mViewsCreated;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private int mState = STATE_RESET;
    /**
     * 当前正在拉动的方向: true 为下拉(顶部), false 为上拉(底部)
     */
    private boolean mPullFromStart = true;
    private boolean mIsBeingDragged;
    /**
     * The Y a drag counts from; it is moved to the finger when a drag starts, so the indicator
     * grows from 0 and not from the touch slop.
     */
    private float mInitialY;
    private float mLastY;
    private final int mTouchSlop;
    /**
     * 50dp in pixels: the indicator height a pull must reach to arm a refresh, and the height held
     * while refreshing.
     */
    private final int mLoadingHeight;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());

        mHeaderView = createIndicator(context);
        mFooterView = createIndicator(context);
        // Called from this constructor before subclass field initializers run, so implementations
        // must not rely on their own fields.
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Index -1 appends; header and footer start at height 0 so they stay hidden until pulled,
        // and the wrapper's weight 1 gives it all remaining height.
        super.addView(mHeaderView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooterView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mViewsCreated = true;
    }

    private TextView createIndicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setSingleLine();
        return tv;
    }

    /**
     * 创建被包裹的可刷新控件
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新控件是否已滚到顶部(可以开始下拉)
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * 可刷新控件是否已滚到底部(可以开始上拉)
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * 布局中写在本控件里的子控件交给可刷新控件
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mViewsCreated) {
            super.addView(child, index, params);
            return;
        }
        T refreshableView = getRefreshableView();
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            // Children from a layout can be forwarded only when the refreshable view is a
            // ViewGroup; otherwise adding one throws.
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * 包着可刷新控件的FrameLayout, 空白提示等可加在这里
     */
    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public void setMode(Mode mode) {
        if (mode == null) {
            mode = Mode.PULL_FROM_START;
        }
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * 刷新完成, 收起提示
     */
    public void onRefreshComplete() {
        // Also runs when a drag ends short of the threshold or with no listener set, to collapse
        // the indicator.
        mState = STATE_RESET;
        mIsBeingDragged = false;
        setIndicatorHeight(mHeaderView, 0);
        setIndicatorHeight(mFooterView, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // During a refresh and in DISABLED mode no event is taken, so the wrapped view scrolls
        // normally.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // A drag starts only past the touch slop, in a direction the mode allows, with the
                // view at that edge; e.g. a 20px move down with the list at its top starts a pull
                // from the start, while the same move mid-list leaves the event to the list.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mPullFromStart = true;
                        mIsBeingDragged = true;
                    } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mPullFromStart = false;
                        mIsBeingDragged = true;
                    }
                    if (mIsBeingDragged) {
                        mInitialY = mLastY = event.getY();
                    }
                }
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the later events of the gesture coming here when no
                // child took them.
                mInitialY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Before a drag has started, the interception test runs here to decide whether
                // this move starts one.
                if (mIsBeingDragged || onInterceptTouchEvent(event)) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A release past the threshold refreshes only when a listener is set; any
                    // other release collapses the indicator through onRefreshComplete.
                    if (mState == STATE_RELEASE_TO_REFRESH && mOnRefreshListener2 != null) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 拉动中: 按拉动距离撑开提示
     */
    private void pullEvent() {
        // Distance is positive in the pull direction, and moving back past the start is clamped to
        // 0. E.g. with a 100px threshold (50dp at density 2), 260px of pull gives height 130,
        // which arms the refresh, while 160px gives 80 and stays pulling.
        float distance = mPullFromStart ? mLastY - mInitialY : mInitialY - mLastY;
        int height = Math.max(0, Math.round(distance / FRICTION));
        TextView indicator = mPullFromStart ? mHeaderView : mFooterView;
        setIndicatorHeight(indicator, height);
        if (height >= mLoadingHeight) {
            mState = STATE_RELEASE_TO_REFRESH;
            indicator.setText(mPullFromStart ? "松开立即刷新" : "松开加载更多");
        } else {
            mState = STATE_PULLING;
            indicator.setText(mPullFromStart ? "下拉刷新" : "上拉加载更多");
        }
    }

    private void startRefreshing() {
        mState = STATE_REFRESHING;
        TextView indicator = mPullFromStart ? mHeaderView : mFooterView;
        // The opposite indicator is collapsed, and the active one is set to the loading height
        // however far it was pulled.
        setIndicatorHeight(mPullFromStart ? mFooterView : mHeaderView, 0);
        indicator.setText(mPullFromStart ? "正在刷新..." : "正在加载...");
        setIndicatorHeight(indicator, mLoadingHeight);
        if (mOnRefreshListener2 != null) {
            if (mPullFromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void setIndicatorHeight(View indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        // Setting params only on change avoids a layout pass for each move event that keeps the
        // height; the params exist because every indicator was added with them.
        if (lp.height != height) {
            lp.height = height;
            indicator.setLayoutParams(lp);
        }
    }
}
