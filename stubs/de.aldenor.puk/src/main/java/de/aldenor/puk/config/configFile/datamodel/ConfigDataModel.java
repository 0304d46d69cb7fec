/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.*;
import de.aldenor.dav.daf.main.config.management.ConfigAreaAndVersion;
import de.aldenor.dav.daf.main.config.management.UserAdministration;
import de.aldenor.dav.daf.main.config.management.consistenycheck.ConsistencyCheckResultInterface;
import de.aldenor.dav.daf.main.impl.Modell;
import de.aldenor.dav.daf.main.impl.Tok;

/**
 * A configuration read from a file without a Datenverteiler (format: the DaV stand-in's data file) and
 * changed in memory: new objects, data, names, sets. Every object is seen as a {@link ConfigSystemObject}
 * (or the Config type that fits it); data read from it give such objects for their references.
 */
public class ConfigDataModel implements DataModel {
	private static final Map<Class<?>, Class<?>> CONFIG_TYPEN = new LinkedHashMap<>();
	static {
		CONFIG_TYPEN.put(ConfigurationArea.class, ConfigConfigurationArea.class);
		CONFIG_TYPEN.put(Aspect.class, ConfigAspect.class);
		CONFIG_TYPEN.put(AttributeGroup.class, ConfigAttributeGroup.class);
		CONFIG_TYPEN.put(AttributeListDefinition.class, ConfigAttributeListDefinition.class);
		CONFIG_TYPEN.put(IntegerAttributeType.class, ConfigIntegerAttributeType.class);
		CONFIG_TYPEN.put(StringAttributeType.class, ConfigStringAttributeType.class);
		CONFIG_TYPEN.put(TimeAttributeType.class, ConfigTimeAttributeType.class);
		CONFIG_TYPEN.put(ReferenceAttributeType.class, ConfigReferenceAttributeType.class);
		CONFIG_TYPEN.put(AttributeType.class, ConfigAttributeType.class);
		CONFIG_TYPEN.put(ObjectSetType.class, ConfigObjectSetType.class);
		CONFIG_TYPEN.put(DynamicObjectType.class, ConfigDynamicObjectType.class);
		CONFIG_TYPEN.put(ConfigurationObjectType.class, ConfigConfigurationObjectType.class);
		CONFIG_TYPEN.put(SystemObjectType.class, ConfigSystemObjectType.class);
		CONFIG_TYPEN.put(ConfigurationObject.class, ConfigConfigurationObject.class);
		CONFIG_TYPEN.put(SystemObject.class, ConfigSystemObject.class);
	}

	private final Modell _m;
	private final Map<Object, Object> _huellen = new IdentityHashMap<>();

	/** Reads the configuration from a file in the format of the DaV stand-in's data file. */
	public ConfigDataModel(File datei) throws IOException {
		_m = new Modell(Files.readString(datei.toPath()), new Lokal());
	}

	/** The configuration areas by pid. */
	public Map<String, ConfigurationArea> getAllConfigurationAreas() {
		Map<String, ConfigurationArea> r = new LinkedHashMap<>();
		for(SystemObject o : getType("typ.konfigurationsBereich").getObjects()) r.put(o.getPid(), (ConfigurationArea)o);
		return r;
	}

	/**
	 * Checks the objects of the given areas: every reference in their configuration data must name a
	 * valid object, and every set element must be valid and of a type that the set type allows.
	 */
	public ConsistencyCheckResultInterface checkConsistency(Collection<ConfigAreaAndVersion> bereiche) {
		List<String> fehler = new ArrayList<>();
		for(ConfigAreaAndVersion bv : bereiche) {
			for(SystemObject o : getObjects(new ArrayList<>(List.of(bv.getConfigArea())), null, null)) {
				for(AttributeGroupUsage u : o.getUsedAttributeGroupUsages()) pruefen(o, u.getAttributeGroup().getPid(), o.getConfigurationData(u), fehler);
				if(!(o instanceof ObjectSet menge)) continue;
				List<SystemObjectType> erlaubt = new ArrayList<>();
				for(SystemObject t : menge.getObjectSetType().getElements()) {
					if(t instanceof SystemObjectType typ) erlaubt.add(typ);
				}
				for(SystemObject e : menge.getElements()) {
					if(e == null || !e.isValid()) fehler.add(o.getPidOrId() + ": ungültiges Element in der Menge " + menge.getName());
					else if(!erlaubt.isEmpty() && erlaubt.stream().noneMatch(e::isOfType)) fehler.add(o.getPidOrId() + ": " + e.getPidOrId() + " ist in der Menge " + menge.getName() + " nicht erlaubt");
				}
			}
		}
		return new ConsistencyCheckResultInterface() {
			@Override
			public String toString() {
				return fehler.isEmpty() ? "Keine Fehler" : String.join("\n", fehler);
			}
		};
	}

