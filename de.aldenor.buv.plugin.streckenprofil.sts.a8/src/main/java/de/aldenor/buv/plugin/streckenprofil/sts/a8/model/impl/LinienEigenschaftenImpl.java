/*
 * Appearance and data selection of one diagram line, backed by the EClass LINIEN_EIGENSCHAFTEN.
 * Each getter passes a Literals constant to wert, and its setter passes the same constant to eSet.
 * Besides series type, colour, visibility, marker, line style and thickness, it holds the data
 * source and the traffic data type, which choose the values the line shows.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link LinienEigenschaften}.
 */
public class LinienEigenschaftenImpl extends StreckenprofilObjektImpl<SystemObjekt, Object> implements LinienEigenschaften {

	protected LinienEigenschaftenImpl() {
		super(Literals.LINIEN_EIGENSCHAFTEN);
	}

	@Override
	public SeriesType getSeriesType() {
		return wert(Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE);
	}

	@Override
	public void setSeriesType(final SeriesType value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE, value);
	}

	@Override
	public RGB getRgb() {
		// Colour as an SWT RGB; the marker colour is a separate feature, getKnotenFarbe.
		return wert(Literals.LINIEN_EIGENSCHAFTEN__RGB);
	}

	@Override
	public void setRgb(final RGB value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__RGB, value);
	}

	@Override
	public boolean isVisible() {
		return wert(Literals.LINIEN_EIGENSCHAFTEN__VISIBLE);
	}

	@Override
	public void setVisible(final boolean value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__VISIBLE, value);
	}

	@Override
	public MarkerType getKnotenArt() {
		// The marker kind uses BIRT's MarkerType and the line style BIRT's LineStyle, while the
		// thickness uses the model's own LinienDicke.
		return wert(Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART);
	}

	@Override
	public void setKnotenArt(final MarkerType value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART, value);
	}

	@Override
	public RGB getKnotenFarbe() {
		return wert(Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE);
	}

	@Override
	public void setKnotenFarbe(final RGB value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE, value);
	}

	@Override
	public LineStyle getLineStyle() {
		return wert(Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE);
	}

	@Override
	public void setLineStyle(final LineStyle value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE, value);
	}

	@Override
	public LinienDicke getLineThickness() {
		return wert(Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS);
	}

	@Override
	public void setLineThickness(final LinienDicke value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS, value);
	}

	@Override
	public TypDatenQuellen getTypDatenQuelle() {
		// StreckenprofilMatrixGridFactoryHelper reads this value. TypDatenQuellen.MQ makes it use
		// StreckenprofilUtil.getMQValue, and any other source uses getFSValue.
		return wert(Literals.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE);
	}

	@Override
	public void setTypDatenQuelle(final TypDatenQuellen value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__TYP_DATEN_QUELLE, value);
	}

	@Override
	public TypVerkehrsDaten getTypVerkehrsDaten() {
		// The table column title is the data source literal and this literal joined by a hyphen.
		return wert(Literals.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN);
	}

	@Override
	public void setTypVerkehrsDaten(final TypVerkehrsDaten value) {
		eSet(Literals.LINIEN_EIGENSCHAFTEN__TYP_VERKEHRS_DATEN, value);
	}

}

