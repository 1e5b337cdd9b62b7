/*
 * Holds the six LiveData streams a BaseListAdapter observes: appended pages, full replacements,
 * loading state, messages, load-more end and load-more completion. Subclasses post to these and
 * implement fetch and reload. removeObservers detaches every stream from one owner at once.
 */
package app.downloadlist;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseListViewModel extends ViewModel {

    private final MutableLiveData data = new MutableLiveData();

    private final MutableLiveData reset = new MutableLiveData();

    private final MutableLiveData loading = new MutableLiveData();

    private final MutableLiveData message = new MutableLiveData();

    private final MutableLiveData loadMoreEnd = new MutableLiveData();

    private final MutableLiveData loadMoreCompleted = new MutableLiveData();

    public final MutableLiveData getData() {
        return this.data;
    }

    public final MutableLiveData getLoadMoreCompleted() {
        return this.loadMoreCompleted;
    }

    public final MutableLiveData getLoadMoreEnd() {
        return this.loadMoreEnd;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    public final MutableLiveData getMessage() {
        return this.message;
    }

    public final MutableLiveData getReset() {
        return this.reset;
    }

    public void removeObservers(LifecycleOwner owner) {
        this.data.removeObservers(owner);
        this.reset.removeObservers(owner);
        this.loading.removeObservers(owner);
        this.message.removeObservers(owner);
        this.loadMoreEnd.removeObservers(owner);
        this.loadMoreCompleted.removeObservers(owner);
    }

    /**
     * Called through ListActionListener when the footer asks for more items.
     */
    public abstract void fetch();

    /**
     * Called through ListActionListener on pull-to-refresh.
     */
    public abstract void reload();
}
