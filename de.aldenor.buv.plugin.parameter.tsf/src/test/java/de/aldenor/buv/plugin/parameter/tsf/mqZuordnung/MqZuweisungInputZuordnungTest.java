/*
 * Tests two assignment composites against a datenverteiler started by DavStandIn. The class-level
 * setup logs a user in and opens the framework connection once for all tests. Each test builds its
 * widgets on a fresh Shell and disposes it at the end. The first two tests drive
 * MqZuweisungCompositeParameter2 through updateData: an assigned unit must move from list 1 to
 * list 2, and a Selection event on the check box must write that unit's flag. The third test feeds
 * an EngstelleWrapper into MqZuweisungCompositeParameter3. Two recursive helpers find the check
 * box and the lists by walking the composite's child tree.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Input- und die Engstelle-Zuordnung einer Seitenstreifenfreigabe gegen den DaV-Stand-in: die Ursacheneinheiten
 * bzw. Straßensegmente der Konfiguration stehen links, die zugeordneten rechts.
 */
public class MqZuweisungInputZuordnungTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		// The login uses the port reported by getPort() rather than a fixed number, so it reaches
		// the instance started just above.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Fetching the user connection comes before building it, and each step must return true or
		// the whole class fails in setup.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		// Teardown is the reverse of setup: the connection is closed before its DavStandIn stops.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void zugeordneteUrsacheneinheitenRechts() {
		// The left-hand candidates are the names of every configuration object of type
		// typ.sswSbaUeSeitenstreifen.
		final List<String> namen = new ArrayList<String>();
		for (final SystemObject so : DaVKommunikation.getInstanz().holeDaVVerbindung().getDataModel()
				.getType("typ.sswSbaUeSeitenstreifen").getElements()) {
			namen.add(so.getName());
		}
		final Shell shell = new Shell(Display.getDefault());
		final MqZuweisungCompositeParameter2 c = new MqZuweisungCompositeParameter2(shell, SWT.NONE, namen, null);
		assertTrue(java.util.Arrays.asList(c.getList1().getItems()).contains("UE TSF A8 Belegung"));
		// The map holds one name mapped to TRUE, so exactly that entry moves to the right: with n
		// configured names, n − 1 stay in list 1.
		c.updateData(Collections.singletonMap("UE TSF A8 Belegung", Boolean.TRUE));
		assertTrue(!java.util.Arrays.asList(c.getList1().getItems()).contains("UE TSF A8 Belegung"));
		assertEquals(namen.size() - 1, c.getList1().getItemCount());
		assertArrayEquals(new String[] {"UE TSF A8 Belegung"}, c.getList2().getItems());
		shell.dispose();
	}

	/** Das Kästchen "Als Input verwenden", mit der Tastatur umgeschaltet (nur ein Selection-Ereignis), setzt das Kennzeichen der gewählten Einheit. */
	@Test
	public void inputKaestchenSetztDasKennzeichen() {
		final Shell shell = new Shell(Display.getDefault());
		final MqZuweisungCompositeParameter2 c = new MqZuweisungCompositeParameter2(shell, SWT.NONE, new ArrayList<String>(List.of("UE TSF A8 Belegung")), null);
		c.updateData(Collections.singletonMap("UE TSF A8 Belegung", Boolean.TRUE));
		// Selecting row 0 of list 2 makes the assigned unit the one the check box acts on.
		c.getList2().select(0);
		final org.eclipse.swt.widgets.Button kaestchen = kaestchen(shell);
		// SWT's setSelection fires no event, so a single Selection event is sent by hand, as one
		// keyboard toggle would produce.
		kaestchen.setSelection(false);
		kaestchen.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
		// updateData had set the flag to TRUE, so FALSE shows that the listener wrote the check
		// box state into the values map.
		assertFalse(c.getValuesList2().get("UE TSF A8 Belegung"));
		shell.dispose();
	}

	@Test
	public void engstelle() {
		final Shell shell = new Shell(Display.getDefault());
		final MqZuweisungCompositeParameter3 c = new MqZuweisungCompositeParameter3(shell, SWT.NONE, new ArrayList<String>(), null);
		final EngstelleWrapper w = new EngstelleWrapper();
		w.getListStrasseSegment().add(DaVKommunikation.getInstanz().holeDaVVerbindung().getDataModel().getObject("ass.a8.mitteSued"));
		w.setStartOffset(150);
		w.setLaenge(1200);
		c.updateData(w);
		// Only the start offset 150 and the length 1200 are set, and the expected text shows 0 m
		// as the second position.
		assertEquals("[A8 AK Aldenor - AS Aldenor-Süd (ass.a8.mitteSued)] von 150 m bis 0 m, Länge 1200 m", c.getWrapper().toString());
		// The lists come in depth-first child order, and the assertions treat index 0 as the left
		// side and index 1 as the right.
		final org.eclipse.swt.widgets.List[] listen = listen(shell);
		assertTrue(!java.util.Arrays.asList(listen[0].getItems()).contains("A8 AK Aldenor - AS Aldenor-Süd"));
		assertArrayEquals(new String[] {"A8 AK Aldenor - AS Aldenor-Süd"}, listen[1].getItems());
		shell.dispose();
	}

	/**
	 * Returns the first Button with SWT.CHECK in depth-first order, or null if there is none. A
	 * nested Composite is searched once to test for a hit and again to return it; the result is
	 * the same both times.
	 */
	private static org.eclipse.swt.widgets.Button kaestchen(final org.eclipse.swt.widgets.Composite c) {
		for (final org.eclipse.swt.widgets.Control k : c.getChildren()) {
			if (k instanceof org.eclipse.swt.widgets.Button && (k.getStyle() & SWT.CHECK) != 0) {
				return (org.eclipse.swt.widgets.Button) k;
			} else if (k instanceof org.eclipse.swt.widgets.Composite && kaestchen((org.eclipse.swt.widgets.Composite) k) != null) {
				return kaestchen((org.eclipse.swt.widgets.Composite) k);
			}
		}
		return null;
	}

	/**
	 * Collects every List widget in pre-order of the child tree, and this order fixes the indices
	 * used in engstelle.
	 */
	private static org.eclipse.swt.widgets.List[] listen(final org.eclipse.swt.widgets.Composite c) {
		final List<org.eclipse.swt.widgets.List> r = new ArrayList<org.eclipse.swt.widgets.List>();
		for (final org.eclipse.swt.widgets.Control k : c.getChildren()) {
			if (k instanceof org.eclipse.swt.widgets.List) {
				r.add((org.eclipse.swt.widgets.List) k);
			} else if (k instanceof org.eclipse.swt.widgets.Composite) {
				r.addAll(java.util.Arrays.asList(listen((org.eclipse.swt.widgets.Composite) k)));
			}
		}
		return r.toArray(new org.eclipse.swt.widgets.List[r.size()]);
	}
}
