/*
 * A light-yellow table figure with a gray border, whose rows are TabellenMqZeilenFigure children
 * stacked by a vertical ToolbarLayout. One constructor adds a name label followed by two rows. The
 * other adds the given number of rows and no label, which leaves getName null. listCompartment
 * mirrors the row children, and setListCompartments swaps them in the figure and in the list
 * together.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.swt.graphics.Color;

/**
 * Ein Tabellenfigur die Matrix benötigt
 * 
 * 
 */
public class TabellenMqFigure extends Figure {

	static public Color classColor = new Color(null,255,255,206); // hellgelber
																		// Hintergrund
	static public Color lineColor = ColorConstants.gray;

	private Label name = null;
	private List<TabellenMqZeilenFigure> listCompartment = new ArrayList<TabellenMqZeilenFigure>();

	
	/**
	 * Tabellen für Matrix typ und nötige Anzahl von Zeilen
	 * 
	 * @param name
	 * @param multiGruppe
	 */
	public TabellenMqFigure(Label name, boolean multiGruppe) {

		ToolbarLayout layout = new ToolbarLayout();
		setLayoutManager(layout);
		setBorder(new LineBorder(lineColor, 1));
		setBackgroundColor(classColor);
		setOpaque(true);

		this.name = name;
		TabellenMqZeilenFigure cf1 = new TabellenMqZeilenFigure(multiGruppe);
		TabellenMqZeilenFigure cf2 = new TabellenMqZeilenFigure(multiGruppe);

		listCompartment.add(cf1);
		listCompartment.add(cf2);

		// Order of add is order on screen: the label first, then the two rows below it.
		add(name);
		add(cf1);
		add(cf2);
	}

	/**
	 * Tabellen für Matrix typ und nötige BasisElelemente
	 * 
	 * @param multiGruppe
	 * @param verkehrsTabletlenGroesse
	 */
	public TabellenMqFigure(boolean multiGruppe, int verkehrsTabletlenGroesse) {

		ToolbarLayout layout = new ToolbarLayout();
		setLayoutManager(layout);
		setBorder(new LineBorder(lineColor, 1));
		setBackgroundColor(classColor);
		setOpaque(true);

		// A size of zero or less yields an empty table showing only border and background.
		for (int i = 0; i < verkehrsTabletlenGroesse; i++) {
			TabellenMqZeilenFigure cf = new TabellenMqZeilenFigure(multiGruppe);
			listCompartment.add(cf);
			add(cf);
		}
	}

	public Label getName() {
		return name;
	}

	public List<TabellenMqZeilenFigure> getListCompartments() {
		return listCompartment;
	}

	public void setListCompartments(
			List<TabellenMqZeilenFigure> listCompartment) {

		// Each old row is removed from the figure before the new ones are appended, so a name
		// label added in the constructor stays on top.
		for (int i = 0; i < this.listCompartment.size(); i++) {
			if (this.listCompartment.size() >= i) {
				TabellenMqZeilenFigure alt = this.listCompartment.get(i);
				remove(alt);
			}
		}

		for (int i = 0; i < listCompartment.size(); i++) {
			TabellenMqZeilenFigure neu = listCompartment.get(i);
			add(neu);
		}

		// The passed list itself is stored, so later changes the caller makes to it show up in
		// getListCompartments but do not add or remove child figures.
		this.listCompartment = listCompartment;
		
	}

	
}
