package de.aldenor.buv.rw.basislib.ort;

/**
 * Ort als Straßensegment einer Straße und Abstand (m) vom Anfang des Segments.
 */
public class FilterStrassenSegmentOffset {

	private final String _pidSelektierteStrasse;

	private final String _pidSelektiertesStrassenSegment;

	/**
	 * Metres, despite the name, as entered in the "Offset (m)" field.
	 */
	private final long _km;

	public FilterStrassenSegmentOffset(final String pidSelektierteStrasse, final String pidSelektiertesStrassenSegment,
			final long km) {
		_pidSelektierteStrasse = pidSelektierteStrasse;
		_pidSelektiertesStrassenSegment = pidSelektiertesStrassenSegment;
		_km = km;
	}

	public String getPidSelektierteStrasse() {
		return _pidSelektierteStrasse;
	}

	/**
	 * @return die Pid des Segments oder <code>null</code>, wenn keines gewählt ist
	 */
	public String getPidSelektiertesStrassenSegment() {
		return _pidSelektiertesStrassenSegment;
	}

	public long getKm() {
		return _km;
	}
}
