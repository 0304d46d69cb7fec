/* Test of the de.aldenor.iav stand-in (stubs/): the Ganglinien store, kept in the DaV stand-in, as 017_ganglinien's GanglinienPage uses it. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.iav.gllib.gllib.domain.GanglinienException;
import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;
import de.aldenor.iav.gllib.gllib.domain.Messwerte;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.Stuetzstelle;

public class GanglinienSpeicherClientTest {
	private static final Duration FRIST = Duration.ofSeconds(10);
	private static final long STUNDE = 3_600_000L;

	private static MqGanglinie ganglinie(long id, String mq, List<Stuetzstelle<Messwerte>> stuetzstellen) {
		return new MqGanglinie(id, new MessQuerschnitt(mq), null, MqGanglinie.Typ.ABSOLUT, MqGanglinie.Approximation.POLYLINE, stuetzstellen, null, 0, false);
	}

	private static Stuetzstelle<Messwerte> st(long zeit, double qKfz, Double vKfz) {
		return new Stuetzstelle<>(zeit, new Messwerte(qKfz, null, null, null, vKfz, null, null));
	}

	/** "ok" on success, else the error messages. */
	private static String ergebnis(CompletableFuture<String> f) throws Exception {
		return f.get(10, TimeUnit.SECONDS);
	}

	private static ClientDavConnection anmelden(DavStandIn standIn) throws Exception {
		ClientDavConnection dav = new ClientDavConnection();
		dav.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		dav.getClientDavParameters().setDavCommunicationSubAddress(standIn.getPort());
		dav.connect();
		dav.login("Tester", "geheim");
		return dav;
	}

	private static List<Long> ids(List<MqGanglinie> gl) {
		List<Long> r = new ArrayList<>();
		for(MqGanglinie g : gl) r.add(g.getGanglinieId());
		return r;
	}

	@Test
	public void speichernLesenInterpolierenLoeschen() throws Exception {
		DavStandIn standIn = DavStandIn.start(0);
		List<ClientDavConnection> verbindungen = new ArrayList<>(List.of(anmelden(standIn)));
		try {
			GanglinienSpeicherClient speicher = new GanglinienSpeicherClient();
			MessQuerschnitt mq = new MessQuerschnitt("mq.a8.1");
			// from the stand-in's data file: two Ganglinien at mq.a8.1, the first the reference
			List<MqGanglinie> vorher = speicher.liesGanglinien(GlLesenAnfrage.of(this, "1", mq), FRIST);
			assertEquals(List.of(1L, 2L), ids(vorher));
			assertTrue(vorher.get(0).isReferenz());
			assertEquals("ereignisTyp.baustelle", vorher.get(0).getEreignisTyp().getPid());

			MqGanglinie g = ganglinie(10, "mq.a8.1", List.of(st(0, 1000, 80.0), st(STUNDE, 2000, 60.0), st(2 * STUNDE, 1000, null)));
			CompletableFuture<String> geschrieben = new CompletableFuture<>();
			speicher.schreibeGanglinien(GlSchreibenAnfrage.of(this, "2", List.of(g, ganglinie(11, "mq.a8.2", List.of(st(0, 500, 90.0))))),
					a -> geschrieben.complete("ok"), a -> geschrieben.complete(a.getFehlerMeldungen().toString()), FRIST);
			assertEquals("ok", ergebnis(geschrieben));

			// another client of the stand-in (the one logged in last) reads them: by measuring cross section, only that one's Ganglinien
			verbindungen.add(anmelden(standIn));
			List<MqGanglinie> gelesen = speicher.liesGanglinien(GlLesenAnfrage.of(this, "3", mq), FRIST);
			assertEquals(List.of(1L, 2L, 10L), ids(gelesen));
			assertEquals(g.getStuetzstellen(), gelesen.get(2).getStuetzstellen());

			// every half hour over the interval, linear between the support points; unknown stays unknown
			List<Stuetzstelle<Messwerte>> s = gelesen.get(2).getStuetzstellen((int)(STUNDE / 2));
			assertEquals(5, s.size());
			assertEquals(STUNDE / 2, s.get(1).getZeitstempel());
			assertEquals(1500, s.get(1).getWert().getQKfz(), 1e-9);
			assertEquals(70, s.get(1).getWert().getVKfz(), 1e-9);
			assertEquals(2000, s.get(2).getWert().getQKfz(), 1e-9);
			assertEquals(1500, s.get(3).getWert().getQKfz(), 1e-9);
			assertNull(s.get(3).getWert().getVKfz());
			assertEquals(1000, s.get(4).getWert().getQKfz(), 1e-9);

			// updating a Ganglinie that the store does not hold fails
			try {
				speicher.aktualisiereGanglinien(GlAktualisierenAnfrage.of(this, "4", List.of(ganglinie(99, "mq.a8.1", List.of()))), FRIST);
				fail("Aktualisierung einer nicht gespeicherten Ganglinie");
			}
			catch(GanglinienException e) {
				assertTrue(e.getMessage().contains("99"));
			}

			// deleting: once it works, a second time it is an error
			CompletableFuture<String> geloescht = new CompletableFuture<>();
			speicher.loescheGanglinien(GlLoeschenAnfrage.of(this, "5", List.of(g)), a -> geloescht.complete("ok"), a -> geloescht.complete(a.getFehlerMeldungen().toString()), FRIST);
			assertEquals("ok", ergebnis(geloescht));
			assertEquals(List.of(1L, 2L), ids(speicher.liesGanglinien(GlLesenAnfrage.of(this, "6", mq), FRIST)));
			CompletableFuture<String> nochmal = new CompletableFuture<>();
			speicher.loescheGanglinien(GlLoeschenAnfrage.of(this, "7", List.of(g)), a -> nochmal.complete("ok"), a -> nochmal.complete(a.getFehlerMeldungen().toString()), FRIST);
			assertTrue(ergebnis(nochmal).contains("nicht gespeichert"));
		}
		finally {
			for(ClientDavConnection dav : verbindungen) dav.disconnect(false, null);
			standIn.stop();
		}
	}
}
