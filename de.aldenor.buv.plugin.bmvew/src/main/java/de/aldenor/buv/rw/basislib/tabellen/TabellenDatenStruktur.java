package de.aldenor.buv.rw.basislib.tabellen;

import de.aldenor.buv.rw.basislib.Activator;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Speichert Daten entsprechend der Anordnung einer Tabelle ab. Die
 * Datenstruktur erwartet für jede Spalte ein Objekt (bzw. ein Attribut) der
 * gleichen Klasse! <br>
 * 
 * Zusätzlich lassen sich über die Strukturen implizite Sortierungen über den
 * vergelichbaren Elementen abrufen bzw. filtern. <br>
 * 
 * Objekte, welche sich in den Tabellenzeilen befinden, müssen sich vergleichen
 * lassen. Sprich sie müssen das Interface Comparable implementieren.
 * 
 */
public class TabellenDatenStruktur {

	/**
	 * Tells callers whether filtered or unfiltered rows are wanted. Its toString gives the name
	 * shown to users.
	 */
	public enum DatenQuelle {
		/**
		 * Die Daten der gefilterten ITabellenZeilen sollen angefragt werden
		 */
		GEFILTERT("Gefiltert", "Gefilterte ITabellenZeilen"),
		/**
		 * Die Daten der ungefilterten ITabellenZeilen sollen angefragt werden
		 */
		UNGEFILTERT("Ungefiltert", "Ungefilterte ITabellenZeilen");

		/**
		 * Bezeichnung der Enumeration
		 */
		private String _bezeichnung = null;

		/**
		 * Info zur Enumeration
		 */
		private String _info = null;

		/**
		 * Standardkonstruktor
		 * 
		 * @param bezeichnung
		 * @param info
		 */
		DatenQuelle(String bezeichnung, String info) {
			this._bezeichnung = bezeichnung;
			this._info = info;
		}

		/**
		 * Ließt die Bezeichnung dieser Enumeration
		 * 
		 * @return die Bezeichnung dieser Enumeration
		 */
		public String getBezeichnung() {
			return _bezeichnung;
		}

		/**
		 * Ließt die Info dieser Enumeration
		 * 
		 * @return die Info dieser Enumeration
		 */
		public String getInfo() {
			return _info;
		}

		@Override
		public String toString() {
			return _bezeichnung;
		}
	}

	/**
	 * Filterausdruck (regulärer Ausdruck) für genau eine Spalte der Tabelle. Eine
	 * Zeile bleibt beim Filtern nur erhalten, wenn die String-Darstellung ihres
	 * Attributes in dieser Spalte vollständig auf den Ausdruck passt. Der Ausdruck
	 * ".*" lässt alles durch.
	 */
	public class FilterAusdruck implements Cloneable {

		/**
		 * Spaltenindex auf den sich der Filter bezieht
		 */
		private int _spalte = -1;

		/**
		 * der eigendliche StringFilter
		 */
		private String _filter = ".*";

		/**
		 * referenz zur {@link TabellenDatenStruktur}, um Zugriff auf die
		 * Spaltenbezeichnungen zu haben
		 */
		private TabellenDatenStruktur _tds = null;

		/**
		 * Standartkonstruktor
		 * 
		 * @param spalte
		 *            Spaltenindex auf den sich der Filter bezieht
		 * @param filter
		 *            der eigendliche StringFilter
		 * @param tds
		 *            referenz zur {@link TabellenDatenStruktur}, um Zugriff auf die
		 *            Spaltenbezeichnungen zu haben
		 */
		public FilterAusdruck(int spalte, String filter, TabellenDatenStruktur tds) {
			_spalte = spalte;
			_filter = filter;
			_tds = tds;
		}

		/**
		 * Ließt die Spaltennummer
		 * 
		 * @return die Spaltennummer
		 */
		public int getSpalte() {
			return _spalte;
		}

		/**
		 * Ließt die Spaltenbezeichnung
		 * 
		 * @return die Spaltenbezeichnung
		 */
		public String getBezeichnung() {
			// Needs a title set for this column, since null titles have no toString.
			return _tds.getSpaltenTitel(_spalte).toString();
		}

		/**
		 * Ließt den Filter als String
		 * 
		 * @return der StringFilter
		 */
		public String getFilter() {
			return _filter;
		}

		/**
		 * Setzt den Filterausdruck für diese Spalte neu
		 * 
		 * @param filter
		 *            der neue Filterausdruck
		 */
		public void setFilter(String filter) {
			_filter = filter;
		}

		@Override
		public FilterAusdruck clone() {
			FilterAusdruck fa = new FilterAusdruck(getSpalte(), getFilter(), _tds);
			return fa;
		}

		@Override
		public String toString() {
			String re = "Filterausdruck - Spalte: " + _spalte + " Filter: " + _filter;
			return re;
		}

	}

	/**
	 * Bestimmt die Anzahl Attribute einer Tabellenzeile
	 */
	private int _anzSpalten = 0;

	/**
	 * Die eigentlichen Daten
	 */
	private LinkedList<ITabellenZeile> _zeilenDaten = new LinkedList<ITabellenZeile>();

	/**
	 * Beinhaltet nach{@link #getZeilen()} die für diesen Aufruf zurückgegebenen
	 * Elemente. Diese werden jedoch nicht in der {@link #_zeilenDaten}-Liste
	 * mitgespeichert, da die Zeilen auch in anderen Sortierreihenfolgen angezeigt
	 * werden sollen
	 */
	private LinkedList<ITabellenZeile> _zeilenModifiziert = new LinkedList<ITabellenZeile>();

	/**
	 * Die Spaltentitel
	 */
	private SpaltenElement[] _spaltenTitel = null;

	/**
	 * Beinhaltet eine verknüpfungen von sortierten Spalten
	 */
	private Sortierung[] _sortierung = null;

	/**
	 * Initiale Spaltenbreiten
	 */
	private int[] _spaltenBreiten = null;

	/**
	 * Gibt an ob die gefilterten oder ungefilterten ITabellenZeilen angefragt werden
	 */
	private DatenQuelle _datenQuelle = DatenQuelle.UNGEFILTERT;

	/**
	 * Beinhaltet ggf. einen Filter
	 */
	private TabellenFilter _tabellenFilter = null;

	/**
	 * Ziehelement bei einer Drag und Drop Actione
	 */
	private ITabellenZeile _dndSpeicherZeile = null;

	/**
	 * Zeigt ob die Tablle sortiert werden soll
	 */
	private boolean _sortieren = false;

	/**
	 * Zeigt ob die Tabelle gefilter werden soll
	 */
	private boolean _filtern = false;

