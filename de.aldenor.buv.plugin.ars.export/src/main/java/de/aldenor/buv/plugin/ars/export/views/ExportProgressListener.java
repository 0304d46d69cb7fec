/*
 * Passes export progress callbacks on to an Eclipse progress monitor, treating the export as a
 * task of 100 units. Only init and nextDataSpecification touch the monitor, and a null monitor
 * makes every callback do nothing.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.interfaces.ProgressListener;
import de.aldenor.ars.export.prot.ProtocollerAdapter;

import org.eclipse.core.runtime.IProgressMonitor;

public class ExportProgressListener
implements ProgressListener {

	private final IProgressMonitor monitor;
	private final String jobName;

	public ExportProgressListener(final String jobName, final IProgressMonitor monitor) {
		this.jobName = jobName;
		this.monitor = monitor;
	}

	@Override
	public void done() {
		// to be ignored
	}

	@Override
	public void init(final ProtocollerAdapter adapter) {
		if(monitor != null) {
			monitor.beginTask(jobName, 100);
		}
	}

	@Override
	public void nextDataSpecification(
			final int count,
			final int max,
			final boolean withoutResults) {
		if(monitor != null) {
			// Percentage of data specifications handled: count 3 of max 12 gives 25.
			final int ready = (int) (count * 100d / max);
			monitor.worked(ready);
		}
	}

	@Override
	public void recordReceived() {
		// to be ignored
	}

	@Override
	public void setFormat(final String format) {
		// to be ignored
	}
}
