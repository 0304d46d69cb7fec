package de.elbeto.buv.plugin.lib.debug;

import org.eclipse.core.runtime.MultiStatus;

/**
 * Meldung mit dem Zeitpunkt ihrer Entstehung; die Meldung selbst ist ihr einziges Kind.
 */
public class MultiMeldung extends MultiStatus {

	/** Entstehungszeit in ms */
	private final long meldungsZeit = System.currentTimeMillis();

	/**
	 * The parent carries no exception; the exception travels only in the single child, which has
	 * the same severity and text.
	 */
	public MultiMeldung(final String pluginID, final int typ, final String text, final Throwable e) {
		super(pluginID, 0, text, null);
		add(Log.erzeugeMeldung(typ, pluginID, text, e));
	}

	/**
	 * @return Entstehungszeit in ms
	 */
	public long getMeldungsZeit() {
		return meldungsZeit;
	}

	/**
	 * Schreibt die Meldung in das Protokoll; hat sie nur ihr eigenes Kind, nur dieses.
	 */
	public void zeige() {
		// While only the child built in the constructor is present, that child is logged directly
		// so the entry is not wrapped in an identical parent.
		if (getChildren().length == 1 && getChildren()[0].getMessage().equals(getMessage())) {
			Log.zeige(getChildren()[0]);
		} else {
			Log.zeige(this);
		}
	}
}
