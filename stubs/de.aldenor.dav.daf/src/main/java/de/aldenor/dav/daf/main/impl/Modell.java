/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.*;
import de.aldenor.dav.daf.main.config.management.UserAdministration;

/**
 * The configuration, read from the stand-in's data file (format: see the top of data/dav-standin.txt)
 * and changed at run time by the journal of changes that the server sends to every client. Server and
 * clients read the same text the same way, so every object gets the same id everywhere.
 */
public class Modell implements DataModel {
	final Map<Long, Obj> _ids = new ConcurrentHashMap<>();
	final Map<String, Obj> _pids = new ConcurrentHashMap<>();
	final List<Obj> _alle = new CopyOnWriteArrayList<>();
	/** The connection that carries changes to the server; null in the server itself. */
	final ClientDavConnection _dav;
	long _naechsteId = 1;
	/** The first id given at run time; set once the file is read. */
	long _ersteNeueId;
	/** Users' passwords by user object id. */
	public final Map<Long, String> _passwoerter = new HashMap<>();
	/** Archived datasets of the data file: object id, atg pid, aspect pid, minutes before the start, value. */
	public final List<String[]> _archiv = new ArrayList<>();
	/** The aspects that a data record names for its online data ("objectId atgPid"); else the atg's first. */
	public final Map<String, List<String>> _datenAspekte = new HashMap<>();

