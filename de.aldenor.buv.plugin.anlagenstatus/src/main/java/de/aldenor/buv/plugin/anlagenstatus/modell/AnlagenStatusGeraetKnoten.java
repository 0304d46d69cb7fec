package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsSysKnotenNummer;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunkt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.AnschlussPunktKommunikationsPartner;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

/**
 * Knoten eines Geräts (VRZ, UZ, KRI, Steuermodul …): seine Kinder sind die Kommunikationspartner
 * an seinen Anschlusspunkten.
 */
public class AnlagenStatusGeraetKnoten extends AnlagenStatusKnoten {

	/**
	 * Erzeugt einen neuen Baumknoten.
	 *
	 * @param modell das Modell
	 * @param parent der Elternknoten oder <code>null</code>
	 * @param systemObjekt das Gerät
	 * @param level die Ebene im Baum
	 */
	public AnlagenStatusGeraetKnoten(final AnlagenStatusModell modell, final AnlagenStatusKnoten parent,
			final SystemObjekt systemObjekt, final int level) {
		super(modell, parent, systemObjekt, level);
		setName(AnlagenGeraet.getTypText(systemObjekt));
	}

	/**
	 * Label = Typ Knotennummer, z.B. "UZ 2"
	 */
	@Override
	public String getLabel() {
		// For example "UZ 2".
		return AnlagenGeraet.getTypText(getSystemObjekt()) + " " + getKnotenNummer();
	}

	@Override
	AttTlsSysKnotenNummer setKnotenNummer() {
		// This is called from the superclass constructor, so it may use only the system object,
		// not fields of this class.
		return ((Geraet) getSystemObjekt()).getKdGeraet().getDatum().getKnotenNummer();
	}

	/**
	 * Erzeugt für jeden noch nicht im Modell stehenden Kommunikationspartner einen Kindknoten (ein
	 * EAK als eingebetteten, unsichtbaren Knoten) samt Verbindung und dessen Kinder.
	 */
	@Override
	public void erzeugeKinder() {
		for (final AnschlussPunkt ap : ((Geraet) getSystemObjekt()).getAnschlussPunkteGeraet()) {
			for (final AnschlussPunktKommunikationsPartner app : ap.getAnschlussPunkteKommunikationsPartner()) {
				final SystemObjekt partner = app.getKdAnschlussPunktKommunikationsPartner().getDatum()
						.getKommunikationsPartner();
				// Null partners are skipped, and so are partners already in the model. A device
				// reached over several connection points therefore gets one node, and cycles end
				// the recursion.
				if (partner == null || getAnlagenStatusModell().getKnoten(partner) != null) {
					continue;
				}
				final AnlagenStatusKnoten kind;
				if (partner instanceof Eak) {
					kind = new AnlagenStatusEakKnoten(getAnlagenStatusModell(), this, partner, getlevel() + 1);
					// EAK nodes stay out of the overview; getSichtbareKnoten lists only device
					// nodes that are visible.
					kind.setSichtbar(false);
				} else {
					kind = new AnlagenStatusGeraetKnoten(getAnlagenStatusModell(), this, partner, getlevel() + 1);
				}
				addKind(kind);
				// The child is registered before recursing, so the check above already sees it
				// inside kind.erzeugeKinder.
				getAnlagenStatusModell().addNode(kind);
				final AnlagenStatusConnection conn = new AnlagenStatusConnection(this, ap, kind, app);
				// An invisible connection is created but added to neither list.
				if (conn.isSichtbar()) {
					getSourceConnections().add(conn);
					kind.getTargetConnections().add(conn);
				}
				// The tree is built depth first, with the level growing by one per step.
				kind.erzeugeKinder();
			}
		}
	}
}
