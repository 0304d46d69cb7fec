package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Eine Form, die an einem Punkt positioniert ist, mit Vordergrundfarbe und Linienattributen.
 *
 * @model interface="true" abstract="true"
 */
public interface PunktForm extends RotatableForm, ZoomableForm {
	/**
	 * Chooses whether the top-left corner or the centre lies at the form's position.
	 */
	Positionierung getPositionierung();

	void setPositionierung(Positionierung value);

	/**
	 * Bounds are a draw2d Rectangle in integer coordinates.
	 */
	Rectangle getBounds();

	void setBounds(Rectangle value);

	EColor getForegroundColor();

	void setForegroundColor(EColor value);

	ELineAttributes getLineAttributes();

	void setLineAttributes(ELineAttributes value);
}
