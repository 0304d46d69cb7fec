package de.aldenor.buv.plugin.rdseditor;

/**
 * Wird benachrichtigt, wenn die Verbindung zum Datenverteiler hergestellt oder getrennt wird.
 */
public interface RdsEditorEventListener {

	/**
	 * @param online
	 *            ob eine Verbindung besteht
	 */
	void switchOnline(boolean online);
}
