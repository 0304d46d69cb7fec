/*
 * Eclipse view with one button that opens an Engstelle definition dialog, then opens a second one
 * with the Engstelle it returned. Both dialogs use the same shared data connection, and progress
 * markers are printed to standard output.
 */
package de.aldenor.buv.plugin.engstvw.test;

import de.aldenor.buv.plugin.engstvw.Definitionsdialog;
import de.aldenor.buv.plugin.engstvw.Engstelle;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Testview für die Engstellenverwaltung
 */
public class EngstellenVerwaltungTest
extends ViewPart {
	/** View-ID */
	public final static String ID = 
		"de.aldenor.buv.plugin.engstvw.test.EngstellenVerwaltungTest"; //$NON-NLS-1$
	/** TOP-Composite */
	private Composite top = null;
	
	/** Button: Definitionsdialog Engstellen */
	private Button buttonDefinitionsdialog = null;
	
	/**
	 * Aktion: Definitionsdialog ausführen
	 */
	private void aktionDefinitionsdialogEngstellen(){
		Definitionsdialog dlg = new Definitionsdialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell());
		// The cast throws ClassCastException if the shared connection object is not a
		// ClientDavConnection.
		ClientDavConnection dav = (ClientDavConnection)DaVVerbindung.getInstanz().getDaVVerbindung();
		
		Engstelle engstelle = dlg.oeffne(dav);
		System.out.println("HIER1" + engstelle);
		
		// The first dialog is parented to the display's active shell, this second one to the
		// view's own site shell.
		Definitionsdialog dlgTest = new Definitionsdialog(
				getSite().getShell());
		
		System.out.println("HIER1b");
		// Receives whatever the first dialog returned, including a possible null, together with
		// the flag false.
		dlgTest.oeffne(dav, engstelle, false);
		System.out.println("HIER2");
	}
	
	public EngstellenVerwaltungTest() {
	}

	@Override
	public void createPartControl(Composite parent) {
		// A single Composite with a one-column GridLayout holds the only button of the view.
		top = new Composite(parent,SWT.NONE);
		top.setLayout(new GridLayout());
		
		//Definitionsdialog erzeugen
		buttonDefinitionsdialog = new Button(top,SWT.NONE);
		buttonDefinitionsdialog.setText("Definitionsdialog Engstellen"); //$NON-NLS-1$
		// SWT delivers the selection on the UI thread, so both dialogs are opened from there.
		buttonDefinitionsdialog.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionDefinitionsdialogEngstellen();
			}			
		});
	}

	@Override
	public void setFocus() {
	}
}
