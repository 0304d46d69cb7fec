package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Zustand der Steuerung eines TSF-Objekts (Programm, Stufe und Zustand).
 */
public class M_TSFZustandSteuerung implements I_TSFZustand{
	/** die Fahrstreifensteuerung (Abschnitt oder TSF Fahrstreifen) */
	private SystemObject 	_so				= null;
	
	/** Das Programm, das in dieser Stufe ausgeführt wird */
	private E_TSFBefehl 	_programm 		= null;
	
	/** Die Stufe des Programms */
	private long 			_stufe 			= 0;
	
	/** Der Zustand der Steuerung */
	private E_TSFSteuerungZustand _zustand 	= null;
	
	/** Zeitstempel des Zustands */
	private Date 			_timestamp 		= null;
	
	/** Der Formatter für den Zeitstempel */
	private static final SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");
	
	
	/**
	 * Konstruktor
	 */
	public M_TSFZustandSteuerung() {
		super();
	}

	/** 
	 * {@inheritDoc}
	 */
	public SystemObject getSo() {
		return _so;
	}
	
	/**
	 * Setzt den Wert des Datenfelds '_so' auf den uebergebenen Wert.
	 * 
	 * @param so
	 *            Der Wert, auf den das Datenfeld gesetzt werden soll.
	 */
	public void setSo(SystemObject so) {
		this._so = so;
	}
	
	/**
	 * Liefert den Wert des Datenfelds '_programm' als E_TSFBefehl
	 */
	public E_TSFBefehl getProgramm() {
		return _programm;
	}
	
	/**
	 * Setzt den Wert des Datenfelds '_programm' auf den uebergebenen Wert.
	 * 
	 * @param programm
	 *            Der Wert, auf den das Datenfeld gesetzt werden soll.
	 */
	public void setProgramm(E_TSFBefehl programm) {
		this._programm = programm;
	}
		
	/**
	 * Liefert den Wert des Datenfelds '_stufe' als long
	 */
	public long getStufe() {
		return _stufe;
	}
		
	/**
	 * Setzt den Wert des Datenfelds '_stufe' auf den uebergebenen Wert.
	 * 
	 * @param stufe
	 *            Der Wert, auf den das Datenfeld gesetzt werden soll.
	 */
	public void setStufe(long stufe) {
		this._stufe = stufe;
	}

	
	/**
	 * Liefert den Wert des Datenfelds '_zustand' als E_TSFSteuerungZustand
	 */
	public E_TSFSteuerungZustand getZustand() {
		return _zustand;
	}
	
	/**
	 * Setzt den Wert des Datenfelds '_zustand' auf den uebergebenen Wert.
	 * 
	 * @param zustand
	 *            Der Wert, auf den das Datenfeld gesetzt werden soll.
	 */
	public void setZustand(E_TSFSteuerungZustand zustand) {
		this._zustand = zustand;
	}
	

	/** 
	 * {@inheritDoc}
	 */
	public Date getTimestamp() {
		return _timestamp;
	}

	
	/**
	 * Setzt das Zeitstempel auf den uebergebenen Wert.
	 * 
	 * @param timestamp
	 *            Der Wert, auf den das Zeitstempel gesetzt werden soll.
	 */
	public void setTimestamp(Date timestamp) {
		this._timestamp = timestamp;
	}
	
		
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("ZustandSteuerung für ");
		if(getSo() != null)
			sb.append(getSo().getPid());
		else
			sb.append("-");
		sb.append(":\n");
		
		
		sb.append("Zeitstempel: ");
		if(getTimestamp() != null)
			sb.append(SDF.format(getTimestamp()));
		else
			sb.append("-");
		sb.append("\n");
		
		
		sb.append("Programm (TSFBefehl): ");
		if(getProgramm() != null)
			sb.append(getProgramm());
		else
			sb.append("-");
		sb.append("\n");
		
		
		sb.append("Stufe: ");
		sb.append(getStufe());
		sb.append("\n");
		
		
		// This label has no separator before the value, unlike the other labels.
		sb.append("Zustand (TFSSteuerungZustand)");
		if(getZustand() != null)
			sb.append(getZustand());
		else
			sb.append("-");
		
		return sb.toString();
	}
	
}
