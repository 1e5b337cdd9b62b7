/*
 * A stateless singleton factory that builds the crash reporter on request.
 */
package reporting;

import com.code.app.view.main.report.CrashReporter;

import factory.Factory;

/** Provides the app's exception reporter. */
public final class CrashReporterFactory implements Factory<CrashReporter> {
    public static final CrashReporterFactory INSTANCE = new CrashReporterFactory();

    private CrashReporterFactory() {
    }

    @Override
    public CrashReporter get() {
        // Each call builds a new instance; sharing one needs a scoped wrapper such as
        // ProviderHelper.doubleCheck.
        return new CrashReporter();
    }
}
