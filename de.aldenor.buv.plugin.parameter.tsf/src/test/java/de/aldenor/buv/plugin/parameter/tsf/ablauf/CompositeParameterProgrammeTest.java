/*
 * Builds a sequence data set with two programs, shows it in CompositeParameterProgramme and checks
 * that there is one tab and one program selection per program. It then checks that
 * DataHelper.isEqual tells an unchanged copy apart from a changed one.
 */
package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.parameter.tsf.common.DataHelper;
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
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Ablauf eines TSF-Abschnitts, wie ihn die Ansicht "TSF-Ablauf" je Abschnitt zeigt, gegen den DaV-Stand-in: je
 * Programm des Datensatzes ein Reiter mit dem Programm in der Auswahl; geänderte Daten erkennt der Vergleich.
 */
public class CompositeParameterProgrammeTest {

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
	public void jeProgrammEinReiter() {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final AttributeGroup atg = dav.getDataModel().getAttributeGroup("atg.sswSbaTsfParaAblaufTSF");
		final Data data = dav.createData(atg);
		final Data.Array programme = data.getItem("Programme").asArray();
		// Setting the array length to 2 gives two program entries, each named through its Programm
		// text attribute.
		programme.setLength(2);
		programme.getItem(0).getItem("Programm").asTextValue().setText("Freigabe");
		programme.getItem(1).getItem("Programm").asTextValue().setText("Sperrung");
		final Shell shell = new Shell(Display.getDefault());
		final CompositeParameterProgramme c = new CompositeParameterProgramme(null, shell, SWT.NONE, new ResultData(
				dav.getDataModel().getObject("bw.uz.A8.sba_stgt.tsf.abschnitt1.W"), new DataDescription(atg, dav
						.getDataModel().getAspect("asp.parameterSoll")), 0, data));
		assertEquals(2, c.getTabFolder().getItemCount());
		// Tab labels number the programs from 1 instead of showing their names, so the second tab
		// reads "Programm 2" while its combo shows "Sperrung".
		assertEquals("Programm 2", c.getTabFolder().getItem(1).getText());
		assertEquals("Freigabe", c.getCompositeParameterStufen()[0].getCombo().getText());
		assertEquals("Sperrung", c.getCompositeParameterStufen()[1].getCombo().getText());

		// The unchanged copy must compare equal, and changing program 2's name must make it
		// differ, which requires the comparison to descend into array items.
		final Data kopie = data.createModifiableCopy();
		assertTrue(DataHelper.isEqual(data, kopie));
		kopie.getItem("Programme").asArray().getItem(1).getItem("Programm").asTextValue().setText("Schnellsperrung");
		assertFalse(DataHelper.isEqual(data, kopie));
		shell.dispose();
	}
}
