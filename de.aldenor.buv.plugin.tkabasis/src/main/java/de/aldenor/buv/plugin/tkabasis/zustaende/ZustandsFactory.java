/*
 * Builds one finite automaton with three states, one per Bearbeitungsmodus and named by its
 * constant, and starts it in DARSTELLUNG. Each allowed action is wired as a transition keyed by
 * the action number that AktionFactory.TKABasisAktion supplies. All wiring happens once in the
 * constructor. getZustandsmaschine then hands out that automaton, whose uebergang calls change the
 * mode and reject actions that have no entry for the current state.
 */
package de.aldenor.buv.plugin.tkabasis.zustaende;

import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory;

/**
 * Erzeugt mit Hilfe von {@link AktionFactory.TKABasisAktion
 * TKABasisAktionen} einen endlichen Automaten mit {@link Zustand Zustaenden} mit dem der Zustand der Applikation geändert
 * werden kann.
 * 
 * Fuer die Modellierung wurde ein endlicher Automat mit 3 Zustaenden gewaehlt. Der initiale Zustand ist per Default
 * DARSTELLUNG
 * 
 */
public class ZustandsFactory {

	/**
	 * Enumeration die die drei verschiedenen Zustände des Endlichen Automaten darstellt.
	 * 
	 */
	public enum Bearbeitungsmodus {
		DARSTELLUNG,
		BEARBEITUNG,
		NEUANLAGE
	}

	/**
	 * Sizes both the state array and the automaton's capacity, so it has to match the number of
	 * Bearbeitungsmodus constants filled in below.
	 */
	private static final int ANZAHL_ZUSTAENDE = 3;

	private final EndlicherAutomat endlicherAutomat;

	/**
	 * initialisiert diesen automaten.
	 */
	public ZustandsFactory() {
		// The start mode is fixed here, and the switch turns it into the matching state object; a
		// constant without a case would leave initZustand null.
		final Bearbeitungsmodus initModus = Bearbeitungsmodus.DARSTELLUNG;
		Zustand initZustand = null;

		final Zustand darstellung = new Zustand(Bearbeitungsmodus.DARSTELLUNG.toString());
		final Zustand bearbeitung = new Zustand(Bearbeitungsmodus.BEARBEITUNG.toString());
		final Zustand neuanlage = new Zustand(Bearbeitungsmodus.NEUANLAGE.toString());

		// This array is later passed to addZustaende, which replaces the registry the constructor
		// seeded with the initial state, so the index order here is the order the automaton keeps.
		final Zustand[] zustaende = new Zustand[ANZAHL_ZUSTAENDE];

		zustaende[0] = darstellung;
		zustaende[1] = bearbeitung;
		zustaende[2] = neuanlage;

		switch (initModus) {
			case DARSTELLUNG:
				initZustand = darstellung;
				break;
			case BEARBEITUNG:
				initZustand = bearbeitung;
				break;
			case NEUANLAGE:
				initZustand = neuanlage;
				break;
			default:
				break;
		}

		// Erzeuge den endlichen Automaten dieses Plugins.
		this.endlicherAutomat = new EndlicherAutomat(ANZAHL_ZUSTAENDE, initZustand);

		// Registriere die verschiedenen Zustände in dieser Statemaschine
		this.endlicherAutomat.addZustaende(zustaende);

		// Füge Übergänge zu den verschiedenen Zuständen hinzu.
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.DARSTELLEN.getAktion().getAktionsNr(), darstellung);
		// Each addUebergang stores into the start state's map by action number, so if two actions
		// share a number the later call wins for that state. Example: from DARSTELLUNG, BEARBEITEN
		// goes to BEARBEITUNG, UEBERNEHMEN there stays in BEARBEITUNG, and ABBRUCH returns to
		// DARSTELLUNG.
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.BEARBEITEN.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat.addUebergang(darstellung, AktionFactory.TKABasisAktion.NEU.getAktion().getAktionsNr(),
				neuanlage);
		this.endlicherAutomat.addUebergang(darstellung, AktionFactory.TKABasisAktion.NEUUO.getAktion().getAktionsNr(),
				neuanlage);

