/* Test of the de.aldenor.iav stand-in (stubs/): the Ganglinien store as 017_ganglinien's GanglinienPage uses it. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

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

	@Test
	public void speichernLesenInterpolierenLoeschen() throws Exception {
		GanglinienSpeicherClient speicher = new GanglinienSpeicherClient();
		MqGanglinie g = ganglinie(1, "mq.a8.1", List.of(st(0, 1000, 80.0), st(STUNDE, 2000, 60.0), st(2 * STUNDE, 1000, null)));
		CompletableFuture<String> geschrieben = new CompletableFuture<>();
		speicher.schreibeGanglinien(GlSchreibenAnfrage.of(this, "1", List.of(g, ganglinie(2, "mq.a8.2", List.of(st(0, 500, 90.0))))),
				a -> geschrieben.complete("ok"), a -> geschrieben.complete(a.getFehlerMeldungen().toString()), FRIST);
		assertEquals("ok", ergebnis(geschrieben));

		// read by measuring cross section: only that one's Ganglinie
		List<MqGanglinie> gelesen = speicher.liesGanglinien(GlLesenAnfrage.of(this, "2", new MessQuerschnitt("mq.a8.1")), FRIST);
		assertEquals(List.of(g), gelesen);

		// every half hour over the interval, linear between the support points; unknown stays unknown
		List<Stuetzstelle<Messwerte>> s = gelesen.get(0).getStuetzstellen((int)(STUNDE / 2));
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
			speicher.aktualisiereGanglinien(GlAktualisierenAnfrage.of(this, "3", List.of(ganglinie(99, "mq.a8.1", List.of()))), FRIST);
			fail("Aktualisierung einer nicht gespeicherten Ganglinie");
		}
		catch(GanglinienException e) {
			assertTrue(e.getMessage().contains("99"));
		}

		// deleting: once it works, a second time it is an error
		CompletableFuture<String> geloescht = new CompletableFuture<>();
		speicher.loescheGanglinien(GlLoeschenAnfrage.of(this, "4", List.of(g)), a -> geloescht.complete("ok"), a -> geloescht.complete(a.getFehlerMeldungen().toString()), FRIST);
		assertEquals("ok", ergebnis(geloescht));
		assertTrue(speicher.liesGanglinien(GlLesenAnfrage.of(this, "5", new MessQuerschnitt("mq.a8.1")), FRIST).isEmpty());
		CompletableFuture<String> nochmal = new CompletableFuture<>();
		speicher.loescheGanglinien(GlLoeschenAnfrage.of(this, "6", List.of(g)), a -> nochmal.complete("ok"), a -> nochmal.complete(a.getFehlerMeldungen().toString()), FRIST);
		assertTrue(ergebnis(nochmal).contains("nicht gespeichert"));
	}
}
