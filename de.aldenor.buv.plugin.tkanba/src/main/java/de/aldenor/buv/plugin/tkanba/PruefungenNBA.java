/*
 * Validates hierarchy objects of Masche, routes and route pieces and collects the results as
 * nested MultiStatus trees. pruefeHierarchieObjekt checks each system object's PID. pruefeDaten
 * first checks every attribute of an attribute group for definition and mandatory values, then
 * applies type rules: a Masche needs at least two distinct routes, and routes and route pieces
 * must reference distinct line objects of the right subtype that share one TmcRichtung and join
 * end to start. Routes are followed recursively through their route pieces down to
 * äußeresStraßenSegment objects. setHierarchie must be called before any check, since the data
 * model is taken from the hierarchy.
 */
package de.aldenor.buv.plugin.tkanba;

import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IAttributInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.StringAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Prüfungen für Maschen, Routen und Routenstücke.
 * 
 */
public class PruefungenNBA implements IPruefungen {

	/**
	 * Set through setHierarchie; the checks read the configuration data model from it.
	 */
	private IHierarchie hierarchie;

	public IHierarchie getHierarchie() {
		return hierarchie;
	}

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	/**
	 * Prueft die PIDs der Systemobjekte eines HierarchieObjekts. Erzeugt ein
	 * MultiStatus als Ergebnis mit Hinweisen und Fehlern in der noetigen Schachtelungstiefe.
	 * 
	 * @param ho
	 *            Unterstes HierarchieObjekt.
	 * @param daten
	 *            Daten des Hierarchieobjektes, ein HODaten Objekt fuer jedes HO.
	 * @return Ein MultiStatus mit Hinweisen und Fehlern.
	 */
	@Override
	public IStatus pruefeHierarchieObjekt(final HierarchieObjekt ho, final HODaten daten) {
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Hierarchieobjekt " + ho, null);

		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			if (soDaten != null) {
				final MultiStatus objektStatus;
				// With several system objects each gets its own child status named after its PID
				// and type; with a single object the PID result goes straight into the top status,
				// avoiding an extra level.
				if (ho.getSystemObjekte().size() > 1) {
					objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Systemobjekt " + so.getPid() + " vom Typ " + so.getType().getPid(), null);
				} else {
					objektStatus = result;
				}
				// A new PruefungenTools is created for each object from the current data model.
				objektStatus.add(new PruefungenTools(getHierarchie().getDataModel()).pruefePid(soDaten.getPid(), so));
				if (objektStatus != result) {
					result.add(objektStatus);
				}
			}
		}

