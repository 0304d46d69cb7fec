package de.aldenor.buv.rw.basislib.tabellen;

import de.aldenor.buv.rw.compatibility.internal.RwCompatActivator;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Das Objekt dieser Klasse repräsentiert eine flexible Datenstruktur, welche
 * sich zur Persistierung der Inhalte einer Tabellendarstellung eignet. Die
 * Datenstruktur ist mittels Sortierung und Filteroption für Darstellungen von
 * tabellarischen Daten besonders geeignet.
 */
public class TabellenDatenStruktur {

	/*
	 * private Attribute
	 */

	/**
	 * Die Anzahl der Attribute (Spalten) der Tabelle.
	 */
	private final int tdsAnzahlSpalten;

	/**
	 * Eine Liste von ITabellenZeilen - diese Attribute verfügen über die Daten der
	 * Tabelle.
	 */
	private final LinkedList<ITabellenZeile> zeilenDaten = new LinkedList<ITabellenZeile>();

	/**
	 * Die zuletzt von {@link #getZeilen()} gelieferte Liste von Zeilen, auf welche
	 * Änderungsdarstellung, Sortierung und Filterung angewandt wurden.
	 */
	private LinkedList<ITabellenZeile> zeilenModifiziert = new LinkedList<ITabellenZeile>();

	/**
	 * Eine Liste aller verfügbaren Spaltentitel (Andere Bezeichnungen wie
	 * Spaltennamen, Spaltenüberschriften und Spaltenbezeichnungen sind ebenfalls
	 * gängig) als Bezeichnungen f&uuml;r einzelne Attribute der Tabelle, bzw. die
	 * einzelnen Spalten.
	 */
	private SpaltenElement[] tdsSpaltenTitel;

	/**
	 * Eine Reihenfolge, nach welche die angezeigten Tabellendaten sortiert werden
	 * sollen.
	 */
	private Sortierung[] tdsSortierung;

	/**
	 * Ein Array zur Speicherung der einzelnen Spaltenbreiten der Spalten.
	 */
	private int[] tdsSpaltenBreiten;

	/**
	 * Die eingestellte Datenquelle (gefiltert oder ungefiltert).
	 */
	private DatenQuelle datenQuelle = DatenQuelle.UNGEFILTERT;

	/**
	 * Ein Filter, mit welchem die Daten der Datenstruktur zu den gew&uuml;nschten
	 * Daten selektiert werden k&ouml;nnen.
	 */
	private TabellenFilter tabellenFilter;

	/**
	 * Diese Variable dient innerhalb der Datenstruktur als Zwischenspeicher f&uuml;r
	 * die zuletzt verschobene Zeile innerhalb einer Drag &amp; Drop Operation.
	 */
	private ITabellenZeile dndSpeicherZeile;

	/**
	 * Gibt an, ob die Liste nach einer festgelegten Sortieranweisung sortiert
	 * werden soll. Das modifizierte Speicherobjekt f&uuml;hrt dann die Liste der
	 * sortierten Zeilen.
	 */
	private boolean sortieren;

	/**
	 * Gibt an, ob die Liste nach einem festgelegten Filter gefiltert werden soll.
	 * Das modifizierte Speicherobjekt f&uuml;hrt dann nur die Liste der
	 * ausgefilterten Zeilen auf.
	 */
	private boolean filtern;

	/**
	 * Gibt an, ob die Änderungsdarstellung aktiv ist. Dabei werden Zeilen zu einem
	 * Zeilenobjekt, deren zu berücksichtigende Attribute sich gegenüber der
	 * vorherigen Zeile desselben Objektes nicht geändert haben, ausgelassen.
	 */
	private boolean aenderungsDarstellung;

	/*
	 * Implementierung von Klassen und Interface
	 */

	/**
	 * Enumeration für die Quelle der Daten: gefilterte oder ungefilterte
	 * ITabellenZeilen.
	 */
	public enum DatenQuelle {

		GEFILTERT("Gefiltert", "Gefilterte ITabellenZeilen"), UNGEFILTERT("Ungefiltert", "Ungefilterte ITabellenZeilen");

		/**
		 * Die Bezeichnung der Quelle.
		 */
		private String quelleBezeichnung;

		/**
		 * Eine von der Quelle abweichende Information (kann auch identisch mit der
		 * Bezeichnung sein).
		 */
		private String quelleInfo;

		/**
		 * Erzeugt ein Enumerationselement vom Typ {@link DatenQuelle}.
		 * 
		 * @param bezeichnung Die Bezeichnung der Datenquelle.
		 * @param info        Eine von der Quelle abweichende Information (kann auch
		 *                    identisch mit der Bezeichnung sein).
		 */
		DatenQuelle(String bezeichnung, String info) {
			this.quelleBezeichnung = bezeichnung;
			this.quelleInfo = info;
		}

		/**
		 * Liefert die Bezeichnung der Quelle.
		 * 
		 * @return Die Bezeichnung der Datenquelle.
		 */
		public String getBezeichnung() {
			return quelleBezeichnung;
		}

		/**
		 * Liefert die Information über die Daten der Datenquelle.
		 * 
		 * @return Die Information über die Daten der Datenquelle.
		 */
		public String getInfo() {
			return quelleInfo;
		}

		@Override
		public String toString() {
			return quelleBezeichnung;
		}

	}

	/**
	 * Ein Filterausdruck besteht immer aus einem regulären Ausdruck, welcher die
	 * Tabelle der Struktur entsprechend filtert. Ein Filter muss immer genau eine
	 * Spalte und einen entsprechenden Ausdruck für diese Spalte besitzen.
	 */
	public class FilterAusdruck implements Cloneable {

		/**
		 * Die Spalte, die dieser Filterausdruck betrifft.
		 */
		private int spalte = -1;

		/**
		 * Der Filter, welcher die Filterung der Spalte beinhaltet.
		 */
		private String filter = ".*";

		/**
		 * Die {@link TabellenDatenStruktur}, zu welcher der Filter gehört.
		 */
		private final TabellenDatenStruktur tds;

		/**
		 * Erzeugt einen Filterausdruck mit einer konkreten Spalte und einem konkreten
		 * Filter als Anfangswerte.
		 * 
		 * @param spalte Die Spalte, die dieser Filterausdruck betrifft.
		 * @param filter Der Filter, welcher die Filterung der Spalte beinhaltet.
		 * @param tds    Die {@link TabellenDatenStruktur}, zu welcher der Filter
		 *               gehört.
		 */
		public FilterAusdruck(int spalte, String filter, TabellenDatenStruktur tds) {
			this.spalte = spalte;
			this.filter = filter;
			this.tds = tds;
		}

		/**
		 * Gibt die Spalte zurück, die dieser Filterausdruck betrifft.
		 * 
		 * @return Der Index der Spalte, auf die sich der Filterausdruck bezieht.
		 */
		public int getSpalte() {
			return spalte;
		}

		/**
		 * Die Bezeichnung des Attributs
		 * 
		 * @return Die Bezeichnung des Attributs
		 */
		public String getBezeichnung() {
			// Column indexes of at least the number of titles yield the placeholder "Keine
			// Bezeichnung". A negative index throws, and an unset title makes toString throw a
			// NullPointerException.
			return tds.getSpaltenTitel(spalte).toString();
		}

