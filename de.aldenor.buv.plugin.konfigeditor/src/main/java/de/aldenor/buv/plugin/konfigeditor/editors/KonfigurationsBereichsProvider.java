/*
 * Feeds a JFace tree whose top level is the fixed list of WurzelTyp categories and whose second
 * level holds the objects of the configuration area given as viewer input. Objects are sorted into
 * categories on the first request and kept in an EnumMap until resetCache or a new input clears
 * it. getParent reuses the same classification, so a listed object's parent is the category it was
 * listed under.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.IntegerValueRange;
import de.aldenor.dav.daf.main.config.IntegerValueState;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ObjectSetType;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Liefert die Objekte eines Konfigurationsbereichs (Eingabe: sein Handler), geordnet nach der Art ihrer Definition.
 */
public class KonfigurationsBereichsProvider implements ITreeContentProvider {

	/** Die Wurzelknoten des Baums: die Arten der Definitionen. */
	public enum WurzelTyp {
		/** Aspekte */
		ASPEKT_DEFINITION("Aspekte"),
		/** Attributtypen */
		ATTRIBUT_DEFINITION("Attributtypen"),
		/** Attributlisten */
		ATTRIBUTLISTEN_DEFINITION("Attributlisten"),
		/** Mengentypen */
		MENGEN_DEFINITION("Mengendefinitionen"),
		/** Attributgruppen */
		ATTRIBUTGRUPPEN_DEFINITION("Attributgruppen"),
		/** Typen */
		TYP_DEFINITION("Typen"),
		/** Konfigurationsobjekte */
		KONFIGURATIONSOBJEKT_DEFINITION("Konfigurationsobjekte"),
		/** dynamische Objekte */
		DYNAMISCHESOBJEKT_DEFINITION("Dynamische Objekte");

		private final String text;

		WurzelTyp(final String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * An empty map means not yet built; once built, it holds a list for every WurzelTyp, even an
	 * empty one.
	 */
	private final Map<WurzelTyp, List<SystemObject>> cache = new EnumMap<WurzelTyp, List<SystemObject>>(WurzelTyp.class);

	private KonfigurationsBereichsHandler kbHandler;

	/**
	 * Verwirft die zwischengespeicherte Einteilung der Objekte.
	 */
	public synchronized void resetCache() {
		cache.clear();
	}

	/**
	 * The first matching check wins, so an object implementing several of these interfaces lands
	 * in the category of the earliest test.
	 */
	private static WurzelTyp art(final SystemObject objekt) {
		if (objekt instanceof Aspect) {
			return WurzelTyp.ASPEKT_DEFINITION;
		}
		if (objekt instanceof AttributeListDefinition) {
			return WurzelTyp.ATTRIBUTLISTEN_DEFINITION;
		}
		if (objekt instanceof AttributeType) {
			return WurzelTyp.ATTRIBUT_DEFINITION;
		}
		if (objekt instanceof ObjectSetType) {
			return WurzelTyp.MENGEN_DEFINITION;
		}
		if (objekt instanceof AttributeGroup) {
			return WurzelTyp.ATTRIBUTGRUPPEN_DEFINITION;
		}
		if (objekt instanceof SystemObjectType) {
			return WurzelTyp.TYP_DEFINITION;
		}
		if (objekt instanceof DynamicObject) {
			return WurzelTyp.DYNAMISCHESOBJEKT_DEFINITION;
		}
		// These kinds of parts return null and appear under no category; everything not matched
		// earlier counts as a configuration object.
		if (objekt instanceof AttributeGroupUsage || objekt instanceof ObjectSetUse || objekt instanceof ObjectSet || objekt instanceof Attribute
				|| objekt instanceof IntegerValueRange || objekt instanceof IntegerValueState) {
			return null;
		}
		return WurzelTyp.KONFIGURATIONSOBJEKT_DEFINITION;
	}

	private synchronized List<SystemObject> getObjekte(final WurzelTyp wurzel) {
		// Without a handler the cache stays empty, so each call returns an empty list, and a later
		// call made with input builds it.
		if (cache.isEmpty() && kbHandler != null) {
			for (final WurzelTyp w : WurzelTyp.values()) {
				cache.put(w, new ArrayList<SystemObject>());
			}
			final ConfigurationArea bereich = kbHandler.getKonfigurationsBereich();
			// LinkedHashSet keeps the area's order and lists an object only once when it is both
			// among the existing and the new objects.
			final Set<SystemObject> objekte = new LinkedHashSet<SystemObject>(bereich.getObjects(null, null));
			objekte.addAll(bereich.getNewObjects());
			for (final SystemObject objekt : objekte) {
				final WurzelTyp w = art(objekt);
				if (w != null) {
					cache.get(w).add(objekt);
				}
			}
		}
		final List<SystemObject> liste = cache.get(wurzel);
		// With no handler the map has no entry, so a fresh empty list is returned instead of null.
		return liste != null ? liste : new ArrayList<SystemObject>();
	}

	public Object[] getElements(final Object inputElement) {
		// The input is ignored; all eight categories are always shown, even empty ones.
		return WurzelTyp.values();
	}

	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof WurzelTyp) {
			return getObjekte((WurzelTyp) parentElement).toArray();
		}
		return new Object[0];
	}

	public Object getParent(final Object element) {
		// Categories and the excluded part kinds get null as parent.
		return element instanceof SystemObject ? art((SystemObject) element) : null;
	}

	public boolean hasChildren(final Object element) {
		// Builds the full child array only to test its length; for a category this can trigger the
		// one-time classification.
		return getChildren(element).length > 0;
	}

	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// Any input other than a handler clears kbHandler, so only empty categories show;
		// resetCache makes the next request reclassify.
		kbHandler = newInput instanceof KonfigurationsBereichsHandler ? (KonfigurationsBereichsHandler) newInput : null;
		resetCache();
	}
}
