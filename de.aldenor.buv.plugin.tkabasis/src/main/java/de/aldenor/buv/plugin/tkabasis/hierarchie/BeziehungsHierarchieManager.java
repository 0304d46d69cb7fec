/*
 * Builds and edits an object hierarchy from a fixed table of relations, where each row holds a
 * parent type, a child type, a set name or attribute group PID, and a reference attribute that is
 * null for a set. Under a configuration area it shows the first-level objects that no first-level
 * object's relation reaches, then recurses into set elements or referenced objects. Creating,
 * copying, moving and deleting change both the configuration data, through zuordnen on the
 * parent's set or reference, and the tree held in the shared hierarchie. Every operation collects
 * its results in a MultiStatus, and later steps are skipped once an error or cancel has been
 * recorded. setHierarchie must be called first, because nearly every method reads the data model
 * through hierarchie.
 */
package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ObjectTimeSpecification;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Ein Hierarchiemanager, dessen Hierarchie den Mengen und Referenzen der Objekte folgt: unter
 * einem Konfigurationsbereich die Objekte der Typen der ersten Ebene, die kein anderes Objekt
 * enthält, darunter die Elemente ihrer Mengen bzw. die Objekte ihrer Referenzen.
 */
public abstract class BeziehungsHierarchieManager implements IHierarchieManager {

	/**
	 * Plugin ID given to every Status created here.
	 */
	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.tkabasis";

	/** die Hierarchieobjekttypen direkt unter einem Konfigurationsbereich */
	private final IHierarchieObjektTyp[] ebene1;

	/**
	 * Die Beziehungen: übergeordneter Typ, untergeordneter Typ, Menge bzw. Attributgruppe und
	 * Attribut der Referenz (null bei einer Menge).
	 */
	private final Object[][] beziehungen;

	/**
	 * @param ebene1 die Hierarchieobjekttypen direkt unter einem Konfigurationsbereich
	 * @param beziehungen je Beziehung übergeordneter Typ, untergeordneter Typ, Menge bzw.
	 *            Attributgruppe und Attribut der Referenz (null bei einer Menge)
	 */
	protected BeziehungsHierarchieManager(final IHierarchieObjektTyp[] ebene1, final Object[][] beziehungen) {
		// Both arrays are stored as passed. Table rows are matched against hierarchy object types
		// with ==, so the rows must hold the same type instances that ebene1 and the
		// HierarchieObjekt instances use.
		this.ebene1 = ebene1;
		this.beziehungen = beziehungen;
	}

	/**
	 * @return der Datenbereich des Teilkonfigurationsassistenten
	 */
	protected abstract DatenSpeicher getDatenSpeicher();

	/**
	 * @param hoHierarchie der zu verschiebende Teilbaum
	 * @return der Zwischenspeicher für das Verschieben in einen anderen Konfigurationsbereich
	 */
	protected ZwischenSpeicher erzeugeZwischenSpeicher(final HOHierarchie hoHierarchie) {
		// Subclasses can override this to supply their own ZwischenSpeicher; verschiebeHO uses it
		// only for moves between configuration areas.
		return new ZwischenSpeicher(hoHierarchie, this);
	}

	/**
	 * Stays null until setHierarchie is called; most methods dereference it without a check.
	 */
	private IHierarchie hierarchie;

	@Override
	public IHierarchie getHierarchie() {
		return hierarchie;
	}

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	@Override
	public IHierarchieObjektTyp[] getUntergeordneteHOTs(final Object objekt) {
		// A configuration area yields ebene1. A HierarchieObjekt yields b[1] of every row whose
		// b[0] is its type, in table order. A type appears twice if two rows link the same pair,
		// and any other object yields an empty array.
		if (objekt instanceof ConfigurationArea) {
			return ebene1;
		}
		final List<IHierarchieObjektTyp> result = new ArrayList<IHierarchieObjektTyp>();
		if (objekt instanceof HierarchieObjekt) {
			for (final Object[] b : beziehungen) {
				if (b[0] == ((HierarchieObjekt) objekt).getHierarchieObjektTyp()) {
					result.add((IHierarchieObjektTyp) b[1]);
				}
			}
		}
		return result.toArray(new IHierarchieObjektTyp[result.size()]);
	}

