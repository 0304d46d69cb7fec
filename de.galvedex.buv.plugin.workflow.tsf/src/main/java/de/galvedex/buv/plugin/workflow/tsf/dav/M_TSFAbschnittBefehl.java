/*
 * Holds one command for a TSF section: the GUI id, the target system object, the chosen action and
 * the program state, all of which can be changed after construction. toData turns the command into
 * a Data record of attribute group atg.sswSbaTsfAbschnittBefehl on a given connection and stamps
 * the id with the send time. duplicate gives a separate holder with the same values, and the two
 * string forms serve for display and logging.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class M_TSFAbschnittBefehl
{
	/**
	 * Die gewaehlte Aktion
	 * @see de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl
	 */
	private E_TSFBefehl _aktion = null;
	
	/**
	 * Der Zustand der Ausschuehrung
	 */
	private E_TSFProgrammZustand _zustand = null;

	/**
	 * ID der Gui
	 */
	private String _id = null;
	
	/**
	 * Objekt der Aktion
	 */
	private SystemObject _so = null;
	
	/**
	 * Pattern for the send time that toData appends to the id. It puts the day first, uses a
	 * 24-hour clock and includes seconds, so a send in the afternoon prints an hour such as 14.
	 */
	public final static SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	
	
	/**
	 * Each argument goes through its setter unchecked, so nulls are stored as given.
	 */
	public M_TSFAbschnittBefehl(String idGui,SystemObject so, E_TSFBefehl aktion, E_TSFProgrammZustand zustand)
	{
		setId(idGui);
		setSo(so);
		setAktion(aktion);
		setZustand(zustand);
	}
	
	public SystemObject getSo()
	{
		return _so;
	}

	public void setSo(SystemObject so)
	{
		_so = so;
	}
	
	public E_TSFBefehl getAktion()
	{
		return _aktion;
	}

	public void setAktion(E_TSFBefehl aktion)
	{
		_aktion = aktion;
	}

	public String getId()
	{
		return _id;
	}

	public void setId(String id)
	{
		_id = id;
	}
	
	public E_TSFProgrammZustand getZustand()
	{
		return _zustand;
	}

	public void setZustand(E_TSFProgrammZustand zustand)
	{
		_zustand = zustand;
	}
	/**
	 * Only the id, object and action appear, each on its own line and with "-" for null.
	 * toStringSpec is the form that also shows the state.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append("TSFAbschnittBefehl\n");
		sb.append("  ID GUI=");
		if(getId() != null)
		{
			sb.append(getId());
		}
		else
		{
			sb.append("-");
		}
		sb.append("\n");

		sb.append("  Objekt=");
		if(getSo() != null)
		{
			sb.append(getSo());
		}
		else
		{
			sb.append("-");
		}
		sb.append("\n");

		sb.append("  Aktion=");
		if(getAktion() != null)
		{
			sb.append(getAktion());
		}
		else
		{
			sb.append("-");
		}

		return sb.toString();
	}
	/**
	 * Spezielle toString() Methode mit Pid, Aktion und Zustand
	 *
	 * @return Pid, Aktion und Zustand als Text
	 */
	public String toStringSpec()
	{
		StringBuffer sb = new StringBuffer();

		// Each part is written only when it is set. A command with only an action therefore yields
		// "AKTION=..., " with the trailing comma and space.
		if(getSo() != null)
		{
			sb.append("PID=");
			// Pid, Name oder Id des Objekts
			sb.append(getSo().getPidOrNameOrId());
			sb.append(", ");
		}

		if(getAktion() != null)
		{
			sb.append("AKTION=");
			sb.append(getAktion());
			sb.append(", ");
		}
		
		if(getZustand() != null)
		{
			sb.append("ZUSTAND=");
			sb.append(getZustand());
		}
		
		return sb.toString();
	}
	
	/**
	 * Erzeugt ein Duplikat des Befehlsobjektes
	 * 
	 * @return ein Duplikat des Befehlsobjektes
	 */
	public M_TSFAbschnittBefehl duplicate()
	{
		// Objektdaten
		SystemObject so = getSo();
		
		// IdGui
		String id = null;
		if(getId() != null)
		{
			// Only the id string gets a new instance. The system object and the two enum values
			// are the same references as in the original.
			id = new String(getId());
		}
		// Befehl
		E_TSFBefehl aktion = getAktion();
		
		// Zustand
		E_TSFProgrammZustand zustand = getZustand();
		
		M_TSFAbschnittBefehl duplikat = new M_TSFAbschnittBefehl(id, so, aktion, zustand);
		
		return duplikat;
	}
	
	/**
	 * Erzeugt ein Datenobjekt fuer den senden an den Abschnitt
	 */
	public Data toData(ClientDavInterface con)
	{
		Data data = null;
		// Without a connection the method returns null. With a connection, the action and the
		// state must not be null, because their getWert values are written without a check; a null
		// id is written as the text "null" before the "#".
		if(con != null)
		{
			// DataModel initialisieren
			DataModel dataModel = con.getDataModel();
			AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaTsfAbschnittBefehl");
			data = con.createData(atg);
			
			// The clock is read once per call, so the "#" suffix of the ID shows the moment the
			// record is built.
			long l = System.currentTimeMillis();
			
			// ID + Zeistempel
			data.getTextValue("ID").setText(getId() + "#" + SDF.format(new Date(l)));
			
			// Befehl
			data.getUnscaledValue("Aktion").set(getAktion().getWert());
			
			// Zustand
			data.getUnscaledValue("Zustand").set(getZustand().getWert());
		}
		
		return data;
	}
}
