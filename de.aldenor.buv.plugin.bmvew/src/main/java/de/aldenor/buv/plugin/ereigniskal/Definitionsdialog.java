package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.buv.rw.basislib.kalender.DatumZeit;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Definition und Änderung eines Eintrags im Systemkalender.
 */
public class Definitionsdialog
extends Dialog {
//	Attribute
	
	/**
	 * der bearbeitete Eintrag
	 */
	Eintrag _systemkalenderDatensatz = null;
	
	/**
	 * Beginn und Ende des Eintrags
	 */
	private DatumZeit _datumZeitBegin = null;
	private DatumZeit _datumZeitEnde = null;
	
//	Konstruktoren
	 	
	/**
	 * Standardkonstruktor
	 */
	public Definitionsdialog(final Shell parent) {
		super(parent);
	}
	
//	öffentliche Methoden
	
	/**
	 * Initialisiert den Dialog mit einem neuen Eintrag.
	 * 
	 * @return immer false
	 */
	public boolean oeffne() {
	// Erzeugen des TypObjekts
	_systemkalenderDatensatz = new Eintrag();

	// Only creates a fresh Eintrag. No window is shown, and the result is always false.
	return false;
    }
	
	/**
	 * Initialisiert den Dialog mit einem vorhandenen Eintrag.
	 * 
	 * @param systemkalenderDatensatz die aktuelle Definition
	 * @return immer false
	 */
	public boolean oeffne(final Eintrag systemkalenderDatensatz) {
		// Keeps a reference to the caller's entry, so changes to _systemkalenderDatensatz also
		// change the caller's object.
		_systemkalenderDatensatz = systemkalenderDatensatz;
		
		return false;
	}

	
//	private Methoden
	
	private void generiereGui() {
		
	}
	
	private void aktionOk() {
		
	}
	
	private void aktionAbbrechen() {
		
	}
	
	private void aktionHilfe() {
		
	}
}
