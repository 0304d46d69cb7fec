package de.aldenor.buv.rw.basislib.legende;

import org.eclipse.swt.widgets.Control;

/**
 * Legende eines Workbench-Teils, die das {@link LegendeWindow} in einer Ecke des Teils zeigt.
 */
public interface ILegende {

	/** die Ecken, in denen das Legendenfenster stehen kann */
	enum Corner {
		/**
		 * getBezeichnung gives the context menu labels; the test expects "Oben rechts" as item 1,
		 * matching this declaration order.
		 */
		TopLeft("Oben links"), TopRight("Oben rechts"), BottomLeft("Unten links"), BottomRight("Unten rechts");

		private final String bezeichnung;

		Corner(String p_bezeichnung) {
			bezeichnung = p_bezeichnung;
		}

		public String getBezeichnung() {
			return bezeichnung;
		}
	}

	/** @return die Ecke, in der die Legende zuerst steht */
	Corner getDefaultCorner();

	/** @return das Control des Teils, an dem das Legendenfenster ausgerichtet wird */
	Control getControl();
}
