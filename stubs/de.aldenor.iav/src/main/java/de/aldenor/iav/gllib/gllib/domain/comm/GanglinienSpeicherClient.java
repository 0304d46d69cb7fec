/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import de.aldenor.iav.gllib.gllib.domain.GanglinienException;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

/**
 * Client of the Ganglinien store. No store application runs beside the DaV stand-in, so this client holds
 * the store itself (per client, in memory): reads, writes, updates and deletes answer from it, each
 * asynchronously with the caller's time limit.
 */
public class GanglinienSpeicherClient {
	/** The answer to a request: the Ganglinien concerned, or the error messages. */
	public record Antwort(String id, List<MqGanglinie> ganglinien, List<String> fehlerMeldungen) {
		public List<String> getFehlerMeldungen() {
			return fehlerMeldungen;
		}
	}

	private final Map<Long, MqGanglinie> _speicher = new LinkedHashMap<>();

	public List<MqGanglinie> liesGanglinien(GlLesenAnfrage anfrage, Duration frist) throws TimeoutException, GanglinienException {
		return warten(CompletableFuture.supplyAsync(() -> lesen(anfrage)), frist).ganglinien();
	}

	public void schreibeGanglinien(GlSchreibenAnfrage anfrage, Consumer<Antwort> erfolg, Consumer<Antwort> fehler, Duration frist) {
		antworten(CompletableFuture.supplyAsync(() -> ablegen(anfrage.id(), anfrage.ganglinien(), true)), erfolg, fehler, frist);
	}

	public void aktualisiereGanglinien(GlAktualisierenAnfrage anfrage, Duration frist) throws TimeoutException, GanglinienException {
		warten(CompletableFuture.supplyAsync(() -> ablegen(anfrage.id(), anfrage.ganglinien(), false)), frist);
	}

	public void loescheGanglinien(GlLoeschenAnfrage anfrage, Consumer<Antwort> erfolg, Consumer<Antwort> fehler, Duration frist) {
		antworten(CompletableFuture.supplyAsync(() -> loeschen(anfrage)), erfolg, fehler, frist);
	}

	private synchronized Antwort lesen(GlLesenAnfrage a) {
		List<MqGanglinie> r = new ArrayList<>();
		for(MqGanglinie g : _speicher.values()) {
			if(g.getMessQuerschnitt().equals(a.mq())) r.add(g);
		}
		return new Antwort(a.id(), r, List.of());
	}

	/** Stores the Ganglinien; neu false: only those already stored (an update), the others are errors. */
	private synchronized Antwort ablegen(String id, List<MqGanglinie> gl, boolean neu) {
		List<String> fehler = new ArrayList<>();
		for(MqGanglinie g : gl) {
			if(neu || _speicher.containsKey(g.getGanglinieId())) _speicher.put(g.getGanglinieId(), g);
			else fehler.add("Ganglinie " + g.getGanglinieId() + " ist nicht gespeichert");
		}
		return new Antwort(id, gl, fehler);
	}

	private synchronized Antwort loeschen(GlLoeschenAnfrage a) {
		List<String> fehler = new ArrayList<>();
		for(MqGanglinie g : a.ganglinien()) {
			if(_speicher.remove(g.getGanglinieId()) == null) fehler.add("Ganglinie " + g.getGanglinieId() + " ist nicht gespeichert");
		}
		return new Antwort(a.id(), a.ganglinien(), fehler);
	}

	private static Antwort warten(CompletableFuture<Antwort> f, Duration frist) throws TimeoutException, GanglinienException {
		try {
			Antwort a = f.get(frist.toMillis(), TimeUnit.MILLISECONDS);
			if(!a.fehlerMeldungen().isEmpty()) throw new GanglinienException(String.join("; ", a.fehlerMeldungen()));
			return a;
		}
		catch(InterruptedException | ExecutionException e) {
			throw new GanglinienException(e.toString());
		}
	}

	private static void antworten(CompletableFuture<Antwort> f, Consumer<Antwort> erfolg, Consumer<Antwort> fehler, Duration frist) {
		f.orTimeout(frist.toMillis(), TimeUnit.MILLISECONDS).whenComplete((a, e) -> {
			if(e != null) fehler.accept(new Antwort("", List.of(), List.of(e.toString())));
			else if(a.fehlerMeldungen().isEmpty()) erfolg.accept(a);
			else fehler.accept(a);
		});
	}
}
