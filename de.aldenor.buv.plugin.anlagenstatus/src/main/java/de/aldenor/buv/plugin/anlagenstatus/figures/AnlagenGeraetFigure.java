/*
 * Draws a device node as an opaque box that takes its background colour, border colour and border
 * width from PluginEinstellungen. The border starts in the UNBEKANNT colour. The box holds one
 * panel of labels placed at its top-left through an XYLayout. The constructor sets up colours and
 * the panel and then calls updateFigureContent. That method refills the labels and sizes both the
 * panel and the whole figure, the figure as the panel plus the border insets. The scale is only
 * stored, and setting it triggers a revalidate.
 */
package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenGeraet;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Geraet;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Panel;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.widgets.Display;

/**
 * Die Figur eines Geräts: ein Kasten mit Rahmen (Farbe nach Status), oben der Datenbereich mit
 * Typ, Knotennummer und Bezeichnung.
 */
public class AnlagenGeraetFigure extends Figure implements ScalableFigure {

	/**
	 * Created once and refilled on every update; callers can reach it through getDataPanel.
	 */
	private final Panel dataPanel = new Panel();

	private double scale = 1.0;

	/**
	 * @param geraet das Gerät
	 * @param resourceManager der Verwalter der Farben
	 */
	public AnlagenGeraetFigure(final Geraet geraet, final ResourceManager resourceManager) {
		final PluginEinstellungen.Einstellungen e = PluginEinstellungen.getInstance().getEinstellungen();
		// XYLayout places children only by the constraint rectangles that updateFigureContent
		// sets.
		setLayoutManager(new XYLayout());
		setFont(Display.getDefault().getSystemFont());
		setOpaque(true);
		// Colours come from the passed ResourceManager, which creates and holds them.
		setBackgroundColor(resourceManager.createColor(ColorUtilities.longToRgb(e.getKnotenBackGroundColor())));
		// Width comes from getRahmenBreite, 3 unless set otherwise in the preferences.
		setBorder(new LineBorder(resourceManager.createColor(ColorUtilities.longToRgb(
				e.getKnotenStatusBorderColor(AnlagenStatusKnotenStatus.UNBEKANNT))), e.getRahmenBreite()));
		dataPanel.setLayoutManager(new ToolbarLayout());
		dataPanel.setBorder(new MarginBorder(4));
		add(dataPanel);
		// Called last, after the border is set, because the figure size depends on the border
		// insets.
		updateFigureContent(geraet);
	}

	/**
	 * Füllt den Datenbereich neu und passt die Größe an.
	 *
	 * @param geraet das Gerät
	 */
	public void updateFigureContent(final Geraet geraet) {
		// Clearing first lets repeated updates replace the two labels instead of appending more.
		dataPanel.removeAll();
		// Type text and node number share the first line; the name is on the second.
		dataPanel.add(new Label(AnlagenGeraet.getTypText(geraet) + " " + geraet.getKdGeraet().getDatum().getKnotenNummer()));
		dataPanel.add(new Label(AnlagenGeraet.getBezeichnungText(geraet)));
		final Dimension d = dataPanel.getPreferredSize();
		dataPanel.setSize(d);
		setConstraint(dataPanel, new Rectangle(0, 0, d.width, d.height));
		final Insets i = getInsets();
		// The insets include the LineBorder width on each side. For example, a 80×30 panel with
		// width 3 gives a 86×36 figure.
		setDimension(new Dimension(d.width + i.getWidth(), d.height + i.getHeight()));
	}

	/**
	 * @return der Datenbereich
	 */
	public Panel getDataPanel() {
		return dataPanel;
	}

	/**
	 * Setzt die Größe der Figur.
	 *
	 * @param dimension die Größe
	 */
	public void setDimension(final Dimension dimension) {
		setSize(dimension);
		// The preferred size is fixed too, so a parent layout asking for it gets the same computed
		// size.
		setPreferredSize(dimension);
	}

	@Override
	public double getScale() {
		return scale;
	}

	@Override
	public void setScale(final double scale) {
		this.scale = scale;
		// revalidate asks the layout to run again after the scale changes.
		revalidate();
	}
}
