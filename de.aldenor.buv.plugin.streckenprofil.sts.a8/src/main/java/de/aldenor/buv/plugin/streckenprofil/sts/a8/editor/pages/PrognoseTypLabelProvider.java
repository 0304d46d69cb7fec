/*
 * Maps each prognosis type of the route profile to a fixed German label for JFace viewers, and
 * leaves every other element to the default text of LabelProvider.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Beschriftet die Prognosetypen des Streckenprofils.
 */
public class PrognoseTypLabelProvider extends LabelProvider {

	@Override
	public String getText(final Object element) {
		if(element instanceof TypPrognoseTyp) {
			switch((TypPrognoseTyp) element) {
				case FLINK_GEGLAETTET:
					return "Flink geglättet";
				case NORMAL_GEGLAETTET:
					return "Normal geglättet";
				case TRAEGE_GEGLAETTET:
					return "Träge geglättet";
				case FLINK_EXTRA_POLATION:
					return "Flinke Extrapolation";
				case NORMAL_EXTRA_POLATION:
					return "Normale Extrapolation";
				case TRAEGE_EXTRA_POLATION:
					return "Träge Extrapolation";
				// Every constant not listed above lands here and is shown as "Analyse", so a new
				// prognosis type shows up as analysis until it gets its own case.
				default:
					return "Analyse";
			}
		}
		return super.getText(element);
	}
}
