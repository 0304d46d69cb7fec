package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Information über eine Menge eines Typs: Mengentyp, Name und ob sie dynamisch ist.
 */
public class MengeInfo {

	/** PID des Mengentyps */
	private final String typ;

	/** Name der Menge */
	private final String name;

	/** dynamische Menge */
	private final boolean dynamisch;

	/** PID der Attributgruppe der Daten einer dynamischen Menge oder null */
	private final String atg;

	/**
	 * @param typ PID des Mengentyps
	 * @param name Name der Menge
	 * @param dynamisch true für eine dynamische Menge
	 * @param atg PID der Attributgruppe der Mengendaten oder {@code null}
	 */
	public MengeInfo(final String typ, final String name, final boolean dynamisch, final String atg) {
		// All four values are stored as given. A null atg is kept and returned by getAtg.
		this.typ = typ;
		this.name = name;
		this.dynamisch = dynamisch;
		this.atg = atg;
	}

	public String getTyp() {
		return typ;
	}

	public String getName() {
		return name;
	}

	public boolean isDynamisch() {
		return dynamisch;
	}

	public String getAtg() {
		return atg;
	}
}
