/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.ArrayList;
import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

/**
 * A stretch of road: consecutive road segments from an offset on the first to an offset on the
 * last, with its operating kilometres counted from the kilometre where the first segment starts.
 */
public class StreckenAbschnitt {

	private final List<StrassenSegment> _segmente;
	private final double _startOffset;
	private final double _endOffset;
	private final double _kilometerErstesSegment;

	/**
	 * @param startOffset metres from the start of the first segment
	 * @param endOffset metres from the start of the last segment
	 * @param kilometerErstesSegment operating kilometre at the start of the first segment
	 */
	public StreckenAbschnitt(final List<StrassenSegment> segmente, final double startOffset, final double endOffset,
			final double kilometerErstesSegment) {
		if (segmente.isEmpty()) {
			throw new IllegalArgumentException("Ein Streckenabschnitt braucht mindestens ein Segment");
		}
		_segmente = new ArrayList<>(segmente);
		_startOffset = startOffset;
		_endOffset = endOffset;
		_kilometerErstesSegment = kilometerErstesSegment;
	}

	public List<StrassenSegment> getStrassenSegmente() { return _segmente; }

	/** @return the length in metres */
	public double getLaenge() {
		double l = 0;
		for (int i = 0; i < _segmente.size() - 1; i++) {
			l += _segmente.get(i).getKdLinie().getDatum().getLaenge().doubleValue();
		}
		return l - _startOffset + _endOffset;
	}

	public double getStartBetriebsKilometer() { return _kilometerErstesSegment + _startOffset / 1000; }

	public double getEndBetriebsKilometer() { return getStartBetriebsKilometer() + getLaenge() / 1000; }
}
