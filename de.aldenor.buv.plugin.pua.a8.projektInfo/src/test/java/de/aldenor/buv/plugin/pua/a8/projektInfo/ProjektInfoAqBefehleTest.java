/*
 * Tests the A8 conversion of display-cross-section contents. Two tests call ProjektInfoAqBefehle
 * directly: contents map to level numbers, and only A- and B-type columns get a unit. The third
 * test runs a whole protocol against its own DavStandIn. It creates the script, sends one Soll
 * content for one display, builds processing parameters for two AQs, and converts the stream
 * answers with NachbereitungAqBefehle. Only the second AQ has archived data, so the single
 * resulting row must belong to it.
 */
package de.aldenor.buv.plugin.pua.a8.projektInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.aldenor.buv.plugin.pua.basis.expose.NachbereitungAqBefehle;
import de.aldenor.buv.plugin.pua.basis.expose.ObjektProviderAqSoll;
import de.aldenor.buv.plugin.pua.basis.pua.ProtokolleUndAuswertungen;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.sys.funclib.losb.datk.AtlBase;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Die Umsetzung der AQ-Bildinhalte der A8 in Ganglinienwerte.
 */
public class ProjektInfoAqBefehleTest {

	private final ProjektInfoAqBefehle _info = new ProjektInfoAqBefehle();

	@Test
	public void setztBildinhalteInStufenUm() {
		// Each known content maps to a number string: "120 km/h" to 120, "Ende 100 km/h" to 140,
		// "Aus" to 160, "Blinken" to 200. An unknown content gives null.
		assertEquals("120", _info.getWertKonvertiert("A-Typ (HFS)", "120 km/h", "AQ"));
		assertEquals("140", _info.getWertKonvertiert("A-Typ (HFS)", "Ende 100 km/h", "AQ"));
		assertEquals("160", _info.getWertKonvertiert("A-Typ (HFS)", "Aus", "AQ"));
		assertEquals("200", _info.getWertKonvertiert("A-Typ (HFS)", "Blinken", "AQ"));
		assertNull(_info.getWertKonvertiert("A-Typ (HFS)", "gibt es nicht", "AQ"));
	}

	@Test
	public void nurATypUndBTypSpaltenBekommenDieEinheit() {
		// The unit is appended only once, so a header that already ends in " [km/h]" comes back
		// unchanged. A column that cannot be converted also keeps its name.
		assertEquals("A-Typ (HFS) [km/h]", _info.getAttributKonvertiert("A-Typ (HFS)"));
		assertEquals("A-Typ (HFS) [km/h]", _info.getAttributKonvertiert("A-Typ (HFS) [km/h]"));
		assertFalse(_info.isAttributKonvertierbar("C-Typ (1ÜFS/HFS)"));
		assertEquals("C-Typ (1ÜFS/HFS)", _info.getAttributKonvertiert("C-Typ (1ÜFS/HFS)"));
	}

	/** Ein Protokoll zweier AQ, deren erster nichts archiviert hat: die Zeilen gehören dem zweiten. */
	@Test
	public void protokollZweierAqOhneDatenDesErsten() throws Exception {
		// This test starts its own instance and uses a direct ClientDavConnection instead of the
		// framework singleton. The finally block disconnects and stops it even when an assertion
		// fails.
		DavStandIn standIn = DavStandIn.start(0);
		ClientDavConnection dav = new ClientDavConnection(new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + standIn.getPort()}));
		try {
			dav.connect();
			dav.login("Tester", "geheim");
			DataModel m = dav.getDataModel();
			ProtokolleUndAuswertungen pua = new ProtokolleUndAuswertungen(dav);
			// The script text is read from a path relative to the working directory, so the test
			// must run from the bundle directory.
			pua.erstelleSkript("pua.skript.aqBefehle", "AQ-Befehle", new AtlBase("AQ-Befehle", "", "Tester", "frei", "12.12.2026"),
			        Files.readString(Path.of("data/skripte/aqBefehle.txt")));
			SystemObject anzeige = m.getObject("anzeige.A8.6101.HFB.W.anzeige1");
			DataDescription dd = new DataDescription(m.getAttributeGroup("atg.anzeigeEigenschaftSoll"), m.getAspect("asp.aqVorgabe"));
			dav.subscribeSender(new ClientSenderInterface() {
				public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
				}

				public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
					return false;
				}
			}, anzeige, dd, SenderRole.source());
			Data soll = dav.createData(dd.getAttributeGroup());
			soll.getItem("Eigenschaft").getReferenceValue("AnzeigeInhalt").setSystemObject(m.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst120"));
			long jetzt = System.currentTimeMillis();
			// The timestamp lies 60 000 ms in the past, inside the protocol period from now − 3
			// 600 000 ms to now.
			dav.sendData(new ResultData(anzeige, dd, jetzt - 60000, soll));

			// aq.a8.1 comes first and has no archived data. The provider derives the main object
			// and the pseudo objects from both AQs.
			List<SystemObject> aqs = List.of(m.getObject("aq.a8.1"), m.getObject("aq.A8.6101.HFB.W"));
			ObjektProviderAqSoll provider = new ObjektProviderAqSoll();
			ProcessingParameter p = new ProcessingParameter(m.getObject("pua.skript.aqBefehle"), provider.getHauptObjekt(aqs), (short)0);
			// The script's asp0 is bound to the aspect the content was sent under.
			p.setAspBindings(Map.of("asp0", "asp.aqVorgabe"));
			p.setPeriodList(List.of(new Tuple<Long, Long>(jetzt - 3600000, jetzt)));
			p.setPseudoObjects(provider.getPseudoObjekte(aqs));
			ProtocolResultStream stream = pua.erstelleProtokollMitSofortigerAusgabe(p);
			List<String[]> zeilen = new ArrayList<String[]>();
			// Each stream answer is converted into table rows with the object list and object
			// assignment from the stream's administration data.
			for(ProtocolResultData antwort : stream.getResultData()) {
				zeilen.addAll(new NachbereitungAqBefehle().getZellenInhalte(new ArrayList<SystemObject>(stream.getAdministrationData().getObjects()),
				        stream.getAdministrationData().getObjectAssignment(), antwort, _info, new ProtokollInformationen()));
			}
			// The expected count of one shows that the AQ without data adds no row.
			assertEquals(1, zeilen.size());
			assertEquals("AQ A8 6101 HFB West", zeilen.get(0)[1]);
			// The display's column sits after two leading columns, offset by its relative index.
			// The cell holds the unconverted text "120 km/h".
			assertEquals("120 km/h", zeilen.get(0)[2 + _info.getSpaltenIndexRelativ(anzeige.getPid())]);
		}
		finally {
			dav.disconnect(false, "disconnect");
			standIn.stop();
		}
	}
}
