/*
 * Simulates the content of traffic sign displays on the B27 by sending random states to the data
 * distributor. A background thread started from initialize reads every display of type
 * typ.anzeige. It looks up each display's type in its configuration and builds, per type pid, a
 * fixed list of allowed contents. It then loops without end, picking random contents and status
 * values for each display and sending them through a DaVSender every ten seconds. The receiver and
 * sender callbacks are empty, so all the real work happens in that thread.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.application.StandardApplication;
import de.aldenor.sys.funclib.application.StandardApplicationRunner;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements the standard application lifecycle so StandardApplicationRunner can drive it. The
 * receiver and sender interfaces are implemented only with empty or negative callbacks below.
 */
public class SimulationAnzeigeinhaltB27 implements StandardApplication, ClientReceiverInterface,
ClientSenderInterface{

	/**
	 * Debug-Logger aus der Funktionsbibliothek.
	 */
	private static Debug _debug;
	
	/**
	 * Set in initialize before the worker thread starts and read only by that thread afterwards.
	 */
	public ClientDavInterface _connection;
	
	/**
	 * Konstruktor
	 */
	public SimulationAnzeigeinhaltB27() {
		// Pauses the constructing thread for 100 ms before the instance is handed to the runner;
		// an interrupt is only printed and construction continues.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/* 
	 * @see de.aldenor.sys.funclib.application.StandardApplication#parseArguments(de.aldenor.sys.funclib.commandLineArgs.ArgumentList)
	 */
	public void parseArguments(ArgumentList argumentList)	throws Exception {
		// The logger is obtained here rather than at class load, so _debug stays null until the
		// runner has called parseArguments.
		_debug = Debug.getLogger();
        _debug.config("argumentList = " + argumentList);
        // Takes all remaining arguments so none are left unread; this application defines no
        // options of its own.
        argumentList.fetchUnusedArguments();	
	}

	/* 
	 * @see de.aldenor.sys.funclib.application.StandardApplication#initialize(de.aldenor.dav.daf.main.ClientDavInterface)
	 */
	public void initialize(ClientDavInterface connection) throws Exception {
		// Must be assigned before the thread below is started, because run() reads _connection
		// from the first line on.
		_connection = connection;
		
		// Runs the simulation on its own thread so initialize returns at once; the thread never
		// ends by itself, because its loop has no exit.
		new Thread() {

			@Override
      public void run() {
								
				// The display list is read once, so the same displays are simulated in every cycle
				// of the loop below.
				List<SystemObject> anzeigen = _connection.getDataModel().getType("typ.anzeige").getElements();				
				
	
				// Configuration attribute group holding each display's reference to its display
				// type.
				AttributeGroup atgCo = _connection.getDataModel().getAttributeGroup("atg.anzeige");
				
				// Maps a display type pid to the contents that may be shown on displays of that
				// type; filled once and only read in the send loop.
				Map<String , List<SystemObject>> map = new HashMap<String , List<SystemObject>>();				
				
				// Ermittle sortiert nach Anzeigetypen die Anzeigeinhalte, die fuer Simulationszwecke geeignet sind
				for (SystemObject anzeige : anzeigen) {
														
					// The display type is resolved through the configuration data, so the content
					// list depends on the referenced type object and not on the display itself.
					Data dataCo = anzeige.getConfigurationData(atgCo);
					
					SystemObject so=dataCo.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();					
					
					// Each test compares against a different pid, so at most one branch fills the
					// map for a display, whether the branches are chained with else or not. Type
					// TypA.1 gets 16 contents: dark, five speed limits, their five ends, and five
					// further signs including both lane-change directions.
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.1")) {
						
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						// Dark is placed first in every list built here, so every list has at
						// least one entry and is never empty.
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsStau");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeAllerStreckenverbote"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachRechts");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachLinks");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						// Keyed by the type pid, so several displays of one type rebuild and
						// replace the same entry with an equal list.
						map.put(so.getPid(),list);
						
					} // TypA.1
					
					else if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.1.rechts")) {
						
						// TypA.1.rechts gets 15 contents: the TypA.1 set without lane change to
						// the right.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsStau");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeAllerStreckenverbote"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachLinks");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						map.put(so.getPid(),list);
						
					} // TypA.1.rechts
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.1.links")) {
						
						// TypA.1.links gets 15 contents: the TypA.1 set without lane change to the
						// left.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsStau");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeAllerStreckenverbote"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachRechts");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						map.put(so.getPid(),list);
						
					} // TypA.1.links
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.2")) {
						
						// TypA.2 gets 12 contents: dark, five limits, their five ends and end of
						// all restrictions, but no lane or congestion signs.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeAllerStreckenverbote"); list.add(so1);
						
						map.put(so.getPid(),list);
						
					} // TypA.2					
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.3")) {
						
						// TypA.3 gets 16 contents: like TypA.2 but with a 40 limit and its end,
						// plus the three lane signs instead of end of all restrictions.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);	
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst40");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst40");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachRechts");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachLinks");list.add(so1);						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						map.put(so.getPid(),list);
						
					} // TypA.3			
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.3.links")) {
						
						// TypA.3.links gets 15 contents: the TypA.3 set without lane change to the
						// left.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);	
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst40");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst40");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachRechts");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						map.put(so.getPid(),list);
						
					} // TypA.3.links						
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.3.rechts")) {
						
						// TypA.3.rechts gets 15 contents: the TypA.3 set without lane change to
						// the right.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);	
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst40");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst40");list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachLinks");list.add(so1);						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenGesperrt");list.add(so1);						
	
						map.put(so.getPid(),list);
						
					} // TypA.3.rechts					
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.4")) {
						
						// TypA.4 gets 13 contents: dark plus six limits and their six ends.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst80");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst60");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst50");	list.add(so1);	
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsZulaessigeHoechst40");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst120");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst100");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst80"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst60"); list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst50");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeZulaessigeHoechst40");list.add(so1);
						
						map.put(so.getPid(),list);
						
					} // TypA.4					
					
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypA.5")) {
						
						// TypA.5 has only two contents, dark and lane change to the right, so each
						// send picks one of them with equal chance.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsFahrstreifenWechselnNachRechts");list.add(so1);
						
						map.put(so.getPid(),list);
						
					} // TypA.5					
					
					else if (so.getPid().equals("anzeigeTyp.uz.B27.TypB.1")) {
						
						// TypB.1 gets 9 contents: dark, overtaking bans for all and for trucks
						// with their ends, and four warning signs.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUeberholverbotAllgemein");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeUeberholverbotAllgemein");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUeberholverbotLkw");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeUeberholverbotLkw");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsGefahrenstelle");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsBaustelle");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsStau");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsGlaettegefahr"); list.add(so1);

						map.put(so.getPid(),list);
						
					} // TypB.1
					
					
					else if (so.getPid().equals("anzeigeTyp.uz.B27.TypB.2")) {
						
						// TypB.2 gets 10 contents: the TypB.1 set plus end of all restrictions.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUeberholverbotAllgemein");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeUeberholverbotAllgemein");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUeberholverbotLkw");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeUeberholverbotLkw");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsGefahrenstelle");	list.add(so1);						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsBaustelle");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsStau");list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsGlaettegefahr"); list.add(so1);

						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsEndeAllerStreckenverbote");list.add(so1);
						
						map.put(so.getPid(),list);
						
					} // TypB.2
					
					else if (so.getPid().equals("anzeigeTyp.uz.B27.TypBlinker.1")) { 
						
						// The flashing light type only alternates between dark and the yellow
						// flashing light.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsGelbesBlinklicht");	list.add(so1);
						
						map.put(so.getPid(),list);							
												
					} // TypBlinker.1
					
					else if (so.getPid().equals("anzeigeTyp.uz.B27.TypC.1")) { 
						
						// TypC.1 gets four contents: dark, fog, accident and the weight sign.
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsNebel");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUnfall");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tls7Komma5Tonnen");	list.add(so1);
						
						map.put(so.getPid(),list);							
												
					} // TypC.1
					
					// TypC.2 uses the same four contents as TypC.1; any display type not matched
					// by a branch gets no map entry.
					if (so.getPid().equals("anzeigeTyp.uz.B27.TypC.2")) { 
						
						List<SystemObject> list = new ArrayList<SystemObject>();
						SystemObject so1=null;						
						
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.Dunkel");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsNebel");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tlsUnfall");	list.add(so1);
						so1=_connection.getDataModel().getObject("wvzInhalt.uz.B27.tls7Komma5Tonnen");	list.add(so1);
						
						map.put(so.getPid(),list);							
												
					} // TypC.2										
				
				} // for anzeige				

				Aspect asp1;
				
				// Attribute group and aspect under which every simulated state is sent.
				AttributeGroup atg1=_connection.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftIst");
				asp1=_connection.getDataModel().getAspect("asp.aqZustand");
				
				
				// A single Data record is created once and reused for every send; the fields set
				// here stay fixed, while status, content and the reference array are overwritten
				// before each send.
				Data data1=_connection.createData(atg1);
				data1.getItem("Eigenschaft").getItem("Blinken").asTextValue().setText("Ja");
				data1.getItem("Eigenschaft").getItem("Blinktakt").asTextValue().setText("0,000");
				data1.getItem("Eigenschaft").getItem("Passiviert").asTextValue().setText("Ja");
				data1.getItem("Eigenschaft").getItem("DynamischerWechseltext").getItem("TextAusrichtung").asTextValue().setText("Linksb\u00fcndig");
				// nextInt(5) gives a status from 0 to 4; this first value is replaced before any
				// send.
				data1.getItem("Status").asUnscaledValue().set((new Random()).nextInt(5));
											
				
				// One sender is created for the whole run and is passed the connection and the
				// source role.
				DaVSender sender = new DaVSender(_connection, SenderRole.source());
				
				
				// Each pass sends two records for every display whose type has a content list,
				// then waits; with no break, the loop runs until the process ends.
				while(true) {										
					
					// Simulationsdaten in regelmaessigen Zeitabstand zufallsgemaess senden
					for (SystemObject anzeige : anzeigen) {
																		
						// The configuration is read again on every pass, so the type lookup
						// matches the one used while building the map.
						Data dataCo = anzeige.getConfigurationData(atgCo);
						SystemObject so=dataCo.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();
						
						// A null result means the display type matched none of the branches above.
						List<SystemObject> list = map.get(so.getPid());
						
						// Anzeigetypen ohne Inhaltsliste werden nicht simuliert
						if (list == null) continue;
						
						// SystemObject fuer Anzeigeinhalt ist Zufallsgesteuert
						int i=(new Random()).nextInt(list.size());
						// nextInt(size) returns 0 to size-1, so the index is always valid. For
						// example, a TypBlinker.1 list of size 2 yields index 0 (dark) or 1
						// (flashing light).
						SystemObject inhalt=list.get(i);
						
						// A new random status from 0 to 4 is drawn for each send, independent of
						// the chosen content.
						data1.getItem("Status").asUnscaledValue().set((new Random()).nextInt(5));
						data1.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(inhalt);
												
						// The reference array is cleared to length 0 before every send, so each
						// record reports no faulty contents.
						Data.ReferenceArray refs1=data1.getItem("Gest\u00f6rteInhalte").asReferenceArray();
						
						refs1.setLength(0);											
						// First record for this display, sent with 0 as the last argument.
						sender.sende(anzeige, atg1, asp1,data1,(short)0);						
						
						// Second, independent draw; it may pick the same content as the first,
						// e.g. index 0 twice from a two-entry list.
						i=(new Random()).nextInt(list.size());
						inhalt=list.get(i);
						
						data1.getItem("Status").asUnscaledValue().set((new Random()).nextInt(5));
						data1.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(inhalt);
												
						refs1=data1.getItem("Gest\u00f6rteInhalte").asReferenceArray();
						
						refs1.setLength(0);											
						// Second record for the same display, sent with 1 as the last argument,
						// right after the first.
						sender.sende(anzeige, atg1, asp1,data1,(short)1);																		
					} // for anzeige
					
					// Ende dieser Einheit, bevor wiederholt wird
					try {
						
						// Waits 10000 ms after all displays are sent, so a cycle lasts ten seconds
						// plus the time the sends take.
						sleep(10000);
						
					} catch (InterruptedException e) {
						// An interrupt is only printed and the loop goes on, so interrupting this
						// thread does not stop the simulation.
						e.printStackTrace();
					}
					
				} // while
									
      }
		}.start();
	}

	/**
	 * Hands a new instance and the command-line arguments to StandardApplicationRunner, which
	 * calls parseArguments and then initialize with an open connection.
	 */
	public static void main(String[] arguments) {
		StandardApplicationRunner.run(new SimulationAnzeigeinhaltB27(), arguments);
	}

	/**
	 * Empty, because this class registers no receiver, so it takes no action on incoming data.
	 */
	public void update(ResultData[] results) {
		// wird nicht benoetigt

	}

	/**
	 * Empty, since sending goes through DaVSender and not through this object as sender.
	 */
	public void dataRequest(SystemObject object,
			DataDescription dataDescription, byte state) {
		// wird nicht benoetigt

	}

	/**
	 * Always returns false, so this object asks for no dataRequest callbacks.
	 */
	public boolean isRequestSupported(SystemObject object,
			DataDescription dataDescription) {
		// wird nicht benoetigt
		return false;
	}	

	
	/**
	 * Returns a random element of the given type, or null when the type has no elements.
	 * Math.random() times size, truncated to int, gives 0 to size-1; for example size 4 and a
	 * random value of 0.8 give 3.2, so index 3.
	 */
	private SystemObject getRandomSystemObjectOfType (SystemObjectType type) throws Exception{
		// Raw list, so each element is cast to SystemObject on return.
		List elements = type.getElements();
		if (elements.size() == 0) return null;
		return (SystemObject) elements.get((int)(Math.random() * elements.size()));
	}	

	
}
