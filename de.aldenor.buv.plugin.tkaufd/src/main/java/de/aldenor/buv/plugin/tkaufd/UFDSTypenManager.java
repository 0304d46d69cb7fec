package de.aldenor.buv.plugin.tkaufd;

import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Die Hierarchieobjekttypen der Umfelddatensensoren: je Typ unterhalb von typ.umfeldDatenSensor
 * im Datenmodell des TKA-UFD ein {@link UFDSUnterTyp}.
 */
public class UFDSTypenManager {

	/** die Hierarchieobjekttypen nach Typ-PID */
	private final Map<String, UFDSUnterTyp> unterTypen = new LinkedHashMap<String, UFDSUnterTyp>();

	/**
	 * Bestimmt die Sensortypen aus dem Datenmodell des TKA-UFD.
	 */
	public UFDSTypenManager() {
		// Reads the data model from the activator's store, so the plugin must be started.
		final ConfigDataModel dataModel = TkaUfdActivator.getDefault().getDatenSpeicher().holeConfigDataModel();
		// No model, or no typ.umfeldDatenSensor in it, leaves the manager empty.
		if (dataModel != null && dataModel.getType("typ.umfeldDatenSensor") != null) {
			fuegeHinzu(dataModel.getType("typ.umfeldDatenSensor"));
		}
	}

	private void fuegeHinzu(final SystemObjectType typ) {
		// Depth first, in LinkedHashMap order. A type reached twice keeps its first position but
		// gets a new value.
		unterTypen.put(typ.getPid(), new UFDSUnterTyp(typ));
		for (final SystemObjectType unterTyp : typ.getSubTypes()) {
			fuegeHinzu(unterTyp);
		}
	}

	/**
	 * @return die Hierarchieobjekttypen aller Sensortypen
	 */
	public UFDSUnterTyp[] getUFDSEbene() {
		// The array is a snapshot of the types known now.
		return unterTypen.values().toArray(new UFDSUnterTyp[unterTypen.size()]);
	}

	/**
	 * @param typPid PID eines Sensortyps
	 * @return sein Hierarchieobjekttyp oder {@code null}
	 */
	public UFDSUnterTyp getUFDSUnterTyp(final String typPid) {
		return unterTypen.get(typPid);
	}
}
