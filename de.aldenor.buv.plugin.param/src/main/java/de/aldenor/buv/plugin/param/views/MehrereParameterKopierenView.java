/*
 * Copy view for several parameters at once: it supplies a MehrereParameterKopierenViewer and a
 * MehrereParameterKopierenContentProvider to the shared copy-view setup and attaches this view's
 * help id to the viewer control.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.MehrereParameterKopierenContentProvider;
import de.aldenor.buv.plugin.param.viewer.AbstractParameterKopierenViewer;
import de.aldenor.buv.plugin.param.viewer.MehrereParameterKopierenViewer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Ansicht um mehrere Parameter zu kopieren
 */
public class MehrereParameterKopierenView extends AbstractParameterKopierenView {

	/**
	 * Identifikation der Ansicht 
	 */
	static public final String ID = MehrereParameterKopierenView.class.getName();
	
	/** Identifikation der Hilfe fuer diese Fachansicht */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.param." + MehrereParameterKopierenView.class.getSimpleName();

	
	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		// The help id can only be set after super has created the viewer, since getContentViewer
		// is null before.
		super.createPartControl(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getContentViewer().getControl(), HILFE_ID);
	}

	/**
    * {@inheritDoc}
    */
	@Override
	protected AbstractParameterKopierenViewer createParameterKopierenViewer(Composite parent) {
		// The viewer receives this view's ID and help id.
		return new MehrereParameterKopierenViewer(parent, ID, HILFE_ID);
	}

	/**
    * {@inheritDoc}
    */
	@Override
	protected AbstractParamPluginContentProvider getContentProvider() {
		AbstractParamPluginContentProvider provider = null;
		// Reuses the viewer's provider once attached; before that each call creates a new one for
		// this view.
		if (getContentViewer() != null && getContentViewer().getContentProvider() != null) {
			provider = (AbstractParamPluginContentProvider)getContentViewer().getContentProvider();
        } else {
            provider = new MehrereParameterKopierenContentProvider(this);
        }
		return provider;
	}
	
	
}
