/*
 * Swap variant of the copy view: it keeps the inherited ParameterKopierenContentProvider but uses
 * a ParameterTauschenViewer and its own view and help ids.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.viewer.AbstractParameterKopierenViewer;
import de.aldenor.buv.plugin.param.viewer.ParameterTauschenViewer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Ansicht um Parameter zu vertauschen
 */
public class ParameterTauschenView extends ParameterKopierenView {
	
	/**
	 * Identifikation der Ansicht 
	 */
	static public final String ID = ParameterTauschenView.class.getName();
	
	/** Identifikation der Hilfe fuer diese Fachansicht */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.param." + ParameterTauschenView.class.getSimpleName();

	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		super.createPartControl(parent);
		// The inherited createPartControl has already set the copy view's help id on this control,
		// and this call follows it with the swap view's id.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getContentViewer().getControl(), HILFE_ID);
	}

	/**
    * {@inheritDoc}
    */
	@Override
	protected AbstractParameterKopierenViewer createParameterKopierenViewer(Composite parent) {
		return new ParameterTauschenViewer(parent, ID, HILFE_ID);
	}


}
