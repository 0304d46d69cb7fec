/*
 * Holds the values shown in the diagram as a three-level map (object, series name, x-value to
 * content), plus the editor, the simulation flag and the data time, and reports itself as
 * DIAGRAMM_DATA. The public constructor copies the map levels. erzeugeDifferenzdaten derives a
 * reduced instance that keeps only the series changed against a predecessor; vergleiche and the
 * null-aware helpers below it judge each series point by point. equals and toString look only at
 * the map.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Beschreibt den Aufbau von Daten die im Diagramm dargestellt werden.
 * 
 */
public class StreckenProfilDiagrammData implements IStreckenProfilDaten {

	/**
	 * Serialversion UID
	 */
	private static final long serialVersionUID = -6713427173153117154L;

	/**
	 * Als erster Schlüssel wird das Objekt genommen, über den der Messquerschnitt referenziert wird.
	 * Als zweiter Schlüssel wird die Datenreihe bzw. Bezeichnung der Datenreihe genommen.
	 * Innerhalb der SortedMap liegt als Schlüssel der X-Wert und als Wert der zugehörige Inhalt.
	 */
	private Map<String, Map<String, SortedMap<Long, Object>>> diagrammDaten = null;

	private String editor = null;
	
	private boolean simuAktiv = false;
	
	private Long datenZeit = null;

	/**
	 * Used only by erzeugeDifferenzdaten, which sets the fields directly and so skips the copying
	 * done by the public constructor.
	 */
	private StreckenProfilDiagrammData() {
	}

	public StreckenProfilDiagrammData(Map<String, Map<String, SortedMap<Long, Object>>> diagrammDaten,
			String editor, boolean simuAktiv, Long datenZeit) {
		
		this.editor = editor;
		this.datenZeit = datenZeit;
		this.simuAktiv = simuAktiv;
		
		// Both map levels and each x-value map are copied, so later changes to the caller's maps
		// do not show up here, while the content objects themselves are shared; with null input
		// the field stays null.
		if(diagrammDaten != null)
		{
			this.diagrammDaten = new HashMap<String, Map<String,SortedMap<Long,Object>>>();
			
			for(String objekt:diagrammDaten.keySet())
			{
				Map<String,SortedMap<Long,Object>> mapDatenreiheEbeneKopie = new HashMap<String, SortedMap<Long,Object>>();
				
				this.diagrammDaten.put(objekt,mapDatenreiheEbeneKopie);
				
				Map<String,SortedMap<Long,Object>> mapDatenreiheEbene = diagrammDaten.get(objekt);
				
				for(String bezeichner:mapDatenreiheEbene.keySet())
				{
					// A TreeMap built from a SortedMap keeps that map's ordering of the x-values.
					SortedMap<Long,Object> datenKopie = new TreeMap<Long, Object>(mapDatenreiheEbene.get(bezeichner));
					
					mapDatenreiheEbeneKopie.put(bezeichner,datenKopie);
				}
			}
		}
	}