		/**
		 * Gibt den Filterstring (Regulärer Ausdruck für die Filterung) zurück.
		 * 
		 * @return Der Filterstring.
		 */
		public String getFilter() {
			return filter;
		}

		/**
		 * Legt den Filterstring (Regulärer Ausdruck für die Filterung) fest.
		 * 
		 * @param filter Der Filter als String.
		 */
		public void setFilter(String filter) {
			this.filter = filter;
		}

		@Override
		public FilterAusdruck clone() {

			try {
				// The object from super.clone is not used; the copy is a new expression with the
				// same column, filter and owning structure.
				super.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
			// The copy refers to the same TabellenDatenStruktur instance as the original.
			FilterAusdruck fa = new FilterAusdruck(getSpalte(), getFilter(), tds);
			return fa;
		}

		@Override
		public String toString() {
			return "Filterausdruck - Spalte: " + spalte + " Filter: " + filter;
		}

	}

	/**
	 * Die private Klasse führt einen Vergleich zwischen den Attributen zweier Zeilen
	 * {@link ITabellenZeile} durch und wird zur Sortierung der Zeilen innerhalb der
	 * Methode {@link TabellenDatenStruktur#sortiereListe(LinkedList, Sortierung[])}
	 * eingesetzt. Das Attribut <code>idxSpalte</code> gibt an, welche Spalte in
	 * Hinsicht Sortierung betrachtet wird.
	 */
	private static class Vergleich implements Comparator<ITabellenZeile> {

		/**
		 * Die Spalte, auf welche die Sortierung angewandt werden soll.
		 */
		private int idxSpalte = -1;

		/**
		 * Legt fest, ob aufsteigend oder absteigend sortiert werden soll.
		 */
		private boolean aufsteigend = true;

		/**
		 * Konstruktor der Klasse {@link Vergleich}.
		 * 
		 * @param idxSpalte   Die Spalte, auf welche die Sortierung angewandt werden
		 *                    soll.
		 * @param aufsteigend Legt fest, ob aufsteigend oder absteigend sortiert werden
		 *                    soll.
		 */
		public Vergleich(int idxSpalte, boolean aufsteigend) {
			this.idxSpalte = idxSpalte;
			this.aufsteigend = aufsteigend;
		}

		@Override
		@SuppressWarnings("unchecked")
		public int compare(ITabellenZeile zeileA, ITabellenZeile zeileB) {

			int re = 0;

			// Bestimmung der Attribute die verglichen werden sollen:
			Object attA = zeileA.getAttribut(idxSpalte);
			Object attB = zeileB.getAttribut(idxSpalte);

			// Vergleich der beiden Attribute:
			if (attA instanceof Comparable && attB instanceof Comparable) {
				Comparable<Object> compA = (Comparable<Object>) attA;
				Comparable<Object> compB = (Comparable<Object>) attB;
				// Unterscheidung Ordnung:
				if (aufsteigend) {
					// Comparing values of different Comparable types can throw a
					// ClassCastException inside compareTo, which then aborts the whole sort.
					re = compA.compareTo(compB);
				} else {
					// Descending order swaps the operands instead of negating the result, which
					// avoids the sign overflow that negating Integer.MIN_VALUE would cause.
					re = compB.compareTo(compA);
				}
			}

			return re;
		}

	}

	/**
	 * Erzeugt ein Objekt vom Typ {@link TabellenDatenStruktur}.
	 * 
	 * @param anzSpalten Die Anzahl der Spalten (im Prinzip die Anzahl der Elemente
	 *                   des zu verarbeitenden Objektes {@link ITabellenZeile}).
	 */
	public TabellenDatenStruktur(int anzSpalten) {

		// Das Attribut mit der Anzahl der Einträge wird gesetzt:
		tdsAnzahlSpalten = anzSpalten;

		// Das Array mit den Spaltentiteln wird instanziiert:
		tdsSpaltenTitel = new SpaltenElement[tdsAnzahlSpalten];

		// Das Attribut für den Tabellenfilter wird instanziiert:
		tabellenFilter = new TabellenFilter(tdsAnzahlSpalten, this);

	}

	/**
	 * Legt die Datenquelle fest.
	 * 
	 * @param datenQuelle Die zu verwendende Datenquelle.
	 */
	public void setDatenQuelle(DatenQuelle datenQuelle) {
		this.datenQuelle = datenQuelle;
	}

	/**
	 * Gibt die eingestellte Datenquelle zurück.
	 * 
	 * @return <code>DatenQuelle.UNGEFILTERT</code>, falls diese eingestellt ist,
	 *         sonst <code>DatenQuelle.GEFILTERT</code>.
	 */
	public DatenQuelle getDatenQuelle() {

		// Any value other than UNGEFILTERT is reported as GEFILTERT; a null datenQuelle would
		// throw here.
		if (datenQuelle.equals(DatenQuelle.UNGEFILTERT)) {
			return DatenQuelle.UNGEFILTERT;
		} else {
			return DatenQuelle.GEFILTERT;
		}
	}

	/**
	 * F&uuml;gt eine komplette ITabellenZeile zur Liste der Zeilen hinzu. In der
	 * Regel wird dies gleichbedeutend mit einer Zeile aus einem
	 * org.eclipse.swt.widgets.Table sein.
	 * 
	 * @param zeile Die hinzuzuf&uuml;gende ITabellenZeile.
	 */
	public void addZeile(ITabellenZeile zeile) {

		// Das Attribut darf nicht null sein:
		if (zeile != null) {

			// Die Werte müssen in der korrekten Anzahl vorliegen:
			if (zeile.getAnzahlAttribute() == tdsAnzahlSpalten) {

				// Alle Attribute dieser Eintrags muessen vom Typ Comparable sein:
				boolean implementierenComparable = true;
				// Every attribute must be Comparable so that Vergleich can order the rows; null
				// attributes also fail this check.
				for (int i = 0; i < zeile.getAnzahlAttribute(); i++) {
					Object attribut = zeile.getAttribut(i);
					if (!(attribut instanceof Comparable)) {
						implementierenComparable = false;
					}
				}

				// Falls das Attribut die notwendigen Eigenschaften aufweist, wird es
				// zur Liste der Attribute hinzugefuegt:
				if (implementierenComparable) {
					zeilenDaten.add(zeile);
				} else {
					throw new IllegalArgumentException("Kann die übergebene ITabellenZeile nicht zur Liste der "
							+ "Tabellenzeilen hinzufügen. Mindestens eines der Attribute implementiert nicht "
							+ "das zwingend notwendige Interface Comparable!");
				}
			} else {
				throw new IllegalArgumentException("Die übergebene ITabellenZeile hat nur " + zeile.getAnzahlAttribute()
						+ " Attribute. Es sind jedoch mindestens " + tdsAnzahlSpalten + " notwendig. "
						+ "Kann die übergbene ITabellenZeile nicht zur Datenstruktur hinzufügen!");
			}

		} else {
			throw new IllegalArgumentException(
					"Die übergebene ITabellenZeile ist null und wird nicht hinzugefügt!");
		}

	}

