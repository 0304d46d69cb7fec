/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The interval of an archive query; with a relative start, the start is that many ms before the end. */
public class ArchiveTimeSpecification {
	private final TimingType _art;
	private final boolean _relativ;
	private final long _anfang;
	private final long _ende;

	public ArchiveTimeSpecification(TimingType timingType, boolean startRelative, long intervalStart, long intervalEnd) {
		_art = timingType;
		_relativ = startRelative;
		_anfang = intervalStart;
		_ende = intervalEnd;
	}

	public TimingType getTimingType() {
		return _art;
	}

	public boolean isStartRelative() {
		return _relativ;
	}

	public long getIntervalStart() {
		return _anfang;
	}

	public long getIntervalEnd() {
		return _ende;
	}
}
