/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import java.time.Duration;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.iav.gllib.gllib.domain.GanglinienException;
import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;
import de.aldenor.iav.gllib.gllib.domain.Messwerte;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.Stuetzstelle;
import de.aldenor.iav.gllib.gllib.shared.LocalDateTimeKonverter;

/**
 * Client of the Ganglinien store. The store application does not run beside the DaV stand-in, so the
 * Ganglinien of all measuring cross sections are kept in the Datenverteiler as the parameter {@value #ATG}
 * of the store's object (of type {@value #TYP}; seeded from the stand-in's data file): reads get its
 * asp.parameterSoll dataset, writes, updates and deletes send the changed list under
 * asp.parameterVorgabe, over the connection that logged in last; every client of the Datenverteiler sees
 * the same curves. Each request runs asynchronously with the caller's time limit.
 */
public class GanglinienSpeicherClient {
	/** The answer to a request: the Ganglinien concerned, or the error messages. */
	public record Antwort(String id, List<MqGanglinie> ganglinien, List<String> fehlerMeldungen) {
		public List<String> getFehlerMeldungen() {
			return fehlerMeldungen;
		}
	}

	private static final String TYP = "typ.ganglinienSpeicher";

	private static final String ATG = "atg.mqGanglinien";

	private static final String[] WERTE = {"QKfz", "QLkw", "QPkw", "QB", "VKfz", "VLkw", "VPkw"};

	public List<MqGanglinie> liesGanglinien(GlLesenAnfrage anfrage, Duration frist) throws TimeoutException, GanglinienException {
		return warten(CompletableFuture.supplyAsync(() -> {
			List<MqGanglinie> r = new ArrayList<>();
			for(MqGanglinie g : lesen().values()) {
				if(g.getMessQuerschnitt().equals(anfrage.mq())) r.add(g);
			}
			return new Antwort(anfrage.id(), r, List.of());
		}), frist).ganglinien();
	}

	public void schreibeGanglinien(GlSchreibenAnfrage anfrage, Consumer<Antwort> erfolg, Consumer<Antwort> fehler, Duration frist) {
		antworten(CompletableFuture.supplyAsync(() -> ablegen(anfrage.id(), anfrage.ganglinien(), true, false)), erfolg, fehler, frist);
	}

	public void aktualisiereGanglinien(GlAktualisierenAnfrage anfrage, Duration frist) throws TimeoutException, GanglinienException {
		warten(CompletableFuture.supplyAsync(() -> ablegen(anfrage.id(), anfrage.ganglinien(), false, false)), frist);
	}

	public void loescheGanglinien(GlLoeschenAnfrage anfrage, Consumer<Antwort> erfolg, Consumer<Antwort> fehler, Duration frist) {
		antworten(CompletableFuture.supplyAsync(() -> ablegen(anfrage.id(), anfrage.ganglinien(), false, true)), erfolg, fehler, frist);
	}

	private static ClientDavConnection dav() {
		ClientDavConnection dav = ClientDavConnection.getAngemeldeteVerbindung();
		if(dav == null) throw new IllegalStateException("Keine Verbindung zum Datenverteiler");
		return dav;
	}

	/** The store's object: the first of its type. */
	private static SystemObject speicher() {
		SystemObjectType typ = dav().getDataModel().getType(TYP);
		if(typ == null || typ.getElements().isEmpty()) throw new IllegalStateException("Der Datenverteiler kennt keinen Ganglinienspeicher");
		return typ.getElements().get(0);
	}

	private static DataDescription beschreibung(String asp) {
		return new DataDescription(dav().getDataModel().getAttributeGroup(ATG), dav().getDataModel().getAspect(asp));
	}