	/**
	 * Liefert die Anzahl der Zeilen in der {@link TabellenDatenStruktur}.
	 * 
	 * @return Die Anzahl der Zeilen in der {@link TabellenDatenStruktur} oder
	 *         <code>-1</code> falls die Anzahl der Zeilen nicht eindeutig
	 *         festgestellt werden konnte.
	 */
	public int getAnzahlZeilen() {

		// getZeilen never returns null, so -1 is never returned in practice. Every call recomputes
		// the full view and also replaces zeilenModifiziert.
		int re = -1;
		if (getZeilen() != null) {
			// getZeilen is called a second time here, so sorting and filtering run twice.
			re = getZeilen().size();
		}
		return re;

	}

	/**
	 * Liefert die Liste aller Zeilen unter Berücksichtigung der eingestellten
	 * Änderungsdarstellung, Sortierung und Filterung.
	 * 
	 * @return Die Liste aller Zeilen.
	 */
	@SuppressWarnings("unchecked")
	public LinkedList<ITabellenZeile> getZeilen() {

		LinkedList<ITabellenZeile> re = null;

		// Ausgangspunkt sind die unveränderten Daten:
		re = zeilenDaten;

		// Falls die Änderungsdarstellung aktiv ist, wird diese berechnet:
		if (aenderungsDarstellung) {
			re = berechneAenderungsDarstellung(re);
		}

		// Falls die Sortierung genutzt werden soll, werden die Elemente der Liste sortiert:
		if (sortieren && tdsSortierung != null) {
			// Sortiert wird eine Kopie, damit die Ausgangsliste unverändert bleibt:
			LinkedList<ITabellenZeile> clone = (LinkedList<ITabellenZeile>) re.clone();
			// A copy is sorted because sortiereListe works in place and re may still be
			// zeilenDaten itself when the change view is off.
			re = sortiereListe(clone, tdsSortierung);
		}

		// Falls gefiltert werden soll, wird der TabellenFilter angewandt:
		if (filtern && tabellenFilter != null) {
			// Filtering runs last, so it works on the already sorted and reduced list.
			// filtereTabelle copies the list, so zeilenDaten is never shortened here.
			re = filtereTabelle(re);
		}

		// Die zuletzt berechnete Liste wird gemerkt:
		zeilenModifiziert = re;

		// Rückgabe:
		return re;
	}

	/**
	 * Gibt die zuletzt von {@link #getZeilen()} berechnete Liste von Zeilen zurück.
	 * 
	 * @return Die Liste von modifizierten Zeilen, auf welche Änderungsdarstellung,
	 *         Sortierung und Filterung angewandt wurden.
	 */
	public LinkedList<ITabellenZeile> getZeilenModifiziert() {

		return zeilenModifiziert;

	}

	/**
	 * Liefert die Anzahl der Attribute (Spalten) im Kontext der
	 * <code>TabellenDatenStruktur</code>.
	 * 
	 * @return Die Anzahl der Attribute (Spalten).
	 */
	public int getAnzahlAttribute() {
		return tdsAnzahlSpalten;
	}

	/**
	 * Legt eine Reihe von Spaltentiteln (Andere Bezeichnungen wie Spaltennamen,
	 * Spaltenüberschriften und Spaltenbezeichnungen sind ebenfalls gängig) als
	 * Bezeichnungen f&uuml;r einzelne Attribute der Tabelle, bzw. die einzelnen
	 * Spalten fest.
	 * 
	 * @param spaltenTitel Die Reihe der Spaltentiteln.
	 */
	public void setSpaltenTitel(SpaltenElement[] spaltenTitel) {
		// Nur wenn die Anzahl der übergebenen Titel-Elemente mit der Anzahl
		// der vorhandenen Array-Elemente übereinstimmt, wird das Array
		// übernommen:
		if (spaltenTitel.length == tdsSpaltenTitel.length) {
			// The array is stored without copying, so later changes by the caller show up here.
			this.tdsSpaltenTitel = spaltenTitel;
		} else {
			throw new IllegalArgumentException("Das übergebene Array verfügt über " + spaltenTitel.length
					+ " Spaltentitel. Es sind jedoch exakt " + tdsSpaltenTitel.length + " Spaltentitel notwendig!");
		}
	}

	/**
	 * Gibt den Spaltentitel (Andere Bezeichnungen wie Spaltennamen,
	 * Spaltenüberschriften und Spaltenbezeichnungen sind ebenfalls gängig) als
	 * Bezeichnung f&uuml;r das im Parameter notwendige Attribut (bzw. die Spalte)
	 * der Tabelle zur&uuml;ck.
	 * 
	 * @param idxSpalte Ein ganze Zahl als Index innerhalb der Tabelle, im Bereich
	 *                  von <code>[0;getAnzahlSpalten()-1]</code> Hierbei muss die
	 *                  Reihenfolge der Spaltentitel mit der Reihenfolge innerhalb
	 *                  der Attribute der ITabellenZeile übereinstimmen, von
	 *                  welchen diese Attribute gelesen werden.
	 * @return Der zum übergebenen Index passende Spaltentitel (Andere Bezeichnungen
	 *         wie Spaltennamen, Spaltenüberschriften und Spaltenbezeichnungen sind
	 *         ebenfalls gängig) oder <code>"Keine Bezeichnung"</code> falls der
	 *         Index nicht auf das vorhandene Array passt.
	 */
	public SpaltenElement getSpaltenTitel(int idxSpalte) {

		SpaltenElement re = new SpaltenElement("Keine Bezeichnung");
		// Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException.
		// An entry that was never set is returned as null.
		if (tdsSpaltenTitel != null && idxSpalte < tdsSpaltenTitel.length) {
			re = tdsSpaltenTitel[idxSpalte];
		}
		return re;
	}

	/**
	 * Gibt alle Spaltentitel (Andere Bezeichnungen wie Spaltennamen,
	 * Spaltenüberschriften und Spaltenbezeichnungen sind ebenfalls gängig) der
	 * Tabelle als Bezeichnungen f&uuml;r die einzelnen Attribute der Tabelle, bzw.
	 * die einzelnen Spalten.
	 * 
	 * @return Alle Spaltentitel.
	 */
	public SpaltenElement[] getAlleSpaltenTitel() {
		return tdsSpaltenTitel;
	}

	/**
	 * Gibt alle Spaltentitel der Tabelle als Liste zurück. In der Liste sind die
	 * Elemente analog zum Ursprungsarray geführt, d.h. ein Spaltentitel mit Index
	 * <code>1</code> im Ursprungsarray steht ebenfalls am Index <code>1</code> in
	 * der Liste.
	 * 
	 * @return Alle Spaltentitel als Liste.
	 */
	public LinkedList<SpaltenElement> getAlleSpaltenTitelAlsListe() {

		LinkedList<SpaltenElement> re = new LinkedList<SpaltenElement>();

		for (SpaltenElement spaltenElement : tdsSpaltenTitel) {
			re.add(spaltenElement);
		}

		return re;
	}

