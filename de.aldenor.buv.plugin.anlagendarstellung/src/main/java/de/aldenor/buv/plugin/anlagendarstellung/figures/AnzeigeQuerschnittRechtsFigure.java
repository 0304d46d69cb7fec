/*
 * Stacks small labels vertically in a white box with a gray border: an extra text, the context
 * name and, optionally, program and brightness labels. Its preferred size is its current size, so
 * whatever size the owner sets is kept.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

/**
 * Rechter Teil eines Anzeigequerschnitts: Bezeichnung, Kontext (Ist, Soll, ...) und, wenn
 * gewuenscht, Programmzustand und Helligkeit untereinander.
 */
public class AnzeigeQuerschnittRechtsFigure extends Figure {

	/**
	 * One font object is shared by all instances and subclasses.
	 */
	protected static final Font FONT = new Font(null, "Arial", 7, SWT.NONE);

	/** Kurznamen der Kontexte 0 bis 5. */
	private static final String[] KONTEXTE = { "Ist", "Soll", "Prog", "FR NO", "FR SW", "Param" };

	private final Label _labelText;

	private Label _labelProgramm;

	private Label _labelHelligkeit;

	public AnzeigeQuerschnittRechtsFigure(final int kontext) {
		this(kontext, true);
	}

	/**
	 * @param kontext Kontext der Darstellung
	 * @param mitZustand ob Programmzustand und Helligkeit gezeigt werden
	 */
	public AnzeigeQuerschnittRechtsFigure(final int kontext, final boolean mitZustand) {
		// A default ToolbarLayout stacks the children vertically, here with 1 pixel between them.
		final ToolbarLayout layout = new ToolbarLayout();
		layout.setSpacing(1);
		setLayoutManager(layout);
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		setBorder(new LineBorder(ColorConstants.gray, 1));
		_labelText = neuesLabel("");
		// Contexts 0 to 5 get a short name, e.g. 1 gives "Soll". Any other value, such as 7 or -1,
		// is shown as the number itself.
		neuesLabel((kontext >= 0 && kontext < KONTEXTE.length) ? KONTEXTE[kontext] : String.valueOf(kontext));
		// Without the state labels, getLabelProgramm and getLabelHelligkeit return null.
		if (mitZustand) {
			_labelProgramm = neuesLabel("");
			_labelHelligkeit = neuesLabel("");
		}
	}

	/**
	 * Labels are added in call order, and that order is their top-to-bottom order in the stack.
	 */
	private Label neuesLabel(final String text) {
		final Label label = new Label(text);
		label.setFont(FONT);
		add(label);
		return label;
	}

	public void setExtraText(final String text) {
		_labelText.setText(text);
	}

	public Label getLabelProgramm() {
		return _labelProgramm;
	}

	public Label getLabelHelligkeit() {
		return _labelHelligkeit;
	}

	@Override
	public Dimension getPreferredSize(final int wHint, final int hHint) {
		// Hints are ignored; until the owner sets a size, the preferred size is the initial 0x0.
		return getSize();
	}
}
