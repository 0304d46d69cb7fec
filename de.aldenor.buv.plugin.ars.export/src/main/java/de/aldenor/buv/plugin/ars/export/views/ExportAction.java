/*
 * Starts an export of the profile held by the view. A save dialog picks the target file, and its
 * chosen filter sets XML or SQL output and the file suffix. A background Eclipse job then runs an
 * ExportManager that reports to the job's progress monitor.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.ExportManager;
import de.aldenor.ars.export.ExportProfile;
import de.aldenor.ars.export.prot.SqlProperties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Die <code>ExportAction</code> dient zum Starten des Exports
 *
 *
 */
public final class ExportAction
extends Action {

	private final ArsExportView view;

	public ExportAction(final ArsExportView view) {
		super("Daten exportieren",
				ActionFactory.EXPORT.create(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				).getImageDescriptor());
		this.view = view;
	}

	@Override
	public void run() {

		final ExportProfile profile = view.getProfile();
		// Without a profile in the view no dialog opens.
		if(profile != null) {

			final FileDialog dialog = new FileDialog(
					view.getSite().getShell(),
					SWT.SAVE
			);
			dialog.setFilterNames(new String[]{"XML-Export", "SQL-Skript"});
			dialog.setFilterExtensions(new String[]{"*.xml", "*.sql"});

			String name = dialog.open();
			if (name != null) {

				// The index follows the filter arrays above: 0 for XML and 1 for SQL. Under the
				// XML filter "daten" becomes "daten.xml". With any other index the profile keeps
				// its format and file, and the job still starts.
				if (dialog.getFilterIndex() == 0) {
					profile.setFormat(ExportProfile.Format.XML);
					if (!name.endsWith(".xml")) {
						name = name.concat(".xml");
					}
					profile.setOutputFile(name);
				}
				else if (dialog.getFilterIndex() == 1) {
					profile.setFormat(ExportProfile.Format.SQL);
					if (!name.endsWith(".sql")) {
						name = name.concat(".sql");
					}
					profile.setOutputFile(name);
					profile.setSqlProperties(new SqlProperties());
				}
				// The same name labels the job and the progress task.
				final String jobName = "Archivdatenexport nach " + name;
				final Job job = new Job(jobName) {
					@Override
					protected IStatus run(final IProgressMonitor monitor) {
						final ExportManager exportManager = new ExportManager(
								profile,
								new ExportProgressListener(jobName, monitor)
						);
						exportManager.beginExport();
						// Blocks the job's worker thread, not the UI thread. Once it returns, the
						// job reports OK.
						exportManager.waitUntilDone();

						return new Status(IStatus.OK,
								"de.aldenor.buv.plugin.ars.export",
								"Export abgeschlossen");
					}
				};
				job.schedule();
			}
		}
	}
}
