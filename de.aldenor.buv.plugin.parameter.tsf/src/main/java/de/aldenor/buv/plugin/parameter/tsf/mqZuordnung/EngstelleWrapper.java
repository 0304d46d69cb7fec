package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Die Engstelle einer Ursacheneinheit: die Straßensegmente, auf denen sie liegt, der Offset ihres Anfangs im ersten
 * und ihres Endes im letzten Segment und ihre Länge (in Metern).
 */
public class EngstelleWrapper {

	/**
	 * The getter hands out this list itself, so callers change the segments directly.
	 */
	private final List<SystemObject> listStrasseSegment = new ArrayList<SystemObject>();

	private long startOffset;

	private long endOffset;

	private long laenge;

	/**
	 * @return die Straßensegmente der Engstelle in ihrer Reihenfolge (veränderbar)
	 */
	public List<SystemObject> getListStrasseSegment() {
		return listStrasseSegment;
	}

	public long getStartOffset() {
		return startOffset;
	}

	public void setStartOffset(final long startOffset) {
		this.startOffset = startOffset;
	}

	public long getEndOffset() {
		return endOffset;
	}

	public void setEndOffset(final long endOffset) {
		this.endOffset = endOffset;
	}

	public long getLaenge() {
		return laenge;
	}

	public void setLaenge(final long laenge) {
		this.laenge = laenge;
	}

	@Override
	public String toString() {
		// Offsets and length are in metres. The setters accept any value, and nothing ties the
		// length to the offsets.
		return listStrasseSegment + " von " + startOffset + " m bis " + endOffset + " m, Länge " + laenge + " m";
	}
}
