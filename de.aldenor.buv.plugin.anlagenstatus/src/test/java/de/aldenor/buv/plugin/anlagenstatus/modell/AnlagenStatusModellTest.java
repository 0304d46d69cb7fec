/*
 * Integration test that, once for the class, starts an OSGi framework, two activators and a
 * DavStandIn, logs in and registers the connection, then builds fresh AnlagenStatusModell
 * instances from the DefaultObjektFactory. The first test checks the tree and the status driven by
 * live DE fault data; the second sets DE states by hand and checks how aktualisiereStatus combines
 * them. beende closes the shared static parts in reverse order.
 */
package de.aldenor.buv.plugin.anlagenstatus.modell;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Das Modell der Anlagen aus den TLS-Geräten des Stand-ins: der Baum über die Anschlusspunkte und der Status, der
 * aus den DE-Fehlerdaten bis zur VRZ gebildet wird. Läuft unter X (Xvfb).
 */
public class AnlagenStatusModellTest {

	private static Framework _framework;

	private static Activator _rw;

	private static de.aldenor.buv.rw.basislib.Activator _basislib;

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		final Map<String, String> konfiguration = new HashMap<String, String>();
		// Each run stores bundle data in a new temporary directory, so runs share no framework
		// storage.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// Takes the first FrameworkFactory found by ServiceLoader; with none on the class path,
		// next throws NoSuchElementException.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_rw = new Activator();
		_rw.start(_framework.getBundleContext());
		_basislib = new de.aldenor.buv.rw.basislib.Activator();
		_basislib.start(_framework.getBundleContext());
		_standIn = DavStandIn.start(0);
		// The login uses the port read back from the started DavStandIn.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung();
		DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf();
		RahmenwerkImpl.anmelden(_framework.getBundleContext(), DaVVerbindung.getInstanz());
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
		_basislib.stop(_framework.getBundleContext());
		_rw.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void statusDerAnlagenAusDenDeFehlern() {
		final ObjektFactory factory = DefaultObjektFactory.getInstanz();
		final AnlagenStatusModell modell = new AnlagenStatusModell(factory);

		final AnlagenStatusKnoten vrz = modell.getKnoten(factory.getModellobjekt("vrz.aldenor"));
		assertEquals("[UZ 10, KRI 20]", vrz.getKinder().toString());
		final AnlagenStatusKnoten sm = modell.getKnoten(factory.getModellobjekt("sm.aldenor.1"));
		assertEquals("[EAK1, EAK2]", sm.getKinder().toString());
		final AnlagenStatusKnoten eak1 = sm.getKinder().get(0);
		assertEquals("[DE1, DE2, DE3, DE254]", eak1.getKinder().toString());
		// Only visible device nodes are listed, sorted by level; the EAK nodes are created
		// invisible and do not appear.
		assertEquals("[VRZ 1, UZ 10, KRI 20, Steuermodul 100]", modell.getSichtbareKnoten().toString());
		// \\R splits at any line break; only the first line of the connection text is checked.
		assertEquals("Verbindung", vrz.getSourceConnections().get(0).toString().split("\\R")[0]);

		final List<AnlagenStatusKnoten> des = new ArrayList<AnlagenStatusKnoten>(eak1.getKinder());
		des.addAll(sm.getKinder().get(1).getKinder());
		for (final AnlagenStatusKnoten de : des) {
			// Going online registers each DE's data; the loop below waits for the resulting
			// status.
			de.geheOnline();
		}
		final Display display = Display.getDefault();
		final long ende = System.currentTimeMillis() + 5000;
		// Pumps SWT events until no relevant DE is still UNBEKANNT or five seconds pass;
		// non-relevant DE are not waited for.
		while (des.stream().anyMatch(d -> d.isStatusRelevant() && d.getKnotenStatus() == AnlagenStatusKnotenStatus.UNBEKANNT)
				&& System.currentTimeMillis() < ende) {
			if (!display.readAndDispatch()) {
				// The 50 ms timer wakes display.sleep, so the time limit is rechecked even when no
				// event arrives.
				display.timerExec(50, () -> { });
				display.sleep();
			}
		}
		assertEquals(AnlagenStatusKnotenStatus.OK, eak1.getKinder().get(0).getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.TEILGESTOERT, eak1.getKinder().get(1).getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.OK, eak1.getKinder().get(2).getKnotenStatus());
		// The fourth DE stays UNBEKANNT and, as statusRegelnDerKnoten shows, does not count for
		// its EAK.
		assertEquals(AnlagenStatusKnotenStatus.UNBEKANNT, eak1.getKinder().get(3).getKnotenStatus());
		// EAK1 from its three counted DE: two OK and one TEILGESTOERT are neither all OK nor all
		// GESTOERT, hence TEILGESTOERT; the listeners added in addKind carry the same rule up to
		// Steuermodul and VRZ.
		assertEquals(AnlagenStatusKnotenStatus.TEILGESTOERT, eak1.getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.OK, sm.getKinder().get(1).getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.TEILGESTOERT, sm.getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.TEILGESTOERT, vrz.getKnotenStatus());
		// Calls datenabmelden for every DE set online above.
		for (final AnlagenStatusKnoten de : des) {
			de.geheOffline();
		}
	}

