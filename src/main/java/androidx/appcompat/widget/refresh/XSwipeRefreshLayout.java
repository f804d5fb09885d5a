/*
 * Adds load-more to SwipeRefreshLayout: each RecyclerView added as a child gets a scroll listener,
 * and when such a list stops scrolling at its bottom the load listener is called. A call needs a
 * listener, state NORMAL, no refresh running and an XRecyclerView that cannot scroll further down;
 * the caller sets NO_MORE to stop further calls and NORMAL to allow them again.
 */
package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout: a SwipeRefreshLayout that also asks for the next page when its
 * list is let go at its bottom, until the load state says there is no more.
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * NORMAL allows load-more calls; NO_MORE blocks them until the state is set back.
     */
    public enum LoadState { NORMAL, NO_MORE }

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener loadListener;
    private LoadState loadState = LoadState.NORMAL;

    private final RecyclerView.OnScrollListener bottomWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView list, int newState) {
            // Checked only when scrolling settles, so each stop at the bottom gives one call; a
            // plain RecyclerView child is watched but does not trigger a load.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && loadListener != null && loadState == LoadState.NORMAL && !isRefreshing()
                    && list instanceof XRecyclerView && ((XRecyclerView) list).isAtBottom()) {
                loadListener.onLoad();
            }
        }
    };

    public XSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        // Null turns load-more off.
        loadListener = listener;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Hooked when the child is added, so a list from XML or one added in code is covered
        // alike.
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(bottomWatcher);
        }
    }
}