	/**
	 * Legt eine Sortierung anhand einer Liste von Spaltenelementen fest. Die
	 * Reihenfolge der Liste bestimmt die Sortierreihenfolge der Spalten, jedes
	 * Element gibt zudem die Sortierordnung (aufsteigend/absteigend) seiner Spalte
	 * an.
	 * 
	 * @param spaltenElemente Eine Liste von Spaltenelementen in der gewünschten
	 *                        Sortierreihenfolge.
	 */
	public void setSortierung(LinkedList<SpaltenElement> spaltenElemente) {

		// Liste der Titel der Spaltenelemente wird aufgebaut:
		LinkedList<SpaltenElement> alleSpaltenTitelAlsListeList = getAlleSpaltenTitelAlsListe();

		// Ein Array für die neue Sortierreihenfolge wird angelegt:
		Sortierung[] neueSortierung = new Sortierung[spaltenElemente.size()];

		// Durchlaufen der übergebenen Liste durch einen Iterator:
		Iterator<SpaltenElement> it = spaltenElemente.iterator();

		// Ein Zähler für das aktuelle Element der Liste wird angelegt:
		int i = 0;

		// Schleifendurchlauf:
		while (it.hasNext()) {

			// Das aktuelle Element der Liste:
			SpaltenElement vergleichsElement = it.next();

			// Die Position des Elements in der Liste aller Spaltentitel ist der
			// Spaltenindex:
			int indexOf = alleSpaltenTitelAlsListeList.indexOf(vergleichsElement);

			// Ein Element der Sortierreihenfolge wird hinzugefügt, samt
			// Sortierordnung des Spaltenelements:
			neueSortierung[i] = new Sortierung(indexOf);
			// Each column sorts in the direction stored in its own element.
			neueSortierung[i].setAufsteigend(vergleichsElement.istAufsteigend());

			// Der Zähler wird hochgezählt:
			i++;
		}

		// Die neue Sortierreihenfolge wird übernommen:
		tdsSortierung = neueSortierung;
	}

	/**
	 * Legt eine Sortierung anhand einer Spaltenordnung fest, welche der Darstellung
	 * der Daten innerhalb einer Tabelle zugrunde gelegt werden soll.
	 * 
	 * @param sortierung Die Sortierung, welche die Spaltenreihenfolge angibt, nach
	 *                   der sortiert wird.
	 */
	public void setSortierung(Sortierung[] sortierung) {

		// Die Anzahl der Elemente in der SpaltenSotierung darf nicht groesser sein,
		// als die Anzahl der Attribute:
		if (sortierung.length <= tdsAnzahlSpalten) {

			// Alle Werte der Sortier-Spalten müssen im gueltigen Bereich liegen:
			boolean ok = true;
			for (Sortierung wert : sortierung) {
				Integer integer = wert.getSpalte();
				// Each column index must lie in [0, number of columns - 1]; a single bad entry
				// rejects the whole array and leaves the previous order unchanged.
				if (integer < 0 || integer >= tdsAnzahlSpalten) {
					ok = false;
					break;
				}
			}

			if (ok) {
				// Sortierreihenfolge wird übernommen:
				tdsSortierung = sortierung;
			} else {
				throw new IllegalArgumentException(
						"Ein Wert innerhalb der Sortierung liegt ausserhalb des gültigen Bereiches von 0 bis "
								+ (tdsAnzahlSpalten - 1) + "!");
			}

		} else {
			throw new IllegalArgumentException(
					"Die Anzahl der Elemente in der übergbenen Sortierung ist höher als die Anzahl "
							+ "der vorhandenen Attribute + (" + sortierung.length + " > " + tdsAnzahlSpalten + ").");
		}

	}

	/**
	 * Liefert die Spaltensortierung der Datenstruktur. Diese Sortierung gibt an, in
	 * welcher Reihenfolge die Spalten innerhalb der Attribute der ITabellenZeile
	 * sortiert werden sollen.
	 * 
	 * @return Die Reihefolge, in welcher die Spalten innerhalb der Attribute der
	 *         ITabellenZeile sortiert werden sollen (<code>null</code> falls keine
	 *         Angabe vorhanden ist).
	 */
	public Sortierung[] getSortierung() {
		return tdsSortierung;
	}

	/**
	 * Sortiert die im Parameter übergebene Liste mit den zu sortierenden
	 * {@link ITabellenZeile} mit Hilfe einer Sortierfolge.
	 * 
	 * @param listeUnsortiert Die zu sortierenden {@link ITabellenZeile}.
	 * @param sortierFolge    Die Spaltensortierreihenfolge, nach welcher die
	 *                        {@link ITabellenZeile} sortiert werden sollen.
	 * @return Die sortierte Liste, unter den gegebenen Spaltensortierreihenfolgen.
	 */
	public LinkedList<ITabellenZeile> sortiereListe(LinkedList<ITabellenZeile> listeUnsortiert,
			Sortierung[] sortierFolge) {

		// Die übergebene Liste wird direkt sortiert:
		LinkedList<ITabellenZeile> liste = listeUnsortiert;
		// Ohne Sortierspalten bleibt die Liste unverändert:
		if (sortierFolge.length == 0) {
			return liste;
		}
		// Sortierung nach der ersten Spalte der Sortierfolge:
		Integer idxSortierSpalte = sortierFolge[0].getSpalte();
		boolean aufsteigend = sortierFolge[0].istAufsteigend();
		// Vergleichsobjekt
		Vergleich vgl = new Vergleich(idxSortierSpalte, aufsteigend);
		// Collections.sort is stable, so rows that compare equal keep their previous relative
		// order; a later sort of the equal groups refines them by the remaining columns.
		Collections.sort(liste, vgl);

		// Falls die Sortierfolge weitere Spalten enthält, werden Gruppen mit
		// gleichem Wert in der bereits sortierten Spalte rekursiv nach den
		// übrigen Spalten sortiert:
		if (sortierFolge.length > 1) {

			// Sortierfolge ohne die erste Spalte:
			Sortierung[] sortierfolgeNeu = new Sortierung[sortierFolge.length - 1];

			for (int i = 1; i < sortierFolge.length; i++) {
				sortierfolgeNeu[i - 1] = sortierFolge[i];
			}

			// Iteration durch die geordnete Liste:
			for (int i = 0; i < liste.size(); i++) {

				// Ausgangsobjekt
				Object ausgangsAttribut = liste.get(i).getAttribut(idxSortierSpalte);
				// Erste und letzte Zeile mit gleichem Inhalt:
				int startZeile = i;
				int endeZeile = i;

				// Suche nach weiteren Zeilen mit gleichem Inhalt:
				for (int j = i; j < liste.size(); j++) {

					// Vergleichsobjekt
					Object vergleichsAttribut = liste.get(j).getAttribut(idxSortierSpalte);

					// The group scan runs to the end of the list rather than stopping at the first
					// differing value, and it moves i to the last equal row, so the outer loop
					// resumes after the group. Rows whose attribute equals the start value but
					// lies past a different value would also be pulled into the same range from
					// startZeile to endeZeile.
					if (ausgangsAttribut.equals(vergleichsAttribut)) {
						endeZeile = j;
						// Fortsetzung nach der letzten Zeile mit gleichem Attribut:
						i = j;
					}

				}

				// Falls mindestens zwei gleiche Elemente gefunden wurden, werden diese
				// nach den übrigen Spalten sortiert:
				if (startZeile < endeZeile) {

					// Liste von Zeilen mit gleichem Wert in der aktuellen Spalte:
					LinkedList<ITabellenZeile> tempListe = new LinkedList<ITabellenZeile>();

					for (int zus = startZeile; zus <= endeZeile; zus++) {
						tempListe.add(liste.get(zus));
					}

					// Sortierung der Teilliste:
					tempListe = sortiereListe(tempListe, sortierfolgeNeu);

					// Die Teilliste wird aus der Liste entfernt:
					liste.removeAll(tempListe);

					// Die sortierte Teilliste wird an der ursprünglichen Position eingefügt:
					liste.addAll(startZeile, tempListe);
				}
			}

			return liste;
		} else {
			return liste;
		}
	}

