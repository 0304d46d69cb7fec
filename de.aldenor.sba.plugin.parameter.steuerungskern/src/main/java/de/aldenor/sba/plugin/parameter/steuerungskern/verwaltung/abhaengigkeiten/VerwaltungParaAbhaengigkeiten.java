package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Verwaltet die Parameter SBA Logikeinstellungen Abhängige Anzeigen.
 * 
 * 
 */
public class VerwaltungParaAbhaengigkeiten
{

	/**
	 * Eigene Instanz
	 */
	private static VerwaltungParaAbhaengigkeiten _instance;

	/**
	 * Liste der Abhaengigkeiten im Verwaltungsmodul
	 */
	private List<Abhaengigkeiten> m_abhaenigkeiten = new ArrayList<Abhaengigkeiten>();
	/**
	 * Liste mit Listener, die Änderungen bei den Abhängigkeiten mitbekommen wollen
	 */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/**
	 * ID der Atg
	 */
	private String _pidAtg = "atg.sswSbaAbhängigkeiten";
	/**
	 * Pid der SBA
	 */
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * privater Konstruktor
	 */
	private VerwaltungParaAbhaengigkeiten()
	{
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener()
		{
			@Override
			public void propertyChange(final PropertyChangeEvent evt)
			{
				// Events carry the attribute group pid as property name; all others are ignored.
				if(evt.getPropertyName().equals(_pidAtg))
				{
					final ResultData resultData = kom.getData(_pidAtg);
					// Null means no data yet, and the list is left as it was. Otherwise the
					// listeners of this class are notified after the update.
					if(resultData != null)
					{
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});
		// Reads the current value once, because the listener above only reacts to later changes.
		final ResultData resultData = kom.getData(_pidAtg);
		if(resultData != null)
			auswerteAttributgruppe(resultData);
	}

	/**
	 * Statische Methode zum holen der einzigen Instanz dieser Klasse
	 * 
	 * @return Einzige Instanz dieser Klasse
	 */
	public static VerwaltungParaAbhaengigkeiten getInstance()
	{
		// The instance is created on the first call, and its constructor subscribes to the data
		// distributor.
		if(_instance == null)
		{
			synchronized(VerwaltungParaAbhaengigkeiten.class)
			{
				if(_instance == null)
				{
					_instance = new VerwaltungParaAbhaengigkeiten();
				}
			}
		}
		return _instance;
	}

	/**
	 * Property Change Listener registrieren
	 * 
	 * @param pcl
	 *            Neuer Listener
	 */
	public void addPropertyChangeListener(final PropertyChangeListener pcl)
	{
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Property Change Listener deregistrieren
	 * 
	 * @param pcl
	 *            Zu deregistrierender Listener
	 */
	public void removePropertyChangeListener(final PropertyChangeListener pcl)
	{
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Sendet eine Benachrichtigung an alle registrierten Listener
	 */
	private void benachrichtigeListener()
	{
		m_pcs.firePropertyChange("Aktualisierung", null, null);
	}

	/**
	 * Liefert die Liste mit allen Abhängigkeiten
	 * 
	 * @return Alle Abhänigkeiten
	 */
	public List<Abhaengigkeiten> getAbhaengigkeiten()
	{
		// Returns a copy, so callers can iterate without holding the lock. The entry objects
		// themselves are shared.
		final List<Abhaengigkeiten> l = new ArrayList<>();
		synchronized(m_abhaenigkeiten)
		{
			for(final Abhaengigkeiten a : m_abhaenigkeiten)
				l.add(a);
			return l;
		}
	}

	/**
	 * Liefert alle abhängigen Anzeigen, deren Hauptanzeige die übergebene Anzeige ist.
	 * 
	 * @param anzeige
	 *            Hauptanzeige
	 * @return Alle abhängigen Anzeigen
	 */
	public Vector<SystemObject> getAbhaenigeAnzeigen(final SystemObject anzeige)
	{
		final Vector<SystemObject> l = new Vector<>();
		synchronized(m_abhaenigkeiten)
		{
			for(final Abhaengigkeiten a : m_abhaenigkeiten)
			{
				// Duplicate entries give repeated results; an entry must have a non-null main
				// display.
				if(a.getHauptAnzeige().equals(anzeige))
					l.add(a.getAbhaengigeAnzeige());
			}
			return l;
		}
	}

	/**
	 * Liefert alle Hauptanzeigen, deren abhängige Anzeige die übergebene Anzeige ist.
	 * 
	 * @param anzeige
	 *            abhängige Anzeige
	 * @return Alle entsprechenden Hauptanzeigen
	 */
	public Vector<SystemObject> getHauptAnzeigen(final SystemObject anzeige)
	{
		final Vector<SystemObject> l = new Vector<>();
		synchronized(m_abhaenigkeiten)
		{
			for(final Abhaengigkeiten a : m_abhaenigkeiten)
			{
				if(a.getAbhaengigeAnzeige().equals(anzeige))
					l.add(a.getHauptAnzeige());
			}
			return l;
		}
	}

	/**
	 * Entscheidet, ob die übergebene Anzeige in den Abhängigkeiten als abhängige Anzeige enthalten ist.
	 * 
	 * @param anzeige
	 *            zu prüfende Anzeige
	 * @return true falls Anzeige als abhängige Anzeige vorkommt; false sonst
	 */
	public boolean isAbhaengigeAnzeige(final SystemObject anzeige)
	{
		if(getHauptAnzeigen(anzeige).size() > 0)
			return true;
		return false;
	}

	/**
	 * Entscheidet, ob die übergebene Anzeige in den Abhängigkeiten als Hauptanzeige enthalten ist.
	 * 
	 * @param anzeige
	 *            zu prüfende Anzeige
	 * @return true falls Anzeige als Hauptanzeige vorkommt; false sonst
	 */
	public boolean isHauptAnzeige(final SystemObject anzeige)
	{
		if(getAbhaenigeAnzeigen(anzeige).size() > 0)
			return true;
		return false;
	}

	/**
	 * Setzt die Parameter auf den aktuellen Stand der Datenverteiler-Objekte
	 * 
	 * @param results
	 *            Liste mit allen aktuellen Daten des Datenverteilers für die Abhängigkeiten
	 */
	public void auswerteAttributgruppen(final ResultData[] results)
	{
		final int anzahl = results.length;
		for(int i = 0; i < anzahl; i++)
		{
			final ResultData dat = results[i];
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg))
			{
				auswerteAttributgruppe(dat);
				// Listeners are notified once per matching result. With two results for the group,
				// the last one determines the list.
				benachrichtigeListener();
			}
		}
	}

	/**
	 * Wertet das Datum auf der Attributgruppe aus.
	 * 
	 * @param dat
	 *            Attributgruppe mit Daten
	 */
	private void auswerteAttributgruppe(final ResultData dat)
	{
		synchronized(m_abhaenigkeiten)
		{
			// Cleared before hasData is checked, so a result without data empties the list.
			m_abhaenigkeiten.clear();
			if(dat.hasData())
			{
				// Each array item becomes one entry, in array order.
				final Data.Array a = dat.getData().getArray("Abhängigkeiten");
				final int anzahl = a.getLength();
				// Die einzelnen Instanzen der Attributgruppe durchgehen
				for(int x = 0; x < anzahl; x++)
				{
					final Abhaengigkeiten ah = new Abhaengigkeiten();
					ah.auswerteAttributGruppe(a.getItem(x));
					m_abhaenigkeiten.add(ah);
				}
			}
		}
	}

	/**
	 * Fügt eine neue Abhängigkeit bestehend aus einer Haupt- und einer abhänigen Anzeige hinzu
	 * 
	 * @param hauptAnzeige
	 *            Haupt-Anzeige, nach deren Zustandsänderung die abhängige Anzeige geschaltet wird
	 * @param abhaengigeAnzeige
	 *            Abhängige Anzeige, die bei Zustandsänderung der Hauptanzeige geschaltet wird
	 */
	public void addAbhaengigkeit(final SystemObject hauptAnzeige, final SystemObject abhaengigeAnzeige)
	{
		final Abhaengigkeiten abhaengigkeit = new Abhaengigkeiten();
		abhaengigkeit.setHauptAnzeige(hauptAnzeige);
		abhaengigkeit.setAbhaengigeAnzeige(abhaengigeAnzeige);
		synchronized(m_abhaenigkeiten)
		{
			// Duplicates are not checked, and no listener is notified.
			m_abhaenigkeiten.add(abhaengigkeit);
		}
	}

	/**
	 * Setzt alle Abhängigkeiten, die in der übergebenen Liste mit Regeln als Parameter stehen.
	 * 
	 * @param alleRegeln
	 *            Liste mit Regeln, deren Parameter gesetzte werden sollen
	 */
	public void setParameter(final Vector<ListeMitRegeln> alleRegeln)
	{
		synchronized(m_abhaenigkeiten)
		{
			// Replaces the whole list. Entries are appended in the order of alleRegeln, and an
			// empty vector leaves the list empty.
			m_abhaenigkeiten.clear();
			for(final ListeMitRegeln lmr : alleRegeln)
			{
				final Vector<Abhaengigkeiten> abhaengigkeiten = lmr.getParameter();
				for(final Abhaengigkeiten a : abhaengigkeiten)
				{
					m_abhaenigkeiten.add(a);
				}
			}
		}
	}
	
	/**
	 * Erzeugt aus den Abhängigkeiten als Parameter eine Attributgruppe
	 * @return die Parameter als Attributgruppe ausgepackt
	 */
	public Data erzeugeAttributgruppe()
	{
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Without a connection the result is null, and callers must handle it.
		if(connection == null)
		{
			return null;
		}
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(_pidAtg);
		Data data = connection.createData(atg);
		synchronized(m_abhaenigkeiten)
		{
			Data.Array a = data.getArray("Abhängigkeiten");
			// Array length equals the entry count; for example, 3 entries fill items 0 to 2.
			a.setLength(m_abhaenigkeiten.size());
			for(int i=0;i<m_abhaenigkeiten.size();i++)
			{
				Data aktuell = a.getItem(i);
				// Dummy an die Stelle setzen.
				aktuell.getReferenceValue("SchaltgrundRegel").setSystemObject(null);
				aktuell.getReferenceValue("HauptAnzeige").setSystemObject(m_abhaenigkeiten.get(i).getHauptAnzeige());
				aktuell.getReferenceValue("AbhängigeAnzeige").setSystemObject(m_abhaenigkeiten.get(i).getAbhaengigeAnzeige());
				// Both character strings of each entry get the same dark content, built fresh for
				// every entry.
				WVZInhalt dummy = new WVZInhalt(
						AnzeigeInhaltTyp.DUNKEL.getType());
				final SystemObject dunkel = connection.getDataModel().getObject(
						AnzeigeInhaltTyp.DUNKEL.getType());
				dummy.setAnzeigenInhalt(dunkel);
				dummy.erzeugeAttributgruppe(aktuell.getItem("ZeichenfolgeHauptAnzeige"));
				dummy.erzeugeAttributgruppe(aktuell.getItem("ZeichenfolgeAbhängigeAnzeige"));
			}
			return data;
		}
	}
	
	/**
	 * Liefert die Attributgruppe mit den Abhängigkeiten
	 * zurück
	 * @return Attributgruppe
	 */
	public Data getData()
	{
		// Builds new Data on every call; null without a connection.
		return erzeugeAttributgruppe();
	}
	
	/**
	 * Liefert die Abhängigkeiten in einer ListeMitRegeln als Parameter
	 * @return Parameter in Form einer ListeMitRegeln
	 */
	public ListeMitRegeln getParameter()
	{
		// The returned list shares the entry objects with this instance.
		ListeMitRegeln lmr = new ListeMitRegeln();
		synchronized(m_abhaenigkeiten)
		{
			Vector<Abhaengigkeiten> v = new Vector<Abhaengigkeiten>();
			for(final Abhaengigkeiten a : m_abhaenigkeiten)
			{
				v.add(a);
			}
			lmr.setParameter(v);
			return lmr;
		}
	}
}
