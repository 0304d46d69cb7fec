package de.aldenor.buv.plugin.tkabasis.regeln;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.function.BiConsumer;

/**
 * Die Bildungsregeln eines Teilkonfigurationsassistenten: Eingabefelder des Assistenten, aus
 * ihnen gebildete PIDs und Namen sowie die Vorbelegung der Datensätze neuer Objekte.
 */
public interface IBildungsRegeln {

	/**
	 * @param hierarchie die Hierarchie, auf der die Regeln arbeiten
	 */
	void setHierarchie(IHierarchie hierarchie);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @return die Eingabefelder des Assistenten für neue Objekte des Typs
	 */
	String[] getEingabeFelder(IHierarchieObjektTyp hot);

	/**
	 * @param hotNeuesObjekt Hierarchieobjekttyp des neuen Objekts
	 * @param eingabeFeld das Eingabefeld
	 * @param verbundenesHO das übergeordnete Hierarchieobjekt oder {@code null}
	 * @return die Vorbelegung des Felds
	 */
	EingabeVorbelegung getEingabeVorbelegung(IHierarchieObjektTyp hotNeuesObjekt, String eingabeFeld, HierarchieObjekt verbundenesHO);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @param feld Eingabefeld
	 * @return der eingegebene Wert oder {@code null}
	 */
	String getWert(IHierarchieObjektTyp hot, String feld);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @param feld Eingabefeld
	 * @param wert der eingegebene Wert
	 */
	void setWert(IHierarchieObjektTyp hot, String feld, String wert);

	/**
	 * Belegt die Eingabefelder aus dem übergeordneten Objekt bzw. einer Vorlage vor.
	 *
	 * @param hotNeuesObjekt Hierarchieobjekttyp des neuen Objekts
	 * @param uebergeordnetesHO das übergeordnete Hierarchieobjekt oder {@code null}
	 * @param vorlageHO die Vorlage oder {@code null}
	 * @return true, wenn die Werte ohne Assistent vollständig sind
	 */
	boolean setWerte(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO, HierarchieObjekt vorlageHO);

	/**
	 * Meldet die Änderung eines Felds im Assistenten.
	 *
	 * @param feldName das Feld
	 * @param wert der neue Wert
	 */
	void wertGeaendert(String feldName, String wert);

	/**
	 * @param beobachter erhält Feldwerte, die die Regeln aus Eingaben ableiten
	 */
	void beobachterAnmelden(BiConsumer<String, String> beobachter);

	/**
	 * @param beobachter der abzumeldende Beobachter
	 */
	void beobachterAbmelden(BiConsumer<String, String> beobachter);

	/**
	 * @param hotNeuesObjekt Hierarchieobjekttyp des neuen Objekts
	 * @param uebergeordnetesHO das übergeordnete Hierarchieobjekt oder {@code null}
	 * @return die PIDs der neuen Systemobjekte aus den eingegebenen Werten
	 */
	String[] getPids(IHierarchieObjektTyp hotNeuesObjekt, HierarchieObjekt uebergeordnetesHO);

	/**
	 * @param objekt ein Systemobjekt
	 * @return der Name des Systemobjekts nach den Bildungsregeln
	 */
	String getName(SystemObject objekt);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @return die Regel der PID als Text
	 */
	String getPidRegelText(IHierarchieObjektTyp hot);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @return die Regel des Namens als Text
	 */
	String getNameRegelText(IHierarchieObjektTyp hot);

	/**
	 * @param ho das Hierarchieobjekt
	 * @param objekt sein Systemobjekt
	 * @param atg die Attributgruppe
	 * @param daten vorhandene Daten oder {@code null}
	 * @param nurPflichtFelder true, wenn nur die Pflichtfelder belegt werden
	 * @return der Datensatz nach den Bildungsregeln
	 */
	Data getDatensatz(HierarchieObjekt ho, SystemObject objekt, AttributeGroup atg, Data daten, boolean nurPflichtFelder);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @param info zusätzliche Information für die folgenden Bildungen
	 */
	void setZusatzInfo(IHierarchieObjektTyp hot, Object info);

	/**
	 * @param hot Hierarchieobjekttyp
	 */
	void resetZusatzInfo(IHierarchieObjektTyp hot);
}