	/**
	 * Legt ein Feld mit ganzahligen Werten fest, welche die Spaltenbreiten der
	 * einzelnen Spalten der Tabelle symbolisieren. Das Feld kann kürzer sein als
	 * die Anzahl der Spalten, für nicht festgelegte Spalten wird automatisch der
	 * Wert 50 verwendet.
	 * 
	 * @param spaltenBreiten Das Feld mit ganzzahligen Werten, welche die
	 *                       Spaltenbreiten der einzelnen Spalten symbolisieren.
	 */
	public void setSpaltenBreiten(int[] spaltenBreiten) {
		// Falls zu viele Spaltenbreiten als Array-Elemente uebergeben wurden,
		// wird eine Fehler erzeugt:
		if (spaltenBreiten.length < 0 || spaltenBreiten.length > tdsAnzahlSpalten) {
			throw new IllegalArgumentException("Die Anzahl der Spaltenbreiten muss zwischen 0 und "
					+ tdsAnzahlSpalten + " liegen! Sie haben " + spaltenBreiten.length + " übergeben!");
		}
		this.tdsSpaltenBreiten = spaltenBreiten;
	}

	/**
	 * Gibt die Spaltenbreite der Spalte (d.h. des Attributes) der Tabelle zurück.
	 * 
	 * @param idxSpalte Ein ganze Zahl als Index innerhalb der Tabelle, im Bereich
	 *                  von <code>[0;getAnzahlSpalten()-1]</code>.
	 * @return Die zum übergebenen Index passende Spaltenbreite oder
	 *         <code>50</code> falls für den Index keine Breite festgelegt ist.
	 */
	public int getSpaltenBreite(int idxSpalte) {

		int re = 50;
		// Only the upper bound is checked; a negative index throws.
		if (tdsSpaltenBreiten != null && idxSpalte < tdsSpaltenBreiten.length) {
			re = tdsSpaltenBreiten[idxSpalte];
		}
		return re;
	}

	/**
	 * Gibt den für die Datenstruktur gesetzten Tabellenfilter zurück.
	 * 
	 * @return Der für die Datenstruktur gesetzte Tabellenfilter oder
	 *         <code>null</code> falls keiner gesetzt ist.
	 */
	public TabellenFilter getTabellenFilter() {
		return tabellenFilter;
	}

	/**
	 * Setzt den Tabellenfilter.
	 * 
	 * @param filter Der zu setzende Filter.
	 */
	public void setTabellenFilter(TabellenFilter filter) {
		this.tabellenFilter = filter;
	}

	/**
	 * Wendet den Tabellenfilter der Datenstruktur auf eine Kopie der übergebenen
	 * Liste an.
	 * 
	 * @param zeilen Die zu filternden ITabellenZeilen.
	 * @return Die gefilterte Kopie der Liste.
	 */
	public LinkedList<ITabellenZeile> filtereTabelle(LinkedList<ITabellenZeile> zeilen) {

		LinkedList<ITabellenZeile> re = new LinkedList<ITabellenZeile>();
		Iterator<ITabellenZeile> it = zeilen.iterator();
		while (it.hasNext()) {
			ITabellenZeile tabellenZeile = it.next();
			re.add(tabellenZeile);
		}

		// Nur wenn der Tabellenfilter nicht null ist, wird dieser berechnet
		// und korrigiert ggf. die Liste:
		if (this.tabellenFilter != null) {
			try {
				// A wrong column count raises IllegalArgumentException. It is only printed here,
				// so the copy is returned unfiltered.
				tabellenFilter.filtereTabelle(re);
			} catch (IllegalArgumentException iae) {
				iae.printStackTrace();
			}
		}
		return re;
	}

	/**
	 * Erzeugt die Kopfzeile der Tabelle.
	 * 
	 * @param tableViewer          Der Tabellenviewer, für welchen die Tabelle
	 *                             erzeugt werden soll.
	 * @param verschiebbareSpalten Gibt an, ob die Spalten vom Benutzer verschoben
	 *                             werden dürfen.
	 */
	public void erzeugeTabellenKopfzeile(TableViewer tableViewer, boolean verschiebbareSpalten) {

		// Das Widget der Tabelle innerhalb des TableViewers:
		Table table = tableViewer.getTable();
		int anzAttribute = getAnzahlAttribute();
		// Fügt der Tabelle die entsprechende Anzahl von Spalten hinzu
		for (int i = 0; i < anzAttribute; i++) {
			// Die Spaltenbreite und der angezeigte Wert werden eingefügt:
			TableColumn tc = new TableColumn(table, SWT.CENTER);
			tc.setText(getSpaltenTitel(i).toString());
			tc.setWidth(getSpaltenBreite(i));
			// Nur wenn der Parameter auf true gesetzt ist:
			if (verschiebbareSpalten) {
				// The argument is always true here, so columns are never set to not movable
				// explicitly.
				tc.setMoveable(verschiebbareSpalten);
			}
		}

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
	}

	@Override
	public String toString() {

		String re = "===TabellenDatenStruktur===\n";
		re += "Anzahl Attribute: " + getAnzahlAttribute() + "\n";
		re += "Anzahl Zeilen:    " + getAnzahlZeilen() + "\n";
		if (tdsSpaltenTitel != null && tdsSpaltenTitel.length > 0) {
			re += "Spaltentitel: ";
			for (SpaltenElement titel : tdsSpaltenTitel) {
				re += titel + "; ";
			}
			// Removes the trailing "; " separator, which is two characters.
			re = re.substring(0, re.length() - 2);
			re += "\n";
		}

		// Iteration durch die Zeilen:
		Iterator<ITabellenZeile> itZeilen = getZeilen().iterator();
		int i = 0;
		while (itZeilen.hasNext()) {
			re += "Zeile " + i + ": ";

			ITabellenZeile zeile = itZeilen.next();

			// Es wird sowohl der Inhalt der Attribute der ITabellenZeile ausgelesen,
			// als auch die Indexe der Attribute, welche in der Methode
			// berechneAenderungsDarstellung verglichen werden:
			for (int j = 0; j < tdsAnzahlSpalten; j++) {
				re += zeile.getAttribut(j) + "; ";
			}
			re = re.substring(0, re.length() - 2);
			re += "\n";
			re += "  Idx Attribute zur Änderungsdarstellung: ";
			for (int attIdx : zeile.getZuBeruecksichtigendeAttribute()) {
				re += attIdx + "; ";
			}
			// With an empty index list, this cuts the two characters of the heading instead of a
			// separator.
			re = re.substring(0, re.length() - 2);
			re += "\n";

			i++;
		}

		re += "Spaltensorierungsreihenfolge: ";
		if (tdsSortierung != null) {
			for (Sortierung wert : tdsSortierung) {
				re += wert.getSpalte() + "; ";
			}
			re = re.substring(0, re.length() - 2);
			re += "\n";
		} else {
			re += " keine Angabe\n";
		}

		re += "===========================\n";
		return re;
	}

