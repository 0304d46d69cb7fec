package de.aldenor.buv.plugin.tkabasis.aktionen;

/**
 * Die Aktionen des Teilkonfigurationsassistenten mit ihren IDs und den Nummern, mit denen sie
 * als Übergänge des endlichen Automaten dienen.
 */
public class AktionFactory {

	/**
	 * ID und Übergangsnummer einer Aktion.
	 */
	public static class Aktion {

		/**
		 * Set once in the constructor; no setter exists, so ID and number stay fixed for the life
		 * of the object.
		 */
		private final String aktionsID;

		private final int aktionsNr;

		Aktion(final String aktionsID, final int aktionsNr) {
			this.aktionsID = aktionsID;
			this.aktionsNr = aktionsNr;
		}

		public String getAktionsID() {
			return aktionsID;
		}

		public int getAktionsNr() {
			return aktionsNr;
		}
	}

	/**
	 * Die Aktionen des Teilkonfigurationsassistenten.
	 */
	public enum TKABasisAktion {
		/**
		 * The order of these constants fixes the transition numbers (ordinal plus one):
		 * SELEKTIEREN is 1 and NACHFOLGEREBENE is 22. Reordering or inserting constants renumbers
		 * every later transition.
		 */
		SELEKTIEREN, DARSTELLEN, BEARBEITEN, NEU, NEUUO, KOPIEREN, KOPIERENHO, KOPIERENHOMUO, VERSCHIEBEN, EINFUEGEN, EINFUEGENVER,
		KONFIGAENDERUNGINFO, SOINFO, LOESCHEN, DEFAULT, PRUEFEN, UEBERNEHMEN, ABBRUCH, VORGAENGER, NACHFOLGER, VORGAENGEREBENE,
		NACHFOLGEREBENE;

		/** ID und Übergangsnummer */
		private final Aktion aktion = new Aktion("de.aldenor.buv.plugin.tkabasis.aktion." + name().toLowerCase(), ordinal() + 1);

		public Aktion getAktion() {
			return aktion;
		}

		/**
		 * @param aktionsID ID einer Aktion
		 * @return ihre Übergangsnummer oder {@code null}, wenn die ID zu keiner Aktion gehört
		 */
		public static Integer getAktionsNr(final String aktionsID) {
			// Linear search by exact ID. An unknown ID, or null, gives null, so callers must check
			// before unboxing.
			for (final TKABasisAktion a : values()) {
				if (a.aktion.getAktionsID().equals(aktionsID)) {
					return a.aktion.getAktionsNr();
				}
			}
			return null;
		}
	}
}
