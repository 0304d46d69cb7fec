package de.aldenor.buv.plugin.bmvew;

import java.util.LinkedList;
import java.util.List;

/**
 * 'Container'-Klasse, die alle Filterelemente beinhaltet.
 */
public class Filter implements Cloneable {

	/** Name des Filters. */
	private String _name = null;
	
	// Default-Filterelemente
	
	/** Default-Filterelement: ApplikationsID. */
	private FilterElement _feApplikationsID = new FilterElement(Feldbezeichner.ApplikationsID, ".*");
	
	/** Default-Filterelement: LaufendeNummer. */
	private FilterElement _feLaufendeNummer = new FilterElement(Feldbezeichner.LaufendeNummer, ".*");
	
	/** Default-Filterelement: ApplikationsTyp. */
	private FilterElement _feApplikationsTyp = new FilterElement(Feldbezeichner.ApplikationsTyp, ".*");
	
	/** Default-Filterelement: ApplikationsKennung. */
	private FilterElement _feApplikationsKennung = new FilterElement(Feldbezeichner.ApplikationsKennung, ".*");

	/** Default-Filterelement: ID. */
	private FilterElement _feID = new FilterElement(Feldbezeichner.ID, ".*");
	
	/** Default-Filterelement: MeldungsTyp. */
	private FilterElement _feMeldungsTyp = new FilterElement(Feldbezeichner.MeldungsTyp, ".*");

	/** Default-Filterelement: MeldungsTypZusatz. */
	private FilterElement _feMeldungsTypZusatz = new FilterElement(Feldbezeichner.MeldungsTypZusatz, ".*");
	
	/** Default-Filterelement: MeldungsKlasse. */
	private FilterElement _feMeldungsKlasse = new FilterElement(Feldbezeichner.MeldungsKlasse, ".*");
	
	/** Default-Filterelement: Referenz. */
	private FilterElement _feReferenz = new FilterElement(Feldbezeichner.Referenz, ".*");
	
	/** Default-Filterelement: Status. */
	private FilterElement _feStatus = new FilterElement(Feldbezeichner.Status, ".*");

	/** Default-Filterelement: UrlasserBenutzerReferenz. */
	private FilterElement _feUrlasserBenutzerReferenz = new FilterElement(Feldbezeichner.UrlasserBenutzerReferenz, ".*");
	
	/** Default-Filterelement: UrlasserUrsache. */
	private FilterElement _feUrlasserUrsache = new FilterElement(Feldbezeichner.UrlasserUrsache, ".*");
	
	/** Default-Filterelement: UrlasserVeranlasser. */
	private FilterElement _feUrlasserVeranlasser = new FilterElement(Feldbezeichner.UrlasserVeranlasser, ".*");
	
	/** Default-Filterelement: MeldungsText. */
	private FilterElement _feMeldungsText = new FilterElement(Feldbezeichner.MeldungsText, ".*");
	
	/** Liste mit allen Filterelementen. */
	private List<FilterElement> _listeFilter = new LinkedList<FilterElement>();
	
	
	/**
	 * Standardkonstruktor. 
	 */
	public Filter() {
		// An unnamed filter gets the empty string, not null, so its clone is named "Kopie von ".
		// Every default expression ".*" matches any text, including the empty one.
		_name = "";
		init();
	}
	
	/**
	 * Konstruktor mit Filternamen.
	 * 
	 * @param name   Name des Filters
	 */
	public Filter(final String name) {
		// The name is taken as given, including null. A null name gives a clone named "Kopie von
		// null".
		_name = name;
		init();
	}
	
	/** 
	 * Initialisiert die Datenstruktur _listeFilter mit Filterelementen.
	 */
	private void init() {
		// Komponenten zur Liste aller Filter hinzufügen
		_listeFilter.add(_feApplikationsID);
		// Insertion order is the order in which getFilterElemente returns the fourteen elements.
		// Apart from clone, which rebuilds the list of its copy, no method of this class adds or
		// removes any after init. Elements are added by reference,
		// so changing the expression of an element returned by a getter also shows in this list.
		_listeFilter.add(_feLaufendeNummer);
		_listeFilter.add(_feApplikationsTyp);
		_listeFilter.add(_feApplikationsKennung);
		_listeFilter.add(_feID);
		_listeFilter.add(_feMeldungsTyp);
		_listeFilter.add(_feMeldungsTypZusatz);
		_listeFilter.add(_feMeldungsKlasse);
		_listeFilter.add(_feReferenz);
		_listeFilter.add(_feStatus);
		_listeFilter.add(_feUrlasserBenutzerReferenz);
		_listeFilter.add(_feUrlasserUrsache);
		_listeFilter.add(_feUrlasserVeranlasser);
		_listeFilter.add(_feMeldungsText);	
	}

	
	/**
	 * Setzt den Filternamen.
	 * 
	 * @param _name   Name des Filters
	 */
	public void setName(final String _name) {
		this._name = _name;
	}
	
