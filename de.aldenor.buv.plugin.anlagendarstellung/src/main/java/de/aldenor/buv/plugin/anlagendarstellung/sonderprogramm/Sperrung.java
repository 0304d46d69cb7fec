package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

/**
 * Eine Fahrstreifensperrung eines Sonderprogramms: Kilometerbereich und gesperrte Fahrstreifen.
 */
public class Sperrung {

	/**
	 * Both kilometers are null until set, and no order between them is enforced.
	 */
	private Double _sperrungVonKm = null;

	private Double _sperrungBisKm = null;

	/** Je Fahrstreifen (von rechts gezaehlt), ob er gesperrt ist */
	private Boolean[] _sperrungFahrspur = new Boolean[0];

	public Double getSperrungVonKm() {
		return _sperrungVonKm;
	}

	public void setSperrungVonKm(final Double sperrungVonKm) {
		_sperrungVonKm = sperrungVonKm;
	}

	public Double getSperrungBisKm() {
		return _sperrungBisKm;
	}

	public void setSperrungBisKm(final Double sperrungBisKm) {
		_sperrungBisKm = sperrungBisKm;
	}

	/**
	 * Starts as an empty array rather than null, but the setter stores whatever it is given, null
	 * included.
	 */
	public Boolean[] getSperrungFahrspur() {
		return _sperrungFahrspur;
	}

	public void setSperrungFahrspur(final Boolean[] sperrungFahrspur) {
		_sperrungFahrspur = sperrungFahrspur;
	}
}
