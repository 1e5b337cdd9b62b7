package scheduling;

import com.code.data.utils.DataUtils;

import factory.Factory;

/** Provides the data helpers (JSON reading and writing of the app's files). */
public final class SchedulerFactory implements Factory<DataUtils> {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    private SchedulerFactory() {
    }

    @Override
    public DataUtils get() {
        return new DataUtils();
    }
}
