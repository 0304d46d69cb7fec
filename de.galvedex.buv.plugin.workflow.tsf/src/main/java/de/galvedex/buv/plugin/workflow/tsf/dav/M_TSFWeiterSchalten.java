package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Die Klasse M_TSFWeiterSchalten enthaelt die Informationen, die fuer die
 * Weiterschaltung der Stufen bei den TSF-Systemen nach Senden einen Befehls des
 * Anwenders notwendig sind
 * 
 * 
 */
public class M_TSFWeiterSchalten implements Comparable<M_TSFWeiterSchalten> {

	/** das Systemobjekt */
	private SystemObject _so;

	/** der Zustand */
	private E_TSFWeiterschaltenZustand _zustand = null;

	/** die Client-ID */
	private String _clientId = null;

	/** die Kennung */
	private String _kennung = null;

	/** die Kommentar */
	private String _kommentar = null;

	/** der Programm */
	private E_TSFBefehl _programm = null;

	/** die Stufe */
	private long _stufe = 0L;

	/**
	 * keine Parameter uebergeben. Systemobjekt wird nicht gesetzt
	 */
	public M_TSFWeiterSchalten() {

	}

	/**
	 * @param so
	 *            das Systemobjekt
	 */
	public M_TSFWeiterSchalten(SystemObject so) {
		setSo(so);
	}

	/**
	 * Getter-Methode
	 * 
	 * @return das Systemobjekt des Messquerschnitts
	 */
	public SystemObject getSo() {
		return _so;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param so
	 *            das Systemobjekt des Messquerschnitts
	 */
	public void setSo(SystemObject so) {
		_so = so;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return der Zustand
	 */
	public E_TSFWeiterschaltenZustand getZustand() {
		return _zustand;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param zustand
	 *            der Zustand
	 */
	public void setZustand(E_TSFWeiterschaltenZustand zustand) {
		_zustand = zustand;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return die Client-ID
	 */
	public String getClientId() {
		return _clientId;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param id
	 *            der Client-ID
	 */
	public void setClientId(String id) {
		_clientId = id;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return die Kennung
	 */
	public String getKennung() {
		return _kennung;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param kennung
	 *            die Kennung
	 */
	public void setKennung(String kennung) {
		_kennung = kennung;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return der Kommentar
	 */
	public String getKommentar() {
		return _kommentar;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param kommentar
	 *            der Kommentar
	 */
	public void setKommentar(String kommentar) {
		_kommentar = kommentar;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return der Programm
	 */
	public E_TSFBefehl getProgramm() {
		return _programm;
	}

	/**
	 * 
	 * @param programm
	 *            der Programm
	 */
	public void setProgramm(E_TSFBefehl programm) {
		_programm = programm;
	}

	/**
	 * Getter-Methode
	 * 
	 * @return der Stufe
	 */
	public long getStufe() {
		return _stufe;
	}

	/**
	 * Setter-Methode
	 * 
	 * @param stufe
	 *            der Stufe
	 */
	public void setStufe(long stufe) {
		_stufe = stufe;
	}

	/**
	 * Only the system object name is printed, and compareTo depends on this text for sorting.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		// Systemobjekt
		if (getSo() != null) {
			sb.append(getSo().getNameOrPidOrId());
		} else {
			sb.append("-");
		}

		return sb.toString();
	}

	/**
	 * @return ausfuehrliche Textdarstellung aller Attribute
	 */
	public String toStringLong() {
		StringBuffer sb = new StringBuffer();

		sb.append(this.getClass().getSimpleName());

		sb.append("\n");

		// Systemobjekt
		sb.append("\t");
		sb.append("SystemObjekt: ");
		if (getSo() != null) {
			sb.append(getSo());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("Zustand: ");
		if (getZustand() != null) {
			sb.append(getZustand().toString());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("ID: ");
		if (getClientId() != null) {
			sb.append(getClientId());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("Kennung: ");
		if (getKennung() != null) {
			sb.append(getKennung());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("Kommentar: ");
		if (getKommentar() != null) {
			sb.append(getKommentar());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("Programm: ");
		if (getProgramm() != null) {
			sb.append(getProgramm());
		} else {
			sb.append("-");
		}

		sb.append("\n");
		sb.append("\t");
		sb.append("Stufe: ");
		sb.append(getStufe());

		return sb.toString();
	}

	/**
	 * Das Objekt wird nach dem Systemobjekt sortiert
	 * 
	 * @param o
	 *            das zu vergleichende Objekt
	 */
	@Override
	public int compareTo(M_TSFWeiterSchalten o) {
		// Ordering is by the short text only, so two objects for the same system object compare as
		// 0 even when state, step or comment differ; a null argument also yields 0.
		int re = 0;
		if (o != null) {
			// Objects without a system object render as "-" and sort among the names by that
			// character.
			re = this.toString().compareTo(o.toString());
		}
		return re;
	}

	/**
	 * Erzeugt eine exakte Kopie des Objektes
	 * 
	 * @param setOwnClientId
	 *            Wurde der Parameter uebergeben, wird die ClientId der
	 *            Kopie auf das aktuelle ID (Die ID mit der der Client
	 *            angemeldet ist) gesetzt. ansonsten wird der Wert der clientId
	 *            beibehalten
	 * 
	 * @return Kopie des Objekts
	 */
	public M_TSFWeiterSchalten duplicate(boolean setOwnClientId) {
		// The copy starts from the no-argument constructor, so any field not copied below keeps
		// its default.
		M_TSFWeiterSchalten re = new M_TSFWeiterSchalten();

		// The system object and enum values are shared references, not copies.
		re.setSo(this.getSo());
		re.setZustand(this.getZustand());
		// ClientID behandeln
		if (setOwnClientId) {
			// With the flag set, the copy takes the client ID this process is registered with
			// instead of the source's ID.
			re.setClientId(Defs.getClientId());
		} else {
			if (this.getClientId() != null) {
				// Strings are copied into new instances; a null source value stays null in the
				// copy.
				re.setClientId(new String(this.getClientId()));
			}
		}

		if (this.getKennung() != null) {
			re.setKennung(new String(this.getKennung()));
		}

		if (this.getKommentar() != null) {
			re.setKommentar(new String(this.getKommentar()));
		}

		if (this.getProgramm() != null) {
			re.setProgramm(this.getProgramm());
		}

		// The step is a primitive and is always copied, including the default 0.
		re.setStufe(this.getStufe());
		return re;
	}

}
