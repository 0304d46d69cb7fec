/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.datk;

/** The base data of a protocol script: name, author, state and date (the description is not kept). */
public class AtlBase {

	private final String _name;
	private final String _autor;
	private final String _status;
	private final String _datum;

	public AtlBase(final String name, final String beschreibung, final String autor, final String status, final String datum) {
		_name = name;
		_autor = autor;
		_status = status;
		_datum = datum;
	}

	@Override
	public String toString() { return _name + " (" + _autor + ", " + _status + ", " + _datum + ")"; }
}
