package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.buv.plugin.anlagenstatus.AnlagenstatusDoModel;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsSysKnotenNummer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Ein Knoten im Baum der Anlagen: ein Gerät mit seinem Status, seinen Kindern und den
 * Verbindungen zu anderen Knoten. Der Status eines Knotens mit Kindern folgt aus dem Status der
 * Kinder.
 */
public abstract class AnlagenStatusKnoten extends BitCtrlDoModelImpl<SystemObjekt> implements AnlagenstatusDoModel {

	private static final String STATUS_CHANGED = "status_changed";

	private final AnlagenStatusModell modell;

	private final AnlagenStatusKnoten parent;

	private final int level;

	private final List<AnlagenStatusKnoten> kinder = new ArrayList<AnlagenStatusKnoten>();

	private final List<AnlagenStatusConnection> sourceConnections = new ArrayList<AnlagenStatusConnection>();

	private final List<AnlagenStatusConnection> targetConnections = new ArrayList<AnlagenStatusConnection>();

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private final AttTlsSysKnotenNummer knotenNummer;

	private AnlagenStatusKnotenStatus knotenStatus = AnlagenStatusKnotenStatus.UNBEKANNT;

	private Dimension size;

	private boolean sichtbar = true;

	private boolean online;

	/**
	 * Erzeugt einen neuen Baumknoten.
	 *
	 * @param modell das Modell
	 * @param parent der Elternknoten oder <code>null</code>
	 * @param systemObjekt das durch diesen Knoten repräsentierte Objekt
	 * @param level die Ebene im Baum
	 */
	protected AnlagenStatusKnoten(final AnlagenStatusModell modell, final AnlagenStatusKnoten parent,
			final SystemObjekt systemObjekt, final int level) {
		this.modell = modell;
		this.parent = parent;
		this.level = level;
		setSystemObjekt(systemObjekt);
		// This abstract call runs before subclass fields are initialized, so implementations may
		// rely only on the system object set just above.
		knotenNummer = setKnotenNummer();
	}

	/**
	 * @return die Knotennummer des Geräts
	 */
	abstract AttTlsSysKnotenNummer setKnotenNummer();

	/**
	 * Erzeugt die Kindknoten.
	 */
	public abstract void erzeugeKinder();

	/**
	 * @return die Beschriftung des Knotens
	 */
	public abstract String getLabel();

	public AttTlsSysKnotenNummer getKnotenNummer() {
		return knotenNummer;
	}

	public AnlagenStatusModell getAnlagenStatusModell() {
		return modell;
	}

	public AnlagenStatusKnoten getParent() {
		return parent;
	}

	public int getlevel() {
		return level;
	}

	public List<AnlagenStatusKnoten> getKinder() {
		return kinder;
	}

	/**
	 * Fügt ein Kind hinzu; ändert sich dessen Status, wird der eigene neu gebildet.
	 *
	 * @param kind der Kindknoten
	 */
	public void addKind(final AnlagenStatusKnoten kind) {
		kinder.add(kind);
		// Every child gets its own listener, and only STATUS_CHANGED causes recomputation.
		// Recomputing may fire to this node's parent in turn, so a change rises toward the root.
		kind.addPropertyChangeListener(evt -> {
			if (STATUS_CHANGED.equals(evt.getPropertyName())) {
				aktualisiereStatus();
			}
		});
	}

	/**
	 * @return die Breite der Kinder nebeneinander
	 */
	protected int berechneKinderBreite() {
		int breite = 0;
		for (final AnlagenStatusKnoten k : kinder) {
			// A child without a size counts as 0; widths 40, none and 60 give 100.
			breite += k.getSize() == null ? 0 : k.getSize().width;
		}
		return breite;
	}

	/**
	 * @return die Höhe des höchsten Kindes
	 */
	protected int berechneKinderHoehe() {
		int hoehe = 0;
		for (final AnlagenStatusKnoten k : kinder) {
			// A child without a size counts as height 0.
			hoehe = Math.max(hoehe, k.getSize() == null ? 0 : k.getSize().height);
		}
		return hoehe;
	}

	public List<AnlagenStatusConnection> getSourceConnections() {
		return sourceConnections;
	}

	public List<AnlagenStatusConnection> getTargetConnections() {
		return targetConnections;
	}

	public AnlagenStatusKnotenStatus getKnotenStatus() {
		return knotenStatus;
	}

