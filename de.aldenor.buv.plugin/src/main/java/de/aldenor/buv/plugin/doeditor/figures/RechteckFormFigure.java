/*
 * Draws a rectangle model as a Draw2D figure, rotated about its center and shrunk against the
 * viewer zoom as the zoom behaviour requires. aktualisiereVomModel copies the model's state.
 * decorate overrides single properties (colors, angle, line attributes, visibility, zoom
 * behaviour) from a data record. currentAngle, scale and zoomVerhalten are shared by updateSize,
 * which sets the figure bounds, and by paintFigure, which applies the same rotation and inverse
 * scale to the graphics before the inherited fill and outline draw in model coordinates.
 */
package de.aldenor.buv.plugin.doeditor.figures;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;

import de.aldenor.buv.plugin.doeditor.DoGraphics;
import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.RechteckForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;
import de.aldenor.buv.plugin.doeditor.util.PatternRegistry;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.themes.ColorUtil;

/**
 * Die grafische Repr&auml;sentation eines {@link RechteckForm Rechtecks}.
 * 
 */
public class RechteckFormFigure extends RectangleFigure implements VisibleFormFigure {

	/**
	 * Das Rechteck-Model.
	 */
	private final RechteckForm rechteck;

	/**
	 * Der {@link ResourceManager} dieses Viewers.
	 */
	private final ResourceManager resourceManager;

	/**
	 * Die Registrierung f&uuml;r die Hintergrundmuster.
	 */
	private final PatternRegistry patterns;

	/**
	 * Der aktuelle Rotationswinkel des Rechtecks.
	 */
	private double currentAngle;

	/**
	 * Viewer zoom given to setScale; the default 1 means no compensation. It is a divisor in
	 * updateSize, outlineShape and paintFigure.
	 */
	private double scale = 1;

	/**
	 * Chooses which axes are divided by scale. Switching on a null value throws
	 * NullPointerException, so it must be set before updateSize runs.
	 */
	private ZoomVerhalten zoomVerhalten;

