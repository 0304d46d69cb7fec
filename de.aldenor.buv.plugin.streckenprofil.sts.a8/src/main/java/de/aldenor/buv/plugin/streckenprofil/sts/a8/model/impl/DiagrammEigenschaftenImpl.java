/*
 * Diagram settings backed by the EClass DIAGRAMM_EIGENSCHAFTEN. They hold one AchsenBeschreibung
 * for the x axis and six for the y axes: Anzahl, Geschwindigkeit, Bemessungsverkehrsstaerke,
 * Bemessungsverkehrsdichte, Fahrezeugdichte and LKWAnteil. There are also flags for speed-limit
 * lines and icons, a history time range, an x-axis scale factor, and the object-label and forecast
 * types. Each getter passes a Literals constant to wert, and the matching setter passes the same
 * constant to eSet. If a feature is renamed, both places must change.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import java.util.Date;
import org.eclipse.emf.ecore.EObject;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link DiagrammEigenschaften}.
 */
public class DiagrammEigenschaftenImpl extends StreckenprofilObjektImpl<SystemObjekt, Object> implements DiagrammEigenschaften {

	protected DiagrammEigenschaftenImpl() {
		// Hands the base class this EClass; the Literals features used below belong to it.
		super(Literals.DIAGRAMM_EIGENSCHAFTEN);
	}

	@Override
	public AchsenBeschreibung getXAxisType() {
		// The axis descriptions are AchsenBeschreibung model objects stored as feature values. The
		// x axis has one, and each y quantity below has its own.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__XAXIS_TYPE);
	}

	@Override
	public void setXAxisType(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__XAXIS_TYPE, value);
	}

	@Override
	public AchsenBeschreibung getYAxisTypAnzahl() {
		// Getter and setter names differ in spelling (TypAnzahl, TypeGeschwindigkeit), but each
		// pair shares one feature constant.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_TYP_ANZAHL);
	}

	@Override
	public void setYAxisTypAnzahl(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_TYP_ANZAHL, value);
	}

	@Override
	public AchsenBeschreibung getYAxisTypeGeschwindigkeit() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_TYPE_GESCHWINDIGKEIT);
	}

	@Override
	public void setYAxisTypeGeschwindigkeit(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_TYPE_GESCHWINDIGKEIT, value);
	}

	@Override
	public AchsenBeschreibung getYAxisBemessungsverkehrsstaerke() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_BEMESSUNGSVERKEHRSSTAERKE);
	}

	@Override
	public void setYAxisBemessungsverkehrsstaerke(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_BEMESSUNGSVERKEHRSSTAERKE, value);
	}

	@Override
	public AchsenBeschreibung getYAxisBemessungsverkehrsdichte() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_BEMESSUNGSVERKEHRSDICHTE);
	}

	@Override
	public void setYAxisBemessungsverkehrsdichte(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_BEMESSUNGSVERKEHRSDICHTE, value);
	}

	@Override
	public AchsenBeschreibung getYAxisFahrezeugdichte() {
		// Fahrezeugdichte is spelled this way in both the accessor and the feature name; keep this
		// spelling when referring to this axis.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_FAHREZEUGDICHTE);
	}

	@Override
	public void setYAxisFahrezeugdichte(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_FAHREZEUGDICHTE, value);
	}

	@Override
	public AchsenBeschreibung getYAxisLKWAnteil() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_LKWANTEIL);
	}

	@Override
	public void setYAxisLKWAnteil(final AchsenBeschreibung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__YAXIS_LKWANTEIL, value);
	}

	@Override
	public boolean isGeschwindigkeitsLimitLinieStat() {
		// Two separate flags cover the speed-limit line, Stat here and Dyn further down, each with
		// its own feature.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_STAT);
	}

	@Override
	public void setGeschwindigkeitsLimitLinieStat(final boolean value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_STAT, value);
	}

	@Override
	public boolean isGeschwindigkeitsLimitIcons() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_ICONS);
	}

	@Override
	public void setGeschwindigkeitsLimitIcons(final boolean value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_ICONS, value);
	}

	@Override
	public boolean isAnzeigeQuerschnitteIcons() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__ANZEIGE_QUERSCHNITTE_ICONS);
	}

	@Override
	public void setAnzeigeQuerschnitteIcons(final boolean value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__ANZEIGE_QUERSCHNITTE_ICONS, value);
	}

	@Override
	public Date getHistorieStartZeitpunkt() {
		// The start and end of the history range are independent Date features, and each setter
		// changes only its own feature.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__HISTORIE_START_ZEITPUNKT);
	}

	@Override
	public void setHistorieStartZeitpunkt(final Date value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__HISTORIE_START_ZEITPUNKT, value);
	}

	@Override
	public Date getHistorieEndZeitpunkt() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__HISTORIE_END_ZEITPUNKT);
	}

	@Override
	public void setHistorieEndZeitpunkt(final Date value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__HISTORIE_END_ZEITPUNKT, value);
	}

	@Override
	public float getSkalierungXAchse() {
		// This is a float, unlike the double values of AchsenBeschreibungImpl; the setter boxes it
		// to Float for eSet.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__SKALIERUNG_XACHSE);
	}

	@Override
	public void setSkalierungXAchse(final float value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__SKALIERUNG_XACHSE, value);
	}

	@Override
	public TypObjektBezeichnung getTypObjektBezeichnung() {
		// TypObjektBezeichnung and TypPrognoseTyp are stored under their own features, like the
		// rest.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_OBJEKT_BEZEICHNUNG);
	}

	@Override
	public void setTypObjektBezeichnung(final TypObjektBezeichnung value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_OBJEKT_BEZEICHNUNG, value);
	}

	@Override
	public boolean isGeschwindigkeitsLimitLinieDyn() {
		// Counterpart of the Stat flag; both can be set at the same time because they are separate
		// features.
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_DYN);
	}

	@Override
	public void setGeschwindigkeitsLimitLinieDyn(final boolean value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_DYN, value);
	}

	@Override
	public TypPrognoseTyp getTypPrognoseTyp() {
		return wert(Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP);
	}

	@Override
	public void setTypPrognoseTyp(final TypPrognoseTyp value) {
		eSet(Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP, value);
	}

}

