package de.aldenor.buv.plugin.anlagendarstellung.preferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Zuordnung der Umfelddatentypen zu ihren Attributgruppen: je Typ (Pid des Sensortyps, bei den
 * Messstellen Pid mit angehaengter Zeilennummer) [0] die Attributgruppe des Messwerts, [1] die
 * Bezeichnung bzw. das Attribut des Werts, [2] die Einheit, [3] die Attributgruppe der Stufe.
 */
public final class UmfeldDatenTypenPreference {

	/**
	 * Arrays have three or four entries, so reading index 3 needs a length check. An empty string
	 * marks a missing entry; Messstelle2, for example, has no measured-value group.
	 */
	private static final Map<String, String[]> MAP_TYP_ATG = new HashMap<String, String[]>();
	static {
		MAP_TYP_ATG.put("typ.ufdsHelligkeit", new String[] { "atg.ufdsHelligkeit", "Helligkeit", "Lux",
				"atg.ufdsKlassifizierungHelligkeit" });
		MAP_TYP_ATG.put("typ.ufdsSichtWeite", new String[] { "atg.ufdsSichtWeite", "SichtWeite", "m",
				"atg.ufdsKlassifizierungSichtWeite" });
		MAP_TYP_ATG.put("typ.ufdsFahrBahnOberFlächenZustand", new String[] { "atg.ufdsFahrBahnOberFlächenZustand",
				"FahrBahnOberFlächenZustand", "" });
		MAP_TYP_ATG.put("typ.sswSbaUmfeldDatenMessStelle1", new String[] { "atg.sswSbaHelligkeitSteuerungTagNacht",
				"Tag/Nacht", "" });
		MAP_TYP_ATG.put("typ.sswSbaUmfeldDatenMessStelle2", new String[] { "", "Nässestufe", "",
				"atg.sswSbaUfdmsNässeStufe" });
	}

	private UmfeldDatenTypenPreference() {
	}

	/**
	 * @return die Zuordnung Typ → [Attributgruppe Messwert, Bezeichnung, Einheit, Attributgruppe Stufe]
	 */
	public static Map<String, String[]> getMapTypAtg() {
		// Callers cannot change the map, but the arrays inside are the shared instances and remain
		// writable.
		return Collections.unmodifiableMap(MAP_TYP_ATG);
	}
}
