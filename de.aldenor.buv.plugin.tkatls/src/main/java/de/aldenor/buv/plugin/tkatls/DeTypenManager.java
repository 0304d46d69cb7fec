package de.aldenor.buv.plugin.tkatls;

import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Die Hierarchieobjekttypen der Datenendgeräte: je Typ unterhalb von typ.de im Datenmodell des
 * TKA-TLS ein {@link DeUnterTyp} mit der Funktionsgruppe des Typs.
 */
public class DeTypenManager {

	/** Funktionsgruppen nach dem Anfang der Typ-PID */
	private static final Object[][] FUNKTIONSGRUPPEN = {{"typ.deLve", 1}, {"typ.deUfd", 3}, {"typ.deWzg", 4}, {"typ.deSys", 254}};

	/** die Hierarchieobjekttypen nach Typ-PID */
	private final Map<String, DeUnterTyp> unterTypen = new LinkedHashMap<String, DeUnterTyp>();

	/**
	 * @param dataModel das Datenmodell oder {@code null}
	 */
	public DeTypenManager(final ConfigDataModel dataModel) {
		// With no model, or no typ.de in it, the manager stays empty and getDeEbene returns an
		// empty array.
		if (dataModel != null && dataModel.getType("typ.de") != null) {
			fuegeHinzu(dataModel.getType("typ.de"));
		}
	}

	private void fuegeHinzu(final SystemObjectType typ) {
		// A PID that matches no prefix gets function group 0; typ.de itself is one of them.
		int fg = 0;
		// No prefix in the table is a prefix of another, so at most one entry matches. For
		// example, "typ.deUfdX" gets 3.
		for (final Object[] f : FUNKTIONSGRUPPEN) {
			if (typ.getPid().startsWith((String) f[0])) {
				fg = (Integer) f[1];
			}
		}
		// Walks depth first, and the LinkedHashMap keeps that order. A type reached twice gets a
		// new entry but keeps its first position.
		unterTypen.put(typ.getPid(), new DeUnterTyp(typ, fg));
		for (final SystemObjectType unterTyp : typ.getSubTypes()) {
			fuegeHinzu(unterTyp);
		}
	}

	/**
	 * @return die Hierarchieobjekttypen aller DE-Typen
	 */
	public DeUnterTyp[] getDeEbene() {
		return unterTypen.values().toArray(new DeUnterTyp[unterTypen.size()]);
	}

	/**
	 * @param typPid PID eines DE-Typs
	 * @return sein Hierarchieobjekttyp oder {@code null}
	 */
	public DeUnterTyp getDeUnterTyp(final String typPid) {
		return unterTypen.get(typPid);
	}

	/**
	 * @param hot ein Hierarchieobjekttyp
	 * @return true, wenn er ein DE-Typ dieses Datenmodells ist
	 */
	public boolean hasHOT(final IHierarchieObjektTyp hot) {
		// DeUnterTyp does not override equals, so only instances made by this manager count.
		return unterTypen.containsValue(hot);
	}

	/**
	 * @return die PIDs aller DE-Typen
	 */
	public List<String> getSystemObjektTypen() {
		// A copy, so changing the list leaves the manager untouched.
		return new ArrayList<String>(unterTypen.keySet());
	}
}
