/*
 * Builds the parameter table twice for the same attribute group, once from a filled data set and
 * once without data, and compares the rows' values and attribute names in order. It then copies
 * the values from the first table into the second by attribute name.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die MQ-Zuordnung einer Seitenstreifenfreigabe gegen den DaV-Stand-in: je Attribut eine Zeile, mit den Werten des
 * Datensatzes vorbelegt; "Alle setzen" übernimmt die Werte einer anderen Anzeige.
 */
public class MqParaSteuerungCompositeParameterTest {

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
	public void zeilenAusDemDatensatz() {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup("atg.sswSbaUeMqZuordnungBereich");
		final DataDescription dd = new DataDescription(atg, dav.getDataModel().getAspect("asp.parameterSoll"));
		final Data data = dav.createData(atg);
		// The expected values are given as the table shows them: unscaled integers as numbers, the
		// evaluation state by its name and the interval in milliseconds, so 60000 becomes "60000".
		data.getItem("AnzahlMqVorBereich").asUnscaledValue().set(2);
		data.getItem("AnzahlMqImBereich").asUnscaledValue().set(3);
		data.getItem("AnzahlMqNachBereich").asUnscaledValue().set(1);
		data.getItem("Auswertung").asTextValue().setText("Maximum");
		data.getItem("Bewertungsintervall").asTimeValue().setMillis(60000);
		final Shell shell = new Shell(Display.getDefault());
		final MqParaSteuerungCompositeParameter a = new MqParaSteuerungCompositeParameter(shell, SWT.NONE,
				new ResultData(dav.getDataModel().getObject("tsf.a8.nordMitte"), dd, 0, data));
		assertArrayEquals(new String[] {"2", "3", "1", "Maximum", "60000"}, werte(a));
		// The rows follow the attribute order of the group.
		assertArrayEquals(new String[] {"AnzahlMqVorBereich", "AnzahlMqImBereich", "AnzahlMqNachBereich", "Auswertung",
				"Bewertungsintervall"}, namen(a));

		final MqParaSteuerungCompositeParameter b = new MqParaSteuerungCompositeParameter(shell, SWT.NONE,
				new ResultData(dav.getDataModel().getObject("tsf.a8.nordMitte"), dd, 0, null));
		assertArrayEquals(new String[] {"0", "0", "0", "Mittelwert", "0"}, werte(b));
		// Every row of b finds a row with the same name in a and takes its value, so both tables
		// must end up equal.
		b.setTvAnzeige(a.getTvAnzeige());
		assertArrayEquals(werte(a), werte(b));
		shell.dispose();
	}

	/**
	 * The length comes from getAnzahlItems and the values from getItems, so both ways of reading
	 * the rows are exercised.
	 */
	private static String[] werte(final MqParaSteuerungCompositeParameter c) {
		final TableModel[] items = c.getItems(0);
		final String[] r = new String[c.getAnzahlItems(0)];
		for (int i = 0; i < r.length; i++) {
			r[i] = items[i].getSelectedWert();
		}
		return r;
	}

	private static String[] namen(final MqParaSteuerungCompositeParameter c) {
		final TableModel[] items = c.getItems(0);
		final String[] r = new String[items.length];
		for (int i = 0; i < r.length; i++) {
			r[i] = ((Label) items[i].getAttribut().getChildren()[0]).getText();
		}
		return r;
	}
}
