/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.geolib;

import java.util.ArrayList;
import java.util.List;

/** A line of WGS84 points. */
public class WGS84Polygon {

	private final List<WGS84Punkt> _koordinaten = new ArrayList<>();

	public WGS84Polygon(final List<WGS84Punkt> punkte) {
		_koordinaten.addAll(punkte);
	}

	public List<WGS84Punkt> getKoordinaten() { return _koordinaten; }

	/** @return the length of the line in metres */
	public double laenge() {
		double l = 0;
		for (int i = 1; i < _koordinaten.size(); i++) {
			l += _koordinaten.get(i - 1).abstand(_koordinaten.get(i));
		}
		return l;
	}
}
