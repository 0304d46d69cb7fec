/*
 * An immutable address of one setting: its category, its id and the storage coordinates (owner,
 * pid, location). Equality, hash and text form are built from a SpeicherKey, so they follow that
 * class's rule that a SYSTEM owner carries no pid.
 */
package de.aldenor.buv.rw.basislib.einstellungen;

import java.util.Objects;

/**
 * Adresse einer Einstellung: Kategorie (Typ), Id und der Speicher, in dem sie liegt.
 */
public class EinstellungsAdresse {

	private final String typ;

	private final String id;

	private final EinstellungOwnerType ownerType;

	private final String pid;

	private final EinstellungLocation location;

	public EinstellungsAdresse(String p_typ, String p_id, EinstellungOwnerType p_ownerType, String p_pid, EinstellungLocation p_location) {
		typ = p_typ;
		id = p_id;
		ownerType = p_ownerType;
		pid = p_pid;
		location = p_location;
	}

	public EinstellungsAdresse(String p_typ, String p_id, SpeicherKey p_key) {
		this(p_typ, p_id, p_key.getOwnerType(), p_key.getPid(), p_key.getLocation());
	}

	public String getTyp() {
		return typ;
	}

	public String getId() {
		return id;
	}

	public EinstellungOwnerType getOwnerType() {
		return ownerType;
	}

	public String getPid() {
		return pid;
	}

	public EinstellungLocation getLocation() {
		return location;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof EinstellungsAdresse)) {
			return false;
		}
		EinstellungsAdresse a = (EinstellungsAdresse) obj;
		// Going through SpeicherKey drops the pid for the SYSTEM owner, so two SYSTEM addresses
		// that differ only in pid are equal.
		return Objects.equals(typ, a.typ) && Objects.equals(id, a.id) && new SpeicherKey(this).equals(new SpeicherKey(a));
	}

	@Override
	public int hashCode() {
		// Hashes the same SpeicherKey so that the hash stays consistent with equals.
		return Objects.hash(typ, id, new SpeicherKey(this));
	}

	@Override
	public String toString() {
		return typ + ":" + id + "@" + new SpeicherKey(this);
	}
}