	/**
	 * Ermittelt die Differenz zwischen 2 Datensätzen. Enthält sind nur die Daten die in beiden
	 * Datenbeständen noch nicht übereinstimmen.
	 * <p/>
	 * <b>Hinweis</b>: Die Daten in der Klasse werden dabei nicht Geclont, sondern bei den meisten
	 * werte wird nur die Referenz hinzugefügt.
	 * 
	 * @param datenVorgaenger   Basisdaten
	 * @param datenNachfolger   Zu vergleichende Daten, die als Geändert erkannt werden
	 * @return                  Differenzdaten
	 */
	public static StreckenProfilDiagrammData erzeugeDifferenzdaten(StreckenProfilDiagrammData datenVorgaenger,StreckenProfilDiagrammData datenNachfolger) {
		StreckenProfilDiagrammData ret = null;
		
		// With no predecessor nothing can be left out, so the successor itself is returned further
		// below.
		if (datenVorgaenger != null) {
			try {
				Map<String, Map<String, SortedMap<Long, Object>>> diagrammDaten = null;

				// Only the successor's objects are walked, so objects that exist only in the
				// predecessor, and series that exist only there, never appear in the result.
				if (datenNachfolger.diagrammDaten != null) 
				{
					diagrammDaten = new HashMap<String, Map<String, SortedMap<Long, Object>>>();

					for (String objekt : datenNachfolger.diagrammDaten.keySet()) 
					{
						Map<String, SortedMap<Long, Object>> mapDatenreiheEbeneVorgaenger = datenVorgaenger.diagrammDaten.get(objekt);
						Map<String, SortedMap<Long, Object>> mapDatenreiheEbeneNachfolger = datenNachfolger.diagrammDaten.get(objekt);

						// A new object is taken over whole, by reference to the successor's inner
						// map and not as a copy.
						if (mapDatenreiheEbeneVorgaenger == null) {
							// Der Vorgänger hat noch keine Informationen für den
							// Nachfolger,
							// also müssen die Informationen des Nachfolgers verwendet
							// werden
							diagrammDaten.put(objekt, mapDatenreiheEbeneNachfolger);
						} else {

							// An object whose series are all unchanged still gets an entry, with
							// an empty inner map. Example: predecessor {A: {s1: p}} and successor
							// {A: {s1: p, s2: q}, B: {s3: r}} give {A: {s2: q}, B: {s3: r}}, where
							// B's map is the successor's own map.
							Map<String, SortedMap<Long, Object>> mapDatenreiheEbeneKopie = new HashMap<String, SortedMap<Long, Object>>();

							diagrammDaten.put(objekt, mapDatenreiheEbeneKopie);

							for (String bezeichner : mapDatenreiheEbeneNachfolger.keySet()) 
							{
								SortedMap<Long, Object> sortierteDatenVorgaenger = mapDatenreiheEbeneVorgaenger.get(bezeichner);
								SortedMap<Long, Object> sortierteDatenNachfolger = mapDatenreiheEbeneNachfolger.get(bezeichner);

								// A series is kept when it is new or when vergleiche finds a
								// difference; its x-value map is taken by reference.
								if ((sortierteDatenVorgaenger == null) || (!vergleiche(sortierteDatenVorgaenger, sortierteDatenNachfolger))) {
									mapDatenreiheEbeneKopie.put(bezeichner, sortierteDatenNachfolger);
								}
							}
						}
					}
				}

				// Editor, data time and simulation flag always come from the successor, even when
				// no series changed.
				ret = new StreckenProfilDiagrammData();

				ret.diagrammDaten = diagrammDaten;
				ret.editor = datenNachfolger.editor;
				ret.datenZeit = datenNachfolger.datenZeit;
				ret.simuAktiv = datenNachfolger.simuAktiv;
			}catch(Throwable t)
			{
				// Any throwable, for example from a predecessor without a map or from the toArray
				// calls in vergleiche, leaves ret null, so the full successor is returned below.
				System.err.println("gescheitert beim erzeugen der differenzdaten - " + t.getMessage());
			}
		} 
		
		if(ret == null)
		{
			ret = datenNachfolger;
		}

		return ret;
	}

	public Map<String, Map<String, SortedMap<Long, Object>>> getDiagrammDaten() {
		return diagrammDaten;
	}

	public String getEditor() {
		return editor;
	}

