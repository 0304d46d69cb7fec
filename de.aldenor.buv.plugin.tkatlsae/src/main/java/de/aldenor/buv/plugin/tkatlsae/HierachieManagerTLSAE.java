package de.aldenor.buv.plugin.tkatlsae;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.BeziehungsHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;

/**
 * Der Hierarchiemanager des TKA-TLSAE: EAK unter dem Konfigurationsbereich, darunter die DE
 * ihrer Menge De.
 */
public class HierachieManagerTLSAE extends BeziehungsHierarchieManager {

	/**
	 * Erzeugt den Hierarchiemanager des TKA-TLSAE.
	 */
	public HierachieManagerTLSAE() {
		// Only EAK sit directly under the area. The row lists parent, child type, set name De, and
		// null.
		super(new IHierarchieObjektTyp[] {HOT_TLSAE.EAK}, new Object[][] {{HOT_TLSAE.EAK, HOT_TLSAE.DE, "De", null}});
	}

	@Override
	protected DatenSpeicher getDatenSpeicher() {
		// Requires a started TkaTlsAeActivator, since getDefault returns null otherwise.
		return TkaTlsAeActivator.getDefault().getDatenSpeicher();
	}
}
