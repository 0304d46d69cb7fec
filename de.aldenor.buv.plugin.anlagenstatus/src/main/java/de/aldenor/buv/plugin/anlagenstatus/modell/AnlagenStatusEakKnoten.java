package de.aldenor.buv.plugin.anlagenstatus.modell;

import de.aldenor.buv.plugin.anlagenstatus.einstellungen.AnlagenStatusFunktionsgruppe;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsSysKnotenNummer;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Classe, welche das EAK darstellt
 * 
 *
 *
 */
public class AnlagenStatusEakKnoten extends AnlagenStatusKnoten {

	/**
	 * Imlementation des Comparators um die Sortierung für die DEs durchzuführen.
	 * 
	 * Erst sortiert man nach DEKanal und danach nach den Funktionsgruppen.
	 * 
	 * 
	 */
	private final class DeComparatorImplementation implements Comparator<Object> {
		@Override
		public int compare(final Object o1, final Object o2) {
			// The primary key is the DE channel. Ties are ordered by the declaration order of the
			// function group constants. Both arguments must be De.
			final int comp = ((De) o1).getKdDe().getDatum().getDEKanal()
					.compareTo(((De) o2).getKdDe().getDatum().getDEKanal());
			if (comp == 0) {
				final AnlagenStatusFunktionsgruppe fgo1 = AnlagenStatusFunktionsgruppe.bestimmeFG((De) o1);
				final AnlagenStatusFunktionsgruppe fgo2 = AnlagenStatusFunktionsgruppe.bestimmeFG((De) o2);
				return Integer.compare(fgo1.ordinal(), fgo2.ordinal());
			}
			return comp;
		}
	}

	/**
	 * Label = EAK<OSI2-Adresse>
	 */
	@Override
	public String getLabel() {
		return "EAK" + String.valueOf(((Eak) getSystemObjekt()).getKdEak().getDatum().getOSI2Adresse());
	}

	/**
	 * Erzeugt einen neuen Baumknoten
	 * 
	 * @param modell das Modell
	 * @param parent der Elternknoten
	 * @param systemObjekt das das durch diesem Knoten repräsentierte Objekt
	 * @param level die Ebene im Baum
	 */

	public AnlagenStatusEakKnoten(final AnlagenStatusModell modell, final AnlagenStatusKnoten parent,
	        final SystemObjekt systemObjekt, final int level) {
		super(modell, parent, systemObjekt, level);
		setName("EAK");
	}

	/**
	 * Erzeugt für jedes DE des EAK einen Kindknoten, sortiert nach DE-Kanal und
	 * Funktionsgruppe.
	 */
	@Override
	public void erzeugeKinder() {
		final Eak eak = (Eak) getSystemObjekt();
		// The DEs are copied so that sorting does not reorder the EAK's own collection.
		final List<De> deliste = new ArrayList<De>(eak.getDe());
		// Example: channels 2, 1, 2 become 1, 2, 2, with the two channel-2 DEs ordered by function
		// group.
		Collections.sort(deliste, new DeComparatorImplementation());

		for (final De de : deliste) {
			final AnlagenStatusDeKnoten tk = new AnlagenStatusDeKnoten(getAnlagenStatusModell(), this, de,
			        getlevel() + 1);
			addKind(tk);
			// Each child is registered both under this node and in the model.
			getAnlagenStatusModell().addNode(tk);
		}
	}

	@Override
	protected int berechneKinderBreite() {
		return 0;
	}

	@Override
	protected int berechneKinderHoehe() {
		return 0;
	}

	@Override
	AttTlsSysKnotenNummer setKnotenNummer() {
		// An EAK node always reports node number 0.
		return new AttTlsSysKnotenNummer(0);
	}
}
