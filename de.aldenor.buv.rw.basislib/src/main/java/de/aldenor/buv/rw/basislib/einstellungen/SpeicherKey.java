/*
 * Identifies one settings store by owner type, location and, for user owners, the user's pid. The
 * factory methods build the two general keys and the two keys of the logged-in user. Equality and
 * hash cover all three fields, so the key can index maps such as the cache in
 * EinstellungenWaehler.
 */
package de.aldenor.buv.rw.basislib.einstellungen;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;

import java.util.Objects;

/**
 * Schlüssel eines Einstellungsspeichers: Besitzer, Ort und (bei Benutzern) die Pid des Benutzers.
 */
public class SpeicherKey {

	private final EinstellungOwnerType ownerType;

	private final EinstellungLocation location;

	private final String pid;

	public SpeicherKey(EinstellungOwnerType p_ownerType, EinstellungLocation p_location) {
		this(p_ownerType, p_location, null);
	}

	public SpeicherKey(EinstellungOwnerType p_ownerType, EinstellungLocation p_location, String p_pid) {
		ownerType = p_ownerType;
		location = p_location;
		// The pid is discarded for the SYSTEM owner, so for example allgemeinLokal() equals a
		// SYSTEM/LOKAL key that was built with any pid.
		pid = p_ownerType == EinstellungOwnerType.SYSTEM ? null : p_pid;
	}

	public SpeicherKey(EinstellungsAdresse p_adresse) {
		this(p_adresse.getOwnerType(), p_adresse.getLocation(), p_adresse.getPid());
	}

	public static SpeicherKey allgemeinLokal() {
		return new SpeicherKey(EinstellungOwnerType.SYSTEM, EinstellungLocation.LOKAL);
	}

	public static SpeicherKey allgemeinNetzweit() {
		return new SpeicherKey(EinstellungOwnerType.SYSTEM, EinstellungLocation.NETZWERKWEIT);
	}

	/** @return der lokale Speicher des angemeldeten Benutzers */
	public static SpeicherKey benutzerLokal() {
		// Throws IllegalStateException through angemeldeterBenutzer when no user is logged in.
		return new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.LOKAL, angemeldeterBenutzer());
	}

	/** @return der netzweite Speicher des angemeldeten Benutzers */
	public static SpeicherKey benutzerNetzweit() {
		return new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, angemeldeterBenutzer());
	}

	/**
	 * Fails both when the framework is missing and when no user is logged in.
	 * EinstellungenWaehler.getEinstellungen catches this exception and returns null.
	 */
	private static String angemeldeterBenutzer() {
		Rahmenwerk rw = Activator.getRahmenwerk();
		if(rw == null || rw.getBenutzer() == null) {
			throw new IllegalStateException("Es ist kein Benutzer angemeldet");
		}
		return rw.getBenutzer().getPid();
	}

	public EinstellungOwnerType getOwnerType() {
		return ownerType;
	}

	public EinstellungLocation getLocation() {
		return location;
	}

	public String getPid() {
		return pid;
	}

	public boolean isLocal() {
		return location == EinstellungLocation.LOKAL;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof SpeicherKey)) {
			return false;
		}
		SpeicherKey k = (SpeicherKey) obj;
		// Compares the owner and location enums by identity and the pid null-safely.
		return ownerType == k.ownerType && location == k.location && Objects.equals(pid, k.pid);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ownerType, location, pid);
	}

	@Override
	public String toString() {
		// The text has the form owner/location, with /pid appended only when the pid is not null.
		return ownerType + "/" + location + (pid == null ? "" : "/" + pid);
	}
}
