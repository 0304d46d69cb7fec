/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.datk;

/** The base data of a protocol script: name, description, author, state and date. */
public class AtlBase {

	private final String _name;
	private final String _beschreibung;
	private final String _autor;
	private final String _status;
	private final String _datum;

	public AtlBase(final String name, final String beschreibung, final String autor, final String status, final String datum) {
		_name = name;
		_beschreibung = beschreibung;
		_autor = autor;
		_status = status;
		_datum = datum;
	}

	public String getName() { return _name; }

	public String getBeschreibung() { return _beschreibung; }

	public String getAutor() { return _autor; }

	public String getStatus() { return _status; }

	public String getDatum() { return _datum; }

	@Override
	public String toString() { return _name + " (" + _autor + ", " + _status + ", " + _datum + ")"; }
}
