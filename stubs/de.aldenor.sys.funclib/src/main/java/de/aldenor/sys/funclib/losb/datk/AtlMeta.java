/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.datk;

/** The meta data of a protocol script as a query hands it back: its base data and the length of its result arrays. */
public class AtlMeta {

	private AtlBase _base;
	private int _laenge;

	public AtlBase getBase() { return _base; }

	public void setBase(final AtlBase base) { _base = base; }

	public int getLaenge() { return _laenge; }

	public void setLaenge(final int laenge) { _laenge = laenge; }
}
