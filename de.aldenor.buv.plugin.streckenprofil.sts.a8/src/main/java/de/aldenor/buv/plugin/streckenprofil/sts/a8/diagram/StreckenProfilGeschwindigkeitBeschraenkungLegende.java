/*
 * Builds a one-row Swing legend entry for chart series: a small painted state box with an axis
 * text on its left, followed by labels for name, quantity symbol, value range and unit.
 * attachToSeries adds a series and calls attached(), which takes colour, symbols and axis from the
 * first series and checks the list for data. actionPerformed then updates the box state, colour,
 * axis text or value range from chart events. The inner component paints the box and writes its
 * position into sichtbarerRahmen, which getSichtbarerRahmen combines with the unit label's bounds.
 * A left click shows or hides all attached series together, based on the first one.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.label.defaults.TPdfCapableLabel;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;
import com.evverel.sts.chart.control.utilities.CHighResGraphics2D;
import com.evverel.sts.chart.control.utilities.CUtilities;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Die Legende für eine Datenreihe (und ihre Darstellungsparameter).
 */
public class StreckenProfilGeschwindigkeitBeschraenkungLegende extends TSeriesLegendAgent implements IStreckenProfilLegende {

	/**
	 * Markiert eine Datenreihe ohne Daten.
	 */
	private static final int DATENREIHE_LEER = 0;

	/**
	 * Markiert eine sichtbare Datenreihe.
	 */
	private static final int DATENREIHE_SICHTBAR = 1;

	/**
	 * Markiert eine nicht sichtbare Datenreihe.
	 */
	private static final int DATENREIHE_NICHT_SICHTBAR = 2;

	/**
	 * Die Komponente fuer die Legendenanzeige.
	 */
	private JPanel legendeAnzeige = null;

	/**
	 * Eine kleine Komponente, die die Farbe und den Typ der Datenreihe darstellt.
	 */
	private DatenreiheDarstellungInformation datenreiheDarstellungInformation = null;

	/**
	 * Anzeigekomponente fuer den Bezeichner der Datenreihe.
	 */
	private TPdfCapableLabel beschriftungBezeichner = null;

	/**
	 * Die Anfangsgroesse des Bezeichners.
	 */
	private Dimension bezeichnerAusgangsgroesse = null;

	/**
	 * Anzeigekomponente für das Formelzeichen der Datenreihe.
	 */
	private TPdfCapableLabel beschriftungFormelzeichen = null;

	/**
	 * Die Anfangsgroesse des Formelzeichens.
	 */
	private Dimension formelzeichenAusgangsgroesse = null;

	/**
	 * Anzeigekomponente für die Wertanzeige der Datenreihe.
	 */
	private TPdfCapableLabel beschriftungWert = null;

	/**
	 * Die Anfangsgroesse der Wertanzeige.
	 */
	private Dimension wertAusgangsgroesse = null;

	/**
	 * Anzeigekomponente für das Einheitenzeichen der Datenreihe.
	 */
	private TPdfCapableLabel beschriftungEinheitenzeichen = null;

	/**
	 * Die Anfangsgroesse des Einheitenzeichens.
	 */
	private Dimension einheitenzeichenAusgangsgroesse = null;
	
	/**
	 * Box position and extent as reported by getSichtbarerRahmen. x and y are written only by
	 * renderComponent during painting, so they stay 0 until the box has been painted once. Width
	 * and height are recomputed on each query.
	 */
	private Rectangle sichtbarerRahmen = new Rectangle(0, 0, 0, 0);

	/**
	 * Die Liste mit den angehaengten Datenreihen.
	 */
	private Vector datenreiheListe = null;
	
	/**
	 * Das Bild für eine spezielle Renderingbehandlung.
	 */
	private BufferedImage renderedImage = null;
	
