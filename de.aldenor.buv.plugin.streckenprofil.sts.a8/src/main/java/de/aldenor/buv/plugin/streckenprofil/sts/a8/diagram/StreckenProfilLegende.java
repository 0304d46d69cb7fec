/*
 * Swing legend entry for one chart series: a colored state box with an axis label and a
 * series-type letter, followed by caption, quantity symbol, current value and unit labels. The
 * chart library calls attached() to fill the labels from the series and record their base sizes,
 * then actionPerformed() for each later change, which updates the shared state and repaints.
 * Clicking the panel toggles the series' visibility, and showing a hidden series can hide other
 * visible series first. The inner box component draws the state and writes the box position into
 * sichtbarerRahmen, which getSichtbarerRahmen() later reads.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.label.defaults.TPdfCapableLabel;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;
import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;
import com.evverel.sts.chart.control.utilities.CHighResGraphics2D;
import com.evverel.sts.chart.control.utilities.CUtilities;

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

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Legende einer Datenreihe.
 */
public class StreckenProfilLegende extends TSeriesLegendAgent
		implements IStreckenProfilLegende {

	/**
	 * Box states: with no data the box is outlined and crossed, when visible it is filled, and
	 * when hidden it is only outlined.
	 */
	private static final int DATENREIHE_LEER = 0;
	private static final int DATENREIHE_SICHTBAR = 1;
	private static final int DATENREIHE_NICHT_SICHTBAR = 2;

	/**
	 * Root panel returned by getLegendeAnzeige(): the box sits WEST and the row of labels sits
	 * CENTER.
	 */
	private JPanel legendeAnzeige = null;

	private DatenreiheDarstellungInformation datenreiheDarstellungInformation = null;

	/**
	 * Each label has a base size recorded when it gets its text, so the getter returns the
	 * measured size even after the setter has overridden the preferred size.
	 */
	private TPdfCapableLabel beschriftungBezeichner = null;
	/**
	 * Stays null until attached() runs, so getBevorzugteBezeichnerGroesse() must not be called
	 * before then.
	 */
	private Dimension bezeichnerAusgangsgroesse = null;

	private TPdfCapableLabel beschriftungFormelzeichen = null;
	private Dimension formelzeichenAusgangsgroesse = null;

	/**
	 * The value label's width is fixed in the constructor from a digit pattern, so changing values
	 * never reflow the row.
	 */
	private TPdfCapableLabel beschriftungWert = null;
	private Dimension wertAusgangsgroesse = null;

	private TPdfCapableLabel beschriftungEinheitenzeichen = null;
	private Dimension einheitenzeichenAusgangsgroesse = null;

	/**
	 * Sichtbarer Rahmen der Legende
	 */
	private Rectangle sichtbarerRahmen = new Rectangle(0, 0, 0, 0);

	/**
	 * Gerendertes Bild dieser Legende.
	 */
	private BufferedImage renderedImage = null;

	/**
	 * Initialisiert das Objekt.
	 *
	 * @param schriftart
	 *            Schriftart des Textes. Wird für die Groesse der
	 *            Zahlendarstellung benötigt.
	 * @param anzahlStellenGanzzahl
	 *            Gibt die Anzahl der Ganzzahl-Stellen in einem Zahlenwert an
	 * @param anzahlStellenNachkomma
	 *            Gibt die Anzahl der Nachkommastellen in einem Zahlenwert an
	 */
	public StreckenProfilLegende(final StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht, final Font schriftart,
								 final int anzahlStellenGanzzahl, final int anzahlStellenNachkomma) {
		// The box component must exist before the click handler below, which reads its state.
		this.datenreiheDarstellungInformation = new DatenreiheDarstellungInformation(schriftart);

		this.legendeAnzeige = new JPanel();
		this.legendeAnzeige.setOpaque(false);
		// Empty border: one pixel at the top only.
		this.legendeAnzeige.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
		this.legendeAnzeige.setLayout(new BorderLayout(0, 0));
		this.legendeAnzeige.add(this.datenreiheDarstellungInformation, BorderLayout.WEST);

		final JPanel anzeige = new JPanel();
		anzeige.setOpaque(false);
		anzeige.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));

		this.beschriftungBezeichner = new TPdfCapableLabel();
		this.beschriftungBezeichner.setOpaque(false);
		this.beschriftungBezeichner.setFont(schriftart);
		anzeige.add(this.beschriftungBezeichner);

		this.beschriftungFormelzeichen = new TPdfCapableLabel();
		this.beschriftungFormelzeichen.setOpaque(false);
		this.beschriftungFormelzeichen.setFont(schriftart);
		anzeige.add(this.beschriftungFormelzeichen);

		// Builds a widest-case value such as "888,88" for three integer and two decimal digits, so
		// the label can be measured at full width.
		String muster = "";

		if (anzahlStellenGanzzahl > 0) {
			for (int i = 0; i < anzahlStellenGanzzahl; i++) {
				muster = muster + "8";
			}
		}
		// The comma is added only when there are decimal digits; with zero integer digits and two
		// decimals the pattern is ",88", and with both counts zero it stays empty.
		if (anzahlStellenNachkomma > 0) {
			muster = muster + ",";

			for (int i = 0; i < anzahlStellenNachkomma; i++) {
				muster = muster + "8";
			}
		}
		this.beschriftungWert = new TPdfCapableLabel(muster);
		this.beschriftungWert.setOpaque(false);
		this.beschriftungWert.setFont(schriftart);
		this.beschriftungWert.setHorizontalAlignment(SwingConstants.RIGHT);
		// Measures the pattern text, then fixes that size so that setting "-" next keeps the label
		// at the pattern width.
		final Dimension bevorzugteGroesse = (Dimension) this.beschriftungWert.getPreferredSize().clone();
		this.beschriftungWert.setPreferredSize(bevorzugteGroesse);
		this.beschriftungWert.setText("-");
		anzeige.add(this.beschriftungWert);

		// Fixed 4 pixel spacer between the value and the unit symbol.
		final JPanel luecke = new JPanel();
		luecke.setOpaque(false);
		luecke.setPreferredSize(new Dimension(4, 1));
		anzeige.add(luecke);

		this.beschriftungEinheitenzeichen = new TPdfCapableLabel();
		this.beschriftungEinheitenzeichen.setOpaque(false);
		this.beschriftungEinheitenzeichen.setFont(schriftart);
		anzeige.add(this.beschriftungEinheitenzeichen);

		this.legendeAnzeige.add(anzeige, BorderLayout.CENTER);

		this.legendeAnzeige.addMouseListener(new MouseAdapter() {
			/*
			 * (non-Javadoc)
			 *
			 * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event. MouseEvent)
			 */
			@Override
			public void mouseClicked(final MouseEvent mausEreignis) {
				// Only left clicks count, and a series in the empty state is never toggled.
				if (SwingUtilities.isLeftMouseButton(mausEreignis)) {
					if (StreckenProfilLegende.this.datenreiheDarstellungInformation.getZustand() != DATENREIHE_LEER) {
						// The extra work runs only when the click is about to show a hidden
						// series, before the visibility flip at the end of the handler.
						if (!getSeries().isVisible()) {
							// Destroy pseudo series if exists
							zwischenschicht.entfernePseudoDatenreihe();

							final TSeries datenreihe = getSeries();
							final String einheitenzeichen = datenreihe.getUnitSymbol();
							// Both type checks use the clicked series; only for these two types
							// are other groups scanned.
							final boolean balkenDatenreihe = datenreihe.isTypeOf(2);
							final boolean gestapelteBalkenDatenreihe = datenreihe.isTypeOf(3);

							if (balkenDatenreihe || gestapelteBalkenDatenreihe) {
								final TSeriesGroup[] datenreiheGruppeListe = datenreihe.getChart().getAllSeriesGroups();
								if (datenreiheGruppeListe != null) {
									for (int i = 0; i < datenreiheGruppeListe.length; i++) {
										final TSeriesGroup datenreiheGruppe = datenreiheGruppeListe[i];
										if (datenreiheGruppe != null) {
											// In a group of type 2, every other visible series is
											// hidden, whatever its unit.
											if (datenreiheGruppe.getType() == 2) {
												TSeries andereDatenreihe = null;
												final int anzahlDatenreihen = datenreiheGruppe.getSeriesCount();
												for (int j = 0; j < anzahlDatenreihen; j++) {
													andereDatenreihe = datenreiheGruppe.getSeries(j);
													if ((datenreihe != andereDatenreihe) && andereDatenreihe.isVisible()) {
														andereDatenreihe.setVisible(false);
													}
												}
											}
											// In a group of type 3, the unit of the group's first
											// series decides; an empty group leaves that unit
											// null, so the equals test fails and its other series
											// are hidden anyway.
											if (datenreiheGruppe.getType() == 3) {
												String anderesEinheitenzeichen = null;
												if (datenreiheGruppe.getSeriesCount() > 0) {
													anderesEinheitenzeichen = datenreiheGruppe.getSeries(0).getUnitSymbol();
												}

												// A type 2 click clears every type 3 group, while a
												// type 3 click clears only groups with a different
												// unit, so same-unit groups can be shown together.
												if (balkenDatenreihe || !einheitenzeichen.equals(anderesEinheitenzeichen)) {
													TSeries andereDatenreihe = null;
													final int anzahlDatenreihen = datenreiheGruppe.getSeriesCount();
													for (int j = 0; j < anzahlDatenreihen; j++) {
														andereDatenreihe = datenreiheGruppe.getSeries(j);
														if ((datenreihe != andereDatenreihe) && andereDatenreihe.isVisible()) {
															andereDatenreihe.setVisible(false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// Runs for both directions: a visible series is simply hidden, and a
						// hidden one becomes visible after the cleanup above.
						getSeries().setVisible(!getSeries().isVisible());
					}
				}
			}
		});

		// Read after the pattern size was fixed, so this is the pattern width plus 3 pixels of
		// slack, not the width of "-".
		this.wertAusgangsgroesse = (Dimension) this.beschriftungWert.getPreferredSize().clone();
		this.wertAusgangsgroesse.width += 3;
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	getSichtbarerRahmen()
	 */
	@Override
	public Rectangle getSichtbarerRahmen() {
		// Width runs from the box's left edge, stored by the last paint, to the right edge of the
		// unit label; before any paint x is 0.
		this.sichtbarerRahmen.width = this.beschriftungEinheitenzeichen.getBounds().x
				+ this.beschriftungEinheitenzeichen.getBounds().width - this.sichtbarerRahmen.x;
		// Height comes from the whole panel, so the frame covers the box column and the label row.
		this.sichtbarerRahmen.height = this.legendeAnzeige.getSize().height;
		return this.sichtbarerRahmen;
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	getBevorzugteBezeichnerGroesse()
	 */
	@Override
	public Dimension getBevorzugteBezeichnerGroesse() {
		// Returns a copy so callers cannot change the stored base size.
		return (Dimension) this.bezeichnerAusgangsgroesse.clone();
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	setBevorzugteBezeichnerGroesse(
	 * 	java.awt.Dimension)
	 */
	@Override
	public void setBevorzugteBezeichnerGroesse(final Dimension preferredIdentifierSize) {
		// Overrides only the preferred size the FlowLayout uses; the base size returned by the
		// getter is unchanged.
		this.beschriftungBezeichner.setPreferredSize(preferredIdentifierSize);
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	getBevorzugteFormelzeichenGroesse()
	 */
	@Override
	public Dimension getBevorzugteFormelzeichenGroesse() {
		return (Dimension) this.formelzeichenAusgangsgroesse.clone();
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	setBevorzugteFormelzeichenGroesse(
	 * 	java.awt.Dimension)
	 */
	@Override
	public void setBevorzugteFormelzeichenGroesse(final Dimension preferredQuantitySize) {
		this.beschriftungFormelzeichen.setPreferredSize(preferredQuantitySize);
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	getBevorzugteWertGroesse()
	 */
	@Override
	public Dimension getBevorzugteWertGroesse() {
		return (Dimension) this.wertAusgangsgroesse.clone();
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	setBevorzugteWertGroesse(
	 * 	java.awt.Dimension)
	 */
	@Override
	public void setBevorzugteWertGroesse(final Dimension preferredValueSize) {
		this.beschriftungWert.setPreferredSize(preferredValueSize);
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	getBevorzugteEinheitenzeichenGroesse()
	 */
	@Override
	public Dimension getBevorzugteEinheitenzeichenGroesse() {
		return (Dimension) this.einheitenzeichenAusgangsgroesse.clone();
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.IStreckenProfilLegende#
	 * 	setBevorzugteEinheitenzeichenGroesse(java.awt.Dimension)
	 */
	@Override
	public void setBevorzugteEinheitenzeichenGroesse(final Dimension preferredUnitSize) {
		this.beschriftungEinheitenzeichen.setPreferredSize(preferredUnitSize);
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.
	 * 	IStreckenProfilLegende#setDatenreiheTyp(int)
	 */
	@Override
	public void setDatenreiheTyp(final int typ) {
		// Passed straight to the box, where 1, 2 and 3 draw a letter and any other value draws
		// none.
		this.datenreiheDarstellungInformation.setDatenreiheTyp(typ);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent#attached ()
	 */
	public void attached() {
		// State rule: an empty first value row means empty no matter the visibility, otherwise the
		// series' visibility decides.
		if (getSeries().getValues()[0].length == 0) {
			this.datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
		} else if (getSeries().isVisible()) {
			this.datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
		} else if (!getSeries().isVisible()) {
			this.datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
		}

		this.datenreiheDarstellungInformation.setFarbe(getSeries().getBaseColor());
		// Two trailing spaces widen the caption; the base size is measured after setText so it
		// includes them.
		this.beschriftungBezeichner.setText(getSeries().getCaption() + "  ");
		this.bezeichnerAusgangsgroesse = (Dimension) this.beschriftungBezeichner.getPreferredSize().clone();
		// A colon is appended to the quantity symbol, and the measured base size includes it.
		this.beschriftungFormelzeichen.setText(getSeries().getQuantitySymbol() + ":");
		this.formelzeichenAusgangsgroesse = (Dimension) this.beschriftungFormelzeichen.getPreferredSize().clone();
		// Resets the value to "-" because no value has been reported since attaching.
		this.beschriftungWert.setText("-");
		this.beschriftungEinheitenzeichen.setText(getSeries().getUnitSymbol());
		this.einheitenzeichenAusgangsgroesse = (Dimension) this.beschriftungEinheitenzeichen.getPreferredSize().clone();

		// The axis label keeps its previous text when the series has no axis.
		final TAxis yAxis = getSeries().getAxis();
		if (yAxis != null) {
			this.datenreiheDarstellungInformation.setAchsenZuordnungText(yAxis.getAxisExt());
		}

		this.legendeAnzeige.repaint();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent# detached()
	 */
	public void detached() {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent# actionPerformed (com.evverel.sts.chart.control.event.TActionEvent)
	 */
	public void actionPerformed(final TActionEvent actionEvent) {
		// Action 2100 recomputes the state from the series data by the same rule as attached().
		if (actionEvent.isAction(2100)) {
			if (getSeries().getValues()[0].length == 0) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
			} else if (getSeries().isVisible()) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
			} else if (!getSeries().isVisible()) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
			}

			this.legendeAnzeige.repaint();
		} else if (actionEvent.isAction(2102)) {
			this.datenreiheDarstellungInformation.setFarbe(getSeries().getBaseColor());
			this.legendeAnzeige.repaint();
		} else if (actionEvent.isAction(2104)) {
			// For action 2104 the event value is a Boolean empty flag that replaces the data
			// check; when it is false, visibility decides the state.
			final boolean empty = (Boolean) actionEvent.getValue();
			if (empty) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_LEER);
			} else if (getSeries().isVisible()) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_SICHTBAR);
			} else if (!getSeries().isVisible()) {
				this.datenreiheDarstellungInformation.setZustand(DATENREIHE_NICHT_SICHTBAR);
			}

			this.legendeAnzeige.repaint();
		} else if (actionEvent.isAction(2103)) {
			// TODO: Auch den Index der Anzeige mit uebergeben!
			final double infoValue = ((double[]) actionEvent.getValue())[1];
			// Action 2103 carries a double array whose element 1 is shown; a value equal to the
			// series' break value, or NaN, is shown as "-".
			if (getSeries().hasBreakValue() && (getSeries().getBreakValue() == infoValue)) {
				this.beschriftungWert.setText("-");
			} else if (Double.isNaN(infoValue)) {
				this.beschriftungWert.setText("-");
			} else {
				// The formatter gets NaN as its second argument and a null last argument; the
				// result is turned into a string by concatenation.
				this.beschriftungWert.setText("" + getSeries().getToolTipFormat().formatLegend(getSeries(), Double.NaN, infoValue, null));
			}
		} else if (actionEvent.isAction(2105)) {
			// Action 2105 replaces the axis label text with the String event value.
			this.datenreiheDarstellungInformation.setAchsenZuordnungText((String) actionEvent.getValue());
			this.legendeAnzeige.repaint();
		}
	}

	/**
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.
	 * 	IStreckenProfilLegende#getLegendeAnzeige()
	 */
	@Override
	public JComponent getLegendeAnzeige() {
		return this.legendeAnzeige;
	}

	/**
	 * Korrespondiertes Piktogramm zur Anzeige einer Datenreihe innerhalb der Legende.
	 *
	 * @see #DATENREIHE_LEER
	 * @see #DATENREIHE_NICHT_SICHTBAR
	 * @see #DATENREIHE_SICHTBAR
	 */
	private class DatenreiheDarstellungInformation extends JComponent {

		/**
		 * Final reference but mutable contents: the constructor widens it to make room for the
		 * axis text left of the box.
		 */
		private final Dimension KASTEN_BEVORZUGTE_GROESSE = new Dimension(16, 16);

		/**
		 * The box itself is 16 by 16 pixels and is drawn right-aligned within the component.
		 */
		private final Dimension ACHSEN_ZUORDNUNG_GROESSE = new Dimension(16, 16);

		private final float BREITE_ZEICHENSTIFT = 1.0f;

		private final Stroke ZEICHENSTIFT = new BasicStroke(BREITE_ZEICHENSTIFT);

		/**
		 * @see TSeries#getBaseColor()
		 */
		private Color farbe = null;

		/**
		 * Starts at -1, which matches no state, so until setZustand() is called no box is drawn
		 * but the type letter is.
		 */
		private int zustand = -1;

		private String achsenZuordnungText = "";

		/**
		 * Ascent of the small bold font, used as the baseline so the axis text sits at the top
		 * edge.
		 */
		private int erweiterteHoehe = 0;

		private int datenreiheTyp = -1;

		private Font kleineSchriftart = null;

		private Font kleineSchriftartFett = null;

		/**
		 * Initialisiert das Objekt.
		 *
		 * @param schriftart
		 *            Schriftart des Textes. Wird für die Groesse des Kastens benötigt.
		 */
		public DatenreiheDarstellungInformation(final Font schriftart) {
			setOpaque(false);

			// Both small fonts are 80% of the legend font, so a 10 point font gives 8 point; the
			// second also gets bold.
			this.kleineSchriftart = schriftart.deriveFont(schriftart.getSize2D() * 0.8f);

			this.kleineSchriftartFett = schriftart.deriveFont(schriftart.getSize2D() * 0.8f);
			this.kleineSchriftartFett = this.kleineSchriftartFett.deriveFont(Font.BOLD);

			// Bold becomes the component font, so the axis text is measured with it in
			// renderComponent().
			setFont(this.kleineSchriftartFett);
			// Width is reserved for a sample text of three characters; an axis text wider than
			// that runs past the left edge.
			final int erweiterteBreite = getFontMetrics(this.kleineSchriftartFett).stringWidth("*88");
			this.erweiterteHoehe = getFontMetrics(this.kleineSchriftartFett).getAscent();

			// Preferred width becomes 16 + 2 + the sample width, for example 32 when the sample
			// measures 14; the height stays 16.
			this.KASTEN_BEVORZUGTE_GROESSE.width += 1 + 1 + erweiterteBreite;
		}

		/**
		 * Setzt die Farbe das Kastens, das die Datenreihe symbolisiert.
		 *
		 * @param farbe
		 *            Farbe, des Kastens
		 */
		public void setFarbe(final Color farbe) {
			this.farbe = farbe;
		}

		/**
		 * @return Gibt den Zustand der Piktogramms zurück.
		 * @see #DATENREIHE_LEER
		 * @see #DATENREIHE_NICHT_SICHTBAR
		 * @see #DATENREIHE_SICHTBAR
		 */
		public int getZustand() {
			return this.zustand;
		}

		/**
		 * Setzt den Zustand des Piktogramms.
		 *
		 * @param zustand
		 *            Zustand des Piktogramms
		 * @see #DATENREIHE_LEER
		 * @see #DATENREIHE_NICHT_SICHTBAR
		 * @see #DATENREIHE_SICHTBAR
		 */
		public void setZustand(final int zustand) {
			this.zustand = zustand;
		}

		/**
		 * @param datenreiheTyp
		 *            Datenreihentyp
		 */
		public void setDatenreiheTyp(final int datenreiheTyp) {
			this.datenreiheTyp = datenreiheTyp;
		}

		/**
		 * Setzt den Achsenzuordnungstext fest.
		 *
		 * @param achsenZuordnungText
		 *            Achsenzuordnungstext unter dem die Datenreihe angezeigt wird
		 */
		public void setAchsenZuordnungText(final String achsenZuordnungText) {
			this.achsenZuordnungText = achsenZuordnungText;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see javax.swing.JComponent#getPreferredSize()
		 */
		@Override
		public Dimension getPreferredSize() {
			// Returns the field itself, not a copy, so a caller that changes it changes the layout
			// size.
			return this.KASTEN_BEVORZUGTE_GROESSE;
		}

		/**
		 * (non-Javadoc)
		 *
		 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
		 */
		@Override
		protected void paintComponent(final Graphics g) {
			super.paintComponent(g);
			final Graphics2D g2 = (Graphics2D) g;
			final int width = getWidth();
			final int height = getHeight();

			// The off-screen path runs only when the chart's render flag is set and the component
			// has a real size; otherwise the component is drawn directly.
			if (TChart.isBugfixGraphicsRenderLabel() && (width > 0) && (height > 0)) {
				// High-resolution graphics are drawn five times larger and scaled back down when
				// copied.
				final boolean highResGraphics = g2 instanceof CHighResGraphics2D;
				int factor = 1;

				if (highResGraphics) {
					factor = 5;
				}

				// The cached image is shared with the outer legend and is reallocated only when
				// the scaled size changes.
				if ((StreckenProfilLegende.this.renderedImage == null)
						|| (width * factor != StreckenProfilLegende.this.renderedImage.getWidth())
						|| (height * factor != StreckenProfilLegende.this.renderedImage.getHeight())) {
					if (StreckenProfilLegende.this.renderedImage != null) {
						StreckenProfilLegende.this.renderedImage.flush();
						StreckenProfilLegende.this.renderedImage = null;
					}

					StreckenProfilLegende.this.renderedImage = new BufferedImage(width * factor, height * factor, BufferedImage.TYPE_INT_ARGB);
				}

				final Graphics2D ig2 = StreckenProfilLegende.this.renderedImage.createGraphics();
				// Opaque background found by walking up from this component to the first opaque
				// ancestor, with white when none is opaque.
				Color background = Color.WHITE;
				Component parent = this;

				while (parent != null) {
					if (parent.isOpaque()) {
						background = parent.getBackground();
						break;
					}
					parent = parent.getParent();
				}

				parent = null;

				if (factor > 1) {
					// Drawing scale is 4.8 rather than 5, so the content ends up at 96% size when
					// shrunk by 1/5.
					ig2.scale(factor * 0.96, factor * 0.96);
				}

				// The fill uses image pixels (width times factor) and is also scaled, so it covers
				// at least the whole image.
				ig2.setColor(background);
				ig2.fillRect(0, 0, width * factor, height * factor);
				// Copies color, font, hints, stroke and paint so the off-screen drawing matches a
				// direct paint.
				ig2.setColor(g2.getColor());
				ig2.setFont(g2.getFont());
				ig2.setRenderingHints(g2.getRenderingHints());
				ig2.setStroke(g2.getStroke());
				ig2.setPaint(g2.getPaint());
				renderComponent(ig2);
				ig2.dispose();

				if (factor > 1) {
					final double scaleFactor = 1.0 / factor;
					// For example, a 40 by 20 component uses a 200 by 100 image, drawn at 0.2
					// scale and then scaled back by 5 to restore g2.
					g2.scale(scaleFactor, scaleFactor);
					g2.drawImage(StreckenProfilLegende.this.renderedImage, 0, 0, null);
					g2.scale(1.0 / scaleFactor, 1.0 / scaleFactor);

					// At high resolution the large image is freed after each paint instead of
					// being kept.
					StreckenProfilLegende.this.renderedImage.flush();
					StreckenProfilLegende.this.renderedImage = null;
				} else {
					g2.drawImage(StreckenProfilLegende.this.renderedImage, 0, 0, null);
				}
			} else {
				renderComponent(g2);
			}
		}

		private void renderComponent(final Graphics2D g2) {
			// Color and stroke are restored at the end; the font is left set to the bold font that
			// the letter drawing put back.
			final Color originalFarbe = g2.getColor();
			final Stroke originalZeichenstift = g2.getStroke();

			g2.setColor(this.farbe);
			g2.setStroke(this.ZEICHENSTIFT);

			// Box offsets: for a 40 by 20 component xAbstand is 24 and yAbstand is (20 - 16) / 2 =
			// 2.
			final int xAbstand = getWidth() - this.ACHSEN_ZUORDNUNG_GROESSE.width;
			final int yAbstand = (getHeight() - this.ACHSEN_ZUORDNUNG_GROESSE.height) / 2;

			// The half-pixel stroke offsets are truncated, so the box spans 24 to 39 across and 2
			// to 17 down, with breite and hoehe 15.
			final int xLinks = (int) (xAbstand + BREITE_ZEICHENSTIFT / 2.0f);
			final int xRechts = (int) (xAbstand + this.ACHSEN_ZUORDNUNG_GROESSE.width - BREITE_ZEICHENSTIFT / 2.0f);
			final int yOben = (int) (yAbstand + BREITE_ZEICHENSTIFT / 2.0f);
			final int yUnten = (int) (yAbstand + this.ACHSEN_ZUORDNUNG_GROESSE.height - BREITE_ZEICHENSTIFT / 2.0f);
			final int breite = (int) (this.ACHSEN_ZUORDNUNG_GROESSE.width - BREITE_ZEICHENSTIFT);
			final int hoehe = (int) (this.ACHSEN_ZUORDNUNG_GROESSE.height - BREITE_ZEICHENSTIFT);

			// Painting is what sets the frame's top-left corner, so getSichtbarerRahmen() depends
			// on a prior paint.
			StreckenProfilLegende.this.sichtbarerRahmen.x = xLinks;
			StreckenProfilLegende.this.sichtbarerRahmen.y = yOben;

			if (this.zustand == DATENREIHE_LEER) {
				g2.drawRect(xLinks, yOben, breite, hoehe);
				g2.drawLine(xLinks, yOben, xRechts, yUnten);
				g2.drawLine(xLinks, yUnten, xRechts, yOben);
			} else if (this.zustand == DATENREIHE_SICHTBAR) {
				// Fill size is one pixel larger than the outline size, so it covers the same 16 by
				// 16 area that the outlined states frame.
				g2.fillRect(xLinks, yOben, breite + 1, hoehe + 1);
			} else if (this.zustand == DATENREIHE_NICHT_SICHTBAR) {
				g2.drawRect(xLinks, yOben, breite, hoehe);
			}

			// Zeichnet den Achsentext rechtsbuendig
			final int erweiterteBreite = getFontMetrics(getFont()).stringWidth(this.achsenZuordnungText);

			// Higher-quality hints are switched on before the text is drawn, and the original
			// hints are not restored afterwards.
			CUtilities.setToHighestQuality(g2, true, true);

			g2.setColor(Color.BLACK);
			// x is chosen so the text ends exactly at the box's left edge: for width 40 and text
			// width 10 it starts at 14.
			g2.drawString(this.achsenZuordnungText, getWidth() - this.ACHSEN_ZUORDNUNG_GROESSE.width - erweiterteBreite,
					this.erweiterteHoehe);

			// No letter is drawn on the crossed box of the empty state.
			if (this.zustand != DATENREIHE_LEER) {
				if (this.zustand == DATENREIHE_NICHT_SICHTBAR) {
					g2.setColor(Color.BLACK);
				} else {
					// On a filled box the letter takes whichever of white or black has the larger
					// color difference from the fill, for contrast.
					final double deltaEWeiss = CUtilities.getDeltaE(this.farbe, Color.WHITE);
					final double deltaESchwarz = CUtilities.getDeltaE(this.farbe, Color.BLACK);
					if (deltaEWeiss > deltaESchwarz) {
						g2.setColor(Color.WHITE);
					} else {
						g2.setColor(Color.BLACK);
					}
				}

				String datenreiheTypText = "";
				switch (this.datenreiheTyp) {
					case 1 -> datenreiheTypText = "L";
					case 2 -> datenreiheTypText = "B";
					case 3 -> datenreiheTypText = "S";
					default -> { }
				}

				g2.setFont(this.kleineSchriftart);

				// The letter is centered across the box, and its baseline places the ascent in the
				// middle: with yOben 2, hoehe 15 and ascent 9 it is 2 + 15 - 3 - 1 = 13.
				final int tBreite = g2.getFontMetrics(g2.getFont()).stringWidth(datenreiheTypText);
				final int tHoehe = g2.getFontMetrics(g2.getFont()).getAscent();
				final int tLinks = xLinks + (breite - tBreite) / 2;
				final int tUnten = yOben + hoehe - (hoehe - tHoehe) / 2 - 1;

				g2.drawString(datenreiheTypText, tLinks, tUnten);

				// Puts the bold font back so the next measurement of getFont() text uses it.
				g2.setFont(this.kleineSchriftartFett);
			}

			g2.setColor(originalFarbe);
			g2.setStroke(originalZeichenstift);
		}
	}
}
