package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
import de.aldenor.buv.rw.basislib.legende.ITreeLegende;
import de.aldenor.buv.rw.basislib.legende.LegendeBaustein;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;

/**
 * Legende der Ansicht "Objektauswahl": die Symbole der Typen und der Objekte.
 */
public class ObjektauswahlLegendenAbschnitt implements ITreeLegende {

	/** das Control der Ansicht, an dem die Legende steht */
	private final Control control;

	/**
	 * @param control das Control der Ansicht, an dem die Legende steht
	 */
	public ObjektauswahlLegendenAbschnitt(final Control control) {
		this.control = control;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<ILegendeBaustein> getBausteine() {
		final List<ILegendeBaustein> bausteine = new ArrayList<>();
		// Uses the same getSymbol lookups as the tree, so the legend matches the tree. The images
		// are null while the plugin is not running.
		bausteine.add(new LegendeBaustein(ObjektauswahlLabelProvider.getSymbol(ObjektauswahlLabelProvider.ICON_TYP),
				"Typ mit Parametern"));
		bausteine.add(new LegendeBaustein(
				ObjektauswahlLabelProvider.getSymbol(ObjektauswahlLabelProvider.ICON_OBJEKT), "Objekt"));
		return bausteine;
	}

	/**
	 * {@inheritDoc}
	 */
	public Corner getDefaultCorner() {
		// The legend sits in the top-right corner of the control.
		return Corner.TopRight;
	}

	/**
	 * {@inheritDoc}
	 */
	public Control getControl() {
		return control;
	}
}