	public Modell(String text, ClientDavConnection dav) {
		_dav = dav;
		List<Tok> records = Tok.records(text);
		List<Runnable> spaeter = new ArrayList<>();
		List<Runnable> zuletzt = new ArrayList<>();
		Bereich bereich = null;
		Obj letzte = null;
		for(Tok t : records) {
			String art = t.next();
			Obj o;
			switch(art) {
				case "verantwortlicher" -> o = neu(new Verantwortlicher(), t.next(), t.next(), "typ.konfigurationsVerantwortlicher");
				case "bereich" -> {
					o = bereich = neu(new Bereich(), t.next(), t.next(), "typ.konfigurationsBereich");
					Map<String, String> opt = optionen(t);
					Bereich b = bereich;
					spaeter.add(() -> b._verantwortlicher = (ConfigurationAuthority)(opt.containsKey("verantwortlicher") ? obj(opt.get("verantwortlicher")) : erstes("typ.konfigurationsVerantwortlicher")));
				}
				case "typ", "mengentyp" -> {
					String pid = t.next();
					String name = t.next();
					Map<String, String> opt = optionen(t);
					Typ typ = art.equals("mengentyp") ? new MTyp(opt.containsKey("aenderbar"), zahl(opt.get("max"), 0), ReferenceType.valueOf(opt.getOrDefault("referenz", "AGGREGATION")))
							: opt.containsKey("dynamisch") ? new DTyp() : new KTyp();
					o = neu(typ, pid, name, art.equals("typ") ? "typ.typ" : "typ.mengenTyp");
					spaeter.add(() -> {
						for(String s : liste(opt.get("super"))) typ._super.add(typ(s));
						for(String s : liste(opt.get("atg"))) typ._atgs.add((Atg)obj(s));
						for(String s : liste(opt.get("elemente"))) typ._elemente.add(typ(s));
						for(String s : liste(opt.get("menge"))) {
							String[] nt = s.split(":");
							MengenVerwendung mv = neu(new MengenVerwendung(), "", nt[0], "typ.mengenVerwendung");
							mv._mengenTyp = (MTyp)typ(nt[1]);
							typ._verw.add(mv);
						}
					});
				}
				case "asp" -> o = neu(new Asp(), t.next(), t.next(), "typ.aspekt");
				case "atg", "liste" -> {
					String pid = t.next();
					String name = t.next();
					Map<String, String> opt = optionen(t);
					if(_pids.get(pid) instanceof Atg vorhanden) o = vorhanden;
					else if(art.equals("liste")) o = neu(new Liste(), pid, name, "typ.attributListenDefinition");
					else {
						Atg atg = neu(new Atg(opt.containsKey("parameter"), opt.containsKey("konfigurierend")), pid, name, "typ.attributgruppe");
						o = atg;
						List<String> asps = new ArrayList<>(liste(opt.get("asp")));
						if(atg._parameter) asps.addAll(List.of("asp.parameterSoll", "asp.parameterVorgabe", "asp.parameterIst", "asp.parameterDefault"));
						spaeter.add(() -> {
							for(String a : new LinkedHashSet<>(asps)) {
								Verwendung v = neu(new Verwendung(), "", atg._pid + ":" + a, "typ.attributgruppenVerwendung");
								v._atg = atg;
								v._asp = (Asp)objOderNeu(a, () -> neu(new Asp(), a, a, "typ.aspekt"));
								atg._verwendungen.add(v);
							}
						});
					}
				}
				case "att" -> {
					Attributliste l = (Attributliste)letzte;
					Att a = neu(new Att(), "", t.next(), "typ.attribut");
					String typPid = t.next();
					Map<String, String> opt = optionen(t);
					String feld = opt.get("feld");
					if(feld != null) {
						a._feld = true;
						a._variabel = feld.startsWith("*");
						a._anzahl = (int)zahl(feld.replace("*", ""), 0);
					}
					l.atts().add(a);
					spaeter.add(() -> a._attTyp = (AttributeType)obj(typPid));
					o = null;
				}
				case "ganzzahl" -> {
					Ganzzahl g = neu(new Ganzzahl(), t.next(), "", "typ.ganzzahlAttributTyp");
					g._name = g._pid;
					Map<String, String> opt = optionen(t);
					if(opt.containsKey("min") || opt.containsKey("max")) {
						g._bereich = neu(new Wertebereich(), "", "", "typ.werteBereich");
						g._bereich._min = zahl(opt.get("min"), Long.MIN_VALUE);
						g._bereich._max = zahl(opt.get("max"), Long.MAX_VALUE);
						g._bereich._faktor = opt.containsKey("faktor") ? Double.parseDouble(opt.get("faktor")) : 1;
						g._bereich._einheit = opt.getOrDefault("einheit", "");
					}
					o = g;
				}
				case "zustand" -> {
					Zustand z = neu(new Zustand(), "", "", "typ.werteZustand");
					z._wert = t.nextLong();
					z._name = t.next();
					((Ganzzahl)letzte)._zustaende.add(z);
					o = null;
				}
				case "text" -> {
					o = neu(new Text(), t.next(), "", "typ.zeichenkettenAttributTyp");
				}
				case "zeit" -> {
					Zeit z = neu(new Zeit(), t.next(), "", "typ.zeitAttributTyp");
					z._relativ = optionen(t).containsKey("relativ");
					o = z;
				}
				case "referenz" -> {
					Referenz r = neu(new Referenz(), t.next(), "", "typ.objektReferenzAttributTyp");
					String typ = optionen(t).get("typ");
					spaeter.add(() -> r._referenzTyp = typ == null ? null : typ(typ));
					o = r;
				}
				case "objekt" -> {
					String typ = t.next();
					Obj x = neu(null, t.next(), t.next(), typ);
					x._bereich = bereich;
					o = x;
				}
				case "benutzer" -> {
					o = neu(null, t.next(), t.next(), "typ.benutzer");
					o._bereich = bereich;
					_passwoerter.put(o._id, t.next());
				}
				case "menge" -> {
					Obj x = obj(t.next());
					String name = t.next();
					List<String> elemente = new ArrayList<>();
					while(t.hasNext()) elemente.add(t.next());
					zuletzt.add(() -> {
						Menge m = ((KObj)x).menge(name);
						if(m == null) throw new IllegalArgumentException("Keine Menge " + name + " an " + x._pid);
						for(String e : elemente) m._elemente.add(obj(e));
					});
					o = null;
				}
				case "daten" -> {
					Obj x = obj(t.next());
					Atg atg = (Atg)obj(t.next());
					zuletzt.add(() -> {
						x._kd.put(atg._id, DataImpl.lies(this, atg, t).festlegen());
						if(t.hasNext()) _datenAspekte.put(x._id + " " + atg._pid, liste(optionen(t).get("asp")));
					});
					o = null;
				}
				case "archiv" -> {
					Obj x = obj(t.next());
					Atg atg = (Atg)obj(t.next());
					String asp = t.next();
					String minuten = t.next();
					zuletzt.add(() -> _archiv.add(new String[] {String.valueOf(x._id), atg._pid, asp, minuten, DataImpl.lies(this, atg, t).festlegen().valueToString()}));
					o = null;
				}
				default -> throw new IllegalArgumentException("Unbekannter Eintrag: " + t);
			}
			if(o != null) {
				letzte = o;
				if(o._bereich == null) o._bereich = bereich;
			}
		}
		for(Runnable r : spaeter) r.run();
		// the types of the objects and the sets that their types declare
		for(Obj o : new ArrayList<>(_alle)) {
			if(o._typ == null) o._typ = typ(o._typPid);
			if(o instanceof KObj k) k.mengenAnlegen();
		}
		for(Runnable r : zuletzt) r.run();
		// what stands before the first area (e.g. its authority) belongs to the first area, as every object has one
		for(Obj o : _alle) {
			if(o._bereich == null) o._bereich = erstesBereich();
		}
		_ersteNeueId = _naechsteId;
	}

	private static Map<String, String> optionen(Tok t) {
		Map<String, String> m = new LinkedHashMap<>();
		while(t.hasNext()) {
			String k = t.next();
			if("=".equals(t.peekRaw())) {
				t.next();
				m.put(k, t.next());
			}
			else m.put(k, "");
		}
		return m;
	}

