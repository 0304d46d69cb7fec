package de.galvedex.sba.plugin.login.dav;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.List;

/**
 * Diese Klasse enthält Hilfsmethoden für Zugriffe auf den DaV
 * 
 *
 */
public class ToolsDaV
{

	/**
	 * Erzeugt einen neuen Urlasser
	 * @param connection Die Verbindung zum DaV
	 * @param data Die Daten, in die der Urlasser eingeordnet werden soll 
	 * @param info Die Informationen, wenn vorhanden, sonst ist <code> null </code>
	 * 
	 */
	public static void erzeugeUrlasser(final ClientDavInterface connection, final Data data,final  UrlasserDialog.UrlasserDialogInfo info)
	{	
			// Throws instead of silently sending data without originator information.
			Data urlasser = data.getItem("Urlasser");
			if (urlasser == null)
			{
				throw new IllegalArgumentException("Item 'Urlasser' nicht gefunden");
			}
			// Benutzerreferenz			
			SystemObject benutzer = null;
			// With no info, the reference gets the text "undefiniert" and both text fields are set
			// to empty strings.
			if (info != null)
			{
				SystemObjectType sot = connection.getDataModel().getType("typ.benutzer");
				if (sot != null)
				{
					List<SystemObject> objekte = sot.getObjects();
					// Linear search by object name over all users; the first name match wins if
					// names repeat.
					for (SystemObject _systemObject : objekte)
					{
						if (_systemObject.getName().equals(info.getBenutzeer()))
						{
							benutzer = _systemObject;
							break;
						}
					}
				}
			}
			if (benutzer != null)
			{
				urlasser.getReferenceValue("BenutzerReferenz").setSystemObject(benutzer);
			}
			else
			{
				// Also used when info names a user that does not exist.
				urlasser.getReferenceValue("BenutzerReferenz").setText("undefiniert");
			}
			
			// Ursache 
			String ursache = null;
			if (info != null)
			{
				ursache = info.getUrsache();
			}
			// Null values are replaced by empty strings so the text attributes are always set.
			if (ursache == null)
			{
				ursache = ""; 
			}
			urlasser.getTextValue("Ursache").setText(ursache);
					
			// Veranlasser
			String veranlasser = null;
			if (info != null)
			{
				veranlasser = info.getVeranlasser();
			}
			if (veranlasser == null)
			{
				veranlasser =""; 
			}
			urlasser.getTextValue("Veranlasser").setText(veranlasser);			
	}

	/**
	 * Liefert das Systemobjekt zu einer gegebenen Benutzername.
	 * 
	 * @param connection Die Verbindung zum DAV
	 * @param name Der Name des Benutzers
	 * @return Das Systemobjekt des Benutzers. Wenn keiner gefunden wurde, wird <code> null </code> zurückgegeben
	 */
	public static SystemObject getBenutzer(final ClientDavInterface connection, final String name)
	{
		SystemObject benutzer = null;
		// Without a user type in the data model the result is null, same as for an unknown name.
		SystemObjectType sot = connection.getDataModel().getType("typ.benutzer");
		if (sot != null)
		{
			List<SystemObject> objekte = sot.getObjects();
			for (SystemObject _systemObject : objekte)
			{
				if (_systemObject.getName().equals(name))
				{
					benutzer = _systemObject;
					break;
				}
			}
		}
		return benutzer;
	}

	/**
	 * Liefert das Berechtigungsobjekt (Typ BkBerechtigung)
	 * @param connection Die Verbindung zum Datenverteiler
	 * @return Das Berechtigungsobjekt
	 */
	public static SystemObject getBerechtigungsObjekt(final ClientDavInterface connection)
	{
		List<SystemObject> elemente = connection.getDataModel().getType(
				"typ.bkBerechtigung").getElements();
		// Same rule as the SendeBenutzergruppen constructor: the first element of the type is the
		// permission object, but here an empty list throws instead of leaving null.
		if (elemente.size() > 0)
		{
			return elemente.get(0);
		}
		else
		{
			throw new IllegalStateException ("Es existiert kein Konfigurationsobjekt vom Typ \"Berechtigung\""); //$NON-NLS-1$
		}
	}

}
