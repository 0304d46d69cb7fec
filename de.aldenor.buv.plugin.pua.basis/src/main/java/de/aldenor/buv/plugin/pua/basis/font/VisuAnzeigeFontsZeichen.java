package de.aldenor.buv.plugin.pua.basis.font;

/**
 * Ein Zeichen eines Anzeige-Fonts: die Pid seines Objekts und sein ASCII-Code.
 */
public class VisuAnzeigeFontsZeichen {

	/**
	 * Both fields are final and set only in the constructor, so an instance never changes.
	 */
	private final String _pid;

	private final Integer _asciiCode;

	/**
	 * @param pid Pid des Zeichen-Objekts
	 * @param asciiCode ASCII-Code des Zeichens
	 */
	public VisuAnzeigeFontsZeichen(final String pid, final Integer asciiCode) {
		_pid = pid;
		_asciiCode = asciiCode;
	}

	/**
	 * @return Pid des Zeichen-Objekts
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * @return ASCII-Code des Zeichens
	 */
	public Integer getAsciiCode() {
		return _asciiCode;
	}
}
