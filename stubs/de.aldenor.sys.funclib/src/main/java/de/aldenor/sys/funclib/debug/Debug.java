/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logger of a class, over java.util.logging; the name is the calling class. */
public final class Debug {

	private final Logger _logger;

	private Debug(final String name) {
		_logger = Logger.getLogger(name);
	}

	/** @return the logger of the calling class */
	public static Debug getLogger() {
		return new Debug(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName());
	}

	private void log(final Level level, final String msg, final Object detail) {
		if (!_logger.isLoggable(level)) {
			return;
		}
		if (detail instanceof Throwable) {
			_logger.log(level, msg, (Throwable) detail);
		} else if (detail != null) {
			_logger.log(level, msg + " " + detail);
		} else {
			_logger.log(level, msg);
		}
	}

	public void error(final String msg) { log(Level.SEVERE, msg, null); }
	public void error(final String msg, final Object detail) { log(Level.SEVERE, msg, detail); }
	public void warning(final String msg) { log(Level.WARNING, msg, null); }
	public void warning(final String msg, final Object detail) { log(Level.WARNING, msg, detail); }
	public void info(final String msg) { log(Level.INFO, msg, null); }
	public void info(final String msg, final Object detail) { log(Level.INFO, msg, detail); }
	public void config(final String msg) { log(Level.CONFIG, msg, null); }
	public void config(final String msg, final Object detail) { log(Level.CONFIG, msg, detail); }
	public void fine(final String msg) { log(Level.FINE, msg, null); }
	public void fine(final String msg, final Object detail) { log(Level.FINE, msg, detail); }
	public void finer(final String msg) { log(Level.FINER, msg, null); }
	public void finer(final String msg, final Object detail) { log(Level.FINER, msg, detail); }
	public void finer(final String msg, final Object... details) { log(Level.FINER, msg, java.util.Arrays.toString(details)); }
	public void finest(final String msg) { log(Level.FINEST, msg, null); }
	public void finest(final String msg, final Object detail) { log(Level.FINEST, msg, detail); }
}
