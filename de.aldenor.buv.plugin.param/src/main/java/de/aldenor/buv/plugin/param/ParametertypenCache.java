package de.aldenor.buv.plugin.param;

import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Zwischenspeicher der Parameterhierarchie der Typen: welche Typen eine Attributgruppe selbst besitzen und welche sie
 * über die Elemente ihrer Mengen erreichen.
 */
public final class ParametertypenCache {

	/**
	 * The instance is null until erzeugeInstanz runs. Each call replaces it wholesale, and there
	 * is no incremental update.
	 */
	private static ParametertypenCache instanz;

	/** je Typ die Typen, deren Objekte seine Mengen aufnehmen */
	private final Map<SystemObjectType, Set<SystemObjectType>> kinder = new HashMap<SystemObjectType, Set<SystemObjectType>>();

	private ParametertypenCache(final ObjektFactory factory) {
		// Types are read once from the configuration. Later changes stay invisible until
		// erzeugeInstanz is called again.
		for (final SystemObject o : factory.getDav().getDataModel().getTypeTypeObject().getElements()) {
			if (o instanceof SystemObjectType) {
				final SystemObjectType typ = (SystemObjectType) o;
				final Set<SystemObjectType> k = new LinkedHashSet<SystemObjectType>();
				for (final ObjectSetUse verwendung : typ.getObjectSetUses()) {
					// This is the union of the element types of all set uses. LinkedHashSet drops
					// duplicates and keeps configuration order.
					k.addAll(verwendung.getObjectSetType().getObjectTypes());
				}
				kinder.put(typ, k);
			}
		}
	}

	/**
	 * Erzeugt die Instanz über der Verbindung der Factory neu.
	 */
	public static synchronized void erzeugeInstanz(final ObjektFactory factory) {
		instanz = new ParametertypenCache(factory);
	}

	/**
	 * @return die mit {@link #erzeugeInstanz(ObjektFactory)} erzeugte Instanz
	 */
	public static synchronized ParametertypenCache getInstanz() {
		return instanz;
	}

	/**
	 * @return die Typen, die die Attributgruppe selbst besitzen (auch geerbt)
	 */
	public Set<SystemObjectType> getDirectParents(final AttributeGroup atg) {
		// Only types read in the constructor are checked. Each call returns a fresh set that
		// callers may modify.
		final Set<SystemObjectType> result = new LinkedHashSet<SystemObjectType>();
		for (final SystemObjectType typ : kinder.keySet()) {
			if (typ.getAttributeGroups().contains(atg)) {
				result.add(typ);
			}
		}
		return result;
	}

	/**
	 * @return die Typen, die die Attributgruppe selbst besitzen oder über die Elemente ihrer Mengen (auch mehrstufig)
	 *         Objekte mit ihr erreichen
	 */
	public Set<SystemObjectType> getParents(final AttributeGroup atg) {
		// The loop repeats until a pass adds nothing. It ends because the result only grows and is
		// bounded by the number of types. If C owns atg, B holds sets of C and A holds sets of B,
		// then B and A are both added.
		final Set<SystemObjectType> result = getDirectParents(atg);
		boolean neu = true;
		while (neu) {
			neu = false;
			for (final Map.Entry<SystemObjectType, Set<SystemObjectType>> e : kinder.entrySet()) {
				if (!result.contains(e.getKey()) && erreicht(e.getValue(), result)) {
					result.add(e.getKey());
					neu = true;
				}
			}
		}
		return result;
	}

	/** ob einer der Elementtypen einer der Zieltypen ist oder von einem erbt */
	private static boolean erreicht(final Set<SystemObjectType> elementTypen, final Set<SystemObjectType> ziele) {
		for (final SystemObjectType t : elementTypen) {
			for (final SystemObjectType z : ziele) {
				// A match in either inheritance direction counts, so sets of a subtype or a
				// supertype of a target both reach it.
				if (t.equals(z) || t.inheritsFrom(z) || z.inheritsFrom(t)) {
					return true;
				}
			}
		}
		return false;
	}
}
