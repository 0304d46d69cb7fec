package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Ein Sonderprogramm in der Auswahl einer Wanderbaustelle oder Programmhierarchie: seine zuletzt
 * empfangenen Daten (atg.sswSbaSonderprogramm), sein Stand und der angeforderte Stand.
 */
public class Programm {

	/** Die Daten des Sonderprogramms */
	public ResultData result;

	/** Die Wanderbaustelle oder Programmhierarchie, zu der das Programm gehoert */
	private final Object _parent;

	/** Angeforderter Stand (" - ": keine Aenderung) */
	private String _standSoll = " - ";

	/** Ob das Programm aktiv geschaltet ist bzw. werden soll */
	private Boolean _aktiv;

	public Programm(final Object parent, final ResultData result) {
		_parent = parent;
		this.result = result;
		// Set once from the state at construction. A later change of result does not update it;
		// only setAktiv does.
		_aktiv = Boolean.valueOf("Aktiv".equals(getStand()));
	}

	public Object getParent() {
		return _parent;
	}

	public ResultData getResult() {
		return result;
	}

	private Data daten() {
		// Null when the result carries no data. The text accessors below then return an empty
		// string.
		return result.hasData() ? result.getData() : null;
	}

	/** Der Stand (Zustand) des Programms, leer ohne Daten */
	public String getStand() {
		return daten() == null ? "" : daten().getItem("Zustand").asTextValue().getValueText();
	}

	public String getStandSoll() {
		return _standSoll;
	}

	public void setStandSoll(final String standSoll) {
		_standSoll = standSoll;
	}

	public Boolean isAktiv() {
		return _aktiv;
	}

	public void setAktiv(final Boolean aktiv) {
		_aktiv = aktiv;
	}

	/** Ob das Programm in der Simulation betrieben wird ("Ja"/"Nein") */
	public String getSimulation() {
		return daten() == null ? "" : daten().getItem("Betriebsart").getItem("Simulation").asTextValue().getValueText();
	}

	/** Benutzer, der das Programm zuletzt geaendert hat */
	public String getBenutzer() {
		if (daten() == null) {
			return "";
		}
		final SystemObject benutzer = daten().getItem("Urlasser").getItem("BenutzerReferenz").asReferenceValue().getSystemObject();
		// A missing user reference gives an empty string.
		return benutzer == null ? "" : benutzer.getNameOrPidOrId();
	}

	public String getUrsache() {
		return daten() == null ? "" : daten().getItem("Urlasser").getItem("Ursache").asTextValue().getText();
	}

	public String getVeranlasser() {
		return daten() == null ? "" : daten().getItem("Urlasser").getItem("Veranlasser").asTextValue().getText();
	}

	/** Zeitpunkt der Daten im Format dd.MM.yyyy HH:mm:ss */
	public String getZeitpunkt() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
		// uses the default time zone. This works without data, since only the data time is read.
		return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(result.getDataTime()));
	}

	/** Programmtyp und Name */
	@Override
	public String toString() {
		if (daten() == null) {
			// Without data, the name of the system object stands in for type and name.
			return result.getObject().getNameOrPidOrId();
		}
		return daten().getItem("ProgrammTyp").asTextValue().getText() + "/" + daten().getItem("Bezeichnung").asTextValue().getText();
	}
}
