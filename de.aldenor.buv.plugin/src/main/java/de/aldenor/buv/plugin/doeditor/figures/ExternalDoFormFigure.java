/*
 * Shows an external display object as a container figure whose children are placed by an XYLayout
 * in coordinates relative to this figure. A layout listener resizes the figure to each constraint
 * that a child receives, and fills an unset width or height from the child's preferred size. Only
 * location and visibility come from the model or from decorators, and zoom is ignored, so the
 * scale always stays at 1.
 */
package de.aldenor.buv.plugin.doeditor.figures;

import de.aldenor.buv.plugin.doeditor.editparts.DecoratorDatenSatz;
import de.aldenor.buv.plugin.doeditor.model.ExternalDoForm;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitParameterDefinition;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

public class ExternalDoFormFigure
extends Figure
implements VisibleFormFigure
{
   private final ExternalDoForm externalDo;

   /**
    * Standardkonstruktor.
    * 
    * @param externalDo das darzustellende externe Darstellungsobjekt
    */
   public ExternalDoFormFigure(final ExternalDoForm externalDo) {
      super();
      this.externalDo = externalDo;
      // Children are placed by their rectangle constraints, relative to this figure because of
      // useLocalCoordinates.
      setLayoutManager(new XYLayout());
      addLayoutListener(new LayoutListener() {
         @Override
         public void invalidate(IFigure container) {
         }

         @Override
         public boolean layout(IFigure container) {
            // Returning false leaves the layout to the XYLayout rather than reporting it as
            // already done.
            return false;
         }

         @Override
         public void postLayout(IFigure container) {
         }

         @Override
         public void remove(IFigure child) {
         }

         @Override
         public void setConstraint(IFigure child, Object constraint) {
            // Setting a child constraint resizes this figure itself: a rectangle constraint
            // supplies the size, and any other constraint makes the figure take the child's
            // current size.
            if (constraint instanceof Rectangle) {
               Dimension size = ((Rectangle)constraint).getSize();
               // A dimension of -1 means "unset": a constraint of 0,0,-1,50 with a preferred size
               // of 120x30 gives a figure size of 120x50.
               if (size.width == -1 || size.height == -1) {
                  Dimension pref = child.getPreferredSize(size.width, size.height);
                  if (size.width == -1) {
                     size.width = pref.width;
                  }
                  if (size.height == -1) {
                     size.height = pref.height;
                  }
               }
               setSize(size);
            } else {
               setSize(child.getSize());
            }
         }
      });
   }
   
   @Override
   public void aktualisiereVomModel() {
      setLocation(externalDo.getLocation());
      setVisible(externalDo.isVisible());
   }

   @Override
   public void decorate(final ParameterDefinition decorator, final DecoratorDatenSatz datenSatz) {
      if (decorator instanceof SichtbarkeitParameterDefinition) {
         setVisible(((SichtbarkeitParameterDefinition)decorator).isSichtbar());
      }
   }

   @Override
   public double getScale() {
      // The scale is fixed at 1 and setScale ignores its argument, so zoom never changes this
      // figure.
      return 1.0;
   }

   @Override
   public void setScale(final double scale) {
   }
   
   @Override
   protected boolean useLocalCoordinates() {
      // Children are positioned relative to this figure's origin, not the parent's coordinates.
      return true;
   }   
}
