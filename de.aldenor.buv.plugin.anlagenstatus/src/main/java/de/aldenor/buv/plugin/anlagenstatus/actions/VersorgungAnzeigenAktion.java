package de.aldenor.buv.plugin.anlagenstatus.actions;

import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Zeigt die Versorgungsdaten (eine konfigurierende Attributgruppe unter einem Aspekt) eines
 * Geräts im Versorgungsfenster seines Knotens an.
 */
public class VersorgungAnzeigenAktion extends Action {

	private final AnlagenStatusEditPart part;

	private final AttributeGroup atg;

	private final Aspect asp;

	/**
	 * @param part der Knoten
	 * @param atg die Attributgruppe
	 * @param asp der Aspekt
	 */
	public VersorgungAnzeigenAktion(final AnlagenStatusEditPart part, final AttributeGroup atg, final Aspect asp) {
		// The label reads "atg (asp)" with name, Pid or id. The check box style lets the menu mark
		// a pair already shown.
		super(atg.getNameOrPidOrId() + " (" + asp.getNameOrPidOrId() + ")", IAction.AS_CHECK_BOX);
		this.part = part;
		this.atg = atg;
		this.asp = asp;
		// The state is read once at construction and does not follow later changes. A pair already
		// shown is disabled, so run cannot add it a second time.
		setChecked(part.isInVersorgung(atg, asp));
		setEnabled(!isChecked());
	}

	@Override
	public void run() {
		part.addVersorgungsDaten(atg, asp);
	}

	/**
	 * Erzeugt die Menüeinträge für eine Attributgruppe unter einem Aspekt.
	 *
	 * @param part der Knoten
	 * @param atg die Attributgruppe
	 * @param asp der Aspekt
	 * @return die Aktionen
	 */
	public static List<Object> erzeugeMenuAktionen(final AnlagenStatusEditPart part, final AttributeGroup atg,
			final Aspect asp) {
		// The list always holds exactly one action.
		final List<Object> aktionen = new ArrayList<Object>();
		aktionen.add(new VersorgungAnzeigenAktion(part, atg, asp));
		return aktionen;
	}
}
