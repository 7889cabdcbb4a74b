/*
 * Turns each list row into a slidable item: shifting the row left reveals a strip of menu buttons
 * on its right. setAdapter wraps the caller's adapter in MenuAdapter, which gives every row a
 * SwipeItemLayout and a menu filled by the creator. dispatchTouchEvent sees each gesture before
 * the list does. It decides whether a horizontal drag is a swipe, moves the touched row's offset,
 * and on release snaps the row open or shut. mOpenItem is shared by the touch code, by getView
 * (which leaves that row's offset alone) and by the button clicks (which close it).
 */
package com.obritor.code.common.utils.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView whose rows can be swiped to the left to show the buttons made by the
 * SwipeMenuCreator. Only one row is open at a time; touching anything else closes it.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Called when a menu button is tapped. It receives the row position last stored by getView and
     * the button's zero-based index in the menu's item list.
     */
    public interface OnMenuItemClickListener {
        /**
         * @return false closes the menu, true leaves it open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Pixel distance a finger must travel before a drag can count as a swipe; the system value
     * scales with screen density.
     */
    private final int mTouchSlop;

    /**
     * Touch-down point in this list's coordinates; each later move is measured from it.
     */
    private float mDownX, mDownY;
    /**
     * Row under the finger at touch-down, or null when the touch hits no row or a child that is
     * not a SwipeItemLayout.
     */
    private SwipeItemLayout mTouchItem;
    /**
     * The one row left with its menu showing; it is set only when a swipe ends past half the menu
     * width and cleared by closeOpenItem.
     */
    private SwipeItemLayout mOpenItem;
    /**
     * Offset of the touched row at touch-down, so dragging an already shifted row continues from
     * where it was instead of jumping to zero.
     */
    private int mStartOffset;
    /**
     * True once the current gesture has been claimed as a horizontal swipe; from then on the list
     * receives none of its events.
     */
    private boolean mSwiping;
    /**
     * True for a gesture whose down only closed the open row; its moves and its up are all
     * consumed so they neither scroll nor click.
     */
    private boolean mSwallow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter's rows may be dropped or reused, so the open row is closed before
        // mOpenItem could point into another data set.
        closeOpenItem();
        // A null adapter is passed through unwrapped, so clearing the list still works.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Closes the row whose menu is showing, if any.
     */
    public void closeOpenItem() {
        if (mOpenItem != null) {
            mOpenItem.smoothTo(0);
            // Cleared at once rather than when the animation ends, so a new touch already sees no
            // open row while the row is still sliding shut.
            mOpenItem = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSwallow = false;
                mSwiping = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                // pointToPosition gives an adapter position, but getChildAt counts only rows on
                // screen. For example, with first visible 10 and a touch on position 13, the child
                // index is 3.
                int position = pointToPosition((int) mDownX, (int) mDownY);
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                mTouchItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                if (mOpenItem != null) {
                    // isInMenu expects x relative to the row, hence the row's left is subtracted.
                    // Only a tap inside the open row's visible menu falls through to normal
                    // dispatch, so the button gets its click.
                    if (mOpenItem == mTouchItem && mTouchItem.isInMenu(mDownX - mTouchItem.getLeft())) {
                        // a tap on a menu button goes to the button
                        break;
                    }
                    // Any other touch while a row is open just closes it; returning true without
                    // dispatching keeps the whole gesture away from the list.
                    closeOpenItem();
                    mSwallow = true;
                    return true;
                }
                if (mTouchItem != null) {
                    mStartOffset = mTouchItem.getOffset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwallow) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A swipe is claimed only for a row with a menu, with horizontal travel beyond the
                // slop and larger than the vertical travel. With slop 8, dx -20 and dy 5 claims
                // it, while dx -20 and dy 25 leaves it to the list.
                if (!mSwiping && mTouchItem != null && mTouchItem.getMenuWidth() > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    // the list and the row stop handling this gesture (no scroll, no click)
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Moving left makes dx negative, which grows the offset. For example, start 0
                    // and dx -60 gives 60; applyOffset then clamps it to the menu width.
                    mTouchItem.setOffset((int) (mStartOffset - dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwallow) {
                    mSwallow = false;
                    return true;
                }
                if (mSwiping) {
                    mSwiping = false;
                    // The row snaps fully open when more than half its menu shows. With a 200 px
                    // menu, offset 101 opens it and becomes mOpenItem, while 100 slides back to 0.
                    if (mTouchItem.getOffset() > mTouchItem.getMenuWidth() / 2) {
                        mTouchItem.smoothTo(mTouchItem.getMenuWidth());
                        mOpenItem = mTouchItem;
                    } else {
                        mTouchItem.smoothTo(0);
                    }
                    return true;
                }
                break;
        }
        // Every event not claimed above gets the list's usual scrolling and click handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wraps the caller's adapter: every row becomes a SwipeItemLayout holding the caller's view
     * and a menu. Data-change observers are registered on the wrapped adapter itself, so its
     * notifyDataSetChanged refreshes this list.
     */
    private class MenuAdapter extends BaseAdapter {
        /**
         * Every query is forwarded, so positions, ids, view types and enabled state match the
         * caller's adapter exactly.
         */
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Types pass through unchanged, so a recycled SwipeItemLayout holds content of the
            // same type as the row being bound. The caller's getView can then reuse it as its
            // convert view.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeItemLayout layout;
            if (convertView instanceof SwipeItemLayout) {
                layout = (SwipeItemLayout) convertView;
                // The caller receives the previous content as convert view and the layout as
                // parent; setContentView swaps the content only if a different view comes back.
                View content = mAdapter.getView(position, layout.getContentView(), layout);
                layout.setContentView(content);
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                // Without a creator the menu stays empty, so getMenuWidth is 0 and the move check
                // never starts a swipe on this row.
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeItemLayout(getContext(), menu);
                layout.setContentView(mAdapter.getView(position, null, layout));
            }
            // A recycled layout may still be shifted from a drag or a closing animation. It is
            // reset unless it is the open row, and setOffset also stops any running animation.
            if (layout != mOpenItem) {
                layout.setOffset(0);
            }
            // Stored for the button click listener, which reports it as the row's position.
            layout.position = position;
            return layout;
        }
    }

    /**
     * One row: the content view, with the menu laid out to its right. The offset moves both to
     * the left to reveal the menu.
     */
    private class SwipeItemLayout extends ViewGroup {
        private final SwipeMenu mMenu;
        private final LinearLayout mMenuView;
        private View mContentView;
        private int mOffset;
        private ValueAnimator mAnimator;
        int position;

        SwipeItemLayout(Context context, SwipeMenu menu) {
            super(context);
            mMenu = menu;
            mMenuView = new LinearLayout(context);
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                // Each button takes its item's width and the row's height; the same widths summed
                // give getMenuWidth.
                mMenuView.addView(createItemView(items.get(i), i),
                        new LinearLayout.LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            tv.setTextColor(item.getTitleColor());
            if (item.getBackground() != null) {
                tv.setBackgroundDrawable(item.getBackground());
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener counts as closing. The row closes only if it is still the
                    // open one, so closeOpenItem never shuts a different row.
                    boolean keepOpen = mOnMenuItemClickListener != null
                            && mOnMenuItemClickListener.onMenuItemClick(position, mMenu, index);
                    if (!keepOpen && mOpenItem == SwipeItemLayout.this) {
                        closeOpenItem();
                    }
                }
            });
            return tv;
        }

        View getContentView() {
            return mContentView;
        }

        void setContentView(View content) {
            // Returning early when the caller hands back the same view avoids removing and
            // re-adding it on every bind.
            if (content == mContentView) {
                return;
            }
            if (mContentView != null) {
                removeView(mContentView);
            }
            mContentView = content;
            // A view can have only one parent, so the caller's view is detached from any other
            // group first. Index 0 puts it before the menu, so the menu draws on top.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, 0);
        }

        int getMenuWidth() {
            // Sum of the items' widths; 0 when the menu has no items.
            int width = 0;
            for (SwipeMenuItem item : mMenu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        int getOffset() {
            return mOffset;
        }

        boolean isInMenu(float x) {
            // The visible menu is the rightmost mOffset pixels of the row. For example, width 1080
            // and offset 200 accept x from 880.
            return mOffset > 0 && x >= getWidth() - mOffset;
        }

        void setOffset(int offset) {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            applyOffset(offset);
        }

        private void applyOffset(int offset) {
            // Keeps the offset between 0 and the menu width; with a 200 px menu, -30 becomes 0 and
            // 250 becomes 200. The new layout then moves the views.
            mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
            requestLayout();
        }

        void smoothTo(int target) {
            // Stops the previous snap so two animators do not fight over mOffset; the new one runs
            // from the current offset for 150 ms.
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofInt(mOffset, target);
            mAnimator.setDuration(150);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyOffset((Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (mContentView != null) {
                LayoutParams lp = mContentView.getLayoutParams();
                // Content with a positive fixed height gets exactly that; anything else is
                // measured unconstrained to its natural height. Its width is always the row width.
                int childHeightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
                height = mContentView.getMeasuredHeight();
            }
            // The menu is measured at exactly its total width and the content's height, so the
            // buttons fill the row vertically.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            if (mContentView != null) {
                // Content and menu move left together. For example, width 1080, offset 200 and a
                // 200 px menu place the content at -200..880 and the menu at 880..1080.
                mContentView.layout(-mOffset, 0, width - mOffset, height);
            }
            mMenuView.layout(width - mOffset, 0, width - mOffset + getMenuWidth(), height);
        }
    }
}