	/**
	 * Konstruktor.
	 * 
	 * @param viewer Der Grafik-Viewer.
	 * @param rechteck Muss &uuml;bergeben werden.
	 */
	public RechteckFormFigure(final EditPartViewer viewer, final RechteckForm rechteck) {
		resourceManager = viewer.getResourceManager();
		patterns = PatternRegistry.getRegistry(viewer);
		this.rechteck = rechteck;

		// Only the zoom behaviour and the angle are read here; location, size, colors and line
		// attributes are first applied by aktualisiereVomModel.
		zoomVerhalten = rechteck.getZoomVerhalten();
		currentAngle = rechteck.getAngle();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void aktualisiereVomModel() {
		// Both zoomVerhalten and currentAngle must be current before updateSize, which reads them.
		zoomVerhalten = rechteck.getZoomVerhalten();
		setLocation(rechteck.getLocation());
		currentAngle = rechteck.getAngle();
		updateSize();
		// Colors come from the viewer's ResourceManager, which owns them, rather than being
		// created directly.
		setForegroundColor(resourceManager.createColor(rechteck.getForegroundColor().getRgb()));

		setVisible(rechteck.isVisible());

		final ELineAttributes lineAttributes = rechteck.getLineAttributes();
		// The model width is a float and is rounded, e.g. 1.5 becomes 2.
		setLineWidth(Math.round(lineAttributes.getWidth()));
		setLineStyle(lineAttributes.getStyle());
		setBackgroundColor(resourceManager.createColor(rechteck.getBackgroundColor().getRgb()));
		setFill(rechteck.isFilled());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
		// Each branch changes one aspect only; decorator types not listed here are ignored.
		if (decorator instanceof BackgroundParameterDefinition) {
			final EColor startColor = ((BackgroundParameterDefinition) decorator).getStartColor();
			final EColor endColor = ((BackgroundParameterDefinition) decorator).getEndColor();

			if (startColor != null) {
				RGB rgb = startColor.getRgb();
				if (endColor != null) {
					// ColorUtil.blend weights its first color by the given percentage, so 0 gives
					// the start color and 100 the end color; the relative value is truncated, e.g.
					// 37.9 becomes 37.
					rgb = ColorUtil.blend(endColor.getRgb(), rgb, (int) datenSatz.getRelativerWert());
				}
				setBackgroundColor(resourceManager.createColor(rgb));
			}
		} else if (decorator instanceof ForegroundParameterDefinition) {
			final EColor startColor = ((ForegroundParameterDefinition) decorator).getStartColor();
			final EColor endColor = ((ForegroundParameterDefinition) decorator).getEndColor();

			if (startColor != null) {
				RGB rgb = startColor.getRgb();
				if (endColor != null) {
					rgb = ColorUtil.blend(endColor.getRgb(), rgb, (int) datenSatz.getRelativerWert());
				}
				setForegroundColor(resourceManager.createColor(rgb));
			}
		} else if (decorator instanceof DrehwinkelParameterDefinition) {
			float winkel = ((DrehwinkelParameterDefinition) decorator).getStartWinkel();
			final Float endWinkel = ((DrehwinkelParameterDefinition) decorator).getEndWinkel();
			// Winkel anhand des relativen Werts (in Prozent) zwischen Start- und Endwinkel interpolieren
			if (endWinkel != null) {
				// Example: start 0, end 90, relative value 50 gives 0 + 90 * 50 / 100 = 45.
				winkel = (float) (winkel + ((endWinkel - winkel) * datenSatz.getRelativerWert()) / 100.0);
			}

			currentAngle = winkel;
			// The bounds depend on the angle, so they are recomputed.
			updateSize();
		} else if (decorator instanceof LineAttributeParameterDefinition) {
			final ELineAttributes att = ((LineAttributeParameterDefinition) decorator).getLineAttributes();
			if (att != null) {
				setLineWidth(Math.round(att.getWidth()));
				setLineStyle(att.getStyle());
			}
		} else if (decorator instanceof SichtbarkeitParameterDefinition) {
			setVisible(((SichtbarkeitParameterDefinition) decorator).isSichtbar());
		} else if (decorator instanceof ZoomVerhaltenParameterDefinition) {
			zoomVerhalten = ((ZoomVerhaltenParameterDefinition) decorator).getZoomVerhalten();
			updateSize();
		}
	}

	@Override
	protected void fillShape(final Graphics graphics) {
		// The pattern is looked up with the current colors, so decorated colors also reach the
		// pattern; without one, the plain background color fills.
		final Pattern pattern = patterns.getPattern(rechteck.getBackgroundPattern(),
				getForegroundColor().getRGB(), getBackgroundColor().getRGB());
		if (pattern != null) {
			graphics.setBackgroundPattern(pattern);
		}
		// The unrotated model bounds are filled because paintFigure has already transformed the
		// graphics.
		graphics.fillRectangle(rechteck.getBounds());
	}

	@Override
	public void setScale(final double zoom) {
		this.scale = zoom;
		updateSize();
	}

	private void updateSize() {
		final Rectangle newBounds = DoEditorUtil.getCenterRotatedBounds(rechteck.getBounds(),
				currentAngle);

		// The int fields are divided with a compound assignment, which truncates: with FIX and
		// scale 2, a width of 101 becomes 50.
		switch (zoomVerhalten) {
		case FIX:
			newBounds.height /= scale;
			newBounds.width /= scale;
			break;
		case HORIZONTAL:
			newBounds.height /= scale;
			break;
		case VERTIKAL:
			newBounds.width /= scale;
			break;
		default:
			break;
		}

		setBounds(newBounds);
	}

	@Override
	protected void outlineShape(final Graphics graphics) {
		// Example: line width 4 at scale 2 gives 2.
		final double lineWidth = getLineWidth() / scale;

		if (lineWidth > 0) {
			// Der Rahmen wird um die halbe Linienbreite (mindestens ein halbes Pixel) nach innen versetzt,
			// damit die Linie vollständig innerhalb des Rechtecks liegt.
			final double inset = Math.max(1, lineWidth) / 2.0;

			// Splitting the inset keeps the total shrink equal to the rounded-up width: lineWidth
			// 3 gives inset 1.5, so x moves by 1 and width shrinks by 3; lineWidth 0.5 is raised
			// to 1, giving shifts of 0 and 1.
			final int insetMin = (int) Math.floor(inset);
			final int insetMax = (int) Math.ceil(inset);

			// The shared static SINGLETON is overwritten on each call, so r must not be kept
			// beyond this method.
			final Rectangle r = Rectangle.SINGLETON.setBounds(rechteck.getBounds());
			r.x += insetMin;
			r.y += insetMin;
			r.width -= insetMin + insetMax;
			r.height -= insetMin + insetMax;
			graphics.setLineWidth(Math.round((float) lineWidth));
			graphics.drawRectangle(r);
		}
	}

	@Override
	public double getScale() {
		return scale;
	}

	@Override
	public void paintFigure(final Graphics gr) {
		final DoGraphics graphics = new DoGraphics(gr);

		// Translating to the center, rotating and translating back rotates about the figure's
		// center instead of the origin.
		if (currentAngle != 0) {
			graphics.translate(getBounds().getCenter());
			graphics.rotate((float) currentAngle);
			graphics.translate(getBounds().getCenter().getNegated());
		}

		if (scale != 1) {
			// Scaling around the bounds' top-left corner keeps the location fixed while only the
			// size shrinks.
			graphics.translate(getBounds().getLocation());
			switch (zoomVerhalten) {
			case FIX:
				graphics.scale((float) (1 / scale), (float) (1 / scale));
				break;
			case HORIZONTAL:
				graphics.scale(1, (float) (1 / scale));
				break;
			case VERTIKAL:
				graphics.scale((float) (1 / scale), 1);
				break;
			default:
				break;
			}

			graphics.translate(getBounds().getLocation().getNegated());
		}

		super.paintFigure(graphics);
		// The wrapper created for this call is disposed once the inherited painting is done.
		graphics.dispose();
	}
}
