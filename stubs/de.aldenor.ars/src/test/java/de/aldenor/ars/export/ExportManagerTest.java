/* Test of the de.aldenor.ars stand-in (stubs/): the archive export as 007_views' ExportAction runs it. */
package de.aldenor.ars.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import de.aldenor.ars.export.exceptions.InvalidObjectException;
import de.aldenor.ars.export.interfaces.ProgressListener;
import de.aldenor.ars.export.prot.ProtocollerAdapter;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

public class ExportManagerTest {
	private static ClientDavInterface verbinde(DavStandIn server, String benutzer, String passwort) throws Exception {
		ClientDavConnection c = new ClientDavConnection(new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + server.getPort()}));
		c.connect();
		c.login(benutzer, passwort);
		return c;
	}

	private static DataDescription dd(ClientDavInterface c) {
		return new DataDescription(c.getDataModel().getAttributeGroup("atg.verkehrsDatenKurzZeitMq"), c.getDataModel().getAspect("asp.analyse"));
	}

	@Test
	public void exportiertArchivdatenAlsXml() throws Exception {
		DavStandIn server = DavStandIn.start(0);
		ClientDavInterface quelle = verbinde(server, "Admin", "admin");
		ClientDavInterface dav = verbinde(server, "Tester", "geheim");
		Path aus = Files.createTempFile("export", ".xml");
		try {
			// one client sends two datasets of mq.a8.1; the archive keeps them
			SystemObject mq = quelle.getDataModel().getObject("mq.a8.1");
			quelle.subscribeSender(new ClientSenderInterface() {
				public void dataRequest(SystemObject o, DataDescription d, byte state) {
				}

				public boolean isRequestSupported(SystemObject o, DataDescription d) {
					return false;
				}
			}, mq, dd(quelle), SenderRole.source());
			for(int i = 1; i <= 2; i++) {
				Data d = quelle.createData(dd(quelle).getAttributeGroup());
				d.getItem("QKfz").getUnscaledValue("Wert").set(i * 100);
				quelle.sendData(new ResultData(mq, dd(quelle), i * 60000L, d));
			}

			// the other exports mq.a8.1 (two records) and mq.a8.2 (none)
			DataModel m = dav.getDataModel();
			ExportProfile profil = new ExportProfile();
			profil.setConnection(dav);
			profil.setOutputFile(aus.toString());
			profil.getDataSpecificationList().add(new Dataspecification(List.of(m.getObject("mq.a8.1")), dd(dav), "MQ 1"));
			profil.getDataSpecificationList().add(new Dataspecification(List.of(m.getObject("mq.a8.2")), dd(dav), "MQ 2"));
			List<String> fortschritt = new ArrayList<>();
			ExportManager export = new ExportManager(profil, new ProgressListener() {
				public void init(ProtocollerAdapter adapter) {
				}

				public void setFormat(String format) {
					fortschritt.add(format);
				}

				public void nextDataSpecification(int count, int max, boolean withoutResults) {
					fortschritt.add(count + "/" + max + (withoutResults ? " leer" : ""));
				}

				public void recordReceived() {
					fortschritt.add("+");
				}

				public void done() {
					fortschritt.add("fertig");
				}
			});
			export.beginExport();
			assertTrue(String.valueOf(export.getError()), export.waitUntilDone());
			assertEquals(List.of("XML", "+", "+", "1/2", "2/2 leer", "fertig"), fortschritt);

			NodeList saetze = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(aus.toFile()).getElementsByTagName("datensatz");
			assertEquals(2, saetze.getLength());
			Element erster = (Element)saetze.item(0);
			assertEquals("mq.a8.1", erster.getAttribute("objekt"));
			assertEquals("atg.verkehrsDatenKurzZeitMq", erster.getAttribute("atg"));
			assertTrue(erster.getTextContent(), erster.getTextContent().contains("QKfz") && erster.getTextContent().contains("100"));
			assertTrue(saetze.item(1).getTextContent().contains("200"));

			// a data specification with a missing object is refused
			try {
				new Dataspecification(Arrays.asList(m.getObject("mq.gibtEsNicht")), dd(dav), "kaputt");
				fail("Datenspezifikation ohne gültiges Objekt");
			}
			catch(InvalidObjectException e) {
				assertTrue(e.getMessage().contains("kaputt"));
			}
		}
		finally {
			quelle.disconnect(false, "");
			dav.disconnect(false, "");
			server.stop();
			Files.delete(aus);
		}
	}
}
