package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ein Menue der Programmhierarchie: sein uebergeordnetes Menue, seine Untermenues und seine
 * Sonderprogramme.
 */
public class ProgrammHierarchie {

	/** Bezeichnung des Menues */
	public String bezeichnung;

	/** Bezeichnung des uebergeordneten Menues (null: oberste Ebene) */
	private String _parentString;

	private List<String> _untermenues;

	private List<Programm> _programme = new ArrayList<Programm>();

	/**
	 * @param programme die Daten der Sonderprogramme des Menues
	 */
	public ProgrammHierarchie(final String parent, final String name, final String[] menues, final List<ResultData> programme) {
		_parentString = parent;
		bezeichnung = name;
		_untermenues = new ArrayList<String>(Arrays.asList(menues));
		for (final ResultData result : programme) {
			_programme.add(new Programm(this, result));
		}
	}

	public String getParentString() {
		return _parentString;
	}

	public void setParentString(final String parent) {
		_parentString = parent;
	}

	public List<String> getUntermenues() {
		return _untermenues;
	}

	public void setUntermenues(final List<String> untermenues) {
		_untermenues = untermenues;
	}

	public List<Programm> getProgramme() {
		return _programme;
	}

	public void setProgramme(final List<Programm> programme) {
		_programme = programme;
	}

	@Override
	public String toString() {
		return bezeichnung;
	}
}
