package logging;

/**
 * Error log of library code decompiled into the project: hands each error on to the app's logger.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message, Throwable error) {
        AppLogHolder.log(error);
    }
}
