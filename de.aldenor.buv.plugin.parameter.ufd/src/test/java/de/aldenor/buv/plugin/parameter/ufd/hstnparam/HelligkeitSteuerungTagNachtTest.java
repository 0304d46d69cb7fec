/*
 * Tests the day/night brightness control composite against a DavStandIn. The test builds a
 * ParameterTagNacht array with one sensor and two brightness values and passes it to
 * HSTNComposite.setData. It then checks both tables: the assigned sensor is missing from the left
 * one, and the right one holds it with its values. getUpdate must return the same sensor
 * reference.
 */
package de.aldenor.buv.plugin.parameter.ufd.hstnparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.standin.DavStandIn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Helligkeitssteuerung Tag/Nacht einer Umfelddatenmessstelle gegen den DaV-Stand-in: zugeordnete Sensoren stehen
 * mit ihren Helligkeitswerten rechts und fehlen links unter den zuordbaren.
 */
public class HelligkeitSteuerungTagNachtTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void zugeordneteSensorenMitWerten() {
		final ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// createData starts with an empty ParameterTagNacht array, so its length is set to 1
		// before item 0 is filled.
		final Data data = dav.createData(dav.getDataModel().getAttributeGroup("atg.sswSbaHelligkeitSteuerungTagNacht"));
		final Data.Array array = data.getArray("ParameterTagNacht");
		array.setLength(1);
		array.getItem(0).getItem("Sensor").asReferenceValue().setSystemObject(dav.getDataModel().getObject("ufds.a8.2.hk"));
		// The unscaled values 4000 and 250 are checked later as the text of columns 1 and 2 of the
		// right table.
		array.getItem(0).getItem("HelligkeitswertHellTag").asUnscaledValue().set(4000);
		array.getItem(0).getItem("HelligkeitswertHellNacht").asUnscaledValue().set(250);

		final Shell shell = new Shell(Display.getDefault());
		final HSTNComposite composite = new HSTNComposite(shell, SWT.NONE);
		composite.initialize();
		composite.setData(data);
		// Tables come in depth-first child order: index 0 holds the sensors that can still be
		// assigned, and index 1 holds the assigned ones.
		final List<Table> tabellen = tabellen(composite);
		final List<String> zuordbar = new ArrayList<String>();
		for (final org.eclipse.swt.widgets.TableItem item : tabellen.get(0).getItems()) {
			zuordbar.add(item.getText());
		}
		assertTrue(zuordbar.contains("UFD A8 km 12,8 Helligkeit (ufds.a8.1.hk)"));
		// ufds.a8.2.hk is the only assigned sensor, so it must be missing from the left table
		// while ufds.a8.1.hk stays there.
		assertTrue(!zuordbar.contains("UFD A8 km 14,6 Helligkeit (ufds.a8.2.hk)"));
		assertEquals(1, tabellen.get(1).getItemCount());
		assertEquals("4000", tabellen.get(1).getItem(0).getText(1));
		assertEquals("250", tabellen.get(1).getItem(0).getText(2));
		// The update is read back from the widgets and must carry the same sensor in item 0.
		final Data update = composite.getUpdate();
		assertEquals("ufds.a8.2.hk", update.getArray("ParameterTagNacht").getItem(0).getItem("Sensor").asReferenceValue()
				.getSystemObject().getPid());
		shell.dispose();
	}

	/**
	 * Collects every Table of the child tree in pre-order.
	 */
	private static List<Table> tabellen(final Composite c) {
		final List<Table> r = new ArrayList<Table>();
		for (final Control k : c.getChildren()) {
			if (k instanceof Table) {
				r.add((Table) k);
			} else if (k instanceof Composite) {
				r.addAll(tabellen((Composite) k));
			}
		}
		return r;
	}
}
