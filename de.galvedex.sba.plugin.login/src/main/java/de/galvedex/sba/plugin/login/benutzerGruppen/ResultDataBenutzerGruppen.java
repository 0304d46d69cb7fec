package de.galvedex.sba.plugin.login.benutzerGruppen;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.dav.DaVKommunikation;
import de.galvedex.sba.plugin.login.dav.ToolsDaV;
import de.galvedex.sba.plugin.login.urlasser.IPendingResultData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the user group parameter record for the authorization object. As pending data, it updates
 * one user's membership in all groups.
 */
public class ResultDataBenutzerGruppen implements IPendingResultData
{
	private static final String				ATG										= "atg.bkBenutzerGruppen";
	private static final String				ASP										= "asp.parameterVorgabe";

	/** Die Berechtigungsklasse */
	private SystemObject						_berechtigungsKlasse							= null;
	/** Liste mit den Benutzergruppen */
	private Collection<BenutzerGruppe>	_neueBenutzerGruppen		= new ArrayList<BenutzerGruppe>();

	/**
	 * Objekt mit neuer Konfiguration (neue Liste an Benutzergruppen) erzeugen.
	 *
	 * @param neueBenutzerGruppen Alle Benutzergruppen
	 * @param berechtigungsKlasse Die Berechtigungsklasse oder null
	 */
	public ResultDataBenutzerGruppen(final Collection<BenutzerGruppe> neueBenutzerGruppen, SystemObject berechtigungsKlasse)
	{
		_berechtigungsKlasse = berechtigungsKlasse;
		if (neueBenutzerGruppen != null)
		{
			// Entries are copied, so later changes to the caller's collection do not affect this
			// object.
			_neueBenutzerGruppen.addAll(neueBenutzerGruppen);
		}
	}


	/**
	 * Objekt mit neuer Konfiguration (neue Liste an Benutzergruppen) erzeugen.
	 *
	 * @param neueBenutzerGruppe Eine Benutzergruppe
	 * @param berechtigungsKlasse Die Berechtigungsklasse oder null
	 */
	public ResultDataBenutzerGruppen(final BenutzerGruppe neueBenutzerGruppe, SystemObject berechtigungsKlasse)
	{
		// Arrays.asList wraps the single group in a one-element list.
		this(Arrays.asList(neueBenutzerGruppe), berechtigungsKlasse);
	}


	/**
	 * Objekt mit neuer Konfiguration (neue Liste an Benutzergruppen) erzeugen.
	 *
	 * @param neueBenutzerGruppen Alle Benutzergruppen
	 */
	public ResultDataBenutzerGruppen(final Collection<BenutzerGruppe> neueBenutzerGruppen)
	{
		this(neueBenutzerGruppen, null);
	}


	/**
	 * Objekt mit neuer Konfiguration (neue Liste an Benutzergruppen) erzeugen.
	 *
	 * @param neueBenutzerGruppe Eine Benutzergruppe
	 */
	public ResultDataBenutzerGruppen(final BenutzerGruppe neueBenutzerGruppe)
	{
		this(neueBenutzerGruppe, null);
	}


	/**
	 * Leeres Objekt erzeugen.
	 */
	public ResultDataBenutzerGruppen()
	{
		// The cast picks the collection constructor. A null collection leaves the group list
		// empty.
		this((Collection<BenutzerGruppe>)null);
	}


