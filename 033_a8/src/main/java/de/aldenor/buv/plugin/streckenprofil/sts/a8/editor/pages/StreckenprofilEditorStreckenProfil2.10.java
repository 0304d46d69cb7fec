package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.GitterlinienAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import java.util.Iterator;
import java.util.List;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class StreckenprofilEditorStreckenProfil2 	extends AbstractStreckenProfilEditorFormPage 
	implements IChartUpdateListener, ChartAktionenZiel
{
	
	private Modell _modell;
	
	private ChartComposite chartComposite = null;

	private GitterlinienAktion gitterlinienAktion = null;

	private Action actionGitterAussenLinks;
	private Action actionGitterLinks;
	private Action actionGitterRechts;
	private Action actionGitterRechtsAussen;
	
	
	/**
	 * Index 0 to 3 stands for the axes AC_Y0 to AC_Y3, as in setSektionEinstellungen.
	 */
	private Text[] textVon = new Text[4];
	private Text[] textBis = new Text[4];
	private Button[] buttonAnwenden = new Button[4];
	private Button[] buttonAuto = new Button[4];

	
	/**
	 * Hilfklasse um auf neu gezeichnete Chartbereiche zu reagieren
	 *
	 */
	private class PaintActionListener
	implements TActionListener {

	private boolean destroyed = false;
	private Object destroySync = new Object();
	
	/**
	 * Once set, the redraw handling does nothing, including runnables already queued.
	 */
	public void destroy() {
		synchronized(destroySync) {
			destroyed = true;
		}
	}
	
	
	
		@Override
		public void actionPerformed(final TActionEvent actionEvent) {
			synchronized(destroySync) {
				if(!destroyed) {
					// 2201: Chart wurde neu gezeichnet
					if(actionEvent.isAction(2201)) {
										
						// The four visibilities are read here, in the listener's thread. The
						// runnable below works on this snapshot.
						boolean auLinksVisible = getChart().getAxis(TAxis.AC_Y0).isVisible();
						boolean linksVisible = getChart().getAxis(TAxis.AC_Y1).isVisible();
						boolean rechtsVisible = getChart().getAxis(TAxis.AC_Y2).isVisible();
						boolean auRechtsVisible = getChart().getAxis(TAxis.AC_Y3).isVisible(); 
						
						
						// Actions are changed only in the display thread. The runnable runs later,
						// so it checks destroyed again.
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								if(!destroyed) {									
									// Each action is changed only when its enabled state no longer
									// matches the visibility of its axis. Redraws that change
									// nothing leave the checked state alone.
									if(actionGitterAussenLinks.isEnabled() != auLinksVisible) {
										// The axis was hidden. If its grid lines were on,
										// doGitterlinienAktion(0) runs before the action is
										// unchecked and disabled.
										if(actionGitterAussenLinks.isEnabled()) {										
											if(actionGitterAussenLinks.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterAussenLinks.setChecked(false);
											actionGitterAussenLinks.setEnabled(false);
										}
										else {
											// The axis became visible again. The action comes back
											// enabled but unchecked, so the grid lines must be
											// switched on again by hand.
											actionGitterAussenLinks.setChecked(false);
											actionGitterAussenLinks.setEnabled(true);
										}
									}

									
									if(actionGitterLinks.isEnabled() != linksVisible) {
										if(actionGitterLinks.isEnabled()) {																				
											if(actionGitterLinks.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterLinks.setChecked(false);
											actionGitterLinks.setEnabled(false);
										}
										else {
											actionGitterLinks.setChecked(false);
											actionGitterLinks.setEnabled(true);
										}
									}
									
									if(actionGitterRechts.isEnabled() != rechtsVisible) {
										if(actionGitterRechts.isEnabled()) {																				
											if(actionGitterRechts.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterRechts.setChecked(false);
											actionGitterRechts.setEnabled(false);
										}
										else {
											actionGitterRechts.setChecked(false);
											actionGitterRechts.setEnabled(true);
										}
									}
									
									if(actionGitterRechtsAussen.isEnabled() != auRechtsVisible) {
										if(actionGitterRechtsAussen.isEnabled()) {																				
											if(actionGitterRechtsAussen.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterRechtsAussen.setChecked(false);
											actionGitterRechtsAussen.setEnabled(false);
										}
										else {
											actionGitterRechtsAussen.setChecked(false);
											actionGitterRechtsAussen.setEnabled(true);
										}
									}
								}														
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Ändert das Aussehen der Text/Button-Zeile der Charts 
	 * @param sektionIndex		Index, der für TAxis#AC_Y0, AC_Y1, 
	 *							AC_Y2 bzw. AC_Y3 von 0 bis 3 geht
	 * @param eingeschaltet true, wenn Einstellungen gesetzt werden sollen, 
	 * 						false, wenn sie ausgeschaltet werden sollen
	 * @param vonWert		Wert fuer den Anfang bei eingeschaltet == true 
	 * @param bisWert		Wert fuer das Ende bei eingeschaltet == true 
	 */
	private void setSektionEinstellungen(
			final int sektionIndex, final boolean eingeschaltet,
			final int vonWert, final int bisWert) {
		// Callers may be in any thread. The widgets are changed later, in the display thread.
		Display.getDefault().asyncExec( new Runnable() {
			
			@Override
			public void run() {
				_setSektionEinstellungen(sektionIndex, eingeschaltet, vonWert, bisWert);
			}
		});
	}
	
	/**
	 * s. {@link #setSektionEinstellungen(int, boolean, int, int)}, 
	 * nur dass hier im Display-Thread gearbeitet wird
	 */
	private void _setSektionEinstellungen(
			final int sektionIndex, final boolean eingeschaltet,
			final int vonWert, final int bisWert) {
		// Indices outside 0 to 3 are ignored without any effect.
		if(sektionIndex < 0 || sektionIndex >= buttonAnwenden.length) {
			return;
		}

		// The widgets may already be disposed when the queued runnable runs, so each pair is
		// checked first.
		if(!buttonAnwenden[sektionIndex].isDisposed() &&
				!buttonAuto[sektionIndex].isDisposed() ) {
			buttonAnwenden[sektionIndex].setEnabled(eingeschaltet);
			buttonAuto[sektionIndex].setEnabled(eingeschaltet);
		}
		
		if(!textVon[sektionIndex].isDisposed() &&
				!textBis[sektionIndex].isDisposed() ) {
			textVon[sektionIndex].setEnabled(eingeschaltet);
			if(eingeschaltet) {
				textVon[sektionIndex].setText(""+vonWert);
			}
			else {
				// When a section is switched off, the start field shows "0" and the end field
				// stays empty.
				textVon[sektionIndex].setText("0");
			}
			textBis[sektionIndex].setEnabled(eingeschaltet);
			if(eingeschaltet) {
				textBis[sektionIndex].setText(""+bisWert);
			}
			else {
				textBis[sektionIndex].setText("");
			}
		}
	}
	
	
	/**
	 * Hilfklasse um auf geänderte Achsenbereiche zu reagieren
	 *
	 */
	private class AxisRangeListener
	implements TActionListener {

		@Override
		public void actionPerformed(TActionEvent actionEvent) {
			// 2401: Achsenbereich wurde bestimmt
			if(actionEvent.isAction(2401)) {
				double[] clip = (double[])actionEvent.getValue();
				// Stays -1 for axes other than Y0 to Y3. Those axes are left untouched.
				int axisIndex = -1;
				TAxis axis = (TAxis)actionEvent.getSource();
				
				if(axis.isAxis(TAxis.AC_Y0)) {
					axisIndex = 0;
				}
				else if(axis.isAxis(TAxis.AC_Y1)) {
					axisIndex = 1;
				}
				else if(axis.isAxis(TAxis.AC_Y2)) {
					axisIndex = 2;
				}
				else if(axis.isAxis(TAxis.AC_Y3)) {
					axisIndex = 3;
				}
				
				
				if(axisIndex != -1) {
					AchsenBeschreibung beschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(axis);
					if(beschreibung != null) {
						// Die Bereichsangaben an der Achse durch 
						// die Werte aus den Diagrammeigenschaften ueberschreiben
						clip[0] = beschreibung.getMinimum();
						clip[1] = beschreibung.getMaximum();
					}

					// If either bound is NaN, the whole section is switched off.
					if(Double.isNaN(clip[0]) || Double.isNaN(clip[1])) {
						setSektionEinstellungen(axisIndex, false, 0, 0);
					}
					else {
						
						// The range is widened to whole numbers. For example, 12.3 to 87.1 becomes
						// 12 to 88.
						int vonWert = (int)Math.floor(clip[0]);
						int bisWert = (int)Math.ceil(clip[1]);
						
						setSektionEinstellungen(axisIndex, true, vonWert, bisWert);
					}
					// Redraws the chart after every handled Y-axis range event.
					getChart().repaint(false);
				}
			}
		}		
	}
	
	/**
	 * Holt den zu einem Fahrstreifen gehoerigen 
	 * Messquerschnitt.
	 * @param fs zu Fahrstreifen
	 * @return den Messquerschnitt oder null
	 */
	public SystemObject holeMqVonFs(SystemObject fs){
		// Searches every measuring cross-section for a lane set that contains fs, comparing by
		// Pid. The first hit is returned, or null if none matches.
		SystemObjectType mq = fs.getDataModel().getType("typ.messQuerschnittAllgemein");
		List<SystemObject> mqList = mq.getElements();
		SystemObject re = null;
		for (SystemObject so : mqList) {
			// Every element of the type is cast to ConfigurationObject. Objects without a set
			// named "FahrStreifen" are skipped.
			ConfigurationObject co = (ConfigurationObject)so;
			NonMutableSet set = co.getNonMutableSet("FahrStreifen");
			if(set != null){
				List<SystemObject> liste = set.getElements();
				Iterator<SystemObject> iterator = liste.iterator();
				while (iterator.hasNext()) {
					SystemObject systemObject = iterator.next();
					if(systemObject.getPid().equals(fs.getPid())){
						re = so;
						break;
					}
				}
				if(re != null){
					break;
				}
			}
		}
		
		return re;
	}

	/**
	 * @return the chartComposite
	 */
	public ChartComposite getChartComposite() {
		return chartComposite;
	}

	/**
	 * @param chartComposite the chartComposite to set
	 */
	public void setChartComposite(ChartComposite chartComposite) {
		this.chartComposite = chartComposite;
	}

	/**
	 * Stellt anhand der benutzten Serien fest, welche Achsenbeschreibung eines
	 * der im Modell hinterlegten Diagrammeigenschaften am besten geeignet ist.
	 *
	 * @param axis Y-Achse des zu behandelnden Diagramms.
	 * @return       Achsenbeschreibung oder null.
	 */
	private AchsenBeschreibung holeAchsenBeschreibungAusDiagrammEigenschaften(TAxis axis) {
		// The first series with a known unit and a non-null description decides. Series with other
		// units are skipped, and null is returned if none matches.
		TSeries[] seriesList = axis.getSeriesList();
		AchsenBeschreibung achsenBeschreibung = null;
		DiagrammEigenschaften chartProperties = _modell.getChartProperties();

		for (TSeries tSeries : seriesList) {
			String unitSymbol = tSeries.getUnitSymbol();
			if (unitSymbol.equals("PkwE/km")) {
				achsenBeschreibung = chartProperties.getYAxisBemessungsverkehrsdichte();
			} else if (unitSymbol.equals("PkwE/h")) {
				achsenBeschreibung = chartProperties.getYAxisBemessungsverkehrsstaerke();
			} else if (unitSymbol.equals("km/h")) {
				achsenBeschreibung = chartProperties.getYAxisTypeGeschwindigkeit();
			} else if (unitSymbol.equals("Fz/h")) {
				achsenBeschreibung = chartProperties.getYAxisTypAnzahl();
			} else if (unitSymbol.equals("Fz/km")) {
				achsenBeschreibung = chartProperties.getYAxisFahrezeugdichte();
			} else if (unitSymbol.equals("%")) {
				achsenBeschreibung = chartProperties.getYAxisLKWAnteil();
			}
			if (achsenBeschreibung != null) {
				return achsenBeschreibung;
			}
		}
		return null;
	}
}
