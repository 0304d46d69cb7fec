/*
 * Shows a configuration area in the navigator, labelled with its pid, name or id and with its name
 * as tooltip; it is always editable and movable.
 */
package de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell;

import de.aldenor.dav.daf.main.config.ConfigurationArea;

/**
 * Ein Konfigurationsbereich im Navigationsbaum.
 */
public class KBNavigatorElement extends AbstractNavigatorElement {

	private final ConfigurationArea kb;

	/**
	 * @param parent übergeordnetes Element
	 * @param kb der Konfigurationsbereich
	 */
	public KBNavigatorElement(final INavigatorElement parent, final ConfigurationArea kb) {
		super(parent, kb.getPidOrNameOrId(), "icons/kb.gif", kb.getName());
		this.kb = kb;
	}

	public ConfigurationArea getKonfigurationsBereich() {
		return kb;
	}

	@Override
	public Object getObjekt() {
		return kb;
	}

	@Override
	public STATUS getStatus() {
		// Constant, unlike hierarchy objects, whose status depends on whether all their system
		// objects are valid.
		return STATUS.aenderbar;
	}

	@Override
	public boolean isVerschiebbar() {
		return true;
	}
}