	/**
	 * Setzt das Attribut <code>dndSpeicherZeile</code> innerhalb der
	 * Datenstruktur. Wenn die Zeilen mittels Drag &amp; Drop verschoben werden
	 * sollen, wird hier die verschobene Zeile zwischengespeichert.
	 * 
	 * @param dndZeile Die zwischenzuspeichernde Zeile.
	 */
	public void setDNDSpeicherZeile(ITabellenZeile dndZeile) {
		this.dndSpeicherZeile = dndZeile;
	}

	/**
	 * Gibt die zwischengespeicherte ITabellenZeile zurück, bzw. <code>null</code>
	 * falls keine Zeile vorhanden ist.
	 * 
	 * @return Die zwischengespeicherte Zeile oder <code>null</code> falls keine
	 *         Zeile gespeichert ist.
	 */
	public ITabellenZeile getDNDSpeicherZeile() {
		return this.dndSpeicherZeile;
	}

	/**
	 * Führt die Drop-Verschiebung der zwischengespeicherten Zeile
	 * <code>dndSpeicherZeile</code> innerhalb der gespeicherten Zeilen durch.
	 * <ul>
	 * <li><code>ziel != null</code>: Die zwischengespeicherte Zeile wird an die
	 * Position der Zielzeile verschoben. Lag sie vorher oberhalb der Zielzeile,
	 * wird sie hinter dieser eingefügt, sonst davor.
	 * <li><code>ziel == null</code>: Die zwischengespeicherte Zeile wird an das
	 * Ende der Liste angehängt.
	 * </ul>
	 * Nach erfolgreicher Verschiebung wird der Zwischenspeicher geleert.
	 * 
	 * @param ziel Die Zeile, in deren Richtung die zwischengespeicherte Zeile
	 *             verschoben werden soll, bzw. <code>null</code> falls die
	 *             zwischengespeicherte Zeile ans Ende angehangen werden soll.
	 * @return <code>true</code>, falls die Umsortierung durchgeführt werden
	 *         konnte, sonst <code>false</code>.
	 */
	public boolean dropZeile(ITabellenZeile ziel) {

		boolean erfolgreich = false;

		// Verschiebung an die Position einer Zielzeile:
		if (ziel != null && dndSpeicherZeile != null) {

			// The move changes the stored rows, so it is kept by the next getZeilen call.
			LinkedList<ITabellenZeile> zeilen = zeilenDaten;

			// Sind die übergebenen ITabellenZeilen in der Liste enthalten?
			if (zeilen.contains(dndSpeicherZeile) && zeilen.contains(ziel)) {

				// Indexe vor der Verschiebung:
				int idxQuelle = zeilen.indexOf(dndSpeicherZeile);
				int idxZiel = zeilen.indexOf(ziel);

				// Löschung der Zeile:
				if (zeilen.remove(dndSpeicherZeile)) {

					// Position des Ziels nach dem Entfernen:
					int idx = zeilen.indexOf(ziel);

					// Einfüge-Position festlegen
					if (idxQuelle < idxZiel) {
						// Quellzeile oberhalb der Zielposition -> dahinter einfügen
						idx += 1;
					}

					// Einfügen an der ermittelten Position:
					zeilen.add(idx, dndSpeicherZeile);
					dndSpeicherZeile = null;
					erfolgreich = true;
				}
			}

			// Anhängen an das Ende:
		} else if (ziel == null && dndSpeicherZeile != null) {

			LinkedList<ITabellenZeile> zeilen = zeilenDaten;

			// Löschung der Zeile
			if (zeilen.contains(dndSpeicherZeile)) {
				// If the row is not in the list yet, it is still appended, so an unknown row is
				// added as new; the method then returns true.
				zeilen.remove(dndSpeicherZeile);
			}

			// Anhängen der Zeile
			zeilen.add(dndSpeicherZeile);
			dndSpeicherZeile = null;
			erfolgreich = true;

		}

		return erfolgreich;
	}

	/**
	 * Gibt an, ob die Zeilen sortiert werden sollen.
	 * 
	 * @return <code>true</code>, falls die Zeilen sortiert werden sollen, sonst
	 *         <code>false</code>.
	 */
	public boolean istSortiert() {
		return sortieren;
	}

	/**
	 * Setzt ein Boolean, welches angibt, ob die Zeilen sortiert werden sollen.
	 * 
	 * @param sortieren <code>true</code>, falls die Zeilen sortiert werden sollen,
	 *                  sonst <code>false</code>.
	 */
	public void setSortieren(boolean sortieren) {
		this.sortieren = sortieren;
	}

	/**
	 * Gibt an, ob die Zeilen gefiltert werden sollen.
	 * 
	 * @return <code>true</code>, falls die Zeilen gefiltert werden sollen, sonst
	 *         <code>false</code>.
	 */
	public boolean istGefiltert() {
		return filtern;
	}

	/**
	 * Setzt ein Boolean, welches angibt, ob die Zeilen gefiltert werden sollen.
	 * 
	 * @param gefiltert <code>true</code>, falls die Zeilen gefiltert werden sollen,
	 *                  sonst <code>false</code>.
	 */
	public void setGefiltert(boolean gefiltert) {
		this.filtern = gefiltert;
	}

	/**
	 * Gibt an, ob die Änderungsdarstellung aktiv ist.
	 * 
	 * @return <code>true</code>, falls die Änderungsdarstellung aktiv ist, sonst
	 *         <code>false</code>.
	 */
	public boolean istAenderungsDarstellung() {
		return aenderungsDarstellung;
	}

	/**
	 * Legt fest, ob die Änderungsdarstellung aktiv ist.
	 * 
	 * @param aenderungsDarstellung <code>true</code>, falls die
	 *                              Änderungsdarstellung aktiv sein soll, sonst
	 *                              <code>false</code>.
	 */
	public void setAenderungsDarstellung(boolean aenderungsDarstellung) {
		this.aenderungsDarstellung = aenderungsDarstellung;
	}