	@Override
	public void bestimmeUntergeordneteHOs(final Object objekt) {
		// Works in two passes. The first pass collects every candidate and every object reached
		// through a relation of a first-level type. The second pass adds only candidates outside
		// that set. Example: if the area holds A1 and B1 and A1's set contains B1, only A1 goes at
		// the top, and B1 can show up beneath A1 during recursion.
		if (objekt instanceof ConfigurationArea) {
			final ConfigurationArea kb = (ConfigurationArea) objekt;
			final Set<SystemObject> untergeordnet = new LinkedHashSet<SystemObject>();
			final List<Object[]> kandidaten = new ArrayList<Object[]>();
			for (final IHierarchieObjektTyp hot : ebene1) {
				for (final SystemObject so : objekteImKB(kb, hot)) {
					kandidaten.add(new Object[] {hot, so});
					for (final Object[] b : beziehungen) {
						if (b[0] == hot) {
							untergeordnet.addAll(elemente(so, b));
						}
					}
				}
			}
			for (final Object[] k : kandidaten) {
				if (!untergeordnet.contains(k[1])) {
					// The child types passed are ebene1, which is what getUntergeordneteHOTs
					// returns for the area. The recursive call then fills each new node
					// depth-first.
					final HierarchieObjekt ho = new HierarchieObjekt((IHierarchieObjektTyp) k[0], new SystemObject[] {(SystemObject) k[1]},
							ebene1);
					hierarchie.objektHinzufuegen(kb, ho);
					bestimmeUntergeordneteHOs(ho);
				}
			}
		} else if (objekt instanceof HierarchieObjekt) {
			final HierarchieObjekt ho = (HierarchieObjekt) objekt;
			// Computed once, because every child of this node gets the same list of allowed types.
			final IHierarchieObjektTyp[] ebene = getUntergeordneteHOTs(ho);
			for (final Object[] b : beziehungen) {
				if (b[0] == ho.getHierarchieObjektTyp()) {
					for (final SystemObject so : elemente(ho.getSystemObjekt(0), b)) {
						// Only the first type of the child's hierarchy object type is checked. An
						// element of a mixed set therefore becomes a child only under the relation
						// whose child type it matches.
						if (!so.isOfType(((IHierarchieObjektTyp) b[1]).getTypen().get(0))) {
							continue;
						}
						final HierarchieObjekt kind = new HierarchieObjekt((IHierarchieObjektTyp) b[1], new SystemObject[] {so}, ebene);
						hierarchie.objektHinzufuegen(ho, kind);
						bestimmeUntergeordneteHOs(kind);
					}
				}
			}
		}
	}

	/** die gültigen und die neuen Objekte eines Hierarchieobjekttyps im Konfigurationsbereich */
	private List<SystemObject> objekteImKB(final ConfigurationArea kb, final IHierarchieObjektTyp hot) {
		final List<SystemObject> result = new ArrayList<SystemObject>();
		// Only the first listed type is used. An unknown type gives an empty list.
		final SystemObjectType typ = hierarchie.getDataModel().getType(hot.getTypen().get(0));
		if (typ == null) {
			return result;
		}
		for (final SystemObject so : kb.getObjects(Collections.singletonList(typ), ObjectTimeSpecification.valid())) {
			// The equality check keeps only objects whose type is exactly typ and drops any other
			// type the query returns.
			if (so.getType().equals(typ)) {
				result.add(so);
			}
		}
		// Objects that are created but not yet valid are added too. The contains check keeps an
		// object found by both queries from appearing twice.
		for (final SystemObject so : kb.getNewObjects()) {
			if (so.getType().equals(typ) && !result.contains(so)) {
				result.add(so);
			}
		}
		return result;
	}

