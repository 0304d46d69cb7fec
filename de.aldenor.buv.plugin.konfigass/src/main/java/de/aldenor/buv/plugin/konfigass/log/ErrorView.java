/*
 * Eclipse view for the message log: createPartControl builds a ProtokollGUI inside a filling panel
 * and keeps its ProtokollGUIVerwaltung, which getProtokoll hands out.
 */
package de.aldenor.buv.plugin.konfigass.log;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Diese Klasse ist der View für die Ansicht Meldungen
 *
 */
public class ErrorView extends ViewPart {

	public final static String ID = "de.aldenor.buv.plugin.konfigass.errorview";

	private ProtokollGUIVerwaltung protokoll;
	private Composite mainPanel;
	
	@Override
    public void createPartControl( final Composite parent )
    {
		// Hilfe
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "de.aldenor.buv.plugin.konfigass.meldungen");
		
		parent.setLayout(new GridLayout(1, false));

		// mainPanel grabs all space in the parent's single column, so the log tree and text area
		// fill the whole view.
		mainPanel = new Composite(parent, SWT.NONE);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(mainPanel);
		GridLayoutFactory.fillDefaults().applyTo(mainPanel);
		
		final ProtokollGUI protokollGui = new ProtokollGUI(mainPanel);		
		protokoll = protokollGui.getGuiVew();
    }

	/**
	 * Gibt einen Verweis auf die Protokollausgabe zurück
	 * 
	 * @return Verweis auf die Protokollausgabe
	 */
	public ProtokollGUIVerwaltung getProtokoll(){
		// Null until the workbench has called createPartControl.
		return protokoll;
	}
	
    @Override
    public void setFocus()
    {
        // The null check covers a focus request that arrives before the panel exists.
        if(mainPanel != null) mainPanel.setFocus();
    }

}
