package de.aldenor.buv.plugin.pua.basis.font;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Die Zeichen der Anzeige-Fonts (Wechseltexte der Anzeigen), gelesen aus den Konfigurationsdaten
 * {@value #ATG_ZEICHEN} der Zeichen-Objekte und je Font zwischengespeichert.
 */
public class VisuAnzeigeFonts {

	/** Attributgruppe mit dem ASCII-Code eines Font-Zeichens */
	public static final String ATG_ZEICHEN = "atg.fontZeichen";

	/** Code eines Zeichens ohne Konfigurationsdaten ('?') */
	public static final int CODE_UNBEKANNT = '?';

	private static VisuAnzeigeFonts _instanz = null;

	/**
	 * Maps font pid to character pid to character. It is filled on demand and never cleared.
	 */
	private final Map<String, Map<String, VisuAnzeigeFontsZeichen>> _fonts = new HashMap<String, Map<String, VisuAnzeigeFontsZeichen>>();

	/**
	 * @return die Instanz
	 */
	public static synchronized VisuAnzeigeFonts getInstanz() {
		// The instance is created lazily, guarded by the class lock.
		if(_instanz == null) {
			_instanz = new VisuAnzeigeFonts();
		}
		return _instanz;
	}

	/**
	 * @param pidFont Pid des Fonts
	 * @param pidZeichen Pid des Zeichen-Objekts
	 * @return das Zeichen; ohne Konfigurationsdaten mit dem Code {@link #CODE_UNBEKANNT}
	 */
	public synchronized VisuAnzeigeFontsZeichen getFontZeichenUeberPid(final String pidFont, final String pidZeichen) {
		// Both cache levels are plain HashMaps, so all access goes through this synchronized
		// method.
		Map<String, VisuAnzeigeFontsZeichen> font = _fonts.get(pidFont);
		if(font == null) {
			font = new HashMap<String, VisuAnzeigeFontsZeichen>();
			_fonts.put(pidFont, font);
		}
		VisuAnzeigeFontsZeichen zeichen = font.get(pidZeichen);
		// The code is read once per font and character. A '?' result is cached too and never
		// retried, even if a connection appears later.
		if(zeichen == null) {
			zeichen = new VisuAnzeigeFontsZeichen(pidZeichen, leseCode(pidZeichen));
			font.put(pidZeichen, zeichen);
		}
		return zeichen;
	}

	private static int leseCode(final String pidZeichen) {
		// The code is '?' (63) when the connection, object, attribute group or configuration data
		// is missing.
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if(connection != null) {
			final DataModel model = connection.getDataModel();
			final SystemObject so = model.getObject(pidZeichen);
			final AttributeGroup atg = model.getAttributeGroup(ATG_ZEICHEN);
			if(so != null && atg != null) {
				final Data data = so.getConfigurationData(atg);
				if(data != null) {
					return data.getUnscaledValue("AsciiCode").intValue();
				}
			}
		}
		return CODE_UNBEKANNT;
	}
}
