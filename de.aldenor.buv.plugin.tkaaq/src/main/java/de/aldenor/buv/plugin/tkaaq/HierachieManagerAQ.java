package de.aldenor.buv.plugin.tkaaq;

import de.aldenor.buv.plugin.tkabasis.datenbereich.DatenSpeicher;
import de.aldenor.buv.plugin.tkabasis.hierarchie.BeziehungsHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.ZwischenSpeicher;

/**
 * Der Hierarchiemanager des TKA-AQ. Die Hierarchie folgt den Mengen und Referenzen der Objekte:
 * Dirigent - AnzeigeQuerschnitt - Anzeige - Fahrstreifen, AnzeigeTyp - Zeichensatz bzw.
 * WvzInhalt - WechselText bzw. WzgInhaltGrafik, Zeichensatz - Zeichen bzw. Ligaturen.
 */
public class HierachieManagerAQ extends BeziehungsHierarchieManager {

	/** die Hierarchieobjekttypen direkt unter einem Konfigurationsbereich */
	private static final IHierarchieObjektTyp[] EBENE1 = {HOT_AQ.Dirigent, HOT_AQ.AnzeigeQuerschnitt, HOT_AQ.AnzeigeQuerschnittTyp,
		HOT_AQ.AnzeigeTyp, HOT_AQ.Zeichensatz};

	/** die Beziehungen über Mengen bzw. Referenzen */
	private static final Object[][] BEZIEHUNGEN = {
		{HOT_AQ.Dirigent, HOT_AQ.AnzeigeQuerschnitt, "AnzeigeQuerschnitte", null},
		{HOT_AQ.AnzeigeQuerschnitt, HOT_AQ.Anzeige, "Anzeigen", null},
		{HOT_AQ.Anzeige, HOT_AQ.FS, "FahrStreifen", null},
		{HOT_AQ.AnzeigeTyp, HOT_AQ.Zeichensatz, "atg.anzeigeTyp", "Font"},
		{HOT_AQ.AnzeigeTyp, HOT_AQ.WvzInhalt, "WvzInhalt", null},
		{HOT_AQ.WvzInhalt, HOT_AQ.WechselText, "atg.wvzInhalt", "Wechseltext"},
		{HOT_AQ.WvzInhalt, HOT_AQ.WzgInhaltGrafik, "atg.wvzInhalt", "GrafikDarstellungen"},
		{HOT_AQ.Zeichensatz, HOT_AQ.Zeichen, "Zeichen", null},
		{HOT_AQ.Zeichensatz, HOT_AQ.Ligaturen, "Ligaturen", null}};

	/**
	 * Erzeugt den Hierarchiemanager des TKA-AQ.
	 */
	public HierachieManagerAQ() {
		// Each relation row is {parent type, child type, set name or attribute group, reference
		// attribute}. A null fourth entry means the children come from the object set of that
		// name. Otherwise they come from the named reference attribute of that attribute group.
		// Types in the first-level list appear directly under the area only when no relation
		// places them under a parent, as the test shows for an AQ inside a Dirigent.
		super(EBENE1, BEZIEHUNGEN);
	}

	@Override
	protected DatenSpeicher getDatenSpeicher() {
		// Tests override this so the manager works without a started plugin.
		return TkaAqActivator.getDefault().getDatenSpeicher();
	}

	@Override
	protected ZwischenSpeicher erzeugeZwischenSpeicher(final HOHierarchie hoHierarchie) {
		return new ZwischenSpeicherAQ(hoHierarchie, this);
	}
}
