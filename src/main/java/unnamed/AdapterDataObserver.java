/*
 * Forwards both data-change and invalidation notifications to the owning SectionListAdapter's
 * onDataChanged, after the base observer has handled them.
 */
package unnamed;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

    final SectionListAdapter outer;

    AdapterDataObserver(SectionListAdapter adapter) {
        super();
        outer = adapter;
    }

    public void onChanged() {
        super.onChanged();
        outer.onDataChanged();
    }

    public void onInvalidated() {
        super.onInvalidated();
        outer.onDataChanged();
    }
}
