/*
 * Supplies the naming and record rules for Masche, route and RoutenStück objects; the constructor
 * registers a PID prefix per configuration type and a "Bezeichnung" input field per hierarchy
 * object type, and the other methods build on those registrations. A caller fills the field values
 * first, getPids then joins the type prefix and the entered designation into a PID proposal, and
 * getDatensatz produces the record for an attribute group, emptying reference arrays unless only
 * mandatory fields are requested.
 */
package de.aldenor.buv.plugin.tkanba;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.AbstractBildungsRegeln;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.EingabeVorbelegung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Bildungsregeln für Maschen, Routen und Routenstücke.
 */
public class BildungsRegelnAllgemeinNBA extends AbstractBildungsRegeln {

	public BildungsRegelnAllgemeinNBA() {
		// Prefixes are keyed by type PID, and getPids and getPidRegelText find them through the
		// first entry of a HOT's type list; "typ.route" serves HauptRoute and NebenRoute alike.
		addPraefix("typ.masche", "masche");
		addPraefix("typ.route", "route");
		addPraefix("typ.routenStück", "routenStueck");

		// ROUTE and ASS get no field here; for a HOT whose field array is empty, setWerte writes
		// nothing and getPidRegelText returns an empty string.
		addFelder(HOT_NBA.Masche, new String[] { "Bezeichnung" });
		addFelder(HOT_NBA.HauptRoute, new String[] { "Bezeichnung" });
		addFelder(HOT_NBA.NebenRoute, new String[] { "Bezeichnung" });
		addFelder(HOT_NBA.RoutenStueck, new String[] { "Bezeichnung" });
	}

	/**
	 * Setzt initiale Werte in das neue Systemobjekt.
	 */
	public boolean setWerte(final IHierarchieObjektTyp hotNeuesObjekt,
			final HierarchieObjekt uebergeordnetesHO, final HierarchieObjekt vorlageHO) {
		final String[] felder = getEingabeFelder(hotNeuesObjekt);
		if (felder.length > 0) {
			for (final String eingabeFeld : felder) {
				// Each field gets its default value, which may depend on the parent object, and is
				// stored through setWert so getPids can later read it as "Bezeichnung".
				final EingabeVorbelegung belegung = getEingabeVorbelegung(hotNeuesObjekt, eingabeFeld,
						uebergeordnetesHO);
				setWert(hotNeuesObjekt, eingabeFeld, belegung.getWert());
			}
		} else {
			return false;
		}
		return false;
	}

	public String getPidRegelText(final IHierarchieObjektTyp hot) {
		final String[] felder = getEingabeFelder(hot);
		if (felder.length > 0) {
			// Only the first type PID is used; for HauptRoute that is "typ.route", which with the
			// prefix registered above gives "route.Bezeichnung".
			final String typPid = hot.getTypen().get(0);
			return getPraefix(typPid) + ".Bezeichnung";
		}
		return "";
	}

	/**
	 * Neuen Vorschlag fuer PID.
	 */
	public String[] getPids(final IHierarchieObjektTyp hotNeuesObjekt, final HierarchieObjekt uebergeordnetesHO) {
		// Exactly one proposal is returned.
		final String[] result = new String[1];

		final String pidTypNeuesObjekt = hotNeuesObjekt.getTypen().get(0);
		final StringBuilder buffer = new StringBuilder();
		buffer.append(getPraefix(pidTypNeuesObjekt));
		buffer.append('.');
		final String bezeichnung = this.getWert(hotNeuesObjekt, "Bezeichnung");
		// The result has the form prefix, a dot, then the designation as converted by getPidText.
		buffer.append(BildungsRegelnTools.getPidText(bezeichnung, false, false));
		final String pid = buffer.toString();
		// The current field values are kept as history under the proposed PID, copied into a new
		// map; nothing is recorded when there are no values.
		final Map<String, String> werte = getFeldWerte(hotNeuesObjekt);
		if (werte != null && !werte.isEmpty()) {
			addHistorie(pid, new HashMap<String, String>(werte));
		}
		result[0] = pid;
		return result;
	}

	/**
	 * Erzeugt einen neuen Datensatz für das Systemobjekt. Wenn daten ungleich null sind, wird eine Kopie des
	 * Datensatzes erzeugt und nur die PflichtFelder ersetzt. Ansonsten wird ein neuer Datensatz erzeugt und initialisiert.
	 *
	 * @param daten Datensatz zur Kopie
	 * @param nurPflichtFelder Flag ob nur Pflichtfelder kopiert werden sollen.
	 * @return Neuer Datensatz
	 */
	public Data getDatensatz(final HierarchieObjekt ho, final SystemObject objekt, final AttributeGroup atg, final Data daten, final boolean nurPflichtFelder) {

		// Both checks throw IllegalArgumentException before any data is created: the object must
		// belong to ho, and the attribute group must be allowed for the object's type.
		if (!ho.getSystemObjekte().contains(objekt)) {
			throw new IllegalArgumentException("Systemobjekt " + objekt.getPid() + " ist nicht im Hierarchieobjekt enthalten");
		}
		if (!objekt.getType().getAttributeGroups().contains(atg)) {
			throw new IllegalArgumentException("Attributgruppe " + atg.getName() + " kann nicht mit Systemobjekt " + objekt.getPid() + " verwendet werden ");
		}

		final Data data;

		if (daten == null) {
			data = DataFactory.createData(atg);
			data.setToDefault();
		} else {
			// A copy is made with a lookup for the modifiable version of the hierarchy's data
			// model instead of editing daten itself.
			final ObjectLookup lookUp = LookupFactory.createLookupForModifiableVersion(getHierarchie().getDataModel());
			data = DataFactory.createModifiableCopy(daten, lookUp);
		}

		final String typPid = objekt.getType().getPid();
		final String atgPid = atg.getPid();
		if ("typ.masche".equals(typPid)) {
			if ("atg.routen".equals(atgPid)) {
				// Unless only mandatory fields are requested, the Route list is cut to length
				// zero, so a copied Masche starts without its template's routes.
				if (!nurPflichtFelder) {
					data.getItem("Route").asArray().setLength(0);
				}
			}
		}

		else if ("typ.route".equals(typPid) || "typ.routenStück".equals(typPid)) {
			// Routes and route pieces are handled alike: their LinienReferenz list is emptied
			// unless nurPflichtFelder is set.
			if ("atg.bestehtAusLinienObjekten".equals(atgPid)) {
				if (!nurPflichtFelder) {
					data.getItem("LinienReferenz").asArray().setLength(0);
				}
			}
		}
		return data;
	}
}