	/**
	 * Erstellt die Änderungsdarstellung für die übergebenen ITabellenZeilen. Eine
	 * Zeile wird nur übernommen, wenn es noch keine Zeile zum gleichen
	 * Zeilenobjekt gibt oder wenn sich mindestens eines der mit
	 * {@link ITabellenZeile#getZuBeruecksichtigendeAttribute()} bestimmten
	 * Attribute gegenüber der letzten übernommenen Zeile zum gleichen Zeilenobjekt
	 * unterscheidet.
	 * 
	 * @param zeilenLokal Die Liste der Zeilen, für welche Änderungen bestimmt
	 *                    werden sollen.
	 * @return Eine Liste von ITabellenZeilen, welche die Änderungen darstellen.
	 */
	private LinkedList<ITabellenZeile> berechneAenderungsDarstellung(LinkedList<ITabellenZeile> zeilenLokal) {

		LinkedList<ITabellenZeile> re = new LinkedList<ITabellenZeile>();
		Iterator<ITabellenZeile> it = zeilenLokal.iterator();
		while (it.hasNext()) {

			ITabellenZeile tabellenZeile = it.next();

			// Die letzte bereits übernommene Zeile mit gleichem Zeilenobjekt:
			ITabellenZeile letzteZeileMitGleichemObjekt = null;

			// Wenn noch keine Zeilen vorhanden sind, wird die aktuelle ITabellenZeile
			// hinzugefügt:
			if (re.size() == 0) {
				// The first row is always taken; the lookup below would return null anyway.
				re.add(tabellenZeile);
				continue;
			}

			// The lookup compares row objects with ==, not equals, so rows count as the same
			// object only if they hold the identical instance.
			letzteZeileMitGleichemObjekt = bestimmeLetzteZeileMitZeilenObjektInListe(tabellenZeile.getZeilenObject(),
					re);

			if (letzteZeileMitGleichemObjekt == null) {
				re.add(tabellenZeile);
				continue;
			} else {

				// Die Anzahl der zu berücksichtigenden Attribute muss bei beiden Zeilen
				// gleich sein:
				int laengeBeruecksichtigendeAttTabellenZeile = tabellenZeile.getZuBeruecksichtigendeAttribute().length;
				int laengeLetzteZeileBeruecksichtigendeAtt = letzteZeileMitGleichemObjekt
						.getZuBeruecksichtigendeAttribute().length;
				if (laengeBeruecksichtigendeAttTabellenZeile == laengeLetzteZeileBeruecksichtigendeAtt) {

					// Die zu berücksichtigenden Attribute müssen innerhalb beider
					// ITabellenZeilen identisch sein:
					int[] attTabbellenZeile = tabellenZeile.getZuBeruecksichtigendeAttribute();
					int[] attLetzteZeile = letzteZeileMitGleichemObjekt.getZuBeruecksichtigendeAttribute();
					boolean gleicheZuBeruecksigtigendeAttribute = true;
					for (int i = 0; i < attLetzteZeile.length; i++) {
						if (attTabbellenZeile[i] != attLetzteZeile[i]) {
							gleicheZuBeruecksigtigendeAttribute = false;
							break;
						}
					}

					// Prüfung des zuvor durchgeführten Vergleichs:
					if (gleicheZuBeruecksigtigendeAttribute) {

						// Vergleich der zu berücksichtigenden Attribute beider Zeilen
						// mittels equals:
						boolean gleich = true;
						for (int i = 0; i < attTabbellenZeile.length; i++) {

							// The attributes are compared with equals on the current row's value;
							// a null attribute there would throw a NullPointerException.
							if (!tabellenZeile.getAttribut(attTabbellenZeile[i])
									.equals(letzteZeileMitGleichemObjekt.getAttribut(attTabbellenZeile[i]))) {
								gleich = false;
								break;
							}

						}

						// Falls eine Änderung erkannt wurde, wird die aktuelle ITabellenZeile hinzugefügt:
						if (!gleich) {
							// Rows without any change in the checked attributes fall through the
							// loop and are left out.
							re.add(tabellenZeile);
							continue;
						}

					} else {

						// Meldung in den Log-Eintrag:
						String err = "Die zu berücksichtigenden Attribute von " + tabellenZeile + " und "
								+ letzteZeileMitGleichemObjekt + " stimmen nicht überein!";
						// If the index lists differ, the row is dropped and only logged, not
						// shown.
						RwCompatActivator.getDefault().getLog()
								.log(new Status(IStatus.INFO, "de.aldenor.buv.rw.compatibility", 0, err, null));
						// The row is skipped, so mismatched configurations hide rows instead of
						// failing.
						continue;

					}

				} else {

					// Meldung in den Log-Eintrag:
					String err = "Länge der zu berücksichtigenden Attribute für die "
							+ "Änderungsdarstellung der aufgebauten Änderungsdarstellungsliste ("
							+ laengeLetzteZeileBeruecksichtigendeAtt + ") stimmt nicht mit der Länge der zu "
							+ "prüfenden Zeile (" + laengeBeruecksichtigendeAttTabellenZeile + ") überein!";
					RwCompatActivator.getDefault().getLog()
							.log(new Status(IStatus.INFO, "de.aldenor.buv.rw.compatibility", 0, err, null));
					// As above, a row whose index list has a different length is omitted from the
					// view.
					continue;
				}
			}
		}
		return re;
	}

	/**
	 * Liefert die letzte ITabellenZeile innerhalb einer Liste, deren Zeilenobjekt
	 * identisch (im Sinne von <code>==</code>) mit dem übergebenen Objekt ist.
	 * 
	 * @param zeilenObject Das zu suchende Zeilenobjekt.
	 * @param listeZeilen  Die Liste, in welcher gesucht werden soll.
	 * @return Die gefundene ITabellenZeile oder <code>null</code> falls keine
	 *         gefunden wurde.
	 */
	private ITabellenZeile bestimmeLetzteZeileMitZeilenObjektInListe(Object zeilenObject,
			LinkedList<ITabellenZeile> listeZeilen) {

		ITabellenZeile re = null;
		Iterator<ITabellenZeile> it = listeZeilen.iterator();
		while (it.hasNext()) {
			ITabellenZeile zeile = it.next();
			if (zeile.getZeilenObject() == zeilenObject) {
				re = zeile;
			}
		}
		return re;
	}

	/**
	 * Implementiert einen Filter für die Zeilen der Datenstruktur. Es gibt immer
	 * einen Filterausdruck pro Attribut (Spalte). Handelt es sich dabei um den
	 * Standard-Wert <code>".*"</code>, so findet keine Filterung des Attributes
	 * statt.
	 */
	public class TabellenFilter implements Cloneable {

		/**
		 * Anzahl der Spalten bzw. der Elemente in {@link #filterAusdruecke}.
		 */
		private int filterAnzahlSpalten = -1;

		/**
		 * Die Filterausdrücke, nach Spaltenindex geordnet.
		 */
		private final TreeMap<Integer, FilterAusdruck> filterAusdruecke;

		/**
		 * Instanz der TabellenDatenStruktur.
		 */
		private final TabellenDatenStruktur tabellenDatenStruktur;

		/**
		 * Erzeugt einen Tabellenfilter und fügt pro Spalte den Standard-Wert
		 * <code>".*"</code> ein.
		 * 
		 * @param anzahlSpalten Anzahl der Spalten der zu filternden
		 *                      {@link TabellenDatenStruktur}.
		 * @param tds           Die {@link TabellenDatenStruktur}, zu welcher der Filter
		 *                      gehört.
		 */
		public TabellenFilter(int anzahlSpalten, TabellenDatenStruktur tds) {

			this.filterAnzahlSpalten = anzahlSpalten;
			this.tabellenDatenStruktur = tds;
			// Erzeugt pro Spalte einen noch neutralen Filter:
			filterAusdruecke = new TreeMap<Integer, FilterAusdruck>();
			// Keys 0 to n-1 are filled without gaps. getFilterAusdruck and setFilterAusdruck
			// depend on this and use size() as the upper bound.
			for (int i = 0; i < this.filterAnzahlSpalten; i++) {

				filterAusdruecke.put(i, new FilterAusdruck(i, ".*", tabellenDatenStruktur));
			}

		}

		/**
		 * Gibt die Filterausdrücke des Tabellenfilters als Liste zurück.
		 * 
		 * @return Die Liste der Filterausdrücke.
		 */
		public LinkedList<FilterAusdruck> getFilterAusdruecke() {
			LinkedList<FilterAusdruck> liste = new LinkedList<FilterAusdruck>();
			Iterator<Map.Entry<Integer, FilterAusdruck>> it = filterAusdruecke.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, FilterAusdruck> entry = it.next();
				liste.add(entry.getValue());
			}
			return liste;
		}

