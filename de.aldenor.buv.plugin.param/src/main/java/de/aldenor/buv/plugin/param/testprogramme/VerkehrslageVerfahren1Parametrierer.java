/*
 * Command-line test tool that reads, sets or removes the parameter of one attribute group for a
 * chosen object or type through the parameter hierarchy. main passes an instance to the
 * application runner; parseArguments fills the fields, and initialize reads them, so it must run
 * after them. initialize looks up the attribute group and the object, classifies the selection as
 * a real or virtual type or instance, and builds a ParameterInfo. It then asks the hierarchy which
 * objects the change affects and where their current values come from, and logs this. Depending on
 * the flags, it writes new values, clears parameters of objects that were moved out, and clears
 * the selected parameter before it exits the JVM.
 */
package de.aldenor.buv.plugin.param.testprogramme;

import de.aldenor.buv.plugin.param.ObjektAuswahlEnum;
import de.aldenor.buv.plugin.param.ParametertypenCache;
import de.aldenor.buv.rw.bitctrl.eclipse.SystemObjectComparatorAlphabetical;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.param.lib.MethodenBibliothek;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterInfo;
import de.aldenor.puk.param.lib.ParameterManager;
import de.aldenor.puk.param.lib.daten.DataWithTime;
import de.aldenor.sys.funclib.application.StandardApplication;
import de.aldenor.sys.funclib.application.StandardApplicationRunner;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.commandLineArgs.ArgumentList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Testprogramm für atg.verkehrsLageVerfahren1
 */
public class VerkehrslageVerfahren1Parametrierer implements StandardApplication {

	/**
	 * Every ParameterInfo and the Data record in initialize are built for this attribute group
	 * alone.
	 */
	private final String selectedAtgPid = "atg.verkehrsLageVerfahren1";
	/**
	 * Filled from the required -selectedObjectPid argument, which may name a type or an instance;
	 * initialize treats the two cases differently.
	 */
	private String selectedObjectPid;

	/**
	 * v1, v2, k1 and k2 are written as unscaled values into the attributes of the same name, and
	 * only when setzen is true.
	 */
	private int v1;
	private int v2;
	private int k1;
	private int k2;
	private String ursache;
	/**
	 * When true, the parameters returned for the selected info are cleared at the end of
	 * initialize.
	 */
	private boolean delete;	
	/**
	 * When true, a parameter is written for each object that ended up in the list of objects that
	 * cannot be changed.
	 */
	private boolean deleteNichtAenderbare;
	private boolean setzen;

