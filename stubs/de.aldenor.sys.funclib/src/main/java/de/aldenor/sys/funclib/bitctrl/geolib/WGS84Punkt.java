/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.geolib;

/** A point in WGS84 coordinates (degrees). */
public class WGS84Punkt {

	private final double _laenge;
	private final double _breite;

	public WGS84Punkt(final double laenge, final double breite) {
		if (laenge < -180 || laenge > 180 || breite < -90 || breite > 90) {
			throw new IllegalArgumentException("Keine WGS84-Koordinate: " + laenge + ", " + breite);
		}
		_laenge = laenge;
		_breite = breite;
	}

	public double getLaenge() { return _laenge; }

	public double getBreite() { return _breite; }

	/** @return the great circle distance to the other point in metres */
	public double abstand(final WGS84Punkt p) {
		final double r = 6371000.8;
		final double b1 = Math.toRadians(_breite), b2 = Math.toRadians(p._breite);
		final double db = b2 - b1, dl = Math.toRadians(p._laenge - _laenge);
		final double a = Math.sin(db / 2) * Math.sin(db / 2) + Math.cos(b1) * Math.cos(b2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof WGS84Punkt && ((WGS84Punkt) o)._laenge == _laenge && ((WGS84Punkt) o)._breite == _breite;
	}

	@Override
	public int hashCode() { return Double.hashCode(_laenge) * 31 + Double.hashCode(_breite); }

	@Override
	public String toString() { return "(" + _laenge + ", " + _breite + ")"; }
}
