/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.log;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** Writes messages of a plug-in to its Eclipse log. */
public class PluginLogger {
	private final ILog log;
	private final String pluginId;

	public PluginLogger(final ILog log, final String pluginId) {
		this.log = log;
		this.pluginId = pluginId;
	}

	public void info(final String message) {
		log(IStatus.INFO, message, null);
	}

	public void warning(final String message) {
		log(IStatus.WARNING, message, null);
	}

	public void warning(final String message, final Throwable t) {
		log(IStatus.WARNING, message, t);
	}

	public void error(final String message) {
		log(IStatus.ERROR, message, null);
	}

	public void error(final String message, final Throwable t) {
		log(IStatus.ERROR, message, t);
	}

	public void log(final int severity, final String message, final Throwable t) {
		log.log(new Status(severity, pluginId, message, t));
	}
}
