package de.aldenor.buv.plugin.konfigass.log;

import java.time.LocalDateTime;

import org.eclipse.core.runtime.MultiStatus;

/**
 * Ein parametrierbares StatusObjekt, das Meldungen enthalten kann.
 *
 */
public class MultiMeldung extends MultiStatus {

	/**
	 * Meldungs-Zeit.
	 */
	private final LocalDateTime meldungsZeit = LocalDateTime.now();

	/**
	 * Erzeugt ein Objekt mit einem zu beschreibenden Titel. Ein Nutzer-Interface wird nicht
	 * generiert!
	 */
	private MultiMeldung(final String pluginID, final String text) {
		// Code 0 and no exception. It starts without children and therefore at OK severity.
		super(pluginID, 0, text, null);
	}

	/**
	 * Erzeugt ein Objekt der Klasse Meldung mit einem zu beschreibenden Titel. Ein Nutzer-Interface
	 * wird ebenfalls nicht generiert!
	 */
	public MultiMeldung(final String pluginID, final int typ, final String text, final Exception e) {
		this(pluginID, text);
		// The single child has the same text, so the MultiMeldung takes its severity. zeige() and
		// MeldungsElement then show only that child. getPlugin() returns pluginID.
		add(Log.erzeugeMeldung(typ, getPlugin(), text, e));
	}

	public LocalDateTime getMeldungsZeit() {
		return meldungsZeit;
	}

	/**
	 * Loggt die Meldung. Besteht sie nur aus einer gleichlautenden Kind-Meldung, wird diese geloggt.
	 */
	public void zeige() {
		
		// With more children, or a differing child text, the whole MultiMeldung is logged.
		if(this.getChildren().length == 1) {
			if(this.getChildren()[0].getMessage().equals(this.getMessage()) ) {
				Log.zeige(this.getChildren()[0]);
				return;
			}
		}
		
		Log.zeige(this);
	
	}

}
