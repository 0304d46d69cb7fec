/*
 * Holds an in-memory registry of user groups by name, plus a reverse map from user name to group,
 * and notifies registered PropertyChangeListeners from its own background thread. Received groups
 * arrive through uebernehmeDaten, which replaces both maps and flags a pending notification. The
 * thread started in the constructor waits on _merker until _anstehend is set by
 * addPropertyChangeListener, update or uebernehmeDaten, then sends one event carrying a snapshot
 * of all groups. The edit methods fetch current records via ResultDataBenutzerGruppen, modify
 * their Benutzergruppen array and pass them to UrlasserDialog; they never change the local maps
 * themselves.
 */
package de.galvedex.sba.plugin.login.benutzerGruppen;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.galvedex.sba.plugin.login.dav.DaVKommunikation;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * Klasse, die die Benutzergruppen und ihre Benutzer verwaltet und Änderungen
 * an angemeldete Listener meldet
 * 
 * 
 */
public class VerwaltungBenutzerGruppen implements Runnable {
	/**
	 * Keyed by group name; as a TreeMap it makes getBenutzerGruppen return groups sorted by name.
	 * Access is guarded by locking this map.
	 */
	private TreeMap<String, BenutzerGruppe> _benutzerGruppen = new TreeMap<String, BenutzerGruppe>();
	/**
	 * Maps user name to group; if a user is listed in two groups, the group handled later in
	 * uebernehmeDaten wins, e.g. user in A then B maps to B.
	 */
	private TreeMap<String, BenutzerGruppe> _benutzer = new TreeMap<String, BenutzerGruppe>();
	private TreeMap<String, Funktion> _funktionen = new TreeMap<String, Funktion>();
	private Vector<PropertyChangeListener> _angemeldeteListener = new Vector<PropertyChangeListener>();
	/**
	 * Monitor for _anstehend: writers set the flag and notify, the notifier thread clears it. The
	 * flag keeps a signal sent before the thread waits from being lost.
	 */
	private Object _merker = new Object();
	private boolean _anstehend = false;
	private static VerwaltungBenutzerGruppen _instance = null;

	/**
	 * Konstruktor der Anwendung
	 */
	private VerwaltungBenutzerGruppen() {
		// Creates the DaVKommunikation singleton before the notifier thread starts, so its
		// connection handling and subscription are set up first.
		DaVKommunikation.getInstanz();
		// This thread runs run() and never leaves its loop, so it lives as long as the process.
		Thread t = new Thread(this);
		t.start();
	}

	/**
	 * Einzige Instanz dieser Klasse
	 * 
	 * @return Singleton
	 */
	public static VerwaltungBenutzerGruppen getInstance() {
		// Only the first call constructs the instance and thereby starts the notifier thread.
		if (_instance == null) {
			synchronized (VerwaltungBenutzerGruppen.class) {
				if (_instance == null) {
					_instance = new VerwaltungBenutzerGruppen();
				}
			}
		}
		return _instance;
	}

	/**
	 * Methode für den Zugriff auf die Benutzergruppen
	 * 
	 * @param name
	 * @return gefundene Gruppe
	 */
	public BenutzerGruppe addBenutzergruppe(String name) {
		// Returns the registered group for the name or creates and registers a new one; repeated
		// calls with one name return the same object. No listener is notified.
		BenutzerGruppe grp = null;
		synchronized (this._benutzerGruppen) {
			if (this._benutzerGruppen.containsKey(name) == true) {
				grp = _benutzerGruppen.get(name);
			}
			else {
				grp = new BenutzerGruppe(name);
				this._benutzerGruppen.put(name, grp);
			}
		}
		return grp;
	}

