/*
 * Holds one shared settings object for Ansicht model entries and reads them from user-local
 * settings, falling back to general-local settings when the user-local list is empty. Each of the
 * three accessors repeats this fallback, then selects an entry by position, by name, or returns
 * the whole list.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellEinstellungen;

import java.util.List;

/**
 * Einstellungen der Anlagendarstellung
 */
public class SbaEinstellungen extends EMFModellEinstellungen<Ansicht>
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Singleton-Instanz
	 */
	public final static SbaEinstellungen INSTANCE = new SbaEinstellungen();
	
	/**
	 * Private, so INSTANCE is the only object; the base class receives the Ansicht type and its
	 * EMF class literal.
	 */
	private SbaEinstellungen()
	{
		super(Ansicht.class, DarstellungPackage.Literals.ANSICHT);
	}
	
	/**
	 * @param index Index
	 * @return ein bestimmtes Ansicht-Objekt
	 */
	public Ansicht getAnsicht(int index)
	{
		List<Ansicht> ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
		// The fallback runs only on an empty user-local list, so any user-local entry hides all
		// general-local ones.
		if(ansichten.isEmpty()) {
			ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
		}
		if(!ansichten.isEmpty()) {
			// An index outside 0..size-1 makes List.get throw IndexOutOfBoundsException; null
			// comes back only when both lists are empty.
			return ansichten.get(index);
		}
		return null;
	}
	
	/**
	 * @param name Name
	 * @return ein bestimmtes Ansicht-Objekt
	 */
	public Ansicht getAnsicht(String name)
	{
		List<Ansicht> ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
		if(ansichten.isEmpty()) {
			ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
		}
		if(!ansichten.isEmpty()) {
			for(Ansicht ansicht : ansichten) {
				// With duplicate names the first entry in list order wins; no match gives null.
				if(ansicht.getName().equals(name)) {
					return ansicht;
				}
			}
		}
		return null;
	}

	/**
	 * @return alle gespeicherten Ansichten
	 */
	public List<Ansicht> getAnsichten() {
		List<Ansicht> ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
		if(ansichten.isEmpty()) {
			ansichten = this.getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
		}
		// The general-local list is returned, possibly empty, when the user-local one is empty.
		return ansichten;
	}
}
