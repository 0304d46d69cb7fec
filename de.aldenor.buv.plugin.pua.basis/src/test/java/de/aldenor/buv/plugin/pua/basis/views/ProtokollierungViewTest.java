/*
 * Drives ProtokollierungView inside plain SWT shells against one data distributor shared by every
 * test of the class. Class setup builds an extension registry from the plugin.xml files of this
 * plug-in and of the two project-info plug-ins, makes it the default registry, and logs in through
 * BenutzerAngemeldet and DaVVerbindung. Each view test first stores the script its action needs,
 * creates the view through sicht with the action name as secondary id, selects an object in the
 * list widget, creates or opens a protocol and reads rows from the result table found by child
 * index. Two tests run without a view: one passes a single record to
 * NachbereitungAenderungsProtokoll, the other runs ProtokolleUndAuswertungenTest.main with
 * standard output captured.
 */
package de.aldenor.buv.plugin.pua.basis.views;

import static org.junit.Assert.assertEquals;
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
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.data.ProtocolData;
import de.aldenor.pua.prot.util.ResultValue;
import de.aldenor.sys.funclib.losb.datk.AtlBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Protokollsicht gegen den DaV-Stand-in: das vorbereitete Protokoll einer Aktion über einen Messquerschnitt zeigt
 * die Zeilen, die die Nachbereitung aus den archivierten Daten bildet, und zeigt sie wieder, in der Sicht einer anderen
 * Aktion geöffnet, in der es einmal gelistet ist; die AQ-Befehle, die de.aldenor.buv.plugin.pua.a8.projektInfo mit seinen
 * Projektinformationen registriert, zeigen die Inhalte der Anzeigen in deren Spalten, die AQ-Handschaltungen der A14
 * (de.aldenor.buv.plugin.pua.a14.projektInfo) die archivierten Schaltbilder eines AQ mit Benutzer, Ursache und Veranlasser.
 */
