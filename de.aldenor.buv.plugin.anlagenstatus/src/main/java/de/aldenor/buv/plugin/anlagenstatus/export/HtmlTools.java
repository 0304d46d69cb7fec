package de.aldenor.buv.plugin.anlagenstatus.export;

/**
 * Hilfsmethoden für den Html-Export des Anlagenstatus.
 */
public final class HtmlTools {

	private HtmlTools() {
	}

	/**
	 * @param name der Name des Elements
	 * @param attribute die Attribute oder <code>null</code>
	 * @param inhalt der Inhalt
	 * @return das Element
	 */
	public static String erzeugeHtmlElement(final String name, final String attribute, final String inhalt) {
		// A null attribute string leaves the opening tag bare, for example "<td>x</td>". Every
		// element ends with a newline, so rows and cells concatenate line by line.
		return "<" + name + (attribute == null ? "" : " " + attribute) + ">" + inhalt + "</" + name + ">\n";
	}

	/**
	 * @param attribute die Attribute der Zeile oder <code>null</code>
	 * @param inhalt die Spalten der Zeile
	 * @return die Zeile einer Tabelle
	 */
	public static String erzeugeHtmlTabelleZeile(final String attribute, final String inhalt) {
		return erzeugeHtmlElement("tr", attribute, inhalt);
	}

	/**
	 * @param attribute die Attribute der Spalte oder <code>null</code>
	 * @param inhalt der Inhalt der Spalte
	 * @return die Spalte einer Tabelle
	 */
	public static String erzeugeHtmlTabelleSpalte(final String attribute, final String inhalt) {
		return erzeugeHtmlElement("td", attribute, inhalt);
	}
}