		/**
		 * Gibt den Filterausdruck der übergebenen Spalte zurück.
		 * 
		 * @param spalte Die Spalte, für welche der Filterausdruck zurückgegeben werden
		 *               soll.
		 * @return Der der Spalte entsprechende Filterausdruck oder <code>null</code>,
		 *         falls der Index ungültig ist.
		 */
		public FilterAusdruck getFilterAusdruck(int spalte) {

			FilterAusdruck re = null;
			// Indexes are valid from 0 to size-1, because the constructor fills one entry per
			// column with the keys 0 to n-1.
			if (spalte >= 0 && spalte < filterAusdruecke.size()) {
				re = filterAusdruecke.get(spalte);
			}
			return re;
		}

		/**
		 * Setzt den Filterausdruck der übergebenen Spalte.
		 * 
		 * @param spalte            Die Spalte, für welche der Filterausdruck gesetzt
		 *                          werden soll.
		 * @param filterAusdruckNeu Der zu setzende Filterausdruck; er darf nicht
		 *                          <code>null</code> sein und keinen leeren Filter
		 *                          enthalten.
		 */
		public void setFilterAusdruck(int spalte, FilterAusdruck filterAusdruckNeu) {

			// Der Filterausdruck darf nicht null sein und muss einen nicht leeren
			// Filter haben:
			if (filterAusdruckNeu != null && filterAusdruckNeu.getFilter().length() > 0) {

				// Nur bei gültigem Spaltenindex wird der Filterausdruck überschrieben:
				if (spalte >= 0 && spalte < filterAusdruecke.size()) {
					// The column index stored inside filterAusdruckNeu is not checked against
					// spalte, so the map key and getSpalte of the expression can differ.
					filterAusdruecke.put(spalte, filterAusdruckNeu);
				} else {
					throw new IllegalArgumentException("Die übergebene Spaltenindex ist ungültig. "
							+ "Nur der Bereich von 0 bis " + (filterAusdruecke.size() - 1) + " wird akzeptiert!");
				}

			} else {

				throw new IllegalArgumentException("Der übergebene FilterAusdruck ist null oder "
						+ "ein String der Länge 0!");
			}

		}

		/**
		 * Entfernt aus der übergebenen Liste diejenigen Zeilen, bei denen mindestens
		 * ein Attribut nicht auf den Filterausdruck seiner Spalte passt.
		 * 
		 * @param tabelle Die Liste mit ITabellenZeilen, welche bezüglich des
		 *                TabellenFilter überprüft werden soll.
		 */
		public void filtereTabelle(LinkedList<ITabellenZeile> tabelle) {

			// Zuerst wird geprüft, dass alle Einträge der Tabelle die Spaltenanzahl
			// des Filters haben:
			boolean anzahlSpaltenKorrekt = true;
			Iterator<ITabellenZeile> itAnzSpaltenPruefung = tabelle.iterator();
			int posListe = 0;
			while (itAnzSpaltenPruefung.hasNext()) {
				ITabellenZeile tabellenZeile = itAnzSpaltenPruefung.next();

				if (tabellenZeile.getAnzahlAttribute() != filterAnzahlSpalten) {
					anzahlSpaltenKorrekt = false;
					break;
				}
				posListe++;
			}

			// Nur wenn alle Einträge korrekt sind, wird gefiltert:
			if (anzahlSpaltenKorrekt) {

				// Liste der zu löschenden TabellenZeilen
				LinkedList<ITabellenZeile> loeschListe = new LinkedList<ITabellenZeile>();

				// Die Liste mit TabellenZeilen wird durchsucht:
				Iterator<ITabellenZeile> itZeilen = tabelle.iterator();
				while (itZeilen.hasNext()) {

					// Boolean, ob die Zeile gelöscht werden soll oder nicht:
					boolean loeschen = false;

					// Die zu prüfende TabellenZeile:
					ITabellenZeile tabellenZeile = itZeilen.next();

					// Anzahl Spalten der Zeile
					int anzSpaltenTabellenZeile = tabellenZeile.getAnzahlAttribute();

					// Nur wenn die Anzahl Spalten der Filteranzahl entspricht, wird ein
					// Vergleich durchgeführt:
					if (anzSpaltenTabellenZeile == filterAnzahlSpalten) {

						// Prüfung der Spalteninhalte der Zeile:
						for (int i = 0; i < filterAnzahlSpalten; i++) {

							// Behaltenermittlung
							String filterAusdruck = getFilterAusdruck(i).getFilter();
							// The pattern is compiled again for every row and column, and
							// matches() must cover the whole string; the default ".*" lets every
							// value pass that has no line breaks. A regular expression with
							// invalid syntax throws PatternSyntaxException, which is not caught by
							// the IllegalArgumentException handler in the outer filtereTabelle,
							// because it is a subclass of it and is therefore caught there and
							// only printed.
							Pattern pattern = Pattern.compile(filterAusdruck);
							// toString is applied to the attribute, so the filter matches against
							// its text form; a null attribute throws here.
							String wert = tabellenZeile.getAttribut(i).toString();
							Matcher matcher = pattern.matcher(wert);
							boolean behalten = matcher.matches();

							if (behalten) {
								// Passt:
							} else {
								// nicht behalten:
								loeschen = true;
								break;
							}
						}
					}

					// Falls die Zeile gelöscht werden soll, wird sie der Löschliste
					// hinzugefügt:
					if (loeschen) {
						loeschListe.add(tabellenZeile);
					}

				}

				// Löschen der Zeilen:
				Iterator<ITabellenZeile> itLoeschen = loeschListe.iterator();
				while (itLoeschen.hasNext()) {

					ITabellenZeile loeschZeile = itLoeschen.next();
					// remove drops only the first element equal to the row, so duplicate rows, in
					// terms of equals, need one entry each in loeschListe.
					if (tabelle.contains(loeschZeile)) {
						tabelle.remove(loeschZeile);
					}
				}

			} else {
				// posListe names the index of the first row with a wrong column count, because the
				// count loop breaks before incrementing it.
				throw new IllegalArgumentException("Die ITabellenZeile an Position " + posListe
						+ " der übergebenen Liste verfügt nicht über die notwendige Anzahl von "
						+ filterAnzahlSpalten + " Spalten!");
			}

		}

		@Override
		public String toString() {

			String re = "===TabellenFilter===\n";
			Iterator<Map.Entry<Integer, FilterAusdruck>> it = filterAusdruecke.entrySet().iterator();
			int i = 0;
			while (it.hasNext()) {
				String filter = it.next().getValue().getFilter();
				re += "Filter " + i + ": " + filter + "\n";
				i++;
			}
			re += "====================\n";
			return re;
		}

		@Override
		public Object clone() {

			try {
				// super.clone is called only to satisfy the Cloneable contract; its result is
				// discarded and the copy is built by hand.
				super.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
			Object re = null;
			// The new filter starts with neutral ".*" expressions, and every entry is then
			// overwritten by a copy of the current one, so the clone shares no FilterAusdruck
			// objects with the original.
			TabellenFilter tfNeu = new TabellenFilter(filterAnzahlSpalten, tabellenDatenStruktur);

			Iterator<Map.Entry<Integer, FilterAusdruck>> it = filterAusdruecke.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, FilterAusdruck> entry = it.next();
				FilterAusdruck filter = entry.getValue();
				FilterAusdruck clone = filter.clone();
				tfNeu.filterAusdruecke.put(entry.getKey(), clone);
			}
			
			re = tfNeu;
			return re;
		}

	}
}
