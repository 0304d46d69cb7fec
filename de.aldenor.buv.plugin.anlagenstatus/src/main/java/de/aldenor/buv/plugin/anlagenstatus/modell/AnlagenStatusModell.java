package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Vrz;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Das Modell der Anlagen: die Bäume der Geräte ab jeder VRZ, über die Kommunikationspartner ihrer
 * Anschlusspunkte bis zu den DE.
 */
public class AnlagenStatusModell {

	/**
	 * Keys are system objects, so each object has one node. Insertion order, which is the
	 * depth-first creation order, is preserved.
	 */
	private final Map<SystemObjekt, AnlagenStatusKnoten> knoten = new LinkedHashMap<SystemObjekt, AnlagenStatusKnoten>();

	private boolean topDown = true;

	/**
	 * Bildet das Modell aus der Konfiguration.
	 *
	 * @param factory die Objektfabrik
	 */
	public AnlagenStatusModell(final ObjektFactory factory) {
		// Every VRZ is a root at level 0 without a parent. It is registered before its children,
		// so erzeugeKinder skips it as a partner.
		for (final SystemObjekt vrz : factory.bestimmeModellobjekte(Vrz.PID)) {
			final AnlagenStatusGeraetKnoten k = new AnlagenStatusGeraetKnoten(this, null, vrz, 0);
			addNode(k);
			k.erzeugeKinder();
		}
	}

	/**
	 * @param systemObjekt ein Gerät
	 * @return sein Knoten oder <code>null</code>
	 */
	public AnlagenStatusKnoten getKnoten(final SystemObjekt systemObjekt) {
		return knoten.get(systemObjekt);
	}

	/**
	 * @param k ein neuer Knoten
	 */
	public void addNode(final AnlagenStatusKnoten k) {
		// A node for the same system object replaces the earlier one.
		knoten.put(k.getSystemObjekt(), k);
	}

	/**
	 * @return die in der Gesamtsicht sichtbaren Geräteknoten, nach Ebenen geordnet
	 */
	public List<AnlagenStatusKnoten> getSichtbareKnoten() {
		final List<AnlagenStatusKnoten> liste = new ArrayList<AnlagenStatusKnoten>();
		for (final AnlagenStatusKnoten k : knoten.values()) {
			if (k instanceof AnlagenStatusGeraetKnoten && k.isSichtbar()) {
				liste.add(k);
			}
		}
		// List.sort is stable, so nodes on the same level keep their creation order.
		liste.sort(Comparator.comparingInt(AnlagenStatusKnoten::getlevel));
		return liste;
	}

	/**
	 * @return ob die Ebenen von oben nach unten (sonst von links nach rechts) angeordnet sind
	 */
	public boolean isTopDown() {
		return topDown;
	}

	public void setTopDown(final boolean topDown) {
		this.topDown = topDown;
	}
}
