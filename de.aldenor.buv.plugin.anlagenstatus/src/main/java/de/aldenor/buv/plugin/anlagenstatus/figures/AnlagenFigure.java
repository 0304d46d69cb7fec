package de.aldenor.buv.plugin.anlagenstatus.figures;

import de.aldenor.buv.plugin.anlagenstatus.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.anlagenstatus.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.anlagenstatus.internal.AnlagenStatusKnotenStatus;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.jface.resource.ResourceManager;

/**
 * Ein Kasten mit Rahmen, der seine Inhalte in einem Gitter anordnet (z.B. die Beschriftung eines
 * EAK).
 */
public class AnlagenFigure extends Figure {

	/**
	 * @param resourceManager der Verwalter der Farben und Schriften
	 */
	public AnlagenFigure(final ResourceManager resourceManager) {
		// The grid has one column and unequal widths, so each added figure takes its own row.
		setLayoutManager(new GridLayout(1, false));
		setOpaque(true);
		final PluginEinstellungen.Einstellungen e = PluginEinstellungen.getInstance().getEinstellungen();
		// The border starts in the colour for UNBEKANNT because no status is known yet; its width
		// comes from the plugin settings.
		setBorder(new LineBorder(resourceManager.createColor(ColorUtilities.longToRgb(
				e.getKnotenStatusBorderColor(AnlagenStatusKnotenStatus.UNBEKANNT))), e.getRahmenBreite()));
	}

	/**
	 * Die Größe des Gitters zuzüglich des Rahmens (das Gitter rechnet ihn nicht ein).
	 */
	@Override
	public Dimension getPreferredSize(final int wHint, final int hHint) {
		// The copy keeps the size held by the superclass from being enlarged in place. With a
		// 100x40 grid and border width 2 the result is 104x44.
		return super.getPreferredSize(wHint, hHint).getCopy().expand(getInsets().getWidth(), getInsets().getHeight());
	}

	/**
	 * Fügt eine Figur in das Gitter ein.
	 *
	 * @param figure die Figur
	 * @param gridData ihre Lage im Gitter
	 */
	public void addToFigure(final IFigure figure, final GridData gridData) {
		add(figure, gridData);
	}
}
