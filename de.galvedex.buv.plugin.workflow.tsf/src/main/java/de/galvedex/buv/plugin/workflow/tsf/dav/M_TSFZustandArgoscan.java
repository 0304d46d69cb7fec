package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

/**
 * Objekt dass den Zustand der ArgoScan Applikation darstellt.
 * Verwendet werden die Datenfelder 'Zustand' und 'MakroEreignis'.
 * Aufgebaut wird dieses Objekt aus dem ArgoScan ResultData Objekt
 */
public class M_TSFZustandArgoscan implements I_TSFZustand {
	/** in diesem Zustand */
	private SystemObject 	_so				= null;
	
	/** Zeitstempel des Zustands */
	private Date 			_timestamp 		= null;
	
	/** Der Programmzustand */
	private E_TSFArgoscanZustand _zustand 		= null;

	/** Makroereignis verwenden */
	private Long			_makroEreignis 	= null;
	
	
	
	/**
	 * Konstruktor
	 */
	public M_TSFZustandArgoscan() {
		super();
	}
	
	
	/**
	 * Konstruktor
	 */
	public M_TSFZustandArgoscan(ResultData rd) {
		super();
		init(rd);
	}
	
	
	/**
	 * Initialisiert dieses Objekt mit Daten aus
	 * dem ResultData Objekt 
	 * @param rd das ResultData
	 */
	private void init(ResultData rd) {
		if (rd != null){
			if (rd.getObject() != null) {
				// Without data the object stays empty, with all fields null, rather than failing.
				if(rd.hasData()){
				
					// das Objekt (abschnitt) das verwendet wurde
					setSo(rd.getObject());
					
					// der Zeitstempel
					setTimestamp(new Date(rd.getDataTime()));		
					
					Data data = rd.getData();
					
					// Zustand
					setZustand(E_TSFArgoscanZustand.getZustand((int)(data.getUnscaledValue("Zustand").intValue())));
					
					// Makroereignis nutzen
					setMakroEreignis(new Long(data.getUnscaledValue("MakroEreignis").longValue()));
				}
			}// objekt
		} // result data 
	}
	

	/** 
	 * {@inheritDoc}
	 */
	public SystemObject getSo() {
		return _so;
	}
	
	/**
	 * Setzt den Wert des Datenfelds 'SystemObjekt'.
	 */	
	public void setSo(SystemObject abschnitt) {	
	  this._so = abschnitt;
	}
	
	
	/**
	 * Liefert den Wert des Datenfelds 'Zustand' als E_TSFArgoscanZustand
	 */
	public E_TSFArgoscanZustand getZustand() {
		return _zustand;
	}
	
	/**
	 * Setzt den Wert des Datenfelds 'Zustand'.
	 */	
	public void setZustand(E_TSFArgoscanZustand zustand) {	
	  this._zustand = zustand;
	}
	
	
	/**
	 * Liefert den Wert des Datenfelds 'MakroEreignis'.
	 */	
	public Long getMakroEreignis() {	
		return _makroEreignis;
	}

	/**
	 * Setzt den Wert des Datenfelds 'MakroEreignis'.
	 */	
	public void setMakroEreignis(Long makroEreignis) {	
	  this._makroEreignis = makroEreignis;
	}
	
	
	
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("TSFAbschnitt=");
		if(getSo()!=null)
			sb.append(getSo());
		else
			sb.append("-");	
		
		sb.append(", Zustand=");
		if(getZustand()!=null)
			sb.append(getZustand().toString());
		else
			sb.append("-");
		
		sb.append(", MakroEreignis=");
		if(getMakroEreignis()!=null)
			sb.append(getMakroEreignis());
		else
			sb.append("-");

		return sb.toString();
	}


	/** 
	 * {@inheritDoc}
	 */
	public Date getTimestamp() {
		return _timestamp;
	}

	
	/**
	 * Setzt den Wert des Datenfelds '_timestamp' auf den uebergebenen Wert.
	 * 
	 * @param timestamp
	 *            Der Wert, auf den das Datenfeld gesetzt werden soll.
	 */
	public void setTimestamp(Date timestamp) {
		this._timestamp = timestamp;
	}
	
}
