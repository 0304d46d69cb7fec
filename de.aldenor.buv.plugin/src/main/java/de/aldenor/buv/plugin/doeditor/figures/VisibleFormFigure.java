package de.aldenor.buv.plugin.doeditor.figures;

import org.eclipse.draw2d.ScalableFigure;

import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;

/**
 * Die Figur einer sichtbaren Form: sie uebernimmt die Werte ihres Modells und die Werte, die ein Decorator aus
 * einem Datensatz bestimmt, und folgt dem Zoom ueber ihre Skalierung.
 */
public interface VisibleFormFigure extends ScalableFigure {
	/** Uebernimmt Lage, Groesse, Farben und Sichtbarkeit aus dem Modell der Form. */
	void aktualisiereVomModel();

	/**
	 * Wendet die Eigenschaft an, die ein Decorator fuer den aktuellen Datensatz bestimmt.
	 *
	 * @param decorator die Parameterdefinition des Decorators
	 * @param datenSatz der Datensatz mit dem relativen Wert im Intervall des Decorators
	 */
	void decorate(ParameterDefinition decorator, DecoratorDatenSatz datenSatz);
}
