/*
 * Loads a saved Streckenprofil and opens it in a new editor, but only after the default NetzCache
 * reports itself initialised. run starts a background job that polls the cache. When the job ends,
 * the inherited no-argument run is posted back to the UI thread, and the chosen model reaches
 * doLoad, which builds the editor input. init must have run before run, because it supplies both
 * the window and the cache.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellLoadAction;
import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Actionklasse, die ein gespeichertes Streckenprofil lädt und in einem
 * neuen Editor öffnet
 *
 */
public class StreckenprofilLadenAction
		extends EMFModellLoadAction<StreckenprofilEditorModel>
		implements IWorkbenchWindowActionDelegate {

	/** Fenster, in dessen Kontext der Editor geöffnet werden soll */
	private IWorkbenchWindow windowLokal;

	/** NetzCache, dessen Initialisierung vor dem Laden abgewartet wird */
	private NetzCache cache;

	/**
	 * Standardkonstruktor
	 */
	public StreckenprofilLadenAction() {
		super(StreckenprofilEditorModel.class);
	}

	@Override
	protected StreckenprofilEinstellungen createModelEinstellungen() {
		// Supplies the shared settings instance to the inherited load logic.
		return StreckenprofilEinstellungen.getInstance();
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(final IWorkbenchWindow window) {
		// Kept for doLoad and for reaching the display once the wait job finishes.
		windowLokal = window;
		final StartupPlugin startupPlugin = StartupPlugin.getDefault();
		cache = startupPlugin.getDefaultNetzCache();
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	/* (Kein Javadoc)
	 * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellLoadAction#doLoad(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	protected void doLoad(final StreckenprofilEditorModel object) {
		try {
			// The loaded model is placed into a new editor input, so each load opens a separate
			// editor instance.
			final StreckenprofilEditorInput input = new StreckenprofilEditorInput();
			input.setModel(object);
			windowLokal.getActivePage().openEditor(input, StreckenprofilEditor.EDITOR_ID);
		} catch (final PartInitException e) {
			e.printStackTrace();
		}
	}

	/* (Kein Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(final IAction action) {
		// Waiting happens in a job so the UI thread is not blocked while the cache initialises.
		final Job j = new Job("Cache initialisieren...") {

			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				// Polls every 100 ms with no time limit. An interrupt only prints its trace and
				// polling continues, so the job ends only once isInitialisiert returns true.
				while (!cache.isInitialisiert()) {
					try {
						Thread.sleep(100);
					} catch (final InterruptedException e) {
						e.printStackTrace();
					}
				}
				return Status.OK_STATUS;
			}
		};
		j.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(final IJobChangeEvent event) {
				// done is not called on the UI thread, so the follow-up is posted to the window's
				// display before the inherited run touches any widgets.
				windowLokal.getShell().getDisplay().asyncExec(new Runnable() {
					@Override
					public void run() {
						StreckenprofilLadenAction.this.run();
					}
				});
			}
		});
		// INTERACTIVE priority lets the short wait run ahead of longer background jobs.
		j.setPriority(Job.INTERACTIVE);
		j.schedule();
	}
}
