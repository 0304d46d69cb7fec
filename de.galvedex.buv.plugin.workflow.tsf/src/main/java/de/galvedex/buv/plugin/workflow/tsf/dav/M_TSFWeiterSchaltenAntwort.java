package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Klasse zum speichern der ankommenden Daten auf der Antwort auf einen gesendeten
 * Befehl an ein TS-Fahrzeugerfassungssystem
 * 
 * 
 */
public class M_TSFWeiterSchaltenAntwort {
	/** Systemobjekt TFS */
	private SystemObject _so = null;
	
	/** die Kennung */
	private String _kennung;
	
	/** der Befehl zur Weiterschaltung */
	private E_TSFWeiterSchaltenAntwort _befehl;
	
	/**
	 * keine Parameter uebergeben. Systemobjekt wird nicht gesetzt
	 */
	public M_TSFWeiterSchaltenAntwort() {
		
	}


	/**
	 * Systemobjekt wird gesetzt
	 * @param so Systemobjekt tfs
	 */
	public M_TSFWeiterSchaltenAntwort(SystemObject so) {
		setSo(so);
	}
	

	/**
	 * Getter-Methode
	 * @return das Systemobjekt des Messquerschnitts
	 */
	public SystemObject getSo() {
		return _so;
	}


	/**
	 * Setter-Methode
	 * @param so das Systemobjekt des Messquerschnitts
	 */
	public void setSo(SystemObject so) {
		_so = so;
	}


	/**
	 * Getter-Methode
	 * @return der Kennung
	 */
	public String getKennung() {
		return _kennung;
	}


	/**
	 * Setter-Methode
	 * @param kennung der Kennung
	 */
	public void setKennung(String kennung) {
		_kennung = kennung;
	}


	/**
	 * Getter-Methode
	 * @return die Client-ID
	 */
	public String getId() {
		// The ID is not stored per answer; every instance reports the client ID of this process.
		return Defs.getClientId();
	}


	/**
	 * Getter-Methode
	 * @return der Befehl zur Weiterschaltung
	 */
	public E_TSFWeiterSchaltenAntwort getBefehl() {
		return _befehl;
	}


	/**
	 * Setter-Methode
	 * @param befehl der Befehl zur Weiterschaltung
	 */
	public void setBefehl(E_TSFWeiterSchaltenAntwort befehl) {
		_befehl = befehl;
	}

	
	@Override
	public String toString() {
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
		
		// Kennung
		sb.append("\t");
		sb.append("Kennung: ");
		if (getKennung() != null) {
			sb.append(getKennung());
		} else {
			sb.append("-");
		}
		
		sb.append("\n");
		sb.append("\t");
		sb.append("Befehl: ");
		if (getBefehl() != null) {
			sb.append(getBefehl().toString());
		} else {
			sb.append("-");
		}
		
		
		return sb.toString();
	}
}
