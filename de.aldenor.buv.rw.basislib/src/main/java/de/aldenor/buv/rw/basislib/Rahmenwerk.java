package de.aldenor.buv.rw.basislib;

import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Das Rahmenwerk, wie es die Plug-ins sehen: die Verbindung zum Datenverteiler und der angemeldete
 * Benutzer. Das Programm erzeugt es beim Start und meldet es als OSGi-Dienst an.
 */
public interface Rahmenwerk {

	/** @return die Verbindung zum Datenverteiler oder {@code null}, wenn offline */
	ClientDavInterface getDavVerbindung();

	/** @return {@code true}, wenn eine Verbindung zum Datenverteiler besteht */
	boolean isOnline();

	/** @return das Objekt des angemeldeten Benutzers oder {@code null} */
	SystemObject getBenutzer();

	void addDavVerbindungsListener(DavVerbindungsListener p_listener);

	/** meldet einen mit {@link #addDavVerbindungsListener} angemeldeten Listener ab */
	void removeDavVerbindungsListener(DavVerbindungsListener p_listener);
}
