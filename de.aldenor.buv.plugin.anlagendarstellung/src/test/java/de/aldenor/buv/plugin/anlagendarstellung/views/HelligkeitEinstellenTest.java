/*
 * Checks the "Helligkeit einstellen" view, which is opened with an object pid as its secondary id,
 * against a data distributor started once for the class. A proxied IViewSite supplies only that
 * id. createPartControl runs while a Workbench created without a constructor sits in the
 * Workbench's static instance field, and the field is set back to null afterwards. Because the
 * brightness arrives asynchronously, the test pumps the event loop until the row shows it and then
 * checks name, pid and value. A second test expects init alone to reject an unknown pid.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.internal.Workbench;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import sun.misc.Unsafe;

/**
 * Die Sicht "Helligkeit einstellen" (wie das Kontextmenue eines Anzeigequerschnitts sie mit seiner
 * Pid als sekundaerer Id oeffnet): der Anzeigequerschnitt mit der Helligkeit seiner Vorgabe.
 */
public class HelligkeitEinstellenTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(DaVVerbindung.getInstanz().getDaVVerbindung());
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	private static IViewSite site(final String secondaryId) {
		// Every method except getSecondaryId answers null, so the view may only call
		// getSecondaryId on its site.
		return (IViewSite) Proxy.newProxyInstance(HelligkeitEinstellenTest.class.getClassLoader(),
				new Class<?>[] { IViewSite.class }, (p, m, a) -> "getSecondaryId".equals(m.getName()) ? secondaryId : null);
	}

	/** Die Sicht setzt die Hilfe ueber die Workbench; hier eine ohne Fenster, die nur diese liefert. */
	private static void setzeWorkbench(final boolean an) throws Exception {
		// theUnsafe is read reflectively so that allocateInstance can create a Workbench without
		// running its constructor; such an object has no window.
		final Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		final Field instanz = Workbench.class.getDeclaredField("instance");
		instanz.setAccessible(true);
		// With an set to true the static instance gets that bare object; with false it is set to
		// null, not to any earlier value.
		instanz.set(null, an ? ((Unsafe) unsafe.get(null)).allocateInstance(Workbench.class) : null);
	}

	@Test
	public void anzeigeQuerschnittMitVorgabe() throws Exception {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display);
		final HelligkeitEinstellen view = new HelligkeitEinstellen();
		view.init(site("aq.a8.1"));
		setzeWorkbench(true);
		// The finally block clears the field even when createPartControl throws, so no later test
		// sees the bare Workbench.
		try {
			view.createPartControl(shell);
		}
		finally {
			setzeWorkbench(false);
		}
		// The table is found by position: the shell's first child, then its first child, which is
		// a Group, then the group's first child.
		final Table tabelle = (Table) ((Group) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren()[0];
		// Waits at most 50 rounds. Each round either dispatches one pending event or sleeps 20 ms
		// when none is queued, so an idle wait ends after about 50 × 20 = 1000 ms. The loop stops
		// early once column 2 reads "40 %".
		for (int i = 0; i < 50 && !"40 %".equals(tabelle.getItem(0).getText(2)); i++) {
			if (!display.readAndDispatch()) {
				Thread.sleep(20);
			}
		}
		assertEquals(1, tabelle.getItemCount());
		assertEquals("AQ A8 km 13,1", tabelle.getItem(0).getText(0));
		assertEquals("aq.a8.1", tabelle.getItem(0).getText(1));
		assertEquals("40 %", tabelle.getItem(0).getText(2));
		// The DaVDataUpdateListener singleton outlives this test, so the view is taken off it
		// before its widgets are disposed.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(view);
		shell.dispose();
	}

	@Test
	public void unbekanntePidWirdAbgelehnt() {
		try {
			// The unknown pid must already fail in init, before any control exists; fail() catches
			// the case where init returns normally.
			new HelligkeitEinstellen().init(site("aq.unbekannt"));
			fail();
		}
		catch (final PartInitException e) {
			assertEquals("Objekt mit PID \"aq.unbekannt\" nicht gefunden", e.getMessage());
		}
	}
}
