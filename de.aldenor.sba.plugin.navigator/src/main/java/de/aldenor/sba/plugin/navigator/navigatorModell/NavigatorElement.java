package de.aldenor.sba.plugin.navigator.navigatorModell;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NavigatorElement implements INavigatorElement {
	/**
	 * Constant flag; no branch in this class reads it.
	 */
	protected final static boolean m_debug = false;
	/**
	 * Beschreibt zu welch einer Kategorie das Element gehört. Beim Erzeugen des
	 * Elements wird über die Kategorie ein passendes Icon am Knoten festgelegt.
	 */
	public enum KATEGORIE {
		unbekannt, Wetterstation, KonfigBereich, Inselbus, Unterzentrale, Streckenstation, EinAusKonz, KommRechnerIF, Datenendgeraet, DatenendgeraetDe128, DatenendgeraetDeAxl, DatenendgeraetDeLve, DatenendgeraetDeSys, DatenendgeraetDeUfd, DatenendgeraetDeUfdNW, DatenendgeraetDeVlt, DatenendgeraetDeWww, DatenendgeraetDeWzg, Anzeigequerschnitte, Anzeigequerschnitt, Anzeige, Messquerschnitte, Messquerschnitt, Unterspannvers, Fahrspur, Ordner, Kalender, Ereignis, Ereignistyp, UrsachenEinheit, UmfeldDatenMessStelle, UmfeldDatenSensor, UmfeldDatenSensorHelligkeit,
		UmfeldDatenSensorFahrBahnOberflaechenTemperatur, UmfeldDatenSensorFahrBahnOberflaechenZustand, UmfeldDatenSensorGefrierTemperatur,
		UmfeldDatenSensorLuftTemperatur, UmfeldDatenSensorNiederschlagsart, UmfeldDatenSensorNiederschlagsintensitaet, UmfeldDatenSensorRelativeLuftFeuchte,
		UmfeldDatenSensorRestSalz, UmfeldDatenSensorSichtWeite, UmfeldDatenSensorTaupunktTemperatur, UmfeldDatenSensorTemperaturInTiefe1, UmfeldDatenSensorTemperaturInTiefe3, UmfeldDatenSensorWasserFilmDicke
	}

	/**
	 * Beschreibt wieviele Status an dem Element vergeben werden können. Standardbelegung =0 für welche keine
	 * entsprechenden Icons exisieren -> kein Statusicon für das Element verfügbar
	 */
	private final static HashMap<KATEGORIE, Integer> ANZAHLSTATI = new HashMap<KATEGORIE, Integer>();
	static {
		// Six-state categories get the full device status icon set and derive partial statuses
		// from their children.
		ANZAHLSTATI.put(KATEGORIE.Datenendgeraet, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDe128, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeAxl, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeLve, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeSys, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeUfd, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeUfdNW, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeVlt, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeWww, 6);
		ANZAHLSTATI.put(KATEGORIE.DatenendgeraetDeWzg, 6);
		ANZAHLSTATI.put(KATEGORIE.EinAusKonz, 6);
		ANZAHLSTATI.put(KATEGORIE.Inselbus, 6);
		ANZAHLSTATI.put(KATEGORIE.KommRechnerIF, 6);
		ANZAHLSTATI.put(KATEGORIE.KonfigBereich, 6);
		ANZAHLSTATI.put(KATEGORIE.Streckenstation, 6);
		ANZAHLSTATI.put(KATEGORIE.Unterzentrale, 6);
		ANZAHLSTATI.put(KATEGORIE.Wetterstation, 6);
		ANZAHLSTATI.put(KATEGORIE.Anzeigequerschnitt, 6);
		ANZAHLSTATI.put(KATEGORIE.Anzeigequerschnitte, 6);

		// Ereignis uses the validity icon set instead of the device status icons.
		ANZAHLSTATI.put(KATEGORIE.Ereignis, 5);
		ANZAHLSTATI.put(KATEGORIE.Anzeige, 4);

		ANZAHLSTATI.put(KATEGORIE.Messquerschnitt, 2);
		ANZAHLSTATI.put(KATEGORIE.Fahrspur, 2);
		ANZAHLSTATI.put(KATEGORIE.Messquerschnitte, 2);
		ANZAHLSTATI.put(KATEGORIE.Unterspannvers, 2);

		// Zero means no status icons, and setAutoStatus does nothing for these categories.
		ANZAHLSTATI.put(KATEGORIE.Ordner, 0);
		ANZAHLSTATI.put(KATEGORIE.Kalender, 0);
		ANZAHLSTATI.put(KATEGORIE.Ereignistyp, 0);
		ANZAHLSTATI.put(KATEGORIE.UrsachenEinheit, 0);
		ANZAHLSTATI.put(KATEGORIE.unbekannt, 0);

		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenMessStelle, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensor, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorHelligkeit, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorFahrBahnOberflaechenTemperatur, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorFahrBahnOberflaechenZustand, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorGefrierTemperatur, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorLuftTemperatur, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorNiederschlagsart, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorNiederschlagsintensitaet, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorRelativeLuftFeuchte, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorRestSalz, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorSichtWeite, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorTaupunktTemperatur, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorTemperaturInTiefe1, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorTemperaturInTiefe3, 0);
		ANZAHLSTATI.put(KATEGORIE.UmfeldDatenSensorWasserFilmDicke, 0);
	}
	protected static final String IMAGEORDNER = "icons/items/";
	protected final HashMap<STATUS, String> m_imagestatus;
	/**
	 * Kategorie des Elements, z.B. Ordner oder Fahrspur.
	 */
	protected KATEGORIE m_kategorie;
	/**
	 * Merkt sich, ob der Knoten bereits ausgeklappt wurde.
	 */
	protected boolean m_ausgeklappt;
	/**
	 * Statusanzeige
	 */
	protected STATUS m_status;

	/**
	 * Name (für Darstellung im Tree - das Objekt selbst hat ggfs. noch eine
	 * eigenen Namensattribut!)
	 */
	protected String m_name;

	/**
	 * Image-Pfad am Knoten, zum Ablegen der entsprechenden Grafik.
	 */

	private String m_imagePath;

	/**
	 * Verweis auf das Elternelement im Navigator-Baum oder null.
	 */
	protected Object m_parent;

	/**
	 * Systemobjekte, die das Element im Navigator-Baum darstellt.
	 */
	protected LinkedList<SystemObject> m_listeObjekte;

	/**
	 * Zuordnung der Kinder in dem organistorischen Navigator Baum oder null.
	 */
	protected List<Object> m_childrenList;

	/**
	 * Listener, der über Änderungen am Element informiert wird.
	 */
	protected IDeltaListener listener = NullDeltaListener.getInstance();


	/**
	 * This constructor leaves m_childrenList and m_listeObjekte null. hasChildren tolerates that,
	 * but getChildren, addChild and hasObjekt do not.
	 */
	public NavigatorElement() {
		m_imagestatus = new HashMap<STATUS, String>();
	}

	/**
	 * 
	 * @param parent
	 *            Root also im Zweifelsfall null
	 * @param name
	 *            konkreter Namen welcher im Navigator-Tree Darstellung findet
	 * @param kategorie
	 *            Kategorie === Ordner, Detektor, etc.
	 */
	public NavigatorElement(Object parent, String name, NavigatorElement.KATEGORIE kategorie, LinkedList<SystemObject> listeObjekte) {
		m_parent = parent;
		m_name = name;
		m_ausgeklappt = false;

		m_childrenList = new ArrayList<Object>();

		// A null list is replaced by an empty one, so hasObjekt and getObjekte never see null. A
		// non-null list is kept as given and shared with the caller.
		if (listeObjekte == null) {
			m_listeObjekte = new LinkedList<SystemObject>();
		}
		else {
			m_listeObjekte = listeObjekte;
		}

		// The parent must implement INavigatorElement, or this cast fails. Registration happens
		// before the status is set, so the parent already sees this child when setAutoStatus runs.
		if (parent != null) {
			((INavigatorElement) parent).addChild(this);
		}

		int anzahlStati = 0;
		if (kategorie != null) {
			m_kategorie = kategorie;
			// Every KATEGORIE passed here needs an entry in ANZAHLSTATI, because the Integer from
			// get is unboxed into an int. A category with no entry throws a NullPointerException.
			// setAutoStatus unboxes the same way.
			anzahlStati = ANZAHLSTATI.get(m_kategorie);
		}

		// Erzeugen einer generellen Image-Stati-Liste
		m_imagestatus = new HashMap<STATUS, String>();
		// The status count picks the icon set. 5 gives the event set of validity icons. 2 gives
		// unbekannt and IO. 4 adds TeilStoerung and Stoerung. 6 also adds teilweiseIO and
		// teilweiseStoerung. 0 gives no status icons. For example, a Fahrspur (2) that is set to
		// Stoerung finds no suffix and falls back to the plain category icon.
		if (m_imagestatus.size() == 0 && anzahlStati == 5) {
			// Erstellen der generellen Bzeichnungen
			m_imagestatus.put(STATUS.unbekannt, "_unb.png");		
			m_imagestatus.put(STATUS.ungueltig, "_ungueltig.png");
			m_imagestatus.put(STATUS.zeitlich_gueltig, "_zeit.png");
			m_imagestatus.put(STATUS.verkehrlich_gueltig, "_verkehr.png");
			m_imagestatus.put(STATUS.zeitverkehrlich_gueltig, "_zeitverkehr.png");

		}
		else {
			if (m_imagestatus.size() == 0 && anzahlStati > 0) {
				// Erstellen der generellen Bzeichnungen
				m_imagestatus.put(STATUS.unbekannt, "_unb.png");
				m_imagestatus.put(STATUS.IO, "_IO.png");
				if (anzahlStati >= 4) {
					// bei Ereignissen würde ein Teilstörung-Symbol keinen Sinn machen,
					// allerdings ein Ungültig-Symbol!
					m_imagestatus.put(STATUS.TeilStoerung, "_TeilSt.png");
					m_imagestatus.put(STATUS.Stoerung, "_St.png");
					if (anzahlStati == 6) {
						m_imagestatus.put(STATUS.teilweiseIO, "_tIO.png");
						m_imagestatus.put(STATUS.teilweiseStoerung, "_tSt.png");
					}
				}
			}
		}

		// Without a name, no initial status and no image path are set. m_status then stays null,
		// and parents skip this child when deriving their status.
		if (name != null) {
			this.setStatus(STATUS.unbekannt);
		}
	}

	// ***
	// ** Interface Methoden **
	// **

	public Object[] getChildren() {
		return (m_childrenList.toArray());
	}

	public String getImagePath() {
		return m_imagePath;
	}

	public Object getParent() {
		return m_parent;
	}

	public LinkedList<SystemObject> getObjekte() {
		return m_listeObjekte;
	}

	public STATUS getStatus() {
		return m_status;
	}

	/**
	 * @return Namen des Elements im Navigator-Tree
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * 
	 * @param objekt
	 * @return true, wenn das übergebene Objekt in der Liste der Objekte enthalten ist.
	 */
	public boolean hasObjekt(SystemObject objekt) {
		boolean enthalten = false;
		// Compares with equals on the stored objects, so a null argument simply yields false while
		// the list holds no nulls.
		for (SystemObject systemobjekt : m_listeObjekte) {
			if (systemobjekt.equals(objekt)) {
				enthalten = true;
				break;
			}
		}

		return enthalten;
	}

	/**
	 * 
	 * @return der ausgeklappte Status dieses Knotens - d.h. ob er schon
	 *         ausgeklappt wurde.
	 */
	public boolean isAusgeklappt() {
		return m_ausgeklappt;
	}

	/**
	 * Setzt den Ausgeklappt-Status für den Knoten.
	 * 
	 * @param b
	 *            true, wenn der Knoten ausgeklappt wurde, sonst false
	 */
	public void setAusgeklappt(boolean b) {
		m_ausgeklappt = b;
	}

	/**
	 * The given list becomes the child list itself, so later changes by the caller show up in the
	 * tree.
	 */
	public void setChildren(ArrayList<Object> children) {
		m_childrenList = children;
	}

	/**
	 * Fügt ein Kind hinzu, ohne den Listener zu benachrichtigen.
	 */
	public void addChild(INavigatorElement child) {
		m_childrenList.add(child);
	}

	/**
	 * @param bildPfad
	 *            Pfad der Grafik für den Knoten
	 */
	public void setImagePath(String bildPfad) {
		m_imagePath = bildPfad;
	}

	/**
	 * Namen im Navigator-Baum muss nicht mit dem Namen im Objekt selbst
	 * übereinstimmen
	 * 
	 * @param name
	 *            (Anzeigename für den Navigator-Baum)
	 */
	public void setName(String name) {
		m_name = name;
	}

	/**
	 * @param parent
	 *            Parent Element oder NULL für ROOT
	 */
	public void setParent(INavigatorElement parent) {
		m_parent = parent;
	}

	/**
	 * Treats an uninitialised child list as having no children.
	 */
	public boolean hasChildren() {
		return m_childrenList == null ? false : m_childrenList.size() > 0;
	}

	public boolean hasParent() {
		return (m_parent != null ? true : false);
	}

	/**
	 * Versetzt das Navigatorelement in den angegebenen STATUS und lässt das übergeordnete Element seinen Status
	 * neu ableiten.
	 * 
	 * 
	 * @param status
	 *            gewünschte Statusmeldung bzw. Anzeige am Knoten.
	 * @return immer true
	 */
	public boolean setStatus(STATUS status) {
		String imagefile = null;
		// Looks up the status-specific suffix. If none exists for this category, the plain
		// "<Kategorie>.png" is used. With no category, the image path stays unchanged.
		if (status != null && m_imagestatus.size() > 0) {
			imagefile = m_imagestatus.get(status);
		}

		// Zusammensetzen des Dateinamens
		if (imagefile != null && m_kategorie != null) {
			// Example: Streckenstation with Stoerung gives "icons/items/Streckenstation_St.png".
			imagefile = IMAGEORDNER + m_kategorie.name() + imagefile;
		}
		else {
			if (m_kategorie != null) {
				imagefile = IMAGEORDNER + m_kategorie.name() + ".png";
			}
			else {
				imagefile = null;
			}
		}

		if (imagefile != null) {
			if (imagefile.equals("")) {
				// leerer Pfad wird nicht übernommen
			}
			else {
				this.setImagePath(imagefile);
			}
		}

		if (status == null) {
			// kein Status übergeben
		}
		else {
			STATUS statusalt = getStatus();
			m_status = status;
			// The parent is told before this element fires its own update. A parent chain
			// re-derives its status from the root side of the change upward, and each level
			// recurses through setStatus.
			setParentStatus(status, statusalt);

			// The first status set, from the constructor, has no previous value, so no update
			// event is sent while the element is still being built.
			if (statusalt != null) {
				upd(this);
			}

		}

		return true;
	}

	private void setParentStatus(STATUS status, STATUS statusalt) {
		INavigatorElement parent = (INavigatorElement) this.getParent();
		if (parent != null) {
			if (status != null) {
				// The parent re-derives only on an actual change. Setting the same status again
				// does not walk up the tree.
				if (!status.equals(statusalt)) {
					parent.setAutoStatus();
				}
			}
		}
	}

	/**
	 * Leitet den STATUS aus den Status der Kinder ab und setzt ihn.
	 * 
	 * @return true, wenn ein Status abgeleitet und gesetzt wurde, sonst false.
	 */
	public boolean setAutoStatus() {
		// Folds the children's statuses left to right. The first non-null child status is the
		// seed, and each further child combines with the running result. Children with a null
		// status are ignored. With no children, or only null ones, nothing is set and false is
		// returned. Categories with 0 states never derive a status.
		if (m_kategorie != null && ANZAHLSTATI.get(m_kategorie) != 0) {
			STATUS status = null;
			STATUS statusneu = null;
			Object[] children = getChildren();

			kinder: for (int i = 0; i < children.length; i++) {
				INavigatorElement child = (INavigatorElement) children[i];
				statusneu = child.getStatus();

				if (statusneu == null) {
				}
				else {
					if (status == null) {
						status = statusneu;
					}
					else {
						// Only the running statuses unbekannt, IO, teilweiseIO, teilweiseStoerung
						// and Stoerung can change here. TeilStoerung and the event validity
						// statuses absorb everything after them. Example for a 6-state parent:
						// children IO, IO and Stoerung give IO, then IO, then TeilStoerung.
						// Where TeilStoerung has no icon (fewer than 4 states), such a conflict
						// gives unbekannt and ends the fold, so a later IO cannot hide the fault.
						switch (status) {
							case unbekannt:
								switch (statusneu) {
									case IO:
									case teilweiseIO:
										// Mixing unbekannt with IO yields teilweiseIO only where
										// the category has icons for it (6). Otherwise it stays
										// IO, so setStatus can always find an image.
										if (ANZAHLSTATI.get(m_kategorie) == 6) {
											status = STATUS.teilweiseIO;
										}
										else {
											status = STATUS.IO;
										}
										break;
									case teilweiseStoerung:
									case Stoerung:
										if (ANZAHLSTATI.get(m_kategorie) == 6) {
											status = STATUS.teilweiseStoerung;
										}
										else {
											status = STATUS.Stoerung;
										}
										break;
									case TeilStoerung:
										if (ANZAHLSTATI.get(m_kategorie) >= 4) {
											status = STATUS.TeilStoerung;
										}
										else {
											// Categories with fewer than 4 states have no
											// TeilStoerung icon, so a conflicting mix is shown as
											// unbekannt instead.
											status = STATUS.unbekannt;// wenn
											// TeilSt nicht
											// verfügbar ->
											// unbekannt
											// reicht aus
											break kinder;
										}
										break;
									case ungueltig:
									case verkehrlich_gueltig:
									case zeitlich_gueltig:
									case zeitverkehrlich_gueltig:
									case unbekannt:
									default:
										// Status unverändert
										break;
								}
								break;
							case IO:
								switch (statusneu) {
									case unbekannt:
									case teilweiseIO:
										if (ANZAHLSTATI.get(m_kategorie) == 6) {
											status = STATUS.teilweiseIO;
										}
										else {
											status = STATUS.IO;
										}
										break;
									case teilweiseStoerung:
									case TeilStoerung:
									case Stoerung:
										if (ANZAHLSTATI.get(m_kategorie) >= 4) {
											status = STATUS.TeilStoerung;
										}
										else {
											status = STATUS.unbekannt;// wenn
											// TeilSt nicht
											// verfügbar ->
											// unbekannt
											// reicht aus
											break kinder;
										}
										break;
									case ungueltig:
									case verkehrlich_gueltig:
									case zeitlich_gueltig:
									case zeitverkehrlich_gueltig:
									case IO:
									default:
										// Status unverändert
										break;
								}
								break;
							case teilweiseIO:
								switch (statusneu) {
									case teilweiseStoerung:
									case TeilStoerung:
									case Stoerung:
										if (ANZAHLSTATI.get(m_kategorie) >= 4) {
											status = STATUS.TeilStoerung;
										}
										else {
											status = STATUS.unbekannt;// wenn
											// TeilSt nicht
											// verfügbar ->
											// unbekannt
											// reicht aus
											break kinder;
										}
										break;
									case ungueltig:
									case verkehrlich_gueltig:
									case zeitlich_gueltig:
									case zeitverkehrlich_gueltig:
									case unbekannt:
									case IO:
									case teilweiseIO:
										break;

									default:
										// Status unverändert
										break;
								}
								break;
							case teilweiseStoerung:
								switch (statusneu) {
									case IO:
									case teilweiseIO:
									case TeilStoerung:
										if (ANZAHLSTATI.get(m_kategorie) >= 4) {
											status = STATUS.TeilStoerung;
										}
										else {
											status = STATUS.unbekannt;// wenn
											// TeilSt nicht
											// verfügbar ->
											// unbekannt
											// reicht aus
											break kinder;
										}
										break;
									case ungueltig:
									case verkehrlich_gueltig:
									case zeitlich_gueltig:
									case zeitverkehrlich_gueltig:
									case unbekannt:
									case Stoerung:
									case teilweiseStoerung:
										// Status unverändert
										break;
									default:
										// Status unverändert
										break;
								}
								break;
							case Stoerung:
								switch (statusneu) {
									case unbekannt:
									case teilweiseStoerung:
										if (ANZAHLSTATI.get(m_kategorie) == 6) {
											status = STATUS.teilweiseStoerung;
										}
										else {
											status = STATUS.Stoerung;
										}
										break;
									case IO:
									case teilweiseIO:
									case TeilStoerung:
										if (ANZAHLSTATI.get(m_kategorie) >= 4) {
											status = STATUS.TeilStoerung;
										}
										else {
											status = STATUS.unbekannt;// wenn
											// TeilSt nicht
											// verfügbar ->
											// unbekannt
											// reicht aus
											break kinder;
										}
										break;
									case ungueltig:
									case verkehrlich_gueltig:
									case zeitlich_gueltig:
									case zeitverkehrlich_gueltig:
										// Status unverändert
										break;
									default:
										// Status unverändert
										break;
								}
								break;
							default:
								// Status unverändert
								break;
						}
					}
				}
			}

			// Ergebnisauswertung
			if (status == null) {
				return false;
			}
			else {
				// neuen Status setzen und ggfs. übergeordneten
				// sättigen
				setStatus(status);
				return true;
			}
		}

		return false;
	}

	/**
	 * @return Kategorie der Node, Detektor, Prüfspur, Ordner, Ereignistyp, etc.
	 */
	public KATEGORIE getKategorie() {
		return m_kategorie;
	}

	/**
	 * A parentless element of category unbekannt. It has 0 states, so it always shows
	 * "icons/items/unbekannt.png".
	 */
	public static INavigatorElement newElement() {
		return new NavigatorElement(null, "neues Element", NavigatorElement.KATEGORIE.unbekannt, null);
	}

	/**
	 * 
	 * @param listener
	 *            neuer Listener, ersetzt den bisherigen.
	 */
	public void addListener(IDeltaListener listener) {
		this.listener = listener;
	}

	/**
	 * Entfernt den Listener, falls er der aktuell gesetzte ist.
	 */
	public void removeListener(IDeltaListener listener) {
		// The listener is never null, because removal falls back to the shared NullDeltaListener
		// instead of null.
		if (this.listener.equals(listener)) {
			this.listener = NullDeltaListener.getInstance();
		}
	}

	public void upd(INavigatorElement toUpd) {
		listener.update(new DeltaEvent(toUpd));
	}

	/**
	 * Sets the child's parent, then notifies the listener with an add event.
	 */
	public void add(INavigatorElement toAdd) {
		this.m_childrenList.add(toAdd);
		toAdd.setParent(this);
		listener.add(new DeltaEvent(toAdd));
	}

	/**
	 * The removed child gets the null listener, so it sends no more updates. Its parent reference
	 * is left as it was.
	 */
	public void remove(INavigatorElement toRemove) {
		m_childrenList.remove(toRemove);
		toRemove.addListener(NullDeltaListener.getInstance());
		listener.remove(new DeltaEvent(toRemove));
	}
	
	

	/**
	 * Auswerten der erhaltenen Daten von ggf. abgehängten Navigatorelementen.
	 * 
	 * @param results
	 */
	public void update(ResultData[] results) {
		for (ResultData resultData : results) {
			// Aktualisieren des Zustands eines abgehängten Knotens...-Daten sind vorhanden
			if (resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.tlsGloDeFehler")) {
				if (resultData.hasData()) {
					// Text values not listed here, including any new state texts, map to
					// unbekannt.
					String statusalt = resultData.getData().getScaledValue("DEFehlerStatus").getValueText();

					if (statusalt.equals("ok")) {
						this.setStatus(INavigatorElement.STATUS.IO);
					}
					else if (statusalt.equals("St\u00f6rEAK")) {
						this.setStatus(INavigatorElement.STATUS.Stoerung);
					}
					else if (statusalt.equals("St\u00f6rSM")) {
						this.setStatus(INavigatorElement.STATUS.Stoerung);
					}
					else {
						this.setStatus(INavigatorElement.STATUS.unbekannt);
					}
				}
				else {
					this.setStatus(INavigatorElement.STATUS.unbekannt);
				}
			}
			// Aktualisieren des Zustands von Anzeigen...-Daten sind vorhanden
			if (resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) {
				if (resultData.hasData()) {
					String statusText = resultData.getData().getScaledValue("Status").getValueText();

					if (statusText.equals("OK")) {
						this.setStatus(INavigatorElement.STATUS.IO);
					}
					else if (statusText.equals("Gest\u00f6rt")) {
						this.setStatus(INavigatorElement.STATUS.Stoerung);
					}
					else if (statusText.equals("Kommunikationsausfall")) {
						this.setStatus(INavigatorElement.STATUS.Stoerung);
					}
					else if (statusText.equals("Teilst\u00f6rung")) {
						this.setStatus(INavigatorElement.STATUS.TeilStoerung);
					}
					else {
						this.setStatus(INavigatorElement.STATUS.unbekannt);
					}
				}
				else {
					this.setStatus(INavigatorElement.STATUS.unbekannt);
				}
			}
			// Aktualisieren des Zustands von Ereignissen...-Daten sind vorhanden
			if (resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.ereignis")) {
				if (resultData.hasData()) {
					boolean statusTextZeitlich = resultData.getData().getScaledValue("zeitlichG\u00fcltig").getValueText().equals("Ja") ? true : false;
					boolean statusTextVerkehrlich = resultData.getData().getScaledValue("verkehrlichG\u00fcltig").getValueText().equals("Ja") ? true : false;

					// The final else cannot be reached with two booleans. Every combination of the
					// two flags is covered above.
					if (statusTextZeitlich == true && statusTextVerkehrlich == true) {
						this.setStatus(INavigatorElement.STATUS.zeitverkehrlich_gueltig);
					}
					else if (statusTextZeitlich == false && statusTextVerkehrlich == true) {
						this.setStatus(INavigatorElement.STATUS.verkehrlich_gueltig);
					}
					else if (statusTextZeitlich == true && statusTextVerkehrlich == false) {
						this.setStatus(INavigatorElement.STATUS.zeitlich_gueltig);
					}
					else if (statusTextZeitlich == false && statusTextVerkehrlich == false) {
						this.setStatus(INavigatorElement.STATUS.ungueltig);
					}
					else {
						this.setStatus(INavigatorElement.STATUS.unbekannt);
					}
				}
				else {
					this.setStatus(INavigatorElement.STATUS.unbekannt);
				}
			}
			// Aktualisieren des Zustands von Einzelsituation...-Daten sind vorhanden
			if (resultData.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaEinzelsituationVorstufe")) {
				if (resultData.hasData()) {
					// Only "Ja" counts as active. statusBeruecksichtigung is read but does not
					// affect the status.
					boolean statusAktiv = resultData.getData().getScaledValue("Status").getValueText().equals("Ja") ? true : false;
					boolean statusBeruecksichtigung = resultData.getData().getScaledValue("StatusBer\u00fccksichtigung").getValueText().equals("automatik") ? true : false;
					if (statusAktiv == true) {
						this.setStatus(INavigatorElement.STATUS.verkehrlich_gueltig);
					}
					else if (statusAktiv == false) {
						this.setStatus(INavigatorElement.STATUS.ungueltig);
					}
					else {
						this.setStatus(INavigatorElement.STATUS.unbekannt);
					}
				}
				else {
					this.setStatus(INavigatorElement.STATUS.unbekannt);
				}
			}
		}
	}
}