		this.endlicherAutomat.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.NEU.getAktion().getAktionsNr(),
				neuanlage);
		this.endlicherAutomat.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.NEUUO.getAktion().getAktionsNr(),
				neuanlage);

		// UEBERNEHMEN and ABBRUCH are only wired from BEARBEITUNG and NEUANLAGE. In DARSTELLUNG,
		// uebergang therefore throws and pruefeUebergang returns false for them, unless another
		// action wired from DARSTELLUNG uses the same number.
		this.endlicherAutomat.addUebergang(neuanlage,
				AktionFactory.TKABasisAktion.UEBERNEHMEN.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.UEBERNEHMEN.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.ABBRUCH.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(neuanlage, AktionFactory.TKABasisAktion.ABBRUCH.getAktion().getAktionsNr(),
				darstellung);

		// SELEKTIEREN and LOESCHEN lead to DARSTELLUNG from each of the three states, while
		// VERSCHIEBEN below has no NEUANLAGE entry.
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.SELEKTIEREN.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.SELEKTIEREN.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(neuanlage,
				AktionFactory.TKABasisAktion.SELEKTIEREN.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat
				.addUebergang(darstellung, AktionFactory.TKABasisAktion.LOESCHEN.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat
				.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.LOESCHEN.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat
				.addUebergang(neuanlage, AktionFactory.TKABasisAktion.LOESCHEN.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsNr(), darstellung);

		// Plain KOPIEREN opens NEUANLAGE from DARSTELLUNG and BEARBEITUNG, the KOPIERENHO variants
		// return to DARSTELLUNG instead, and NEUANLAGE gets no copy entries.
		this.endlicherAutomat.addUebergang(darstellung, AktionFactory.TKABasisAktion.KOPIEREN.getAktion().getAktionsNr(),
				neuanlage);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.KOPIERENHO.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.KOPIEREN.getAktion().getAktionsNr(), neuanlage);
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.KOPIERENHO.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsNr(), darstellung);

		// PRUEFEN moves DARSTELLUNG into BEARBEITUNG but leaves the other two states where they
		// are.
		this.endlicherAutomat
				.addUebergang(darstellung, AktionFactory.TKABasisAktion.PRUEFEN.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat
				.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.PRUEFEN.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat
				.addUebergang(neuanlage, AktionFactory.TKABasisAktion.PRUEFEN.getAktion().getAktionsNr(), neuanlage);

		// EINFUEGEN leads to NEUANLAGE and EINFUEGENVER to BEARBEITUNG, both only from DARSTELLUNG
		// and BEARBEITUNG.
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.EINFUEGEN.getAktion().getAktionsNr(), neuanlage);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.EINFUEGENVER.getAktion().getAktionsNr(), bearbeitung);

		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.EINFUEGEN.getAktion().getAktionsNr(), neuanlage);
		this.endlicherAutomat.addUebergang(bearbeitung,
				AktionFactory.TKABasisAktion.EINFUEGENVER.getAktion().getAktionsNr(), bearbeitung);

		// The navigation actions and KONFIGAENDERUNGINFO are wired only as self-loops on
		// DARSTELLUNG, so they have no entry while editing or creating.
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.NACHFOLGER.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.VORGAENGER.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.NACHFOLGEREBENE.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.VORGAENGEREBENE.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat.addUebergang(darstellung,
				AktionFactory.TKABasisAktion.KONFIGAENDERUNGINFO.getAktion().getAktionsNr(), darstellung);
		// SOINFO and DEFAULT loop back to the same state in all three states, so they never change
		// the mode.
		this.endlicherAutomat
				.addUebergang(darstellung, AktionFactory.TKABasisAktion.SOINFO.getAktion().getAktionsNr(), darstellung);
		this.endlicherAutomat
				.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.SOINFO.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat
				.addUebergang(neuanlage, AktionFactory.TKABasisAktion.SOINFO.getAktion().getAktionsNr(), neuanlage);

		this.endlicherAutomat
				.addUebergang(darstellung, AktionFactory.TKABasisAktion.DEFAULT.getAktion().getAktionsNr(), darstellung);

		this.endlicherAutomat
				.addUebergang(bearbeitung, AktionFactory.TKABasisAktion.DEFAULT.getAktion().getAktionsNr(), bearbeitung);
		this.endlicherAutomat
				.addUebergang(neuanlage, AktionFactory.TKABasisAktion.DEFAULT.getAktion().getAktionsNr(), neuanlage);
	}

	/**
	 * @return zustandsmaschine
	 */
	public EndlicherAutomat getZustandsmaschine() {
		// Returns the same instance on every call, so all callers share and move one current
		// state.
		return this.endlicherAutomat;
	}

}
