/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;

/** Asks the store for the Ganglinien of a measuring cross section. */
public record GlLesenAnfrage(Object anfrager, String id, MessQuerschnitt mq) {
	public static GlLesenAnfrage of(Object anfrager, String id, MessQuerschnitt mq) {
		return new GlLesenAnfrage(anfrager, id, mq);
	}
}
