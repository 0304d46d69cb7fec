package de.aldenor.sba.plugin.parameter.steuerungskern.tools;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Klasse mit statischen Methoden verschiedener Art
 * 
 *
 */
public class Tools {
	
	private static String _pidSBA = null;
	
	/**
	 * Bestimme alle m&ouml;glichen Anzeigen-Typen f&uuml;r eine bestimmte Anzeige/Anzeigenquerschnitt/streckenbeeinflussungsanlage
	 * 
	 * @param pidObjekt Pid der Anzeige oder des Anzeigenquerschnitts oder der Anlage
	 * @return alle m&ouml;glichen Anzeigentypen
	 */
	public static Vector<SystemObject> bestimmeAnzeigeTypen(String pidObjekt){
		// Stays empty, and is returned empty, when there is no connection, the pid is unknown, or
		// the object is none of the three types below.
		Vector<SystemObject> ergebnis = new Vector<SystemObject>();
		
		ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if(dav != null){
			SystemObject so = dav.getDataModel().getObject(pidObjekt);
			if(so != null){
				// The three type checks are independent; if none matches, the empty result still
				// passes through the sorting below.
				if(so.getType().getPid().equals("typ.sswSbaStreckenBeeinflussungsAnlage"))
					ergebnis = bestimmeAnzeigeTypenZuAnlage(pidObjekt); 
			
				if(so.getType().getPid().equals("typ.anzeigeQuerschnitt"))
					ergebnis = bestimmeAnzeigeTypenZuAnzeigeQuerschnitt(pidObjekt);

				if(so.getType().getPid().equals("typ.anzeige"))
					ergebnis = bestimmeAnzeigeTypenZuAnzeige(pidObjekt);
			
				// Sortieren
				TreeMap<String, SystemObject> sort = new TreeMap<String, SystemObject>();
				for(SystemObject so1 : ergebnis){
					sort.put(so1.getName(), so1);
				}
				// Refills the same Vector in key order instead of returning a new one.
				ergebnis.clear();
				Iterator<Entry<String, SystemObject>> it = sort.entrySet().iterator(); 
				while(it.hasNext()){
					Entry<String, SystemObject> entry = it.next();
					ergebnis.add(entry.getValue());
				}
			}
		}
		
		return ergebnis;
	}
	
	/**
	 * Bestimme alle möglichen Anzeigentypen
	 *
	 * @param pidObjekt Pid der Anlage
	 * @return alle Anzeigentypen aller Anzeigenquerschnitte
	 */
	private static Vector<SystemObject> bestimmeAnzeigeTypenZuAnlage(String pidObjekt){
		// The result does not depend on pidObjekt: it is the union of the types of every
		// cross-section known to Konfig.
		Vector<SystemObject> ergebnis = new Vector<SystemObject>();

		// Alle Typen bestimmen, die möglich sind
		List<String> pids = Konfig.getInstance().getPidsAnzeigeQuerschnitte();
		for(String pid : pids){
			Vector<SystemObject> typen = Konfig.getInstance().getWzgTypenVonAnzeigeQuerschnitt(pid);
			for(SystemObject typ : typen){
				// Keeps the first occurrence, so a type shared by several cross-sections appears
				// once, in order of first appearance.
				if(ergebnis.contains(typ) == false)
					ergebnis.add(typ);
			}
		}
		return ergebnis;
	}
	
	/**
	 * Bestimme den Anzeigentyp einer Anzeige
	 *
	 * @param pidAnzeige Pid der Anzeige
	 * @return Anzeigentyp der Anzeige (leer, falls keiner existiert)
	 */
	private static Vector<SystemObject> bestimmeAnzeigeTypenZuAnzeige(String pidAnzeige){
		Vector<SystemObject> ergebnis = new Vector<SystemObject>();
		
		// es kann nur einen Typ geben
		SystemObject typ = Konfig.getInstance().getWzgTypVonAnzeige(pidAnzeige);
		// No configured type gives an empty result, never null.
		if(typ != null)
			ergebnis.add(typ);
		
		return ergebnis;
	}

	/**
	 * Bestimme die Anzeigentypen eines Anzeigenquerschnitts
	 *
	 * @param pidAnzeigeQuerschnitt Pid des Anzeigenquerschnitts
	 * @return Anzeigentypen des Anzeigenquerschnitts
	 */
	private static Vector<SystemObject> bestimmeAnzeigeTypenZuAnzeigeQuerschnitt(String pidAnzeigeQuerschnitt){
		// Returns the Vector from Konfig as is, without copying or filtering.
		return Konfig.getInstance().getWzgTypenVonAnzeigeQuerschnitt(pidAnzeigeQuerschnitt);
	}
	
