/*
 * Decodes one received result record for a TSF section into typed fields: three yes/no time-range
 * flags, each with a priority, a target and an actual diagnosis state, and one entry for each
 * assigned measuring cross-section. All decoding happens in the constructor, and the setters and
 * getters afterwards only hold values. The list of cross-section entries is the only state read
 * and changed under a lock.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedList;

public class M_TSFAbschnittDiagnoseDaten
{
	/**
	 * Section object the record was received for. It stays null when the record had no data.
	 */
	private SystemObject _so = null;
	/**
	 * Zeitbereich in dem keine Freigabe uebertragen wird (Ja/Nein)
	 */
	private Boolean _zeitbereichKeineFreigabe = null;
	
	/**
	 * Prioritaet des Zeitbereichs in dem keine Freigabe uebertragen wird
	 */
	private Long _prioZeitbereichKeineFreigabe = null;
	
	/**
	 * Zeitbereich in dem eine Freigabe uebertragen wird (Ja/Nein)
	 */
	private Boolean _zeitbereichFreigabe = null;
	
	/**
	 * Prioritaet des Zeitbereichs in dem eine Freigabe uebertragen wird
	 */
	private Long _prioZeitbereichFreigabe = null;
	
	/**
	 * Zeitbereich in dem eine Freigabe durch die Automatik vergeben wird (Ja/Nein)
	 */
	private Boolean _zeitbereichFreigabeDurchAutomatik = null;
	
	/**
	 * Prioritaet des Zeitbereichs in dem eine Freigabeuebertragung ueber die Automatik laeuft
	 */
	private Long _prioZeitbereichFreigabeDurchAutomatik = null;
	
	/**
	 * TSF Sollzustand
	 */
	private E_TSFDiagnoseZustand _tsfSollZustand = null;
	
	/**
	 * TSF IstZustand
	 */
	private E_TSFDiagnoseZustand _tsfIstZustand = null;
	
	/**
	 * Liste der Mq-Diagnosedaten der zugeordneten Messquerschnitte
	 */
	private LinkedList<M_TSFMQDiagnoseDaten> _lDiagnoseDaten = new LinkedList<M_TSFMQDiagnoseDaten>();
	
	
	/**
	 * A null record, or one without data, leaves every field null and the list empty. Callers
	 * therefore have to handle null from every getter except getDiagnoseDaten.
	 */
	public M_TSFAbschnittDiagnoseDaten(ResultData resultData)
	{		
		if(resultData != null && resultData.hasData() == true)
		{
			// So
			setSo(resultData.getObject());

			Data data = resultData.getData();
			// ZeitbereichKeineFreigabe
			int iZeitbereichKeineFreigabe = data.getUnscaledValue("ZeitbereichKeineFreigabe").intValue();
			// Only the exact value 1 maps to true; 0 and any other number, for example 2, map to
			// false. The two other flags below follow the same rule.
			if(iZeitbereichKeineFreigabe == 1)
			{
				setZeitbereichKeineFreigabe(new Boolean(true));
			}
			else
			{
				setZeitbereichKeineFreigabe(new Boolean(false));
			}
			
			// PrioZeitbereichKeineFreigabe
			long lPrioZeitbereichKeineFreigabe = data.getUnscaledValue("PrioZeitbereichKeineFreigabe").longValue();
			// The long read from the record is autoboxed into the Long field, so the priorities
			// are never null after a record with data has been decoded.
			setPrioZeitbereichKeineFreigabe(lPrioZeitbereichKeineFreigabe);
			
			
			// ZeitbereichFreigabe
			int iZeitbereichFreigabe = data.getUnscaledValue("ZeitbereichFreigabe").intValue();
			if(iZeitbereichFreigabe == 1)
			{
				setZeitbereichFreigabe(true);
			}
			else
			{
				setZeitbereichFreigabe(false);
			}
			
			// PrioZeitbereichFreigabe
			long lPrioZeitbereichFreigabe = data.getUnscaledValue("PrioZeitbereichFreigabe").longValue();
			setPrioZeitbereichFreigabe(lPrioZeitbereichFreigabe);			

			// ZeitbereichFreigabeDurchAutomatik
			int iZeitbereichFreigabeDurchAutomatik = data.getUnscaledValue("ZeitbereichFreigabeDurchAutomatik").intValue();
			if(iZeitbereichFreigabeDurchAutomatik == 1)
			{
				setZeitbereichFreigabeDurchAutomatik(true);
			}
			else
			{
				setZeitbereichFreigabeDurchAutomatik(false);
			}
			
			// PrioZeitbereichFreigabeDurchAutomatik
			long lPrioZeitbereichFreigabeDurchAutomatik = data.getUnscaledValue("PrioZeitbereichFreigabeDurchAutomatik").longValue();
			setPrioZeitbereichFreigabeDurchAutomatik(lPrioZeitbereichFreigabeDurchAutomatik);				
			
			// TSFSollZustand
			int iTSFSollZustand = data.getUnscaledValue("TSFSollZustand").intValue();
			// E_TSFDiagnoseZustand.getBefehl turns the raw number into a state constant. The
			// actual state below is mapped the same way.
			E_TSFDiagnoseZustand tsfSollZustand = E_TSFDiagnoseZustand.getBefehl(iTSFSollZustand);
			setTsfSollZustand(tsfSollZustand);
			
			// TSFIstZustand
			int iTSFIstZustand = data.getUnscaledValue("TSFIstZustand").intValue();
			E_TSFDiagnoseZustand tsfIstZustand = E_TSFDiagnoseZustand.getBefehl(iTSFIstZustand);
			setTsfIstZustand(tsfIstZustand);
			
			
			// Each element of the MessQuerschnitte array becomes one M_TSFMQDiagnoseDaten,
			// appended in array order. An array of length 3 thus gives three list entries at
			// positions 0 to 2, and an empty array leaves the list empty.
			Data.Array aMQ = data.getArray("MessQuerschnitte");
			for(int i=0; i< aMQ.getLength(); i++)
			{
				Data dataMQ = aMQ.getItem(i);
				M_TSFMQDiagnoseDaten diagnoseDaten = new M_TSFMQDiagnoseDaten(dataMQ); 
				addDiagnoseDaten(diagnoseDaten);
			}
		}
	}

	public SystemObject getSo()
	{
		return _so;
	}

	public void setSo(SystemObject so)
	{
		_so = so;
	}

	public Boolean getZeitbereichKeineFreigabe()
	{
		return _zeitbereichKeineFreigabe;
	}

	public void setZeitbereichKeineFreigabe(Boolean zeitbereichKeineFreigabe)
	{
		_zeitbereichKeineFreigabe = zeitbereichKeineFreigabe;
	}

	public Long getPrioZeitbereichKeineFreigabe()
	{
		return _prioZeitbereichKeineFreigabe;
	}

	public void setPrioZeitbereichKeineFreigabe(Long prioZeitbereichKeineFreigabe)
	{
		_prioZeitbereichKeineFreigabe = prioZeitbereichKeineFreigabe;
	}

	public Boolean getZeitbereichFreigabe()
	{
		return _zeitbereichFreigabe;
	}

	public void setZeitbereichFreigabe(Boolean zeitbereichFreigabe)
	{
		_zeitbereichFreigabe = zeitbereichFreigabe;
	}

	public Long getPrioZeitbereichFreigabe()
	{
		return _prioZeitbereichFreigabe;
	}

	public void setPrioZeitbereichFreigabe(Long prioZeitbereichFreigabe)
	{
		_prioZeitbereichFreigabe = prioZeitbereichFreigabe;
	}

	public Boolean getZeitbereichFreigabeDurchAutomatik()
	{
		return _zeitbereichFreigabeDurchAutomatik;
	}

	public void setZeitbereichFreigabeDurchAutomatik(Boolean zeitbereichFreigabeDurchAutomatik)
	{
		_zeitbereichFreigabeDurchAutomatik = zeitbereichFreigabeDurchAutomatik;
	}

	public Long getPrioZeitbereichFreigabeDurchAutomatik()
	{
		return _prioZeitbereichFreigabeDurchAutomatik;
	}

	public void setPrioZeitbereichFreigabeDurchAutomatik(Long prioZeitbereichFreigabeDurchAutomatik)
	{
		_prioZeitbereichFreigabeDurchAutomatik = prioZeitbereichFreigabeDurchAutomatik;
	}

	public E_TSFDiagnoseZustand getTsfSollZustand()
	{
		return _tsfSollZustand;
	}

	public void setTsfSollZustand(E_TSFDiagnoseZustand tsfSollZustand)
	{
		_tsfSollZustand = tsfSollZustand;
	}

	public E_TSFDiagnoseZustand getTsfIstZustand()
	{
		return _tsfIstZustand;
	}

	public void setTsfIstZustand(E_TSFDiagnoseZustand tsfIstZustand)
	{
		_tsfIstZustand = tsfIstZustand;
	}

	/**
	 * Appends without any check, so the same entry, or null, can be added more than once.
	 */
	public void addDiagnoseDaten(M_TSFMQDiagnoseDaten diagnoseDaten)
	{
		synchronized(_lDiagnoseDaten)
		{
			_lDiagnoseDaten.add(diagnoseDaten);
		}
	}

	/**
	 * Removes only the first element equal to the argument and reports whether one was found. Any
	 * later equal entries stay in the list.
	 */
	public boolean removeDiagnoseDaten(M_TSFMQDiagnoseDaten diagnoseDaten)
	{
		boolean entfernt = false;
		
		synchronized(_lDiagnoseDaten)
		{
			entfernt = _lDiagnoseDaten.remove(diagnoseDaten);
		}
		
		return entfernt;
	}
	
	/**
	 * Copies the list into a new array while holding the lock. The caller can then iterate the
	 * array while other threads add or remove entries. With no entries the array has length zero,
	 * never null.
	 */
	public M_TSFMQDiagnoseDaten[] getDiagnoseDaten()
	{
		M_TSFMQDiagnoseDaten[] re = (M_TSFMQDiagnoseDaten[])null;
		
		synchronized(_lDiagnoseDaten)
		{
			re = _lDiagnoseDaten.toArray(new M_TSFMQDiagnoseDaten[_lDiagnoseDaten.size()]);
		}
		
		return re;
	}


}
