/*
 * Holds an object's direct predecessor, its direct successors, and its predecessor and successors
 * of the same type, and renders them as text. auswerteAttributgruppe overwrites all four fields at
 * once from one Data record, while the setters replace single fields. toString reads whatever is
 * current, so on a fresh instance both successor lists print "-keine".
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

// NachbarAnzeigen nimmt die direkten Vorgänger und Nachfolger sowie die
// Vorgänger und Nachfolger gleichen Typs eines Systemobjekts auf.
public class NachbarAnzeigen
{
	private SystemObject m_direkterVorgaenger;

	/**
	 * Starts as an empty array rather than null, so toString can read its length before any record
	 * has been evaluated.
	 */
	private SystemObject[] m_direkterNachfolger = new SystemObject[0];

	private SystemObject m_vorgaengerGleicherTyp;

	private SystemObject[] m_nachfolgerGleichenTyps = new SystemObject[0];

	public SystemObject getDirekterVorgaenger()
	{
		return m_direkterVorgaenger;
	}

	public void setDirekterVorgaenger(final SystemObject direkterVorgaenger)
	{
		m_direkterVorgaenger = direkterVorgaenger;
	}

	public SystemObject[] getDirekterNachfolger()
	{
		return m_direkterNachfolger;
	}

	/**
	 * Stores the given array itself; toString reads its length, so passing null makes that call
	 * throw a NullPointerException.
	 */
	public void setDirekterNachfolger(final SystemObject[] direkterNachfolger)
	{
		m_direkterNachfolger = direkterNachfolger;
	}

	public SystemObject getVorgaengerGleicherTyp()
	{
		return m_vorgaengerGleicherTyp;
	}

	public void setVorgaengerGleicherTyp(final SystemObject vorgaengerGleicherTyp)
	{
		m_vorgaengerGleicherTyp = vorgaengerGleicherTyp;
	}

	public SystemObject[] getNachfolgerGleicherTyp()
	{
		return m_nachfolgerGleichenTyps;
	}

	public void setNachfolgerGleicherTyp(final SystemObject[] nachfolgerGleicherTyp)
	{
		m_nachfolgerGleichenTyps = nachfolgerGleicherTyp;
	}

	/**
	 * Reads the four references by their attribute names and replaces every field. Each reference
	 * array is copied element by element into a new array of the same length, so three successors
	 * in the record give a three-element array and zero give an empty one.
	 */
	public void auswerteAttributgruppe(final Data data)
	{
		this.m_direkterVorgaenger = data.getReferenceValue("DirekterVorgänger").getSystemObject();
		final Data.ReferenceArray direkteNachfolger = data.getReferenceArray("DirekteNachfolger");
		int anzahl = direkteNachfolger.getLength();
		this.m_direkterNachfolger = new SystemObject[anzahl];
		for (int x = 0; x < anzahl; x++)
		{
			this.m_direkterNachfolger[x] = direkteNachfolger.getSystemObject(x);
		}
		this.m_vorgaengerGleicherTyp = data.getReferenceValue("VorgängerGleichenTyps").getSystemObject();
		final Data.ReferenceArray nachfolgerGleichentyps = data.getReferenceArray("NachfolgerGleichenTyps");
		anzahl = nachfolgerGleichentyps.getLength();
		this.m_nachfolgerGleichenTyps = new SystemObject[anzahl];
		for (int x = 0; x < anzahl; x++)
		{
			this.m_nachfolgerGleichenTyps[x] = nachfolgerGleichentyps.getSystemObject(x);
		}
	}

	@Override
	public String toString()
	{
		String s = "";
		s += "Direkter Vorgänger: " + Tools.getObjektName(this.m_direkterVorgaenger) + "\n";

		s += "Direkte Nachfolger:\n";
		// An empty list gets a single "-keine" line so the heading is never left without entries.
		if (m_direkterNachfolger.length != 0)
		{
			for (final SystemObject nf : m_direkterNachfolger)
			{
				s += "-" + Tools.getObjektName(nf) + "\n";
			}
		}
		else
		{
			s += "-keine\n";
		}

		s += "Vorgänger gleichen Typs: " + Tools.getObjektName(this.m_vorgaengerGleicherTyp) + "\n";

		s += "Nachfolger gleichen Typs:\n";
		if (m_nachfolgerGleichenTyps.length != 0)
		{
			for (final SystemObject nf : m_nachfolgerGleichenTyps)
			{
				s += "-" + Tools.getObjektName(nf) + "\n";
			}
		}
		else
		{
			s += "-keine\n";
		}

		return s;
	}
}
