/* Stand-in for the protocol and evaluation application (PuA) (stubs/): another application, not rebuilt. */
package de.aldenor.dav.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.impl.DataImpl;
import de.aldenor.dav.daf.main.impl.Tok;

/**
 * A plain stand-in of the PuA, hosted by the DaV stand-in and reached by its "pua" requests (the client side is
 * de.aldenor.pua.prot.client.ProtocolRequester). Of a script it reads only the attribute group that its line
 * "protokoll ATG ALIAS ASPEKT" names, nothing else: it keeps each script sent to it with its source (as a dynamic
 * object of typ.protokollSkript), and answers a protocol request with rows made of the datasets of that attribute
 * group that the DaV stand-in archived for the protocol's objects (main object, then the pseudo objects' pids)
 * under the bound aspects in its periods: one column per object and bound aspect in the request's order (no data in
 * each row where nothing was archived), one row per data time. A delta protocol fills only the columns that changed at
 * that time, any other the latest state. Each protocol is kept under an id for its creator, unread until read, saved
 * when asked; a new one is reported under atg.protokollMeldung of pua.applikation.
 * <p>
 * A protocol's parameters travel as 12 tokens: script, main object, simulation variant, archive data kinds
 * (KIND,..), aspect bindings (ALIAS=ASP,..), delta, periods (FROM:TO,..), pseudo objects (ALIAS=PID;PID,..), save,
 * public, info text, creator. A protocol's result: N OBJECT_ID*N, C (OBJECT_INDEX ATG ASP)*C, R (TIME (TIME STATE
 * VALUE|-)*C)*R.
 */
final class PuaStandIn {
	private final DavStandIn _dav;
	/** Script pid: description, source. */
	private final Map<String, String[]> _skripte = new LinkedHashMap<>();
	private final Map<Long, Protokoll> _protokolle = new LinkedHashMap<>();
	private long _letzteId;

	private static final class Protokoll {
		List<String> parameter;
		String ergebnis;
		boolean ungelesen = true;
		boolean gespeichert;
	}

	PuaStandIn(DavStandIn dav) {
		_dav = dav;
	}

	String bearbeiten(Tok t) {
		String art = t.next();
		switch(art) {
			case "skript": {
				String pid = t.next();
				String name = t.next();
				String info = t.next();
				String quelle = t.next();
				if(pid.isEmpty() || quelle.isBlank()) throw new IllegalArgumentException("Skript " + pid + " ohne Pid oder Quelltext");
				SystemObject typ = _dav._m.getType("typ.protokollSkript");
				SystemObject skript = _dav._m.getObject(pid);
				if(!(typ instanceof DynamicObjectType)) throw new IllegalStateException("Der Typ typ.protokollSkript ist nicht konfiguriert");
				if(skript == null || !skript.isValid()) _dav.neu((DynamicObjectType)typ, pid, name, 0);
				else if(!skript.isOfType("typ.protokollSkript")) throw new IllegalArgumentException("Die Pid " + pid + " gehört keinem Skript");
				_skripte.put(pid, new String[] {info, quelle});
				return "";
			}
			case "skriptinfo": {
				String[] s = _skripte.get(t.next());
				if(s == null) throw new IllegalArgumentException("Das Skript ist der PuA nicht bekannt");
				return Tok.line(s[0], s[1]);
			}
			case "protokoll": {
				List<String> p = new ArrayList<>();
				while(t.hasNext()) p.add(t.next());
				if(p.size() != 12) throw new IllegalArgumentException("Unvollständige Protokollanfrage");
				Protokoll prot = new Protokoll();
				prot.parameter = p;
				prot.ergebnis = erstellen(p);
				prot.gespeichert = Boolean.parseBoolean(p.get(8));
				long id = Math.max(System.currentTimeMillis(), _letzteId + 1);
				_letzteId = id;
				_protokolle.put(id, prot);
				melden(id, p.get(11));
				return id + " " + prot.ergebnis;
			}
			case "liste": {
				String benutzer = t.next();
				boolean gespeichert = Boolean.parseBoolean(t.next());
				List<String> r = new ArrayList<>();
				for(Map.Entry<Long, Protokoll> e : _protokolle.entrySet()) {
					Protokoll p = e.getValue();
					boolean eigenes = p.parameter.get(11).equals(benutzer);
					if(gespeichert ? p.gespeichert && (eigenes || Boolean.parseBoolean(p.parameter.get(9))) : p.ungelesen && eigenes) {
						List<Object> z = new ArrayList<>(List.of(e.getKey()));
						z.addAll(p.parameter);
						r.add(Tok.line(z.toArray()));
					}
				}
				return r.size() + (r.isEmpty() ? "" : " " + String.join(" ", r));
			}
			case "lies": {
				Protokoll p = _protokolle.get(t.nextLong());
				boolean gespeichert = Boolean.parseBoolean(t.next());
				if(p == null || !(gespeichert ? p.gespeichert : p.ungelesen)) throw new IllegalArgumentException("Kein " + (gespeichert ? "gespeichertes" : "ungelesenes") + " Protokoll mit dieser Id");
				p.ungelesen = false;
				return p.ergebnis;
			}
			case "loesche": {
				long id = t.nextLong();
				Protokoll p = _protokolle.get(id);
				if(p == null || !p.gespeichert) throw new IllegalArgumentException("Kein gespeichertes Protokoll mit der Id " + id);
				_protokolle.remove(id);
				return "";
			}
			case "abbruch": {
				long id = t.nextLong();
				// protocols are made at once, so there is never one to cancel
				throw new IllegalArgumentException(_protokolle.containsKey(id) ? "Das Protokoll " + id + " ist schon erstellt" : "Keine laufende Protokollerstellung mit der Id " + id);
			}
			default:
				throw new IllegalArgumentException("Unbekannte PuA-Anfrage: " + art);
		}
	}

