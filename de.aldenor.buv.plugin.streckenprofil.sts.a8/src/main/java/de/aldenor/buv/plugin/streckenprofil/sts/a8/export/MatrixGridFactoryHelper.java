package de.aldenor.buv.plugin.streckenprofil.sts.a8.export;

/**
 * Liefert die Texte der Zeilen, Spalten und Zellen eines {@link MatrixGrid}.
 *
 * @param <R> Typ der Zeilenschlüssel
 * @param <C> Typ der Spaltenschlüssel
 * @param <V> Typ der Werte
 */
public interface MatrixGridFactoryHelper<R, C, V> {

	String getZeilenText(R zeile);

	String getSpaltenText(C spalte);

	/**
	 * Called for every cell on each getZeilen call, for display, export and print alike.
	 */
	String getZellenText(R zeile, C spalte, V wert);
}