	private static List<String> liste(String s) {
		return s == null || s.isEmpty() ? List.of() : List.of(s.split(","));
	}

	private static long zahl(String s, long vorgabe) {
		return s == null || s.isEmpty() ? vorgabe : Long.parseLong(s);
	}

	/** Registers a new object; with o null, the object's class follows its type (read later). */
	<T extends Obj> T neu(T o, String pid, String name, String typPid) {
		return neu(o, _naechsteId++, pid, name, typPid);
	}

	@SuppressWarnings("unchecked")
	<T extends Obj> T neu(T o, long id, String pid, String name, String typPid) {
		if(o == null) {
			SystemObjectType typ = (SystemObjectType)_pids.get(typPid);
			o = (T)(typ instanceof MTyp m ? (m._aenderbar ? new MMenge() : new NMenge())
					: typ instanceof DTyp d ? (d.inheritsFrom((SystemObjectType)_pids.get("typ.applikation")) || typPid.equals("typ.applikation") ? new App() : new DObj())
					: typPid.equals("typ.aspekt") ? new Asp() : typPid.equals("typ.typ") ? new KTyp() : new KObj());
		}
		o._m = this;
		o._id = id;
		o._pid = pid == null ? "" : pid;
		o._name = name == null ? "" : name;
		o._typPid = typPid;
		if(_pids.containsKey(typPid)) o._typ = (Typ)_pids.get(typPid);
		_naechsteId = Math.max(_naechsteId, id + 1);
		_ids.put(id, o);
		if(!o._pid.isEmpty()) _pids.put(o._pid, o);
		_alle.add(o);
		return o;
	}

	/** The id that the next new object gets. */
	public long naechsteId() {
		return _naechsteId;
	}

	Obj obj(String pidOderId) {
		Obj o = pidOderId.startsWith("#") ? _ids.get(Long.parseLong(pidOderId.substring(1))) : _pids.get(pidOderId);
		if(o == null) throw new IllegalArgumentException("Unbekanntes Objekt: " + pidOderId);
		return o;
	}

	private Obj objOderNeu(String pid, java.util.function.Supplier<Obj> neu) {
		Obj o = _pids.get(pid);
		return o != null ? o : neu.get();
	}

	/** The type of the pid; a type that the file names but does not declare is made here. */
	Typ typ(String pid) {
		return (Typ)objOderNeu(pid, () -> neu(new KTyp(), pid, pid, "typ.typ"));
	}

	private Bereich erstesBereich() {
		for(Obj o : _alle) {
			if(o instanceof Bereich b) return b;
		}
		return null;
	}

	private Obj erstes(String typPid) {
		for(Obj o : _alle) {
			if(o._typPid.equals(typPid)) return o;
		}
		return null;
	}

	/**
	 * Applies one change of the server's journal: neu ID TYPID PID NAME BEREICHID [ATGID VALUE]..., weg ID, name ID NAME,
	 * kd ID ATGID VALUE|-, plus SETID ELEMENTID..., minus SETID ELEMENTID..., setadd OBJID SETID.
	 * Returns what listeners are to be told, to run outside the model's lock.
	 */
	public synchronized Runnable anwenden(Tok t) {
		String art = t.next();
		switch(art) {
			case "neu": {
				long id = t.nextLong();
				Typ typ = (Typ)_ids.get(t.nextLong());
				Obj o = neu(null, id, t.next(), t.next(), typ._pid);
				o._typ = typ;
				o._bereich = (Bereich)_ids.get(t.nextLong());
				// configuration data that the object has from its creation on, before any listener hears of it
				while(t.hasNext()) {
					Atg atg = (Atg)_ids.get(t.nextLong());
					o._kd.put(atg._id, DataImpl.lies(this, atg, t).festlegen());
				}
				if(o instanceof DObj d) {
					return () -> {
						for(Typ x : alleTypen()) {
							if(x instanceof DTyp dt && d.isOfType(dt)) for(DynamicObjectType.DynamicObjectCreatedListener l : dt._erzeugt) l.objectCreated(d);
						}
					};
				}
				return null;
			}
			case "weg": {
				Obj o = _ids.get(t.nextLong());
				o._gueltig = false;
				if(o instanceof DObj d) {
					return () -> {
						for(InvalidationListener l : d._ungueltig) l.invalidObject(d);
					};
				}
				return null;
			}
			case "name":
				_ids.get(t.nextLong())._name = t.next();
				return null;
			case "kd": {
				Obj o = _ids.get(t.nextLong());
				Atg atg = (Atg)_ids.get(t.nextLong());
				if("-".equals(t.peekRaw())) o._kd.remove(atg._id);
				else o._kd.put(atg._id, DataImpl.lies(this, atg, t).festlegen());
				return null;
			}
			case "setadd":
				((KObj)_ids.get(t.nextLong()))._mengen.add((Menge)_ids.get(t.nextLong()));
				return null;
			case "plus":
			case "minus": {
				Menge m = (Menge)_ids.get(t.nextLong());
				List<SystemObject> liste = new ArrayList<>();
				while(t.hasNext()) liste.add(_ids.get(t.nextLong()));
				if(art.equals("plus")) {
					liste.removeAll(m._elemente);
					m._elemente.addAll(liste);
				}
				else {
					liste.retainAll(m._elemente);
					m._elemente.removeAll(liste);
				}
				if(!(m instanceof MMenge mm) || liste.isEmpty()) return null;
				SystemObject[] geaendert = liste.toArray(new SystemObject[0]);
				SystemObject[] leer = new SystemObject[0];
				return () -> {
					for(MutableSetChangeListener l : mm._hoerer) l.update(mm, art.equals("plus") ? geaendert : leer, art.equals("plus") ? leer : geaendert);
				};
			}
			default:
				throw new IllegalArgumentException("Unbekannte Änderung: " + art);
		}
	}