	public Long getDatenZeit()
	{
		return datenZeit;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (object instanceof StreckenProfilDiagrammData) {
			StreckenProfilDiagrammData other = (StreckenProfilDiagrammData) object;
			// Only the map is compared; editor, simuAktiv and datenZeit are ignored, so instances
			// with equal contents but different data times are equal.
			return this.diagrammDaten.equals(other.diagrammDaten);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		for (Map.Entry<String, Map<String, SortedMap<Long, Object>>> me : diagrammDaten.entrySet()) {
			String key = me.getKey();
			sb.append("StreckenprofilDiagrammData: " + key + "\n");

			Map<String, SortedMap<Long, Object>> values = me.getValue();

			for (Map.Entry<String, SortedMap<Long, Object>> me2 : values.entrySet()) {
				String key2 = me2.getKey();

				sb.append("Series : " + key2 + "\n");

				SortedMap<Long, Object> values2 = me2.getValue();

				for (Map.Entry<Long, Object> me3 : values2.entrySet()) {
					Long key3 = me3.getKey();
					Object value = me3.getValue();

					// Only String contents and Tupel[] contents are printed; points with any other
					// value type produce no output line.
					if (value instanceof String) {
						String s = (String) value;

						sb.append("\t" + key3 + " : " + s + "\n");
					} else if (value instanceof Tupel[]) {
						Tupel[] tupels = (Tupel[]) value;

						for (int i = 0; i < tupels.length; i++) {
							Tupel tupel = tupels[i];

							Object first = tupel.getFirst();
							Object second = tupel.getSecond();

							StreckenProfilElementTyp typ = null;
							StreckenProfilInhaltTyp inhalt = null;

							if (first instanceof StreckenProfilElementTyp) {
								typ = (StreckenProfilElementTyp) first;
							}

							if (second instanceof StreckenProfilInhaltTyp) {
								inhalt = (StreckenProfilInhaltTyp) second;
							}

							// Element and content types are printed via getType(), other objects
							// via their string form.
							sb.append("\t" + key3 + " : " + (typ != null ? typ.getType() : first) + " --- " + (inhalt != null ? inhalt.getType() : second) + "\n");
						}
					}
				}
			}
		}

		return sb.toString();
	}

	@Override
	public int getType() {
		return IStreckenProfilDaten.DIAGRAMM_DATA;
	}

	// ******************************************************************************************************************
	// Hilfs-Methoden
	// ******************************************************************************************************************

	private static boolean vergleiche(SortedMap<Long, Object> v, SortedMap<Long, Object> n) {
		// Returns true only when both series have the same number of points and, position by
		// position in ascending x order, the same x-values and matching contents; two empty series
		// count as equal.
		boolean ret = false;

		if (((v.size()) == (n.size()))) {
			ret = true;

			if ((v.size()) > 0) {
				Long[] vXWert = v.keySet().toArray(new Long[0]);
				Long[] nXWert = n.keySet().toArray(new Long[0]);

				// Each content value is expected to be a Tupel; a value of another type makes
				// toArray throw ArrayStoreException, which ends up in the catch of
				// erzeugeDifferenzdaten.
				Tupel[] vYWert = v.values().toArray(new Tupel[0]);
				Tupel[] nYWert = n.values().toArray(new Tupel[0]);

				// Because ret is part of the loop condition, the loop stops at the first
				// difference.
				for (int pos = 0; (pos < vXWert.length) && (ret); pos++) 
				{
					// Both key sets are sorted, so equal positions hold equal ranks; for example
					// x-values {1, 5} against {1, 6} fail at position 1.
					if ((vXWert[pos]).longValue() == (nXWert[pos]).longValue()) 
					{
						Object vErster = vYWert[pos].getFirst();
						Object vZweiter = vYWert[pos].getSecond();

						Object nErster = nYWert[pos].getFirst();
						Object nZweiter = nYWert[pos].getSecond();

						// First case: a tooltip decoration paired with a String label; the labels
						// must match before the tooltip texts are compared.
						if ((vErster instanceof IStreckenProfilToolTipDecoration)
								&& (nErster instanceof IStreckenProfilToolTipDecoration)
								&& (vZweiter instanceof String)
								&& (nZweiter instanceof String)) 
						{
							if (!vZweiter.equals(nZweiter)) {
								ret = false;
							} else {

								String[] vToolTipList = ((IStreckenProfilToolTipDecoration) vErster)
										.getToolTipText();

								String[] nToolTipList = ((IStreckenProfilToolTipDecoration) nErster)
										.getToolTipText();

								if (!vergleicheStringFeld(vToolTipList, nToolTipList)) {
									ret = false;
								}
							}
						} else if ((vErster instanceof IStreckenProfilToolTipDecoration)
								&& (nErster instanceof IStreckenProfilToolTipDecoration)
								&& (vZweiter instanceof StreckenProfilInhaltTyp)
								&& (nZweiter instanceof StreckenProfilInhaltTyp)) 
						{
							// Second case: the content types are compared by the value of
							// getType(), not by object identity.
							if (!((StreckenProfilInhaltTyp) vZweiter).getType().equals(
									((StreckenProfilInhaltTyp) nZweiter).getType())) {
								ret = false;
							} else {

								String[] vToolTipList = ((IStreckenProfilToolTipDecoration) vErster)
										.getToolTipText();

								String[] nToolTipList = ((IStreckenProfilToolTipDecoration) nErster)
										.getToolTipText();

								if (!vergleicheStringFeld(vToolTipList, nToolTipList)) {
									ret = false;
								}
							}
						} else if ((vZweiter instanceof StreckenProfilKonfigurationData.TextKonfiguration)
								&& (nZweiter instanceof StreckenProfilKonfigurationData.TextKonfiguration)
								) 
						{
							// Third case: only the second element is examined, and the first
							// element of each pair is not compared.
							StreckenProfilKonfigurationData.TextKonfiguration vTextKonfiguration = (StreckenProfilKonfigurationData.TextKonfiguration) vZweiter;
							StreckenProfilKonfigurationData.TextKonfiguration nTextKonfiguration = (StreckenProfilKonfigurationData.TextKonfiguration) nZweiter;

							// Text, colour, font, rotation and tooltip are checked in this order,
							// and the first mismatch decides.
							if(!vergleicheString(vTextKonfiguration.getText(),nTextKonfiguration.getText()))
							{
								ret = false;
							}else if(!vergleicheFarbe(vTextKonfiguration.getColor(),nTextKonfiguration.getColor()))
							{
								ret = false;
							}else if(!vergleicheSchrift(vTextKonfiguration.getFont(),nTextKonfiguration.getFont()))
							{
								ret = false;
							}else if(!vergleicheFliesskomma(vTextKonfiguration.getRotation(),nTextKonfiguration.getRotation()))
							{
								ret = false;
							}else if(!vergleicheStringFeld(vTextKonfiguration.getTooltip(),nTextKonfiguration.getTooltip()))
							{
								ret = false;
							}
						}else
						{
							// Any other pairing counts as changed, so such a series always ends up
							// in the difference data.
							System.err.println("gescheitert beim vergleichen von unbekannten daten");
							ret = false;
						}
					} else {
						ret = false;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Both null counts as equal, and one null or different lengths count as different; otherwise
	 * the entries are compared pairwise with vergleicheString, stopping at the first mismatch.
	 */
	private static boolean vergleicheStringFeld(String[] vString, String[] nString) {
		boolean ret = false;

		if ((vString == null) && (nString == null)) {
			ret = true;
		} else if ((vString != null)
				&& (nString != null)
				&& (vString.length == nString.length)) {
			ret = true;

			for (int i = 0; i < vString.length; i++) {
				if (!vergleicheString(vString[i], nString[i])) {
					ret = false;
					break;
				}
			}
		}

		return ret;
	}
	
	/**
	 * Null-aware equality: both null is equal, exactly one null is different, otherwise
	 * String.equals decides.
	 */
	private static boolean vergleicheString(String vString, String nString) {
		boolean ret = false;

		if ((vString == null) && (nString == null)) {
			ret = true;
		} else if ((vString != null)
				&& (nString != null)
				&& (vString.equals(nString))) {
			ret = true;
		}

		return ret;
	}

	/**
	 * Same null rule as vergleicheString; two non-null colours are compared with Color.equals.
	 */
	private static boolean vergleicheFarbe(Color vFarbe, Color nFarbe) {
		boolean ret = false;

		if ((vFarbe == null) && (nFarbe == null)) {
			ret = true;
		} else if ((vFarbe != null)
				&& (nFarbe != null)
				&& (vFarbe.equals(nFarbe))) {
			ret = true;
		}

		return ret;
	}
	
	/**
	 * Same null rule as vergleicheString; two non-null fonts are compared with Font.equals.
	 */
	private static boolean vergleicheSchrift(Font vSchrift, Font nSchrift) {
		boolean ret = false;

		if ((vSchrift == null) && (nSchrift == null)) {
			ret = true;
		} else if ((vSchrift != null)
				&& (nSchrift != null)
				&& (vSchrift.equals(nSchrift))) {
			ret = true;
		}

		return ret;
	}
	
	/**
	 * NaN is never equal to itself under ==, so two NaN rotations are accepted explicitly; 0.0 and
	 * -0.0 count as equal because == treats them so.
	 */
	private static boolean vergleicheFliesskomma(double vWert, double nWert) {
		boolean ret = false;

		if ((Double.isNaN(vWert) && Double.isNaN(nWert))
				){
			ret = true;
		} else if (vWert == nWert) {
			ret = true;
		}

		return ret;
	}
	
	public boolean isSimuAktiv() {
		return simuAktiv;
	}
}
