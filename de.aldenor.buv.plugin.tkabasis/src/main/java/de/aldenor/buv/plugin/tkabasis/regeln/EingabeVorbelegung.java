package de.aldenor.buv.plugin.tkabasis.regeln;

/**
 * Vorbelegung eines Eingabefelds des Assistenten der Bildungsregeln: Startwert, Auswahlliste,
 * Zahlenbereich und ob das Feld nur gelesen werden kann.
 */
public class EingabeVorbelegung {

	/** der Startwert oder null */
	private final String wert;

	/** die Auswahlwerte oder null für eine freie Eingabe */
	private final String[] auswahl;

	/** das Feld kann nicht bearbeitet werden */
	private final boolean nurLesen;

	/** eine leere Eingabe ist zulässig */
	private final boolean leerErlaubt;

	/** Zahlenbereich oder null */
	private final Long min;

	private final Long max;

	/**
	 * @param wert Startwert oder {@code null}
	 * @param auswahl Auswahlwerte oder {@code null}
	 * @param nurLesen true, wenn das Feld nicht bearbeitet werden kann
	 * @param leerErlaubt true, wenn eine leere Eingabe zulässig ist
	 */
	public EingabeVorbelegung(final String wert, final String[] auswahl, final boolean nurLesen, final boolean leerErlaubt) {
		// Description and number range stay null, so pruefe only checks for empty input.
		this(wert, auswahl, nurLesen, leerErlaubt, null, null);
	}

	/**
	 * min and max are set together or not at all; pruefe reads max whenever min is not null.
	 */
	private EingabeVorbelegung(final String wert, final String[] auswahl, final boolean nurLesen, final boolean leerErlaubt,
			final Long min, final Long max) {
		this.wert = wert;
		this.auswahl = auswahl;
		this.nurLesen = nurLesen;
		this.leerErlaubt = leerErlaubt;
		this.min = min;
		this.max = max;
	}

	/**
	 * @param wert Startwert oder {@code null}
	 * @param nurLesen true, wenn das Feld nicht bearbeitet werden kann
	 */
	public EingabeVorbelegung(final String wert, final boolean nurLesen) {
		// nurLesen also sets leerErlaubt. A read-only field accepts empty input, and an editable
		// one requires a value.
		this(wert, null, nurLesen, nurLesen);
	}

	/**
	 * @param wert Startwert
	 * @param auswahl Auswahlwerte
	 */
	public EingabeVorbelegung(final String wert, final String[] auswahl) {
		this(wert, auswahl, false, false);
	}

	/**
	 * @param auswahl Auswahlwerte, der erste ist der Startwert
	 */
	public EingabeVorbelegung(final String[] auswahl) {
		// The first choice becomes the start value. An empty array gives a null start value, and a
		// null array throws.
		this(auswahl.length > 0 ? auswahl[0] : null, auswahl, false, false);
	}

	/**
	 * Eine ganze Zahl aus einem Bereich, Startwert ist das Minimum.
	 *
	 * @param min kleinster Wert
	 * @param max größter Wert
	 */
	public EingabeVorbelegung(final long min, final long max) {
		// Example: (1, 99) starts the field at "1" and accepts only whole numbers from 1 to 99.
		this(String.valueOf(min), null, false, false, min, max);
	}

	public String getWert() {
		return wert;
	}

	public String[] getAuswahl() {
		return auswahl;
	}

	public boolean isNurLesen() {
		return nurLesen;
	}

	/**
	 * Prüft eine Eingabe gegen die Vorbelegung.
	 *
	 * @param eingabe die Eingabe
	 * @return die Fehlermeldung oder {@code null}, wenn die Eingabe zulässig ist
	 */
	public String pruefe(final String eingabe) {
		// Null and "" are treated the same, so leerErlaubt alone decides on them.
		if (eingabe == null || eingabe.isEmpty()) {
			return leerErlaubt ? null : "Bitte einen Wert angeben";
		}
		// Only the number range is checked here. Choice values and non-empty free text always
		// pass.
		if (min != null) {
			try {
				// A value outside the long range fails to parse and gets the whole-number message,
				// not the range message.
				final long zahl = Long.parseLong(eingabe);
				if (zahl < min || zahl > max) {
					return "Der Wert muss zwischen " + min + " und " + max + " liegen";
				}
			} catch (final NumberFormatException e) {
				return "Bitte eine ganze Zahl angeben";
			}
		}
		return null;
	}
}
