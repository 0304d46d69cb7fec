/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain;

/** A support point of a Ganglinie: a time (epoch ms) and the value there. */
public record Stuetzstelle<T>(long zeitstempel, T wert) {
	public long getZeitstempel() {
		return zeitstempel;
	}

	public T getWert() {
		return wert;
	}
}
