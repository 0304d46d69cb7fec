package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp1;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.FahrtRichtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.VorgaengerNachfolgerArt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Singleton that keeps, for every Anzeige, its predecessors and successors in longitudinal and
 * transverse direction. The table is filled either from the parameter attribute group or from rule
 * lists via setParameter, and can be written back with erzeugeAttributgruppe.
 */
public class VerwaltungParameterVorgaengerNachfolger 
{	
	private static VerwaltungParameterVorgaengerNachfolger _instance;
	
	/** Speichert für jede Anzeige ihre Vorgänger/Nachfolger.*/
	private HashMap<SystemObject,VorgaengerNachfolger>  m_nachbarn 
		= new HashMap<SystemObject,VorgaengerNachfolger>();
	
	/** Verwaltet die Listener. */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	
	/** Pid der SBA. */
	private String _pidSBA;
	
	/** Pid der Attributgruppe mit den Vorgänger/Nachfolgerbeziehungen. */
	private String _pidAtg = "atg.sswSbaVorg\u00e4ngerNachfolgerBeziehung";

	/** Der Konstruktor. Meldet sich als Empfänger der Parameter an und wertet bereits vorhandene Daten aus. */
	private VerwaltungParameterVorgaengerNachfolger()
	{	
		_pidSBA = Konfig.getInstance().getPidSBA();
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		
		// The listener is registered before the first getData call, so an update arriving during
		// construction is still evaluated and not lost between the two steps.
		kom.addPropertyChangeListener(
				new PropertyChangeListener() 
				{
					/**
					 * Diese Methode sorgt dafür, dass die neuen Daten ausgewertet werden.
					 */
					@Override
					public void propertyChange(PropertyChangeEvent evt)
					{
						// Only events named after the attribute group pid are evaluated. Other
						// data kinds handled by the same communication object are ignored.
						if (evt.getPropertyName().equals(_pidAtg))
						{
							// The event carries no data itself; the current record is fetched
							// again from the communication object. A null result leaves the table
							// unchanged.
							ResultData resultData = kom.getData(_pidAtg);
							if (resultData != null) 
							{
								auswerteAttributgruppe (resultData);								
								benachrichtigeListener();
							}
						}
					}
				});
		
		// Evaluates data that was already present before this instance registered, because no
		// change event would be fired for it.
		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) 
		{
			auswerteAttributgruppe (resultData);								
		}
	}
	
	/** Liefert die instanz. */
	static public VerwaltungParameterVorgaengerNachfolger getInstance()
	{
		// Double-checked locking: the unsynchronized check avoids the lock after creation. The
		// second check inside the lock keeps two threads from both constructing an instance.
		if (_instance == null)
		{
			synchronized (VerwaltungParameterVorgaengerNachfolger.class) 
            {
				if (_instance == null)
				{
					_instance = new VerwaltungParameterVorgaengerNachfolger();
				}
            }
		}
		return _instance;
	}
	
	/** Liefert eine Kopie von <code>VorgaengerNachfolger</code> für diese Anzeige. 
	 * @param anzeige Anzeige. 
	 * @return Vorgänger/Nachfolger für diese Anzeige. Wenn es keine Nachbarn gibt wird null geliefert.
	 **/
	public VorgaengerNachfolger getVorgaengerNachfolger(SystemObject anzeige)
	{
		// All access to m_nachbarn is guarded by the map itself. Returning a copy means callers
		// cannot change the stored relations without going through the setters.
		synchronized (m_nachbarn)
        {
			if (m_nachbarn.containsKey(anzeige))
			{
				VorgaengerNachfolger beziehung = m_nachbarn.get(anzeige);
				return beziehung.getKopie();
			}
        }
		// Also reached for an Anzeige that appears in no relation. Callers must handle null.
		return null;
	}
	
	/**
	 * Liefert den direkten Vorgänger oder den Vorgänger der gleichen Typs in Querichtung die für diese Anzeige eingestellt ist.
	 * 
	 * @param anzeige Die Anzeige
	 * @param art Art der Beziehung
	 * 
	 * @return Der Vorgänger in Querichtung oder null.
	 */
	public SystemObject getVorgaengerInQuerRichtung(SystemObject anzeige,VorgaengerNachfolgerArt art)
	{
		VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
		if (vn != null)
		{
			// Any art other than DIREKT or GLEICHERTYP also falls through to null.
			if (art==VorgaengerNachfolgerArt.DIREKT)
			{
				return vn.getQuerRichtung().getDirekterVorgaenger();
			}
			else if (art==VorgaengerNachfolgerArt.GLEICHERTYP)
			{
				return vn.getQuerRichtung().getVorgaengerGleicherTyp();			
			}
		}	
		return null;
	}
	
	/**
	 * Liefert den direkten Nachfolger oder den Nachfolger der gleichen Typs in Querichtung die für diese Anzeige eingestellt ist.
	 * 
	 * @param anzeige Die Anzeige
	 * @param art Art der Beziehung
	 * 
	 * @return Die Nachfolger in Querichtung oder null.
	 */
	public SystemObject[] getNachfolgerInQuerRichtung(SystemObject anzeige,VorgaengerNachfolgerArt art)
	{
		VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
		if (vn != null)
		{
			if (art==VorgaengerNachfolgerArt.DIREKT)
			{
				return vn.getQuerRichtung().getDirekterNachfolger();
			}
			else if (art==VorgaengerNachfolgerArt.GLEICHERTYP)
			{
				return vn.getQuerRichtung().getNachfolgerGleicherTyp();			
			}
		}	
		return null;
	}
	
	/**
	 * Liefert den direkten Vorgänger oder den Vorgänger der gleichen Typs in Längsichtung die für diese Anzeige eingestellt ist.
	 * 
	 * @param anzeige Die Anzeige
	 * @param art Art der Beziehung
	 * 
	 * @return Der Vorgänger in Längsichtung oder null.
	 */
	public SystemObject getVorgaengerInLaengsRichtung(SystemObject anzeige,VorgaengerNachfolgerArt art)
	{
		VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
		if (vn != null)
		{
			if (art==VorgaengerNachfolgerArt.DIREKT)
			{
				return vn.getLaengsRichtung().getDirekterVorgaenger();
			}
			else if (art==VorgaengerNachfolgerArt.GLEICHERTYP)
			{
				return vn.getLaengsRichtung().getVorgaengerGleicherTyp();			
			}
		}	
		return null;
	}
	
	/**
	 * Liefert den direkten Nachfolger oder den Nachfolger der gleichen Typs in Längsrichtung die für diese Anzeige eingestellt ist.
	 * 
	 * @param anzeige Die Anzeige
	 * @param art Art der Beziehung
	 * 
	 * @return Die Nachfolger in Längsrichtung oder null.
	 */
	public SystemObject[] getNachfolgerInLaengsRichtung(SystemObject anzeige,VorgaengerNachfolgerArt art)
	{
		VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
		if (vn != null)
		{
			if (art==VorgaengerNachfolgerArt.DIREKT)
			{
				return vn.getLaengsRichtung().getDirekterNachfolger();
			}
			else if (art==VorgaengerNachfolgerArt.GLEICHERTYP)
			{
				return vn.getLaengsRichtung().getNachfolgerGleicherTyp();			
			}
		}	
		return null;
	}

	/** Fügt einen Listener hinzu. */
	public void addPropertyChangeListener(PropertyChangeListener pcl) 		
	{
		m_pcs.addPropertyChangeListener(pcl);
    }
	
	/** Entfernt einen Listener. */
	public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
		m_pcs.removePropertyChangeListener(pcl);
	}
	
	/** Benachrichtigt alle Listener, dass geänderte Daten vorliegen. */
	private void benachrichtigeListener()
	{
		// Old and new value are both null. The event is always delivered and only says "reload";
		// listeners must query the data themselves.
		m_pcs.firePropertyChange("Aktualisierung",null,null);
	}
	
	/** Wertet ein Array von Attributgruppen aus und setzt die Parameter. */
	public void auswerteAttributgruppen(ResultData[] results) 
	{
		// Each matching result replaces the whole table, so with several matching results only the
		// last one remains. Listeners are notified once per matching result.
		int anzahl = results.length;
		for (int i=0;i<anzahl;i++) 
		{
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaVorg\u00e4ngerNachfolgerBeziehung"))
			{	
				auswerteAttributgruppe (dat);
				benachrichtigeListener();				
			}
		}
	}
	
	/** Wertet eine Attributgruppe aus. 
	 * @param dat Attributgruppe*/
	private void auswerteAttributgruppe (ResultData dat) 
	{
		// The clear and refill happen under one lock, so readers see either the old table or the
		// complete new one, never a half-filled state.
		synchronized (m_nachbarn)
        {
			// Cleared even when the result has no data, so an empty parameter record yields an
			// empty table.
			m_nachbarn.clear();
			// Sind Daten vorhanden?
			if (dat.hasData() )
			{
				Data.Array beziehungen = dat.getData().getArray("Beziehungen");

				// Alle Beziehungen durchgehen
				int anzahl = beziehungen.getLength();
				for (int x=0; x<anzahl;x++)
				{				
					// Runs with the lock on m_nachbarn held by the caller. The helper itself does
					// not lock.
					auswerteAttributgruppeFuerEineAnzeige(beziehungen.getItem(x));
				}
			}
		}
	}
	
	/** Wertet eine Attributgruppe für eine Anzeige aus.
	 * @param data Attributgruppe für eine Anzeige. */
	private void auswerteAttributgruppeFuerEineAnzeige(Data data) 
	{
				
		SystemObject anzeige = data.getReferenceValue("Anzeige").getSystemObject();

		// vorhanden ? sonst anlegen ?
		VorgaengerNachfolger nachbarn = null;
		// If the same Anzeige occurs more than once in the array, both items are evaluated into
		// the same object rather than creating a second entry.
		if (!m_nachbarn.containsKey(anzeige))
		{
			nachbarn = new VorgaengerNachfolger();
			m_nachbarn.put(anzeige,nachbarn);
		}
		nachbarn = m_nachbarn.get(anzeige);
		nachbarn.auswerteAttributgruppe(data);
	}
	
	/** Trägt den direkten Vorgänger in Längsrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param vorgaenger Direkter Vorgänger in Längsrichtung. */
	public void setDirektenVorgaengerLaengsrichtung (SystemObject anzeige,SystemObject vorgaenger)
	{
		synchronized (m_nachbarn)
        {
			// getNachbarn creates an empty entry if none exists, so every setter also adds the
			// Anzeige to the table.
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getLaengsRichtung().setDirekterVorgaenger(vorgaenger);
        }
	}
	
	/** Trägt die Nachfolger in Längsrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param nachfolger Dirkte Nachfolger in Längsrichtung. */
	public void setDirekteNachfolgerLaengsrichtung (SystemObject anzeige,SystemObject[] nachfolger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getLaengsRichtung().setDirekterNachfolger(nachfolger);
        }
	}
	
	/** Trägt den direkten Vorgänger in Querrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param vorgaenger Direkter Vorgänger in Querrichtung. */
	public void setDirektenVorgaengerQuerrichtung (SystemObject anzeige,SystemObject vorgaenger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getQuerRichtung().setDirekterVorgaenger(vorgaenger);
        }
	}
	
	/** Trägt die Nachfolger in Querrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param nachfolger Dirkte NAchfolger in Querrichtung. */
	public void setDirekteNachfolgerQuerrichtung (SystemObject anzeige,SystemObject[] nachfolger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getQuerRichtung().setDirekterNachfolger(nachfolger);
        }
	}
	
	/**
	 * Hat der aktuellenAnzeige bereits eine Referenz zu der übergebenen Anzeige, so wird diese geliefert.
	 * Hats er noch nicht, dann wird eine neue Referenz angelegt und zu der Liste der aktuellenAnzeige-Referenzen
	 * hinzugefuegt und zurueckgeliefert.
	 * 
	 * @param anzeige Die Vorgänger/Nachfolger für diese Anzeige werden gesucht.
	 * @return Die Vorgänger/Nachfolger für diese Anzeige.
	 */
	private VorgaengerNachfolger getNachbarn(SystemObject anzeige)
	{
		// Lazily creates the entry. The lock is re-entrant, so calling this from the synchronized
		// setters is allowed.
		synchronized (m_nachbarn)
        {
			if (m_nachbarn.containsKey(anzeige))
			{
				return m_nachbarn.get(anzeige);
			}
			VorgaengerNachfolger vn = new VorgaengerNachfolger();
			m_nachbarn.put(anzeige,vn);
			return vn;
        }
	}
	
	/** Trägt den Vorgänger gleichen Typs in Längsrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param vorgaenger Vorgänger gleichen Typs in Längsrichtung. */
	public void setVorgaengerGleichenTypsLaengsrichtung (SystemObject anzeige,SystemObject vorgaenger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getLaengsRichtung().setVorgaengerGleicherTyp(vorgaenger);
        }
	}
	
	/** Trägt die Nachfolger gleichen Typs in Längsrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param nachfolger Nachfolger gleichen Typs in Längsrichtung. */
	public void setNachfolgerGleichenTypsLaengsrichtung (SystemObject anzeige,SystemObject[] nachfolger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getLaengsRichtung().setNachfolgerGleicherTyp(nachfolger);
        }
	}
	
	/** Trägt den Vorgänger gleichen Typs in Querrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param vorgaenger Vorgänger gleichen Typs in Querrichtung. */
	public void setVorgaengerGleichenTypsQuerrichtung (SystemObject anzeige,SystemObject vorgaenger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getQuerRichtung().setVorgaengerGleicherTyp(vorgaenger);
        }
	}
	
	/** Trägt die Nachfolger gleichen Typs in Querrichtung für eine Anzeige ein.
	 * @param anzeige Anzeige.
	 * @param nachfolger Nachfolger in Querrichtung. */
	public void setNachfolgerGleichenTypsQuerrichtung (SystemObject anzeige,SystemObject[] nachfolger)
	{
		synchronized (m_nachbarn)
        {
			VorgaengerNachfolger nachbarn = getNachbarn(anzeige);
			nachbarn.getQuerRichtung().setNachfolgerGleicherTyp(nachfolger);
        }
	}
	
	/**
	 * Liefert alle Beziehungen als String.
	 */
	@Override
	public String toString()
	{
		// Builds one block per Anzeige in HashMap iteration order, which is not stable between
		// runs.
		String s="";
		synchronized (m_nachbarn)
        {		
			Iterator<Map.Entry<SystemObject, VorgaengerNachfolger>> it=m_nachbarn.entrySet().iterator();		
			while (it.hasNext())
			{
				Map.Entry<SystemObject,VorgaengerNachfolger> entry=it.next();
				SystemObject anzeige=entry.getKey();
				VorgaengerNachfolger vg=entry.getValue();
				s+= "++++++++++++++++++++++++++++++++++++++++++++++++++++\n";
				s+= "Anzeige: "+Tools.getObjektName(anzeige)+"\n";
				s+=vg.toString()+"\n";
			}
			return s;
        }
	}

	/**
	 * Liefert die Vorgänger oder Nachfolger bezüglich der Längsrichtung für eine Anzeige.
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leerer Vektor geliefert.
	 * 
	 * @param anzeige Gibt es für diese Anzeige eine Vorgänger/Nachfolgerbeziehung?
	 * @param richtung Vorgänger/Nachfolger?
	 * @param anzeigeTyp Sollen nur Nachbarn diesen Typs geliefert werden ? Dann diesen Wzg übergeben.
	 * @param art Art der Beziehung
	 * 
	 * @return Vorgänger/Nachfolger oder leerer Vektor
	 */
	public Vector<SystemObject> getVorgaengerNachfolgerInLaengsRichtung(SystemObject anzeige,Richtung.ArbeitsRichtungVN richtung,SystemObject anzeigeTyp,
			VorgaengerNachfolgerArt art)
	{
		// 99 is the default search depth in levels. It also bounds the walk if the relations
		// contain a cycle.
		return getVorgaengerNachfolgerInLaengsRichtung(anzeige, richtung, 99, anzeigeTyp, art);
	}
	
	/**
	 * Liefert die Vorgänger oder Nachfolger bezüglich der Längsrichtung für eine Anzeige bis zur angegebenen Anzahl von Knoten.
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leerer Vektor geliefert.
	 * 
	 * @param anzeige Gibt es für diese Anzeige eine Vorgänger/Nachfolgerbeziehung?
	 * @param richtung Vorgänger/Nachfolger?
	 * @param ebene wie viele Vorgänger/Nachfolger sollen zurückgeliefert werden.
	 * @param anzeigeTyp Sollen nur Nachbarn diesen Typs geliefert werden ? Dann diesen Wzg übergeben.
	 * @param art Art der Beziehung
	 * 
	 * @return Vorgänger/Nachfolger oder leerer Vektor
	 */
	public Vector<SystemObject> getVorgaengerNachfolgerInLaengsRichtung(SystemObject anzeige,Richtung.ArbeitsRichtungVN richtung,int ebene, SystemObject anzeigeTyp,
			VorgaengerNachfolgerArt art)
	{
		// Level-by-level walk. anzeigenEinerEbene holds the current level and
		// zuBetrachtendeAnzeigen collects the next one. Example: with successors A->B and
		// B->{C,D}, ebene 2 starting from A yields [B, C, D].
		List <SystemObject> anzeigen = new ArrayList<SystemObject>();
        List<SystemObject> zuBetrachtendeAnzeigen = new ArrayList<SystemObject>();
        List<SystemObject> anzeigenEinerEbene = new ArrayList<SystemObject>();
        anzeigenEinerEbene.add(anzeige);
        // The start Anzeige itself is never in the result. Nodes reached by more than one path are
        // added once per path, because no duplicate check is made.
        for (int e = 0; e < ebene; e++)
        {
            for (SystemObject so : anzeigenEinerEbene)
            {
                SystemObject[] vorgaengerNachfolger = bestimmeVorgaengerNachfolgerInLaengsRichtung(so, richtung, art);
                for (int i=0; i<vorgaengerNachfolger.length;i++)
                {
                	zuBetrachtendeAnzeigen.add(vorgaengerNachfolger[i]);                
                }
            }
            anzeigen.addAll(zuBetrachtendeAnzeigen);
            anzeigenEinerEbene.clear();
            anzeigenEinerEbene.addAll(zuBetrachtendeAnzeigen);
            zuBetrachtendeAnzeigen.clear();
        }

        Vector<SystemObject> ergebnis = new Vector<SystemObject>();
        for (SystemObject so : anzeigen)
        {
        	// Compares the type by reference, so the same SystemObject instance returned by Konfig
        	// is expected. A null anzeigeTyp disables the filter.
        	if (anzeigeTyp == null || Konfig.getInstance().getWzgTypVonAnzeige(so.getPid())==anzeigeTyp)
            {
        		ergebnis.add(so);
        	}
        }
		return ergebnis;
	}
	
	/**
	 * Liefert die Vorgänger oder Nachfolger bezüglich der Querrichtung für eine Anzeige
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leerer Vektor geliefert.
	 * 
	 * @param anzeige Gibt es für diese Anzeige eine Vorgänger/Nachfolgerbeziehung?
	 * @param richtung Vorgänger/Nachfolger?
	 * @param anzeigeTyp Sollen nur Nachbarn diesen Typs geliefert werden ? Dann diesen Wzg übergeben.
	 * @param art Art der Beziehung
	 * 
	 * @return Vorgänger/Nachfolger oder leerer Vektor
	 */
	public Vector<SystemObject> getVorgaengerNachfolgerInQuerRichtung(SystemObject anzeige,Richtung.ArbeitsRichtungVN richtung,SystemObject anzeigeTyp,
			VorgaengerNachfolgerArt art)
	{
		// Same default depth of 99 as the longitudinal variant.
		return getVorgaengerNachfolgerInQuerRichtung(anzeige, richtung, 99, anzeigeTyp, art);
	}
	
	/**
	 * Liefert die Vorgänger oder Nachfolger bezüglich der Querrichtung für eine Anzeige bis zur angegebenen Anzahl von Knoten.
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leerer Vektor geliefert.
	 * 
	 * @param anzeige Gibt es für diese Anzeige eine Vorgänger/Nachfolgerbeziehung?
	 * @param richtung Vorgänger/Nachfolger?
	 * @param ebene wie viele Vorgänger/Nachfolger sollen zurückgeliefert werden.
	 * @param anzeigeTyp Sollen nur Nachbarn diesen Typs geliefert werden ? Dann diesen Wzg übergeben.
	 * @param art Art der Beziehung
	 * 
	 * @return Vorgänger/Nachfolger oder leerer Vektor
	 */
	public Vector<SystemObject> getVorgaengerNachfolgerInQuerRichtung(SystemObject anzeige,Richtung.ArbeitsRichtungVN richtung,int ebene, SystemObject anzeigeTyp,
			VorgaengerNachfolgerArt art)
	{
		// Same level-by-level walk as the longitudinal variant, but following transverse
		// relations.
		List <SystemObject> anzeigen = new ArrayList<SystemObject>();
        List<SystemObject> zuBetrachtendeAnzeigen = new ArrayList<SystemObject>();
        List<SystemObject> anzeigenEinerEbene = new ArrayList<SystemObject>();
        anzeigenEinerEbene.add(anzeige);
        for (int e = 0; e < ebene; e++)
        {
            for (SystemObject so : anzeigenEinerEbene)
            {
                SystemObject[] vorgaengerNachfolger = bestimmeVorgaengerNachfolgerInQuerRichtung(so, richtung, art);
                for (int i=0; i<vorgaengerNachfolger.length;i++)
                {
                	zuBetrachtendeAnzeigen.add(vorgaengerNachfolger[i]);
                }
            }
            anzeigen.addAll(zuBetrachtendeAnzeigen);
            anzeigenEinerEbene.clear();
            anzeigenEinerEbene.addAll(zuBetrachtendeAnzeigen);
            zuBetrachtendeAnzeigen.clear();
        }

        Vector<SystemObject> ergebnis = new Vector<SystemObject>();
        for (SystemObject so : anzeigen)
        {
        	if (anzeigeTyp == null || Konfig.getInstance().getWzgTypVonAnzeige(so.getPid())==anzeigeTyp)
            {
        		ergebnis.add(so);
        	}
        }
	
		return ergebnis;
	}
	
    /**
     * Liefert die Menge der Anzeigen, die sich in der angegebenen Ebene (Anzahl Schritte in Längsrichtung) zu einer Anzeige befinden.
     *
     * @param anzeige die Anzeige für die geschaut wird, welche Anzeigen sich in der Ebene befinden.
     * @param richtung Nachfolger oder Vorgänger
     * @param ebene Anzahl der Schritte von der Anzeige aus
     * @param art Art der Beziehung
     * @return alle Anzeigen, die sich in der angegebenen Ebene zu der parameter-Anzeige befinden.
     */
    public List<SystemObject> getVorgaengerNachfolgerInLaengsrichtungInEbene(SystemObject anzeige,Richtung.ArbeitsRichtungVN richtung,int ebene,
    		VorgaengerNachfolgerArt art)
    {
        // Unlike the methods above, only the nodes of the last level are returned. Example: ebene
        // 2 from A with A->B and B->C returns [C]. With ebene 0 the list contains only the start
        // Anzeige.
        List<SystemObject> zuBetrachtendeAnzeigen = new ArrayList<SystemObject>();
        List<SystemObject> anzeigenEinerEbene = new ArrayList<SystemObject>();
        anzeigenEinerEbene.add(anzeige);
        for (int e = 0; e < ebene; e++)
        {
            for (SystemObject so : anzeigenEinerEbene)
            {
                // Depth 1 with a null type gives exactly the unfiltered direct neighbours of so.
                List<SystemObject> vorgaengerNachfolger = getVorgaengerNachfolgerInLaengsRichtung(so, richtung, 1,null,art);   
              	zuBetrachtendeAnzeigen.addAll(vorgaengerNachfolger);                
            }
            anzeigenEinerEbene.clear();
            anzeigenEinerEbene.addAll(zuBetrachtendeAnzeigen);
            zuBetrachtendeAnzeigen.clear();
        }
        // The returned list is the working list itself, a fresh ArrayList per call.
        return anzeigenEinerEbene;
    }

    
    /**
     * Bestimmt den/die direkten Vorgänger/Nachfolger in Längsrichtung für eine Anzeige.
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leeres Array geliefert.
     *
     * @param anzeige die Anzeige für die die Vorgänger/Nachfolger in Längsrichtung bestimmt werden sollen.
     * @param richtung Vorgänger oder Nachfolger
     * @param art Art der Beziehung
     * @return den/die direkten Vorgänger/Nachfolger in Längsrichtung für eine Anzeige oder leeres Array.
     * 
     */
    public SystemObject[] bestimmeVorgaengerNachfolgerInLaengsRichtung(SystemObject anzeige,
    			Richtung.ArbeitsRichtungVN richtung,VorgaengerNachfolgerArt art) 
    {    	
    	// An empty array is the result for an unknown Anzeige and for a predecessor that is not
    	// set.
    	SystemObject[] vorgaengerNachfolger = new SystemObject[0];
        
        VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
        
        if (vn != null)
        {
			if (richtung == Richtung.ArbeitsRichtungVN.VORGAENGER)
			{
				// DIREKT and GLEICHERTYP are mutually exclusive, so at most one of the two
				// branches assigns. A single predecessor is wrapped into a one-element array so
				// both directions share one return type.
				if (art == VorgaengerNachfolgerArt.GLEICHERTYP && vn.getLaengsRichtung().getVorgaengerGleicherTyp() != null)
				{
					vorgaengerNachfolger = new SystemObject[1];
					vorgaengerNachfolger[0] = vn.getLaengsRichtung().getVorgaengerGleicherTyp();
				}
				if (art == VorgaengerNachfolgerArt.DIREKT && vn.getLaengsRichtung().getDirekterVorgaenger() != null )
				{
					vorgaengerNachfolger = new SystemObject[1];
					vorgaengerNachfolger[0] = vn.getLaengsRichtung().getDirekterVorgaenger();
				}
			}
			else
			{
				if (art == VorgaengerNachfolgerArt.GLEICHERTYP)
				{
					// For successors the stored array is returned as is, without wrapping.
					vorgaengerNachfolger = vn.getLaengsRichtung().getNachfolgerGleicherTyp();
				}
				if (art == VorgaengerNachfolgerArt.DIREKT)
				{
					vorgaengerNachfolger = vn.getLaengsRichtung().getDirekterNachfolger();
				}
			}
        }
        
        return vorgaengerNachfolger;
    }    
    
    /**
     * Bestimmt den/die direkten Vorgänger/Nachfolger in Querrichtung für eine Anzeige.
	 * Liegt keine Vorgänger/Nachfolger in dieser Richtung vor, wird ein leeres Array geliefert.
     *
     * @param anzeige die Anzeige für die die Vorgänger/Nachfolger in Quer-Richtung bestimmt werden sollen.
     * @param richtung Vorgänger oder Nachfolger
     * @param art Art der Beziehung
     * @return den/die direkten Vorgänger/Nachfolger in Quer-Richtung für eine Anzeige oder leeres Array.
     * 
     */
    public SystemObject[] bestimmeVorgaengerNachfolgerInQuerRichtung(SystemObject anzeige,
    		Richtung.ArbeitsRichtungVN richtung,VorgaengerNachfolgerArt art)
    {
    	// Same rules as the longitudinal variant, with an early return when the Anzeige is
    	// unknown.
    	SystemObject[] vorgaengerNachfolger = new SystemObject[0];
        
        VorgaengerNachfolger vn = getVorgaengerNachfolger(anzeige);
        
        if (vn == null)
        {
        	return vorgaengerNachfolger;
        }
        if (richtung == Richtung.ArbeitsRichtungVN.VORGAENGER)
		{
			if (art == VorgaengerNachfolgerArt.GLEICHERTYP && vn.getQuerRichtung().getVorgaengerGleicherTyp() != null)
			{
				vorgaengerNachfolger = new SystemObject[1];
				vorgaengerNachfolger[0] = vn.getQuerRichtung().getVorgaengerGleicherTyp();
			}
			if (art == VorgaengerNachfolgerArt.DIREKT && vn.getQuerRichtung().getDirekterVorgaenger() != null )
			{
				vorgaengerNachfolger = new SystemObject[1];
				vorgaengerNachfolger[0] = vn.getQuerRichtung().getDirekterVorgaenger();
			}
		}
		else
		{
			if (art == VorgaengerNachfolgerArt.GLEICHERTYP)
			{
				vorgaengerNachfolger = vn.getQuerRichtung().getNachfolgerGleicherTyp();
			}
			if (art == VorgaengerNachfolgerArt.DIREKT)
			{
				vorgaengerNachfolger = vn.getQuerRichtung().getDirekterNachfolger();
			}
		}       
        return vorgaengerNachfolger;
    }

    /**
     * Erzeugt aus den gespeicherten Beziehungen einen Datensatz der Attributgruppe.
     * @return Datensatz oder null, wenn keine Verbindung besteht.
     */
    public Data erzeugeAttributgruppe()
    {
        ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        if (connection == null) {
            return null;
        }
        // The record is built for the same attribute group pid that is received in the
        // constructor.
        AttributeGroup atg = connection.getDataModel().getAttributeGroup(_pidAtg);
        Data data = connection.createData(atg);

        // The lock keeps the map size and the iterated entries consistent, so every array slot set
        // by setLength gets filled.
        synchronized (m_nachbarn) {
            Iterator<Map.Entry<SystemObject, VorgaengerNachfolger>> it = m_nachbarn.entrySet().iterator();		
			
            Data.Array beziehungen = data.getArray("Beziehungen");
            // One array item per Anzeige in the table. The order follows HashMap iteration, not
            // the order in which relations were set.
            beziehungen.setLength(m_nachbarn.size());
            
			int i = 0;
			while (it.hasNext())
			{
				Map.Entry<SystemObject,VorgaengerNachfolger> entry=it.next();
				SystemObject anzeige=entry.getKey();
				VorgaengerNachfolger parameter=entry.getValue();
				
				Data aktuell = beziehungen.getItem(i++);
				aktuell.getReferenceValue("Anzeige").setSystemObject(anzeige);
				
				// Längsrichtung
				Data dataLaengs = aktuell.getItem("L\u00e4ngsrichtung");
				NachbarAnzeigen paraLaengs = parameter.getLaengsRichtung();
				erzeugeNachbarAnzeigen(dataLaengs,paraLaengs);
								
				// Querrichtung
				Data dataQuer = aktuell.getItem("Querrichtung");
				NachbarAnzeigen paraQuer = parameter.getQuerRichtung();
				erzeugeNachbarAnzeigen(dataQuer,paraQuer);
			}
			return data;
        }
    }

	/**
	 * Trägt die Nachbarn aus <code>para</code> in das übergebene Datenelement ein.
	 * 
	 * @param data Datenelement für eine Richtung
	 * @param para Nachbaranzeigen für diese Richtung
	 */
	private void erzeugeNachbarAnzeigen(Data data, NachbarAnzeigen para)
	{
		// Vorgänger
		data.getReferenceValue("DirekterVorg\u00e4nger").setSystemObject(para.getDirekterVorgaenger());
		// Nachfolger
		SystemObject[] dnf = para.getDirekterNachfolger();
		// Both successor arrays are dereferenced for their length, so a NachbarAnzeigen written
		// here must hold non-null arrays, possibly empty.
		Data.ReferenceArray direkteNachfolger = data.getReferenceArray("DirekteNachfolger");
		direkteNachfolger.setLength(dnf.length);
		for (int j=0;j<dnf.length;j++)
		{
			direkteNachfolger.getReferenceValue(j).setSystemObject(dnf[j]);
		}
		// Vorgänger des gleichen typs
		data.getReferenceValue("Vorg\u00e4ngerGleichenTyps").setSystemObject(para.getVorgaengerGleicherTyp());
		// Nachfolger
		SystemObject[] nfgt = para.getNachfolgerGleicherTyp();
		Data.ReferenceArray nachfolgerGleichenTyps = data.getReferenceArray("NachfolgerGleichenTyps"); 
		nachfolgerGleichenTyps.setLength(nfgt.length);
		for (int j=0;j<nfgt.length;j++)
		{
			nachfolgerGleichenTyps.getReferenceValue(j).setSystemObject(nfgt[j]);
		}
	} 

	
	/**
	 * Gibt die Daten zurück
	 */
	public Data getData()
	{
		return erzeugeAttributgruppe();
	}

	/**
	 * Übernimmt die Parameter. Entfernt alte Beziehungen und erzeugt neue mit den Daten
	 * von <code>parameter</code>.
	 */
	public void setParameter(Vector<ListeMitRegeln> parameter)
	{
		// Replaces the whole table. Listeners are not notified here.
		synchronized (m_nachbarn)
        {
			m_nachbarn.clear();
			
			for (ListeMitRegeln lmr :parameter)
			{
				// letzterAq is reset per list, so longitudinal links exist only between
				// consecutive sections of the same list and never across two lists.
				SystemObject letzterAq=null;
				Vector<RegelVorgaengerNachfolger> para = lmr.getParameter();
				for (RegelVorgaengerNachfolger r : para)
				{
					SystemObject aq = r.getAnzeigeQuerschnitt();				
					// Transverse links are set for every section, including the first, which has
					// no longitudinal predecessor.
					setzeQuerBeziehung(aq);
					if (letzterAq!=null)
					{
						setzeLaengsBeziehung(letzterAq, aq);					
					}
					letzterAq = aq;
				}
			}
        }
		System.out.println(toString());		
    }

	/**
	 * Erzeugt die Vorgänger/Nachfolgerbeziehung für diesen Anzeigequerschnitt.
	 */
	public void setzeQuerBeziehung(SystemObject anzeigeQuerschnitt)
	{
    	// Transverse order is A links, B, C, A rechts. The same-type link connects only the two A
    	// displays, since B and C have no counterpart of their type in a section.
    	AnzeigeQuerschnittTyp1 aq=new AnzeigeQuerschnittTyp1(anzeigeQuerschnitt);

		// Reihenfolge in Querrichtung: A links, B, C, A rechts.
		// Also ist der Nachfolger von C = A rechts und der Vorgänger von A rechts = C.
        setDirekteNachfolgerQuerrichtung(aq.getAnzeigeALinks(),new SystemObject[]{aq.getAnzeigeB()});
        setDirekteNachfolgerQuerrichtung(aq.getAnzeigeB(),new SystemObject[]{aq.getAnzeigeC()});
        setDirekteNachfolgerQuerrichtung(aq.getAnzeigeC(),new SystemObject[]{aq.getAnzeigeARechts()});
        setDirektenVorgaengerQuerrichtung(aq.getAnzeigeARechts(),aq.getAnzeigeC());
        setDirektenVorgaengerQuerrichtung(aq.getAnzeigeC(),aq.getAnzeigeB());
        setDirektenVorgaengerQuerrichtung(aq.getAnzeigeB(),aq.getAnzeigeALinks());
        setNachfolgerGleichenTypsQuerrichtung(aq.getAnzeigeALinks(),new SystemObject[]{aq.getAnzeigeARechts()});
        setVorgaengerGleichenTypsQuerrichtung(aq.getAnzeigeARechts(),aq.getAnzeigeALinks());
	}

	/**
	 * Erzeugt die Vorgänger/Nachfolgerbeziehung für die übergebenen Anzeigequerschnitte.
	 * 
	 * Die Analysezone geht quasi von links nach rechts.
	 * Also ist der nachfolgerQuerschnitt für den aktuellenQuerschnitt rechts von diesem.
	 *  
	 * @param aktuellerQuerschnitt Aktueller Anzeigequerschnitt
	 * @param nachfolgerQuerschnitt Nachfolgerquerschnitt in Längsrichtung. Rechts 
	 * von <code>aktuellerQuerschnitt</code>
	 */
	public void setzeLaengsBeziehung(SystemObject aktuellerQuerschnitt,SystemObject nachfolgerQuerschnitt)
	{
    	// Each display is linked to the display at the same position in the next section. Example:
    	// B of section 1 gets B of section 2 as successor, and that B gets B of section 1 as
    	// predecessor.
    	AnzeigeQuerschnittTyp1 aktuell=new AnzeigeQuerschnittTyp1(aktuellerQuerschnitt);
    	AnzeigeQuerschnittTyp1 nachfolger=new AnzeigeQuerschnittTyp1(nachfolgerQuerschnitt);
				
    	// Nachfolger/Vorgänger des gleichen Typs
        setNachfolgerGleichenTypsLaengsrichtung(aktuell.getAnzeigeALinks(),new SystemObject[]{nachfolger.getAnzeigeALinks()});
        setNachfolgerGleichenTypsLaengsrichtung(aktuell.getAnzeigeB(),new SystemObject[]{nachfolger.getAnzeigeB()});
        setNachfolgerGleichenTypsLaengsrichtung(aktuell.getAnzeigeC(),new SystemObject[]{nachfolger.getAnzeigeC()});
        setNachfolgerGleichenTypsLaengsrichtung(aktuell.getAnzeigeARechts(),new SystemObject[]{nachfolger.getAnzeigeARechts()});
        setVorgaengerGleichenTypsLaengsrichtung(nachfolger.getAnzeigeALinks(),aktuell.getAnzeigeALinks());
        setVorgaengerGleichenTypsLaengsrichtung(nachfolger.getAnzeigeB(),aktuell.getAnzeigeB());
        setVorgaengerGleichenTypsLaengsrichtung(nachfolger.getAnzeigeC(),aktuell.getAnzeigeC());
        setVorgaengerGleichenTypsLaengsrichtung(nachfolger.getAnzeigeARechts(),aktuell.getAnzeigeARechts());
        // direkte Nachfolger/Vorgänger
        setDirekteNachfolgerLaengsrichtung(aktuell.getAnzeigeALinks(),new SystemObject[]{nachfolger.getAnzeigeALinks()});
        setDirekteNachfolgerLaengsrichtung(aktuell.getAnzeigeB(),new SystemObject[]{nachfolger.getAnzeigeB()});
        setDirekteNachfolgerLaengsrichtung(aktuell.getAnzeigeC(),new SystemObject[]{nachfolger.getAnzeigeC()});
        setDirekteNachfolgerLaengsrichtung(aktuell.getAnzeigeARechts(),new SystemObject[]{nachfolger.getAnzeigeARechts()});
        setDirektenVorgaengerLaengsrichtung(nachfolger.getAnzeigeALinks(),aktuell.getAnzeigeALinks());
        setDirektenVorgaengerLaengsrichtung(nachfolger.getAnzeigeB(),aktuell.getAnzeigeB());
        setDirektenVorgaengerLaengsrichtung(nachfolger.getAnzeigeC(),aktuell.getAnzeigeC());
        setDirektenVorgaengerLaengsrichtung(nachfolger.getAnzeigeARechts(),aktuell.getAnzeigeARechts());
	}

	/**
	 * Berechnet die Vorgänger/Nachfolgerbeziehungen der Anzeigen.
	 * 
	 * @param fahrtrichtung Fahrtrichtung auf der die Beziehungen ermittelt werden sollen.
	 * @return Die Vorgänger/Nachfolgerbeziehung als ListeMitRegeln, auch wenn
	 * es nur einen Anzeigequerschnitt gibt.
	 */
	public ListeMitRegeln getParameter(FahrtRichtung fahrtrichtung)
	{
		// If no start is found the list stays empty. Otherwise it holds at least the start
		// section.
		ListeMitRegeln regeln = new ListeMitRegeln();
		// Anzeigequerschnitte auf der Fahrtrichtung
		Vector<SystemObject> querschnitte = Konfig.getInstance().getAnzeigeQuerschnitte(fahrtrichtung);
		
		// Anzeigequerschnitt suchen, der keinen Vorgänger hat
		SystemObject anfang = sucheAnfang(querschnitte);
		// The start is the first section in Konfig order whose A rechts has no direct longitudinal
		// predecessor.
		if(anfang == null)
		{
			System.err.println("Kein Anfang gefunden "+fahrtrichtung.getName());
		}
		else
		{
			// Alle Anzeigequerschnitte abarbeiten
			if (anfang !=null)
			{
				// erste Regel
				regeln.addRegel(anfang);

				// weitere Regeln bis kein Nachfolger mehr
				for (SystemObject naechster =getNachfolgetAQ(anfang);naechster!=null;naechster=getNachfolgetAQ(naechster))
				{
					regeln.addRegel(naechster);			
				}
	        }		
		}		
		return regeln;
	}
	
	/**
	 * Sucht den Anzeigequerschnitt der keinen Vorgänger hat.
	 * @param querschnitte Menge mit Anzeigequerschnitte
	 * @return Anzeigequerschnitt ohne Vorgänger oder null
	 */
	private SystemObject sucheAnfang(Vector<SystemObject> querschnitte)
	{
		// Returns the first match in Konfig order. If several sections have no predecessor, the
		// others are not considered as start.
		for (SystemObject q : querschnitte)
		{
			SystemObject vorgaenger = getVorgaengerAQ(q);
			if (vorgaenger == null)
			{
				return q;
			}
		}
		return null;
	}
	
	/**
	 * Liefert für einen Anzeigequerschnitt den Vorgänger.
	 * @param anzeigeQuerschnitt Vorgänger dieses Anzeigequerschnittes gesucht
	 * @return Vorgänger oder null
	 */
	private SystemObject getVorgaengerAQ(SystemObject anzeigeQuerschnitt)
	{
		SystemObject vorgaenger = null;
		
		// Only the right A display is consulted. A section is treated as having no predecessor
		// when its right A display has none, whatever the other displays hold.
		AnzeigeQuerschnittTyp1 aq = new AnzeigeQuerschnittTyp1(anzeigeQuerschnitt);
		SystemObject a1=null;
		SystemObject a1V=null;
		
		//Anzeige rechts abfragen:
		a1=aq.getAnzeigeARechts();
		a1V = getVorgaengerInLaengsRichtung(a1, VorgaengerNachfolgerArt.DIREKT);

		if (a1V != null)
		{
			// Maps the predecessor display back to its section via Konfig. This may still yield
			// null if Konfig knows no section for it.
			vorgaenger = Konfig.getInstance().getAnzeigeQuerschnittZuAnzeige(a1V);
		}
		
		return vorgaenger;
	}

	/**
	 * Liefert für einen Anzeigequerschnitt den Nachfolger.
	 * @param anzeigeQuerschnitt Nachfolger dazu gesucht
	 * @return Nachfolger oder null
	 */
	private SystemObject getNachfolgetAQ(SystemObject anzeigeQuerschnitt)
	{
		SystemObject nachfolger = null;
		
		AnzeigeQuerschnittTyp1 aq = new AnzeigeQuerschnittTyp1(anzeigeQuerschnitt);
		SystemObject a1=null;
		SystemObject a1N=null;
		
		//Anzeige rechts abfragen:
		a1=aq.getAnzeigeARechts();
		// Checks both null (unknown Anzeige) and an empty array (no successor set).
		SystemObject[] tmp = getNachfolgerInLaengsRichtung(a1, VorgaengerNachfolgerArt.DIREKT);
		if (tmp != null && tmp.length>0)
		{
			// Verzweigungen werden nicht abgearbeitet
			a1N = tmp[0];
		}

		if (a1N != null)
		{
			nachfolger = Konfig.getInstance().getAnzeigeQuerschnittZuAnzeige(a1N);
		}
		
		return nachfolger;
	}
}
