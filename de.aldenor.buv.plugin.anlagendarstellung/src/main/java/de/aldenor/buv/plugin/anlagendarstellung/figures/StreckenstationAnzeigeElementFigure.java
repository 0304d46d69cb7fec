/*
 * A draw2d figure that stacks a bold name label, a normal kilometer label and a station display
 * element at absolute XYLayout positions, 12 pixels apart. The no-argument constructor builds an
 * opaque figure holding only an empty label at the origin, so the getters return null for it. The
 * setters only replace the stored references; they neither add nor remove children.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

/**
 * 
 * Diese Figur enthaelt zwei Labels [Streckenstationsname] [Kilometer]
 * und einem Sschaltstreckenstationwert-Anzeigeelement.
 * 
 */

public class StreckenstationAnzeigeElementFigure extends Figure {

	private Label _labelKilometer;
	private StreckenstationAnzeigeElementFigure _instanz;
	private Label _labelName;

	private AnzeigeElementFigure _sst;

	/**
	 * Both fonts are created once when the class loads and are shared by every instance.
	 */
	private static Font fFett = new Font(null,"Arial", 8, SWT.BOLD);
	private static Font fNorm = new Font(null,"Arial", 8, SWT.NORMAL);

	public StreckenstationAnzeigeElementFigure() {
		_instanz = this;

		setOpaque(true);
		setLayoutManager(new XYLayout());

		Label l = new Label();
		add(l);
		// Width and height of -1 make XYLayout use the label's preferred size.
		setConstraint(l, new Rectangle(0,0,-1,-1));

	}

	public StreckenstationAnzeigeElementFigure(String bezeichnung,
			String kilometer) {

		int x = 0;
		int y = 0;
		_instanz = this;

		setOpaque(false);
		setLayoutManager(new XYLayout());

		_labelName = new Label(bezeichnung);
		_labelName.setFont(fFett);
		_labelName.setLabelAlignment(3);
		add(_labelName);
		this.setConstraint(_labelName, new Rectangle(x, y, -1, -1));

		// y runs 0, 12, 24: the name is at the top, the kilometer 12 pixels below it, and the
		// display element at 24.
		y += 12;
		
		_labelKilometer = new Label(kilometer);
		_labelKilometer.setFont(fNorm);
		_labelKilometer.setLabelAlignment(Label.LEFT);
		add(_labelKilometer);
		this.setConstraint(_labelKilometer, new Rectangle(x, y, -1, -1));
		
		y += 12;
		
		// The display element starts with an empty text and DUNKEL content; callers reach it
		// through getSst to change it.
		_sst = new AnzeigeElementFigure("",
				AnzeigeElementTyp.STRECKEN_STATION, AnzeigeInhaltTyp.DUNKEL,
				true, true);

		add(_sst);
		setConstraint(_sst, new Rectangle(x, y, -1, -1));

	}

	public AnzeigeElementFigure getSst() {
		return _sst;
	}

	public void setSst(AnzeigeElementFigure sst) {
		_sst = sst;
	}

	public Label getLabelName() {
		return _labelName;
	}

	public void setLabelName(Label l) {
		_labelName = l;
	}

	public Label getLabelKilometer() {
		return _labelKilometer;
	}

	public void setLabelKilometer(Label l) {
		_labelKilometer = l;
	}

}
