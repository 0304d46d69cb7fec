/*
 * These tests run EinstellungenImpl against a Rahmenwerk stub that never has a connection. A local
 * setting is written by one instance and read, then removed, through fresh instances that load the
 * store again. A network-wide setting must be rejected with IllegalStateException.
 */
package de.aldenor.buv.rw.rw.einstellungen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.junit.Test;

/**
 * Lokale Einstellungen ohne Datenverteiler: speichern, aus den Preferences neu lesen, entfernen;
 * netzweite Einstellungen werden offline abgewiesen.
 */
public class EinstellungenLokalTest {

	/**
	 * The stub has no connection and no user and ignores listeners, so EinstellungenImpl only ever
	 * sees the offline state.
	 */
	private static final Rahmenwerk OFFLINE = new Rahmenwerk() {
		@Override
		public ClientDavInterface getDavVerbindung() {
			return null;
		}

		@Override
		public boolean isOnline() {
			return false;
		}

		@Override
		public SystemObject getBenutzer() {
			return null;
		}

		@Override
		public void addDavVerbindungsListener(DavVerbindungsListener p_listener) {
		}

		public void removeDavVerbindungsListener(DavVerbindungsListener p_listener) {
		}
	};

	@Test
	public void lokaleEinstellungUeberstehtNeustart() throws Exception {
		EinstellungsAdresse a = new EinstellungsAdresse(TextEinstellungsFactory.TYP, "test.lokal", SpeicherKey.allgemeinLokal());
		// The value mixes XML special characters, quotes and umlauts, and must come back exactly.
		new EinstellungenImpl(OFFLINE).setValue(a, "Wert <mit> \"Zeichen\" & Umlauten äöü", null);
		// a new instance reads the store anew from the preferences
		EinstellungenImpl neu = new EinstellungenImpl(OFFLINE);
		assertEquals("Wert <mit> \"Zeichen\" & Umlauten äöü", neu.getValue(a));
		// Setting null removes the value; the next fresh instance confirms the removal reached the
		// store.
		neu.setValue(a, null, null);
		assertNull(new EinstellungenImpl(OFFLINE).getValue(a));
	}

	@Test
	public void netzweitOfflineAbgewiesen() throws Exception {
		try {
			new EinstellungenImpl(OFFLINE).setValue(new EinstellungsAdresse(TextEinstellungsFactory.TYP, "x", SpeicherKey.allgemeinNetzweit()), "v", null);
			fail();
		}
		catch (IllegalStateException e) {
			// Only the message text is checked, for a mention of the missing
			// Datenverteilerverbindung.
			assertTrue(e.getMessage().contains("Datenverteilerverbindung"));
		}
	}
}
