package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.BeziehungsHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;

/**
 * Der Hierarchiemanager des TKA-Netz: Netz - Straßen bzw. Straßensegmente über die Mengen des
 * Netzes, äußeres Straßensegment - Straßenteilsegmente; Straßenknoten direkt unter dem Bereich.
 */
public class HierachieManagerNetz extends BeziehungsHierarchieManager {

	/** die Hierarchieobjekttypen direkt unter einem Konfigurationsbereich */
	private static final IHierarchieObjektTyp[] EBENE1 = {HOT_Netz.Netz, HOT_Netz.StrassenKnoten};

	/** die Beziehungen über Mengen */
	private static final Object[][] BEZIEHUNGEN = {
		{HOT_Netz.Netz, HOT_Netz.Strasse, "Strassen", null},
		{HOT_Netz.Netz, HOT_Netz.AeusseresStrassenSegment, "StrassenSegmente", null},
		{HOT_Netz.Netz, HOT_Netz.InneresStrassenSegment, "StrassenSegmente", null},
		{HOT_Netz.AeusseresStrassenSegment, HOT_Netz.StrassenTeilSegment, "StrassenTeilSegmente", null}};

	/**
	 * Erzeugt den Hierarchiemanager des TKA-Netz.
	 */
	public HierachieManagerNetz() {
		// The third entry of each row must match a MengeInfo name in HOT_Netz. Both segment types
		// share "StrassenSegmente".
		super(EBENE1, BEZIEHUNGEN);
	}

	@Override
	protected DatenSpeicher getDatenSpeicher() {
		// getDefault is null until TkaNetzActivator has started, and then this call throws.
		return TkaNetzActivator.getDefault().getDatenSpeicher();
	}
}
