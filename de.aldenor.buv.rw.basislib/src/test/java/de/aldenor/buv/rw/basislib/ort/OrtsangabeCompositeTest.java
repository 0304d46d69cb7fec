/*
 * Starts a local data distributor once for the class and connects a client to it over 127.0.0.1.
 * It checks OrtsangabeComposite's static lookups of a road's segments and nodes. It also checks
 * that a segment offset and a node offset set into the widget come back unchanged from its filter
 * objects.
 */
package de.aldenor.buv.rw.basislib.ort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Ortsangabe gegen das Straßennetz des DaV-Stand-ins: Segmente und Knoten einer Straße, und die Eingabe einer
 * gespeicherten Ortsangabe kommt unverändert zurück. Läuft unter X (Xvfb).
 */
public class OrtsangabeCompositeTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _dav;

	@BeforeClass
	public static void verbinde() throws Exception {
		// The server is started with 0, and the port it reports is read back below instead of
		// being fixed.
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection();
		_dav.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_dav.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_dav.connect();
		_dav.login("Tester", "geheim");
	}

	@AfterClass
	public static void trenne() {
		// The client disconnects before the server stops, so it closes its own connection while
		// the server is still running.
		_dav.disconnect(false, "Test beendet");
		_standIn.stop();
	}

	/**
	 * Reduces objects to their pids so that lists can be compared element by element.
	 */
	private static List<String> pids(final List<SystemObject> objekte) {
		final List<String> pids = new ArrayList<String>();
		for (final SystemObject o : objekte) {
			pids.add(o.getPid());
		}
		return pids;
	}

	@Test
	public void segmenteUndKnotenDerStrasse() {
		final DataModel modell = _dav.getDataModel();
		final SystemObject a8 = modell.getObject("strasse.a8");
		// The list comparison is order-sensitive, so this also fixes the order in which
		// bestimmeSegmente returns the segments.
		assertEquals(List.of("ass.a8.nordMitte", "ass.a8.mitteSued", "ass.a8.suedMitte", "ass.a8.mitteNord", "iss.a8.mitte",
				"iss.a8.mitteNegativ"),
				pids(OrtsangabeComposite.bestimmeSegmente(modell, a8)));
		assertEquals(List.of("knoten.nord", "knoten.mitte", "knoten.sued"),
				pids(OrtsangabeComposite.bestimmeKnoten(modell, a8)));
		// A null road is expected to give an empty list, not an exception.
		assertEquals(List.of(), pids(OrtsangabeComposite.bestimmeSegmente(modell, null)));
	}

	@Test
	public void gesetzteOrtsangabeKommtZurueck() {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final OrtsangabeComposite oc = new OrtsangabeComposite(shell, SWT.NONE, _dav);
			// A new composite starts with the segment selection kind and no segment chosen.
			assertEquals(OrtsangabeEnumeratorAuswahl.strassensegment, oc.getAuswahlArt());
			assertNull(oc.getFilterStrassenSegmentOffset().getPidSelektiertesStrassenSegment());

			oc.setStrassenSegment("strasse.a8", "ass.a8.mitteSued", 800);
			final FilterStrassenSegmentOffset s = oc.getFilterStrassenSegmentOffset();
			assertEquals("strasse.a8", s.getPidSelektierteStrasse());
			assertEquals("ass.a8.mitteSued", s.getPidSelektiertesStrassenSegment());
			assertEquals(800, s.getKm());

			// Setting a node offset also switches the selection kind to knotenoffset.
			oc.setKnotenOffset("strasse.a8", "knoten.mitte", 1.5f, FilterKnoten.Richtung.negativ);
			assertEquals(OrtsangabeEnumeratorAuswahl.knotenoffset, oc.getAuswahlArt());
			final FilterKnoten k = oc.getFilterKnoten();
			assertEquals("knoten.mitte", k.getPidKnoten());
			// A delta of 0 requires the exact float; 1.5 can be represented exactly in binary, so
			// that holds.
			assertEquals(1.5f, k.getKm(), 0f);
			assertEquals(FilterKnoten.Richtung.negativ, k.getRichtung());
		} finally {
			shell.dispose();
		}
	}
}
