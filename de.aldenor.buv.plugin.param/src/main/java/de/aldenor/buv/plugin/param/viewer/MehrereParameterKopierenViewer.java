package de.aldenor.buv.plugin.param.viewer;

import org.eclipse.swt.widgets.Composite;

/**
 * Viewer, der die Daten mehrerer Quellparameter auf einmal an die angekreuzten Ziele gibt.
 */
public class MehrereParameterKopierenViewer extends ParameterKopierenViewer {

	/**
	 * @param parent Parent-{@link Composite}
	 * @param viewId Kennung der Ansicht
	 * @param hilfeId Kennung der Hilfe der Ansicht
	 */
	public MehrereParameterKopierenViewer(final Composite parent, final String viewId, final String hilfeId) {
		super(parent, viewId, hilfeId);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getAktionsText() {
		// Only the action label differs. The copying itself is inherited unchanged and already
		// takes any number of sources.
		return "Alle kopieren";
	}
}