	/**
	 * Ermittelt den Filternamen.
	 * 
	 * @return   Name des Filters
	 */
	public String getName() {
		return _name;
	}
	
	
	/**
	 * Ermittelt Liste aller Filterelemente.
	 * 
	 * @return   Liste aller Filterelemente
	 */
	public List<FilterElement> getFilterElemente() {
		// Returns the internal list, not a copy, so changes made by the caller change this filter.
		return _listeFilter;
	}
	
	
	// alle set-Methoden für die Filterelemente
	
	
	/**
	 * Setzt das Filterelement ApplikationsID.
	 * 
     * @param feApplikationsID das zu setzende Filterelement
	 */
	public void setApplikationsID(final FilterElement feApplikationsID) {
		_feApplikationsID = feApplikationsID;
	}

	/**
	 * Setzt das Filterelement ApplikationsKennung.
	 * 
     * @param feApplikationsKennung das zu setzende Filterelement
	 */
	public void setApplikationsKennung(final FilterElement feApplikationsKennung) {
		_feApplikationsKennung = feApplikationsKennung;
	}
	
	/**
	 * Setzt das Filterelement ApplikationsTyp.
	 * 
     * @param feApplikationsTyp das zu setzende Filterelement
	 */
	public void setApplikationsTyp(final FilterElement feApplikationsTyp) {
		_feApplikationsTyp = feApplikationsTyp;
	}
	
	/**
	 * Setzt das Filterelement ID.
	 * 
     * @param feID das zu setzende Filterelement
	 */
	public void setID(final FilterElement feID) {
		_feID = feID;
	}
	
	/**
	 * Setzt das Filterelement LaufendeNummer.
	 * 
     * @param feLaufendeNummer das zu setzende Filterelement
	 */
	public void setLaufendeNummer(final FilterElement feLaufendeNummer) {
		_feLaufendeNummer = feLaufendeNummer;
	}

	/**
	 * Setzt das Filterelement MeldungsKlasse.
	 * 
     * @param feMeldungsKlasse das zu setzende Filterelement
	 */
	public void setMeldungsKlasse(final FilterElement feMeldungsKlasse) {
		_feMeldungsKlasse = feMeldungsKlasse;
	}
	
	/**
	 * Setzt das Filterelement MeldungsText.
	 * 
     * @param feMeldungsText das zu setzende Filterelement
	 */
	public void setMeldungsText(final FilterElement feMeldungsText) {
		_feMeldungsText = feMeldungsText;
	}

	/**
	 * Setzt das Filterelement MeldungsTyp.
	 * 
     * @param feMeldungsTyp das zu setzende Filterelement
	 */
	public void setMeldungsTyp(final FilterElement feMeldungsTyp) {
		_feMeldungsTyp = feMeldungsTyp;
	}

	/**
	 * Setzt das Filterelement MeldungsTypZusatz.
	 * 
     * @param feMeldungsTypZusatz das zu setzende Filterelement
	 */
	public void setMeldungsTypZusatz(final FilterElement feMeldungsTypZusatz) {
		_feMeldungsTypZusatz = feMeldungsTypZusatz;
	}

	/**
	 * Setzt das Filterelement Referenz.
	 * 
     * @param feReferenz das zu setzende Filterelement
	 */
	public void setReferenz(final FilterElement feReferenz) {
		_feReferenz = feReferenz;
	}

	/**
	 * Setzt das Filterelement Status.
	 * 
     * @param feStatus das zu setzende Filterelement
	 */
	public void setStatus(final FilterElement feStatus) {
		_feStatus = feStatus;
	}

	/**
	 * Setzt das Filterelement UrlasserBenutzerReferenz.
	 * 
     * @param feUrlasserBenutzerReferenz das zu setzende Filterelement
	 */
	public void setUrlasserBenutzerReferenz(final FilterElement feUrlasserBenutzerReferenz) {
		_feUrlasserBenutzerReferenz = feUrlasserBenutzerReferenz;
	}

	/**
	 * Setzt das Filterelement UrlasserUrsache.
	 * 
     * @param feUrlasserUrsache das zu setzende Filterelement
	 */
	public void setUrlasserUrsache(final FilterElement feUrlasserUrsache) {
		_feUrlasserUrsache = feUrlasserUrsache;
	}