	/** die Objekte einer Beziehung eines Objekts: Elemente der Menge bzw. Referenzen der Attributgruppe */
	private List<SystemObject> elemente(final SystemObject so, final Object[] beziehung) {
		final List<SystemObject> result = new ArrayList<SystemObject>();
		// A null fourth entry marks a set relation, and only a ConfigurationObject can have sets.
		// For a NonMutableSet, the elements of the modifiable version are read instead of the
		// current ones.
		if (beziehung[3] == null) {
			final ObjectSet menge = so instanceof ConfigurationObject ? ((ConfigurationObject) so).getObjectSet((String) beziehung[2]) : null;
			if (menge != null) {
				result.addAll(menge instanceof NonMutableSet ? ((NonMutableSet) menge).getElementsInModifiableVersion() : menge.getElements());
			}
		} else {
			final Data daten = daten(so, (String) beziehung[2]);
			if (daten != null) {
				final Data item = daten.getItem((String) beziehung[3]);
				// An array reference adds all its non-null targets, while a single reference adds
				// its target only when one is set.
				if (item.isArray()) {
					for (final SystemObject ref : item.asReferenceArray().getSystemObjectArray()) {
						if (ref != null) {
							result.add(ref);
						}
					}
				} else if (item.asReferenceValue().getSystemObject() != null) {
					result.add(item.asReferenceValue().getSystemObject());
				}
			}
		}
		// Also drops null elements that came from a set.
		result.removeIf(o -> o == null);
		return result;
	}

	/**
	 * Returns null when the attribute group is unknown or not part of the object's type. Otherwise
	 * the object must be a ConfigSystemObject, and data is read from the modifiable version.
	 */
	private Data daten(final SystemObject so, final String atgPid) {
		final ConfigDataModel dataModel = hierarchie.getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup(atgPid);
		if (atg == null || !so.getType().getAttributeGroups().contains(atg)) {
			return null;
		}
		return ((ConfigSystemObject) so).getConfigurationData(atg, LookupFactory.createLookupForModifiableVersion(dataModel));
	}

