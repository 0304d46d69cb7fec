package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

/**
 * Edit-Part der Tabelle eines Messquerschnitts der B27: wie die der A14, die Werte einer Zeile
 * stehen nebeneinander.
 */
public class TabelleMqB27EditPart extends TabelleMqA14EditPart {

	@Override
	protected boolean isMultiGruppe() {
		// The only difference from A14 is this side-by-side layout.
		return true;
	}
}