	@Override
	public Collection<ResultData> getPendingResultData(final SystemObject benutzer)
	{
		// Each record is freshly built from the current administration state and is then edited in
		// place for this user.
		final Collection<ResultData> result = getResultData();
		// Für alle relevanten ResultData-Objekte
		for (final ResultData rd : result)
		{
			final Data.Array gruppen = rd.getData().getArray("Benutzergruppen");
				// Groups are matched by name. For a group listed here, the user is made a member
				// exactly once. For any other group, every membership of the user is removed.
				for (int i = 0; i < gruppen.getLength(); i++)
				{
					final Data data = gruppen.getItem(i);
					final Data.Array user = data.getArray("Benutzer");
					final String name = data.getTextValue("Name").getText();
					// Prüfen, ob diese Gruppe unter den neuen Gruppen vorhanden ist
					boolean gefunden = false;
					for (final BenutzerGruppe benutzerGruppe : _neueBenutzerGruppen)
					{
						if (name.equals(benutzerGruppe.getName()))
						{
							gefunden = true;
							break;
						}
					}

					if (gefunden)
					{
						// Benutzer der Gruppe hinzufügen, falls dort noch nicht vorhanden
						boolean vorhanden = false;
						// Vorhandensein des Benutzers prüfen.
						for (int j = 0; j < user.getLength(); j++)
						{
							final Data item = user.getItem(j);
							final SystemObject so = item.getReferenceValue("Benutzer").getSystemObject();
							// Identity comparison: the reference must be the same SystemObject
							// instance as benutzer.
							if (so == benutzer)
							{
								vorhanden = true;
								break;
							}
						}
						// A new slot is appended only when the user is missing, so repeated calls
						// never add a second entry.
						if (!vorhanden)
						{
							// Die Länge erhöht sich um 1
							user.setLength(user.getLength() + 1);
							// Den neu erstellten letzten Eintrag füllen
							final Data item = user.getItem(user.getLength() - 1);
							// Benutzer eintragen
							item.getReferenceValue("Benutzer").setSystemObject(benutzer);
							System.out.println("Benutzer \"" + benutzer.getName() + "\" der Gruppe \"" + name + "\" hinzugef\u00fcgt");
						}
					}
					else
					{
						// Zuerst Anzahl der Einträge des Benutzers ermitteln.
						int vorhanden = 0;
						// Vorhandensein des Benutzers prüfen.
						for (int j = 0; j < user.getLength(); j++)
						{
							final Data item = user.getItem(j);
							final SystemObject so = item.getReferenceValue("Benutzer").getSystemObject();
							if (so == benutzer)
							{
								vorhanden++;
							}
						}
						// Counting first lets the array shrink by the exact number of matches. For
						// example, [A,B,A,C] with A removed gives length 2 and then [B,C].
						if (vorhanden > 0)
						{
							// Die verbleibenden Einträge nach vorne schieben, indem sie in ein temporäres Array übernommen werden
							// Zwischenspeicher
							final Data[] copy = new Data[user.getLength()];
							// Kopie erzeugen.
							for (int j = 0; j < user.getLength(); j++)
							{
								// References are read before writing. The write index never passes
								// the read index, so no entry is overwritten before it is read.
								copy[j] = user.getItem(j);
							}

							// Die Länge verringert sich um die Anzahl der Einträge des Benutzers
							user.setLength(user.getLength() - vorhanden);
							// Jetzt übertragen.
							int index = 0;
							for (int j = 0; j < copy.length; j++)
							{
								final SystemObject so = copy[j].getReferenceValue("Benutzer").getSystemObject();
								// Nur Einträge übernehmen, die nicht den zu entfernenden Benutzer enthalten
								if (so != benutzer)
								{
									user.getItem(index).getReferenceValue("Benutzer").setSystemObject(so);
									index++;
								}
							}
							System.out.println("Benutzer \"" + benutzer.getName() + "\" aus der Gruppe \"" + name + "\" entfernt");
						}
					}
				}
		}
		if (_berechtigungsKlasse != null)
		{
			// Authorization class data for the same user is appended after the group records.
			result.addAll(new ResultDataBerechtigungsKlasse(_berechtigungsKlasse).getPendingResultData(benutzer));
		}
		return result;
	}


	/**
	 * @param connection
	 * @return Datensatz mit allen Benutzergruppen
	 */
	public static Data getData(final ClientDavInterface connection)
	{
		Data result = null;
		final AttributeGroup atg = connection.getDataModel().getAttributeGroup(ATG);
		final BenutzerGruppe[] benutzerGruppen = VerwaltungBenutzerGruppen.getInstance().getBenutzerGruppen();

		result = connection.createData(atg);
		final Data.Array gruppen = result.getArray("Benutzergruppen");
		// Array slots and benutzerGruppen entries are paired by index, so the record keeps the
		// administration's order.
		gruppen.setLength(benutzerGruppen.length);
		for (int i = 0; i < gruppen.getLength(); i++)
		{
			getDataGruppe(connection, gruppen.getItem(i), benutzerGruppen[i]);
		}

		return result;
	}


