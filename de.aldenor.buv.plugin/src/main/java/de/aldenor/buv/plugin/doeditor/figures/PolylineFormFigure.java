/*
 * Draws a polyline model object as a draw2d polyline whose points are rotated by the model angle
 * and compensated for zoom according to the model's zoom behaviour. aktualisiereVomModel applies
 * colour, line style, visibility, rotated points and bounds, and ends with setScale, which
 * rebuilds the points from the model. decorate changes colour, line attributes, visibility and
 * zoom behaviour in the figure only. An angle decorator only logs a warning, so the angle always
 * comes from the model.
 */
package de.aldenor.buv.plugin.doeditor.figures;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;

import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.PolylineForm;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.themes.ColorUtil;

public class PolylineFormFigure
extends Polyline
implements VisibleFormFigure
{
   private final PolylineForm polyline;
   private final ResourceManager resourceManager;

   /**
    * Last scale passed to setScale; aktualisiereVomModel and the zoom decorator re-apply it.
    */
   private double scale = 1.0;
   private ZoomVerhalten  zoomVerhalten;
   
   /**
    * Only set from the model angle in aktualisiereVomModel; decorators never change it.
    */
   private float currentAngle;
   
   /**
    * Standardkonstruktor
    * 
    * @param viewer 'EditPartViewer' für die Figure
    * @param polyline Die Polyline, welche sie darstellen soll.
    */
   public PolylineFormFigure(final EditPartViewer viewer, final PolylineForm polyline) {
      super();
      resourceManager = viewer.getResourceManager();
      this.polyline = polyline;
      // The zoom behaviour must be set before any setScale call, because setScale switches on it.
      zoomVerhalten = polyline.getZoomVerhalten();
   }

   private void setAngle(final float angle) {
      currentAngle = angle;
   }
   
   @Override
   public void aktualisiereVomModel() {
      zoomVerhalten = polyline.getZoomVerhalten();
      setLocation(polyline.getLocation());
      setForegroundColor(resourceManager.createColor(polyline.getForegroundColor().getRgb()));
      // The model angle is a double and is narrowed to float for the rotation helper.
      setAngle(Double.valueOf(polyline.getAngle()).floatValue());
      setVisible(polyline.isVisible());
      ELineAttributes lineAttributes = polyline.getLineAttributes();
      setLineWidth(Math.round(lineAttributes.getWidth()));
      setLineStyle(lineAttributes.getStyle());
      // Rotation is skipped for angle 0 so that the model points are used directly.
      setPoints(currentAngle != 0.0
            ? DoEditorUtil.getRotatedPoints(polyline.getPoints(), currentAngle, null)
            : polyline.getPoints());
      // When rotated, the bounds are taken from the rotated points so the whole line stays inside
      // them.
      setBounds(currentAngle != 0.0 ? getPoints().getBounds() : polyline.getBounds());
      // Applies the zoom compensation to the freshly rotated points; with DYNAMISCH the points set
      // above stay unchanged.
      setScale(scale);
   }

   @Override
   public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
      if(decorator instanceof ForegroundParameterDefinition) {
         EColor startColor = ((ForegroundParameterDefinition)decorator).getStartColor();
         EColor endColor = ((ForegroundParameterDefinition)decorator).getEndColor();
         if (startColor!=null) {
            RGB rgb = startColor.getRgb();
            if (endColor!=null) {
               // The relative value is truncated to an int and passed as the blend ratio with the
               // end colour first, so 0 keeps the start colour and 100 gives the end colour;
               // without a start colour nothing changes.
               rgb = ColorUtil.blend(endColor.getRgb(), rgb, (int)datenSatz.getRelativerWert());
            }
            setForegroundColor(resourceManager.createColor(rgb));
         }
      }
      else if(decorator instanceof DrehwinkelParameterDefinition) {
         // keine Drehung
         DObjPlugin.getDefault().getLogger()
               .warning("Die \u0192nderung des Drehwinkels wird f\u00b8r Polylinien nicht unterst\u00b8tzt!");
      }
      else if(decorator instanceof LineAttributeParameterDefinition) {
         final ELineAttributes att = ((LineAttributeParameterDefinition)decorator).getLineAttributes();
         if(att != null) {
            setLineWidth(Math.round(att.getWidth()));
            setLineStyle(att.getStyle());
         }
      }
      else if(decorator instanceof SichtbarkeitParameterDefinition) {
         final SichtbarkeitParameterDefinition sichtbarkeitParameterDefinition =
            (SichtbarkeitParameterDefinition)decorator;
         setVisible(sichtbarkeitParameterDefinition.isSichtbar());
      }
      else if(decorator instanceof ZoomVerhaltenParameterDefinition) {
         // Re-applying the current scale rebuilds the points under the new zoom behaviour.
         zoomVerhalten = ((ZoomVerhaltenParameterDefinition)decorator).getZoomVerhalten();
         setScale(scale);
      }
   }

   /* (non-Javadoc)
    * @see de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure#getScale()
    */
   @Override
   public double getScale() {
      return scale;
   }

   /**
    * Multiplies only the y coordinates and truncates to int: y 31 with value 0.5 gives 15.
    */
   private void performHorizontalScale(final PointList points, final double value) {
      for (int idx=0; idx<points.size(); idx++) {
         Point point = points.getPoint(idx);
         point.y = (int)(point.y * value);
      }
   }

   /**
    * Multiplies only the x coordinates, truncating the same way.
    */
   private void performVertikalScale(final PointList points, final double value) {
      for (int idx=0; idx<points.size(); idx++) {
         Point point = points.getPoint(idx);
         point.x = (int)(point.x * value);
      }
   }
   
   @Override
   public void setScale(final double scale) {
      this.scale = scale;
      // The points are rebuilt from the model on every call, so scales do not pile up: scale 2
      // followed by scale 4 gives model points divided by 4, not by 8.
      PointList points = new PointList();
      // gedrehte Punkte des Modells verwenden
      points.addAll(currentAngle != 0.0
            ? DoEditorUtil.getRotatedPoints(polyline.getPoints(), currentAngle, null)
            : polyline.getPoints());
      // Coordinates are multiplied relative to the coordinate origin, not the figure location:
      // with FIX and scale 2 the point 40,20 becomes 20,10.
      switch (zoomVerhalten) {
         case FIX:
            points.performScale(1.0/scale);
            setPoints(points);
            break;
         case HORIZONTAL:
            performHorizontalScale(points, 1.0/scale);
            setPoints(points);
            break;
         case VERTIKAL:
            performVertikalScale(points, 1.0/scale);
            setPoints(points);
            break;
         // For DYNAMISCH no points are set here, so the figure keeps whatever points it already
         // had.
         default:    // DYNAMISCH
            break;
      }
   }
   
   @Override
   public void paintFigure(final Graphics gr) {
      super.paintFigure(gr);
   }
   
}
