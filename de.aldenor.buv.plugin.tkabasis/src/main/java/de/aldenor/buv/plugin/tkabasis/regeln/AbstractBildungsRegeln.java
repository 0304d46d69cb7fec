package de.aldenor.buv.plugin.tkabasis.regeln;

import de.aldenor.buv.plugin.tkabasis.DataFactory;
import de.aldenor.buv.plugin.tkabasis.LookupFactory;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Grundlage der Bildungsregeln: Präfixe der PIDs je Typ, Eingabefelder je Hierarchieobjekttyp,
 * die eingegebenen Werte, die Historie der gebildeten PIDs mit ihren Werten und die
 * Vorbelegungen der Felder.
 */
public abstract class AbstractBildungsRegeln implements IBildungsRegeln {

	/** Präfixe der PIDs nach Typ-PID */
	private final Map<String, String> praefixe = new HashMap<String, String>();

	/** Eingabefelder je Hierarchieobjekttyp */
	private final Map<IHierarchieObjektTyp, List<String>> felder = new HashMap<IHierarchieObjektTyp, List<String>>();

	/** eingegebene Werte je Hierarchieobjekttyp */
	private final Map<IHierarchieObjektTyp, Map<String, String>> werte = new HashMap<IHierarchieObjektTyp, Map<String, String>>();

	/** die Feldwerte, aus denen eine PID gebildet wurde */
	private final Map<String, Map<String, String>> historie = new HashMap<String, Map<String, String>>();

	/** Vorbelegungen nach Feldnamen */
	private final Map<String, EingabeVorbelegung> vorbelegungen = new HashMap<String, EingabeVorbelegung>();

	/** Beobachter abgeleiteter Feldwerte */
	private final List<BiConsumer<String, String>> beobachter = new ArrayList<BiConsumer<String, String>>();

	/** die Hierarchie */
	private IHierarchie hierarchie;

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	protected IHierarchie getHierarchie() {
		return hierarchie;
	}

	/**
	 * Löscht Präfixe, Felder, Werte, Historie und Vorbelegungen.
	 */
	protected void reset() {
		// Observers are not cleared; registered observers survive a reset.
		praefixe.clear();
		felder.clear();
		werte.clear();
		historie.clear();
		vorbelegungen.clear();
	}

	protected void addPraefix(final String typ, final String praefix) {
		praefixe.put(typ, praefix);
	}

	protected String getPraefix(final String typ) {
		return praefixe.get(typ);
	}

	/**
	 * Fügt dem Hierarchieobjekttyp Eingabefelder hinzu.
	 *
	 * @param hot Hierarchieobjekttyp
	 * @param neueFelder die Felder
	 */
	protected void addFelder(final IHierarchieObjektTyp hot, final String... neueFelder) {
		// Appends in call order and skips fields already present, so calling addFelder again with
		// overlapping names does not duplicate them.
		final List<String> liste = felder.computeIfAbsent(hot, k -> new ArrayList<String>());
		for (final String feld : neueFelder) {
			if (!liste.contains(feld)) {
				liste.add(feld);
			}
		}
	}

	@Override
	public String[] getEingabeFelder(final IHierarchieObjektTyp hot) {
		final List<String> liste = felder.get(hot);
		// Returns a new array; changing it does not affect the registered fields. An unknown type
		// yields an empty array, never null.
		return liste == null ? new String[0] : liste.toArray(new String[liste.size()]);
	}

	@Override
	public String getWert(final IHierarchieObjektTyp hot, final String feld) {
		final Map<String, String> map = werte.get(hot);
		return map == null ? null : map.get(feld);
	}

	@Override
	public void setWert(final IHierarchieObjektTyp hot, final String feld, final String wert) {
		// A LinkedHashMap keeps the values in the order the fields were first set.
		werte.computeIfAbsent(hot, k -> new LinkedHashMap<String, String>()).put(feld, wert);
	}

	/**
	 * @param hot Hierarchieobjekttyp
	 * @return die eingegebenen Werte nach Feldnamen oder {@code null}
	 */
	protected Map<String, String> getFeldWerte(final IHierarchieObjektTyp hot) {
		return werte.get(hot);
	}

	protected void addHistorie(final String pid, final Map<String, String> feldWerte) {
		historie.put(pid, feldWerte);
	}

	protected Map<String, String> getHistorie(final String pid) {
		return historie.get(pid);
	}

	protected void addVorbelegung(final String feld, final EingabeVorbelegung vorbelegung) {
		vorbelegungen.put(feld, vorbelegung);
	}