	/** Die Regeln des Status: nicht relevante DE (Sys-DE) zählen nicht, der Status steigt bis zum Elternknoten auf. */
	@Test
	public void statusRegelnDerKnoten() {
		final ObjektFactory factory = DefaultObjektFactory.getInstanz();
		final AnlagenStatusModell modell = new AnlagenStatusModell(factory);
		final AnlagenStatusKnoten sm = modell.getKnoten(factory.getModellobjekt("sm.aldenor.1"));
		final AnlagenStatusKnoten eak1 = sm.getKinder().get(0);
		final List<AnlagenStatusKnoten> des = eak1.getKinder();

		// setKnotenStatus fires nothing, so the EAK is recomputed by hand below.
		des.get(0).setKnotenStatus(AnlagenStatusKnotenStatus.GESTOERT);
		des.get(1).setKnotenStatus(AnlagenStatusKnotenStatus.GESTOERT);
		des.get(2).setKnotenStatus(AnlagenStatusKnotenStatus.GESTOERT);
		des.get(3).setKnotenStatus(AnlagenStatusKnotenStatus.OK);
		eak1.aktualisiereStatus();
		// Three GESTOERT of three counted give GESTOERT; were the OK fourth DE counted, it would
		// be 3 of 4 and TEILGESTOERT.
		assertEquals(AnlagenStatusKnotenStatus.GESTOERT, eak1.getKnotenStatus());
		// The EAK's change fires STATUS_CHANGED, and the listener from addKind makes the
		// Steuermodul recompute its own status.
		assertEquals(AnlagenStatusKnotenStatus.TEILGESTOERT, sm.getKnotenStatus());

		des.get(0).setKnotenStatus(AnlagenStatusKnotenStatus.OK);
		des.get(1).setKnotenStatus(AnlagenStatusKnotenStatus.OK);
		des.get(2).setKnotenStatus(AnlagenStatusKnotenStatus.OK);
		eak1.aktualisiereStatus();
		assertEquals(AnlagenStatusKnotenStatus.OK, eak1.getKnotenStatus());

		des.get(0).setKnotenStatus(AnlagenStatusKnotenStatus.UNBEKANNT);
		des.get(1).setKnotenStatus(AnlagenStatusKnotenStatus.UNBEKANNT);
		des.get(2).setKnotenStatus(AnlagenStatusKnotenStatus.UNBEKANNT);
		eak1.aktualisiereStatus();
		// Three UNBEKANNT of three counted give UNBEKANNT, which again reaches the Steuermodul
		// through the listener.
		assertEquals(AnlagenStatusKnotenStatus.UNBEKANNT, eak1.getKnotenStatus());
		assertEquals(AnlagenStatusKnotenStatus.UNBEKANNT, sm.getKnotenStatus());
	}
}
