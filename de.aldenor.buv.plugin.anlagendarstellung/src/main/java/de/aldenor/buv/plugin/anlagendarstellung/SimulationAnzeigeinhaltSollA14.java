/*
 * Publishes randomly chosen AnzeigeInhalt values for display objects of type typ.anzeige over the
 * Datenverteiler connection, as a standalone StandardApplication. parseArguments only sets up the
 * logger, and initialize stores the connection and starts a background thread that does all the
 * work. That thread first maps four display-type pids to fixed lists of content objects and
 * prepares one shared Data record of atg.anzeigeEigenschaftSoll. Then, every 10 seconds, it picks
 * one random content per display and sends the record under asp.aqVorgabe through a DaVSender in
 * source role. The receiver and sender callbacks of this class do nothing.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements ClientReceiverInterface and ClientSenderInterface, but their callbacks below are
 * empty or return false, and every send goes through DaVSender.
 */
public class SimulationAnzeigeinhaltSollA14 implements StandardApplication,
		ClientReceiverInterface, ClientSenderInterface {

	/**
	 * Static logger, assigned only in parseArguments, so it is null until that method has run.
	 */
	private static Debug _debug;

	/** Verbindung zum Datenverteiler */
	public ClientDavInterface _connection;

	/** Datenverteiler */
	private String _dav;

	/** Konstruktor */
	public SimulationAnzeigeinhaltSollA14() {
		// Pauses the constructing thread for 100 ms; an interruption is only printed and
		// construction goes on.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Defines no arguments of its own: it fetches the logger, logs the whole list at config level
	 * and then calls fetchUnusedArguments on it.
	 */
	public void parseArguments(final ArgumentList argumentList) throws Exception {
		_debug = Debug.getLogger();
		_debug.config("argumentList = " + argumentList);
		argumentList.fetchUnusedArguments();
	}

	/**
	 * Keeps the connection in _connection before starting the worker thread, which reads it; the
	 * method itself returns as soon as the thread is started.
	 */
	public void initialize(final ClientDavInterface connection) throws Exception {
		_connection = connection;
		
		// Anonymous Thread subclass whose run loop never ends; an interruption during its sleep is
		// printed and the loop carries on.
		new Thread() { 
			public void run() { 
				// The display objects are read once here, and the send loop below works on this
				// same list in every round.
				List<SystemObject> anzeigen = _connection.getDataModel().getType(
						"typ.anzeige").getElements(); 
				AttributeGroup atgCo = _connection.getDataModel()
						.getAttributeGroup("atg.anzeige");
				
				// Maps a display-type pid to its allowed contents; the random index in the send
				// loop picks from this list order.
				Map<String, List<SystemObject>> map = new HashMap<String, List<SystemObject>>();
				
				for (SystemObject anzeige : anzeigen){
					Data dataCo = anzeige.getConfigurationData(atgCo);
					// Types whose pid matches none of the four checks below get no map entry, and
					// their displays are skipped when sending.
					SystemObject so = dataCo.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();
					
					// TypA 
					if(so.getPid().equals("anzeigeTyp.uz.a14.TypA.1.links")){

						// Seventeen contents for anzeigeTyp.uz.a14.TypA.1.links, looked up by pid;
						// as in all four lists, Dunkel is added first and so sits at index 0.
						List<SystemObject> list = new ArrayList<SystemObject>();
						
						SystemObject so1 = null;
						
						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.Dunkel");
						list.add(so1);
						
								so1 =_connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst130");
						
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst120");
						list.add(so1);				
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst100");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst80");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst60");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst50");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst130");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst120");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst100");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst80");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst60");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst50");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsStau");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeAllerStreckenverbote");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsFahrstreifenWechselnNachRechts");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsFahrstreifenGesperrt");
						list.add(so1);

						// When several displays share this type, each one rebuilds the list and
						// the put replaces the previous equal list, so the map holds one entry per
						// type pid.
						map.put(so.getPid(), list);
					}
					else
					// TypA
					if(so.getPid().equals("anzeigeTyp.uz.a14.TypA.1.rechts")){

						// Same seventeen pids in the same order as the links list, except that the
						// sixteenth entry is tlsFahrstreifenWechselnNachLinks instead of
						// tlsFahrstreifenWechselnNachRechts.
						List<SystemObject> list = new ArrayList<SystemObject>();
						
						SystemObject so1 = null;
						
						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.Dunkel");
						list.add(so1);
						
								so1 =_connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst130");
						
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst120");
						list.add(so1);				
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst100");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst80");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst60");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsZulaessigeHoechst50");
						list.add(so1);
						
						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst130");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst120");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst100");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst80");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst60");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeZulaessigeHoechst50");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsStau");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeAllerStreckenverbote");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsFahrstreifenWechselnNachLinks");
						list.add(so1);

						 so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsFahrstreifenGesperrt");
						list.add(so1);

						map.put(so.getPid(), list);
					}
					else
					// Typ B
					if (so.getPid().equals("anzeigeTyp.uz.a14.TypB.1")){

						// Nine contents for anzeigeTyp.uz.a14.TypB.1, with Dunkel first.
						List<SystemObject> list = new ArrayList<SystemObject>();
						
						SystemObject so1 = null;
						
						so1 =  _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.Dunkel");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsUeberholverbotAllgemein");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeUeberholverbotAllgemein");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsUeberholverbotLkw");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsEndeUeberholverbotLkw");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsGefahrenstelle");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsBaustelle");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsStau");
						list.add(so1);

						so1 = _connection.getDataModel()
						.getObject("wvzInhalt.uz.a14.tlsGlaettegefahr");
						list.add(so1);

						map.put(so.getPid(), list);
					}
					else  
						// Typ C
						if (so.getPid().equals("anzeigeTyp.uz.a14.TypC.1")){

								// Nineteen contents for anzeigeTyp.uz.a14.TypC.1, with Dunkel
								// first.
								List<SystemObject> list = new ArrayList<SystemObject>();
								
								SystemObject so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.Dunkel");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsNebel");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsUnfall");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls7Komma5Tonnen");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls1000Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls1500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls2000Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls2500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsAuf500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsAuf1000Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsAuf1500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsAuf2000Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsAuf2500Meter");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsNaesse");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls-asGlaette");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tls-asOelspur");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsStaugefahr");
								list.add(so1);
		
								so1 = _connection.getDataModel()
								.getObject("wvzInhalt.uz.a14.tlsSicht");
								list.add(so1);
	
								map.put(so.getPid(), list);
					}				
				}

				// Attribute group and aspect used for every send; both are resolved once, before
				// the loop.
				AttributeGroup atg1 = _connection.getDataModel()
				.getAttributeGroup("atg.anzeigeEigenschaftSoll");
				Aspect asp1 = _connection.getDataModel().getAspect("asp.aqVorgabe");
				// One Data record is created once and reused for every display and every round;
				// only AnzeigeInhalt changes later, so all other fields keep the values set here.
				Data data1 = _connection.createData(atg1);

				data1.getItem("Eigenschaft").getItem("Blinken").asTextValue().setText("Ja");
				data1.getItem("Eigenschaft").getItem("Blinktakt").asTextValue().setText("0,000");
				data1.getItem("Eigenschaft").getItem("Passiviert").asTextValue().setText("Ja");
				data1.getItem("Eigenschaft").getItem("DynamischerWechseltext").getItem("TextAusrichtung").asTextValue().setText("Linksbündig");
				// SollZeitpunkt is set only here, to the thread's start time, so every later send
				// carries that same time value.
				data1.getItem("SollZeitpunkt").asTimeValue().setMillis((new Date()).getTime());
				
				// One sender in source role serves all displays.
				DaVSender sender = new DaVSender(_connection, SenderRole.source());

				
				// Endless round: one send per display with a mapped type, then a 10-second pause.
				while (true){
					for (SystemObject anzeige : anzeigen){
					// The configuration data and the AnzeigeTyp reference are read again for each
					// display in every round.
					Data dataCo = anzeige.getConfigurationData(atgCo);
					SystemObject so = dataCo.getItem("AnzeigeTyp").asReferenceValue().getSystemObject();
					
					List<SystemObject> list = map.get(so.getPid());
					
					// A display whose type pid has no list is skipped without sending.
					if (list == null){
						continue;
					}
					
					
					// Draws an index from 0 to size-1; for a TypB display the list has 9 entries,
					// so nextInt(9) yields 0..8, where 0 is Dunkel.
					int i = new Random().nextInt(list.size());
					SystemObject inhalt = list.get(i);
					
						// Overwrites the content that the previous display left in the shared
						// record, before this display's send.
						data1.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().setSystemObject(inhalt);
						
						// Sends the shared record for this display with atg1 and asp1; the last
						// argument is the constant (short)0 in every call.
						sender.sende(anzeige, atg1, asp1, data1, (short)0);			
					}
					try {
						// this.sleep resolves to the static Thread.sleep, so the worker pauses
						// 10,000 ms after each round of sends.
						this.sleep(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			} }.start();

		
	}

	/**
	 * Entry point: hands a new instance and the command-line arguments to
	 * StandardApplicationRunner.run.
	 */
	public static void main(final String[] arguments) {

		StandardApplicationRunner.run(new SimulationAnzeigeinhaltSollA14(),
				arguments);

	}

	/**
	 * Received results are ignored.
	 */
	public void update(final ResultData[] results) {}

	/**
	 * Ignores every data request notification.
	 */
	public void dataRequest(final SystemObject object,
			final DataDescription dataDescription, final byte state) {}

	/**
	 * Returns false for every object and description.
	 */
	public boolean isRequestSupported(final SystemObject object,
			final DataDescription dataDescription) {
		return false;
	}

	/**
	 * Returns null for a type with no elements; otherwise it picks an element at index
	 * (int)(Math.random() * size). For example, size 4 and a draw of 0.99 give 3.96, which is cast
	 * to index 3, so the index stays in 0..size-1.
	 */
	private SystemObject getRandomSystemObjectOfType(final SystemObjectType type)
			throws Exception {

		List n = type.getElements();
		if (n.size() == 0)
			return null;
		return (SystemObject)n.get((int)(Math.random() * n.size()));

	}

}