	/**
	 * Bestimmt ob die Änderungsdarstellung berechnet werden soll. Bei true wird die
	 * Liste der Zeilen fortlaufend durchgegangen. Eine Zeile wird nur übernommen,
	 * wenn sich ihre zu berücksichtigenden Attribute von der zuletzt übernommenen
	 * Zeile mit demselben Zeilenobjekt unterscheiden oder es noch keine solche Zeile
	 * gibt.
	 * 
	 */
	private boolean _aenderungsDarstellung = false;

	/**
	 * Standardkonstruktor. Definiert die Datenstruktur
	 * 
	 * @param anzSpalten
	 *            Anzahl der Spalte in den Tabellenzeilen
	 */
	public TabellenDatenStruktur(int anzSpalten) {
		_anzSpalten = anzSpalten;
		_spaltenTitel = new SpaltenElement[_anzSpalten];
		_tabellenFilter = new TabellenFilter(_anzSpalten, this);
	}

	/**
	 * Definiert ob die gefilterten oder ungefilterten ITabellenZeilen angefragt werden
	 * sollen
	 * 
	 * @param datenQuelle
	 *            Objekt gibt an welche der Daten zurückgegeben werden sollen
	 */
	public void setDatenQuelle(DatenQuelle datenQuelle) {
		_datenQuelle = datenQuelle;
	}

	/**
	 * Ließt welche der Daten aktuell zurückgegeben werden sollen
	 * 
	 * @return welche der Daten werden zurückgegeben
	 */
	public DatenQuelle getDatenQuelle() {
		// _datenQuelle must not be null here. The value is only stored and returned; getZeilen
		// does not read it.
		if (_datenQuelle.equals(DatenQuelle.UNGEFILTERT)) {
			return DatenQuelle.UNGEFILTERT;
		} else {
			return DatenQuelle.GEFILTERT;
		}
	}

	/**
	 * Fügt eine Zeile zur Datenstruktur hinzu. Die Zeile muss genau so viele
	 * Attribute wie Spalten besitzen und alle Attribute müssen Comparable
	 * implementieren.
	 * 
	 * @param zeile
	 *            die hinzuzufügende Zeile
	 * @throws IllegalArgumentException
	 *             wenn die Zeile null ist oder die Bedingungen nicht erfüllt
	 */
	public void addZeile(ITabellenZeile zeile) {
		// entspricht die ITabellenZeile nicht dem gewünschten Format kann sie
		// auch nicht übernommen werden
		if (zeile != null) {
			// Requires exactly _anzSpalten attributes; both more and fewer are rejected.
			if (zeile.getAnzahlAttribute() == _anzSpalten) {
				// Prüfung ob mindestens Comparable implementiert wird!
				boolean implementierenComparable = true;
				for (int i = 0; i < zeile.getAnzahlAttribute(); i++) {
					Object attribut = zeile.getAttribut(i);
					// Also rejects null attributes, since null is never instanceof Comparable.
					// Later code relies on this, for example equals in sortiereListe and toString
					// in the filter.
					if (!(attribut instanceof Comparable)) {
						implementierenComparable = false;
					}
				}
				if (implementierenComparable) {
					// Zeile hinzufügen
					_zeilenDaten.add(zeile);
				} else {
					throw new IllegalArgumentException(
							"Kann die übergebene ITabellenZeile nicht zur Liste der Tabellenzeilen hinzufügen. Mindestens eines der Attribute implementiert nicht das zwingend notwendige Interface Comparable!");
				}
			} else {
				throw new IllegalArgumentException("Die übergebene ITabellenZeile hat nur "
						+ zeile.getAnzahlAttribute() + " Attribute. Es sind jedoch mindestens " + _anzSpalten
						+ " notwendig. Kann die übergbene ITabellenZeile nicht zur Datenstruktur hinzufügen!");
			}
		} else {
			throw new IllegalArgumentException(
					"Die übergebene ITabellenZeile ist null und wird nicht hinzugefügt!");
		}
	}

	/**
	 * Ließt die aktuelle Anzahl an Zeilen
	 * 
	 * @return die aktuelle Anzahl an Zeilen
	 */
	public int getAnzahlZeilen() {
		// Runs the full getZeilen pipeline twice, so the count reflects the change display,
		// sorting and filter. It also replaces getZeilenModifiziert.
		int re = -1;
		if (this.getZeilen() != null) {
			re = this.getZeilen().size();
		}
		return re;
	}

	/**
	 * Ließt alle bisher hinzugefügten Zeilen. Berechnet ggf. die
	 * Änderungsdarstellung und übernimmt zusätzlich die Sortierung und Filterung,
	 * wenn diese aktiviert sind.
	 * 
	 * @return die Liste der Zeilen
	 */
	public LinkedList<ITabellenZeile> getZeilen() {
		// Runs the steps in a fixed order: change display on the raw rows, then sorting, then
		// filtering. When none of the three is active, the returned list is _zeilenDaten itself,
		// so callers that change it change the stored rows. Otherwise they
		// change only the derived list. Every call also replaces what getZeilenModifiziert
		// returns.
		LinkedList<ITabellenZeile> re = null;
		LinkedList<ITabellenZeile> clone = null;
		re = _zeilenDaten;

		// soll die Änderungsdarstellung berechnet werden?
		if (_aenderungsDarstellung) {
			re = berechneAenderungsDarstellung(re);
		}

		// es wird sortiert
		if (_sortieren && _sortierung != null) {
			// kopie der LinkedList anlegen
			clone = (LinkedList<ITabellenZeile>) re.clone();
			// Sorting works on the copy because Collections.sort reorders in place. Sorting re
			// directly would permanently reorder _zeilenDaten whenever the change display is off.
			re = sortiereListe(clone, _sortierung);
		}

		// es wird gefiltert, sofern ein Filter vorhanden ist
		if (_filtern && _tabellenFilter != null) {
			// kopie der LinkedList anlegen
			clone = (LinkedList<ITabellenZeile>) re.clone();
			// No copy is needed here, because filtereTabelle builds its own copy and leaves re
			// untouched.
			re = filtereTabelle(re);
		}
		_zeilenModifiziert = re;
		return re;
	}

	/**
	 * Ließt die Zeilen, welche beim letzten Aufruf von {@link #getZeilen()}
	 * zurückgegeben wurden.
	 * 
	 * @return die zuletzt zurückgegebenen Zeilen
	 */
	public LinkedList<ITabellenZeile> getZeilenModifiziert() {
		return _zeilenModifiziert;
	}

	/**
	 * Ließt die aktuelle Anzahl der Attribute
	 * 
	 * @return Anzahl der Attribute
	 */
	public int getAnzahlAttribute() {
		return _anzSpalten;
	}