	/**
	 * Erzeugt die Legende für die Geschwindigkeitsbeschränkung.
	 * 
	 * @param zwischenschicht Die Zwischenschicht.
	 * @param schriftart Die Schriftart für die Legende.
	 * @param anzahlStellenGanzzahl Anzahl Stellen des Wertes für die Ganzzahl.
	 * @param anzahlStellenNachkomma Anzahl Stellen des Wertes für die Nachkommastellen.
	 */
	public StreckenProfilGeschwindigkeitBeschraenkungLegende(final StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht,
	                                                         Font schriftart,
	                                                         int anzahlStellenGanzzahl,
	                                                         int anzahlStellenNachkomma) {
		super();

		datenreiheDarstellungInformation = new DatenreiheDarstellungInformation(schriftart);

		// The outer panel holds the state box on the WEST side and the label row in the CENTER,
		// and its empty top border shifts both down by one pixel.
		legendeAnzeige = new JPanel();
		legendeAnzeige.setOpaque(false);
		legendeAnzeige.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
		legendeAnzeige.setLayout(new BorderLayout(0, 0));
		legendeAnzeige.add(datenreiheDarstellungInformation, BorderLayout.WEST);

		JPanel anzeige = new JPanel();
		anzeige.setOpaque(false);
		// The labels flow left to right in this order, 2 pixels apart with no vertical gap: name,
		// quantity symbol, value, spacer, unit.
		anzeige.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		beschriftungBezeichner = new TPdfCapableLabel();
		beschriftungBezeichner.setOpaque(false);
		beschriftungBezeichner.setFont(schriftart);
		anzeige.add(beschriftungBezeichner);
		beschriftungFormelzeichen = new TPdfCapableLabel();
		beschriftungFormelzeichen.setOpaque(false);
		beschriftungFormelzeichen.setFont(schriftart);
		anzeige.add(beschriftungFormelzeichen);

		datenreiheListe = new Vector();

		// Anzahl Stellen des Wertes
		String muster = "";
		// Builds a sample text used only to size the value label: one "8" per integer digit, then
		// a comma and one "8" per fraction digit. For example, 3 and 1 give "888,8" and 2 and 0
		// give "88"; a zero or negative count adds nothing for its part.
		if(anzahlStellenGanzzahl > 0) {
			for(int i = 0; i < anzahlStellenGanzzahl; i++) {
				muster += "8";
			}
		}
		if(anzahlStellenNachkomma > 0) {
			muster += ",";
			for(int i = 0; i < anzahlStellenNachkomma; i++) {
				muster += "8";
			}
		}
		
		beschriftungWert = new TPdfCapableLabel(muster);
		beschriftungWert.setOpaque(false);
		beschriftungWert.setFont(schriftart);
		beschriftungWert.setHorizontalAlignment(SwingConstants.RIGHT);
		// The size measured for the sample is set explicitly as the preferred size, so the label
		// keeps that width when its text later changes to "-" or a short number.
		Dimension bevorzugteGroesse = (Dimension)beschriftungWert.getPreferredSize().clone();
		beschriftungWert.setPreferredSize(bevorzugteGroesse);
		
		// Once sizing is done, the label shows a dash until actionPerformed supplies a value
		// range.
		beschriftungWert.setText("" + "-");
		anzeige.add(beschriftungWert);
		JPanel luecke = new JPanel();
		luecke.setOpaque(false);
		// A 4x1 spacer separates the value from the unit symbol.
		luecke.setPreferredSize(new Dimension(4, 1));
		anzeige.add(luecke);
		beschriftungEinheitenzeichen = new TPdfCapableLabel();
		beschriftungEinheitenzeichen.setOpaque(false);
		beschriftungEinheitenzeichen.setFont(schriftart);
		anzeige.add(beschriftungEinheitenzeichen);

		legendeAnzeige.add(anzeige, BorderLayout.CENTER);

		// A left click toggles all attached series together, but only while the state box is not
		// in the empty state.
		legendeAnzeige.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent mausEreignis) {
				if(SwingUtilities.isLeftMouseButton(mausEreignis) && datenreiheDarstellungInformation.getZustand() != DATENREIHE_LEER) {
					boolean sichtbar = false;

					for(int i = 0; i < datenreiheListe.size(); i++) {
						TSeries datenreihe = (TSeries)(datenreiheListe.elementAt(i));

						// The first series decides the outcome. If it is hidden, the intermediate
						// layer first removes its pseudo series, and every series is shown. If it
						// is shown, every series is hidden. A mixed list therefore becomes
						// uniform.
						if(i == 0) {
							sichtbar = datenreihe.isVisible();
							
							if(!sichtbar) {
								zwischenschicht.entfernePseudoDatenreihe();
							}
						}

						datenreihe.setVisible(!sichtbar);
					}
				}
			}
		});
		
		// The value baseline is read back from the fixed preferred size and widened by 3 pixels,
		// so 40x14 becomes 43x14. Unlike the other three baselines, it exists from construction
		// on.
		wertAusgangsgroesse = (Dimension)beschriftungWert.getPreferredSize().clone();
		wertAusgangsgroesse.width = wertAusgangsgroesse.width + 3;
	}

	/**
	 * Die angegebene Datenreihe wird zur Legende hinzugefuegt.
	 * 
	 * @param series
	 *            Die Serie, die in der Grafik angezeigt werden soll.
	 */
	public void attachToSeries(TSeries series) {
		// attached() re-reads the whole list, so adding a series refreshes the colour, texts and
		// state at once.
		datenreiheListe.add(series);
		attached();
	}

	public void detachFromSeries(TSeries series) {
		// The detached() hook runs before removal and changes nothing, so the display keeps its
		// texts and state until the next event or attachment.
		detached();
		datenreiheListe.remove(series);
	}

	public Rectangle getSichtbarerRahmen() {
		// The width runs from the box's left edge x to the right edge of the unit label, using
		// that label's bounds in its parent's coordinates. The height is the legend panel's
		// current height.
		sichtbarerRahmen.width = beschriftungEinheitenzeichen.getBounds().x + beschriftungEinheitenzeichen.getBounds().width - sichtbarerRahmen.x;
		sichtbarerRahmen.height = legendeAnzeige.getSize().height;
		return sichtbarerRahmen;
	}

	public Dimension getBevorzugteBezeichnerGroesse() {
		// Returns a copy, so callers may change it freely. The name, quantity and unit baselines
		// are only set by attached(), so these three getters throw NullPointerException before any
		// series has been attached.
		return (Dimension)(bezeichnerAusgangsgroesse.clone());
	}

	public void setBevorzugteBezeichnerGroesse(Dimension preferredIdentifierSize) {
		// Changes only the label's layout size, and the baseline returned by the getter keeps the
		// original measurement.
		beschriftungBezeichner.setPreferredSize(preferredIdentifierSize);
	}

	public Dimension getBevorzugteFormelzeichenGroesse() {
		return (Dimension)(formelzeichenAusgangsgroesse.clone());
	}

	public void setBevorzugteFormelzeichenGroesse(Dimension preferredQuantitySize) {
		beschriftungFormelzeichen.setPreferredSize(preferredQuantitySize);
	}

	public Dimension getBevorzugteWertGroesse() {
		return (Dimension)(wertAusgangsgroesse.clone());
	}

	public void setBevorzugteWertGroesse(Dimension preferredValueSize) {
		beschriftungWert.setPreferredSize(preferredValueSize);
	}

	public Dimension getBevorzugteEinheitenzeichenGroesse() {
		return (Dimension)(einheitenzeichenAusgangsgroesse.clone());
	}

	public void setBevorzugteEinheitenzeichenGroesse(Dimension preferredUnitSize) {
		beschriftungEinheitenzeichen.setPreferredSize(preferredUnitSize);
	}

	public void setDatenreiheTyp(int streckenDatenTyp) {
	}

	public void attached() {
		boolean hatDaten = false;
		boolean sichtbar = false;
		Color basisfarbe = null;
		String beschriftung = null;
		String formelzeichen = null;
		String einheitenzeichen = null;
		TAxis yAchse = null;

		// Colour, visibility, symbols and axis come only from the first series. The loop stops at
		// the first series whose first value array is non-empty, which is enough to mark the
		// legend as having data.
		for(int i = 0; i < datenreiheListe.size(); i++) {
			TSeries datenreihe = (TSeries)(datenreiheListe.elementAt(i));

			if(i == 0) {
				sichtbar = datenreihe.isVisible();
				basisfarbe = datenreihe.getBaseColor();
				// The name text comes from a fixed configuration value, not from the series.
				beschriftung = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.getBezeichnungGeschwindigkeitBeschraenkungEnum();
				formelzeichen = datenreihe.getQuantitySymbol();
				einheitenzeichen = datenreihe.getUnitSymbol();
				yAchse = datenreihe.getAxis();
			}

			if(datenreihe.getValues()[0].length > 0) {
				hatDaten = true;
				break;
			}
		}

		// With no data the box is crossed out. Otherwise the first series' visibility selects the
		// filled box or the outline.
		if(!hatDaten) {
			datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
		} else {
			if(sichtbar) {
				datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
			} else if(!sichtbar) {
				datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
			}
		}

		datenreiheDarstellungInformation.setFarbe(basisfarbe);
		// Each text is set before its preferred size is captured, so each stored baseline matches
		// its current text, including the two trailing spaces and the colon.
		beschriftungBezeichner.setText(beschriftung + "  ");
		bezeichnerAusgangsgroesse = (Dimension)beschriftungBezeichner.getPreferredSize().clone();
		beschriftungFormelzeichen.setText(formelzeichen + ":");
		formelzeichenAusgangsgroesse = (Dimension)beschriftungFormelzeichen.getPreferredSize().clone();
		// The value label goes back to a dash, and its width stays as fixed in the constructor.
		beschriftungWert.setText("-");
		beschriftungEinheitenzeichen.setText(einheitenzeichen);
		einheitenzeichenAusgangsgroesse = (Dimension)beschriftungEinheitenzeichen.getPreferredSize().clone();
		// Aktualisieren der Achsenzuordnung
		if(yAchse != null) {
			datenreiheDarstellungInformation.setAchsenZuordnungText(yAchse.getAxisExt());
		}
		legendeAnzeige.repaint();
	}

	public void detached() {
	}

	public void actionPerformed(TActionEvent actionEvent) {
		boolean hatDaten = false;
		boolean sichtbar = false;
		Color basisfarbe = null;
		TSeries datenreihe;
		
		// Same first-series and has-data scan as in attached(), but it tolerates a null series and
		// null or empty value arrays.
		for(int i = 0; i < datenreiheListe.size(); i++) {
			datenreihe = (TSeries)(datenreiheListe.elementAt(i));

			if(i == 0) {
				sichtbar = datenreihe.isVisible();
				basisfarbe = datenreihe.getBaseColor();
			}

			if(datenreihe != null && datenreihe.getValues() != null && datenreihe.getValues().length > 0 && datenreihe.getValues()[0].length > 0) {
				hatDaten = true;
				break;
			}
		}

		// This branch derives the box state again from the data and visibility found by the scan
		// above.
		if(actionEvent.isAction(2100)) {
			if(!hatDaten) {
				datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
			} else {
				if(sichtbar) {
					datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
				} else if(!sichtbar) {
					datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
				}
			}

			legendeAnzeige.repaint();
		} else if(actionEvent.isAction(2102)) {
			// Takes the colour from the first series, and the repaint shows it at once.
			datenreiheDarstellungInformation.setFarbe(basisfarbe);
			legendeAnzeige.repaint();
		} else if(actionEvent.isAction(2104)) {
			// Here the event value, cast to Boolean, replaces the data check. true forces the
			// empty state; false selects filled or outlined from the first series' visibility.
			boolean empty = ((Boolean)actionEvent.getValue()).booleanValue();
			
			if(empty) {
				datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
			} else {
				if(sichtbar) {
					datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
				} else if(!sichtbar) {
					datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
				}
			}

			legendeAnzeige.repaint();
		} else if(actionEvent.isAction(2103)) {
			// Collects the cutting value of every attached series, skipping NaN and any value
			// equal to that series' break value, and truncates each value to long. The MAX/MIN
			// starting values stay unchanged when no value qualifies.
			long minimumWert = Long.MAX_VALUE;
			long maximumWert = Long.MIN_VALUE;
			
			for(int i = 0; i < datenreiheListe.size(); i++) {
				datenreihe = (TSeries)(datenreiheListe.elementAt(i));
				boolean hatLueckenwert = datenreihe.hasBreakValue();
				double lueckenwert = Double.NaN;
				if(hatLueckenwert) {
					lueckenwert = datenreihe.getBreakValue();
				}
				double informationWert = datenreihe.getCuttingValue();

				if(!Double.isNaN(informationWert) && (!hatLueckenwert || (lueckenwert != informationWert))) {
					minimumWert = Math.min(minimumWert, (long)informationWert);
					maximumWert = Math.max(maximumWert, (long)informationWert);
				}
			}
			
			// For example, cutting values 80.0 and 120.7 give "80-120", two series at 100.0 give
			// "100", and no qualifying value gives "-".
			if(minimumWert < Long.MAX_VALUE && maximumWert > Long.MIN_VALUE) {
				if(minimumWert == maximumWert) {
					beschriftungWert.setText("" + minimumWert);
				} else {
					beschriftungWert.setText("" + minimumWert + "-" + maximumWert);
				}
			} else {
				beschriftungWert.setText("" + "-");
			}
		} else if(actionEvent.isAction(2105)) {
			// The event value is cast to String and is drawn to the left of the box on the next
			// paint.
			datenreiheDarstellungInformation.setAchsenZuordnungText((String)actionEvent.getValue());
			legendeAnzeige.repaint();
		} 
	}

	public JComponent getLegendeAnzeige() {
		return legendeAnzeige;
	}

	/**
	 * Definiert eine kleine Komponente, die Farbe und Typ der Datenreihe darstellt.
	 */
	private class DatenreiheDarstellungInformation extends JComponent {
		/**
		 * Die bevorzugte Groesse der Komponente.
		 */
		private final Dimension KASTEN_BEVORZUGTE_GROESSE = new Dimension(16, 16);

		/**
		 * Die bevorzugte Groesse des Anzeigekastens für die Achsenzuordnung.
		 */
		private final Dimension ACHSEN_ZUORDNUNG_GROESSE = new Dimension(16, 16);

		/**
		 * Die Breite des Zeichenstiftes zur Darstellung.
		 */
		private final float BREITE_ZEICHENSTIFT = 1.0f;

		/**
		 * Der Zeichenstift zur Darstellung der Datenreihen-Zusatzinformation.
		 */
		private final Stroke ZEICHENSTIFT = new BasicStroke(BREITE_ZEICHENSTIFT);

		/**
		 * Die darzustellende Farbe.
		 */
		private Color farbe = null;

		/**
		 * Der Anzeigezustand, welcher zu verwenden ist.
		 */
		private int zustand = -1;

		/**
		 * Der Text der Achsenzuordnung. Dieser wird links neben dem Symbol in der Legende dargestellt.
		 */
		private String achsenZuordnungText = "";

		/**
		 * Die Oberlaenge der kleinen fetten Schrift, die als Grundlinie fuer den Achsenzuordnungstext dient.
		 */
		private int erweiterteHoehe = 0;

		/**
		 * Erzeugter kleiner Font fuer die Datenreihenzusatzinformation
		 */
		private Font kleineSchriftart = null;

		/**
		 * Erzeugter kleiner fetter Font fuer die Datenreihenzusatzinformation
		 */
		private Font kleineSchriftartFett = null;

		/**
		 * Erzeugt eine Informationsdarstellungskomponente für die Datenreihe.
		 * 
		 * @param schriftart Der Font der Schriftart, die benutzt werden soll.
		 */
		public DatenreiheDarstellungInformation(Font schriftart) {
			super();

			setOpaque(false);
			// Both small fonts are 80 percent of the given size, so 10 pt becomes 8 pt. Only the
			// second one is bold, and it becomes the component font used for the axis text.
			kleineSchriftart = schriftart.deriveFont(schriftart.getSize2D() * 0.8f);
			kleineSchriftartFett = schriftart.deriveFont(schriftart.getSize2D() * 0.8f);
			kleineSchriftartFett = kleineSchriftartFett.deriveFont(Font.BOLD);
			setFont(kleineSchriftartFett);
			// The width of the sample "*88" in the small bold font reserves room for the axis text
			// left of the box.
			int erweiterteBreite = getFontMetrics(kleineSchriftartFett).stringWidth("*88");

			// Die Oberlaenge der Schrift dient als Grundlinie fuer den Achsenzuordnungstext.
			erweiterteHoehe = getFontMetrics(kleineSchriftartFett).getAscent();
			// The preferred width grows to 16 + 2 + the sample width, for example 35 for a
			// 17-pixel sample, while the height stays 16. This is an instance field, so each
			// component widens only its own Dimension.
			KASTEN_BEVORZUGTE_GROESSE.width = KASTEN_BEVORZUGTE_GROESSE.width + 2 + erweiterteBreite;
		}

		/**
		 * Setzt die Farbe.
		 * 
		 * @param farbe
		 *            Die Farbe.
		 */
		public void setFarbe(Color farbe) {
			this.farbe = farbe;
		}

		/**
		 * Liefert den Anzeigezustand der Datenreihe.
		 * 
		 * @return Der Anzeigezustand der Datenreihe.
		 */
		public int getZustand() {
			return zustand;
		}

		/**
		 * Setzt den Anzeigezustand der Datenreihe.
		 * 
		 * @param zustand
		 *            Der neue Anzeigezustand der Datenreihe.
		 */
		public void setZustand(int zustand) {
			this.zustand = zustand;
		}

		/**
		 * Setzt den Text fuer die Achsenzuordnung.
		 * 
		 * @param achsenZuordnungText
		 *            Text fuer die Achsenzuordnung.
		 */
		public void setAchsenZuordnungText(String achsenZuordnungText) {
			this.achsenZuordnungText = achsenZuordnungText;
		}

		/**
		 * Liefert die bevorzugte Groesse der Komponente.
		 */
		public Dimension getPreferredSize() {
			// Returns the field itself, not a copy, so a caller that modifies it changes this
			// component's size.
			return KASTEN_BEVORZUGTE_GROESSE;
		}

		protected void paintComponent(Graphics g) {
			super.paintComponent(g);

			Graphics2D g2 = (Graphics2D)g;
			int width = getWidth();
			int height = getHeight();
			
			// When the library flag is set and the component has a size, painting goes through an
			// offscreen ARGB image. Otherwise it draws directly onto the given graphics.
			if(TChart.isBugfixGraphicsRenderLabel() && width > 0 && height > 0) {
				boolean highResGraphics = g2 instanceof CHighResGraphics2D;
				int factor = 1;
				// High-resolution graphics get an image five times larger in each direction, so
				// 35x16 becomes 175x80.
				if(highResGraphics) {
					factor = 5;
				}
				
				// The image is reused while its size still fits. When the size changes, the old
				// image is flushed and a new one is created.
				if(renderedImage == null || width * factor != renderedImage.getWidth() || height * factor != renderedImage.getHeight()) {
					if(renderedImage != null) {
						renderedImage.flush();
						renderedImage = null;
					}
					renderedImage = new BufferedImage(width * factor, height * factor, BufferedImage.TYPE_INT_ARGB);
				}
				Graphics2D ig2 = renderedImage.createGraphics();
				// The image is filled with the background of the nearest opaque ancestor, or white
				// if no ancestor is opaque. This step is needed because the component is not
				// opaque and a new ARGB image starts fully transparent.
				Color background = Color.WHITE;
				Component parent = this;
				while(parent != null) {
					if(parent.isOpaque()) {
						background = parent.getBackground();
						break;
					}
					parent = parent.getParent();
				}
				parent = null;
				if(factor > 1) {
					// With factor 5 the offscreen drawing is scaled by 4.8. After it is drawn back
					// at 1/5, the content appears at 0.96 of its normal size.
					ig2.scale(factor * 0.96, factor * 0.96);
				}
				ig2.setColor(background);
				ig2.fillRect(0, 0, width * factor, height * factor);
				// Copies colour, font, rendering hints, stroke and paint, so the offscreen drawing
				// starts from the same state as the target context.
				ig2.setColor(g2.getColor());
				ig2.setFont(g2.getFont());
				ig2.setRenderingHints(g2.getRenderingHints());
				ig2.setStroke(g2.getStroke());
				ig2.setPaint(g2.getPaint());
				
				renderComponent(ig2);
				
				ig2.dispose();
		
				if(factor > 1) {
					// The large image is drawn at 1/factor, and the scale is undone afterwards so
					// later painting is unaffected. This image is discarded after each paint, so
					// only the factor-1 image is ever reused.
					double scaleFactor = 1.0 / factor;
					g2.scale(scaleFactor, scaleFactor);
					g2.drawImage(renderedImage, 0, 0, null);
					g2.scale(1.0 / scaleFactor, 1.0 / scaleFactor);
			
					renderedImage.flush();
					renderedImage = null;
				} else {
					g2.drawImage(renderedImage, 0, 0, null);
				}
			} else {
				renderComponent(g2);
			}
		}

		private void renderComponent(Graphics2D g2) {
			Color originalFarbe = g2.getColor();
			Stroke originalZeichenstift = g2.getStroke();
			
			g2.setColor(farbe);
			g2.setStroke(ZEICHENSTIFT);

			// The 16x16 box sits at the right edge and is centred vertically. For example, width
			// 35 and height 20 give xAbstand 19 and yAbstand 2. The 0.5 offsets truncate back to
			// whole pixels: xLinks 19, xRechts 34, yOben 2, yUnten 17, with breite and hoehe both
			// 15.
			int xAbstand = getWidth() - ACHSEN_ZUORDNUNG_GROESSE.width;
			int yAbstand = (getHeight() - ACHSEN_ZUORDNUNG_GROESSE.height) / 2;
			int xLinks = (int)(xAbstand + 0.5f);
			int xRechts = (int)(xAbstand + ACHSEN_ZUORDNUNG_GROESSE.width - 0.5f);
			int yOben = (int)(yAbstand + 0.5f);
			int yUnten = (int)(yAbstand + ACHSEN_ZUORDNUNG_GROESSE.height - 0.5f);
			int breite = (int)(ACHSEN_ZUORDNUNG_GROESSE.width - 1.0f);
			int hoehe = (int)(ACHSEN_ZUORDNUNG_GROESSE.height - 1.0f);

			// Records the box position for getSichtbarerRahmen, and this is the only place where x
			// and y are updated.
			sichtbarerRahmen.x = xLinks;
			sichtbarerRahmen.y = yOben;

			// The empty state draws an outline with both diagonals, the visible state a filled
			// box, and the hidden state an outline only. The fill is one pixel larger so it covers
			// the same 16x16 pixels as the outline. Any other state, including the initial -1,
			// draws no box.
			if(zustand == DATENREIHE_LEER) {
				g2.drawRect(xLinks, yOben, breite, hoehe);
				g2.drawLine(xLinks, yOben, xRechts, yUnten);
				g2.drawLine(xLinks, yUnten, xRechts, yOben);
			} else {
				if(zustand == DATENREIHE_SICHTBAR) {
					g2.fillRect(xLinks, yOben, breite + 1, hoehe + 1);
				} else if(zustand == DATENREIHE_NICHT_SICHTBAR) {
					g2.drawRect(xLinks, yOben, breite, hoehe);
				}
			}

			// The axis text is right-aligned against the box's left edge and measured in the
			// component's small bold font. The font ascent is used as its baseline, so the text
			// starts at the top edge.
			int erweiterteBreite = getFontMetrics(getFont()).stringWidth(achsenZuordnungText);
			
			CUtilities.setToHighestQuality(g2, true, true);
			g2.setColor(Color.BLACK);
			g2.drawString(achsenZuordnungText, getWidth() - ACHSEN_ZUORDNUNG_GROESSE.width - erweiterteBreite, erweiterteHoehe);

			if(zustand != DATENREIHE_LEER) {
				if(zustand == DATENREIHE_NICHT_SICHTBAR) {
					g2.setColor(Color.BLACK);
				} else {
					// On a filled box the letter is white or black, whichever differs more from
					// the fill colour by DeltaE. A dark blue, for example, lies farther from white
					// than from black, so white is chosen.
					double deltaEWeiss = CUtilities.getDeltaE(farbe, Color.WHITE);
					double deltaESchwarz = CUtilities.getDeltaE(farbe, Color.BLACK);

					if(deltaEWeiss > deltaESchwarz) {
						g2.setColor(Color.WHITE);
					} else {
						g2.setColor(Color.BLACK);
					}
				}

				String datenreiheTypText = "Q";
				g2.setFont(kleineSchriftart);

				int tBreite = g2.getFontMetrics(g2.getFont()).stringWidth(datenreiheTypText);
				int tHoehe = g2.getFontMetrics(g2.getFont()).getAscent();
				// Centres the letter in the box. With breite 15 and a 7-pixel letter, tLinks is
				// xLinks + 4. With hoehe 15 and ascent 8, tUnten is yOben + 15 - 3 - 1 = yOben +
				// 11.
				int tLinks = xLinks + (breite - tBreite) / 2;
				int tUnten = yOben + hoehe - (hoehe - tHoehe) / 2 - 1;

				g2.drawString(datenreiheTypText, tLinks, tUnten);
				// Switches back to the small bold font, then restores the caller's colour and
				// stroke, so the axis text keeps the right font on the next paint.
				g2.setFont(kleineSchriftartFett);
			}
			
			g2.setColor(originalFarbe);
			g2.setStroke(originalZeichenstift);
		}
	}
}
