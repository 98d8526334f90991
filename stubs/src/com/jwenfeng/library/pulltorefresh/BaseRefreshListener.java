package com.jwenfeng.library.pulltorefresh;

/**
 * Replacement of the pull-to-refresh library's listener (see PullToRefreshLayout).
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