	/**
	 * Methode für den Zugriff auf die Benutzergruppen
	 * 
	 * @return Bentuzergruppe
	 */
	public BenutzerGruppe[] getBenutzerGruppen() {
		// The initial empty array is replaced inside the lock by a sized snapshot in key order,
		// e.g. groups "B" and "A" give [A, B].
		BenutzerGruppe[] ergebnis = new BenutzerGruppe[] {};
		synchronized (this._benutzerGruppen) {
			ergebnis = new BenutzerGruppe[this._benutzerGruppen.size()];
			int i = 0;
			Iterator<Map.Entry<String, BenutzerGruppe>> it = this._benutzerGruppen.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, BenutzerGruppe> entry = it.next();
				BenutzerGruppe grp = entry.getValue();
				ergebnis[i++] = grp;
			}
			return ergebnis;
		}
	}

	/**
	 * Methode zum Anmelden eines Listeners
	 * 
	 * @param listener
	 *            anzumeldender Listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Flagging a pending notification makes the new listener receive the current state soon;
		// every registered listener gets that event, not only the new one.
		synchronized (this._angemeldeteListener) {
			this._angemeldeteListener.add(listener);
		}
		synchronized (this._merker) {
			this._anstehend = true;
			this._merker.notify();
		}
	}

	/**
	 * Methode zum Abmelden eines Listeners
	 * 
	 * @param listener
	 *            Abzumeldeter Listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		synchronized (this._angemeldeteListener) {
			// Removing a listener that is not registered does nothing.
			if (this._angemeldeteListener.contains(listener)) {
				this._angemeldeteListener.remove(listener);
			}
		}
	}

	/**
	 * Verrsendet ein PropertyChangeEvent an alle angemeldeteLsitener
	 */
	private void firePropertyChange() {
		// Each listener gets the same event: fixed property name, old value null, new value a
		// fresh group snapshot. Listeners run on the notifier thread while both _merker and the
		// listener list are locked.
		PropertyChangeEvent event = new PropertyChangeEvent(this, "VerwaltungBenutzerGruppen", null, this.getBenutzerGruppen());
		if (event != null) {
			synchronized (this._angemeldeteListener) {
				Iterator<PropertyChangeListener> it = this._angemeldeteListener.iterator();
				while (it.hasNext()) {
					PropertyChangeListener l = it.next();
					l.propertyChange(event);
				}
			}
		}
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		while (true) {
			synchronized (this._merker) {
				try {
					// Waits only if nothing is pending; several signals before the thread wakes
					// collapse into one event, e.g. three update() calls in a row may yield one
					// notification.
					if (!this._anstehend) {
						this._merker.wait();
					}
				}
				catch (InterruptedException e) {
					// After an interruption the flag is still cleared and an event is still sent.
					e.printStackTrace();
				}
				this._anstehend = false;
				this.firePropertyChange();
			}
		}
	}

	/**
	 * Lässt ein Dialogfenster anzeigen, in dem Berechtigungen hinzugefügt
	 * werden
	 * 
	 * @param funktionen
	 *            Liste der Funktionen, die die Gruppe erhalten soll
	 * @param gruppe
	 *            Benutzergruppe, die die Berechtigung erhalten soll
	 */
	@SuppressWarnings("unchecked")
	public void addFunktionenZuGruppe(Funktion[] funktionen, BenutzerGruppe gruppe) {
		// Without a connection nothing is changed and no dialog opens.
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null) {
			ResultDataBenutzerGruppen resultDataBenutzerGruppen = new ResultDataBenutzerGruppen();
			Collection<ResultData> results = resultDataBenutzerGruppen.getResultData();
			for (ResultData rd : results) {
				// In each record, every entry whose Name equals the group's name has its
				// Funktionen array replaced wholesale: the length is set to the new count, e.g. 3
				// old and 2 new give 2 items, and an empty array removes all functions.
				Data.Array gruppen = rd.getData().getArray("Benutzergruppen");
				for (int i = 0; i < gruppen.getLength(); i++) {
					Data data = gruppen.getItem(i);
					String name = data.getTextValue("Name").getText();
					if (name.equals(gruppe.getName())) {
						Data.Array array = data.getArray("Funktionen");
						array.setLength(funktionen.length);
						for (int j = 0; j < funktionen.length; j++) {
							ResultDataBenutzerGruppen.getDataFunktion(connection, array.getItem(j), funktionen[j]);
						}
					}
				}
			}
			// Changes go out only through the dialog; the local maps change later when DaV
			// delivers the updated record to uebernehmeDaten.
			UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			uld.anzeigen(results, Berechtigungen.benutzerGruppen);
		}
	}

	/**
	 * Fügt eine Benutzergruppe hinzu
	 * 
	 * @param daten
	 *            die neue Benutzergruppe
	 */
	@SuppressWarnings("unchecked")
	public void addBenutzergruppe(BenutzerGruppe daten) {
		// The duplicate check compares names against the local snapshot and returns after the
		// message box without contacting DaV.
		BenutzerGruppe[] benutzerGruppen = getInstance().getBenutzerGruppen();
		for (BenutzerGruppe benutzerGruppe : benutzerGruppen) {
			if (benutzerGruppe.getName().equals(daten.getName())) {
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK | SWT.ICON_INFORMATION);
				mb.setText("Benutzergruppe bereits vorhanden");
				mb.setMessage(new StringBuilder(" Die Benutzergruppe \"").append(daten.getName()).append("\" ist bereits vorhanden und wird nicht neu angelegt").toString());
				mb.open();
				return;
			}
		}
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null) {
			ResultDataBenutzerGruppen resultDataBenutzerGruppen = new ResultDataBenutzerGruppen();
			Collection<ResultData> results = resultDataBenutzerGruppen.getResultData();
			for (ResultData rd : results) {
				Data.Array gruppen = rd.getData().getArray("Benutzergruppen");
				// Appends at the end: an array of length n grows to n+1 and the new group is
				// written at index n.
				int index = gruppen.getLength();
				gruppen.setLength(index + 1);
				ResultDataBenutzerGruppen.getDataGruppe(connection, gruppen.getItem(index), daten);
			}
			UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			uld.anzeigen(results, Berechtigungen.benutzerGruppen);
		}
	}

	/**
	 * Requests a fresh notification of all listeners with unchanged data.
	 */
	public void update() {
		synchronized (this._merker) {
			this._anstehend = true;
			this._merker.notify();
		}
	}

	@SuppressWarnings("unchecked")
	public void loesche(LinkedList<BenutzerGruppe> loeschen) {
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null) {
			ResultDataBenutzerGruppen resultDataBenutzerGruppen = new ResultDataBenutzerGruppen();
			Collection<ResultData> results = resultDataBenutzerGruppen.getResultData();
			// The Benutzergruppen array is rebuilt from the local snapshot rather than from the
			// received array, so its content follows the local registry.
			BenutzerGruppe[] benutzerGruppen = getInstance().getBenutzerGruppen();
			for (ResultData rd : results) {
				Data.Array gruppen = rd.getData().getArray("Benutzergruppen");
				// Cleared first, then each kept group is appended in name order, e.g. local A, B,
				// C with B to delete gives [A, C]. Membership is tested with LinkedList.contains,
				// which uses equals.
				gruppen.setLength(0);
				for (BenutzerGruppe benutzerGruppe : benutzerGruppen) {
					// Bei allen Benutzergruppen außer der, die gelöscht werden
					// soll, wird die Benutzergruppe wieder erstellt
					if (!loeschen.contains(benutzerGruppe)) {
						int index = gruppen.getLength();
						gruppen.setLength(index + 1);
						ResultDataBenutzerGruppen.getDataGruppe(connection, gruppen.getItem(index), benutzerGruppe);
					}
					else {
						System.out.println(new StringBuilder("Benutzergruppe \"").append(benutzerGruppe.getName()).append("\" gelöscht").toString());
					}
				}
			}
			UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			uld.anzeigen(results, Berechtigungen.benutzerGruppen);
		}
	}

	/**
	 * Liefert die Benutzergruppe des übergebenen benutzerName
	 * 
	 * @param benutzerName
	 *            Benutzername, der zur Suche verwendet wird
	 * @return Benutzergruppe, in der der Benutzer enthalten ist. Kann null
	 *         sein, wenn der Benutzer in keiner Benutzergruppe enthalten ist.
	 */
	public BenutzerGruppe getBenutzerGruppeVonBenutzer(String benutzerName) {
		// Returns null for any user name not listed in a group by the last uebernehmeDaten call.
		synchronized (this._benutzer) {
			if (this._benutzer.containsKey(benutzerName)) {
				return this._benutzer.get(benutzerName);
			}
			else {
				return null;
			}
		}
	}

	/**
	 * Setzt die übergebenen BenutzerGruppe
	 * 
	 * @param benutzerGruppen
	 *            gesetzte Benutzergruppe
	 */
	public void uebernehmeDaten(List<BenutzerGruppe> benutzerGruppen) {
		// Locks are taken in the order _benutzerGruppen then _benutzer; a reader holding either
		// lock sees that map entirely old or entirely new.
		synchronized (this._benutzerGruppen) {
			synchronized (this._benutzer) {
				this._benutzerGruppen.clear();
				this._benutzer.clear();
				for (BenutzerGruppe grp : benutzerGruppen) {
					this._benutzerGruppen.put(grp.getName(), grp);
					for (String user : grp.getBenutzer()) {
						this._benutzer.put(user, grp);
					}
				}
			}
		}
		// Listeners are signalled only after both data locks are released.
		synchronized (this._merker) {
			this._anstehend = true;
			this._merker.notify();
		}
	}
}
