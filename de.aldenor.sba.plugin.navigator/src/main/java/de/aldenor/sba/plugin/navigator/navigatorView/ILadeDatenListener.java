package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;

import java.util.EventListener;

/**
 * Interface f\u00fcr den Ladevorgang der Datenobjekte.<br>
 * Wenn die Daten fertig geladen sind, wird das Laden beendet und das Navigatorelement gesetzt
 * 
 */
public interface ILadeDatenListener extends EventListener
{
	/**
	 * Wird gesendet, wenn das Laden der Navigatormodells fertig ist.
	 *
	 * @param m_root
	 *            das Navigatormodell
	 */
	void ladenFertig(INavigatorElement m_root);
}