	/**
	 * Initialisiert die Applikation, erzeugt die nötigen Spezialobjekte, führt die Parameter-Abfrage durch, und gibt einen
	 * Parameter an die Parameterhierarchie.
	 * 
	 * @param connection eine aktive Verbindung zum dav-Server
	 */
	public void initialize(final ClientDavInterface connection) throws Exception {

		// The factory gets the connection before the cache is created from it, so the cache works
		// on this connection.
		final ObjektFactory factory = DefaultObjektFactory.getInstanz();
		factory.setDav(connection);
		ParametertypenCache.erzeugeInstanz(factory);

		
		// A missing attribute group is logged and stops the run before any object lookup.
		AttributeGroup atgVerkehrsLageVerfahren1 = connection.getDataModel().getAttributeGroup(selectedAtgPid);
		if (atgVerkehrsLageVerfahren1 == null) {
			final String s = "Gewünschte Attributgruppe " + selectedAtgPid + " nicht gefunden";
			Logger.getLogger(getClass().getName()).warning(s);
			throw new IllegalArgumentException(s);
		}

		final SystemObjectType typMessQuerschnitt = connection.getDataModel().getType("typ.messQuerschnitt");
		assert typMessQuerschnitt != null;
		final SystemObjectType typFahrStreifen = connection.getDataModel().getType("typ.fahrStreifen");
		assert typFahrStreifen != null;
		

		final SystemObject selectedObj = connection.getDataModel().getObject(selectedObjectPid);
		if (selectedObj == null) {
			final String s = "Gewünschtes Objekt " + selectedObjectPid + " nicht gefunden";
			Logger.getLogger(getClass().getName()).warning(s);
			throw new IllegalArgumentException(s);
		}
		

		ParametertypenCache ptypcache = ParametertypenCache.getInstanz();
		
		// These are the types from which the cache finds the attribute group reachable. They are
		// used to check a selected type and to narrow down the candidate types for virtual
		// selections.
		Set<SystemObjectType> parents = ptypcache.getParents(atgVerkehrsLageVerfahren1);
		Logger.getLogger(getClass().getName()).info(
				"Für Attributgruppe:\n" + selectedAtgPid + "\nwurden als Eltern ermittelt:\n" + parents.toString());


		ParameterInfo info;
		final SystemObjectType selectedType;

		final ObjektAuswahlEnum objektAuswahlArt;
		// The selection counts as real (ECHT) when its type lists the attribute group itself and
		// as virtual otherwise. For example, selecting a type object that reaches the group only
		// through parents gives TYP_VIRTUELL.
		if (selectedObj instanceof SystemObjectType) {
			selectedType = (SystemObjectType)selectedObj;
			// Only type selections are checked against the reachable parents; instances skip this
			// check.
			if (!parents.contains(selectedType)) {
				String s = "Selektierter Typ '" + selectedType.toString() + "' erreicht die selektierte ATG '"
						+ atgVerkehrsLageVerfahren1 + "' nicht";
				Logger.getLogger(getClass().getName()).warning(s);
				throw new IllegalArgumentException(s);
			}
			if (selectedType.getAttributeGroups().contains(atgVerkehrsLageVerfahren1)) {
				objektAuswahlArt = ObjektAuswahlEnum.TYP_ECHT;
			}
			else {
				objektAuswahlArt = ObjektAuswahlEnum.TYP_VIRTUELL;
			}
		}
		else {
			selectedType = selectedObj.getType();
			if (selectedType.getAttributeGroups().contains(atgVerkehrsLageVerfahren1)) {
				objektAuswahlArt = ObjektAuswahlEnum.INSTANZ_ECHT;
			}
			else {
				objektAuswahlArt = ObjektAuswahlEnum.INSTANZ_VIRTUELL;
			}
		}

		// Information über die zu setzenden Parameter
		switch (objektAuswahlArt) {
			case TYP_ECHT:
				info = new ParameterInfo(selectedObj, selectedType, atgVerkehrsLageVerfahren1);
				break;
			case TYP_VIRTUELL:
			case INSTANZ_VIRTUELL: {
				// The candidates are the reachable parents that are also direct parents. Example:
				// parents {A, B, C} and direct parents {B, C} leave {B, C}, two candidates, so the
				// user is prompted.
				Set<SystemObjectType> possibleTypes = new HashSet<>();
				possibleTypes.addAll(parents);
				possibleTypes.retainAll(ptypcache.getDirectParents(atgVerkehrsLageVerfahren1));
				SystemObjectType t = null;
				if (possibleTypes.isEmpty()) {
					String s = "Keine echten Elternobjekte für Objekt " + selectedObj.toString();
					Logger.getLogger(getClass().getName()).warning(s);
					throw new IllegalArgumentException(s);
				}
				else if (possibleTypes.size() > 1) {
					// TODO UI-Auswahl
					System.out.print("Provide PID of type, possible values: ");
					System.out.print(possibleTypes);
					System.out.print(": ");
					Scanner scanner = new Scanner(System.in);
					String pid = "";
					// Lines are read until one names a type in the candidate set; unknown PIDs and
					// types outside the set prompt again. The loop blocks on standard input.
					do {
						pid = scanner.nextLine();
						t = connection.getDataModel().getType(pid);
					}
					while (t == null || !possibleTypes.contains(t));
				}
				else {
					t = possibleTypes.iterator().next();
				}
				info = new ParameterInfo(selectedObj, t, atgVerkehrsLageVerfahren1);
				break;
			}
			case INSTANZ_ECHT:
				// For a real instance no type is given, so the parameter is addressed to the
				// object itself.
				info = new ParameterInfo(selectedObj, atgVerkehrsLageVerfahren1);
				break;
			default:
				String s = "Unbekannte Auswahlart " + objektAuswahlArt;
				Logger.getLogger(getClass().getName()).warning(s);
				throw new IllegalArgumentException(s);
		}

		// Bestimme Objekte, deren Parameter von der jetzigen
		// Parametrierung beeinflusst werden, und deren Quellen
		ParameterManager hierarchie = MethodenBibliothek.getParameterManager(connection);

		// Leider dauert die Hierarchie-Initialisierung noch etwas...
		Thread.sleep(2000);

		// A null result is only logged; setting and the clearing of objects that cannot be changed
		// are then skipped, but the final query and delete block still runs.
		Collection<SystemObject> aenderbareObjekte = hierarchie.getAenderbareObjekte(info);
		if (aenderbareObjekte == null) {
			Logger.getLogger(getClass().getName()).warning(
					"Für ParameterInfo:\n" + info.toString() + "\nkonnten die betroffenen Objekte nicht ermittelt werden");
		}
		else {

			// Bestimme, wie weit diese Objekte Parameter von der Hierarchie beziehen

			// Objekt, für das die Parametrierung erfolgt soll, ist
			// garantiert aenderbar
			aenderbareObjekte.add(selectedObj);
			if (!aenderbareObjekte.isEmpty()) {
				// The sorted list starts with all objects and shrinks as locally sourced ones move
				// to the second list; both are sized to the full count.
				List<SystemObject> aenderbareObjekteListe = new ArrayList<>(aenderbareObjekte.size());
				List<SystemObject> nichtAenderbareObjekteListe = new ArrayList<>(aenderbareObjekte.size());
				aenderbareObjekteListe.addAll(aenderbareObjekte);
				Collections.sort(aenderbareObjekteListe, new SystemObjectComparatorAlphabetical(true));

				final StringBuilder b = new StringBuilder("Für ParameterInfo:\n");
				b.append(info.toString());
				b.append("\nsind folgende ");
				b.append(aenderbareObjekteListe.size());
				b.append(" Objekte potentiell betroffen:\n");

				Logger.getLogger(getClass().getName()).info(
						"Bestimme Parameterquellen für " + aenderbareObjekte.size() + " Objekte...");
				// One info per object, without a type, so the hierarchy reports each object's own
				// current parameter and its source.
				final ParameterInfo[] einzelInfos = new ParameterInfo[aenderbareObjekte.size()];
				int einzelInfosLoop = 0;
				for (SystemObject o : aenderbareObjekte) {
					einzelInfos[einzelInfosLoop++] = new ParameterInfo(o, atgVerkehrsLageVerfahren1);
				}
				Parameter[] einzelParameterIst = hierarchie.getParameter(einzelInfos);
				for (Parameter p : einzelParameterIst) {
					SystemObject o = p.getObjekt();
					b.append(o.toString());
					b.append(" --> Quelle: ");
					b.append(p.getQuelle().getTyp());
					// For every selection except a real instance, other objects whose value comes
					// from LOKAL_OBJEKT are moved out. Example: with a type selected, an instance
					// with a local source lowers the count of objects really affected by one.
					if (!ObjektAuswahlEnum.INSTANZ_ECHT.equals(objektAuswahlArt)) {
						if (!selectedObj.equals(o)) {
							switch (p.getQuelle().getTyp()) {
								case LOKAL_OBJEKT:
									aenderbareObjekteListe.remove(o);
									nichtAenderbareObjekteListe.add(o);
									break;
								default:
									break;
							}
						}
					}
					b.append('\n');
				}
				Logger.getLogger(getClass().getName()).info(b.toString());
				// Potentially affected counts the whole set including the selected object; really
				// affected counts what is left in the sorted list after the moves.
				Logger.getLogger(getClass().getName()).info(
						"Zusammenfassung:\n" + "  Potentiell betroffen: " + aenderbareObjekte.size() + " Objekte.\n"
								+ "  Wirklich betroffen: " + aenderbareObjekteListe.size() + " Objekte.");

				
				if(setzen) {					
					// A fresh record is filled field by field. The numbers go in unscaled, exactly
					// as parsed, and the Urlasser entry gets the local user, the cause text and an
					// empty Veranlasser.
					Data data = connection.createData(atgVerkehrsLageVerfahren1);
					data.getUnscaledValue("v1").set(v1);
					data.getUnscaledValue("v2").set(v2);
					data.getUnscaledValue("k1").set(k1);
					data.getUnscaledValue("k2").set(k2);
					data.getItem("Urlasser").getReferenceValue("BenutzerReferenz").setSystemObject(connection.getLocalUser());
					data.getItem("Urlasser").getTextValue("Ursache").setText(ursache);
					data.getItem("Urlasser").getTextValue("Veranlasser").setText("");
						
					// Setzen des Parameters für das selektierte Objekt
					// TODO  Parameter aktiv schalten (setLoeschen etc.)
					Parameter parameterSoll = new Parameter(info, new DataWithTime(data, System.currentTimeMillis()));
					// Only the selected info is written, stamped with the current time.
					hierarchie.setParameter(new Parameter[] { parameterSoll });
				}
				
				
				// Löschen der nicht änderbaren Parameter
				if (deleteNichtAenderbare) {
					// The array has one entry per object moved out; for a real instance it is
					// always empty because no object is moved.
					final Parameter[] einzelParameterSoll = new Parameter[nichtAenderbareObjekteListe.size()];
					for (int loop = 0; loop < einzelParameterSoll.length; loop++) {
						einzelParameterSoll[loop] = new Parameter(
								new ParameterInfo(nichtAenderbareObjekteListe.get(loop), atgVerkehrsLageVerfahren1));
					}
					hierarchie.setParameter(einzelParameterSoll);
				}
				

			}
			else {
				Logger.getLogger(getClass().getName()).info(
						"Für ParameterInfo:\n" + info.toString() + "\nsind keine Objekte betroffen");
			}
		}

		// Wenn man das ATG löschen will...
		Parameter[] parameters = hierarchie.getParameter(new ParameterInfo[] { info });
		if (parameters != null) {
			for (Parameter p : parameters) {
				System.out.println(p.getQuelle());
			}
		}
		if (delete && parameters != null) {
			for (Parameter p : parameters) {
				// Each parameter gets null data and is written back in its own call.
				p.setDataWithTime(null);
				hierarchie.setParameter(new Parameter[] { p });
			}
		}

		// Ends the JVM, and with it the connection, even when nothing was set or deleted.
		System.exit(0);
	}

