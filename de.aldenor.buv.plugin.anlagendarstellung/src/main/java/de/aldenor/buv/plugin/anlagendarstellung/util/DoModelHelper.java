/*
 * Finds display models for system objects in the layers of a view and writes the content chosen by
 * a double click back into display data records. Both the lookup and the write-back start at the
 * view's root edit part or selection. The write-back finds or appends one record per display,
 * locates its content item, then fills either a WVZ content reference or a dynamic alternating
 * text from the model's pending update.
 */
package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Hilfsfunktionen fuer die Darstellungsobjekte der Anlagendarstellung.
 */
public class DoModelHelper {

	/**
	 * Kontext, in dem eine Anlagendarstellung gezeigt wird; die Ordinalzahl ist der Kontext der
	 * Darstellungsobjekte (z.B. 5 fuer die Parametrierung).
	 */
	public enum ENUM_DARSTELLUNG_KONTEXT {
		/**
		 * The position of each value is handed to setKontext, so IST_ZUSTAND is 0,
		 * SONDER_PROGRAMM_NO is 3 and SONDER_PROGRAMM_SW is 4. Reordering or inserting values
		 * changes the context the models receive.
		 */
		IST_ZUSTAND, SOLL_ZUSTAND, HAND_SCHALTUNG, SONDER_PROGRAMM_NO, SONDER_PROGRAMM_SW, PARAMETER
	}

	/**
	 * Sucht die Anzeige des Systemobjekts in den Anzeigequerschnitten der Ansicht und setzt ihr den
	 * Kontext; null, wenn die Ansicht sie nicht enthaelt.
	 */
	public static AnzeigeModelTypAbstract holeAnzeigeModelTypAbstractVonSystemObject(final EditPart contents,
			final SystemObject anzeige, final ENUM_DARSTELLUNG_KONTEXT kontext) {
		// Without a view model or its display there is nothing to search, so the method returns
		// null without touching any model.
		if (contents == null || !(contents.getModel() instanceof Ansicht)
				|| ((Ansicht) contents.getModel()).getDarstellung() == null) {
			return null;
		}
		for (final Ebene ebene : ((Ansicht) contents.getModel()).getDarstellung().getEbenen()) {
			for (final DoModel model : ebene.getDoObjekte()) {
				final AnzeigeModelTypAbstract gefunden = suche(model, anzeige);
				if (gefunden != null) {
					// Only the first match found gets the context set; the search stops there.
					gefunden.setKontext(kontext.ordinal());
					return gefunden;
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first search: the node itself is tested before its components, and composites are
	 * searched recursively in component order.
	 */
	private static AnzeigeModelTypAbstract suche(final Object model, final SystemObject anzeige) {
		if (model instanceof AnzeigeModelTypAbstract && anzeige.equals(((AnzeigeModelTypAbstract) model).getSystemObject())) {
			return (AnzeigeModelTypAbstract) model;
		}
		if (model instanceof DoKompositum) {
			for (final Object komponente : ((DoKompositum<?>) model).getKomponenten()) {
				final AnzeigeModelTypAbstract gefunden = suche(komponente, anzeige);
				if (gefunden != null) {
					return gefunden;
				}
			}
		}
		return null;
	}

	/**
	 * Uebernimmt nach einem Doppelklick den Inhalt der ausgewaehlten Anzeigen (das Ergebnis der
	 * Doppelklick-Aktion) in deren Datensaetze: data ist das Feld der Anzeigendatensaetze oder ein
	 * Datensatz, der es unter "AnzeigenDatensätze" enthaelt. Fehlt der Datensatz einer Anzeige, wird
	 * er angehaengt.
	 */
	public static void holeDoppelKlickAktionAusViewerSelection(final ISelection selection, final Data data) {
		// A non-structured selection or missing data leaves everything unchanged.
		if (data == null || !(selection instanceof IStructuredSelection)) {
			return;
		}
		// Accepts either the array itself or a record holding it under "AnzeigenDatensätze".
		final Data.Array feld = data.isArray() ? data.asArray() : data.getItem("AnzeigenDatensätze").asArray();
		for (final Iterator<?> it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
			final Object obj = it.next();
			if (obj instanceof EditPart && ((EditPart) obj).getModel() instanceof AnzeigeModelTypAbstract) {
				final AnzeigeModelTypAbstract model = (AnzeigeModelTypAbstract) ((EditPart) obj).getModel();
				if (model.getSystemObject() != null && model.getDataUpdate() != null) {
					// Selected parts whose model has no system object or no pending update are
					// skipped.
					schreibeInhalt(holeDatensatz(feld, model.getSystemObject()), model.getDataUpdate());
				}
			}
		}
	}

	/**
	 * Linear search by the "Anzeige" reference. A display with no record gets a new element
	 * appended, so the array grows by one per new display.
	 */
	private static Data holeDatensatz(final Data.Array feld, final SystemObject anzeige) {
		for (int i = 0; i < feld.getLength(); i++) {
			if (anzeige.equals(feld.getItem(i).getItem("Anzeige").asReferenceValue().getSystemObject())) {
				return feld.getItem(i);
			}
		}
		feld.setLength(feld.getLength() + 1);
		final Data neu = feld.getItem(feld.getLength() - 1);
		// The new element is tagged with the display, so a later call for the same display finds
		// it instead of appending again.
		neu.getItem("Anzeige").asReferenceValue().setSystemObject(anzeige);
		return neu;
	}

	/**
	 * Schreibt einen Bildinhalt als WVZ-Inhalt oder einen dynamischen Wechseltext in den
	 * Inhalt ("WVZInhalt" oder "Schaltbild") des Datensatzes.
	 */
	private static void schreibeInhalt(final Data datensatz, final Object wert) {
		Data inhalt = null;
		// If the record contains both names, the last one the iteration reaches is used.
		for (final Iterator<Data> it = datensatz.iterator(); it.hasNext();) {
			final Data item = it.next();
			if (item.getName().equals("WVZInhalt") || item.getName().equals("Schaltbild")) {
				inhalt = item;
			}
		}
		// A record with neither item is left unchanged.
		if (inhalt == null) {
			return;
		}
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		if (wert instanceof AnzeigeInhaltTyp) {
			// The image text of the content type is mapped to the first WVZ content with that
			// text; if none matches, the reference is set to null.
			inhalt.getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(
					DaVHelper.holeWVZInhaltVonBildInhalt(connection, ((AnzeigeInhaltTyp) wert).getType()));
		}
		else if (wert instanceof VisuAnzeigeKapsel) {
			final VisuAnzeigeKapsel kapsel = (VisuAnzeigeKapsel) wert;
			final Data dwt = inhalt.getItem("DynamischerWechseltext");
			// Font and characters are looked up by pid in the data model, so the capsule carries
			// pids, not objects.
			dwt.getItem("Font").asReferenceValue().setSystemObject(connection.getDataModel().getObject(kapsel.getSchriftart()));
			dwt.getItem("TextAusrichtung").asTextValue().setText(kapsel.getAusrichtung());
			final Data.ReferenceArray zeichen = dwt.getReferenceArray("Textdefinition");
			// The character array is resized to the capsule's length before filling, so older
			// extra characters are dropped.
			zeichen.setLength(kapsel.getPidsZeichen().length);
			for (int i = 0; i < kapsel.getPidsZeichen().length; i++) {
				zeichen.getReferenceValue(i).setSystemObject(connection.getDataModel().getObject(kapsel.getPidsZeichen()[i]));
			}
		}
	}
}
