/*
 * Labels elements as "pid (name)". While zeigeVersion is set, which it is by default,
 * configuration objects also get a bracketed validity range. Other elements fall back to the plain
 * LabelProvider text.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Beschriftet Systemobjekte mit PID und Name, Konfigurationsobjekte auf Wunsch mit ihren Versionen.
 */
public class SystemObjektVersionsLabelProvider extends LabelProvider {

	private boolean zeigeVersion = true;

	@Override
	public String getText(final Object element) {
		if (element instanceof SystemObject) {
			final SystemObject objekt = (SystemObject) element;
			String text = objekt.getPidOrId() + " (" + objekt.getName() + ")";
			if (zeigeVersion && objekt instanceof ConfigurationObject) {
				final ConfigurationObject ko = (ConfigurationObject) objekt;
				// The end appears only when getNotValidSince is above zero: valid since 3 with 0
				// gives [3], with 5 gives [3-5].
				text += " [" + ko.getValidSince() + (ko.getNotValidSince() > 0 ? "-" + ko.getNotValidSince() : "") + "]";
			}
			return text;
		}
		return super.getText(element);
	}

	/**
	 * @param zeigeVersion
	 *            ob die Versionen gezeigt werden
	 */
	public void setZeigeVersion(final boolean zeigeVersion) {
		this.zeigeVersion = zeigeVersion;
	}
}