	private List<Typ> alleTypen() {
		List<Typ> r = new ArrayList<>();
		for(Obj o : _alle) {
			if(o instanceof Typ t) r.add(t);
		}
		return r;
	}

	/** Sends a change to the server, which applies it to every model; returns the server's answer. */
	Tok aendern(Object... nachricht) throws ConfigurationChangeException {
		if(_dav == null) throw new ConfigurationChangeException("Keine Verbindung zum Datenverteiler");
		try {
			return _dav.anfrage(nachricht);
		}
		catch(RuntimeException e) {
			throw new ConfigurationChangeException(e.getMessage());
		}
	}

	/** The login name of a user object. */
	public Obj benutzer(String name) {
		for(Obj o : _alle) {
			if(_passwoerter.containsKey(o._id) && (o._name.equals(name) || o._pid.equals(name)) && o._gueltig) return o;
		}
		return null;
	}

	// ---- DataModel

	public SystemObject getObject(String pid) {
		return pid == null ? null : _pids.get(pid);
	}

	public SystemObject getObject(long id) {
		return _ids.get(id);
	}

	private <T> T art(String pid, Class<T> c) {
		SystemObject o = getObject(pid);
		return c.isInstance(o) ? c.cast(o) : null;
	}

	public SystemObjectType getType(String pid) {
		return art(pid, SystemObjectType.class);
	}

	public AttributeGroup getAttributeGroup(String pid) {
		return art(pid, AttributeGroup.class);
	}

	public Aspect getAspect(String pid) {
		return art(pid, Aspect.class);
	}

	public AttributeType getAttributeType(String pid) {
		return art(pid, AttributeType.class);
	}

	public ObjectSetType getObjectSetType(String pid) {
		return art(pid, ObjectSetType.class);
	}

	public String getConfigurationAuthorityPid() {
		return getConfigurationAuthority().getPid();
	}

	public ConfigurationArea getConfigurationArea(String pid) {
		return art(pid, ConfigurationArea.class);
	}

	public ConfigurationAuthority getConfigurationAuthority() {
		return (ConfigurationAuthority)erstes("typ.konfigurationsVerantwortlicher");
	}

	public SystemObjectType getTypeTypeObject() {
		return getType("typ.typ");
	}

	/**
	 * The time specification is ignored in this stub: only objects valid now are returned,
	 * whatever period is asked for, whereas the library selects objects by the validity period the
	 * specification names.
	 */
	Collection<SystemObject> getObjects(Collection<ConfigurationArea> areas, Collection<SystemObjectType> types, ObjectTimeSpecification timeSpecification) {
		List<SystemObject> r = new ArrayList<>();
		for(Obj o : _alle) {
			if(o._gueltig && (areas == null || o._bereich != null && areas.contains(o._bereich)) && (types == null || o._typ != null && types.contains(o._typ))) r.add(o);
		}
		return r;
	}

	public UserAdministration getUserAdministration() {
		return new UserAdministration() {
			private void auftrag(Object... nachricht) throws ConfigurationTaskException {
				try {
					_dav.anfrage(nachricht);
				}
				catch(RuntimeException e) {
					throw new ConfigurationTaskException(e.getMessage());
				}
			}

			public void changeUserPassword(String orderer, String ordererPassword, String user, String newPassword) throws ConfigurationTaskException {
				auftrag("passwort", orderer, ordererPassword, user, newPassword, false);
			}

			public void createSingleServingPassword(String orderer, String ordererPassword, String user, String password) throws ConfigurationTaskException {
				auftrag("passwort", orderer, ordererPassword, user, password, true);
			}

			public void createNewUser(String orderer, String ordererPassword, String name, String pid, String password, boolean admin, String area) throws ConfigurationTaskException {
				auftrag("benutzer", orderer, ordererPassword, name, pid, password, admin, area);
			}
		};
	}

