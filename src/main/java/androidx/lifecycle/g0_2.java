package androidx.lifecycle;

/**
 * LiveData as the files name it: {@link #d} observes it for as long as the owner is active
 * (LiveData.observe). It is a MutableLiveData so the app's holders can also set values.
 */
public class g0_2 extends MutableLiveData<Object> {
    public g0_2() {
        super();
    }

    public g0_2(Object value) {
        super(value);
    }

    public void d(LifecycleOwner owner, j0_2 observer) {
        observe(owner, observer);
    }
}
