/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import java.util.List;

import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

/** Updates the stored Ganglinien (e.g. their reference flag). */
public record GlAktualisierenAnfrage(Object anfrager, String id, List<MqGanglinie> ganglinien) {
	public static GlAktualisierenAnfrage of(Object anfrager, String id, List<MqGanglinie> ganglinien) {
		return new GlAktualisierenAnfrage(anfrager, id, List.copyOf(ganglinien));
	}
}
