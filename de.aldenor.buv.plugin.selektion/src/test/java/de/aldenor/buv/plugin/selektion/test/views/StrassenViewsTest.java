/*
 * Starts a DavStandIn, logs a user in and hands the connection to the default object factory once
 * for the whole class. Each test then builds one road view in a throwaway shell and reads the row
 * texts of its table. The checks cover which objects appear and in what order.
 */
package de.aldenor.buv.plugin.selektion.test.views;

import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.bitctrl.eclipse.views.SystemObjectAuswahlView;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Auswahlsichten der Straßenknoten und äußeren Straßensegmente gegen den DaV-Stand-in: sie listen die Objekte der
 * Typen, deren Pids sie nennen, alphabetisch.
 */
public class StrassenViewsTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The views get their objects through the default object factory, so it must hold the
		// connection before any test builds a view.
		DefaultObjektFactory.getInstanz().setDav(DaVVerbindung.getInstanz().getDaVVerbindung());
	}

	@AfterClass
	public static void beende() {
		// The connection is closed before the server is stopped.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void strassenKnoten() throws Exception {
		final List<String> knoten = Arrays.asList(zeilen(new StrassenKnotenView()));
		assertTrue(knoten.containsAll(List.of("AK Aldenor", "AS Aldenor-Nord", "AS Aldenor-Süd")));
		// "AK" sorts before "AS", so in an alphabetical list the junction row precedes the
		// northern exit.
		assertTrue(knoten.indexOf("AK Aldenor") < knoten.indexOf("AS Aldenor-Nord"));
	}

	@Test
	public void strassenSegmente() throws Exception {
		final List<String> segmente = Arrays.asList(zeilen(new StrassenSegmenteView()));
		assertTrue(segmente.containsAll(List.of("A8 AK Aldenor - AS Aldenor-Nord", "A8 AK Aldenor - AS Aldenor-Süd",
				"A8 AS Aldenor-Nord - AK Aldenor", "A8 AS Aldenor-Süd - AK Aldenor")));
		// A segment lying inside the junction must not be listed; only segments running between
		// two nodes are expected.
		assertTrue(!segmente.contains("A8 im AK Aldenor"));
	}

	/**
	 * Calls createPartControl on a new shell, using a view site whose every method returns null.
	 * It then takes the shell's first child as the table, which assumes the view places its table
	 * there.
	 */
	private String[] zeilen(final SystemObjectAuswahlView sicht) throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		sicht.init((IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
				(p, m, a) -> null));
		sicht.createPartControl(shell);
		final TableItem[] items = ((Table) shell.getChildren()[0]).getItems();
		final String[] result = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			result[i] = items[i].getText();
		}
		// The row texts were already copied out, so the shell and its widgets can be disposed.
		shell.dispose();
		return result;
	}
}