	/**
	 * Setzt das Filterelement UrlasserVeranlasser.
	 * 
     * @param feUrlasserVeranlasser das zu setzende Filterelement
	 */
	public void setUrlasserVeranlasser(final FilterElement feUrlasserVeranlasser) {
		_feUrlasserVeranlasser = feUrlasserVeranlasser;
	}
	
	
	@Override
	public Filter clone() {
		// For example, a filter named "Tag" gives a copy named "Kopie von Tag".
		final String name = "Kopie von " + _name;
		final Filter betriebsMvFilter = new Filter(name);
		// Each element is cloned, so changing an expression of the copy through its getters leaves
		// this filter's elements untouched. A null element field causes a NullPointerException
		// here.
		betriebsMvFilter.setApplikationsID(_feApplikationsID.clone());
		betriebsMvFilter.setApplikationsKennung(_feApplikationsKennung.clone());
		betriebsMvFilter.setApplikationsTyp(_feApplikationsTyp.clone());
		betriebsMvFilter.setID(_feID.clone());
		betriebsMvFilter.setLaufendeNummer(_feLaufendeNummer.clone());
		betriebsMvFilter.setMeldungsKlasse(_feMeldungsKlasse.clone());
		betriebsMvFilter.setMeldungsText(_feMeldungsText.clone());
		betriebsMvFilter.setMeldungsTyp(_feMeldungsTyp.clone());
		betriebsMvFilter.setMeldungsTypZusatz(_feMeldungsTypZusatz.clone());
		betriebsMvFilter.setReferenz(_feReferenz.clone());
		betriebsMvFilter.setStatus(_feStatus.clone());
		betriebsMvFilter.setUrlasserBenutzerReferenz(_feUrlasserBenutzerReferenz.clone());
		betriebsMvFilter.setUrlasserUrsache(_feUrlasserUrsache.clone());
		betriebsMvFilter.setUrlasserVeranlasser(_feUrlasserVeranlasser.clone());
		betriebsMvFilter._listeFilter.clear();
		betriebsMvFilter.init();
		
		return betriebsMvFilter;
	}

	
	// die get- Methoden für alle Filterelemente
	
	/**
	 * Ermittelt das Filterelement ApplikationsID.
	 * 
	 * @return  das Filterelement ApplikationsID.
	 */
	public FilterElement getApplikationsID() {
		// Returns the stored object itself, so changing its expression changes this filter.
		return _feApplikationsID;
	}
	
	/**
	 * Ermittelt das Filterelement LaufendeNummer.
	 * 
	 * @return  das Filterelement LaufendeNummer.
	 */
	public FilterElement getLaufendeNummer() {
		return _feLaufendeNummer;
	}

	/**
	 * Ermittelt das Filterelement ApplikationsTyp.
	 * 
	 * @return  das Filterelement ApplikationsTyp.
	 */
	public FilterElement getApplikationsTyp() {
		return _feApplikationsTyp;
	}

	/**
	 * Ermittelt das Filterelement ApplikationsKennung.
	 * 
	 * @return  das Filterelement ApplikationsKennung.
	 */
	public FilterElement getApplikationsKennung() {
		return _feApplikationsKennung;
	}

	/**
	 * Ermittelt das Filterelement ID.
	 * 
	 * @return  das Filterelement ID.
	 */
	public FilterElement getID() {
		return _feID;
	}

	/**
	 * Ermittelt das Filterelement MeldungsTyp.
	 * 
	 * @return  das Filterelement MeldungsTyp.
	 */
	public FilterElement getMeldungsTyp() {
		return _feMeldungsTyp;
	}

	/**
	 * Ermittelt das Filterelement MeldungsTypZusatz.
	 * 
	 * @return  das Filterelement MeldungsTypZusatz.
	 */
	public FilterElement getMeldungsTypZusatz() {
		return _feMeldungsTypZusatz;
	}

	/**
	 * Ermittelt das Filterelement MeldungsKlasse.
	 * 
	 * @return  das Filterelement MeldungsKlasse.
	 */
	public FilterElement getMeldungsKlasse() {
		return _feMeldungsKlasse;
	}

	/**
	 * Ermittelt das Filterelement Referenz.
	 * 
	 * @return  das Filterelement Referenz.
	 */
	public FilterElement getReferenz() {
		return _feReferenz;
	}

	/**
	 * Ermittelt das Filterelement Status.
	 * 
	 * @return  das Filterelement Status.
	 */
	public FilterElement getStatus() {
		return _feStatus;
	}

	/**
	 * Ermittelt das Filterelement UrlasserBenutzerReferenz.
	 * 
	 * @return  das Filterelement UrlasserBenutzerReferenz.
	 */
	public FilterElement getUrlasserBenutzerReferenz() {
		return _feUrlasserBenutzerReferenz;
	}

	/**
	 * Ermittelt das Filterelement UrlasserUrsache.
	 * 
	 * @return  das Filterelement UrlasserUrsache.
	 */
	public FilterElement getUrlasserUrsache() {
		return _feUrlasserUrsache;
	}

	/**
	 * Ermittelt das Filterelement UrlasserVeranlasser.
	 * 
	 * @return  das Filterelement UrlasserVeranlasser.
	 */
	public FilterElement getUrlasserVeranlasser() {
		return _feUrlasserVeranlasser;
	}

	/**
	 * Ermittelt das Filterelement MeldungsText.
	 * 
	 * @return  das Filterelement MeldungsText.
	 */
	public FilterElement getMeldungsText() {
		return _feMeldungsText;
	}
	
}
