/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.verwaltung.protokoll;

/** The definition of a protocol of script runs: where it goes, its name, how many protocols are kept and how big one may grow. */
public abstract class Protokoll {
	private final ProtokollTyp _typ;
	private String _name = "";
	private int _anzahl = 1;
	private int _maxSize;

	protected Protokoll(ProtokollTyp typ) {
		_typ = typ;
	}

	public ProtokollTyp getTyp() {
		return _typ;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public int getAnzahl() {
		return _anzahl;
	}

	public void setAnzahl(int anzahl) {
		_anzahl = anzahl;
	}

	public int getMaxSize() {
		return _maxSize;
	}

	public void setMaxSize(int maxSize) {
		_maxSize = maxSize;
	}
}
