package androidx.lifecycle;

/**
 * Reaches a ViewModel's tag map, which the library keeps package-private; the app keeps its
 * view-model coroutine scope there under the library's own key.
 */
public final class ViewModelTags {
    private ViewModelTags() {
    }

    public static <T> T get(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    /** Stores value unless the key already holds one; returns the value kept. */
    public static <T> T setIfAbsent(ViewModel viewModel, String key, T value) {
        return viewModel.setTagIfAbsent(key, value);
    }
}
