/*
 * Keeps, for each section object, a ZustandSammlung holding the received states, the target
 * program and the program state. The constructor registers this instance on the command model from
 * DaVKomTSFAbschnittBefehl. Command events whose wrapper carries this instance's pidAsp update or
 * remove collections, and dispose undoes that registration. Every change is published twice: to
 * listeners registered for that one section object and to general listeners held in _pcs. Both
 * kinds get an INIT snapshot when they register. A separate list of reset listeners is told
 * whenever a collection's state list is cleared. The collection map and the listener map each have
 * their own lock.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class GUIModelTSFSteuerung implements PropertyChangeListener, IListenerZustandsSammlungReset
{

	public static final String PROP_INIT = "INIT";
	public static final String PROP_ADD = "ADD";
	public static final String PROP_CLEAR_RESET = "CLEAR_RESET";
	public static final String PROP_SAMMLUNG_REMOVED = "SAMMLUNG_REMOVED";

	private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

	/**
	 * A list is created on the first addListener for an object and dropped again once its last
	 * listener is removed.
	 */
	private HashMap<SystemObject, LinkedList<PropertyChangeListener>> _mapListener = new HashMap<SystemObject, LinkedList<PropertyChangeListener>>();

	/**
	 * Entries are created lazily by the two-argument lookup and are removed only by
	 * removeSammlung.
	 */
	private HashMap<SystemObject, ZustandSammlung> _mapSammlungen = new HashMap<SystemObject, ZustandSammlung>();

	/**
	 * Command events are applied only when the wrapper's pidAsp equals this value.
	 */
	private String _pidAsp = null;

	/**
	 * A copy-on-write list lets reset listeners be added or removed while a notification loop is
	 * running.
	 */
	private CopyOnWriteArrayList<IListenerZustandsSammlungReset> _listenerZustandssammlungReset = new CopyOnWriteArrayList<IListenerZustandsSammlungReset>();

	public GUIModelTSFSteuerung(String pidAsp)
	{

		this._pidAsp = pidAsp;

		listenerAnmelden();
	}

	private String getPidAsp()
	{
		return _pidAsp;
	}

	private void listenerAnmelden()
	{
		DaVKomTSFAbschnittBefehl.getInstance().getModel().addListener(this);
	}

	private void listenerAbmelden()
	{
		DaVKomTSFAbschnittBefehl.getInstance().getModel().removeListener(this);
	}

	/**
	 * zustand must be non-null; a state without a section object is only logged. Otherwise the
	 * collection is created if needed, the state is appended, and per-object listeners are told
	 * before general listeners.
	 */
	protected void putZustand(I_TSFZustand zustand)
	{
		if (zustand.getSo() != null)
		{
			ZustandSammlung zustandSteuerungSammlung = null;
			zustandSteuerungSammlung = getZustandSteuerungSammlung(zustand.getSo(), true);
			if (zustandSteuerungSammlung != null)
			{
				zustandSteuerungSammlung.putZustandSteuerung(zustand);

				// Listeners are copied out of the map first, so the callbacks run without the
				// listener lock held.
				PropertyChangeListener[] aListener = getListener(zustand.getSo());
				if (aListener.length > 0)
				{
					PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_ADD, null, zustandSteuerungSammlung);
					for (PropertyChangeListener pcl : aListener)
						pcl.propertyChange(pce);
				}
				// The old value is null and the new value is non-null, so PropertyChangeSupport
				// always delivers this event.
				this._pcs.firePropertyChange(PROP_ADD, null, zustandSteuerungSammlung);
			}
		}
		else
		{
			System.err.println("Das SystemObjekt von ZustandSteuerung ist null => " + zustand.toString());
		}
	}

	/**
	 * Only an existing collection is trimmed; none is created. The event carries the collection as
	 * its old value.
	 */
	private void resetZustandSteuerung(SystemObject so)
	{
		ZustandSammlung sammlung = null;

		synchronized (this._mapSammlungen)
		{
			sammlung = this._mapSammlungen.get(so);
		}

		if (sammlung != null)
		{
			sammlung.resetListeZustaende();

			PropertyChangeListener[] aListener = getListener(so);
			if (aListener.length > 0)
			{
				PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_CLEAR_RESET, sammlung, null);
				for (PropertyChangeListener pcl : aListener)
					pcl.propertyChange(pce);
			}
			this._pcs.firePropertyChange(PROP_CLEAR_RESET, sammlung, null);
		}
	}

	/**
	 * A null action or null program state leaves the previous value in place. Setting the program
	 * state can clear the state list (see setProgrammZustand).
	 */
	private void putTSFAbschnittBefehl(M_TSFAbschnittBefehl befehl)
	{
		if (befehl != null && befehl.getSo() != null)
		{
			SystemObject soAbs = befehl.getSo();
			E_TSFBefehl aktion = befehl.getAktion();
			E_TSFProgrammZustand programmZustand = befehl.getZustand();

			ZustandSammlung zustandSteuerungSammlung = getZustandSteuerungSammlung(soAbs, true);

			if (aktion != null)
				zustandSteuerungSammlung.setZielProgramm(aktion);
			if (programmZustand != null)
				zustandSteuerungSammlung.setProgrammZustand(programmZustand);

			PropertyChangeListener[] listener = getListener(soAbs);
			if (listener.length > 0)
			{
				PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_ADD, null, zustandSteuerungSammlung);
				for (PropertyChangeListener pcl : listener)
				{
					pcl.propertyChange(pce);
				}
			}
			this._pcs.firePropertyChange(PROP_ADD, null, zustandSteuerungSammlung);
		}
	}

	/**
	 * Returns null when there is no connection or the data model knows no object for pidAbs.
	 * Otherwise a missing collection is created.
	 */
	public ZustandSammlung getZustandSteuerungSammlung(String pidAbs)
	{
		ZustandSammlung re = null;
		ClientDavInterface con = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (con != null)
		{
			SystemObject soAbs = con.getDataModel().getObject(pidAbs);
			if (soAbs != null)
			{
				re = getZustandSteuerungSammlung(soAbs);
			}
		}

		return re;
	}

	public ZustandSammlung getZustandSteuerungSammlung(SystemObject soAbs)
	{
		ZustandSammlung re = null;
		if (soAbs != null)
		{
			re = getZustandSteuerungSammlung(soAbs, true);
		}
		return re;
	}

	/**
	 * The check and the creation share one lock, so two threads cannot create two collections for
	 * the same object.
	 */
	private ZustandSammlung getZustandSteuerungSammlung(SystemObject soAbs, boolean neueSammlungAnlegenWennNichtVorhanden)
	{
		ZustandSammlung re = null;
		if (soAbs != null)
		{
			synchronized (this._mapSammlungen)
			{
				if (neueSammlungAnlegenWennNichtVorhanden && !_mapSammlungen.containsKey(soAbs))
				{
					_mapSammlungen.put(soAbs, new ZustandSammlung(soAbs));
				}
				re = this._mapSammlungen.get(soAbs);
			}
		}
		return re;
	}

	/**
	 * INIT is sent even when pcl was already registered. It carries the current collection, or
	 * null if none exists yet, and the callback runs while the listener-map lock is held.
	 */
	public void addListener(SystemObject so, PropertyChangeListener pcl)
	{
		synchronized (this._mapListener)
		{
			boolean listenerBenachrichtigen = true;

			if (!this._mapListener.containsKey(so))
			{
				this._mapListener.put(so, new LinkedList<PropertyChangeListener>());
			}

			LinkedList<PropertyChangeListener> lListener = this._mapListener.get(so);
			if (!lListener.contains(pcl))
			{
				lListener.add(pcl);

				listenerBenachrichtigen = true;
			}

			if (listenerBenachrichtigen)
			{
				ZustandSammlung zustandSteuerungSammlung = null;
				synchronized (this._mapSammlungen)
				{
					zustandSteuerungSammlung = this._mapSammlungen.get(so);
				}
				pcl.propertyChange(new PropertyChangeEvent(this, PROP_INIT, null, zustandSteuerungSammlung));
			}
		}
	}

	/**
	 * Removing the last listener also removes the object's list from the map.
	 */
	public void removeListener(SystemObject so, PropertyChangeListener pcl)
	{
		synchronized (this._mapListener)
		{
			LinkedList<PropertyChangeListener> lListener = this._mapListener.get(so);
			if (lListener != null)
			{
				lListener.remove(pcl);

				if (lListener.size() == 0)
				{
					this._mapListener.remove(so);
				}
			}
		}
	}

	/**
	 * Returns a copy, so callers can notify listeners outside the lock. An object with no
	 * listeners yields an empty array.
	 */
	private PropertyChangeListener[] getListener(SystemObject so)
	{
		LinkedList<PropertyChangeListener> re = new LinkedList<PropertyChangeListener>();

		synchronized (this._mapListener)
		{
			LinkedList<PropertyChangeListener> lListener = this._mapListener.get(so);
			if (lListener != null && lListener.size() > 0)
			{
				for (PropertyChangeListener pcl : lListener)
				{
					re.add(pcl);
				}
			}
		}
		return re.toArray(new PropertyChangeListener[re.size()]);
	}

	/**
	 * The INIT event holds an array copy of all collections, which is empty when none exist yet.
	 */
	public void addListenerAllgemein(PropertyChangeListener listener)
	{
		if (listener != null)
		{
			this._pcs.addPropertyChangeListener(listener);

			LinkedList<ZustandSammlung> liste = new LinkedList<ZustandSammlung>();
			synchronized (this._mapSammlungen)
			{
				Collection<ZustandSammlung> values = this._mapSammlungen.values();
				liste.addAll(values);
			}
			ZustandSammlung[] aSammlung = liste.toArray(new ZustandSammlung[liste.size()]);

			listener.propertyChange(new PropertyChangeEvent(this, PROP_INIT, null, aSammlung));
		}
	}

	public void removeListenerAllgemein(PropertyChangeListener listener)
	{
		this._pcs.removePropertyChangeListener(listener);
	}

	/**
	 * The class is an inner class so that resetListeZustaendeNeu can reach the outer instance's
	 * reset listeners.
	 */
	public class ZustandSammlung
	{
		private SystemObject _soAbs = null;

		/**
		 * States are kept in arrival order. resetListeZustaende relies on this order when it looks
		 * for the last return to stage 0.
		 */
		private CopyOnWriteArrayList<I_TSFZustand> _listeZustaende = new CopyOnWriteArrayList<I_TSFZustand>();

		private boolean _resetEnde = false;

		private E_TSFBefehl _zielProgramm = null;
		private E_TSFProgrammZustand _programmZustand = null;

		private TimerTask _task;

		public ZustandSammlung(SystemObject soAbs)
		{
			this._soAbs = soAbs;
		}

		public SystemObject getSoTfsAbschnitt()
		{
			return _soAbs;
		}

		/**
		 * A null state is logged and not stored.
		 */
		private void putZustandSteuerung(I_TSFZustand zustandSteuerung)
		{
			if (zustandSteuerung != null)
			{
				this._listeZustaende.add(zustandSteuerung);
			}
			else
			{
				System.err.println(this.getClass().getSimpleName() + "::putZustandSteuerung -> Der "
						+ "übergebene ZustandSteuerung ist null und kann nicht zu einer Sammlung hinzugwefügt werden.");
			}
		}

		private void removeZustandSteuerung(I_TSFZustand zustandSteuerung)
		{
			synchronized (zustandSteuerung)
			{
				this._listeZustaende.remove(zustandSteuerung);
			}
		}

		public I_TSFZustand[] getZustaendeSteuerung()
		{
			I_TSFZustand[] re = null;

			synchronized (this._listeZustaende)
			{
				re = this._listeZustaende.toArray(new I_TSFZustand[_listeZustaende.size()]);
			}

			if (re == null)
			{
				re = new I_TSFZustand[0];
			}

			return re;
		}

		public E_TSFBefehl getZielProgramm()
		{
			return _zielProgramm;
		}

		public void setZielProgramm(E_TSFBefehl zielProgramm)
		{
			this._zielProgramm = zielProgramm;
		}

		public E_TSFProgrammZustand getProgrammZustand()
		{
			return _programmZustand;
		}

		/**
		 * The state list is cleared only when the value changes and the new value is not
		 * Geschaltet. For example, Geschaltet→other clears it, while other→Geschaltet or same→same
		 * does not.
		 */
		public void setProgrammZustand(E_TSFProgrammZustand programmZustand)
		{
			E_TSFProgrammZustand ALT = this._programmZustand;
			this._programmZustand = programmZustand;

			E_TSFProgrammZustand NEU = this._programmZustand;

			if (ALT != NEU && NEU != E_TSFProgrammZustand.Geschaltet)
			{
				resetListeZustaendeNeu();
			}

		}

		/**
		 * The list is cleared, and the reset listeners are notified even when the list was already
		 * empty.
		 */
		private void resetListeZustaendeNeu()
		{

			if (this._listeZustaende.size() > 0)
			{
				this._listeZustaende.clear();
			}
			GUIModelTSFSteuerung.this.benachrichtigeListenerResetZustandsSammlung(this.getSoTfsAbschnitt());
		}

		// Behält nur die Zustände ab dem letzten Rücksprung auf Stufe 0.
		private void resetListeZustaende()
		{
			synchronized (this._listeZustaende)
			{
				if (this._listeZustaende.size() > 0)
				{
					int idxBisZuDemZuLoeschenIst = -1;

					// The scan runs from the newest entry backwards and stops at i=1, so index 0
					// is never a cut point. Both the entry and its predecessor must be
					// M_TSFZustandSteuerung.
					for (int i = this._listeZustaende.size() - 1; i > 0; i--)
					{
						I_TSFZustand iTSFZustandAKT = this._listeZustaende.get(i);
						if (iTSFZustandAKT instanceof M_TSFZustandSteuerung)
						{
							M_TSFZustandSteuerung akt = (M_TSFZustandSteuerung) iTSFZustandAKT;

							if (i - 1 >= 0)
							{
								I_TSFZustand iTSFZustandVor = this._listeZustaende.get(i - 1);
								if (iTSFZustandVor instanceof M_TSFZustandSteuerung)
								{
									M_TSFZustandSteuerung vor = (M_TSFZustandSteuerung) iTSFZustandVor;
									if (akt != null && vor != null)
									{

										if (akt.getStufe() == 0 && vor.getStufe() > akt.getStufe())
										{
											idxBisZuDemZuLoeschenIst = i;
											break;
										}
									}
								}
							}
						}
					}

					// Example: stages 2,1,0,1,2,0,1 give a cut at index 5 (stage 0 after stage 2),
					// which leaves 0,1. If no such drop is found, the list is left unchanged.
					if (idxBisZuDemZuLoeschenIst > -1)
					{
						// Copying, clearing and re-adding all happen inside the same synchronized
						// block as the scan.
						final I_TSFZustand[] array = _listeZustaende.toArray(new I_TSFZustand[_listeZustaende.size()]);
						_listeZustaende.clear();
						for (int i = idxBisZuDemZuLoeschenIst; i < array.length; i++)
							_listeZustaende.add(array[i]);
					}
				}
			}
		}

		@Override
		public String toString()
		{
			StringBuffer sb = new StringBuffer();
			sb.append("ZuStSam: Abschnitt=");
			if (getSoTfsAbschnitt() != null)
			{
				sb.append(getSoTfsAbschnitt().getPidOrNameOrId());
			}
			else
			{
				sb.append("-");
			}
			sb.append(", ZielPrg=");
			sb.append(getZielProgramm());
			sb.append(", PrgZust=");
			sb.append(getProgrammZustand());

			return sb.toString();
		}
	}

	protected void dispose()
	{
		listenerAbmelden();
	}

	/**
	 * Reacts to events from the command model. Only wrappers whose pidAsp matches this instance
	 * are applied: INIT and added events merge commands, and removed events drop the section's
	 * collection.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		// On INIT the new value is an array of wrappers, and each matching wrapper is applied in
		// turn.
		if (evt.getPropertyName().equals("PROP_INIT") && evt.getNewValue() != null
				&& evt.getNewValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung[])
		{
			for (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung : (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung[]) evt.getNewValue())
			{
				if (wrapperListenerBenachrichtigung.getPidAsp().equals(getPidAsp()))
				{
					if (wrapperListenerBenachrichtigung.getAbschnittBefehl() != null)
					{
						putTSFAbschnittBefehl(wrapperListenerBenachrichtigung.getAbschnittBefehl());
					}
				}
			}
		}
		else if (evt.getPropertyName().equals("PROP_ADDED") && evt.getNewValue() != null
				&& evt.getNewValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung)
		{
			GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung) evt.getNewValue();
			if (wrapperListenerBenachrichtigung.getPidAsp().equals(getPidAsp()))
			{
				if (wrapperListenerBenachrichtigung.getAbschnittBefehl() != null)
				{
					putTSFAbschnittBefehl(wrapperListenerBenachrichtigung.getAbschnittBefehl());
				}
			}
		}
		else if (evt.getPropertyName().equals("PROP_REMOVED") && evt.getOldValue() != null
				&& evt.getOldValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung)
		{
			GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung) evt.getOldValue();
			if (wrapperListenerBenachrichtigung.getPidAsp().equals(getPidAsp()))
			{
				if (wrapperListenerBenachrichtigung.getAbschnittBefehl() != null)
				{
					M_TSFAbschnittBefehl abschnittBefehl = wrapperListenerBenachrichtigung.getAbschnittBefehl();
					SystemObject soAbschnitt = abschnittBefehl.getSo();
					removeSammlung(soAbschnitt);
				}
			}
		}
	}

	/**
	 * General listeners are told before per-object listeners. The per-object listener list itself
	 * stays registered after the collection is removed.
	 */
	private void removeSammlung(SystemObject soAbschnitt)
	{
		if (soAbschnitt != null)
		{
			if (this._mapSammlungen != null)
			{
				ZustandSammlung removedZustandSteuerungSammlung = null;
				synchronized (this._mapSammlungen)
				{
					if (this._mapSammlungen.containsKey(soAbschnitt))
					{
						// The lock is released before the listeners below are called.
						removedZustandSteuerungSammlung = _mapSammlungen.remove(soAbschnitt);
					}
				}

				if (removedZustandSteuerungSammlung != null && removedZustandSteuerungSammlung.getSoTfsAbschnitt() != null)
				{

					this._pcs.firePropertyChange(PROP_SAMMLUNG_REMOVED, removedZustandSteuerungSammlung, null);

					PropertyChangeListener[] aListener = getListener(removedZustandSteuerungSammlung.getSoTfsAbschnitt());
					if (aListener.length > 0)
					{
						// Per-object listeners get PROP_SAMMLUNG_REMOVED carrying the removed
						// collection as old value.
						PropertyChangeEvent pce = new PropertyChangeEvent(this, PROP_SAMMLUNG_REMOVED, removedZustandSteuerungSammlung, null);
						for (PropertyChangeListener pcl : aListener)
							pcl.propertyChange(pce);
					}
				}
			}

		}

	}

	/**
	 * Adding a listener that is already present has no effect.
	 */
	public void addListenerZustandsSammlungReset(IListenerZustandsSammlungReset listener)
	{
		if (!this._listenerZustandssammlungReset.contains(listener))
		{
			this._listenerZustandssammlungReset.add(listener);
		}
	}

	public boolean removeListenerZustandsSammlungReset(IListenerZustandsSammlungReset listener)
	{
		return this._listenerZustandssammlungReset.remove(listener);
	}

	private IListenerZustandsSammlungReset[] getListenersZustandSammlungReset()
	{
		return this._listenerZustandssammlungReset.toArray(new IListenerZustandsSammlungReset[this._listenerZustandssammlungReset.size()]);
	}

	private void benachrichtigeListenerResetZustandsSammlung(SystemObject soTfsAbschnitt)
	{
		for (IListenerZustandsSammlungReset listener : getListenersZustandSammlungReset())
		{
			listener.resetListe(soTfsAbschnitt);
		}
	}

	/**
	 * Fetches the collection for the object, creating it if missing, and clears its state list.
	 * That clearing in turn notifies every registered reset listener.
	 */
	@Override
	public void resetListe(SystemObject soTfsAbschnitt)
	{
		if (soTfsAbschnitt != null)
		{
			ZustandSammlung zustandSteuerungSammlung = getZustandSteuerungSammlung(soTfsAbschnitt);
			if (zustandSteuerungSammlung != null)
			{
				zustandSteuerungSammlung.resetListeZustaendeNeu();
			}
		}
	}
}
