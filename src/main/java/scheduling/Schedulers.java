package scheduling;

import static io.reactivex.rxjava3.schedulers.Schedulers.computation;
import static io.reactivex.rxjava3.schedulers.Schedulers.io;

import files.FileSource;

/**
 * The two work schedulers the app hands out: RxJava's shared computation and io schedulers.
 */
public final class Schedulers {
    public static final FileSource computation = new FileSource(computation());
    public static final FileSource io = new FileSource(io());

    private Schedulers() {
    }
}
