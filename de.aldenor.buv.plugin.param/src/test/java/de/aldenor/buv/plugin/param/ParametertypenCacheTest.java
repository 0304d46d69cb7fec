/*
 * Starts a DavStandIn, logs a user in through DaVVerbindung, and checks which types
 * ParametertypenCache reports as parents of the attribute group atg.verkehrsLageVerfahren1.
 */
package de.aldenor.buv.plugin.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;

import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Parameterhierarchie der Typen, wie sie der Parametrierer der Verkehrslage (Verfahren 1) gegen den DaV-Stand-in
 * bestimmt: die Fahrstreifen besitzen die Attributgruppe, die Messquerschnitte erreichen sie über ihre Menge.
 */
public class ParametertypenCacheTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		// Port 0 is passed, and the login then uses whatever port the DavStandIn reports through
		// getPort().
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both steps must succeed before any test runs: the first obtains the user's connection
		// and the second connects it.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void elternDerAttributgruppe() {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		DefaultObjektFactory.getInstanz().setDav(dav);
		// The cache is built from the factory, so the factory must be given the connection first.
		ParametertypenCache.erzeugeInstanz(DefaultObjektFactory.getInstanz());
		final DataModel m = dav.getDataModel();
		final AttributeGroup atg = m.getAttributeGroup("atg.verkehrsLageVerfahren1");

		// getDirectParents must return exactly the one type that owns the attribute group, here
		// typ.fahrStreifen.
		final Set<?> direkt = ParametertypenCache.getInstanz().getDirectParents(atg);
		assertEquals(Set.of(m.getType("typ.fahrStreifen")), direkt);
		// getParents adds types that reach the attribute group through their sets, such as
		// typ.messQuerschnitt, but must not include unrelated types like typ.strasse.
		final Set<?> eltern = ParametertypenCache.getInstanz().getParents(atg);
		assertTrue(eltern.contains(m.getType("typ.messQuerschnitt")));
		assertTrue(eltern.contains(m.getType("typ.messQuerschnittAllgemein")));
		assertTrue(!eltern.contains(m.getType("typ.strasse")));
	}
}
