package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

/**
 * Ereignis: die Menü- bzw. Symbolleistendaten haben sich geändert.
 */
public class EreignisMenuSymbolLeisteDatenGeandert {

	private final String _meldung;

	public EreignisMenuSymbolLeisteDatenGeandert(String meldung) {
		_meldung = meldung;
	}

	@Override
	public String toString() {
		// Returns the message unchanged, which may be null.
		return _meldung;
	}
}
