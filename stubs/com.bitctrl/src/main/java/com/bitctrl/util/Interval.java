/* Stand-in for the BitCtrl utility library com.bitctrl.util (stubs/): outside code that no registry serves. */
package com.bitctrl.util;

import java.io.Serializable;

/** A closed interval of whole numbers [start, end]; start and end are ordered on creation. */
public class Interval implements Serializable {
	private static final long serialVersionUID = 1L;
	private final long start;
	private final long end;

	public Interval(final long start, final long end) {
		this.start = Math.min(start, end);
		this.end = Math.max(start, end);
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	/** Whether the two intervals share at least one number. */
	public boolean intersect(final Interval other) {
		return start <= other.end && other.start <= end;
	}

	/** Whether other lies completely inside this interval. */
	public boolean contains(final Interval other) {
		return start <= other.start && other.end <= end;
	}

	public boolean contains(final long value) {
		return start <= value && value <= end;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Interval && ((Interval) obj).start == start && ((Interval) obj).end == end;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(start) * 31 + Long.hashCode(end);
	}

	@Override
	public String toString() {
		return "[" + start + ", " + end + "]";
	}
}
