package de.aldenor.buv.plugin.tkabasis.regeln;

import de.aldenor.dav.daf.main.config.ConfigurationArea;

/**
 * Die Bildungsregeln zusammen mit dem im Assistenten gewählten Konfigurationsbereich.
 */
public class BildungsRegelnMitKB {

	/** die Bildungsregeln */
	private final IBildungsRegeln bildungsRegeln;

	/** der gewählte Konfigurationsbereich */
	private ConfigurationArea kb;

	/**
	 * @param bildungsRegeln die Bildungsregeln
	 */
	public BildungsRegelnMitKB(final IBildungsRegeln bildungsRegeln) {
		this.bildungsRegeln = bildungsRegeln;
	}

	public IBildungsRegeln getBildungsRegeln() {
		return bildungsRegeln;
	}

	public ConfigurationArea getKB() {
		// Null until the wizard has confirmed a choice. The dialog prefers this value over the
		// parent's area, so the last chosen area is preselected when the dialog reopens.
		return kb;
	}

	public void setKB(final ConfigurationArea kb) {
		this.kb = kb;
	}
}
