package androidx.lifecycle;

/**
 * Observer as the files name it: {@link #a} receives each new value (Observer.onChanged).
 */
public interface j0_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
