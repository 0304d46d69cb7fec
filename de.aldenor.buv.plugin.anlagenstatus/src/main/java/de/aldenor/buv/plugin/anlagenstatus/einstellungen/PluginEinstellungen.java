package de.aldenor.buv.plugin.anlagenstatus.einstellungen;

import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * Die Einstellungen des Plug-ins Anlagenstatus (Farben und Rahmenbreite der Knoten), gelesen aus den
 * Voreinstellungen des Plug-ins mit festen Vorgaben.
 */
public final class PluginEinstellungen {

	private static final PluginEinstellungen INSTANCE = new PluginEinstellungen();

	private final Einstellungen einstellungen = new Einstellungen();

	private PluginEinstellungen() {
	}

	/**
	 * @return die Instanz
	 */
	public static PluginEinstellungen getInstance() {
		return INSTANCE;
	}

	/**
	 * @return die aktuellen Einstellungen
	 */
	public Einstellungen getEinstellungen() {
		return einstellungen;
	}

	/**
	 * Die Werte der Einstellungen; Farben als 0xRRGGBB.
	 */
	public static final class Einstellungen {

		/**
		 * The node is fetched once, but each getter reads it again. A changed preference therefore
		 * takes effect at the next call.
		 */
		private static final IEclipsePreferences PREFS = InstanceScope.INSTANCE.getNode(PluginAnlagenStatus.PLUGIN_ID);

		/**
		 * @return die Hintergrundfarbe der Knoten
		 */
		public long getKnotenBackGroundColor() {
			// The default 0xF0F0F0 is RGB(240, 240, 240).
			return PREFS.getLong("knotenHintergrund", 0xF0F0F0L);
		}

		/**
		 * @param status der Status des Knotens
		 * @return die Farbe des Rahmens eines Knotens in diesem Status
		 */
		public long getKnotenStatusBorderColor(final AnlagenStatusKnotenStatus status) {
			final long vorgabe;
			// Switching on a null status throws a NullPointerException.
			switch (status) {
			case OK:
				vorgabe = 0x00B000L;
				break;
			case TEILGESTOERT:
				vorgabe = 0xFFC000L;
				break;
			case GESTOERT:
				vorgabe = 0xE00000L;
				break;
			// Any other status gets grey.
			default:
				vorgabe = 0x808080L;
			}
			// The key is built from the constant name, e.g. "rahmen.GESTOERT", so renaming a
			// constant loses its stored colour.
			return PREFS.getLong("rahmen." + status.name(), vorgabe);
		}

		/**
		 * @return die Breite des Rahmens der Knoten
		 */
		public int getRahmenBreite() {
			// The width is 3 unless a value is stored.
			return PREFS.getInt("rahmenBreite", 3);
		}
	}
}