	// ---- the objects

	/** Every system object. */
	abstract static class Obj implements SystemObject {
		Modell _m;
		long _id;
		String _pid;
		String _name;
		String _typPid;
		Typ _typ;
		Bereich _bereich;
		volatile boolean _gueltig = true;
		final Map<Long, DataImpl> _kd = new ConcurrentHashMap<>();

		public long getId() {
			return _id;
		}

		public String getPid() {
			return _pid;
		}

		public String getName() {
			return _name;
		}

		public void setName(String name) throws ConfigurationChangeException {
			_m.aendern("name", _id, name);
		}

		public String getNameOrPidOrId() {
			return !_name.isEmpty() ? _name : !_pid.isEmpty() ? _pid : String.valueOf(_id);
		}

		public String getPidOrNameOrId() {
			return !_pid.isEmpty() ? _pid : !_name.isEmpty() ? _name : String.valueOf(_id);
		}

		public String getPidOrId() {
			return !_pid.isEmpty() ? _pid : String.valueOf(_id);
		}

		public SystemObjectType getType() {
			return _typ;
		}

		public boolean isOfType(SystemObjectType type) {
			return _typ == type || (_typ != null && type != null && _typ.inheritsFrom(type));
		}

		public boolean isOfType(String typePid) {
			return isOfType(_m.getType(typePid));
		}

		public boolean isValid() {
			return _gueltig;
		}

		public void invalidate() throws ConfigurationChangeException {
			_m.aendern("weg", _id);
		}

		public DataModel getDataModel() {
			return _m;
		}

		public ConfigurationArea getConfigurationArea() {
			return _bereich;
		}

		public SystemObjectInfo getInfo() {
			return new SystemObjectInfo(_name, "");
		}

		public Data getConfigurationData(AttributeGroup atg) {
			return atg == null ? null : _kd.get(atg.getId());
		}

		public Data getConfigurationData(AttributeGroup atg, Aspect asp) {
			// The aspect argument is ignored in this stub, so every aspect of one attribute group
			// gives the same data; in the library, configuration data is held per attribute group
			// usage, so each aspect of a group can carry its own data.
			return getConfigurationData(atg);
		}

		public Data getConfigurationData(AttributeGroupUsage atgUsage) {
			return getConfigurationData(atgUsage.getAttributeGroup());
		}

		public void setConfigurationData(AttributeGroup atg, Data data) throws ConfigurationChangeException {
			_m.aendern("kd", _id, atg.getId(), new Tok.Raw(data == null ? "-" : data.valueToString()));
		}

		public void setConfigurationData(AttributeGroup atg, Aspect asp, Data data) throws ConfigurationChangeException {
			// As with reading, this stub ignores the aspect and writes the group's single dataset,
			// where the library stores the data under the usage of that group and aspect.
			setConfigurationData(atg, data);
		}

		public void setConfigurationData(AttributeGroupUsage atgUsage, Data data) throws ConfigurationChangeException {
			setConfigurationData(atgUsage.getAttributeGroup(), data);
		}

		public Collection<AttributeGroupUsage> getUsedAttributeGroupUsages() {
			List<AttributeGroupUsage> r = new ArrayList<>();
			for(Long atg : _kd.keySet()) {
				for(AttributeGroupUsage u : ((Atg)_m._ids.get(atg))._verwendungen) {
					if(u.isConfigurating()) r.add(u);
				}
			}
			return r;
		}

		public int compareTo(Object o) {
			return Long.compare(_id, ((SystemObject)o).getId());
		}

		@Override
		public String toString() {
			return getNameOrPidOrId() + " (" + getPidOrId() + ")";
		}
	}

	/** A configurative object. */
	static class KObj extends Obj implements ConfigurationObject {
		final List<Menge> _mengen = new CopyOnWriteArrayList<>();

		/** Objects of the data file are valid since version 1 (active); those created at run time since the modifiable version. */
		public short getValidSince() {
			return _id < _m._ersteNeueId ? 1 : _bereich == null ? 2 : _bereich.getModifiableVersion();
		}

		public short getNotValidSince() {
			return _gueltig ? 0 : _bereich == null ? 1 : _bereich.getModifiableVersion();
		}

		public void revalidate() throws ConfigurationChangeException {
			// This stub always throws, where the library's revalidate can make an object that was
			// marked invalid valid again.
			throw new ConfigurationChangeException("Ein ungültiges Objekt wird im Stand-in nicht wieder gültig: " + this);
		}

