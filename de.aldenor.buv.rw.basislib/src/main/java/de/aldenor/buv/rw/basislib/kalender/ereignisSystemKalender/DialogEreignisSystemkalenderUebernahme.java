/*
 * A dialog that reads every element of the configuration authority's "Ereignisse" set from the
 * data distributor. For each element that has parameter data it takes the validity begin and end,
 * keeps them as an IEintragBereich and shows one table row. On OK the selected rows are mapped
 * back to their ranges, and oeffnen returns them after the blocking open, or null after cancel.
 */
package de.aldenor.buv.rw.basislib.kalender.ereignisSystemKalender;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.MutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog zur Übernahme des Zeitbereichs eines Kalendereintrags: er listet die Ereignisse des Konfigurationsverantwortlichen
 * mit ihrer zeitlichen Gültigkeit; die gewählten Einträge werden als Zeitbereiche übernommen.
 */
public class DialogEreignisSystemkalenderUebernahme extends Dialog {

	/**
	 * Zeitbereiche der Einträge in der Reihenfolge der Tabelle
	 */
	private final LinkedList<IEintragBereich> _bereiche = new LinkedList<IEintragBereich>();

	/**
	 * die gewählten Zeitbereiche
	 */
	private LinkedList<IEintragBereich> _auswahl;

	/**
	 * Tabelle der Einträge
	 */
	private Table _tabelle;

	/**
	 * @param parentShell
	 */
	public DialogEreignisSystemkalenderUebernahme(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Zeitbereich eines Kalendereintrags übernehmen");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// MULTI allows several entries to be chosen at once, and they are all returned.
		_tabelle = new Table(area, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		_tabelle.setHeaderVisible(true);
		_tabelle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		for (String titel : new String[] { "Eintrag", "von", "bis" }) {
			TableColumn spalte = new TableColumn(_tabelle, SWT.NONE);
			spalte.setText(titel);
			// The "Eintrag" column is 220 pixels wide, the two time columns 140.
			spalte.setWidth(titel.equals("Eintrag") ? 220 : 140);
		}
		ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Without a connection or without the set, the table stays empty.
		MutableSet ereignisse = dav == null ? null : dav.getDataModel().getConfigurationAuthority().getMutableSet("Ereignisse");
		if (ereignisse != null) {
			DataDescription beschreibung = new DataDescription(dav.getDataModel().getAttributeGroup("atg.ereignisParameter"),
					dav.getDataModel().getAspect("asp.parameterSoll"));
			for (SystemObject ereignis : ereignisse.getElements()) {
				ResultData daten = dav.getData(ereignis, beschreibung, 0);
				// An element gets a range and a row only together. This keeps row index i and
				// _bereiche.get(i) aligned, which okPressed relies on.
				if (daten != null && daten.hasData()) {
					// Both times are read in milliseconds and captured as finals by the anonymous
					// range below.
					final long von = daten.getData().getTimeValue("BeginnZeitlicheGültigkeit").getMillis();
					final long bis = daten.getData().getTimeValue("EndeZeitlicheGültigkeit").getMillis();
					_bereiche.add(new IEintragBereich() {
						public Long getVon() {
							return von;
						}

						public Long getBis() {
							return bis;
						}
					});
					new TableItem(_tabelle, SWT.NONE).setText(new String[] { ereignis.getNameOrPidOrId(), format(von), format(bis) });
				}
			}
		}
		return area;
	}

	private static String format(long zeit) {
		// Uses the default locale, with a medium date and a short time.
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(zeit));
	}

	@Override
	protected void okPressed() {
		// The selection must be read here, before super.okPressed closes the dialog and disposes
		// the table.
		_auswahl = new LinkedList<IEintragBereich>();
		for (int index : _tabelle.getSelectionIndices()) {
			_auswahl.add(_bereiche.get(index));
		}
		super.okPressed();
	}

	/**
	 * Öffnet den Dialog.
	 * 
	 * @return die Zeitbereiche der gewählten Einträge, <code>null</code> nach Abbruch
	 */
	public LinkedList<IEintragBereich> oeffnen() {
		// Reset first, so a cancel or a closed window returns null. A JFace Dialog blocks in open
		// until it closes.
		_auswahl = null;
		open();
		return _auswahl;
	}
}
