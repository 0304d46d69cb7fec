/*
 * Offers a content comparison of two data records and a deep copy from one record into another
 * record of the same structure. The copy walks the source tree and uses the plain, array or list
 * case of each node to find the matching node in the target.
 */
package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.anlagendarstellung.programmtyp.SonderProgrammTypDataHelper;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

import java.util.Iterator;

/**
 * Hilfsfunktionen fuer Datensaetze des Datenverteilers.
 */
public class DataHelper {

	/**
	 * Vergleicht zwei Datensaetze inhaltlich mit allen Unterelementen.
	 */
	public static boolean isEqual(final Data data1, final Data data2) {
		// Delegates fully, so the result follows whatever SonderProgrammTypDataHelper.isEqual
		// decides.
		return SonderProgrammTypDataHelper.isEqual(data1, data2);
	}

	/**
	 * Kopiert die Werte der Quelle mit allen Unterelementen in das gleich aufgebaute Ziel. Felder
	 * des Ziels bekommen die Laenge der Quelle.
	 */
	public static void kopiereRekursiv(final Data quelle, final Data ziel) {
		// Leaf values are copied according to their attribute type, reading and writing through
		// the same typed view.
		if (quelle.isPlain()) {
			if (quelle.getAttributeType() instanceof ReferenceAttributeType) {
				// References are copied as system object links, not as text.
				ziel.asReferenceValue().setSystemObject(quelle.asReferenceValue().getSystemObject());
			}
			else if (quelle.getAttributeType() instanceof IntegerAttributeType) {
				// Integers are copied unscaled as a long, so state values and scaling survive
				// unchanged.
				ziel.asUnscaledValue().set(quelle.asUnscaledValue().longValue());
			}
			else if (quelle.getAttributeType() instanceof TimeAttributeType) {
				ziel.asTimeValue().setMillis(quelle.asTimeValue().getMillis());
			}
			else {
				// Any other plain attribute type is copied through its text form.
				ziel.asTextValue().setText(quelle.asTextValue().getText());
			}
		}
		else if (quelle.isArray()) {
			final Data.Array feldQuelle = quelle.asArray();
			final Data.Array feldZiel = ziel.asArray();
			// Setting the length first makes getItem(i) exist in the target for each source index.
			// It also shrinks a longer target, so a source array of 2 cut a target array of 5 down
			// to 2.
			feldZiel.setLength(feldQuelle.getLength());
			for (int i = 0; i < feldQuelle.getLength(); i++) {
				kopiereRekursiv(feldQuelle.getItem(i), feldZiel.getItem(i));
			}
		}
		else {
			final Iterator<Data> it = quelle.iterator();
			while (it.hasNext()) {
				final Data item = it.next();
				// List members are matched by name, not by position, so the target must have an
				// item of each source name.
				kopiereRekursiv(item, ziel.getItem(item.getName()));
			}
		}
	}
}
