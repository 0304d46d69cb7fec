package de.aldenor.buv.rw.bitctrl.eclipse.modell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellSaveAction;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.JavaModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.JavaModellSaveAction;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.standin.DavStandIn;

import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Benannte Modelle, die die Speichern-Aktion an einem gewählten Ablageort ablegt und die Modelleinstellungen wieder
 * lesen: als Java-Objekt lokal und netzweit über den DaV-Stand-in (angemeldet als Tester), als EMF-Modell lokal.
 */
public class ModellEinstellungenTest {

	/** ein Modell als Java-Objekt */
	public static class Ansicht {
		/**
		 * These package-level fields are filled by the save action and compared after reading
		 * back.
		 */
		String titel;

		int zoom;
	}

	private static DavStandIn _standIn;

	private static RahmenwerkImpl _rw;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both the user connection and the connection setup must succeed before the services are
		// registered on top of them.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		Activator.setDienst(Rahmenwerk.class, _rw);
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(_rw));
	}

	@AfterClass
	public static void beende() {
		// The services are removed before the connection closes, in the reverse of the setup
		// order.
		Activator.setDienst(Einstellungen.class, null);
		Activator.setDienst(Rahmenwerk.class, null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	/**
	 * The returned save action ignores the name it is given and always builds an object with this
	 * title and zoom.
	 */
	private static JavaModellSaveAction<Ansicht> speichern(final String titel, final int zoom) {
		return new JavaModellSaveAction<Ansicht>(Ansicht.class) {
			@Override
			protected Ansicht getObject(final String newName) {
				final Ansicht a = new Ansicht();
				a.titel = titel;
				a.zoom = zoom;
				return a;
			}
		};
	}

	@Test
	public void javaModellLokalUndNetzweit() {
		// Runs the same steps for both storage kinds; each run ends by removing both of its
		// entries.
		for (final EinstellungsArt art : Arrays.asList(EinstellungsArt.allgemeinLokal, EinstellungsArt.benutzerNetzweit)) {
			final JavaModellEinstellungen<Ansicht> einstellungen = new JavaModellEinstellungen<>(Ansicht.class);
			// A name of blanks only is rejected, so speichere returns false.
			assertFalse(speichern("leer", 1).speichere(art, "  "));
			// Stored as " Nord ", the model is listed and replaced as "Nord" below, so the name is
			// stored without its outer blanks.
			assertTrue(speichern("Übersicht A8", 3).speichere(art, " Nord "));
			// derselbe Name ersetzt das Modell, ein neuer kommt hinzu
			assertTrue(speichern("Übersicht A8 <neu>", 5).speichere(art, "Nord"));
			assertTrue(speichern("Süd", 2).speichere(art, "Süd"));
			// neue Einstellungen lesen den Speicher neu (lokal aus den Preferences, netzweit aus dem Stand-in)
			Activator.setDienst(Einstellungen.class, new EinstellungenImpl(_rw));
			// The expected order is Nord, then Süd, with one entry per name even though "Nord" was
			// saved twice.
			assertEquals(Arrays.asList("Nord", "Süd"), einstellungen.getNamen(art.getSpeicherKey()));
			// A fresh settings instance must see the replacing save, with title "Übersicht A8
			// <neu>" and zoom 5.
			final Ansicht nord = new JavaModellEinstellungen<>(Ansicht.class).getModellEinstellungen(art.getSpeicherKey(), "Nord");
			assertEquals("Übersicht A8 <neu>", nord.titel);
			assertEquals(5, nord.zoom);
			// null entfernt es
			einstellungen.setModellEinstellungen(art, "Nord", null);
			// Setting null removes an entry; after both removals the name list is empty and a
			// lookup returns null.
			einstellungen.setModellEinstellungen(art, "Süd", null);
			assertEquals(Collections.emptyList(), einstellungen.getNamen(art.getSpeicherKey()));
			assertNull(einstellungen.getModellEinstellungen(art.getSpeicherKey(), "Nord"));
		}
	}

	@Test
	public void emfModellLokal() {
		// The source is built from the save name, so saving under "Karte" gives "quelle:Karte",
		// which is checked on reading.
		new EMFModellSaveAction<EAnnotation>(EAnnotation.class) {
			@Override
			protected EAnnotation getObject(final String newName) {
				final EAnnotation a = EcoreFactory.eINSTANCE.createEAnnotation();
				a.setSource("quelle:" + newName);
				a.getDetails().put("farbe", "rot");
				return a;
			}
		}.speichere(EinstellungsArt.allgemeinLokal, "Karte");
		// The EClass passed here tells the settings which model type to read the stored EMF data
		// as.
		final EMFModellEinstellungen<EAnnotation> einstellungen = new EMFModellEinstellungen<>(EAnnotation.class,
				EcorePackage.Literals.EANNOTATION);
		final EAnnotation gelesen = einstellungen.getModellEinstellungen(EinstellungsArt.allgemeinLokal.getSpeicherKey(), "Karte");
		assertEquals("quelle:Karte", gelesen.getSource());
		assertEquals("rot", gelesen.getDetails().get("farbe"));
		// Removing with null leaves no names in the local storage.
		einstellungen.setModellEinstellungen(EinstellungsArt.allgemeinLokal, "Karte", null);
		assertEquals(Collections.emptyList(), einstellungen.getNamen(EinstellungsArt.allgemeinLokal.getSpeicherKey()));
	}
}
