package de.aldenor.sba.plugin.navigator.navigatorModell;

import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Interface INavigatorElement stellt Methoden zur Verfügung um auf einen Baum zu navigieren
 * 
 */
public interface INavigatorElement extends ClientReceiverInterface
{
	/**
	 * NavigatorElementUrsachenEinheit maps unbekannt and the four automatik/manuell values to
	 * icons. Any other value leaves its image path unchanged.
	 */
	public enum STATUS {
		unbekannt, IO, teilweiseIO, teilweiseStoerung, TeilStoerung, Stoerung, ungueltig, zeitlich_gueltig, verkehrlich_gueltig, zeitverkehrlich_gueltig,
		inaktiv_automatik, aktiv_automatik, inaktiv_manuell, aktiv_manuell
	}

	/**
	 * Gibt an, ob ein Navigator Element ausgeklappt ist
	 * @return true, wenn ausgeklappt
	 */
	public boolean isAusgeklappt();

	/**
	 * Setzt ein Element auf ausgeklappt
	 * @param p_ausgeklappt true=ausgeklappt
	 */
	public void setAusgeklappt(boolean p_ausgeklappt);

	public STATUS getStatus();

	/**
	 * The element classes here return true for every status, null included.
	 */
	public boolean setStatus(final STATUS p_status);

	public boolean setAutoStatus();

	/**
	 * Liefert ein Array von Kindern des Navigator Elements
	 * @return Array von Kindern
	 */
	public Object[] getChildren();

	/** Setzt die Kinder eines Navigator Elements */
	public void setChildren(final ArrayList<Object> p_kinder);

	/** Fügt ein Kind zu den Navigator Element hinzu */
	public void addChild(final INavigatorElement p_navElement);

	/** Gibt das Parent Element zurück */
	public Object getParent();

	/** Setzt den Namen des Navigator Elements */
	public void setName(final String p_name);

	/** Setzt das Parent Element */
	public void setParent(final INavigatorElement p_parent);

	/**
	 * Liefert den Bildpfad
	 * @return Bildpfad
	 */
	public String getImagePath();

	/**
	 * Fügt einen Bildpfad zu dem Navigator Element hinzu
	 * @param p_imagePath Bildpfad
	 */
	public void setImagePath(final String p_imagePath);

	/**
	 * Liefert den Namen des Elements
	 * @return Name des Elements
	 */
	public String getName();

	/** Liefert den Objekte */
	public LinkedList<SystemObject> getObjekte();

	/** Gibt an, ob ein Parent vorhanden ist oder nicht */
	public boolean hasParent();

	/** Gibt an, ob ein Kind vorhanden ist oder nicht */
	public boolean hasChildren();

	/**
	 * Gibt an, ob ein Objekt in den NavigatorElement enthalten ist
	 * @param p_testObject Testobjekt
	 * @return true=in Navigator Element enthalten
	 */
	public boolean hasObjekt(final SystemObject p_testObject);

	/** Fügt einen DeltaListener hinzu */
	public void addListener(final IDeltaListener p_listener);

	/** Entfernt einen DeltaListener */
	public void removeListener(final IDeltaListener p_listener);

	/**
	 * Element classes call upd(this) after setting a new status image.
	 */
	void upd(final INavigatorElement p_element);

	void add(final INavigatorElement p_element);

	void remove(final INavigatorElement p_element);
}
