/* Test of the de.aldenor.ibv stand-in (stubs/): UDA modules and scripts as 045_uda's view and wizard use them. */
package de.aldenor.ibv.uda.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.ibv.uda.uda.data.SkriptZustand;

public class UdaClientTest {
	/** The UDA modules (also in /work/tools/apps-data-additions.txt); added here while the data file lacks them. */
	private static final String UDA = "\ntyp typ.udaModul \"UDA-Modul\" super=typ.konfigurationsObjekt\nobjekt typ.udaModul uda.modul.1 \"UDA-Modul 1\"\nobjekt typ.udaModul uda.modul.2 \"UDA-Modul 2\"\n";

	@Test
	public void moduleUndSkripte() throws Exception {
		String text;
		try(InputStream in = DavStandIn.class.getResourceAsStream("/data/dav-standin.txt")) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Path daten = Files.createTempFile("dav-standin", ".txt");
		Files.writeString(daten, text.contains("typ.udaModul") ? text : text + UDA);
		DavStandIn server = DavStandIn.start(0, daten);
		ClientDavConnection dav = new ClientDavConnection(new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + server.getPort()}));
		try {
			dav.connect();
			dav.login("Tester", "geheim");
			DataModel m = dav.getDataModel();
			List<ClientModul> module = new UdaClient(dav, "typ.udaModul").getModule();
			assertEquals(List.of(m.getObject("uda.modul.1"), m.getObject("uda.modul.2")), module.stream().map(ClientModul::getDavObjekt).toList());

			ClientModul modul = module.get(0);
			List<ClientSkript> angelegt = new ArrayList<>();
			modul.addClientListener(new ModulListener() {
				public void skriptAngelegt(ClientModul mo, ClientSkript s) {
					angelegt.add(s);
				}

				public void skriptEntfernt(ClientModul mo, ClientSkript s) {
				}

				public void skriptLaufAngelegt(ClientModul mo, ClientSkriptLauf l) {
				}

				public void skriptLaufEntfernt(ClientModul mo, ClientSkriptLauf l) {
				}
			});
			ClientSkript skript = modul.erzeugeSkript("Stauauswertung", "Tester");
			assertEquals(List.of(skript), modul.getSkripte());
			assertEquals(List.of(skript), angelegt);
			assertEquals(SkriptZustand.NEU, skript.getZustand());
			assertEquals(m.getObject("uda.modul.1"), skript.getDavObjekt());

			// a name already used on the module is refused, on another module it is free
			try {
				modul.erzeugeSkript("Stauauswertung", "Admin");
				fail("Doppelter Skriptname");
			}
			catch(ClientException e) {
				assertTrue(e.getMessage().contains("Stauauswertung"));
			}
			assertEquals(1, modul.getSkripte().size());
			assertEquals("Tester", module.get(1).erzeugeSkript("Stauauswertung", "Tester").getBenutzer());
		}
		finally {
			dav.disconnect(false, "");
			server.stop();
			Files.delete(daten);
		}
	}
}
