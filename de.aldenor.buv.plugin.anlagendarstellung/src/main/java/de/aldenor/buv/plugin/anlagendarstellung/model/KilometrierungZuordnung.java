package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Zuordnung eines Kilometerbereichs (kmVon bis kmBis) zu einem Bereich der Darstellung (y-Position
 * yVon bis yBis). Eine Liste wird als Text "kmVon:kmBis:yVon:yBis;..." gespeichert.
 */
public class KilometrierungZuordnung {

	private Double _kmVon;

	private Double _kmBis;

	private Integer _yVon;

	private Integer _yBis;

	public KilometrierungZuordnung(final Double kmVon, final Double kmBis, final Integer yVon, final Integer yBis) {
		_kmVon = kmVon;
		_kmBis = kmBis;
		_yVon = yVon;
		_yBis = yBis;
	}

	public Double getKmVon() {
		return _kmVon;
	}

	public void setKmVon(final Double kmVon) {
		_kmVon = kmVon;
	}

	public Double getKmBis() {
		return _kmBis;
	}

	public void setKmBis(final Double kmBis) {
		_kmBis = kmBis;
	}

	public Integer getyVon() {
		return _yVon;
	}

	public void setYVon(final Integer yVon) {
		_yVon = yVon;
	}

	public Integer getyBis() {
		return _yBis;
	}

	public void setYBis(final Integer yBis) {
		_yBis = yBis;
	}

	/**
	 * Die Zuordnungen als Text, null fuer eine leere Liste.
	 */
	public static String serToString(final List<KilometrierungZuordnung> liste) {
		if (liste.isEmpty()) {
			return null;
		}
		final StringBuilder sb = new StringBuilder();
		for (final KilometrierungZuordnung zu : liste) {
			// Every entry ends with ';'. Two entries give "1.5:2.0:10:20;3.0:4.0:30:40;". Double
			// prints with a dot, which Double.valueOf reads back.
			sb.append(zu._kmVon).append(':').append(zu._kmBis).append(':').append(zu._yVon).append(':').append(zu._yBis)
					.append(';');
		}
		return sb.toString();
	}

	/**
	 * Liest die Zuordnungen aus dem Text von {@link #serToString(List)}.
	 */
	public static LinkedList<KilometrierungZuordnung> deserFromMultipleString(final String text) {
		final LinkedList<KilometrierungZuordnung> liste = new LinkedList<KilometrierungZuordnung>();
		// Blank pieces between separators are skipped. An entry with fewer than four fields, or a
		// field that is not a number, throws.
		for (final String eintrag : text.split(";")) {
			if (eintrag.trim().length() > 0) {
				final String[] werte = eintrag.trim().split(":");
				liste.add(new KilometrierungZuordnung(Double.valueOf(werte[0]), Double.valueOf(werte[1]),
						Integer.valueOf(werte[2]), Integer.valueOf(werte[3])));
			}
		}
		return liste;
	}

	/**
	 * Die erste Zuordnung, deren Kilometerbereich (in beliebiger Richtung) den Kilometer enthaelt,
	 * oder null.
	 */
	public static KilometrierungZuordnung bestimmeKilometrierungZuordnungFuerKm(final List<KilometrierungZuordnung> liste,
			final double km) {
		for (final KilometrierungZuordnung zu : liste) {
			// Min and max make the test independent of direction: kmVon 5.0 and kmBis 2.0 still
			// match km 3.0. Both ends are inclusive, so at a shared boundary the earlier entry
			// wins.
			if (km >= Math.min(zu._kmVon, zu._kmBis) && km <= Math.max(zu._kmVon, zu._kmBis)) {
				return zu;
			}
		}
		return null;
	}
}
