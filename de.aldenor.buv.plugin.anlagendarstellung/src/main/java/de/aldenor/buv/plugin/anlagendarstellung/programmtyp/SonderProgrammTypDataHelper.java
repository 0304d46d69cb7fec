/*
 * Compares two attribute data trees for equal content by recursing over plain values, arrays and
 * lists. Reference values match only when both point to the very same object, and other plain
 * values match by their text form. Arrays need the same length and pairwise equal items. Lists are
 * walked over data1's items, each looked up by name in data2. Two nulls count as equal; a single
 * null counts as unequal.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The Class SonderProgrammTypDataHelper.
 *
 */
public class SonderProgrammTypDataHelper {

	/**
	 * Checks if is equal.
	 *
	 * @param data1 the data1
	 * @param data2 the data2
	 * @return true, if is equal
	 */
	public static boolean isEqual(Data data1, Data data2) {
		if (data1 != null && data2 != null) {
			if (data1.isPlain()) {
				if (data1.getAttributeType() instanceof ReferenceAttributeType) {
					if (data2.getAttributeType() instanceof ReferenceAttributeType) {
						SystemObject wert1 = data1.asReferenceValue().getSystemObject();
						SystemObject wert2 = data2.asReferenceValue().getSystemObject();
						if (wert1 == wert2) { 
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					// Any non-reference plain value is compared as text, so values that show the
					// same text count as equal.
					String wert1 = data1.asTextValue().getText();
					String wert2 = data2.asTextValue().getText();
					if (wert1.equals(wert2) == true) {
						return true;
					} else {
						return false;
					}
				}
			} else if (data1.isArray()) {
				if (data2.isArray()) {
					Data.Array array1 = data1.asArray();
					Data.Array array2 = data2.asArray();
					int length = array1.getLength();
					if (length == array2.getLength()) {
						for (int i = 0; i < length; ++i) {
							Data item1 = array1.getItem(i);
							Data item2 = array2.getItem(i);
							if (!isEqual(item1, item2)) {
								return false;
							}
						}
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				// Only data1's items are walked, so an item present only in data2 does not change
				// the result.
				for (Iterator iter = data1.iterator(); iter.hasNext();) {
					Data item1 = (Data)iter.next();
					Data item2 = null;
					try {
						item2 = data2.getItem(item1.getName());
					} catch (NoSuchElementException e) {
						// An item name that data2 lacks makes the lists unequal.
						return false;
					}
					// "Urlasser"-Listen werden beim Vergleich uebersprungen
					if (!item1.isList() || !item1.getName().equals("Urlasser") || !item2.isList()
					        || !item2.getName().equals("Urlasser")) {
						if (!isEqual(item1, item2)) {
							return false;
						}
					}
				}
				return true;
			}
		} else if (data1 == data2) {
			return true;
		} else {
			return false;
		}
	}
}