		public SystemObject duplicate() throws ConfigurationChangeException {
			if(_bereich == null) throw new ConfigurationChangeException(this + " liegt in keinem Konfigurationsbereich");
			ConfigurationObject kopie = _bereich.createConfigurationObject((ConfigurationObjectType)_typ, "", _name, null);
			if(this instanceof Menge m && !m._elemente.isEmpty()) ((Menge)kopie).add(m._elemente.toArray(new SystemObject[0]));
			return kopie;
		}

		Menge menge(String name) {
			for(Menge m : _mengen) {
				if(m._name.equals(name)) return m;
			}
			return null;
		}

		/** Creates the sets that the type declares, while the file is read. */
		void mengenAnlegen() {
			for(ObjectSetUse u : _typ.getObjectSetUses()) {
				Menge m = _m.neu(null, "", u.getObjectSetName(), ((Typ)u.getObjectSetType())._pid);
				m._bereich = _bereich;
				_mengen.add(m);
			}
		}

		public ObjectSet getObjectSet(String name) {
			return menge(name);
		}

		public MutableSet getMutableSet(String name) {
			return menge(name) instanceof MutableSet m ? m : null;
		}

		public NonMutableSet getNonMutableSet(String name) {
			return menge(name) instanceof NonMutableSet m ? m : null;
		}

		public List<ObjectSet> getObjectSets() {
			return new ArrayList<>(_mengen);
		}

		public void addSet(ObjectSet set) throws ConfigurationChangeException {
			_m.aendern("setadd", _id, set.getId());
		}

	}

	/** A dynamic object. */
	static class DObj extends Obj implements DynamicObject {
		final List<InvalidationListener> _ungueltig = new CopyOnWriteArrayList<>();

		public void addListenerForInvalidation(InvalidationListener listener) {
			_ungueltig.add(listener);
		}

		public void removeListenerForInvalidation(InvalidationListener listener) {
			_ungueltig.remove(listener);
		}
	}

	/** The object of a logged-in application. */
	static class App extends DObj implements ClientApplication {
	}

	/** A configuration authority. */
	static class Verantwortlicher extends KObj implements ConfigurationAuthority {
	}

	/** A configuration area. */
	static class Bereich extends KObj implements ConfigurationArea {
		ConfigurationAuthority _verantwortlicher;

		public ConfigurationAuthority getConfigurationAuthority() {
			return _verantwortlicher;
		}

		public short getActiveVersion() {
			// A fixed version in this stub; the library reports the area's actual active version,
			// which changes each time the configuration is activated.
			return 1;
		}

		public short getModifiableVersion() {
			// Likewise fixed here, while the library gives the area's current modifiable version.
			return 2;
		}

		public Collection<SystemObject> getObjects(Collection<SystemObjectType> types, ObjectTimeSpecification timeSpecification) {
			return _m.getObjects(List.of(this), types, timeSpecification);
		}

		Collection<SystemObject> getCurrentObjects() {
			return getObjects(null, null);
		}

		/** The configuration objects created at run time, which belong to the next version. */
		public Collection<SystemObject> getNewObjects() {
			List<SystemObject> r = new ArrayList<>();
			for(SystemObject o : getCurrentObjects()) {
				if(o instanceof ConfigurationObject && o.getId() >= _m._ersteNeueId) r.add(o);
			}
			return r;
		}

		public ConfigurationObject createConfigurationObject(ConfigurationObjectType type, String pid, String name, List<? extends ObjectSet> sets) throws ConfigurationChangeException {
			ConfigurationObject o = (ConfigurationObject)_m._ids.get(_m.aendern("neu", type.getId(), pid == null ? "" : pid, name == null ? "" : name, _id).nextLong());
			if(sets != null) for(ObjectSet s : sets) o.addSet(s);
			return o;
		}

		public DynamicObject createDynamicObject(DynamicObjectType type, String pid, String name) throws ConfigurationChangeException {
			return (DynamicObject)_m._ids.get(_m.aendern("neu", type.getId(), pid == null ? "" : pid, name == null ? "" : name, _id).nextLong());
		}
	}

	/** A type. */
	abstract static class Typ extends KObj implements SystemObjectType {
		final List<SystemObjectType> _super = new ArrayList<>();
		final List<AttributeGroup> _atgs = new ArrayList<>();
		final List<MengenVerwendung> _verw = new ArrayList<>();
		final List<SystemObjectType> _elemente = new ArrayList<>();

		public boolean isConfigurating() {
			return !(this instanceof DynamicObjectType);
		}

		public boolean isBaseType() {
			return _super.isEmpty();
		}

		public List<SystemObjectType> getSuperTypes() {
			return Collections.unmodifiableList(_super);
		}

		public List<SystemObjectType> getSubTypes() {
			List<SystemObjectType> r = new ArrayList<>();
			for(Typ t : _m.alleTypen()) {
				if(t._super.contains(this)) r.add(t);
			}
			return r;
		}