	private static void pruefen(SystemObject o, String pfad, Data d, List<String> fehler) {
		if(d == null) return;
		if(d.isPlain()) {
			if(d.getAttributeType() instanceof ReferenceAttributeType && d.asReferenceValue().getSystemObject() != null && !d.asReferenceValue().getSystemObject().isValid()) {
				fehler.add(o.getPidOrId() + ": " + pfad + " verweist auf kein gültiges Objekt");
			}
			return;
		}
		for(Data item : d) pruefen(o, pfad + "." + item.getName(), item, fehler);
	}

	// ---- DataModel: the stand-in's model, seen through Config objects

	public SystemObject getObject(String pid) {
		return (SystemObject)huelle(_m.getObject(pid));
	}

	public SystemObject getObject(long id) {
		return (SystemObject)huelle(_m.getObject(id));
	}

	public SystemObjectType getType(String pid) {
		return (SystemObjectType)huelle(_m.getType(pid));
	}

	public AttributeGroup getAttributeGroup(String pid) {
		return (AttributeGroup)huelle(_m.getAttributeGroup(pid));
	}

	public Aspect getAspect(String pid) {
		return (Aspect)huelle(_m.getAspect(pid));
	}

	public AttributeType getAttributeType(String pid) {
		return (AttributeType)huelle(_m.getAttributeType(pid));
	}

	public ObjectSetType getObjectSetType(String pid) {
		return (ObjectSetType)huelle(_m.getObjectSetType(pid));
	}

	public String getConfigurationAuthorityPid() {
		return _m.getConfigurationAuthorityPid();
	}

	public ConfigurationArea getConfigurationArea(String pid) {
		return (ConfigurationArea)huelle(_m.getConfigurationArea(pid));
	}

	public ConfigurationAuthority getConfigurationAuthority() {
		return (ConfigurationAuthority)huelle(_m.getConfigurationAuthority());
	}

	public SystemObjectType getTypeTypeObject() {
		return (SystemObjectType)huelle(_m.getTypeTypeObject());
	}

	/** A new dataset of the attribute group with default values, seen in this view (used by the daf stand-in's data factory). */
	public Data createData(AttributeGroup atg) {
		return (Data)huelle(de.aldenor.dav.daf.main.impl.DataImpl.erzeuge(_m, (AttributeGroup)roh(atg)));
	}

	/** The valid objects of the areas and of the types or their sub types (null: all). */
	public Collection<SystemObject> getObjects(Collection<ConfigurationArea> areas, Collection<SystemObjectType> types, ObjectTimeSpecification timeSpecification) {
		// without types: every type, found as the objects of the type type and of the types found
		List<SystemObjectType> typen = new ArrayList<>(types != null ? types : List.of(getTypeTypeObject()));
		Set<SystemObject> r = new LinkedHashSet<>();
		for(int i = 0; i < typen.size(); i++) {
			for(SystemObject o : typen.get(i).getObjects()) {
				if(types == null && o instanceof SystemObjectType t && !typen.contains(t)) typen.add(t);
				if(o.isValid() && (areas == null || areas.contains(o.getConfigurationArea()))) r.add(o);
			}
		}
		return new ArrayList<>(r);
	}

	public UserAdministration getUserAdministration() {
		throw new UnsupportedOperationException("Eine Konfiguration aus einer Datei hat keine Benutzerverwaltung");
	}

	// ---- the Config view of the model's objects and data