	/** die Beziehung zwischen zwei Hierarchieobjekttypen oder null */
	private Object[] beziehung(final Object vater, final IHierarchieObjektTyp hot) {
		// Returns the first matching row. For any parent that is not a HierarchieObjekt, such as a
		// configuration area, it returns null.
		if (vater instanceof HierarchieObjekt) {
			for (final Object[] b : beziehungen) {
				if (b[0] == ((HierarchieObjekt) vater).getHierarchieObjektTyp() && b[1] == hot) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Nimmt ein Objekt in die Menge bzw. Referenz des übergeordneten Objekts auf oder entfernt es
	 * daraus.
	 */
	private void zuordnen(final Object vater, final SystemObject so, final IHierarchieObjektTyp hot, final boolean hinzufuegen,
			final MultiStatus status) {
		// When there is no relation, nothing is changed and nothing is added to the status, so
		// objects directly under an area are never linked anywhere.
		final Object[] b = beziehung(vater, hot);
		if (b == null) {
			return;
		}
		// The relation always acts on the parent's first system object.
		final SystemObject vaterSo = ((HierarchieObjekt) vater).getSystemObjekt(0);
		try {
			if (b[3] == null) {
				// The set branch requires the parent to be a ConfigurationObject. A missing set is
				// reported as an error and nothing is changed.
				final ObjectSet menge = ((ConfigurationObject) vaterSo).getObjectSet((String) b[2]);
				if (menge == null) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Menge " + b[2] + " von " + vaterSo.getPid() + " fehlt"));
					return;
				}
				if (hinzufuegen) {
					menge.add(so);
				} else {
					menge.remove(so);
				}
			} else {
				final AttributeGroup atg = hierarchie.getDataModel().getAttributeGroup((String) b[2]);
				final Data alt = daten(vaterSo, (String) b[2]);
				// Works on a modifiable copy of the current data, or on a fresh dataset when the
				// parent has none yet.
				final Data neu = alt != null ? alt.createModifiableCopy() : DataFactory.createData(atg);
				final Data item = neu.getItem((String) b[3]);
				if (item.isArray()) {
					// Rebuilds the array without nulls and without any earlier occurrence of so,
					// then appends so when adding. Example: [X, so, null, Y] becomes [X, Y, so]
					// when adding and [X, Y] when removing, so an object is never referenced
					// twice.
					final List<SystemObject> refs = new ArrayList<SystemObject>();
					for (final SystemObject ref : item.asReferenceArray().getSystemObjectArray()) {
						if (ref != null && ref != so) {
							refs.add(ref);
						}
					}
					if (hinzufuegen) {
						refs.add(so);
					}
					item.asArray().setLength(refs.size());
					for (int i = 0; i < refs.size(); i++) {
						item.asArray().getItem(i).asReferenceValue().setSystemObject(refs.get(i));
					}
				} else {
					// Removing writes null whatever the reference held before.
					item.asReferenceValue().setSystemObject(hinzufuegen ? so : null);
				}
				// The whole dataset is written back in a single call.
				vaterSo.setConfigurationData(atg, neu);
			}
			status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + so.getPid() + (hinzufuegen ? " in " : " aus ") + b[2]
					+ " von " + vaterSo.getPid() + (hinzufuegen ? " aufgenommen" : " entfernt")));
		} catch (final ConfigurationChangeException e) {
			status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Zuordnung von " + so.getPid() + " zu " + vaterSo.getPid()
					+ " konnte nicht geändert werden", e));
		}
	}

	@Override
	public HOMitStatus erzeugeNeuesHO(final ConfigurationArea kb, final Object vater, final String[] pid, final IHierarchieObjektTyp hot,
			final boolean pruefePid) {
		// Either looks up an existing object by pid[0] or creates a new one; only the first PID is
		// used.
		final ConfigDataModel dataModel = hierarchie.getDataModel();
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Erzeuge neues Hierarchieobjekt vom Typ " + hot, null);
		HierarchieObjekt ho = null;
		SystemObject so = null;
		if (hot.isSystemObjektVorhanden()) {
			so = dataModel.getObject(pid[0]);
			if (so == null) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + pid[0] + " nicht vorhanden"));
			}
		} else {
			final ConfigurationObjectType typ = (ConfigurationObjectType) dataModel.getType(hot.getTypen().get(0));
			if (typ == null) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Typ " + hot.getTypen().get(0) + " fehlt im Datenmodell"));
			} else if (kb == null) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Kein Konfigurationsbereich gewählt"));
			} else {
				if (pruefePid) {
					status.add(new PruefungenTools(dataModel).pruefePid(pid[0]));
				}
				// Creation is skipped when any error is already recorded, including a failed PID
				// check.
				if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					// For each set named in the TypInfo, an empty set object is created first with
					// an empty PID and the set name as its name, then passed in when the object is
					// created. Any runtime failure is recorded as an error instead of being
					// thrown.
					try {
						final List<ObjectSet> mengen = new ArrayList<ObjectSet>();
						final TypInfo ti = hot.getTypInfo(typ.getPid());
						for (final String name : ti.getMengen()) {
							final MengeInfo info = ti.getMengeInfo(name);
							mengen.add((ObjectSet) kb.createConfigurationObject(
									(ConfigurationObjectType) dataModel.getObjectSetType(info.getTyp()), "", name, null));
						}
						so = kb.createConfigurationObject(typ, pid[0], "", mengen);
						final IBildungsRegeln regeln = getDatenSpeicher().getBildungsRegeln();
						// Without formation rules the object keeps the empty name given at
						// creation.
						if (regeln != null) {
							so.setName(regeln.getName(so));
						}
						status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + pid[0] + " vom Typ " + typ.getPid() + " erzeugt"));
					} catch (final ConfigurationChangeException | RuntimeException e) {
						status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + pid[0] + " vom Typ " + typ.getPid()
								+ " konnte nicht erzeugt werden", e));
					}
				}
			}
		}
		// The parent link is made before the node is added. Errors from zuordnen end up in the
		// returned status, but the node is still added to the hierarchy.
		if (so != null && !status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			zuordnen(vater, so, hot, true, status);
			ho = new HierarchieObjekt(hot, new SystemObject[] {so}, getUntergeordneteHOTs(vater));
			hierarchie.objektHinzufuegen(vater, ho);
		}
		return new HOMitStatus(ho, status);
	}

	@Override
	public MultiStatus uebernehmeDaten(final HierarchieObjekt ho, final HODaten daten) {
		// Objects not in ho, or without edited data, are skipped. A changed PID is rejected, and a
		// name is written only when it is non-null and differs. Only attribute groups listed in
		// the TypInfo and marked as changed are written, each in its own try block, so one failure
		// does not stop the others.
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Übernehme bearbeitete Daten für Hierarchieobjekt " + ho, null);
		final ConfigDataModel dataModel = hierarchie.getDataModel();
		for (final SystemObject so : daten.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			if (!ho.getSystemObjekte().contains(so) || soDaten == null) {
				continue;
			}
			if (!so.getPid().equals(soDaten.getPid())) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Die PID von " + so.getPid() + " kann nicht in " + soDaten.getPid()
						+ " geändert werden"));
				continue;
			}
			if (soDaten.getName() != null && !soDaten.getName().equals(so.getName())) {
				try {
					so.setName(soDaten.getName());
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Name \"" + soDaten.getName() + "\" übernommen"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Name \"" + soDaten.getName() + "\" konnte nicht übernommen werden", e));
				}
			}
			final TypInfo ti = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid());
			for (final String atgPid : ti == null ? Collections.<String>emptyList() : ti.getAtgs()) {
				final AttributeGroup atg = dataModel.getAttributeGroup(atgPid);
				if (atg == null || !soDaten.isDatenGeaendert(atgPid)) {
					continue;
				}
				try {
					so.setConfigurationData(atg, soDaten.getAtgDaten(atgPid));
					status.add(new Status(IStatus.OK, PLUGIN_ID, "Konfigurierende Daten der ATG " + atgPid + " übernommen"));
				} catch (final ConfigurationChangeException e) {
					status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Fehler beim Übernehmen konfigurierender Daten der ATG " + atgPid, e));
				}
			}
		}
		return status;
	}

	@Override
	public HOMitStatus kopiereHO(final HierarchieObjekt ho, final ConfigurationArea kb, final Object neuerVater, final String[] neuePid,
			final boolean rekursiv, final boolean isWurzel) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Kopiere Hierarchieobjekt " + ho, null);
		// With neuePid null the copy reuses the original's PID, and the PID check is always
		// requested.
		final String[] pid = neuePid != null ? neuePid : new String[] {ho.getSystemObjekt(0).getPid()};
		final HOMitStatus result = erzeugeNeuesHO(kb, neuerVater, pid, ho.getHierarchieObjektTyp(), true);
		status.add(result.getStatus());
		final HierarchieObjekt neu = result.getHO();
		// Types that point to existing objects get no data copy; the new node just refers to the
		// same object.
		if (neu != null && !ho.getHierarchieObjektTyp().isSystemObjektVorhanden()) {
			final SystemObject quelle = ho.getSystemObjekt(0);
			final SystemObject ziel = neu.getSystemObjekt(0);
			// The swap only happens for a reference relation and only for a non-root copy. A
			// root's new parent is not itself a fresh copy, and set relations are not swapped.
			final Object[] b = isWurzel ? null : beziehung(neuerVater, ho.getHierarchieObjektTyp());
			if (b != null && b[3] != null && !((HierarchieObjekt) neuerVater).getHierarchieObjektTyp().isSystemObjektVorhanden()) {
				// der kopierte Vater verweist noch auf das Original: die Kopie tritt an seine Stelle
				zuordnen(neuerVater, quelle, ho.getHierarchieObjektTyp(), false, status);
				zuordnen(neuerVater, ziel, ho.getHierarchieObjektTyp(), true, status);
			}
			final IBildungsRegeln regeln = getDatenSpeicher().getBildungsRegeln();
			try {
				// The name comes from the formation rules when present, otherwise from the source
				// object.
				ziel.setName(regeln != null ? regeln.getName(ziel) : quelle.getName());
				// Only configurating attribute groups that have data in the modifiable version are
				// copied, each as its own modifiable copy so source and target share no Data
				// object.
				for (final AttributeGroup atg : quelle.getType().getAttributeGroups()) {
					final Data data = daten(quelle, atg.getPid());
					if (data != null && atg.isConfigurating()) {
						ziel.setConfigurationData(atg, data.createModifiableCopy());
					}
				}
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Daten von " + quelle.getPid() + " nach " + ziel.getPid() + " kopiert"));
			} catch (final ConfigurationChangeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Daten von " + quelle.getPid() + " konnten nicht kopiert werden", e));
			}
			// Children are copied only when the copy so far has no error. They are passed a null
			// PID and isWurzel false, so they reuse their original PIDs and get the reference swap
			// under their copied parent.
			if (rekursiv && !status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				for (final HierarchieObjekt kind : hierarchie.getUntergeordneteObjekte(ho)) {
					status.add(kopiereHO(kind, kb, neu, null, true, false).getStatus());
				}
			}
		}
		return new HOMitStatus(neu, status);
	}

	@Override
	public HOMitStatus verschiebeHO(final HierarchieObjekt ho, final Object neuerVater) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Verschiebe Hierarchieobjekt " + ho, null);
		// Handles three cases: the same parent, which changes nothing; the same area, which
		// relinks the object; and another area, which deletes and recreates it.
		final Object alterVater = hierarchie.getUebergeordnetesObjekt(ho);
		final ConfigurationArea srcKB = hierarchie.getKonfigurationsBereich(alterVater);
		final ConfigurationArea destKB = hierarchie.getKonfigurationsBereich(neuerVater);
		HierarchieObjekt neu = null;
		// Reported only as INFO, and the result carries a null node.
		if (neuerVater.equals(alterVater)) {
			status.add(new Status(IStatus.INFO, PLUGIN_ID, "Objekt " + ho + " kann nicht in sich selbst verschoben werden"));
		} else if (srcKB != null && srcKB.equals(destKB)) {
			// The node moves in the tree only if both unlinking and relinking succeeded. A failure
			// after the removal can leave the object linked to neither parent.
			zuordnen(alterVater, ho.getSystemObjekt(0), ho.getHierarchieObjektTyp(), false, status);
			zuordnen(neuerVater, ho.getSystemObjekt(0), ho.getHierarchieObjektTyp(), true, status);
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				hierarchie.objektVerschieben(alterVater, neuerVater, ho);
				neu = ho;
			}
		} else {
			// anderer Konfigurationsbereich: zwischenspeichern, löschen und im Ziel neu anlegen
			final HOHierarchie hoHierarchie = new HOHierarchie(ho, hierarchie);
			// If saving and deleting reports an error, nothing is recreated and the result carries
			// a null node.
			final ZwischenSpeicher speicher = erzeugeZwischenSpeicher(hoHierarchie);
			status.add(speicher.speichernUndLoeschenRekursiv(ho));
			if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
				final HOMitStatus result = speicher.kopiereHORekursiv(ho, srcKB, destKB, neuerVater, true);
				status.add(result.getStatus());
				neu = result.getHO();
			}
		}
		return new HOMitStatus(neu, status);
	}

	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final HODaten daten) {
		final IPruefungen pruefungen = getDatenSpeicher().getPruefungen();
		final MultiStatus result = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Hierarchieobjekt " + ho, null);
		if (pruefungen != null) {
			// merge adds the plugin check results directly to this status. The checks for each
			// attribute group below are nested as separate child statuses.
			result.merge(pruefungen.pruefeHierarchieObjekt(ho, daten));
		}
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			final TypInfo ti = ho.getHierarchieObjektTyp().getTypInfo(so.getType().getPid());
			if (soDaten == null || ti == null) {
				continue;
			}
			for (final String atgPid : ti.getAtgs()) {
				final AttributeGroup atg = hierarchie.getDataModel().getAttributeGroup(atgPid);
				if (atg == null || !so.getType().getAttributeGroups().contains(atg)) {
					continue;
				}
				final AtgInfo atgInfo = ti.getAtgInfo(atgPid);
				final Data data = soDaten.getAtgDaten(atgPid);
				// Missing data is an error when the group is mandatory or has been set
				// non-optional. Example: a non-mandatory group starts out optional, so missing
				// data passes until setOptional(false) is called.
				if (data == null && (atgInfo.isMandatory() || !atgInfo.isOptional())) {
					result.add(new Status(IStatus.ERROR, PLUGIN_ID, "Für die nicht-optionale ATG " + atgPid + " sind keine Daten vorhanden"));
				}
				if (data != null && pruefungen != null) {
					final MultiStatus atgStatus = new MultiStatus(PLUGIN_ID, IStatus.OK, "Prüfe Daten der ATG " + atgPid, null);
					atgStatus.merge(pruefungen.pruefeDaten(ho, so, atgInfo, data));
					result.add(atgStatus);
				}
			}
		}
		return result;
	}

	@Override
	public boolean pruefeNeuanlageVerboten(final Object objekt, final IHierarchieObjektTyp hot) {
		// Creation is forbidden unless hot is, by identity, one of the types allowed under the
		// object.
		for (final IHierarchieObjektTyp erlaubt : getUntergeordneteHOTs(objekt)) {
			if (erlaubt == hot) {
				return false;
			}
		}
		return true;
	}

	@Override
	public MultiStatus loescheHO(final HierarchieObjekt ho) {
		final MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.OK, "Lösche Hierarchieobjekt " + ho, null);
		// Children are deleted first, bottom-up. The loop walks a copy so removals made by the
		// recursive calls cannot disturb it.
		for (final HierarchieObjekt kind : new ArrayList<HierarchieObjekt>(hierarchie.getUntergeordneteObjekte(ho))) {
			status.add(loescheHO(kind));
		}
		final Object vater = hierarchie.getUebergeordnetesObjekt(ho);
		final SystemObject so = ho.getSystemObjekt(0);
		// Any error from a child stops this node from being unlinked, invalidated or removed, so a
		// failed child always keeps its parent in place.
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			zuordnen(vater, so, ho.getHierarchieObjektTyp(), false, status);
		}
		// Objects of types that point to existing objects are only unlinked and never invalidated.
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL) && !ho.getHierarchieObjektTyp().isSystemObjektVorhanden()) {
			try {
				so.invalidate();
				status.add(new Status(IStatus.OK, PLUGIN_ID, "Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid() + " gelöscht."));
			} catch (final ConfigurationChangeException | RuntimeException e) {
				status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Systemobjekt " + so.getPid() + " konnte nicht gelöscht werden.", e));
			}
		}
		if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
			hierarchie.objektEntfernen(vater, ho);
		}
		return status;
	}

	@Override
	public Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(final IHierarchieObjektTyp hot) {
		return null;
	}

	@Override
	public boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen() {
		return false;
	}

	@Override
	public boolean kopierenNichtErlaubt(final HierarchieObjekt ho) {
		// Copying is refused exactly for types whose nodes point to existing objects, since
		// kopiereHO would only link those and not duplicate them.
		return ho.getHierarchieObjektTyp().isSystemObjektVorhanden();
	}
}
