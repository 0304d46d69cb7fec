/*
 * Handles a double-click or Enter on a viewer by collecting the selected Parameter objects and
 * opening the matching copy view with them as input. getViewId picks the view from the number of
 * parameters and their attribute groups. The view is shown under a secondary ID built from the
 * same parameters.
 */
package de.aldenor.buv.plugin.param.handler;

import de.aldenor.buv.plugin.param.internal.ParamPlugin;
import de.aldenor.buv.plugin.param.views.AbstractParameterKopierenView;
import de.aldenor.buv.plugin.param.views.MehrereParameterKopierenView;
import de.aldenor.buv.plugin.param.views.ParameterKopierenView;
import de.aldenor.buv.plugin.param.views.ParameterTauschenView;
import de.aldenor.puk.param.lib.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Oeffnet zu den ausgewaehlten Parametern des Viewers (Doppelklick oder Eingabetaste) die Ansicht zum Kopieren: einen Parameter kopieren, zwei Parameter
 * derselben Attributgruppe tauschen, sonst mehrere Parameter kopieren.
 */
public class ParamDoubleClickListener implements IDoubleClickListener {

	/**
	 * {@inheritDoc}
	 */
	public void doubleClick(final DoubleClickEvent event) {
		final List<Parameter> liste = new ArrayList<>();
		for (final Object o : ((IStructuredSelection) event.getViewer().getSelection()).toList()) {
			if (o instanceof Parameter) {
				liste.add((Parameter) o);
			}
		}
		// Elements that are not Parameters are skipped; if none remain, no view is opened.
		if (liste.isEmpty()) {
			return;
		}
		final Parameter[] parameter = liste.toArray(new Parameter[liste.size()]);
		try {
			// showView with VIEW_ACTIVATE creates or brings up the view, whose part is cast and
			// then given the parameters. An init failure is only logged.
			final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			((AbstractParameterKopierenView) page.showView(getViewId(parameter),
					AbstractParameterKopierenView.buildSecondaryId(parameter), IWorkbenchPage.VIEW_ACTIVATE))
					.setInput(parameter);
		} catch (final PartInitException e) {
			ParamPlugin.getDefault().getLogger().warning(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * @param parameter die ausgewaehlten Parameter
	 * @return die Kennung der Ansicht, die die Parameter bearbeitet
	 */
	public static String getViewId(final Parameter[] parameter) {
		if (parameter.length == 1) {
			return ParameterKopierenView.ID;
		}
		// Two parameters go to the swap view only if they share an attribute group. Two from
		// different groups, like three or more, fall through to the multi-copy view.
		if (parameter.length == 2 && parameter[0].getAtg().equals(parameter[1].getAtg())) {
			return ParameterTauschenView.ID;
		}
		return MehrereParameterKopierenView.ID;
	}
}