	/** The stored Ganglinien by id. */
	private static Map<Long, MqGanglinie> lesen() {
		Map<Long, MqGanglinie> r = new LinkedHashMap<>();
		Data d = dav().getData(speicher(), beschreibung("asp.parameterSoll"), 0).getData();
		Data.Array gl = d == null ? null : d.getArray("Ganglinien");
		for(int i = 0; gl != null && i < gl.getLength(); i++) {
			Data g = gl.getItem(i);
			List<Stuetzstelle<Messwerte>> st = new ArrayList<>();
			Data.Array s = g.getArray("Stuetzstellen");
			for(int j = 0; j < s.getLength(); j++) {
				Double[] w = new Double[WERTE.length];
				for(int k = 0; k < w.length; k++) {
					long v = s.getItem(j).getUnscaledValue(WERTE[k]).longValue();
					w[k] = v < 0 ? null : s.getItem(j).getScaledValue(WERTE[k]).doubleValue();
				}
				st.add(new Stuetzstelle<>(s.getItem(j).getTimeValue("Zeit").getMillis(), new Messwerte(w[0], w[1], w[2], w[3], w[4], w[5], w[6])));
			}
			long verschmolzen = g.getTimeValue("LetzteVerschmelzung").getMillis();
			r.put(g.getUnscaledValue("Id").longValue(), new MqGanglinie(g.getUnscaledValue("Id").longValue(), new MessQuerschnitt(g.getReferenceValue("Messquerschnitt").getSystemObjectPid()),
					g.getReferenceValue("EreignisTyp").getSystemObject(),
					MqGanglinie.Typ.valueOf(g.getTextValue("Typ").getText()), MqGanglinie.Approximation.valueOf(g.getTextValue("Approximation").getText()), st,
					verschmolzen == 0 ? null : LocalDateTimeKonverter.fromMillis(verschmolzen), g.getUnscaledValue("AnzahlVerschmelzungen").longValue(),
					g.getUnscaledValue("Referenz").longValue() == 1));
		}
		return r;
	}

	/** Sends the Ganglinien as the store's new parameter. */
	private static void senden(Iterable<MqGanglinie> ganglinien) throws Exception {
		ClientDavConnection dav = dav();
		Data d = dav.createData(dav.getDataModel().getAttributeGroup(ATG));
		Data.Array gl = d.getArray("Ganglinien");
		for(MqGanglinie g : ganglinien) {
			gl.setLength(gl.getLength() + 1);
			Data e = gl.getItem(gl.getLength() - 1);
			e.getUnscaledValue("Id").set(g.getGanglinieId());
			e.getReferenceValue("Messquerschnitt").setSystemObjectPid(g.getMessQuerschnitt().getPid(), dav.getDataModel());
			e.getReferenceValue("EreignisTyp").setSystemObject(g.getEreignisTyp());
			e.getTextValue("Typ").setText(g.getTyp().name());
			e.getTextValue("Approximation").setText(g.getApproximationDaK().name());
			e.getTimeValue("LetzteVerschmelzung").setMillis(g.getLetzteVerschmelzung() == null ? 0 : g.getLetzteVerschmelzung().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
			e.getUnscaledValue("AnzahlVerschmelzungen").set(g.getAnzahlVerschmelzungen());
			e.getUnscaledValue("Referenz").set(g.isReferenz() ? 1 : 0);
			Data.Array s = e.getArray("Stuetzstellen");
			s.setLength(g.getStuetzstellen().size());
			for(int j = 0; j < s.getLength(); j++) {
				Stuetzstelle<Messwerte> st = g.getStuetzstellen().get(j);
				Messwerte m = st.getWert();
				Double[] w = {m.getQKfz(), m.getQLkw(), m.getQPkw(), m.getQB(), m.getVKfz(), m.getVLkw(), m.getVPkw()};
				s.getItem(j).getTimeValue("Zeit").setMillis(st.getZeitstempel());
				for(int k = 0; k < w.length; k++) {
					if(w[k] == null) s.getItem(j).getUnscaledValue(WERTE[k]).set(-1);
					else s.getItem(j).getScaledValue(WERTE[k]).set(w[k]);
				}
			}
		}
		SystemObject o = speicher();
		DataDescription vorgabe = beschreibung("asp.parameterVorgabe");
		ClientSenderInterface sender = new ClientSenderInterface() {
			public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
			}

			public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
				return false;
			}
		};
		dav.subscribeSender(sender, o, vorgabe, SenderRole.sender());
		try {
			dav.sendData(new ResultData(o, vorgabe, dav.getTime(), d));
		}
		finally {
			dav.unsubscribeSender(sender, o, vorgabe);
		}
	}

	/**
	 * Stores (neu: adds or replaces; else only those already stored, the others are errors) or deletes the
	 * Ganglinien: one read of the stored list and one send of the changed list.
	 */
	private synchronized Antwort ablegen(String id, List<MqGanglinie> gl, boolean neu, boolean loeschen) {
		List<String> fehler = new ArrayList<>();
		try {
			Map<Long, MqGanglinie> gespeichert = lesen();
			for(MqGanglinie g : gl) {
				if(!neu && !gespeichert.containsKey(g.getGanglinieId())) fehler.add("Ganglinie " + g.getGanglinieId() + " ist nicht gespeichert");
				else if(loeschen) gespeichert.remove(g.getGanglinieId());
				else gespeichert.put(g.getGanglinieId(), g);
			}
			senden(gespeichert.values());
		}
		catch(Exception x) {
			fehler.add("Ganglinienspeicher: " + x.getMessage());
		}
		return new Antwort(id, gl, fehler);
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
