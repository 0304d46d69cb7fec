/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain;

/** A measuring cross section, named by its pid. */
public record MessQuerschnitt(String pid) {
	public String getPid() {
		return pid;
	}
}