	protected EingabeVorbelegung getVorbelegung(final String feld) {
		return vorbelegungen.get(feld);
	}

	/**
	 * @return die Vorbelegung eines Pflichtfelds ohne Startwert
	 */
	protected EingabeVorbelegung getStandardVorbelegung() {
		// A new instance is returned on every call.
		return new EingabeVorbelegung(null, false);
	}

	@Override
	public EingabeVorbelegung getEingabeVorbelegung(final IHierarchieObjektTyp hotNeuesObjekt, final String eingabeFeld,
			final HierarchieObjekt verbundenesHO) {
		// A field that is not an input field of the type gets the shared LEERE_VORBELEGUNG. An
		// input field without its own entry gets the standard one.
		if (Arrays.asList(getEingabeFelder(hotNeuesObjekt)).contains(eingabeFeld)) {
			final EingabeVorbelegung vorbelegung = getVorbelegung(eingabeFeld);
			return vorbelegung != null ? vorbelegung : getStandardVorbelegung();
		}
		return BildungsRegelnTools.LEERE_VORBELEGUNG;
	}

	@Override
	public boolean setWerte(final IHierarchieObjektTyp hotNeuesObjekt, final HierarchieObjekt uebergeordnetesHO,
			final HierarchieObjekt vorlageHO) {
		// Overwrites every input field of the type with its default, discarding values entered
		// earlier. The false return leaves it to the caller to treat the values as not yet
		// confirmed.
		for (final String feld : getEingabeFelder(hotNeuesObjekt)) {
			setWert(hotNeuesObjekt, feld, getEingabeVorbelegung(hotNeuesObjekt, feld, uebergeordnetesHO).getWert());
		}
		return false;
	}

	@Override
	public void wertGeaendert(final String feldName, final String wert) {
		// keine abgeleiteten Felder
	}

	@Override
	public void beobachterAnmelden(final BiConsumer<String, String> b) {
		beobachter.add(b);
	}

	@Override
	public void beobachterAbmelden(final BiConsumer<String, String> b) {
		beobachter.remove(b);
	}

	/**
	 * Teilt allen Beobachtern einen abgeleiteten Feldwert mit.
	 *
	 * @param feldName das Feld
	 * @param wert der Wert
	 */
	protected void alleBeobachterInformieren(final String feldName, final String wert) {
		// Iterates over a copy, so an observer may register or deregister during the callback
		// without a ConcurrentModificationException.
		for (final BiConsumer<String, String> b : new ArrayList<BiConsumer<String, String>>(beobachter)) {
			b.accept(feldName, wert);
		}
	}

	/**
	 * Der Name ist die eingegebene Bezeichnung der PID, sonst der vorhandene Name.
	 */
	@Override
	public String getName(final SystemObject objekt) {
		final Map<String, String> feldWerte = getHistorie(objekt.getPid());
		// The name comes from the "Bezeichnung" field recorded for this PID; objects without a
		// history entry or without that field keep their stored name.
		if (feldWerte != null && feldWerte.get("Bezeichnung") != null) {
			return feldWerte.get("Bezeichnung");
		}
		return objekt.getName();
	}

	@Override
	public String getPidRegelText(final IHierarchieObjektTyp hot) {
		return "";
	}

	@Override
	public String getNameRegelText(final IHierarchieObjektTyp hot) {
		// "Bezeichnung" is named as the rule only when the type has input fields, matching the
		// field getName reads from the history.
		return getEingabeFelder(hot).length > 0 ? "Bezeichnung" : "";
	}

	/**
	 * Ohne Vorlage ein Datensatz mit den Standardwerten der Attributgruppe, sonst eine Kopie der
	 * Vorlage.
	 */
	@Override
	public Data getDatensatz(final HierarchieObjekt ho, final SystemObject objekt, final AttributeGroup atg, final Data daten,
			final boolean nurPflichtFelder) {
		if (daten == null) {
			// Without template data the record is built from the attribute group's defaults.
			final Data data = DataFactory.createData(atg);
			data.setToDefault();
			return data;
		}
		// A modifiable copy is returned, so edits to the result leave the passed data unchanged.
		return DataFactory.createModifiableCopy(daten, LookupFactory.createLookupForModifiableVersion(getHierarchie().getDataModel()));
	}

	@Override
	public void setZusatzInfo(final IHierarchieObjektTyp hot, final Object info) {
		// keine Zusatzinformation
	}

	@Override
	public void resetZusatzInfo(final IHierarchieObjektTyp hot) {
		// keine Zusatzinformation
	}
}
