/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain.comm;

import java.util.List;

import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

/** Deletes Ganglinien from the store. */
public record GlLoeschenAnfrage(Object anfrager, String id, List<MqGanglinie> ganglinien) {
	public static GlLoeschenAnfrage of(Object anfrager, String id, List<MqGanglinie> ganglinien) {
		return new GlLoeschenAnfrage(anfrager, id, List.copyOf(ganglinien));
	}
}
