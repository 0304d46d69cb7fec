/*
 * Reads the sign configuration from the data distributor connection once and keeps it as a
 * process-wide singleton. The constructor fills a sorted list of displays, maps from display pid
 * to SBA display pid and to sign type, and a sorted list of display cross sections. Each
 * cross-section pid is mapped to the pids of its displays. If no connection exists at
 * construction, all of these stay empty for the life of the instance. Lookup methods read these
 * caches. A few, such as getWZGTypByName, getSystemObject and getPidSBA, query the data model
 * directly.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.konfig;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.FahrtRichtung;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class Konfig {

	/**
	 * Display pid to the pid of the SBA display object that references it, filled from
	 * atg.sswSbaAnzeige.
	 */
	private HashMap<String,String> _zuordnungSBAAnzeige = new HashMap<String, String>();
	
	/**
	 * Display pid to its sign type object, filled from the same configuration data as
	 * _zuordnungSBAAnzeige.
	 */
	private HashMap<String, SystemObject> _zuordnungAnzeigeTyp = new HashMap<String, SystemObject>();
	
	/**
	 * Cross-section pid to the pid of the SBA cross-section object that references it. Its key set
	 * is what getPidsAnzeigeQuerschnitte returns.
	 */
	private HashMap<String, String> _zuordnungSBAAnzeigeQuerschnitt = new HashMap<String, String>();
	
	/**
	 * Cross-section pid to the pids of the displays in its "Anzeigen" set, in set order.
	 */
	private HashMap<String, List<String>> _zuordnungAnzeigenAnzeigeQuerschnitt = new HashMap<String, List<String>>();
	
	private Vector<SystemObject> _anzeigen = new Vector<SystemObject>();
	
	private Vector<SystemObject> _anzeigeQuerschnitte = new Vector<SystemObject>();
	
	private ClientDavInterface _connection;
	
	private static Konfig _instance = null;
	
	/**
	 * Static cache for getPidSBA. Once set it is never reset, even if the configuration changes.
	 */
	private static String _pidSBA = null;
	
	public static Konfig getInstance() {
		// Double-checked creation. The constructor runs the whole configuration scan, so the first
		// caller pays for it.
		if (_instance == null) {
			synchronized(Konfig.class) {
				if (_instance == null) {
					_instance = new Konfig();
				}
			}
		}
		return _instance;
	}
	
	
	
	private Konfig() {
		inialialisiere();	
	} 
	
	/**
	 * The order matters only in that every step reads the connection. A type pid missing from the
	 * data model makes bestimmeObjekteImDaV throw, and the exception leaves the constructor, so
	 * getInstance fails.
	 */
	private void inialialisiere(){
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (_connection != null) {
			bestimmeAnzeigen();
			bestimmeSBAAnzeigen();
			bestimmeSBAAnzeigeQuerschnitte();
			bestimmeAnzeigenZuAnzeigeQuerschnitte();
		}
	}
	
	
	private void bestimmeAnzeigen(){
		// A TreeMap keyed by name gives alphabetical order. If two displays share a name, the
		// later one replaces the earlier and only one is kept.
		final TreeMap<String, SystemObject> sorter = new TreeMap<String, SystemObject>();
		final List<SystemObject> anzeigenSBA = bestimmeObjekteImDaV("typ.anzeige");
		for ( SystemObject so : anzeigenSBA ){
			sorter.put(so.getName(), so);
		}
		_anzeigen.clear();
		for ( SystemObject so : sorter.values() ){
			_anzeigen.add(so);
		}
	}
	
	
	private void bestimmeAnzeigenZuAnzeigeQuerschnitte(){
		final List<SystemObject> aq = bestimmeObjekteImDaV("typ.anzeigeQuerschnitt");
		
		final TreeMap<String, SystemObject> sorter = new TreeMap<String, SystemObject>();
		for ( SystemObject so : aq ){
			sorter.put(so.getName(), so);
		}
		
		// Fills the cross-section list in name order and builds the display lists for each cross
		// section in the same pass. The list is not cleared first, so this relies on running once,
		// from the constructor.
		for ( SystemObject so : sorter.values() ){
			_anzeigeQuerschnitte.add(so);
			bestimmeAnzeigen(so);
		}
		
	}
	
	
	private void bestimmeSBAAnzeigen(){
		final List<SystemObject> anzeigenSBA = bestimmeObjekteImDaV("typ.sswSbaAnzeige");
		for ( SystemObject so : anzeigenSBA ){
			bestimmeKonfigurierendeEigenschaftenDerSBAAnzeige(so);
		}
	}
	
	
	private void bestimmeSBAAnzeigeQuerschnitte(){
		final List<SystemObject> aqSBA = bestimmeObjekteImDaV("typ.sswSbaAnzeigeQuerschnitt");
		for ( SystemObject so : aqSBA ){
			bestimmeKonfigurierendeEigenschaftenDesSbaAnzeigeQuerschnitts(so);
		}
	}
	
	
	public List<SystemObject> bestimmeObjekteImDaV(String pidTyp) {
		
		// getType returns null for an unknown pid. That case is turned into an
		// IllegalArgumentException naming the pid, so callers never get a null list.
		SystemObjectType type = _connection.getDataModel().getType(pidTyp);      
		
		if (type == null) {            
			throw new IllegalArgumentException("Kein Typ " + pidTyp + " definiert !");
		}
		return type.getElements();
	}
	
	
	private void bestimmeKonfigurierendeEigenschaftenDerSBAAnzeige(SystemObject so) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaAnzeige");
		// A missing attribute group or missing configuration data skips this object silently.
		if (atg != null) {
			final Data confData = so.getConfigurationData(atg);
			if (confData != null) {
				final SystemObject anzeige = confData.getReferenceValue("Anzeige").getSystemObject();
				final SystemObject wzgTyp = confData.getReferenceValue("Typ").getSystemObject();
				
				// If two SBA displays reference the same display, the later one overwrites the
				// earlier in both maps.
				_zuordnungSBAAnzeige.put(anzeige.getPid(), so.getPid());
				
				_zuordnungAnzeigeTyp.put(anzeige.getPid(), wzgTyp);
				
			}
		}
	}
	
	
	public String getPidSbaAnzeigeZuAnzeige(String pidAnzeige){
		// The containsKey check adds nothing to a plain get: the result is null when the pid is
		// unknown either way.
		if ( _zuordnungSBAAnzeige.containsKey(pidAnzeige) ){
			return _zuordnungSBAAnzeige.get(pidAnzeige);
		} else {
			return null;
		}
	}
	
	public SystemObject getWzgTypVonAnzeige(String pidAnzeige){
		
		if ( _zuordnungAnzeigeTyp.containsKey(pidAnzeige) ){
			return _zuordnungAnzeigeTyp.get(pidAnzeige);
		} else {
			return null;
		}
		
	}
	
	
	public Vector<SystemObject> getWzgTypenVonAnzeigeQuerschnitt(String pidAnzeigeQuerschnitt){
		final Vector<SystemObject> l = new Vector<SystemObject>();
		
		if ( _zuordnungAnzeigenAnzeigeQuerschnitt.containsKey(pidAnzeigeQuerschnitt) ){
			
			final List<String> anzeigen = _zuordnungAnzeigenAnzeigeQuerschnitt.get(pidAnzeigeQuerschnitt);
			for ( String pidAnzeige : anzeigen ){
				final SystemObject wzgTyp = getWzgTypVonAnzeige(pidAnzeige);
				// Removes duplicates while keeping first-seen order. Example: displays A1, A2 and
				// A3 with types T1, T1 and none give [T1]. An unknown cross section gives an empty
				// vector, never null.
				if ( wzgTyp != null && !l.contains(wzgTyp) ){
					l.add(wzgTyp);
				}
			}
			
			return l;
			
		} else {
			return l;
		}
		
	}
	
	
	private void bestimmeKonfigurierendeEigenschaftenDesSbaAnzeigeQuerschnitts(SystemObject so) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaAnzeigeQuerschnitt");
		if (atg != null) {
			final Data confData = so.getConfigurationData(atg);
			if (confData != null) {
				final SystemObject sysObjekt = confData.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				
				SystemObject anzeigeQuerschnitt = sysObjekt;
				
				_zuordnungSBAAnzeigeQuerschnitt.put(anzeigeQuerschnitt.getPid(), so.getPid()); 
			}
		}
	}
	
	
	private void bestimmeAnzeigen(SystemObject so) {
		
		DataModel dataModel = _connection.getDataModel();
		
		// The cross section is fetched again by pid and cast to ConfigurationObject. A null result
		// adds no entry.
		ConfigurationObject anzeigeQuerschnitt = (ConfigurationObject)dataModel.getObject(so.getPid());
		if ( anzeigeQuerschnitt != null ){
			
			if ( !_zuordnungAnzeigenAnzeigeQuerschnitt.containsKey(so.getPid()) ){
				_zuordnungAnzeigenAnzeigeQuerschnitt.put(so.getPid(), new ArrayList<String>());
			}
			
			List<String> zuordnung = _zuordnungAnzeigenAnzeigeQuerschnitt.get(so.getPid());
			
			// A missing "Anzeigen" set still leaves an empty list mapped for the cross section.
			NonMutableSet menge = anzeigeQuerschnitt.getNonMutableSet("Anzeigen");
			if ( menge != null ){
				List<SystemObject> elemente = menge.getElements();
				
				for ( int i = 0; i < elemente.size(); i++ ){
					ConfigurationObject anzeige = (ConfigurationObject)elemente.get(i);
					zuordnung.add(anzeige.getPid());
				}
				
			}
			
		}
	}
	
	
	public String getPidSBA() {
		// Requires exactly one object of the installation type. Zero or several throw
		// IllegalArgumentException. Without a connection the method returns null and the next call
		// tries again.
		if (_pidSBA == null) {
			if (_connection != null) {
				List<SystemObject> anlagen = bestimmeObjekteImDaV("typ.sswSbaStreckenBeeinflussungsAnlage");
				if (anlagen.size() == 0) {
					throw new IllegalArgumentException("Keine Streckenbeeinflussungsanlage definiert !");
				}
				if (anlagen.size() > 1) {
					throw new IllegalArgumentException("Mehrere Streckenbeeinflussungsanlage definiert !");					
				}
				_pidSBA = anlagen.get(0).getPid();
			}
		}
		return _pidSBA;
	}
	
	
	public List<String> getPidsAnzeigeQuerschnitte(){
		List<String> l = new ArrayList<String>();
		
		// HashMap key order, so the order of the result is not defined.
		for ( String pidAnzeigeQuerschnitt : _zuordnungSBAAnzeigeQuerschnitt.keySet() ){
			l.add(pidAnzeigeQuerschnitt);
		}
		
		return l;
	}

	
	public Aspect getAspekt(String pidAspekt){
		Aspect a = null;
		
		if (_connection != null) {
			if ( pidAspekt != null ){
				SystemObject so = _connection.getDataModel().getObject(pidAspekt);
				// If the pid names an object that is not an Aspect, this cast throws
				// ClassCastException. An unknown pid gives null.
				a = (Aspect)so; 
			}
		}
		
		return a;
	}

	
	public SystemObject getAnzeigeQuerschnittByName(String nameAnzeigeQuerschnitt){
		// Linear search in name order. Returns the first cross section with that name, or null.
		for ( SystemObject so : _anzeigeQuerschnitte ){
			if ( so.getName().equals(nameAnzeigeQuerschnitt) ){
				return so;
			}
		}
		return null;
	}
	
	
	public SystemObject getAnzeigeQuerschnittByPid(String pidAnzeigeQuerschnitt){
		for ( SystemObject so : _anzeigeQuerschnitte ){
			if ( so.getPid().equals(pidAnzeigeQuerschnitt) ){
				return so;
			}
		}
		return null;
	}
	
	
	public SystemObject getSystemObject(String pid){
		
		SystemObject a = null;
		
		if (_connection != null) {
			if ( pid != null ){
				a = _connection.getDataModel().getObject(pid);
			}
		}
		
		return a;
		
	}
	
	
	public Vector<SystemObject> getAnzeigeQuerschnitte(){
		Vector<SystemObject> v = new Vector<SystemObject>();
		for ( SystemObject so : _anzeigeQuerschnitte ){
			v.add(so);
		}
		return v;
	}
	
	public Vector<SystemObject> getAnzeigeQuerschnitte(FahrtRichtung fahrtrichtung){
		Vector<SystemObject> v = new Vector<SystemObject>();
		for ( SystemObject so : _anzeigeQuerschnitte ){
			// Plain substring match on the pid against the direction's short code, so any cross
			// section whose pid contains that text is included.
			if ( so.getPid().contains(fahrtrichtung.getKuerzel()) ){
				v.add(so);
			}
		}
		return v;
	}
	
	public SystemObject getAnzeigeQuerschnittZuAnzeige(SystemObject anzeige){
		// Searches every mapping. If a display belongs to several cross sections, which one is
		// returned depends on HashMap iteration order.
		for ( Map.Entry<String,List<String>> entry : _zuordnungAnzeigenAnzeigeQuerschnitt.entrySet() ){
			String pidAQ = entry.getKey();
			List<String> pidAnzeigen = entry.getValue();
			for ( String s : pidAnzeigen ){
				if ( s.equals(anzeige.getPid()) ){
					return getSystemObject(pidAQ);
				}
			}
		}
		return null;
	}
	
	public Vector<SystemObject> getAnzeigen(){
		// Returns the internal vector itself, so changes made by a caller alter the cached list.
		return _anzeigen; 
	}
	
	
	public SystemObject getAnzeigeByName(String nameAnzeige){
		for ( SystemObject so : _anzeigen ){
			if ( so.getName().equals(nameAnzeige) ){
				return so;
			}
		}
		return null;
	}
	
	
	public SystemObject getWZGTypByName(String nameWZGTyp){
		
		// Asks the data model for the type's elements on every call instead of using a cache, and
		// throws if the type pid is missing.
		List<SystemObject> typen = bestimmeObjekteImDaV("typ.sswSbaAnzeigeTyp");
		for ( SystemObject so : typen ){
			if ( so.getName().equals(nameWZGTyp) ){
				return so;
			}
		}
		return null;
	}
	
	
	public SystemObject getWZGTypByPid(String pid){
		SystemObject ret = null;
		
		if ( _connection != null ){
			ret = (SystemObject)_connection.getDataModel().getObject(pid);
		}
		
		return ret;
	}
	
}
