package de.aldenor.buv.plugin.tkabasis.pruefungen;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Prüft vor dem Löschen von Hierarchieobjekten, welche Systemobjekte gelöscht würden und ob
 * Objekte verbotener Typen noch auf sie verweisen.
 */
public class LoeschenChecker {

	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";

	/** der Hierarchiemanager */
	private final IHierarchieManager hm;

	/**
	 * @param hm der Hierarchiemanager der zu löschenden Objekte
	 */
	public LoeschenChecker(final IHierarchieManager hm) {
		this.hm = hm;
	}

	/**
	 * @param hos die zu löschenden Hierarchieobjekte
	 * @return die Systemobjekte, die dadurch gelöscht werden, einschließlich der untergeordneten
	 */
	public Collection<SystemObject> bestimmeKonkreteObjekte(final List<HierarchieObjekt> hos) {
		// A LinkedHashSet keeps the first-seen order and lists an object reached from several
		// selected objects only once.
		final Set<SystemObject> result = new LinkedHashSet<SystemObject>();
		for (final HierarchieObjekt ho : hos) {
			sammle(ho, result);
		}
		return result;
	}

	private void sammle(final HierarchieObjekt ho, final Set<SystemObject> result) {
		// System objects are added only when the type reports false for isSystemObjektVorhanden;
		// subordinate objects are visited either way.
		if (!ho.getHierarchieObjektTyp().isSystemObjektVorhanden()) {
			result.addAll(ho.getSystemObjekte());
		}
		// Recurses through the whole subtree of the current hierarchy, so deleting a parent also
		// counts all its descendants.
		for (final HierarchieObjekt kind : hm.getHierarchie().getUntergeordneteObjekte(ho)) {
			sammle(kind, result);
		}
	}

	/**
	 * Prüft das Löschen von Hierarchieobjekten auf offene Referenzen.
	 *
	 * @param hos die zu löschenden Hierarchieobjekte
	 * @return der Status der Prüfung
	 */
	public IStatus pruefe(final HierarchieObjekt[] hos) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Löschen", null);
		// When this is false, every object removed by the whole selection becomes the exclusion
		// list. References among objects deleted together then do not block the deletion. When
		// true, nothing is excluded and those references count as errors.
		final boolean zuLoeschendeVerwenden = hm.verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen();
		final List<SystemObject> alle = zuLoeschendeVerwenden ? Collections.<SystemObject>emptyList()
				: List.copyOf(bestimmeKonkreteObjekte(Arrays.asList(hos)));
		// One child status per selected object, checked against the forbidden types of that
		// object's own hierarchy object type.
		for (final HierarchieObjekt ho : hos) {
			final List<SystemObject> liste = List.copyOf(bestimmeKonkreteObjekte(Arrays.asList(ho)));
			status.add(bestimmeOffeneReferenzen(liste, hm.loeschenOffeneReferenzenVerboten(ho.getHierarchieObjektTyp()),
					alle, zuLoeschendeVerwenden));
		}
		return status;
	}

	/**
	 * @see #bestimmeOffeneReferenzen(List, Collection, List, boolean)
	 */
	public IStatus bestimmeOffeneReferenzen(final List<SystemObject> liste, final Collection<SystemObjectType> typen,
			final boolean zuLoeschendeVerwenden) {
		return bestimmeOffeneReferenzen(liste, typen, Collections.<SystemObject>emptyList(), zuLoeschendeVerwenden);
	}

	/**
	 * Sucht Objekte der verbotenen Typen, die in ihren Mengen oder konfigurierenden Daten auf zu
	 * löschende Objekte verweisen; jede solche Referenz ist ein Fehler.
	 *
	 * @param liste die zu löschenden Objekte
	 * @param typen die Typen, deren Referenzen das Löschen verbieten, oder {@code null}
	 * @param ausschluss Objekte, deren Referenzen nicht zählen
	 * @param zuLoeschendeVerwenden true, wenn auch Referenzen der zu löschenden Objekte
	 *            untereinander zählen
	 * @return der Status der Prüfung
	 */
	public IStatus bestimmeOffeneReferenzen(final List<SystemObject> liste, final Collection<SystemObjectType> typen,
			final List<SystemObject> ausschluss, final boolean zuLoeschendeVerwenden) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe offene Referenzen", null);
		// No forbidden types means nothing to check; the result is an empty OK status.
		if (typen == null) {
			return status;
		}
		for (final SystemObjectType typ : typen) {
			if (typ == null) {
				continue;
			}
			for (final SystemObject objekt : typ.getObjects()) {
				// Invalid objects and excluded objects never count. Unless zuLoeschendeVerwenden
				// is set, objects being deleted are skipped as referrers too.
				if (!objekt.isValid() || ausschluss.contains(objekt) || (!zuLoeschendeVerwenden && liste.contains(objekt))) {
					continue;
				}
				for (final SystemObject ziel : referenzen(objekt)) {
					// One error per referenced deleted object. A referrer that points at three
					// deleted objects gives three errors, but repeated references to the same
					// target give one, because referenzen returns a set.
					if (liste.contains(ziel)) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Objekt " + objekt.getPidOrNameOrId() + " verweist auf "
								+ ziel.getPidOrNameOrId()));
					}
				}
			}
		}
		return status;
	}

	/**
	 * Collects every object reachable from the sets of a configuration object and from the
	 * reference attributes in all configuring data of its type.
	 */
	private static Set<SystemObject> referenzen(final SystemObject objekt) {
		final Set<SystemObject> result = new LinkedHashSet<SystemObject>();
		if (objekt instanceof ConfigurationObject) {
			for (final ObjectSet menge : ((ConfigurationObject) objekt).getObjectSets()) {
				result.addAll(menge.getElements());
			}
		}
		for (final AttributeGroup atg : objekt.getType().getAttributeGroups()) {
			if (atg.isConfigurating()) {
				final Data daten = objekt.getConfigurationData(atg);
				// An attribute group without stored data for this object adds nothing.
				if (daten != null) {
					sammle(daten, result);
				}
			}
		}
		return result;
	}

	private static void sammle(final Data daten, final Set<SystemObject> result) {
		// Leaves end the recursion; only non-null reference values are kept, and other plain
		// values are ignored.
		if (daten.isPlain()) {
			if (daten.getAttributeType() instanceof ReferenceAttributeType && daten.asReferenceValue().getSystemObject() != null) {
				result.add(daten.asReferenceValue().getSystemObject());
			}
			return;
		}
		// Lists and arrays are walked item by item, so references at any nesting depth are found.
		for (final Data item : daten) {
			sammle(item, result);
		}
	}
}