	public void setKnotenStatus(final AnlagenStatusKnotenStatus knotenStatus) {
		// This sets the status without notifying listeners, so the parent learns of it only
		// through its own aktualisiereStatus.
		this.knotenStatus = knotenStatus;
	}

	/**
	 * @return ob der Status des Knotens in den Status des Elternknotens eingeht
	 */
	public boolean isStatusRelevant() {
		// Returning false leaves the node out of the counts of its parent.
		return true;
	}

	/**
	 * Bildet den Status aus den relevanten Kindern: keines mit bekanntem Status ergibt UNBEKANNT,
	 * alle OK ergibt OK, alle gestört GESTOERT, sonst TEILGESTOERT. Ändert er sich, wird das
	 * gemeldet.
	 */
	public void aktualisiereStatus() {
		int gesamt = 0;
		int ok = 0;
		int gestoert = 0;
		int unbekannt = 0;
		// TEILGESTOERT children count only toward gesamt, so they rule out OK and GESTOERT for the
		// parent.
		for (final AnlagenStatusKnoten k : kinder) {
			if (k.isStatusRelevant()) {
				gesamt++;
				if (k.getKnotenStatus() == AnlagenStatusKnotenStatus.OK) {
					ok++;
				} else if (k.getKnotenStatus() == AnlagenStatusKnotenStatus.GESTOERT) {
					gestoert++;
				} else if (k.getKnotenStatus() == AnlagenStatusKnotenStatus.UNBEKANNT) {
					unbekannt++;
				}
			}
		}
		final AnlagenStatusKnotenStatus neu;
		// The order of the checks matters. With no relevant children all counters are 0, and this
		// first branch yields UNBEKANNT. With two OK and one UNBEKANNT the result is TEILGESTOERT,
		// because unknown never counts as OK.
		if (unbekannt == gesamt) {
			neu = AnlagenStatusKnotenStatus.UNBEKANNT;
		} else if (ok == gesamt) {
			neu = AnlagenStatusKnotenStatus.OK;
		} else if (gestoert == gesamt) {
			neu = AnlagenStatusKnotenStatus.GESTOERT;
		} else {
			neu = AnlagenStatusKnotenStatus.TEILGESTOERT;
		}
		if (neu != knotenStatus) {
			knotenStatus = neu;
			// Old and new are both null, so PropertyChangeSupport always delivers the event; equal
			// non-null values would be dropped.
			firePropertyChange(STATUS_CHANGED, null, null);
		}
	}

	/**
	 * Meldet die Daten des Knotens an.
	 */
	protected void datenanmelden() {
		// ein Gerät ohne eigene Daten
	}

	/**
	 * Meldet die Daten des Knotens ab.
	 */
	protected void datenabmelden() {
		// ein Gerät ohne eigene Daten
	}

	/**
	 * Der Knoten wird angezeigt: seine Daten werden angemeldet.
	 */
	public void geheOnline() {
		// The flag makes repeated calls harmless, so data is registered once and unregistered
		// once.
		if (!online) {
			online = true;
			datenanmelden();
		}
	}

	/**
	 * Der Knoten wird nicht mehr angezeigt: seine Daten werden abgemeldet.
	 */
	public void geheOffline() {
		if (online) {
			online = false;
			datenabmelden();
		}
	}

	public boolean isSichtbar() {
		return sichtbar;
	}

	public void setSichtbar(final boolean sichtbar) {
		this.sichtbar = sichtbar;
	}

	/**
	 * @return die Größe in der Gesamtsicht oder <code>null</code>, solange keine gesetzt ist
	 *         (dann gilt die der Figur)
	 */
	@Override
	public Dimension getSize() {
		// A copy is returned, so callers cannot change the stored size.
		return size == null ? null : size.getCopy();
	}

	@Override
	public void setSize(final Dimension size) {
		// A copy is stored. A null size throws a NullPointerException here.
		this.size = size.getCopy();
	}

	public void addPropertyChangeListener(final PropertyChangeListener l) {
		listeners.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(final PropertyChangeListener l) {
		listeners.removePropertyChangeListener(l);
	}

	/**
	 * Meldet den Listenern eine Änderung.
	 *
	 * @param prop der Name der Eigenschaft
	 * @param alt der alte Wert
	 * @param neu der neue Wert
	 */
	public void firePropertyChange(final String prop, final Object alt, final Object neu) {
		listeners.firePropertyChange(prop, alt, neu);
	}

	@Override
	public String toString() {
		return getLabel();
	}
}
