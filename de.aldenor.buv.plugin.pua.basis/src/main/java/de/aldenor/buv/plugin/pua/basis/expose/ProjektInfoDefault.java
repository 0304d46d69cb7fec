/*
 * Project info built from a list of output column names. The attribute count is the column count,
 * and the columns come back as a read-only view of an internal copy. There is no relative column
 * index (-1) and no image content (null).
 */
package de.aldenor.buv.plugin.pua.basis.expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjektInfoDefault
	implements IProjektInfo {

	private List<String> _ausgabeTabelleSpalten = new ArrayList<>();

	public ProjektInfoDefault(final List<String> ausgabeTabelleSpalten) {
		_ausgabeTabelleSpalten.addAll(ausgabeTabelleSpalten);
	}

	@Override
	public int getAnzahlAttribute() {
		return _ausgabeTabelleSpalten.size();
	}

	@Override
	public List<String> getAusgabeTabelleSpalten() {
		return Collections.unmodifiableList(_ausgabeTabelleSpalten);
	}

	@Override
	public int getSpaltenIndexRelativ(final String pid) {
		return -1;
	}

	@Override
	public String getBildInhalt(final String bildInhalt) {
		return null;
	}
}
