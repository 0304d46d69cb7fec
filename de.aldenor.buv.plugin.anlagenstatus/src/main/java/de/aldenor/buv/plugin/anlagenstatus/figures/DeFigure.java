/*
 * Draws a DE node as an opaque box with a ToolbarLayout. The box holds one label made of "DE" and
 * the channel number. Background, border colour (starting as UNBEKANNT) and border width come from
 * PluginEinstellungen, and the colours come from the passed ResourceManager. The tooltip gives the
 * DE's name and its function group as found by bestimmeFG. The size is fixed once at construction.
 * The scale is only stored, and setting it triggers a revalidate.
 */
package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.einstellungen.AnlagenStatusFunktionsgruppe;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.widgets.Display;

/**
 * Die Figur eines DE: "DE" und der Kanal in einem Kasten mit Rahmen (Farbe nach Status).
 */
public class DeFigure extends Figure implements ScalableFigure {

	private double scale = 1.0;

	/**
	 * @param de das DE
	 * @param resourceManager der Verwalter der Farben
	 */
	public DeFigure(final De de, final ResourceManager resourceManager) {
		final PluginEinstellungen.Einstellungen e = PluginEinstellungen.getInstance().getEinstellungen();
		setLayoutManager(new ToolbarLayout());
		setFont(Display.getDefault().getSystemFont());
		setOpaque(true);
		setBackgroundColor(resourceManager.createColor(ColorUtilities.longToRgb(e.getKnotenBackGroundColor())));
		setBorder(new LineBorder(resourceManager.createColor(ColorUtilities.longToRgb(
				e.getKnotenStatusBorderColor(AnlagenStatusKnotenStatus.UNBEKANNT))), e.getRahmenBreite()));
		// Prefix and channel are joined without a space, so channel 5 reads "DE5".
		final Label label = new Label("DE" + de.getKdDe().getDatum().getDEKanal());
		// Margin of 2 above and below and 4 left and right around the text.
		label.setBorder(new MarginBorder(2, 4, 2, 4));
		add(label);
		// The enum constant's name is shown. For a type pid without a known fg number this reads,
		// for example, "(UNBEKANNT)"; for a Sys DE it reads "(SYS)".
		setToolTip(new Label(de.getName() + " (" + AnlagenStatusFunktionsgruppe.bestimmeFG(de) + ")"));
		// Taken last, so both the label and the border insets are counted in the size.
		setSize(getPreferredSize());
	}

	@Override
	public double getScale() {
		return scale;
	}

	@Override
	public void setScale(final double scale) {
		this.scale = scale;
		revalidate();
	}
}
