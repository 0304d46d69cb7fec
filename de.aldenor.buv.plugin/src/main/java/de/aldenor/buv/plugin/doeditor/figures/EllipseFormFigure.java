/*
 * Draws an ellipse model object as a draw2d figure that can be rotated and that reacts to zoom,
 * and lets runtime decorators change its colours, angle, line style, visibility and zoom
 * behaviour. aktualisiereVomModel copies the model state into the figure. decorate overrides
 * single aspects in the figure only, so the next aktualisiereVomModel call resets them from the
 * model. updateSize, called from aktualisiereVomModel, setScale and the angle decorator, turns the
 * angle, scale and zoom behaviour into bounds. paintFigure applies the same angle and scale to the
 * graphics before fillShape and outlineShape draw the oval of the model bounds.
 */
package de.aldenor.buv.plugin.doeditor.figures;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;

import de.aldenor.buv.plugin.doeditor.DoGraphics;
import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.BackgroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.DrehwinkelParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;
import de.aldenor.buv.plugin.doeditor.model.ForegroundParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.LineAttributeParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition;
import de.aldenor.buv.plugin.doeditor.util.DoEditorUtil;
import de.aldenor.buv.plugin.doeditor.util.PatternRegistry;

import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.themes.ColorUtil;

public class EllipseFormFigure
extends Ellipse
implements VisibleFormFigure
{
   
   private final EllipseForm ellipse;
   private final ResourceManager resourceManager;
   private final PatternRegistry patterns;
   /**
    * Current zoom factor of the viewer; the default of 1 means no compensation in updateSize,
    * paintFigure or outlineShape.
    */
   private double scale = 1;
   /**
    * Selects which axes are shrunk by 1/scale in updateSize and paintFigure; it is read in a
    * switch, so it must be set before either runs.
    */
   private ZoomVerhalten zoomVerhalten;
   /**
    * Effective rotation angle; it starts as the model angle and a Drehwinkel decorator can replace
    * it without touching the model.
    */
   private double currentAngle;
   
   /**
    * Standardkonstruktor
    * 
    * @param viewer 'EditPartViewer' für die Figure
    * @param ellipse Das Modellobjekt, welches die ELlipseForm darstellt
    */
   public EllipseFormFigure(final EditPartViewer viewer, final EllipseForm ellipse) {
      super();
      // Colours are created through the viewer's resource manager, and fill patterns come from a
      // registry tied to the same viewer.
      resourceManager = viewer.getResourceManager();
      patterns = PatternRegistry.getRegistry(viewer); 
      this.ellipse = ellipse;
      // Only angle and zoom behaviour are taken here; location, size and colours are applied by
      // the first aktualisiereVomModel call.
      currentAngle = ellipse.getAngle();
      zoomVerhalten = ellipse.getZoomVerhalten();
   }

   /* (non-Javadoc)
    * @see de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure#aktualisiereVomModel()
    */
   @Override
   public void aktualisiereVomModel() {
      // Zoom behaviour and angle are read before updateSize, because updateSize computes the
      // bounds from both.
      zoomVerhalten = ellipse.getZoomVerhalten();
      setLocation(ellipse.getLocation());
      currentAngle = ellipse.getAngle();
      updateSize();
      setForegroundColor(resourceManager.createColor(ellipse.getForegroundColor().getRgb()));
      setVisible(ellipse.isVisible());
      ELineAttributes lineAttributes = ellipse.getLineAttributes();
      // The model line width is a float; it is rounded because the figure only takes whole pixels,
      // for example 1.5 becomes 2.
      setLineWidth(Math.round(lineAttributes.getWidth()));
      setLineStyle(lineAttributes.getStyle());
      setBackgroundColor(resourceManager.createColor(ellipse.getBackgroundColor().getRgb()));
      setFill(ellipse.isFilled());
   }

   private void updateSize() {
      // The bounds grow to enclose the ellipse rotated about its centre, and the zoom behaviour
      // then shrinks them in place.
      Rectangle newBounds = DoEditorUtil.getCenterRotatedBounds(ellipse.getBounds(), currentAngle);
      // Example with scale 2 and rotated bounds 100x41: FIX gives 50x20 (41/2 truncates to 20),
      // HORIZONTAL gives 100x20, VERTIKAL gives 50x41, and DYNAMISCH keeps 100x41.
      switch (zoomVerhalten) {
         case FIX:
            newBounds.height = (int)(newBounds.height / scale);
            newBounds.width = (int)(newBounds.width / scale);
            break;
         case HORIZONTAL:
            newBounds.height = (int)(newBounds.height / scale);
            break;
         case VERTIKAL:
            newBounds.width = (int)(newBounds.width / scale);
            break;
         default: // DYNAMISCH
            break;
      }
      setBounds(newBounds);
   }
   
   /* (non-Javadoc)
    * @see de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure#decorate(de.aldenor.buv.plugin.doeditor.model.ParameterDefinition, de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz)
    */
   @Override
   public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {

      // Colour decorators do nothing without a start colour; with only a start colour that colour
      // is used as is.
      if(decorator instanceof BackgroundParameterDefinition) {
         EColor startColor = ((BackgroundParameterDefinition)decorator).getStartColor();
         EColor endColor = ((BackgroundParameterDefinition)decorator).getEndColor();
         if (startColor!=null) {
            RGB rgb = startColor.getRgb();
            if (endColor!=null) {
               // The relative value is truncated to an int and passed as the blend ratio with the
               // end colour first, so 0 keeps the start colour and 100 gives the end colour.
               rgb = ColorUtil.blend(endColor.getRgb(), rgb, (int)datenSatz.getRelativerWert());
            }
            setBackgroundColor(resourceManager.createColor(rgb));
         }
      }
      else if(decorator instanceof ForegroundParameterDefinition) {
         EColor startColor = ((ForegroundParameterDefinition)decorator).getStartColor();
         EColor endColor = ((ForegroundParameterDefinition)decorator).getEndColor();
         if (startColor!=null) {
            RGB rgb = startColor.getRgb();
            if (endColor!=null) {
               rgb = ColorUtil.blend(endColor.getRgb(), rgb, (int)datenSatz.getRelativerWert());
            }
            setForegroundColor(resourceManager.createColor(rgb));
         }
      }
      else if(decorator instanceof DrehwinkelParameterDefinition) {
         float winkel = ((DrehwinkelParameterDefinition)decorator).getStartWinkel();
         Float endWinkel = ((DrehwinkelParameterDefinition)decorator).getEndWinkel();
         if (endWinkel!=null) {
            // Linear interpolation in percent: start 0, end 90 and relative value 50 give 0 + 90 *
            // 50 / 100 = 45 degrees; the compound assignment narrows the double result back to
            // float.
            winkel += ((endWinkel - winkel) * datenSatz.getRelativerWert()) / 100d;
         }
         currentAngle = winkel;
         // The bounds depend on the angle, so they are recomputed right after the angle changes.
         updateSize();
      }
      else if(decorator instanceof LineAttributeParameterDefinition) {
         final ELineAttributes att = ((LineAttributeParameterDefinition)decorator).getLineAttributes();
         if(att != null) {
            setLineWidth(Math.round(att.getWidth()));
            setLineStyle(att.getStyle());
         }
      }
      else if(decorator instanceof SichtbarkeitParameterDefinition) {
         setVisible(((SichtbarkeitParameterDefinition)decorator).isSichtbar());
      }
      else if(decorator instanceof ZoomVerhaltenParameterDefinition) {
         zoomVerhalten = ((ZoomVerhaltenParameterDefinition)decorator).getZoomVerhalten();
         // Re-applying the current scale makes updateSize use the new zoom behaviour at once.
         setScale(scale);
      }
   }

   @Override
   protected void fillShape(Graphics graphics) {
        // The pattern is looked up from the model's background pattern and the current figure
        // colours, so colour decorators also change the pattern; if none is returned, the plain
        // background fill is used.
        Pattern pattern = patterns.getPattern(ellipse.getBackgroundPattern(),
              getForegroundColor().getRGB(), getBackgroundColor().getRGB());

        if (pattern != null) {
           graphics.setBackgroundPattern(pattern);
        }
        
        // The oval of the unrotated model bounds is filled; rotation and zoom come only from the
        // transform that paintFigure set on the graphics.
        graphics.fillOval(ellipse.getBounds());    
   }

   /* (non-Javadoc)
    * @see de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure#getScale()
    */
   @Override
   public double getScale() {
      return scale;
   }

   /* (non-Javadoc)
    * @see de.aldenor.buv.plugin.doeditor.figures.VisibleFormFigure#setScale(double)
    */
   @Override
   public void setScale(final double scale) {
      this.scale = scale;
      updateSize();
   }
   
   @Override
   public void paintFigure(Graphics gr) {
      DoGraphics graphics = new DoGraphics(gr);
      // Rotation is done about the centre of the figure bounds by moving the origin there,
      // rotating, and moving it back.
      if (currentAngle!=0.0) {
         graphics.translate(getBounds().getCenter());
         graphics.rotate((float)currentAngle);
         graphics.translate(getBounds().getCenter().getNegated());
      }
      // Scaling is done about the top-left corner of the bounds, matching updateSize, which
      // shrinks the size but keeps the location.
      if (scale!=1.0) {
         graphics.translate(getBounds().getLocation());
         switch (zoomVerhalten) {
            case FIX:
               graphics.scale((float)(1.0/scale), (float)(1.0/scale));
                  break;
            case HORIZONTAL:
               graphics.scale(1.0f, (float)(1.0/scale));
                  break;
            case VERTIKAL:
               graphics.scale((float)(1.0/scale), 1.0f);
                  break;
            default: // DYNAMISCH
               break;
         }
         graphics.translate(getBounds().getLocation().getNegated());
      }
      // Fill and outline are painted through the transformed wrapper, which is disposed once
      // painting is finished.
      super.paintFigure(graphics);
      graphics.dispose();
   }

   @Override
   protected void outlineShape(final Graphics graphics) {
      // The line width is divided by the scale so that, after the graphics scaling, it keeps its
      // on-screen thickness; a width of 0 draws no outline.
      double lineWidthFloat = getLineWidth() / scale;
      if (lineWidthFloat > 0) {
         // The oval is inset by half the line width so the stroke stays inside the bounds: width 3
         // gives 1.5, so x and y move by 1 and width and height shrink by 1 + 2 = 3; widths below
         // 1 are treated as 1.
         double lineInset = Math.max(1.0, lineWidthFloat) / 2.0;
         int inset1 = (int) Math.floor(lineInset);
         int inset2 = (int) Math.ceil(lineInset);

         // The model bounds are copied into the shared draw2d scratch rectangle, so the insets
         // never change the model's own rectangle.
         Rectangle r = Rectangle.SINGLETON.setBounds(ellipse.getBounds());
         r.x += inset1;
         r.y += inset1;
         r.width -= inset1 + inset2;
         r.height -= inset1 + inset2;
         // The scaled width is rounded for the graphics: width 1 at scale 2 gives 0.5, which
         // rounds to 1.
         graphics.setLineWidth(Math.round((float)lineWidthFloat));
         graphics.drawOval(r);
      }
   }
}