	private String erstellen(List<String> p) {
		if(!_skripte.containsKey(p.get(0))) throw new IllegalArgumentException("Das Skript " + p.get(0) + " ist der PuA nicht bekannt");
		Set<String> objekte = new LinkedHashSet<>();
		if(!p.get(1).isEmpty()) objekte.add(p.get(1));
		for(String b : teile(p.get(7))) objekte.addAll(teile(b.substring(b.indexOf('=') + 1), ";"));
		objekte.remove("");
		if(objekte.isEmpty()) throw new IllegalArgumentException("Kein Objekt für das Protokoll gewählt");
		Set<String> aspekte = new LinkedHashSet<>();
		for(String b : teile(p.get(4))) aspekte.add(b.substring(b.indexOf('=') + 1));
		if(aspekte.isEmpty()) throw new IllegalArgumentException("Kein Aspekt an das Skript gebunden");
		List<long[]> perioden = new ArrayList<>();
		for(String z : teile(p.get(6))) perioden.add(Arrays.stream(z.split(":")).mapToLong(Long::parseLong).toArray());
		if(perioden.isEmpty()) throw new IllegalArgumentException("Kein Zeitbereich angegeben");
		// the stand-in archives online data only
		boolean online = p.get(3).isEmpty() || teile(p.get(3)).contains("ONLINE");
		boolean delta = Boolean.parseBoolean(p.get(5));
		String atg = null;
		for(Tok z : Tok.records(_skripte.get(p.get(0))[1])) if(z.next().equals("protokoll") && z.hasNext()) atg = z.next();

		List<Long> ids = new ArrayList<>();
		for(String pid : objekte) {
			SystemObject o = _dav._m.getObject(pid);
			if(o == null) throw new IllegalArgumentException("Unbekanntes Objekt: " + pid);
			ids.add(o.getId());
		}
		List<String> spalten = new ArrayList<>();
		List<List<String[]>> daten = new ArrayList<>();
		StringBuilder ergebnis = new StringBuilder().append(ids.size());
		for(long id : ids) ergebnis.append(' ').append(id);
		TreeSet<Long> zeiten = new TreeSet<>();
		for(int k = 0; k < ids.size(); k++) {
			for(String asp : atg == null ? Set.<String>of() : aspekte) {
				List<String[]> liste = new ArrayList<>();
				for(String h : online ? _dav._historie.getOrDefault(ids.get(k) + " " + atg + " " + asp + " " + p.get(2), List.of()) : List.<String>of()) {
					String[] z = h.split(" ", 3);
					long zeit = Long.parseLong(z[1]);
					if(perioden.stream().anyMatch(v -> zeit >= v[0] && zeit <= v[1])) {
						liste.add(new String[] {z[1], z[2]});
						zeiten.add(zeit);
					}
				}
				spalten.add(k + " " + atg + " " + asp);
				daten.add(liste);
			}
		}
		ergebnis.append(' ').append(spalten.size());
		for(String s : spalten) ergebnis.append(' ').append(s);
		ergebnis.append(' ').append(zeiten.size());
		String leer = " -1 " + DataState.NO_DATA.getCode() + " -";
		for(long zeit : zeiten) {
			ergebnis.append(' ').append(zeit);
			for(List<String[]> liste : daten) {
				String wert = null;
				for(String[] d : liste) {
					long z = Long.parseLong(d[0]);
					if(z == zeit || (!delta && z < zeit)) wert = d[0] + " " + d[1];
				}
				ergebnis.append(wert == null ? leer : " " + wert);
			}
		}
		return ergebnis.toString();
	}

	/** Reports a new protocol under atg.protokollMeldung of pua.applikation. */
	private void melden(long id, String ersteller) {
		SystemObject pua = _dav._m.getObject("pua.applikation");
		if(pua == null || _dav._m.getAttributeGroup("atg.protokollMeldung") == null) return;
		DataImpl d = DataImpl.erzeuge(_dav._m, _dav._m.getAttributeGroup("atg.protokollMeldung"));
		d.getUnscaledValue("ProtokollId").set(id);
		d.getTextValue("Ersteller").setText(ersteller);
		_dav.verteilen(pua.getId() + " atg.protokollMeldung asp.information 0", System.currentTimeMillis(), DataState.DATA.getCode(), d.valueToString());
	}

	private static List<String> teile(String s) {
		return teile(s, ",");
	}

	private static List<String> teile(String s, String zeichen) {
		return s.isEmpty() ? List.of() : Arrays.asList(s.split(zeichen));
	}
}