	/**
	 * Parst die Kommandozeilenargumente.
	 * 
	 * @param argumentList die Kommandozeilenargumente
	 */
	public void parseArguments(final ArgumentList argumentList) throws Exception {
		
		// This argument has no default, so it must be given on the command line.
		selectedObjectPid = argumentList.fetchArgument("-selectedObjectPid").asString();
		// The default follows the "=" in each key; intValueBetween keeps v1 and v2 in -3..254 and
		// k1 and k2 in -3..10000.
		v1            = argumentList.fetchArgument("-v1=41").intValueBetween(-3,254);
		v2            = argumentList.fetchArgument("-v2=85").intValueBetween(-3, 254);
		k1            = argumentList.fetchArgument("-k1=12").intValueBetween(-3,10000);
		k2            = argumentList.fetchArgument("-k2=43").intValueBetween(-3,10000);
		
		delete        = argumentList.fetchArgument("-delete=false").booleanValue();
		deleteNichtAenderbare        = argumentList.fetchArgument("-deleteNichtAenderbare=false").booleanValue();		
		setzen        = argumentList.fetchArgument("-setzen=false").booleanValue();
		// asNonEmptyString rejects an empty cause text.
		ursache = argumentList.fetchArgument("-ursache=Test des Param-Plug-In (AU)").asNonEmptyString();
		
	}

	/**
	 * Erzeugt aus dieser Klasse ein Objekt und verbindet sich mit dem dav.
	 * 
	 * @param args die Kommandozeilenargumente
	 */
	public static void main(final String[] args) {

		// The runner receives "typ.applikation" and the raw arguments and drives parseArguments
		// and initialize for this instance.
		StandardApplicationRunner.run(new VerkehrslageVerfahren1Parametrierer(), "typ.applikation", args);

	}

}
