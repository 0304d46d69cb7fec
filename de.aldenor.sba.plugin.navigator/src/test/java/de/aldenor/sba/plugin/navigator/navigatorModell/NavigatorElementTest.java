package de.aldenor.sba.plugin.navigator.navigatorModell;

import static org.junit.Assert.assertEquals;

import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement.STATUS;

import org.junit.Test;

/**
 * Der aus den Kindern abgeleitete Status eines Navigatorelements.
 */
public class NavigatorElementTest {

	/**
	 * Ein Messquerschnitt hat nur die Stati unbekannt und IO: eine gestörte Fahrspur zwischen zwei intakten zeigt er als
	 * unbekannt, unabhängig von der Reihenfolge der Kinder.
	 */
	@Test
	public void stoerungBleibtBeiZweiStatiSichtbar() {
		NavigatorElement messquerschnitt = new NavigatorElement(null, "MQ 1", NavigatorElement.KATEGORIE.Messquerschnitt, null);
		STATUS[] stati = { STATUS.IO, STATUS.Stoerung, STATUS.IO };
		for (int i = 0; i < stati.length; i++) {
			new NavigatorElement(messquerschnitt, "Fahrspur " + i, NavigatorElement.KATEGORIE.Fahrspur, null).setStatus(stati[i]);
		}
		assertEquals(STATUS.unbekannt, messquerschnitt.getStatus());

		NavigatorElement umgekehrt = new NavigatorElement(null, "MQ 2", NavigatorElement.KATEGORIE.Messquerschnitt, null);
		new NavigatorElement(umgekehrt, "Fahrspur 0", NavigatorElement.KATEGORIE.Fahrspur, null).setStatus(STATUS.IO);
		new NavigatorElement(umgekehrt, "Fahrspur 1", NavigatorElement.KATEGORIE.Fahrspur, null).setStatus(STATUS.IO);
		new NavigatorElement(umgekehrt, "Fahrspur 2", NavigatorElement.KATEGORIE.Fahrspur, null).setStatus(STATUS.Stoerung);
		assertEquals(STATUS.unbekannt, umgekehrt.getStatus());
	}
}
