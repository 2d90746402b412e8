package unnamed;

/**
 * Pull-to-refresh callback of TuanListView.
 */
public interface PullRefreshListener {
	void onRefresh();
}
