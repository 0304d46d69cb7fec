/*
 * Shows a kilometre reading as label text inside a transparent panel that positions the label
 * itself. actionPerformed turns the first value of a matching event into text of the form
 * "Kilometer: K.MMM", or clears the text when that value is NaN. While painting, the panel finds
 * the legend stored on the parent's second-to-last component. It then draws a short line at that
 * legend's visible frame and places the label at the same x position.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.label.defaults.TPdfCapableLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class StreckenProfilKmLegende implements TActionListener {
   private KmAnzeige kmAnzeige = null;

   private TPdfCapableLabel kmText = null;

   /**
    * Extra width added to the label's preferred width; -1 means not yet measured, so it is
    * computed on the first size query and reused afterwards.
    */
   private int erweiterteBreite = -1;

   private class KmAnzeige extends JPanel  {

      public Dimension getPreferredSize() {
         Dimension ret =
            (Dimension) StreckenProfilKmLegende.this.kmText.getPreferredSize()
               .clone();        
         if (erweiterteBreite < 0) {
            Font sFont = kmText.getFont().deriveFont(
               kmText.getFont().getSize2D() * (float)0.8);
            sFont = sFont.deriveFont(Font.BOLD);
            erweiterteBreite = getFontMetrics(sFont).stringWidth("*88");
         }
         ret.width += erweiterteBreite;
         return ret;
      }

      protected void paintChildren(final Graphics g) {
         super.paintChildren(g);

         // Drawing the line after the children paint it above the label; this happens only when
         // TChart reports this flag.
         if (TChart.isBugfixGraphicsRenderLabel()) {
            try {
               // With fewer than two components in the parent there is no legend to align with, so
               // nothing is drawn.
               if (getParent().getComponentCount() >= 2) {
                  JComponent predecessor = (JComponent) getParent().getComponent(getParent().getComponentCount() - 2);
                  IStreckenProfilLegende legend =
                     (IStreckenProfilLegende) predecessor.getClientProperty(
                        "StreckenProfilLegende");
                  if (legend != null) {
                     Rectangle legendRect = legend.getSichtbarerRahmen();
                     if (kmText.getText().length() > 0) {
                           g.drawLine(legendRect.x, 4, legendRect.x + 42, 4);
                     }
                  }
               }
            }
            catch (Throwable t) {
               t.printStackTrace();
            }
         }
      }

      protected void paintComponent(final Graphics g) {
         super.paintComponent(g);
         
         try {
            if (getParent().getComponentCount() >= 2) {
               JComponent predecessor = (JComponent) getParent().getComponent(getParent().getComponentCount() - 2);
               IStreckenProfilLegende legend =
                  (IStreckenProfilLegende) predecessor.getClientProperty(
                     "StreckenProfilLegende");
               if (legend != null) {
                  Rectangle legendRect = legend.getSichtbarerRahmen();
                              
                  if (kmText.getText().length() > 0) {
                     g.drawLine(legendRect.x, 4, legendRect.x + 42, 4);
                  }
   
                  // The label is placed at the legend frame's x and 4 px down, and is never
                  // narrower than its preferred width.
                  kmText.setBounds(legendRect.x, 4, Math.max(legendRect.width,kmText.getPreferredSize().width), getHeight());
               }
            }
         }
         catch (Throwable t) {
            t.printStackTrace();
         }
      }
   }

   public StreckenProfilKmLegende(final Font font) {
      kmText = new TPdfCapableLabel();
      kmText.setFont(font);
      
      kmAnzeige = new KmAnzeige();
      kmAnzeige.setOpaque(false);
      kmAnzeige.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
      // With a null layout the label's bounds come only from the setBounds call in paintComponent.
      kmAnzeige.setLayout(null);      
      kmAnzeige.add(kmText);
   }

   public void actionPerformed(final TActionEvent actionEvent) {
      // Events with any other action are ignored and leave the text unchanged.
      if (actionEvent.isAction(2400)) {
         final double[] wert = (double[]) actionEvent.getValue();
         if (!Double.isNaN(wert[0])) {
            // The value is truncated and split into thousands and a remainder padded to three
            // digits, so 12045.7 gives 12 and "045", shown as "Kilometer: 12.045".
            long wertLong = (long) wert[0];
            long kmWert = wertLong / 1000;
            long mWert = wertLong % 1000;
            String mWertText = "" + mWert;
            while (mWertText.length() < 3) {
               mWertText = "0" + mWertText;
            }

            kmText.setText("Kilometer: " + kmWert + "." + mWertText);
         }
         else {
            // Empty text also stops the paint methods from drawing the line.
            kmText.setText("");
         }
      }
   }

   /**
    * Liefert die Anzeige für den Km Wert
    * @return die Anzeige für den Km Wert
    */
   public JComponent getKmAnzeige() {
      // The parent this panel is added to must hold the legend component as its second-to-last
      // child for the label to be positioned.
      return kmAnzeige;
   }
}