	/**
	 * Setzt ein Array, welches die Spaltentitel beinhaltet. Die Länge des Arrays
	 * muss exakt der Anzahl der Spalten entsprechen.
	 * 
	 * @param spaltenTitel
	 *            Array mit den Spaltennamen
	 */
	public void setSpaltenTitel(SpaltenElement[] spaltenTitel) {
		if (spaltenTitel.length == _spaltenTitel.length) {
			// The array is stored as given, not copied.
			_spaltenTitel = spaltenTitel;
		} else {
			throw new IllegalArgumentException("Das übergebene Array verfügt über " + spaltenTitel.length
					+ " Spaltentitel. Es sind jedoch exakt " + _spaltenTitel.length + " Spaltentitel notwendig!");
		}
	}

	/**
	 * Ließt die Spaltentitelüberschrift an einer bestimmten Stelle
	 * 
	 * @param idxSpalte
	 *            Spaltenindex
	 * 
	 * @return Spaltentitel oder eine Dummybezeichnung "Keine Bezeichnung" wenn der
	 *         Index zu groß ist. Wenn null gespeichert ist, wird null zurückgegeben
	 */
	public SpaltenElement getSpaltenTitel(int idxSpalte) {
		// Default, wenn der index ausserhalb liegt
		SpaltenElement re = new SpaltenElement("Keine Bezeichnung");
		// Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException.
		// Entries that were never set are null, because the array is created empty in the
		// constructor.
		if (_spaltenTitel != null && idxSpalte < _spaltenTitel.length) {
			re = _spaltenTitel[idxSpalte];
		}
		return re;
	}

	/**
	 * Ließt alle Spaltenbezeichnungen, welche vorab gesetzt wurden.
	 * 
	 * @return die Titel der Spalten. Ist ein Spaltentitel null, so wird dieser
	 *         auch so zurückgegeben
	 */
	public SpaltenElement[] getAlleSpaltenTitel() {
		return _spaltenTitel;
	}

	/**
	 * Ließt alle Spaltenbezeichnungen, welche vorab gesetzt wurden (in der
	 * vorliegenden Reihenfolge) als Liste.
	 * 
	 * @return die Titel der Spalten
	 */
	public LinkedList<SpaltenElement> getAlleSpaltenTitelAlsListe() {
		LinkedList<SpaltenElement> re = new LinkedList<SpaltenElement>();
		for (SpaltenElement spaltenElement : _spaltenTitel) {
			re.add(spaltenElement);
		}
		return re;
	}

	/**
	 * Setzt die Sortierung anhand einer Liste von Spaltenelementen. Die Reihenfolge
	 * der Liste bestimmt die Sortierreihenfolge, die Sortierrichtung wird aus dem
	 * jeweiligen Spaltenelement übernommen
	 * 
	 * @param spaltenElemente
	 *            Spaltenelemente (der Index richtet sich nach dem, welcher mit
	 *            {@link #getAlleSpaltenTitel()} geliefert wird)
	 */
	public void setSortierung(LinkedList<SpaltenElement> spaltenElemente) {
		LinkedList<SpaltenElement> alleSpaltenTitelAlsListe = getAlleSpaltenTitelAlsListe();
		// neues Array mit Sortierungen anlegen, an das neue gefüllt werden
		Sortierung[] neueSortierung = new Sortierung[spaltenElemente.size()];

		Iterator<SpaltenElement> it = spaltenElemente.iterator();
		int i = 0;
		while (it.hasNext()) {
			SpaltenElement vergleichsElement = it.next();
			// idx des gefundenen Elementes ermitteln
			int indexOf = alleSpaltenTitelAlsListe.indexOf(vergleichsElement);
			// The element must be among the current titles (by equals). indexOf then gives its
			// column index in the data structure.
			neueSortierung[i] = new Sortierung(indexOf);
			// Listensortierung des vergleichsElementes auf das neue
			// Sortierungsobjekt übertragen
			neueSortierung[i].setAufsteigend(vergleichsElement.istAufsteigend());
			i++;
		}
		_sortierung = neueSortierung;
	}

	/**
	 * Setzt die Sortierung. Gibt an, nach welchen Spalten und in welcher Reihenfolge
	 * sortiert werden soll. Als IndexElement ist hier der tatsächliche Spaltenindex
	 * in TDS zu übergeben
	 * 
	 * @param sortierung
	 *            die gewünschte Sortierung
	 */
	public void setSortierung(Sortierung[] sortierung) {
		// At most one entry per column and each index in 0.._anzSpalten-1. Duplicate columns are
		// not rejected.
		if (sortierung.length <= _anzSpalten) {
			boolean ok = true;
			// wertbereit von 0 bis zur Anzahl Spalten -1
			for (Sortierung wert : sortierung) {
				Integer integer = wert.getSpalte();
				if (integer < 0 || integer >= _anzSpalten) // range check failed
				{
					ok = false;
					break;
				}
			}
			// setzen
			if (ok) {
				_sortierung = sortierung;
			} else {
				throw new IllegalArgumentException(
						"Ein Wert innerhalb der Sortierung liegt ausserhalb des gültigen Bereiches von 0 bis "
								+ (_anzSpalten - 1) + "!");
			}
		} else {
			throw new IllegalArgumentException(
					"Die Anzahl der Elemente in der übergbenen Sortierung ist höher als die Anzahl der vorhandenen Attribute + ("
							+ sortierung.length + " > " + _anzSpalten + ").");
		}
	}

	/**
	 * Ließt die Sortierung. Ist keine Sortierung gesetzt, wird null zurückgegeben
	 * 
	 * @return Sortierung
	 */
	public Sortierung[] getSortierung() {
		return _sortierung;
	}

