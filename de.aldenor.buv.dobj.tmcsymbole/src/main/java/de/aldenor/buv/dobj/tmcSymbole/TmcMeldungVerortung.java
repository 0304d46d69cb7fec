package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import java.util.List;

/**
 * Die Lage einer TMC-Meldung im Straßennetz: die betroffenen Straßensegmente in Fahrtrichtung und die Offsets (in
 * Metern) von Anfang und Ende der Meldung auf dem ersten bzw. letzten Segment.
 */
class TmcMeldungVerortung {

	private final List<StrassenSegment> segmentListe;

	private final double startOffset;

	private final double endOffset;

	/**
	 * The list is stored as passed in, not copied, so later changes by the caller are visible
	 * here.
	 */
	TmcMeldungVerortung(final List<StrassenSegment> segmentListe, final double startOffset, final double endOffset) {
		this.segmentListe = segmentListe;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	List<StrassenSegment> getSegmentListe() {
		return segmentListe;
	}

	double getStartOffset() {
		return startOffset;
	}

	double getEndOffset() {
		return endOffset;
	}
}
