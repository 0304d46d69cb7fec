/*
 * An event that carries the address of the changed setting and the setting itself.
 */
package de.aldenor.buv.rw.basislib.einstellungen;

import java.util.EventObject;

/**
 * Ereignis über eine angelegte, geänderte oder entfernte Einstellung.
 */
public class EinstellungsEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final EinstellungsAdresse adresse;

	/**
	 * Being transient, this field is not serialized, so a deserialized event returns null from
	 * getEinstellung.
	 */
	private final transient Object einstellung;

	public EinstellungsEvent(Object p_source, EinstellungsAdresse p_adresse, Object p_einstellung) {
		super(p_source);
		adresse = p_adresse;
		einstellung = p_einstellung;
	}

	public EinstellungsAdresse getAdresse() {
		return adresse;
	}

	public Object getEinstellung() {
		return einstellung;
	}
}
