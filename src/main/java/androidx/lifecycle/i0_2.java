package androidx.lifecycle;

/**
 * MutableLiveData as the files name it: {@link #k} sets the value on the main thread
 * (MutableLiveData.setValue).
 */
public class i0_2 extends g0_2 {
    public i0_2() {
        super();
    }

    public i0_2(Object value) {
        super(value);
    }

    public void k(Object value) {
        setValue(value);
    }
}