	/**
	 * Sortiert alle Elemente innerhalb einer Liste mit Hilfe des übergebenen
	 * Sortierungsarrays. Der Spaltenindex im Array bezieht sich auf die TDS. Die
	 * Methode wird rekursiv aufgerufen, um Zeilen mit gleichem Wert in der ersten
	 * Sortierspalte nach den weiteren Spalten zu sortieren
	 * 
	 * @param listeUnsortiert
	 *            Zeilen, welche sortiert werden sollen
	 * @param sortierFolge
	 *            Sortierung
	 * @return die sortierte Liste
	 */
	public LinkedList<ITabellenZeile> sortiereListe(LinkedList<ITabellenZeile> listeUnsortiert,
			Sortierung[] sortierFolge) {
		LinkedList<ITabellenZeile> liste = listeUnsortiert;

		// erste Sortierfolge auslesen
		Integer idxSortierSpalte = sortierFolge[0].getSpalte();
		// sortierFolge must hold at least one entry; an empty array fails here. Collections.sort
		// is stable, so rows that tie keep their incoming order.
		boolean aufsteigend = sortierFolge[0].istAufsteigend();

		// ein temporärer Comparator wird erzeugt, um eine ITabellenZeile nur
		// anhand ihres i.ten Elementes in ihrer Sortierbarkeit zu bestimmen
		Vergleich vgl = new Vergleich(idxSortierSpalte, aufsteigend);
		// Sortierung nach einem Element (1. Sortierung)
		Collections.sort(liste, vgl);

		// wenn das Array weiter gefüllte Positionen hat, ist eine erneute Sortierung
		// erforderlich
		if (sortierFolge.length > 1) {
			// sortierFolgeNeu enthält die Sortierung ohne die erste Position, welche
			// bereits abgearbeitet ist
			Sortierung[] sortierfolgeNeu = new Sortierung[sortierFolge.length - 1];

			// generiere neue sortierFolge
			for (int i = 1; i < sortierFolge.length; i++) {
				sortierfolgeNeu[i - 1] = sortierFolge[i];
			}

			// Splits the list, already sorted by the first column, into blocks of equal values and
			// sorts each block by the remaining columns. For example, values A,A,B,B,B give the
			// blocks 0..1 and 2..4. Equal values sit next to each other only if compareTo agrees
			// with equals for that attribute type.
			for (int i = 0; i < liste.size(); i++) {
				Object ausgangsAttribut = liste.get(i).getAttribut(idxSortierSpalte);
				int ausgangsZeile = i;
				int vergleichsZeile = i;
				// Scans to the end of the list and keeps the last index with an equal value.
				// Setting i to it makes the outer i++ continue with the first row of the next
				// block.
				for (int j = i; j < liste.size(); j++) {
					Object vergleichsAttribut = liste.get(j).getAttribut(idxSortierSpalte);
					// Attributes are never null here, because addZeile accepts only attributes
					// that are instanceof Comparable, and null never is.
					if (ausgangsAttribut.equals(vergleichsAttribut)) {
						vergleichsZeile = j;
						// der Block gleicher Werte wird übersprungen
						i = j;
					}
				}

				// gibt es mehrere Zeilen mit gleichem Wert in der Sortierspalte, so
				// werden diese nach den weiteren Spalten sortiert
				if (ausgangsZeile < vergleichsZeile) {
					// diese Liste enthält alle Elemente mit identischem SpaltenInhalt
					LinkedList<ITabellenZeile> tempListe = new LinkedList<ITabellenZeile>();
					for (int zus = ausgangsZeile; zus <= vergleichsZeile; zus++) {
						tempListe.add(liste.get(zus));
					}
					// The recursion ends because each level drops the first entry of the sort
					// order. Only blocks with at least two rows recurse.
					tempListe = sortiereListe(tempListe, sortierfolgeNeu);

					// ersetze die Zeilen (ausgangsZeile bis vergleichsZeile) in der
					// Gesamtliste durch die sortierten
					liste.removeAll(tempListe);
					// The block is put back at its original start index. The rows before
					// ausgangsZeile are unchanged, so the list keeps its length and the loop index
					// stays valid.
					liste.addAll(ausgangsZeile, tempListe);
				}
			}
		}
		return liste;
	}

	/**
	 * Setzt die Breite der Spalten
	 * 
	 * @param spaltenBreiten
	 *            die Breiten der Spalten
	 */
	public void setSpaltenBreiten(int[] spaltenBreiten) {
		if (spaltenBreiten.length < 0 || spaltenBreiten.length > _anzSpalten) {
			throw new IllegalArgumentException(
					"Die Anzahl der Spaltenbreiten muss zwischen 0 und " + _anzSpalten + " liegen! Sie haben "
							+ spaltenBreiten.length + " übergeben!");
		} else {
			_spaltenBreiten = spaltenBreiten;
		}
	}

	/**
	 * Ließt die Spaltenbreite
	 * 
	 * @param idxSpalte
	 *            Spaltenindex
	 * @return die Spaltenbreite bzw. 50 falls keine Breite für diese Spalte gesetzt
	 *         wurde.
	 */
	public int getSpaltenBreite(int idxSpalte) {
		// Default, wenn der index ausserhalb liegt
		int re = 50;
		// Widths beyond the array length fall back to 50, so a shorter array sets only the leading
		// columns.
		if (_spaltenBreiten != null && idxSpalte < _spaltenBreiten.length) {
			re = _spaltenBreiten[idxSpalte];
		}
		return re;
	}

	/**
	 * Ließt den aktuellen TabellenFilter. Ist keiner vorhanden wird ein null Wert
	 * zurückgegeben
	 * 
	 * @return der aktuelle Filter
	 */
	public TabellenFilter getTabellenFilter() {
		return _tabellenFilter;
	}

	/**
	 * Setzt einen neuen Filter
	 * 
	 * @param filter
	 *            der neue Filter (ggf. null)
	 */
	public void setTabellenFilter(TabellenFilter filter) {
		_tabellenFilter = filter;
	}

	/**
	 * Wendet den Filter (wenn vorhanden) auf eine Kopie der übergebenen
	 * Tabellenzeilen an.
	 * 
	 * @param zeilen
	 *            ITabellenZeilen, welche gefiltert werden sollen. Die übergebene
	 *            Liste selbst wird nicht verändert
	 * 
	 * @return die gefilterten Zeilen
	 */
	public LinkedList<ITabellenZeile> filtereTabelle(LinkedList<ITabellenZeile> zeilen) {
		// The copy keeps the caller's list unchanged, because TabellenFilter.filtereTabelle
		// removes rows in place.
		LinkedList<ITabellenZeile> re = new LinkedList<ITabellenZeile>();

		// erstelle eine Kopie der Liste
		for (ITabellenZeile tabellenZeile : zeilen) {
			re.add(tabellenZeile);
		}

		// wenn ein TabellenFilter gesetzt ist
		if (_tabellenFilter != null) {
			// This catch covers both a row count that differs from the filter's column count
			// (possible after setTabellenFilter with another count) and an invalid regular
			// expression. In both cases the unfiltered copy is returned.
			try {
				_tabellenFilter.filtereTabelle(re);
			}
			// wenn eine Zeile nicht die Spaltenanzahl des Filters aufweist
			catch (IllegalArgumentException iae) {
				iae.printStackTrace();
			}

		}
		return re;
	}

	/**
	 * Erzeugt einen Tabellenkopf entsprechend der Spaltennamen und Spaltenbreiten in
	 * einem bereits erzeugten Table.
	 * 
	 * @param tableViewer
	 *            Der TableViewer, in dessen Table der Header erzeugt werden soll
	 * @param verschiebbareSpalten
	 *            wenn true, sind die Spalten verschiebar
	 */
	public void erzeugeTabellenKopfzeile(TableViewer tableViewer, boolean verschiebbareSpalten) {
		// Tabelle von ViewElement des TableViewers ableiten
		Table table = tableViewer.getTable();

		// Hinzufügen der hinzuzufügenden Spalten
		int anzAttribute = getAnzahlAttribute();
		for (int i = 0; i < anzAttribute; i++) {
			TableColumn tc = new TableColumn(table, SWT.CENTER);
			// Needs all column titles set. Each call appends new columns to the table and does not
			// remove existing ones.
			tc.setText(getSpaltenTitel(i).toString());
			tc.setWidth(getSpaltenBreite(i));

			// darf die Spalte verschoben werden?
			if (verschiebbareSpalten) {
				tc.setMoveable(true);
			}
		}
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
	}