	private synchronized Object huelle(Object o) {
		if(o == null || o == _m) return o == null ? null : this;
		if(Proxy.isProxyClass(o.getClass())) return o;
		if(o instanceof SystemObject) return _huellen.computeIfAbsent(o, k -> neueHuelle(k, true));
		if(o instanceof Set<?> s) {
			Set<Object> r = new LinkedHashSet<>();
			for(Object x : s) r.add(huelle(x));
			return r;
		}
		if(o instanceof Collection<?> c) {
			List<Object> r = new ArrayList<>();
			for(Object x : c) r.add(huelle(x));
			return r;
		}
		if(o instanceof SystemObject[] a) {
			Object[] r = (Object[])Array.newInstance(a.getClass().getComponentType(), a.length);
			for(int i = 0; i < a.length; i++) r[i] = huelle(a[i]);
			return r;
		}
		if(o instanceof Iterator<?> || o.getClass().getPackageName().equals(Modell.class.getPackageName())) return neueHuelle(o, false);
		return o;
	}

	private static Object roh(Object o) {
		if(o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Huelle h) return h._ziel;
		if(o instanceof List<?> c) {
			List<Object> r = new ArrayList<>();
			for(Object x : c) r.add(roh(x));
			return r;
		}
		if(o instanceof Collection<?> c) {
			Set<Object> r = new LinkedHashSet<>();
			for(Object x : c) r.add(roh(x));
			return r;
		}
		if(o instanceof SystemObject[] a) {
			Object[] r = (Object[])Array.newInstance(a.getClass().getComponentType(), a.length);
			for(int i = 0; i < a.length; i++) r[i] = roh(a[i]);
			return r;
		}
		return o;
	}

	private Object neueHuelle(Object ziel, boolean objekt) {
		Set<Class<?>> typen = new LinkedHashSet<>();
		for(Class<?> c = ziel.getClass(); c != null; c = c.getSuperclass()) {
			for(Class<?> i : c.getInterfaces()) {
				if(java.lang.reflect.Modifier.isPublic(i.getModifiers())) typen.add(i);
			}
		}
		if(objekt) {
			for(Map.Entry<Class<?>, Class<?>> e : CONFIG_TYPEN.entrySet()) {
				if(e.getKey().isInstance(ziel)) typen.add(e.getValue());
			}
		}
		return Proxy.newProxyInstance(ConfigDataModel.class.getClassLoader(), typen.toArray(new Class<?>[0]), new Huelle(ziel));
	}

	/** Passes a call on to the model's object, with the view's objects unwrapped and the result wrapped. */
	private final class Huelle implements InvocationHandler {
		final Object _ziel;

		Huelle(Object ziel) {
			_ziel = ziel;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			if(method.isDefault() && method.getDeclaringClass().getPackageName().equals(ConfigDataModel.class.getPackageName())) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			Object[] a = args == null ? null : new Object[args.length];
			for(int i = 0; a != null && i < a.length; i++) a[i] = roh(args[i]);
			try {
				return huelle(method.invoke(_ziel, a));
			}
			catch(InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}

	/** Applies the model's changes in memory, the way the stand-in server applies them for its clients. */
	private final class Lokal extends ClientDavConnection {
		Lokal() {
			super(new ClientDavParameters());
		}

		@Override
		public Tok anfrage(Object... nachricht) {
			Tok t = Tok.of(Tok.line(nachricht));
			if(!t.next().equals("neu")) {
				ausfuehren(Tok.line(nachricht));
				return Tok.of("");
			}
			SystemObject typ = _m.getObject(t.nextLong());
			String pid = t.next();
			String name = t.next();
			long bereich = t.nextLong();
			if(!(typ instanceof SystemObjectType)) throw new IllegalArgumentException("Kein Typ: " + typ);
			if(!pid.isEmpty() && _m.getObject(pid) != null && _m.getObject(pid).isValid()) throw new IllegalArgumentException("Die Pid " + pid + " ist schon vergeben");
			long id = _m.naechsteId();
			ausfuehren(Tok.line("neu", id, typ.getId(), pid, name, bereich));
			if(!(typ instanceof DynamicObjectType)) {
				for(ObjectSetUse u : ((SystemObjectType)typ).getObjectSetUses()) {
					long menge = _m.naechsteId();
					ausfuehren(Tok.line("neu", menge, u.getObjectSetType().getId(), "", u.getObjectSetName(), bereich));
					ausfuehren(Tok.line("setadd", id, menge));
				}
			}
			return Tok.of(String.valueOf(id));
		}

		private void ausfuehren(String zeile) {
			Runnable r = _m.anwenden(Tok.of(zeile));
			if(r != null) r.run();
		}
	}
}