		public boolean inheritsFrom(SystemObjectType other) {
			for(SystemObjectType s : _super) {
				if(s == other || s.inheritsFrom(other)) return true;
			}
			return false;
		}

		public List<AttributeGroup> getAttributeGroups() {
			LinkedHashSet<AttributeGroup> r = new LinkedHashSet<>(_atgs);
			for(SystemObjectType s : _super) r.addAll(s.getAttributeGroups());
			return new ArrayList<>(r);
		}

		public List<AttributeGroup> getDirectAttributeGroups() {
			return Collections.unmodifiableList(_atgs);
		}

		public List<ObjectSetUse> getObjectSetUses() {
			LinkedHashSet<ObjectSetUse> r = new LinkedHashSet<>(_verw);
			for(SystemObjectType s : _super) r.addAll(s.getObjectSetUses());
			return new ArrayList<>(r);
		}

		public List<SystemObject> getObjects() {
			List<SystemObject> r = new ArrayList<>();
			for(Obj o : _m._alle) {
				if(o._gueltig && o.isOfType(this)) r.add(o);
			}
			return r;
		}

		public List<SystemObject> getElements() {
			return getObjects();
		}
	}

	/** A type of configurative objects. */
	static class KTyp extends Typ implements ConfigurationObjectType {
	}

	/** A type of dynamic objects. */
	static class DTyp extends Typ implements DynamicObjectType {
		final List<DynamicObjectCreatedListener> _erzeugt = new CopyOnWriteArrayList<>();
		public void addObjectCreationListener(DynamicObjectCreatedListener listener) {
			_erzeugt.add(listener);
		}

		public void removeObjectCreationListener(DynamicObjectCreatedListener listener) {
			_erzeugt.remove(listener);
		}

	}

	/** A type of object sets. */
	static class MTyp extends KTyp implements ObjectSetType {
		final boolean _aenderbar;
		final int _max;
		final ReferenceType _referenz;

		MTyp(boolean aenderbar, long max, ReferenceType referenz) {
			_aenderbar = aenderbar;
			_max = (int)max;
			_referenz = referenz;
		}

		public boolean isMutable() {
			return _aenderbar;
		}

		public ReferenceType getReferenceType() {
			return _referenz;
		}

		public List<SystemObjectType> getObjectTypes() {
			return Collections.unmodifiableList(_elemente);
		}
	}

	/** The use of a set by a type. */
	static class MengenVerwendung extends KObj implements ObjectSetUse {
		MTyp _mengenTyp;

		public String getObjectSetName() {
			return _name;
		}

		public ObjectSetType getObjectSetType() {
			return _mengenTyp;
		}

	}

	/** An object set. */
	abstract static class Menge extends KObj implements ObjectSet {
		final List<SystemObject> _elemente = new CopyOnWriteArrayList<>();

		public ObjectSetType getObjectSetType() {
			return (ObjectSetType)_typ;
		}

		public List<SystemObject> getElements() {
			List<SystemObject> r = new ArrayList<>();
			for(SystemObject o : _elemente) {
				if(o.isValid()) r.add(o);
			}
			return r;
		}

		public List<SystemObject> getElementsInModifiableVersion() {
			// This stub gives the current elements, where the library gives the elements as they
			// stand in the modifiable version, which can differ from the active ones.
			return getElements();
		}

		private void aendern(String art, SystemObject[] objects) throws ConfigurationChangeException {
			Object[] n = new Object[objects.length + 2];
			n[0] = art;
			n[1] = _id;
			for(int i = 0; i < objects.length; i++) {
				if(art.equals("plus") && ((MTyp)_typ)._max > 0 && _elemente.size() + i >= ((MTyp)_typ)._max) {
					throw new ConfigurationChangeException("Die Menge " + this + " ist voll");
				}
				if(art.equals("plus") && !((MTyp)_typ)._elemente.isEmpty() && ((MTyp)_typ)._elemente.stream().noneMatch(objects[i]::isOfType)) {
					throw new ConfigurationChangeException(objects[i] + " hat keinen Typ der Menge " + this);
				}
				n[i + 2] = objects[i].getId();
			}
			_m.aendern(n);
		}

		public void add(SystemObject object) throws ConfigurationChangeException {
			aendern("plus", new SystemObject[] {object});
		}

		public void add(SystemObject[] objects) throws ConfigurationChangeException {
			aendern("plus", objects);
		}

		public void remove(SystemObject object) throws ConfigurationChangeException {
			aendern("minus", new SystemObject[] {object});
		}

		public void remove(SystemObject[] objects) throws ConfigurationChangeException {
			aendern("minus", objects);
		}
	}

	/** A set changed at run time. */
	static class MMenge extends Menge implements MutableSet {
		final List<MutableSetChangeListener> _hoerer = new CopyOnWriteArrayList<>();

