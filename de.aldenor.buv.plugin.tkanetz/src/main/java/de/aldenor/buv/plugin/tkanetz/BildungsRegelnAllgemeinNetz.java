/*
 * Builds PIDs for new network objects as a type prefix, a dot and the converted Bezeichnung
 * entered by the user. It also records the entered field values as history under that PID. The
 * prefix table in the constructor is keyed by the type PIDs from HOT_Netz, so a type PID changed
 * there must be changed here too.
 */
package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.regeln.AbstractBildungsRegeln;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Die allgemeinen Bildungsregeln des TKA-Netz: die PID ist das Präfix des Typs und die
 * eingegebene Bezeichnung, der Name die Bezeichnung.
 */
public class BildungsRegelnAllgemeinNetz extends AbstractBildungsRegeln {

	/**
	 * Standardkonstruktor.
	 */
	public BildungsRegelnAllgemeinNetz() {
		addPraefix("typ.netz", "netz");
		addPraefix("typ.strasse", "strasse");
		addPraefix("typ.aeusseresStrassenSegment", "ass");
		addPraefix("typ.inneresStrassenSegment", "iss");
		addPraefix("typ.strassenTeilSegment", "sts");
		addPraefix("typ.strassenKnoten", "knoten");
		// Registers the Bezeichnung input field for every HOT_Netz constant, so each type offers
		// the same single field.
		for (final HOT_Netz hot : HOT_Netz.values()) {
			addFelder(hot, "Bezeichnung");
		}
	}

	@Override
	public String getPidRegelText(final IHierarchieObjektTyp hot) {
		// Only the first type of the HOT is used; for StrassenTeilSegment this gives
		// "sts.Bezeichnung".
		return getPraefix(hot.getTypen().get(0)) + ".Bezeichnung";
	}

	@Override
	public String[] getPids(final IHierarchieObjektTyp hotNeuesObjekt, final HierarchieObjekt uebergeordnetesHO) {
		// Example from the test: the Bezeichnung "A8 Nord 3" under StrassenTeilSegment becomes
		// "sts.a8Nord3".
		final String pid = getPraefix(hotNeuesObjekt.getTypen().get(0)) + "."
				+ BildungsRegelnTools.getPidText(getWert(hotNeuesObjekt, "Bezeichnung"), true, true);
		final Map<String, String> werte = getFeldWerte(hotNeuesObjekt);
		// History is written only when field values exist. A HashMap copy is stored, so later
		// changes to the map from getFeldWerte do not reach the entry.
		if (werte != null && !werte.isEmpty()) {
			addHistorie(pid, new HashMap<String, String>(werte));
		}
		return new String[] {pid};
	}
}