		return result;
	}

	/**
	 * Prueft einen Daten auf Korrektheit.
	 * 
	 * @param ho
	 *            HierarchieObjekt, dem der Datensatz zugeordnet werden sollte.
	 * @param so
	 *            Systemobjekt, dem der Datensatz zugeordnet werden sollte.
	 * @param atgInfo
	 *            Info zur Attributgruppe.
	 * @param daten
	 *            Zu pruefender Datensatz.
	 * 
	 * @return Ein Status, jeweils ein SubStatus für die geprüften Datensatztiefen
	 */
	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final SystemObject so, final AtgInfo atgInfo, final Data daten) {
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Daten der ATG " + atgInfo.getAtg(), null);

		// The generic attribute checks run before the type-specific rules, so their messages come
		// first in result.
		pruefeDatenDefinition(atgInfo, daten, result);

		// Only the first matching type branch runs.
		if (so.isOfType("typ.masche")) {
			if ("atg.routen".equals(atgInfo.getAtg())) {
				final Data item = daten.getItem("Route");
				if (item.isArray()) {
					// Fewer than two routes, including none, give only a warning; the duplicate
					// check runs only when two or more exist.
					if (item.asArray().getLength() >= 0 && item.asArray().getLength() < 2) {
						result.add(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.tkabasis", so.getType() + " muss genau 2 Routen enthalten"));
					}
					else if (item.asArray().getLength() > 0) {
						final SystemObject[] routen = item.asReferenceArray().getSystemObjectArray();
						if (hatGleicheObjekte(routen)) {
							result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Alle " + item.getName() + "n von " + atgInfo.getAtg()
									+ " müssen verschieden sein"));
						}
					}
				}
			}
		}
		else if (so.isOfType("typ.route")) {
			// A route may consist of route pieces, which are resolved down to their segments; a
			// route piece must consist directly of äußeresStraßenSegment objects.
			pruefeLinienReferenz(so, atgInfo, daten, "typ.routenStück", result);
		}
		else if (so.isOfType("typ.routenStück")) {
			pruefeLinienReferenz(so, atgInfo, daten, "typ.äußeresStraßenSegment", result);
		}

		return result;
	}

	/**
	 * Prueft die LinienReferenzen auf Typ, gleiche Fahrtrichtung und lueckenlose Folge. Liefert Start- und
	 * Endknoten sowie die Richtung der Kette oder null, wenn keine LinienReferenzen vorliegen.
	 */
	private RoutenStueck pruefeLinienReferenz(final SystemObject so, final AtgInfo atgInfo, final Data daten, final String subTyp,
			MultiStatus result) {
		// Returns null when the group is not atg.bestehtAusLinienObjekten, the record is null or
		// the LinienReferenz list is empty; otherwise a RoutenStueck is returned even after an
		// error, with the end node or the direction null for the failed rule.
		if ("atg.bestehtAusLinienObjekten".equals(atgInfo.getAtg()) && daten != null) {
			final Data item = daten.getItem("LinienReferenz");
			if (item.isArray() && item.asArray().getLength() > 0) {
				final SystemObject[] linien = item.asReferenceArray().getSystemObjectArray();
				if (hatGleicheObjekte(linien)) {
					result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Alle " + item.getName() + "en von " + atgInfo.getAtg()
							+ " müssen verschieden sein"));
				}
				// richtung holds the first known direction, startKnoten the first known from-node
				// and knoten the to-node reached so far.
				String richtung = null;
				SystemObject startKnoten = null;
				SystemObject knoten = null;
				final ConfigDataModel dataModel = getHierarchie().getDataModel();
				final ObjectLookup lookup = LookupFactory.createLookupForModifiableVersion(dataModel);
				for (int i = 0; i < linien.length; ++i) {
					// A wrongly typed element stops the scan; the values gathered from earlier
					// elements are still returned.
					if (!linien[i].isOfType(subTyp)) {
						result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", linien[i].getNameOrPidOrId() + " muss vom Typ " + subTyp
								+ " sein"));
						break;
					}
					
					String tmcRichtung = null;
					SystemObject vonKnoten = null;
					SystemObject nachKnoten = null;
					// Segments supply direction and nodes from their configuration data; when that
					// data is missing all three stay null.
					if (linien[i].isOfType("typ.äußeresStraßenSegment")) {
						final AttributeGroup atg = dataModel.getAttributeGroup("atg.äußeresStraßenSegment");
						final Data coDaten = ((ConfigSystemObject) linien[i]).getConfigurationData(atg, lookup);
						if (coDaten != null) {
							tmcRichtung = coDaten.getItem("TmcRichtung").asTextValue().getValueText();
							vonKnoten = coDaten.getItem("vonKnoten").asReferenceValue().getSystemObject();
							nachKnoten = coDaten.getItem("nachKnoten").asReferenceValue().getSystemObject();
						}
					}
					else if (linien[i].isOfType("typ.routenStück")) {
						final AttributeGroup atg = dataModel.getAttributeGroup("atg.bestehtAusLinienObjekten");
						final Data coDaten = ((ConfigSystemObject) linien[i]).getConfigurationData(atg, lookup);
						// A nested route piece is checked with the same atgInfo and reports into
						// the same result; its start node, end node and direction stand in for a
						// single segment.
						RoutenStueck rs = pruefeLinienReferenz(linien[i], atgInfo, coDaten, "typ.äußeresStraßenSegment", result);
						if (rs != null) {
							tmcRichtung = rs.getTmcRichtung();
							vonKnoten = rs.getVonKnoten();
							nachKnoten = rs.getNachKnoten();
						}
					}
						
					// The first non-null direction is adopted; any later element whose direction
					// differs, including one with none, is an error. With directions x, x, y the
					// scan fails at the third element and the returned direction is null.
					if (richtung == null && tmcRichtung != null) {
						richtung = tmcRichtung;
					}
					else if (richtung != null && !richtung.equals(tmcRichtung)) {
						result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "LinienReferenzen zu " + so.getPid()
								+ " liegen nicht in einer Fahrtrichtung: " + linien[i].getPidOrNameOrId() + " hat andere Fahrtrichtung"));
						richtung = null;
						break;
					}

					// startKnoten takes the first non-null from-node.
					if (startKnoten == null) {
						startKnoten = vonKnoten;
					}
					// An element continues the chain when its from-node is the node reached so
					// far. Segments K1→K2 then K2→K3 leave knoten at K3, so the result spans K1 to
					// K3; K1→K2 followed by K4→K5 gives an error and a null end node.
					if (nachKnoten != null && (knoten == null || knoten == vonKnoten)) {
						knoten = nachKnoten;
					} else if (knoten != vonKnoten && i > 0){
						result.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "LinienReferenzen zu " + so.getPid() +
								" liegen nicht hintereinander: " + linien[i].getPidOrNameOrId() +
								" folgt nicht auf " + linien[i-1].getPidOrNameOrId()));
						knoten = null;
						break;
					}
				}
				return new RoutenStueck(startKnoten, knoten, richtung);
			}
		}
		return null;
	}

	/**
	 * Compares by identity, each pair once; {a, b, a} is found at i=0, j=2. With fewer than two
	 * elements the loop does not run and false is returned.
	 */
	private boolean hatGleicheObjekte(final SystemObject[] objekte) {
		for (int i = 0; i < objekte.length - 1; ++i) {
			for (int j = i + 1; j < objekte.length; ++j) {
				if (objekte[i] == objekte[j]) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Prueft einen Daten-Wert auf Korrektheit.
	 * 
	 * @param attInfo
	 *            Info zum Attribut.
	 * @param daten
	 *            Zu pruefender Datensatz.
	 * @param status
	 *            Status, dem die Meldungen hinzugefuegt werden.
	 * 
	 * @return true, wenn der Wert korrekt ist
	 */
	private boolean pruefeDatenDefinition(final IAttributInfo attInfo, final Data daten, final MultiStatus status) {
		// An undefined item is an error and ends the check; a defined one adds an OK entry.
		final Data item = daten.getItem(attInfo.getName());
		if (!item.isDefined()) {
			status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Wert ist nicht korrekt definiert"));
			return false;
		} else {
			status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Daten-Definition: OK"));
		}
		if (item.isPlain() && attInfo.isPflichtFeld()) {
			String wert = item.asTextValue().getText();
			// A mandatory plain value counts as missing when its text is empty, is
			// "_Undefiniert_", or is "undefiniert" for an attribute that is not a string type; a
			// string attribute may hold "undefiniert".
			if ("".equals(wert) || (!(item.getAttributeType() instanceof StringAttributeType) && "undefiniert".equals(wert)) || "_Undefiniert_".equals(wert)) {
				status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Wert für Pflichtfeld nicht angegeben"));
				return false;
			}
			status.add(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis", "Prüfen Pflichtfeld-Eigenschaft: OK"));
		}
		return true;
	}

	private void pruefeDatenDefinition(final AtgInfo atgInfo, final Data daten, final MultiStatus status) {
		for (final String attribut : atgInfo.getAttribute()) {
			// Each attribute gets its own child status, so messages are grouped per attribute
			// under the attribute group's status.
			final MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 0, "Prüfe Wert für Attribut " + attribut, null);
			final IAttributInfo attInfo = atgInfo.getAttributInfo(attribut);
			pruefeDatenDefinition(attInfo, daten, meldung);
			status.add(meldung);
		}
	}
}
