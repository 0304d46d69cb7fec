package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.evverel.sts.chart.control.TAxis;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.GitterlinienAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import javax.swing.SwingUtilities;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Editor page showing the streckenprofil chart, including the section with
 * the controls for the four Y axes: their value entry fields, apply and auto
 * buttons, and the layout that arranges them.
 */
public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage
                implements IChartUpdateListener, ChartAktionenZiel {
   private Modell _modell;
   private StreckenprofilEditor _editor;
   private Composite sectionClient2;
   private FormToolkit toolkit;
   private Composite sectionComposite2;

   public StreckenprofilEditorStreckenProfil2(final StreckenprofilEditor editor,
                  final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung richtung, final Modell modell) {
      super(editor, StreckenprofilEditorStreckenProfil2.class.getName(),
                     "Streckenprofil");
      // Field initializers have already run at this point, so the base ID gets a millisecond
      // suffix. Pages created within the same millisecond still end up with the same ID.
      legendeID += "_" + System.currentTimeMillis();
      _richtung = richtung;
      _modell = modell;
      this._editor = editor;
   }
   public Modell getStreckenEditorModell() {
      return _modell;
   }
   /**
    * Rejects the entered text unless it is a number or the start of one
    * (empty, a single minus sign, or a number ending in a point).
    *
    * @param event the verify event of the text field
    */
   private void testeWert(final Event event) {
      boolean valid = true;
      String wert = event.text;
      wert.replace(',', '.');
      try {
         // Double.parseDouble trims surrounding whitespace and also accepts forms such as "1e5",
         // "NaN" or "Infinity", so such input passes this check as well.
         Double.parseDouble(wert);
      } catch (final Exception e) {
         valid = false;
      }
      // Only the fragment being inserted by the verify event is checked, not the resulting field
      // content, so each typed character is judged on its own. Deletions arrive as empty text and
      // are let through by the length check below.
      if (!valid) {
         if (wert.length() == 0) {
            valid = true;
         } else if ((wert.length() == 1) && (wert.charAt(0) == '-')) {
            valid = true;
         } else if (wert.endsWith(".")) {
            wert += "0";
            try {
               Double.parseDouble(wert);
               valid = true;
            } catch (final Exception e) {
               // Nichts tun, daher bleibt valid auf false gesetzt
            }
         }
      }
      // Setting doit to false makes SWT drop the insertion, so the field keeps its previous text.
      if (!valid) {
         event.doit = false;
      }
   }

   private String legendeID = "ID_LEGENDE_STRECKENPROFIL";
   private ExportAktion exportAktion = null;
   private GitterlinienAktion gitterlinienAktion = null;
   private StreckenProfilKonfigurationData.BezeichnungFahrtRichtung _richtung;
   private final static Color red = new Color(null, 255, 0, 0);
   private final static Color orange = new Color(null, 255, 165, 0);
   private Action actionGitterAussenLinks;
   private Action actionGitterLinks;
   private Action actionGitterRechts;
   private Action actionGitterRechtsAussen;

   /**
    * Index 0 to 3 maps to AC_Y0 to AC_Y3, ordered from left outer to right outer. All four arrays
    * are filled in createSectionComposite2.
    */
   private Text[] textVon = new Text[4];
   private Text[] textBis = new Text[4];
   private Button[] buttonAnwenden = new Button[4];
   private Button[] buttonAuto = new Button[4];

   /**
    * Builds the row of Y-axis controls inside sectionClient2. toolkit and sectionClient2 must be
    * set before this runs. Columns appear in creation order (left outer, left, right, right outer)
    * and each one gets a Von/Bis field pair plus Anwenden and Auto buttons.
    */
   private void createSectionComposite2() {
      final RowLayout rowLayout1 = new RowLayout(SWT.VERTICAL);
      // With pack false both buttons get the same size, and with fill true they get the same width
      // in the vertical column.
      rowLayout1.pack = false;
      rowLayout1.fill = true;
      rowLayout1.wrap = false;
      final RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout(
                     SWT.VERTICAL);
      rowLayout.fill = true;
      rowLayout.wrap = false;
      rowLayout.pack = false;
      // SWT allows a GridData instance on only one control, so every widget gets its own. A
      // RowLayout may be shared between composites, as rowLayout is.
      GridData gridData25 = new GridData();
      gridData25.horizontalAlignment = GridData.FILL;
      gridData25.grabExcessHorizontalSpace = true;
      gridData25.verticalAlignment = GridData.CENTER;
      GridData gridData24 = new GridData();
      gridData24.horizontalAlignment = GridData.FILL;
      gridData24.grabExcessHorizontalSpace = true;
      gridData24.verticalAlignment = GridData.CENTER;
      GridData gridData23 = new GridData();
      gridData23.horizontalAlignment = GridData.FILL;
      gridData23.grabExcessHorizontalSpace = true;
      gridData23.verticalAlignment = GridData.CENTER;
      GridData gridData22 = new GridData();
      gridData22.horizontalAlignment = GridData.FILL;
      gridData22.grabExcessHorizontalSpace = true;
      gridData22.verticalAlignment = GridData.CENTER;
      GridData gridData21 = new GridData();
      gridData21.horizontalAlignment = GridData.CENTER;
      gridData21.verticalAlignment = GridData.BEGINNING;
      GridData gridData20 = new GridData();
      gridData20.horizontalAlignment = GridData.CENTER;
      gridData20.verticalAlignment = GridData.BEGINNING;
      GridData gridData19 = new GridData();
      gridData19.horizontalAlignment = GridData.FILL;
      gridData19.grabExcessHorizontalSpace = true;
      gridData19.verticalAlignment = GridData.CENTER;
      GridData gridData18 = new GridData();
      gridData18.horizontalAlignment = GridData.FILL;
      gridData18.grabExcessHorizontalSpace = true;
      gridData18.verticalAlignment = GridData.CENTER;
      GridData gridData17 = new GridData();
      gridData17.horizontalAlignment = GridData.CENTER;
      gridData17.verticalAlignment = GridData.BEGINNING;
      GridData gridData16 = new GridData();
      gridData16.horizontalAlignment = GridData.CENTER;
      gridData16.verticalAlignment = GridData.BEGINNING;
      GridData gridData15 = new GridData();
      gridData15.horizontalAlignment = GridData.FILL;
      gridData15.grabExcessHorizontalSpace = true;
      gridData15.verticalAlignment = GridData.CENTER;
      GridData gridData14 = new GridData();
      gridData14.horizontalAlignment = GridData.FILL;
      gridData14.grabExcessHorizontalSpace = true;
      gridData14.verticalAlignment = GridData.CENTER;
      GridData gridData13 = new GridData();
      gridData13.horizontalAlignment = GridData.FILL;
      gridData13.grabExcessHorizontalSpace = true;
      gridData13.verticalAlignment = GridData.CENTER;
      GridData gridData12 = new GridData();
      gridData12.horizontalAlignment = GridData.FILL;
      gridData12.grabExcessHorizontalSpace = true;
      gridData12.verticalAlignment = GridData.CENTER;
      GridData gridData11 = new GridData();
      gridData11.horizontalAlignment = GridData.FILL;
      gridData11.grabExcessHorizontalSpace = true;
      gridData11.verticalAlignment = GridData.CENTER;
      GridData gridData10 = new GridData();
      gridData10.horizontalAlignment = GridData.FILL;
      gridData10.grabExcessHorizontalSpace = true;
      gridData10.verticalAlignment = GridData.CENTER;
      GridData gridData7 = new GridData();
      gridData7.grabExcessHorizontalSpace = true;
      gridData7.verticalAlignment = GridData.CENTER;
      gridData7.grabExcessVerticalSpace = false;
      gridData7.horizontalAlignment = GridData.FILL;
      sectionComposite2 = toolkit.createComposite(sectionClient2, SWT.NONE);
      // Four columns of equal width, one per Y axis.
      sectionComposite2.setLayout(new GridLayout(4, true));
      sectionComposite2.setLayoutData(gridData7);
      GridData gridData30 = new GridData();
      gridData30.grabExcessHorizontalSpace = true;
      gridData30.verticalAlignment = GridData.CENTER;
      gridData30.grabExcessVerticalSpace = false;
      gridData30.horizontalAlignment = GridData.FILL;
      Composite yLinksAussen = toolkit
                     .createComposite(sectionComposite2, SWT.NONE);
      yLinksAussen.setLayout(new GridLayout(2, false));
      yLinksAussen.setLayoutData(gridData30);
      toolkit.createLabel(yLinksAussen, "Y-Achse (links aussen)");
      // The empty label completes the first row of the two-column grid, so the value fields and
      // the buttons start in the second row.
      toolkit.createLabel(yLinksAussen, "");
      Composite comp1 = toolkit.createComposite(yLinksAussen, SWT.NONE);
      comp1.setLayout(new GridLayout(2, false));
      comp1.setLayoutData(gridData10);
      Composite buttonComposite = toolkit.createComposite(yLinksAussen,
                     SWT.NONE);
      buttonComposite.setLayoutData(gridData16);
      // rowLayout is shared with the right and right outer columns. The left column uses
      // rowLayout1, which has the same settings.
      buttonComposite.setLayout(rowLayout);
      buttonAnwenden[0] = (toolkit.createButton(buttonComposite, "Anwenden",
                     SWT.NONE));
      buttonAnwenden[0].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            // The text is read on the SWT thread. An empty field or a lone "-", both let through
            // by testeWert, make parseDouble throw here before the description or the chart is
            // changed. textBis starts with no text, so this also happens when Bis has never been
            // filled in.
            final double vonWert = Double.parseDouble(textVon[0].getText());
            final double bisWert = Double.parseDouble(textBis[0].getText());
            // The axis description is updated at once on the SWT thread, while the chart clip is
            // applied later on the Swing event thread. Von and bis are passed on as entered,
            // without being put in order.
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y0));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            // The chart is driven through Swing, so the clip and the repaint are queued to the
            // Swing event thread instead of running inside the SWT listener.
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y0).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[0] = toolkit.createButton(buttonComposite, "Auto", SWT.NONE);
      buttonAuto[0].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            // Auto only resets the chart clip. The minimum and maximum stored in the axis
            // description keep the last applied values.
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y0).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp1, "Von");
      textVon[0] = new Text(comp1, SWT.BORDER);
      // The default is set before the verify listener is added, so testeWert does not check it.
      textVon[0].setText("0");
      textVon[0].setLayoutData(gridData12);
      textVon[0].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp1, "Bis");
      textBis[0] = new Text(comp1, SWT.BORDER);
      textBis[0].setLayoutData(gridData13);
      textBis[0].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      GridData gridData31 = new GridData();
      gridData31.grabExcessHorizontalSpace = true;
      gridData31.verticalAlignment = GridData.CENTER;
      gridData31.grabExcessVerticalSpace = false;
      gridData31.horizontalAlignment = GridData.FILL;
      Composite yLinks = toolkit.createComposite(sectionComposite2, SWT.NONE);
      yLinks.setLayout(new GridLayout(2, false));
      yLinks.setLayoutData(gridData31);
      toolkit.createLabel(yLinks, "Y-Achse (links)");
      toolkit.createLabel(yLinks, "");
      Composite comp2 = toolkit.createComposite(yLinks, SWT.NONE);
      comp2.setLayout(new GridLayout(2, false));
      comp2.setLayoutData(gridData11);
      Composite buttonComposite2 = toolkit.createComposite(yLinks, SWT.NONE);
      buttonComposite2.setLayoutData(gridData17);
      buttonComposite2.setLayout(rowLayout1);
      buttonAnwenden[1] = toolkit.createButton(buttonComposite2, "Anwenden",
                     SWT.NONE);
      // Same handling as the left outer column, for AC_Y1 and index 1.
      buttonAnwenden[1].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[1].getText());
            final double bisWert = Double.parseDouble(textBis[1].getText());
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y1));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y1).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[1] = toolkit.createButton(buttonComposite2, "Auto", SWT.NONE);
      buttonAuto[1].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y1).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp2, "Von");
      textVon[1] = new Text(comp2, SWT.BORDER);
      textVon[1].setText("0");
      textVon[1].setLayoutData(gridData14);
      textVon[1].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp2, "Bis");
      textBis[1] = new Text(comp2, SWT.BORDER);
      textBis[1].setLayoutData(gridData15);
      textBis[1].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      final GridData gridData32 = new org.eclipse.swt.layout.GridData();
      gridData32.grabExcessHorizontalSpace = true;
      gridData32.verticalAlignment = GridData.CENTER;
      gridData32.grabExcessVerticalSpace = false;
      gridData32.horizontalAlignment = GridData.FILL;
      final Composite yRechts = toolkit.createComposite(sectionComposite2,
                     SWT.NONE);
      yRechts.setLayout(new GridLayout(2, false));
      yRechts.setLayoutData(gridData32);
      toolkit.createLabel(yRechts, "Y-Achse (rechts)"); //$NON-NLS-1$
      toolkit.createLabel(yRechts, "");
      final Composite comp3 = toolkit.createComposite(yRechts, SWT.NONE);
      comp3.setLayout(new GridLayout(2, false));
      comp3.setLayoutData(gridData18);
      final Composite buttonComposite3 = toolkit.createComposite(yRechts,
                     SWT.NONE);
      buttonComposite3.setLayoutData(gridData20);
      buttonComposite3.setLayout(rowLayout);
      buttonAnwenden[2] = toolkit.createButton(buttonComposite3, "Anwenden",
                     SWT.NONE);
      // Same handling as the left outer column, for AC_Y2 and index 2.
      buttonAnwenden[2].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[2].getText());
            final double bisWert = Double.parseDouble(textBis[2].getText());
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y2));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y2).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[2] = toolkit.createButton(buttonComposite3, "Auto", SWT.NONE);
      buttonAuto[2].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y2).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp3, "Von");
      textVon[2] = new Text(comp3, SWT.BORDER);
      textVon[2].setText("0");
      textVon[2].setLayoutData(gridData22);
      textVon[2].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp3, "Bis");
      textBis[2] = new Text(comp3, SWT.BORDER);
      textBis[2].setLayoutData(gridData23);
      textBis[2].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      final GridData gridData33 = new org.eclipse.swt.layout.GridData();
      gridData33.grabExcessHorizontalSpace = true;
      gridData33.verticalAlignment = GridData.CENTER;
      gridData33.grabExcessVerticalSpace = false;
      gridData33.horizontalAlignment = GridData.FILL;
      final Composite yRechtsAussen = toolkit.createComposite(sectionComposite2,
                     SWT.NONE);
      yRechtsAussen.setLayout(new GridLayout(2, false));
      yRechtsAussen.setLayoutData(gridData33);
      toolkit.createLabel(yRechtsAussen, "Y-Achse (rechts aussen)"); //$NON-NLS-1$
      toolkit.createLabel(yRechtsAussen, "");
      final Composite comp4 = toolkit.createComposite(yRechtsAussen, SWT.NONE);
      comp4.setLayout(new GridLayout(2, false));
      comp4.setLayoutData(gridData19);
      final Composite buttonComposite4 = toolkit.createComposite(yRechtsAussen,
                     SWT.NONE);
      buttonComposite4.setLayoutData(gridData21);
      buttonComposite4.setLayout(rowLayout);
      buttonAnwenden[3] = toolkit.createButton(buttonComposite4, "Anwenden",
                     SWT.NONE);
      // Same handling as the left outer column, for AC_Y3 and index 3.
      buttonAnwenden[3].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[3].getText());
            final double bisWert = Double.parseDouble(textBis[3].getText());
            // The axis is looked up once here, and the same TAxis object is used in the queued
            // Runnable. The other three columns look it up again on the Swing thread.
            final TAxis axis = getChart().getAxis(TAxis.AC_Y3);
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           axis);
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  axis.setClip(vonWert, bisWert, false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[3] = toolkit.createButton(buttonComposite4, "Auto", SWT.NONE);
      buttonAuto[3].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y3).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp4, "Von");
      textVon[3] = new Text(comp4, SWT.BORDER);
      textVon[3].setText("0");
      textVon[3].setLayoutData(gridData24);
      textVon[3].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp4, "Bis");
      textBis[3] = new Text(comp4, SWT.BORDER);
      textBis[3].setLayoutData(gridData25);
      textBis[3].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
   }

}
