package de.aldenor.buv.plugin.pua.basis.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.expose.INachbereitung;
import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;
import de.aldenor.buv.plugin.pua.basis.expose.NachbereitungAenderungsProtokoll;
import de.aldenor.buv.plugin.pua.basis.expose.ProjektInfoDefault;
import de.aldenor.buv.plugin.pua.basis.pua.ProtokolleUndAuswertungen;
import de.aldenor.buv.plugin.pua.basis.pua.ProtokolleUndAuswertungenTest;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;
import de.aldenor.pua.prot.util.ResultValue;
import de.aldenor.sys.funclib.losb.datk.AtlBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Protokollsicht gegen den DaV-Stand-in: ein über die PuA-Schnittstelle angelegtes Skript wird angeboten, ein
 * unbekanntes Hauptobjekt wird gemeldet.
 */
public class ProtokollierungViewTest {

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
	public void zeigtAngelegtesSkriptUndMeldetUnbekanntesHauptobjekt() throws Exception {
		ProtokolleUndAuswertungen pua = new ProtokolleUndAuswertungen(DaVKommunikation.getInstanz().holeDaVVerbindung());
		pua.erstelleSkript("pua.skript.test", "Testskript", new AtlBase("Testskript", "Test", "Tester", "frei", "12.12.2026"), "return 1;\n");
		assertTrue(pua.getRequestResult().isRequestSuccessful());
		pua.erstelleSkript("pua.skript.leer", "Leer", null, "");
		assertFalse(pua.getRequestResult().isRequestSuccessful());

		Shell shell = new Shell(Display.getDefault());
		ProtokollierungView view = new ProtokollierungView();
		view.init((IViewSite)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
		        (p, m, a) -> null));
		view.createPartControl(shell);
		assertEquals("1 Skripte, 0 Protokolle", view.getMeldung());
		Combo skripte = (Combo)shell.getChildren()[1];
		assertEquals("Testskript", skripte.getText());

		((Text)feld(shell, 3)).setText("gibt.es.nicht");
		view.erstelleProtokoll();
		assertEquals("Unbekanntes Hauptobjekt: gibt.es.nicht", view.getMeldung());
		((Text)feld(shell, 3)).setText("strasse.a8");
		view.erstelleProtokoll();
		assertTrue(view.getMeldung().startsWith("Protokoll nicht erstellt: "));
		shell.dispose();
	}

	@Test
	public void aenderungsprotokollLoestDatensaetzeInSpaltenAuf() {
		ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		SystemObject zlt = dav.getDataModel().getObject("de.zlt.a8.1");
		Data daten = dav.createData(dav.getDataModel().getAttributeGroup("atg.tlsZltProgrammaktivierung"));
		daten.getUnscaledValue("Status").set(1);
		daten.getUnscaledValue("Programm-Nr").set(7);
		daten.getTextValue("Kürzel").setText("P7");
		ProtocolResultData zeile = new ProtocolResultData(1000L, new ResultValue[] {new ResultValue(ProtocolData.of(daten))}, new long[] {1000L});
		IProjektInfo info = new ProjektInfoDefault(List.of("Status", "Programm-Nr", "Kürzel"));
		List<String[]> zellen = new NachbereitungAenderungsProtokoll().getZellenInhalte(List.of(zlt), new int[] {0}, zeile, info, new ProtokollInformationen());
		assertEquals(1, zellen.size());
		assertEquals(List.of(INachbereitung.SDF.format(new Date(1000L)), "ZLT A8 km 12,4", "Programm aktiviert", "7", "P7"), Arrays.asList(zellen.get(0)));
	}

	@Test
	public void testprogrammMeldetFehlendesProtokoll() throws Exception {
		PrintStream vorher = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		System.setOut(new PrintStream(ausgabe, true, "UTF-8"));
		try {
			ProtokolleUndAuswertungenTest.main(new String[] {"-datenverteiler=127.0.0.1:" + _standIn.getPort(), "-benutzer=Tester", "-passwort=geheim"});
		}
		finally {
			System.setOut(vorher);
		}
		String text = ausgabe.toString("UTF-8");
		assertTrue(text, text.contains("Protokoll nicht verfügbar !"));
		assertTrue(text.endsWith("Ende!!!\n"));
	}

	private static Control feld(Shell shell, int index) {
		return shell.getChildren()[index];
	}
}