	/**
	 * Bestimme alle Anzeigentypen
	 *
	 * @return alle AnzeigenTypen
	 */
	public static Vector<SystemObject> getAnzeigeTypen(){
		String pid = "typ.sswSbaAnzeigeTyp";
		ClientDavInterface connection = DaVVerbindung.getInstanz()
		.getDaVVerbindung();
		SystemObjectType type = connection.getDataModel().getType(pid);

		// A data model without this type is a configuration error and raises
		// IllegalArgumentException rather than giving an empty list.
		if (type == null)
			throw new IllegalArgumentException("Kein Typ " + pid
					+ " definiert !"); //$NON-NLS-1$

		// Sorted by name like bestimmeAnzeigeTypen; elements with equal names collapse to the one
		// put last.
		List<SystemObject> typen = type.getElements();
		
		// Sortieren der Daten
		TreeMap<String, SystemObject> sort = new TreeMap<String, SystemObject>();
		for(SystemObject so : typen){
			sort.put(so.getName(), so);
		}

		Vector<SystemObject> ergebnis = new Vector<SystemObject>();
		
		Iterator<String> it= sort.keySet().iterator();
		while(it.hasNext()){
			String s = it.next();
			ergebnis.add(sort.get(s));
		}

		return ergebnis;
	}
	
	/**
	 * Bestimme Anzeigentyp mit bestimmter Pid
	 *
	 * @param pid Pid des Anzeigentyps
	 * @return Anzeigentyp
	 */
	public static SystemObject getAnzeigeTyp(String pid){
		ClientDavInterface connection = DaVVerbindung.getInstanz()
				.getDaVVerbindung();
		return connection.getDataModel().getObject(pid);
	}
	
	/**
	 * Bestimme alle Aspekte
	 *
	 * @return alle Aspekte
	 */
	public static Vector<SystemObject> getAspekte(){
		String pid = "typ.aspekt";
		ClientDavInterface connection = DaVVerbindung.getInstanz()
		.getDaVVerbindung();
		// Same name sorting and collapsing as getAnzeigeTypen, applied to all aspects.
		SystemObjectType type = connection.getDataModel().getType(pid);

		if (type == null)
			throw new IllegalArgumentException("Kein Typ " + pid
					+ " definiert !"); //$NON-NLS-1$

		List<SystemObject> typen = type.getElements();
		
		// Sortieren der Daten
		TreeMap<String, SystemObject> sort = new TreeMap<String, SystemObject>();
		for(SystemObject so : typen){
			sort.put(so.getName(), so);
		}

		Vector<SystemObject> ergebnis = new Vector<SystemObject>();
		
		Iterator<String> it= sort.keySet().iterator();
		while(it.hasNext()){
			String s = it.next();
			ergebnis.add(sort.get(s));
		}

		return ergebnis;
	}
	
	/**
	 * bestimme Aspekt
	 * @param name Aspektname (oder Schaltgrund)
	 * @return Aspekt mit dem Namen oder null
	 */
	public static Aspect getAspekt(String name){
		// Rebuilds the full sorted list on every call. Because equal names collapse there, at most
		// one aspect per name can match. The cast assumes every element of typ.aspekt is an
		// Aspect.
		Vector<SystemObject> schaltgruende = getAspekte();
		for(SystemObject so : schaltgruende){
			if(so.getName().equals(name)){
				return (Aspect)so;
			}
		}
		
		return null;
	}
	
	/**
	 * Bestimme den Inhalt als String
	 *
	 * @param wvzInhalt Inhalt
	 * @return Name des Anzeigeninhalts
	 */
	public static String getWVZInhalt(WVZInhalt wvzInhalt){
		// A missing content yields the text "null", so the result can be shown or concatenated
		// directly.
		if(wvzInhalt == null)
			return "null";
		
		if(wvzInhalt.getAnzeigenInhalt() == null)
			return "null";
		
		if(wvzInhalt.getAnzeigenInhalt().getName() == null)
			return null;
		
		return wvzInhalt.getAnzeigenInhalt().getName();
	}
	
	/**
	 * Bestimme einen Objektnamen
	 *
	 * @param objekt Objekt
	 * @return Name des Objekts
	 */
	public static String getObjektName(SystemObject objekt){
		// Never returns Java null: a missing object or name yields the text "null" for display.
		if(objekt == null)
			return "null";
		
		if(objekt.getName() == null)
			return "null";
		
		return objekt.getName();
	}
}
