package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Das Fenster mit den Versorgungsdaten (konfigurierenden Daten) eines Geräts.
 */
public class VersorgungFigure extends DatenFenster {

	private final Set<String> angezeigt = new HashSet<String>();

	/**
	 * @param part der Knoten
	 */
	public VersorgungFigure(final AnlagenStatusEditPart part) {
		super(part, "Versorgung " + part.getKnoten().getLabel());
	}

	/**
	 * Zeigt die Daten der Attributgruppe unter dem Aspekt an.
	 *
	 * @param atg die Attributgruppe
	 * @param asp der Aspekt
	 */
	public void addVersorgungsDaten(final AttributeGroup atg, final Aspect asp) {
		// The key is "atg-pid/asp-pid". Set.add returns false for a pair already present, so each
		// pair is shown only once.
		if (!angezeigt.add(atg.getPid() + "/" + asp.getPid())) {
			return;
		}
		final Data d = getPart().getKnoten().getSystemObject().getConfigurationData(atg, asp);
		// Missing data still adds a line, "keine Daten", and the pair counts as shown.
		zeile(atg.getNameOrPidOrId() + ":", d == null ? "keine Daten" : d.valueToString());
	}

	/**
	 * @param atg die Attributgruppe
	 * @param asp der Aspekt
	 * @return ob die Daten angezeigt werden
	 */
	public boolean isInVersorgung(final AttributeGroup atg, final Aspect asp) {
		return angezeigt.contains(atg.getPid() + "/" + asp.getPid());
	}
}