public class ProtokollierungViewTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		// die Registrierungen des Plug-ins, wie die Plattform sie aus seiner plugin.xml liest
		Object schluessel = new Object();
		// The same key object serves as master and user token, so the contributions below may be
		// added with it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, schluessel, schluessel);
		// Declaring actionSets under the org.eclipse.ui contributor gives the actionSets
		// extensions in the plugin.xml files below a point to attach to.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"actionSets\" name=\"\"/></plugin>".getBytes()),
		        ContributorFactorySimple.createContributor("org.eclipse.ui"), false, null, null, schluessel);
		// These paths are relative to the working directory, so the test must run from this
		// plug-in's project directory with both project-info projects beside it.
		registry.addContribution(new FileInputStream("plugin.xml"), ContributorFactorySimple.createContributor("de.aldenor.buv.plugin.pua.basis"),
		        false, null, null, schluessel);
		registry.addContribution(new FileInputStream("../de.aldenor.buv.plugin.pua.a8.projektInfo/plugin.xml"),
		        ContributorFactorySimple.createContributor("de.aldenor.buv.plugin.pua.a8.projektInfo"), false, null, null, schluessel);
		registry.addContribution(new FileInputStream("../de.aldenor.buv.plugin.pua.a14.projektInfo/plugin.xml"),
		        ContributorFactorySimple.createContributor("de.aldenor.buv.plugin.pua.a14.projektInfo"), false, null, null, schluessel);
		// Code that asks RegistryFactory for its registry now receives the one filled above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// User, password, host and the distributor's port must be set before the connection is
		// fetched and built.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		// Teardown reverses setup: the connection is closed before the distributor stops.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void protokollDerAktionZeigtArchivierteMinutenwerte() throws Exception {
		String skript = "pua.skript.nw.atgVerkehrsDatenKurzZeitMqWerte1";
		// The script is stored in the distributor before the view is created for the action that
		// runs it.
		new ProtokolleUndAuswertungen(DaVKommunikation.getInstanz().holeDaVVerbindung()).erstelleSkript(skript, "Verkehrsdaten Messquerschnitt",
		        new AtlBase("Verkehrsdaten Messquerschnitt", "", "Tester", "frei", "12.12.2026"),
		        Files.readString(Path.of("data/skripte/atgVerkehrsDatenKurzZeitMqWerte1.txt")));

		Shell shell = new Shell(Display.getDefault());
		ProtokollierungView view = sicht(shell, "PUA_VERKEHRSDATEN_KURZZEIT_MQ_1_MINUTE");
		// Child indices follow the order in which createPartControl creates its widgets: 3 is the
		// object list, 9 the result table and 12 the list of existing protocols, so reordering
		// widgets breaks these casts.
		org.eclipse.swt.widgets.List objekte = (org.eclipse.swt.widgets.List)shell.getChildren()[3];
		// indexOf returns -1 for a missing name and SWT ignores an out-of-range select, so a
		// renamed object leaves nothing selected and the assertions below fail.
		objekte.select(objekte.indexOf("MQ A8 km 12,4"));
		view.erstelleProtokoll();

		// The message joins the protocol title with the row count, here 6 rows.
		assertEquals("Verkehrsdaten: 1 Minuten Werte: 6 Zeilen", view.getMeldung());
		// Column 1 holds the object name and value columns start at index 2.
		Table zeilen = (Table)shell.getChildren()[9];
		assertEquals("Objekt", zeilen.getColumn(1).getText());
		assertEquals("QKfz.Wert", zeilen.getColumn(2).getText());
		assertEquals(List.of("MQ A8 km 12,4", "2280 Fz/h", "118 km/h", "12 %"), Arrays.asList(zeilen.getItem(0).getText(1), zeilen.getItem(0).getText(2),
		        zeilen.getItem(0).getText(3), zeilen.getItem(0).getText(4)));
		// Item 5 is the sixth and last row.
		assertEquals("2400 Fz/h", zeilen.getItem(5).getText(2));
		shell.dispose();

		Shell andere = new Shell(Display.getDefault());
		// A second view for another action lists existing protocols, including the one just
		// created.
		ProtokollierungView aq = sicht(andere, "PUA_A8_AQ_BEFEHLE");
		Table protokolle = (Table)andere.getChildren()[12];
		List<Integer> gelistet = new ArrayList<Integer>();
		// The loop collects every row whose title column matches, so the assertion below proves
		// the protocol is listed exactly once.
		for(int i = 0; i < protokolle.getItemCount(); i++) {
			if(protokolle.getItem(i).getText(1).equals("Verkehrsdaten: 1 Minuten Werte")) {
				gelistet.add(i);
			}
		}
		assertEquals(1, gelistet.size());
		protokolle.select(gelistet.get(0));
		// Opening the listed protocol must yield the same message and cells as creating it did.
		aq.oeffneProtokoll();
		assertEquals("Verkehrsdaten: 1 Minuten Werte: 6 Zeilen", aq.getMeldung());
		assertEquals("QKfz.Wert", ((Table)andere.getChildren()[9]).getColumn(2).getText());
		assertEquals("2400 Fz/h", ((Table)andere.getChildren()[9]).getItem(5).getText(2));
		andere.dispose();
	}

	/**
	 * The view site is a dynamic proxy that answers getSecondaryId with the action name and
	 * returns null for every other call, so the action alone decides what the view shows.
	 */
	private ProtokollierungView sicht(final Shell shell, final String aktion) throws Exception {
		ProtokollierungView view = new ProtokollierungView();
		view.init((IViewSite)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IViewSite.class},
		        (p, m, a) -> m.getName().equals("getSecondaryId") ? aktion : null));
		view.createPartControl(shell);
		return view;
	}

	@Test
	public void aqBefehleZeigenAnzeigeninhalteInDenSpaltenDerProjektinformationen() throws Exception {
		ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// The script comes from the sibling a8 project, whose registrations supply the columns
		// checked below.
		new ProtokolleUndAuswertungen(dav).erstelleSkript("pua.skript.aqBefehle", "AQ-Befehle", new AtlBase("AQ-Befehle", "", "Tester", "frei", "12.12.2026"),
		        Files.readString(Path.of("../de.aldenor.buv.plugin.pua.a8.projektInfo/data/skripte/aqBefehle.txt")));
		DataModel m = dav.getDataModel();
		DataDescription dd = new DataDescription(m.getAttributeGroup("atg.anzeigeEigenschaftSoll"), m.getAspect("asp.aqVorgabe"));
		// Both records carry a time stamp one minute before now (60000 ms), giving the protocol a
		// past value to find.
		long zeit = System.currentTimeMillis() - 60000;
		// Each pair names a display and the content object its set-point record refers to.
		for(String[] anzeige : new String[][] {{"anzeige.A8.6101.HFB.W.anzeige1", "wvzInhalt.uz.a14.tlsZulaessigeHoechst120"},
		        {"anzeige.A8.6101.HFB.W.anzeige2", "wvzInhalt.uz.a14.tlsStau"}}) {
			SystemObject objekt = m.getObject(anzeige[0]);
			// The sender registers as source; its callbacks do nothing and isRequestSupported
			// returns false, so no send control is requested.
			dav.subscribeSender(new ClientSenderInterface() {
				public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
				}

				public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
					return false;
				}
			}, objekt, dd, SenderRole.source());
			Data soll = dav.createData(dd.getAttributeGroup());
			// The content is set through the reference attribute AnzeigeInhalt inside the item
			// Eigenschaft.
			soll.getItem("Eigenschaft").getReferenceValue("AnzeigeInhalt").setSystemObject(m.getObject(anzeige[1]));
			dav.sendData(new ResultData(objekt, dd, zeit, soll));
		}

		Shell shell = new Shell(Display.getDefault());
		ProtokollierungView view = sicht(shell, "PUA_A8_AQ_BEFEHLE");
		org.eclipse.swt.widgets.List objekte = (org.eclipse.swt.widgets.List)shell.getChildren()[3];
		objekte.select(objekte.indexOf("AQ A8 6101 HFB West"));
		view.erstelleProtokoll();

		Table zeilen = (Table)shell.getChildren()[9];
		assertEquals(1, zeilen.getItemCount());
		assertEquals("AQ A8 6101 HFB West", zeilen.getItem(0).getText(1));
		// Value columns start at index 2, so 2 + 14 is the fifteenth value column, headed A-Typ
		// (HFS) and showing 120 km/h; 2 + 11 shows the other display's content.
		assertEquals("A-Typ (HFS)", zeilen.getColumn(2 + 14).getText());
		assertEquals("120 km/h", zeilen.getItem(0).getText(2 + 14));
		assertEquals("Stau", zeilen.getItem(0).getText(2 + 11));
		shell.dispose();
	}

	@Test
	public void aqHandschaltungenZeigenSchaltbilderMitUrlasser() throws Exception {
		new ProtokolleUndAuswertungen(DaVKommunikation.getInstanz().holeDaVVerbindung()).erstelleSkript("pua.skript.aqHandschaltungen",
		        "AQ-Handschaltungen", new AtlBase("AQ-Handschaltungen", "", "Tester", "frei", "12.12.2026"),
		        Files.readString(Path.of("../de.aldenor.buv.plugin.pua.a14.projektInfo/data/skripte/aqHandschaltungen.txt")));
		Shell shell = new Shell(Display.getDefault());
		ProtokollierungView view = sicht(shell, "PUA_A14_AQ_HANDSCHALTUNG");
		org.eclipse.swt.widgets.List objekte = (org.eclipse.swt.widgets.List)shell.getChildren()[3];
		// The action offers exactly one object in the list.
		assertEquals(1, objekte.getItemCount());
		objekte.select(objekte.indexOf("AQ SBA A14 AQ 195,65 HFB Süd"));
		view.erstelleProtokoll();

		// die beiden archivierten Handschaltungen: A-Typ (1ÜFS), B-Typ, C-Typ, A-Typ (HFS), Benutzer, Ursache, Veranlasser
		Table zeilen = (Table)shell.getChildren()[9];
		assertEquals(2, zeilen.getItemCount());
		assertEquals("Benutzer", zeilen.getColumn(2 + 4).getText());
		List<String> zeile = new ArrayList<String>();
		// Columns 2 to 8 are the seven value columns named in the comment above, from A-Typ (1ÜFS)
		// to Veranlasser.
		for(int i = 2; i < 9; i++) {
			zeile.add(zeilen.getItem(0).getText(i));
		}
		assertEquals(List.of("80 km/h", "Stau", "", "80 km/h", "Tester", "Unfall km 195,2", "Polizei"), zeile);
		// In the second row the fourth value column, A-Typ (HFS), shows Aus.
		assertEquals("Aus", zeilen.getItem(1).getText(2 + 3));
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
		// One protocol row at time 1000 ms with a single result value built from the record.
		ProtocolResultData zeile = new ProtocolResultData(1000L, new ResultValue[] {new ResultValue(ProtocolData.of(daten))}, new long[] {1000L});
		// The three attribute names given to ProjektInfoDefault become the value columns.
		IProjektInfo info = new ProjektInfoDefault(List.of("Status", "Programm-Nr", "Kürzel"));
		List<String[]> zellen = new NachbereitungAenderungsProtokoll().getZellenInhalte(List.of(zlt), new int[] {0}, zeile, info, new ProtokollInformationen());
		assertEquals(1, zellen.size());
		// The expected cells are the formatted time, the object name, the state name that Status 1
		// resolves to, the number and the text.
		assertEquals(List.of(INachbereitung.SDF.format(new Date(1000L)), "ZLT A8 km 12,4", "Programm aktiviert", "7", "P7"), Arrays.asList(zellen.get(0)));
	}

	@Test
	public void testprogrammMeldetFehlendesProtokoll() throws Exception {
		// The original stream is kept so finally restores it even if main throws.
		PrintStream vorher = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		// Writing and reading the captured bytes both as UTF-8 keeps the ü in the expected message
		// comparable.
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
}
