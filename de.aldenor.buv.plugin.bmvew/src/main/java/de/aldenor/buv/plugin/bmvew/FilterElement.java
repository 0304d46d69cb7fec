package de.aldenor.buv.plugin.bmvew;

/**
 * FilterElement ist ein filterbares Datenelement einer Betriebsmeldung.
 *
 */
public class FilterElement implements Cloneable {

	/** Filterelementname. */
	private String _filterElementTitel = null;
	
	/** Regulärer-Ausdruck, welcher der Filter beinhaltet. */
	private String _filterElementRegEx = null;
	
	
	/**
	 * Standardkonstruktor. 
	 * 
	 * @param filterElementTitel          Name des Filterelements.
	 * @param filterRegulaererAusdruck    regulärer Ausdruck des Filterelements.
	 */
	public FilterElement(final String filterElementTitel, final String filterRegulaererAusdruck) {
		// Neither value is checked. Null and expressions that do not compile are accepted, because
		// nothing here compiles the pattern.
		this._filterElementTitel = filterElementTitel;
		this._filterElementRegEx = filterRegulaererAusdruck;
	}

	
	/**
	 * Ermittelt den Filterelementname.
	 * 
	 * @return   Name des Filterelements.
	 */
	public String getFilterElementTitel() {
		return _filterElementTitel;
	}
	
	/**
	 * Setzt den Filterelementname.
	 * 
	 * @param filterTitel    Name des Filterelements.
	 */
	public void setFilterElementTitel(final String filterTitel) {
		this._filterElementTitel = filterTitel;
	}


	/**
	 * Ermittelt den regulären Ausdruck, welcher der Filter beinhaltet.
	 * 
	 * @return   reguläre Ausdruck, welcher der Filter beinhaltet.
	 */
	public String getRegulaererAusdruck() {
		return _filterElementRegEx;
	}
	
    /**
     * Setzt den regulären Ausdruck, welcher der Filter beinhaltet.
     * 
     * @param regulaererAusdruck der zu setzende reguläre Ausdruck
     */
    public void setRegulaererAusdruck(final String regulaererAusdruck) {
        this._filterElementRegEx = regulaererAusdruck;
    }
	
	
	
	@Override
	public FilterElement clone() {
		// Both fields are immutable strings, so the copy shares nothing changeable with the
		// original. Later setters on one of them do not affect the other.
		final FilterElement betriebsMvFilterElement = new FilterElement(_filterElementTitel, 
				_filterElementRegEx);
		return betriebsMvFilterElement;
	}
	
	

}
