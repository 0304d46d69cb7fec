/*
 * Copy view for a single parameter setup: it provides a ParameterKopierenViewer and a
 * ParameterKopierenContentProvider to the shared copy-view setup and sets its help id on the
 * viewer control; ParameterTauschenView builds on it.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.ParameterKopierenContentProvider;
import de.aldenor.buv.plugin.param.viewer.AbstractParameterKopierenViewer;
import de.aldenor.buv.plugin.param.viewer.ParameterKopierenViewer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Ansicht um Parameter zu kopieren
 */
public class ParameterKopierenView extends AbstractParameterKopierenView {

	/**
	 * Identifikation der Ansicht 
	 */
	static public final String ID = ParameterKopierenView.class.getName();
	
	/** Identifikation der Hilfe fuer diese Fachansicht */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.param." + ParameterKopierenView.class.getSimpleName();

	/**
    * {@inheritDoc}
    */
	protected AbstractParamPluginContentProvider getContentProvider() {
		AbstractParamPluginContentProvider provider = null;
		// Returns the provider attached to the viewer, or a new one before that; the base
		// createPartControl relies on the second call returning the attached instance.
		if (getContentViewer() != null && getContentViewer().getContentProvider() != null) {
			provider = (AbstractParamPluginContentProvider)getContentViewer().getContentProvider();
        } else {
            provider = new ParameterKopierenContentProvider(this);
        }
		return provider;
	}

	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		super.createPartControl(parent);
		// Set after super.createPartControl because only then does the viewer exist.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getContentViewer().getControl(), HILFE_ID);
	}

	/**
    * {@inheritDoc}
    */
	@Override
	protected AbstractParameterKopierenViewer createParameterKopierenViewer(Composite parent) {
		return new ParameterKopierenViewer(parent, ID, HILFE_ID);
	}

}
