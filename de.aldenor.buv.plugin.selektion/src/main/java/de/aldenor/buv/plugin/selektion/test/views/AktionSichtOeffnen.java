/*
 * Window action that shows the view whose id is configured in the extension declaration. The
 * workbench calls setInitializationData and init before run, and run relies on both fields being
 * set.
 */
package de.aldenor.buv.plugin.selektion.test.views;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Öffnet die Sicht, deren Id in der plugin.xml hinter dem Klassennamen steht
 * (<code>class="…AktionSichtOeffnen:ID"</code>).
 */
public class AktionSichtOeffnen implements IWorkbenchWindowActionDelegate, IExecutableExtension {

	private IWorkbenchWindow fenster;

	private String sichtId;

	@Override
	public void setInitializationData(final IConfigurationElement config, final String propertyName, final Object data) {
		// Eclipse passes the text after the colon in the class attribute as the data object; it is
		// used as the view id.
		sichtId = (String) data;
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	@Override
	public void run(final IAction action) {
		try {
			// Uses the window received in init; if the view is already open it is brought to the
			// front. A creation failure is logged together with the id.
			fenster.getActivePage().showView(sichtId);
		} catch (final PartInitException e) {
			ILog.of(getClass()).error("Die Sicht " + sichtId + " kann nicht geöffnet werden.", e);
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	@Override
	public void dispose() {
	}
}