		public void addChangeListener(MutableSetChangeListener listener) {
			_hoerer.add(listener);
		}

		public void removeChangeListener(MutableSetChangeListener listener) {
			_hoerer.remove(listener);
		}
	}

	/** A set changed with configuration versions. */
	static class NMenge extends Menge implements NonMutableSet {
	}

	/** An aspect. */
	static class Asp extends KObj implements Aspect {
	}

	/** What holds attributes: an attribute group or a list definition. */
	interface Attributliste {
		List<Attribute> atts();
	}

	/** An attribute group. */
	static class Atg extends KObj implements AttributeGroup, Attributliste {
		final boolean _parameter;
		final boolean _konfigurierend;
		final List<Attribute> _atts = new ArrayList<>();
		final List<AttributeGroupUsage> _verwendungen = new ArrayList<>();

		Atg(boolean parameter, boolean konfigurierend) {
			_parameter = parameter;
			_konfigurierend = konfigurierend;
		}

		public List<Attribute> atts() {
			return _atts;
		}

		public boolean isParameter() {
			return _parameter;
		}

		public boolean isConfigurating() {
			return _konfigurierend;
		}

		public List<Attribute> getAttributes() {
			return Collections.unmodifiableList(_atts);
		}

		public Attribute getAttribute(String name) {
			for(Attribute a : _atts) {
				if(a.getName().equals(name)) return a;
			}
			return null;
		}

		public List<Aspect> getAspects() {
			List<Aspect> r = new ArrayList<>();
			for(AttributeGroupUsage u : _verwendungen) r.add(u.getAspect());
			return r;
		}

		public Collection<AttributeGroupUsage> getAttributeGroupUsages() {
			return Collections.unmodifiableList(_verwendungen);
		}

		public AttributeGroupUsage getAttributeGroupUsage(Aspect asp) {
			for(AttributeGroupUsage u : _verwendungen) {
				if(u.getAspect() == asp) return u;
			}
			return null;
		}
	}

	/** The use of an attribute group under an aspect. */
	static class Verwendung extends KObj implements AttributeGroupUsage {
		Atg _atg;
		Asp _asp;

		public AttributeGroup getAttributeGroup() {
			return _atg;
		}

		public Aspect getAspect() {
			return _asp;
		}

		public boolean isConfigurating() {
			return _atg._konfigurierend;
		}

	}

	/** A list definition. */
	static class Liste extends KObj implements AttributeListDefinition, Attributliste {
		final List<Attribute> _atts = new ArrayList<>();

		public List<Attribute> atts() {
			return _atts;
		}

		public List<Attribute> getAttributes() {
			return Collections.unmodifiableList(_atts);
		}

		public Attribute getAttribute(String name) {
			for(Attribute a : _atts) {
				if(a.getName().equals(name)) return a;
			}
			return null;
		}
	}

	/** An attribute. */
	static class Att extends KObj implements Attribute {
		AttributeType _attTyp;
		boolean _feld;
		boolean _variabel;
		int _anzahl;

		public AttributeType getAttributeType() {
			return _attTyp;
		}

		public boolean isArray() {
			return _feld;
		}

		public int getMaxCount() {
			return _anzahl;
		}

		public boolean isCountLimited() {
			return _anzahl > 0;
		}

		public boolean isCountVariable() {
			return _variabel;
		}

	}

	/** An integer type. */
	static class Ganzzahl extends KObj implements IntegerAttributeType {
		Wertebereich _bereich;
		final List<IntegerValueState> _zustaende = new ArrayList<>();

		public IntegerValueRange getRange() {
			return _bereich;
		}

		public List<IntegerValueState> getStates() {
			return Collections.unmodifiableList(_zustaende);
		}
	}

	/** The range of an integer type. */
	static class Wertebereich extends KObj implements IntegerValueRange {
		long _min;
		long _max;
		double _faktor;
		String _einheit;

		public long getMinimum() {
			return _min;
		}

		public long getMaximum() {
			return _max;
		}

		public double getConversionFactor() {
			return _faktor;
		}

		public String getUnit() {
			return _einheit;
		}
	}

	/** A named value of an integer type. */
	static class Zustand extends KObj implements IntegerValueState {
		long _wert;

		public long getValue() {
			return _wert;
		}
	}

	/** A text type. */
	static class Text extends KObj implements StringAttributeType {

	}

	/** A time type. */
	static class Zeit extends KObj implements TimeAttributeType {
		boolean _relativ;

		public boolean isRelative() {
			return _relativ;
		}
	}

	/** A reference type. */
	static class Referenz extends KObj implements ReferenceAttributeType {
		SystemObjectType _referenzTyp;

		public SystemObjectType getReferencedObjectType() {
			return _referenzTyp;
		}

	}
}