	/**
	 * Erzeugt eine Textdarstellung der Datenstruktur
	 */
	@Override
	public String toString() {
		String re = "===TabellenDatenStruktur===\n";
		re += "Anzahl Attribute: " + getAnzahlAttribute() + "\n";
		// getAnzahlZeilen and the row listing below both call getZeilen, so printing recomputes
		// everything and updates getZeilenModifiziert.
		re += "Anzahl Zeilen:    " + getAnzahlZeilen() + "\n";
		if (_spaltenTitel != null && _spaltenTitel.length > 0) {
			re += "Spaltentitel: ";
			for (SpaltenElement titel : _spaltenTitel) {
				re += titel + "; ";
			}
			re = re.substring(0, re.length() - 2);
			re += "\n";
		}

		// listiert alle einzelnen Elemente
		Iterator<ITabellenZeile> itZeilen = getZeilen().iterator();
		int i = 0;
		while (itZeilen.hasNext()) {
			re += "Zeile " + i + ": ";
			ITabellenZeile zeile = itZeilen.next();
			// Wichtig: zählt eine ITabellenZeile 3 Spalten, werden auch nur 3 Spalten
			// dargestellt, selbst wenn die Objekte 4 Elemente beinhalten
			for (int j = 0; j < _anzSpalten; j++) {
				re += zeile.getAttribut(j) + "; ";
			}
			re = re.substring(0, re.length() - 2);
			re += "\n";

			// kopfzeile der zu berücksichtigenden Elemente
			re += "  Idx Attribute zur Änderungsdarstellung: ";
			// und die Werte
			for (int attIdx : zeile.getZuBeruecksichtigendeAttribute()) {
				re += attIdx + "; ";
			}
			re = re.substring(0, re.length() - 2);
			re += "\n";
			i++;
		}

		// Listet auch auf, in welcher Reihenfolge die Daten in der Tabelle sortiert
		// werden
		re += "Spaltensorierungsreihenfolge: ";
		if (_sortierung != null) {
			for (Sortierung wert : _sortierung) {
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
	 * Merkt sich eine ITabellenZeile für den DND Ablauf
	 * 
	 * @param dndZeile
	 *            zu speichernde ITabellenZeile
	 */
	public void setDNDSpeicherZeile(ITabellenZeile dndZeile) {
		_dndSpeicherZeile = dndZeile;
	}

	/**
	 * Ließt die Zeile, welche beim DND Ablauf zwischengespeichert wird
	 * 
	 * @return die DND Zeile
	 */
	public ITabellenZeile getDNDSpeicherZeile() {
		return _dndSpeicherZeile;
	}

	/**
	 * Verschiebt die Ziehzeile an die Position des Ziels. Gescheitert, wenn keine
	 * Ziehzeile gesetzt ist oder Ziehzeile bzw. Ziel nicht in den Zeilen enthalten
	 * sind.<br>
	 * Wenn das Ziel null entspricht wird die Ziehzeile an das Ende angehängt
	 * 
	 * @param ziel
	 *            Zeile, auf deren Position die Ziehzeile gelegt wird! Wenn null,
	 *            wird die Ziehzeile der Datenstruktur am ENDE hinzugefügt!
	 * @return wenn erfolgreich true, ansonsten false
	 */
	public boolean dropZeile(ITabellenZeile ziel) {
		// _dndSpeicherZeile is cleared only on success; after a failed drop it stays set.
		boolean erfolgreich = false;
		// wenn das Ziel nicht null und ein DND Speicherzeile gesetzt ist
		if ((ziel != null) && (_dndSpeicherZeile != null)) {
			LinkedList<ITabellenZeile> zeilen = _zeilenDaten;
			// beide Zeilen müssen enthalten sein
			if (zeilen.contains(_dndSpeicherZeile) && zeilen.contains(ziel)) {
				// Both indices are taken before the removal, only to learn the drag direction.
				int idxQuelle = zeilen.indexOf(_dndSpeicherZeile);
				int idxZiel = zeilen.indexOf(ziel);
				// 1. zu verschiebende Zeile entfernen
				if (zeilen.remove(_dndSpeicherZeile)) {
					// 2. aktuelle Position des Ziels bestimmen
					int idx = zeilen.indexOf(ziel);
					// idx is taken after the removal. When the source was above the target, every
					// later row has moved up one place, so idx++ puts the dragged row after the
					// target. For [A,B,C,D], dragging A onto C gives [B,C,A,D], while dragging D
					// onto B gives [A,D,B,C].
					if (idxQuelle < idxZiel) {
						idx++;
					}
					// 3. an der ermittelten Position wieder hinzufügen
					zeilen.add(idx, _dndSpeicherZeile);

					// Hilfselement auf null setzen
					_dndSpeicherZeile = null;
					erfolgreich = true;
				}
			}
		}
		// hier wird die neue Zeile an das Ende der Datenstruktur gesetzt
		else if ((ziel == null) && (_dndSpeicherZeile != null)) {
			// With a null target, the saved row is appended even if it was not in the list before.
			LinkedList<ITabellenZeile> zeilen = _zeilenDaten;
			// entferne die _dndSpeicherZeile, wenn sie in der zum Aufrufzeitpunkt
			// vorhandenen Liste vorhanden ist
			if (zeilen.contains(_dndSpeicherZeile)) {
				zeilen.remove(_dndSpeicherZeile);
			}

			// hänge alles hinten an die Liste ran
			zeilen.add(_dndSpeicherZeile);
			// Hilfselement auf null setzen
			_dndSpeicherZeile = null;
			erfolgreich = true;
		}
		return erfolgreich;
	}

	/**
	 * Bestimmt ob die Tabelle sortiert werden soll
	 * 
	 * @return true wenn sortiert werden soll, ansonsten false
	 */
	public boolean istSortiert() {
		return _sortieren;
	}

	/**
	 * Bestimmt ob die Tabelle sortiert werden soll
	 * 
	 * @param sortieren
	 *            wenn true, wird sortiert
	 */
	public void setSortieren(boolean sortieren) {
		_sortieren = sortieren;
	}

	/**
	 * Bestimmt ob die Tabelle gefiltert werden soll
	 * 
	 * @return true wenn gefiltert werden soll, falls nicht false
	 */
	public boolean istGefiltert() {
		return _filtern;
	}

	/**
	 * Bestimmt ob eine Filterung stattfinden soll
	 * 
	 * @param gefiltert
	 *            true, wenn die Daten gefiltert werden sollen
	 */
	public void setGefiltert(boolean gefiltert) {
		_filtern = gefiltert;
	}

	/**
	 * Gibt an, ob in {@link #getZeilen()} die Änderungsdarstellung berechnet wird
	 * 
	 * @return true wenn eine Änderungsdarstellung vorliegt, ansonsten false
	 */
	public boolean istAenderungsDarstellung() {
		return _aenderungsDarstellung;
	}

	/**
	 * Legt fest, ob es sich bei den zurückgegebenen Zeilen um eine
	 * Änderungsdarstellung handelt oder nicht
	 * 
	 * @param aenderungsDarstellung
	 *            bestimmt ob eine Änderungsdarstellung vorliegt oder nicht
	 */
	public void setAenderungsDarstellung(boolean aenderungsDarstellung) {
		this._aenderungsDarstellung = aenderungsDarstellung;
	}

	/**
	 * Reduziert die übergebene Liste so, dass nur die Tabellenzeilen enthalten
	 * sind, welche eine Änderung gegenüber der zuletzt übernommenen Zeile mit
	 * demselben Zeilenobjekt darstellen. Verglichen werden dabei nur die zu
	 * berücksichtigenden Attribute der Zeilen. Stimmen diese Attribute der beiden
	 * Zeilen in Anzahl oder Index nicht überein, wird das geloggt und die Zeile
	 * nicht übernommen.
	 * 
	 * @param zeilen
	 *            die zu untersuchenden Zeilen
	 * @return die Zeilen der Änderungsdarstellung
	 */
	private LinkedList<ITabellenZeile> berechneAenderungsDarstellung(LinkedList<ITabellenZeile> zeilen) {
		LinkedList<ITabellenZeile> re = new LinkedList<ITabellenZeile>();

		// gehe alle ITabellenZeilen in den Zeilen durch
		Iterator<ITabellenZeile> it = zeilen.iterator();
		while (it.hasNext()) {
			ITabellenZeile tabellenZeile = it.next();

			// Ergebnismenge ist noch leer, diese Zeile wird hinzugefügt
			if (re.size() == 0) {
				// The first row is always taken. Later rows are compared only with the last
				// accepted row that has the same row object.
				re.add(tabellenZeile);
			} else {
				// letzte bereits übernommene Zeile mit demselben Zeilenobjekt suchen
				ITabellenZeile letzteZeileMitGleichemObjekt = bestimmeLetzteZeileMitZeilenObjektInListe(tabellenZeile.getZeilenObject(), re);
				// A row whose row object has not appeared yet is always taken.
				if(letzteZeileMitGleichemObjekt == null) {
					re.add(tabellenZeile);
					continue;
				}
				
				// ist die Länge der letzten ITabellenZeile und der vergeleichenden ITabellenZeile unterschiedlich
				// liegt ein Fehler vor, wird geloggt
				int laengeBeruecksichtigendeAttTabellenZeile = tabellenZeile.getZuBeruecksichtigendeAttribute().length;
				int laengeLetzteZeileBeruecksichtigendeAtt = letzteZeileMitGleichemObjekt.getZuBeruecksichtigendeAttribute().length;
				// If the index arrays differ in length or content, the row is logged at INFO level
				// and dropped, not taken.
				if(laengeBeruecksichtigendeAttTabellenZeile == laengeLetzteZeileBeruecksichtigendeAtt) {
					// abspeichern der relevanten Indizes
					int[] attTabbellenZeile = tabellenZeile.getZuBeruecksichtigendeAttribute();
					int[] attLetzteZeile = letzteZeileMitGleichemObjekt.getZuBeruecksichtigendeAttribute();
					
					// Zu berücksichigene Attribute vergleichen, bei fehlern Meldung an log
					boolean gleicheZuBeruecksigtigendeAttribute = true;
					for(int i = 0; i < attLetzteZeile.length; i++) {
						if(attTabbellenZeile[i] != attLetzteZeile[i]) {
							gleicheZuBeruecksigtigendeAttribute = false;
							break;
						}
					}
					if(!gleicheZuBeruecksigtigendeAttribute) {
						// Programmfehler, die zu berücksichtigend Attribute müssen immer gleich sein ... bei gleicher berücksichtiger Länge der Zeilen!!
						String err = "Die zu berücksichtigenden Attribute von " + tabellenZeile + " und " + letzteZeileMitGleichemObjekt + " stimmen nicht überein!";
						Activator.getDefault().getLog().log(new Status(Status.INFO, "de.aldenor.buv.rw.basislib", 0, err, null));
						continue;
					} else {
						
						// Vergleiche nun die Attribute, damit festgestellt werden kann ob die Tabellenzeile überhaupt in die Liste soll
						boolean gleich = true;
						for(int i = 0; i < attTabbellenZeile.length; i++) {
							// Compares only the listed attribute indices, using equals. For
							// example, with index [0], rows (1,a),(1,b),(2,a) of one object give
							// (1,a) and (2,a).
							if(!tabellenZeile.getAttribut(attTabbellenZeile[i]).equals(letzteZeileMitGleichemObjekt.getAttribut(attTabbellenZeile[i]))) {
								// ein ungleicher Wert genügt, damit die Zeile übernommen wird
								gleich = false;
								break;
							}							
						}
						if(!gleich) {
							re.add(tabellenZeile);
						}					
					}
					
					
				} else {
					// dieser Zustand ist definitiv ein Fehler, welcher nicht ausgebessert werden kann
					String err = "Länge der zu berücksichtigenden Attribute für die Änderungsdarstellung der aufgebauten Änderungsdarstellungsliste (" + 
								laengeLetzteZeileBeruecksichtigendeAtt + ") stimmt nicht mit der Länge der zu prüfenden Zeile (" +
								laengeBeruecksichtigendeAttTabellenZeile + ") überein!";
					Activator.getDefault().getLog().log(new Status(Status.INFO, "de.aldenor.buv.rw.basislib", 0, err, null));
					continue;
				}
			}
		}
		return re;
	}
	
	/**
	 * Ermittelt die letzte Zeile einer Liste, welche das übergebene ZeilenObjekt
	 * (identisch) besitzt.
	 * @param zeilenObjekt das gesuchte Zeilenobjekt
	 * @param listeZeilen die zu durchsuchende Liste
	 * @return die letzte passende Zeile oder null, wenn keine gefunden wurde
	 */
	private ITabellenZeile bestimmeLetzteZeileMitZeilenObjektInListe(Object zeilenObjekt, LinkedList<ITabellenZeile> listeZeilen) {
		ITabellenZeile re = null;		
		Iterator<ITabellenZeile> it = listeZeilen.iterator();
		while(it.hasNext()) {
			ITabellenZeile zeile = it.next();
			// Matches by identity (==), not equals. The whole list is scanned and the last match
			// wins, so each row costs a full pass over the result.
			if(zeile.getZeilenObject() == zeilenObjekt) {
				re = zeile;
			}
		}
		return re;
	}

	/**
	 * Erzeugt analog der {@link #getZeilen() (Auslesen der Zeilen)} eine Liste mit
	 * Tabellenzeilen. Sinn diese Methode ist dies, dass übergebene Liste so
	 * reduzieren, dass diese nur die Tabellenzeilen wiedergibt, welche keine
	 * Änderungsdarstellung meiner Vorgängertabellenzeile wiedergibt. Dazu wird immer
	 * die Tabellenzeile mit ihrem Vorgänger verglichen. Wenn diese identisch sind, so
	 * wird die aktuelle Zeile nicht übernommen
	 * 
	 * @param zeilen
	 *            sind die Zeilen welche ausgelesen werden sollen 
	 * @return die Listenreferenz
	 */
	@SuppressWarnings("unused")
	private LinkedList<ITabellenZeile> berechneAenderungsDarstellungAlt(LinkedList<ITabellenZeile> zeilen) {
		LinkedList<ITabellenZeile> re = new LinkedList<ITabellenZeile>();

		// gehe alle ITabellenZeilen in den Zeilen durch
		Iterator<ITabellenZeile> it = zeilen.iterator();
		while (it.hasNext()) {
			ITabellenZeile tabellenZeile = it.next();
			ITabellenZeile letzteZeile;

			// Ergebnismenge ist noch leer, diese Zeile wird hinzugefügt
			if (re.size() == 0) {
				re.add(tabellenZeile);
			}
			// hole die letzte Zeile aus der Listenreferenz
			else {
				letzteZeile = re.getLast();
				// Vergleiche die.
				int compareTo = letzteZeile.compareTo(tabellenZeile);
				// wenn zwei ITabellenZeilen ungleich sind
				if (compareTo != 0) {
					// ist die aktuelle Zeile unterschiedlich von ihrer Vorgängerzeile hinzufügen
					re.add(tabellenZeile);
				}
			}
		}
		return re;
	}

	/**
	 * Comparator zur Sortierung von {@link ITabellenZeile} anhand einer Spalte
	 */
	private class Vergleich implements Comparator {

		/**
		 * Spaltenindex, welcher ausgewertet werden soll
		 */
		private int _idxSpalte = -1;

		/**
		 * Kennzeichen ob das Element auf- oder absteigend sortiert werden soll
		 */
		private boolean _aufsteigend = true;

		/**
		 * Standardkonstruktor
		 * 
		 * @param idxSpalte
		 *            Spaltenindex, welcher ausgewertet werden soll
		 */
		public Vergleich(int idxSpalte) {
			this._idxSpalte = idxSpalte;
		}

		/**
		 * Standardkonstruktor
		 * 
		 * @param idxSpalte
		 *            Spaltenindex, welcher ausgewertet werden soll
		 * @param aufsteigend
		 *            wenn true, wird aufsteigend sortiert, ansonsten absteigend
		 */
		public Vergleich(int idxSpalte, boolean aufsteigend) {
			this._idxSpalte = idxSpalte;
			this._aufsteigend = aufsteigend;
		}

		@Override
		public int compare(Object arg0, Object arg1) {
			// Returns 0 (treated as equal) when either argument is not an ITabellenZeile or the
			// column attribute is not Comparable. Such rows keep their relative order under the
			// stable sort.
			int re = 0;
			// es kann nur angewendet werden, wenn die encapsulierten Klassenobjekte
			// überhaupt gegenseitig vergleichbar sind
			if (arg0 instanceof ITabellenZeile && arg1 instanceof ITabellenZeile) {
				ITabellenZeile zeileA = (ITabellenZeile) arg0;
				ITabellenZeile zeileB = (ITabellenZeile) arg1;
				Object attA = zeileA.getAttribut(_idxSpalte);
				Object attB = zeileB.getAttribut(_idxSpalte);
				// Uses raw Comparable, so all rows must hold mutually comparable types in this
				// column. Otherwise compareTo throws ClassCastException.
				if (attA instanceof Comparable && attB instanceof Comparable) {
					Comparable compA = (Comparable) attA;
					Comparable compB = (Comparable) attB;
					if (_aufsteigend) {
						re = compA.compareTo(compB);
					} else {
						// Swapping the operands gives descending order without negating the
						// result.
						re = compB.compareTo(compA);
					}
				}
			}
			return re;
		}
	}

	/**
	 * Holds one regular expression per column, keyed by column index. A row passes only if every
	 * column matches its expression.
	 */
	public class TabellenFilter implements Cloneable {

		/**
		 * Anzahl der Spalten des TabellenFilters, entspricht der Anzahl der Attribute
		 * der ITabellenZeilen
		 */
		private int _anzahlSpalten = -1;

		/**
		 * Führt alle Filterausdrücke auf, nummeriert nach dem Spaltenindex
		 */
		private TreeMap<Integer, FilterAusdruck> _filterAusdruecke = null;

		/**
		 * Reverenz auf die Eingehängte TDS
		 */
		private TabellenDatenStruktur _tds = null;

		/**
		 * Standardkonstruktor. Für jede Spalte wird ein Filter angelegt, welcher
		 * alles durchlässt
		 * 
		 * @param anzahlSpalten
		 *            Anzahl der Spalten bzw. verfügbaren Attribute der Spalten
		 * @param tds
		 *            embedded TDS
		 */
		public TabellenFilter(int anzahlSpalten, TabellenDatenStruktur tds) {
			_anzahlSpalten = anzahlSpalten;
			_tds = tds;
			_filterAusdruecke = new TreeMap<Integer, FilterAusdruck>();
			for (int i = 0; i < _anzahlSpalten; i++) {
				_filterAusdruecke.put(new Integer(i), new FilterAusdruck(i, ".*", _tds));
			}
		}

		/**
		 * Liefert eine Liste mit Referenzen auf alle vorhandenen Filterausdrücke
		 * 
		 * @return die Filterausdrücke in Spaltenreihenfolge
		 */
		public LinkedList<FilterAusdruck> getFilterAusdruecke() {
			LinkedList<FilterAusdruck> liste = new LinkedList<FilterAusdruck>();
			Iterator<Map.Entry<Integer, FilterAusdruck>> it = _filterAusdruecke.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, FilterAusdruck> entry = it.next();
				liste.add(entry.getValue());
			}
			return liste;
		}

		/**
		 * Liefert den Filterausdruck einer bestimmten Spalte
		 * 
		 * @param spalte
		 *            Spaltenindex
		 * @return der Filterausdruck bzw. null, wenn keiner vorhanden ist
		 */
		public FilterAusdruck getFilterAusdruck(int spalte) {
			FilterAusdruck re = null;
			// The map keys are always 0..n-1 without gaps: the constructor fills them, and the
			// setter only replaces keys in range. So size() equals the column count.
			if (spalte >= 0 && spalte < _filterAusdruecke.size()) {
				re = _filterAusdruecke.get(spalte);
			}
			return re;
		}

		/**
		 * Setzt einen Filterausdruck.
		 * 
		 * @param spalte
		 *            Spaltenindex
		 * @param filterAusdruckNeu
		 *            FilterAusdruck. Wird er null übergeben oder der String ist 0
		 *            lang, wird mit einer IllegalArgumentException geantwortet
		 */
		public void setFilterAusdruck(int spalte, FilterAusdruck filterAusdruckNeu) {
			// An empty expression is rejected; to let everything through, use ".*".
			if (filterAusdruckNeu != null && filterAusdruckNeu.getFilter().length() > 0) {
				if (spalte >= 0 && spalte < _filterAusdruecke.size()) {
					// The key comes from spalte. The expression's own getSpalte is not compared
					// with it.
					_filterAusdruecke.put(new Integer(spalte), filterAusdruckNeu);
				} else {
					throw new IllegalArgumentException(
							"Die übergebene Spaltenindex ist ungültig. Nur der Bereich von 0 bis "
									+ (_filterAusdruecke.size() - 1) + " wird akzeptiert!");
				}
			} else {
				throw new IllegalArgumentException(
						"Der übergebene FilterAusdruck ist null oder ein String der Länge 0!");
			}
		}

		/**
		 * Wendet diesen TabellenFilter auf die übergebene Tabelle an. Zeilen, bei
		 * denen mindestens ein Attribut nicht auf den Filterausdruck seiner Spalte
		 * passt, werden aus der Liste entfernt.<br>
		 * Die Anzahl der Spalten jeder Zeile MUSS der Anzahl der Spalten des
		 * TabellenFilters entsprechen, sonst wird eine IllegalArgumentException
		 * geworfen.
		 * 
		 * @param tabelle
		 *            die zu filternder Tabelle
		 */
		public void filtereTabelle(LinkedList<ITabellenZeile> tabelle) {
			// Prüfung ob alle erhaltenen ITabellenZeilen dieselbe Anzahl von Attributen wie der
			// TabellenFilter besitzen, muss vorhergehen!
			boolean anzahlSpaltenKorrekt = true;
			// nimmt die Position der ITabellenZeile in der Liste auf (für die Exception)
			int posListe = 0;
			// Checks every row before removing anything, so the list is either fully filtered or
			// left unchanged. posListe ends at the index of the first row with the wrong count.
			Iterator<ITabellenZeile> itAnzSpaltenPruefung = tabelle.iterator();
			while (itAnzSpaltenPruefung.hasNext()) {
				ITabellenZeile tabellenZeile = itAnzSpaltenPruefung.next();
				if (tabellenZeile.getAnzahlAttribute() != _anzahlSpalten) {
					anzahlSpaltenKorrekt = false;
					break;
				}
				posListe++;
			}

			// nur wenn alle Zeilen die korrekte Spaltenanzahl haben, erfolgt auch die
			// Verarbeitung des TabellenFilters
			if (anzahlSpaltenKorrekt) {
				// Liste der Zeilen, welche entfernt werden müssen
				LinkedList<ITabellenZeile> loeschListe = new LinkedList<ITabellenZeile>();
				Iterator<ITabellenZeile> itZeilen = tabelle.iterator();
				while (itZeilen.hasNext()) {
					boolean loeschen = false;
					ITabellenZeile tabellenZeile = itZeilen.next();
					int anzSpaltenTabellenZeile = tabellenZeile.getAnzahlAttribute();

					// ob ITabellenZeilen exakt die Spaltenanzahl wie in _anzahlSpalten besitzt
					if (anzSpaltenTabellenZeile == _anzahlSpalten) {
						// jede Spalte gegen ihren Filterausdruck prüfen
						for (int i = 0; i < _anzahlSpalten; i++) {
							String filterAusdruck = getFilterAusdruck(i).getFilter();
							// Compiled again for every row and column. An invalid expression
							// throws PatternSyntaxException, which is an IllegalArgumentException.
							// Since removal only happens after this loop, the list is then
							// unchanged.
							Pattern pattern = Pattern.compile(filterAusdruck);
							String wert = tabellenZeile.getAttribut(i).toString();
							Matcher matcher = pattern.matcher(wert);
							// matches() requires the whole string form of the attribute to match.
							// For example, "4.*" keeps "42" but drops "142".
							boolean behalten = matcher.matches();
							// wenn min. ein Regex nicht erfüllt ist, so kann die Zeile nur gelöscht werden
							if (!behalten) {
								loeschen = true;
								break;
							}
						}
					}

					if (loeschen) {
						// Zeile wird dann in die Löschliste hinzugefügt
						loeschListe.add(tabellenZeile);
					}
				}

				// lösche alle Elemente, welche 'gelöscht werden müssen' aus der modifizierbaren
				// Liste tabelle
				Iterator<ITabellenZeile> itLoeschen = loeschListe.iterator();
				// Rows are removed in a second pass because removing through the list while
				// iterating it with itZeilen would throw ConcurrentModificationException. remove
				// deletes the first element that is equal by equals.
				while (itLoeschen.hasNext()) {
					ITabellenZeile loeschZeile = itLoeschen.next();
					if (tabelle.contains(loeschZeile)) {
						tabelle.remove(loeschZeile);
					}
				}
			} else {
				throw new IllegalArgumentException(
						"Die ITabellenZeile an Position " + posListe + " der übergebenen Liste verfügt nicht über die notwendige Anzahl von " + this._anzahlSpalten + " Spalten!");
			}
		}

		@Override
		public String toString() {
			String re = "===TabellenFilter===\n";
			Iterator<Map.Entry<Integer, FilterAusdruck>> it = _filterAusdruecke.entrySet().iterator();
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
			Object re = null;
			// The constructor fills default ".*" expressions, which the loop then replaces with
			// copies. This way, changing a filter in the clone does not affect this one.
			TabellenFilter tfNeu = new TabellenFilter(this._anzahlSpalten, this._tds);
			// die Filterausdrücke werden als Kopien übertragen
			Iterator<Map.Entry<Integer, FilterAusdruck>> it = this._filterAusdruecke.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry<Integer, FilterAusdruck> entry = it.next();
				FilterAusdruck filter = entry.getValue();
				// The copy shares _tds with the original.
				FilterAusdruck clone = filter.clone();
				tfNeu._filterAusdruecke.put(entry.getKey(), clone);
			}
			re = tfNeu;
			return re;
		}
	}
}
