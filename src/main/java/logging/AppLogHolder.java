package logging;

import com.code.data.datastore.MultiLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log front: one shared logger that hands every call to each logger registered in
 * {@link #loggers}. With none registered, calls log nothing. Java callers reach the static
 * methods of {@link MultiLogger}; Kotlin callers use the instance forms below, which hand on to
 * the same static methods.
 */
public final class AppLogHolder extends MultiLogger
{

	/** The registered loggers, each given every call. */
	public static final List<MultiLogger> loggers = new CopyOnWriteArrayList<>();

	public static final AppLogHolder logger = new AppLogHolder();

	public static final AppLogHolder instance = logger;

	public static final AppLogHolder INSTANCE = logger;

	public static final AppLogHolder appLog = logger;

	public static final AppLogHolder log = logger;

	private AppLogHolder()
	{
		super();
	}

	public static void logVerbose(Object... args)
	{
		MultiLogger.logVerbose(args);
	}

	public static void log(Throwable throwable)
	{
		MultiLogger.logError(throwable);
	}

	public static void warn(Object... args)
	{
		MultiLogger.logWarning(args);
	}

	public void logVerbose()
	{
		MultiLogger.logVerbose();
	}

	public void logVerbose(Object message)
	{
		MultiLogger.logVerbose(message);
	}

	public void logDebug()
	{
		MultiLogger.logDebug();
	}

	public void logDebug(Object message)
	{
		MultiLogger.logDebug(message);
	}

	public void logError()
	{
		MultiLogger.logError();
	}

	public void logErrors()
	{
		MultiLogger.logError();
	}

	public void logException()
	{
		MultiLogger.logError();
	}

	public void log()
	{
		MultiLogger.log();
	}

	public void debug()
	{
		MultiLogger.debug();
	}

	public void error()
	{
		MultiLogger.error();
	}

	public void flush()
	{
		MultiLogger.logWarning();
	}
}