	/**
	 * @param connection
	 * @param data
	 * @param benutzerGruppe
	 */
	public static void getDataGruppe(final ClientDavInterface connection, final Data data, final BenutzerGruppe benutzerGruppe)
	{
		data.getTextValue("Name").setText(benutzerGruppe.getName());

		final Data.Array funktionen = data.getArray("Funktionen");
		// Each getFunktionen call returns a new copy, so the size and the get(j) lookups come from
		// separate snapshots.
		funktionen.setLength(benutzerGruppe.getFunktionen().size());
		for (int j = 0; j < funktionen.getLength(); j++)
		{
			final Data item = funktionen.getItem(j);
			final Funktion funktion = benutzerGruppe.getFunktionen().get(j);
			getDataFunktion(connection, item, funktion);
		}

		// User names that ToolsDaV cannot resolve are silently dropped, so the Benutzer array can
		// be shorter than getBenutzer().
		final List<SystemObject> bekannteUser = new ArrayList<SystemObject>();
		for (final String user : benutzerGruppe.getBenutzer())
		{
			final SystemObject so = ToolsDaV.getBenutzer(connection, user);
			if (so != null)
			{
				bekannteUser.add(so);
			}
		}

		final Data.Array user = data.getArray("Benutzer");
		user.setLength(bekannteUser.size());
		for (int j = 0; j < user.getLength(); j++)
		{
			getDataBenutzer(connection, user.getItem(j), bekannteUser.get(j));
		}
	}


	/**
	 * @param connection
	 * @param data
	 * @param funktion
	 */
	public static void getDataFunktion(final ClientDavInterface connection, final Data data, final Funktion funktion)
	{
		// The function is stored as a reference resolved by its pid through the data model.
		final SystemObject so = connection.getDataModel().getObject(funktion.getPid());
		data.getReferenceValue("Funktion").setSystemObject(so);

		final Data.Array ausnahmen = data.getArray("Ausnahmen");
		ausnahmen.setLength(funktion.getAusnahmen().size());
		// Exceptions are written in list order, one reference per slot.
		for (int k = 0; k < funktion.getAusnahmen().size(); k++)
		{
			ausnahmen.getItem(k).getReferenceValue("Ausnahmen").setSystemObject(funktion.getAusnahmen().get(k));
		}
	}


	/**
	 * @param connection
	 * @param data
	 * @param benutzer
	 */
	public static void getDataBenutzer(final ClientDavInterface connection, final Data data, final SystemObject benutzer)
	{
		data.getReferenceValue("Benutzer").setSystemObject(benutzer);
	}


	/**
	 * Erzeugt ein Ergebnis mit den Benutzergruppen aus der Verwaltung der Benutzergruppen für das Berechtigungsobjekt.
	 *
	 * @return Eine Kollektion von Ergebnissen; leer, wenn keine Verbindung besteht.
	 */
	public Collection<ResultData> getResultData()
	{
		// Stays empty when there is no data transfer connection, so callers iterate nothing rather
		// than get null.
		final Collection<ResultData> result = new LinkedList<ResultData>();

		// Verbindung holen.
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// Wenn denn eine da ist!
		if (connection != null)
		{
			final DataModel dataModel = connection.getDataModel();
			final AttributeGroup atg = dataModel.getAttributeGroup(ATG);
			final Aspect asp = dataModel.getAspect(ASP);

			// The record is addressed to the authorization object under the parameter aspect and
			// carries the current connection time.
			final ResultData rd = new ResultData(ToolsDaV.getBerechtigungsObjekt(connection), new DataDescription(atg, asp), connection.getTime(), getData(connection));
			result.add(rd);
		}

		return result;
	}
}
