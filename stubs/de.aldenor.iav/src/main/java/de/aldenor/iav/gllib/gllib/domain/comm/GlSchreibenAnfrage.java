/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import java.util.List;

import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

/** Stores (adds or replaces by id) Ganglinien. */
public record GlSchreibenAnfrage(Object anfrager, String id, List<MqGanglinie> ganglinien) {
	public static GlSchreibenAnfrage of(Object anfrager, String id, List<MqGanglinie> ganglinien) {
		return new GlSchreibenAnfrage(anfrager, id, List.copyOf(ganglinien));
	}
}
