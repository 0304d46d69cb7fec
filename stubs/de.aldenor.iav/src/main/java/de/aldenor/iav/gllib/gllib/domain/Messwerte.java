/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.domain;

/** Traffic values of a support point: volumes (vehicles/h) and speeds (km/h); null where unknown. */
public record Messwerte(Double qKfz, Double qLkw, Double qPkw, Double qB, Double vKfz, Double vLkw, Double vPkw) {
	public Double getQKfz() {
		return qKfz;
	}

	public Double getQLkw() {
		return qLkw;
	}

	public Double getQPkw() {
		return qPkw;
	}

	public Double getQB() {
		return qB;
	}

	public Double getVKfz() {
		return vKfz;
	}

	public Double getVLkw() {
		return vLkw;
	}

	public Double getVPkw() {
		return vPkw;
	}

	/** The linear interpolation between a (at 0) and b (at 1). */
	static Messwerte zwischen(Messwerte a, Messwerte b, double anteil) {
		return new Messwerte(z(a.qKfz, b.qKfz, anteil), z(a.qLkw, b.qLkw, anteil), z(a.qPkw, b.qPkw, anteil), z(a.qB, b.qB, anteil), z(a.vKfz, b.vKfz, anteil), z(a.vLkw, b.vLkw, anteil), z(a.vPkw, b.vPkw, anteil));
	}

	private static Double z(Double a, Double b, double anteil) {
		return a == null || b == null ? null : a + (b - a) * anteil;
	}
}
