/*
 * Collects the settings of a route profile diagram as an EMF object. It holds one axis description
 * for the x axis and one for each y-axis quantity. It also has flags for static and dynamic speed
 * limit lines, for speed limit icons and for display cross-section icons. Finally it stores a
 * history time window, an x-axis scaling factor, and the kinds of object label and forecast.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface DiagrammEigenschaften extends EObject {
	//FIXME kommentieren
	public AchsenBeschreibung getXAxisType();
	public void setXAxisType(AchsenBeschreibung value);

	public AchsenBeschreibung getYAxisTypAnzahl();
	public void setYAxisTypAnzahl(AchsenBeschreibung value);

	public AchsenBeschreibung getYAxisTypeGeschwindigkeit();
	public void setYAxisTypeGeschwindigkeit(AchsenBeschreibung value);

	public AchsenBeschreibung getYAxisBemessungsverkehrsstaerke();
	public void setYAxisBemessungsverkehrsstaerke(AchsenBeschreibung value);

	public AchsenBeschreibung getYAxisBemessungsverkehrsdichte();
	public void setYAxisBemessungsverkehrsdichte(AchsenBeschreibung value);
	
	public AchsenBeschreibung getYAxisFahrezeugdichte();
	public void setYAxisFahrezeugdichte(AchsenBeschreibung value);

	public AchsenBeschreibung getYAxisLKWAnteil();
	public void setYAxisLKWAnteil(AchsenBeschreibung value);

	public boolean isGeschwindigkeitsLimitLinieStat();
	public void setGeschwindigkeitsLimitLinieStat(boolean geschwindigkeitsLimitLinie);

	public boolean isGeschwindigkeitsLimitIcons();
	public void setGeschwindigkeitsLimitIcons(boolean geschwindigkeitsLimitIcons);

	public boolean isAnzeigeQuerschnitteIcons();

	public void setAnzeigeQuerschnitteIcons(boolean anzeigeQuerschnitteIcons);
	/**
	 * Start and end of the history window are stored separately. HistorischeDatenJob asserts that
	 * its start and end are non-null and that the start is strictly before the end, so any window
	 * passed to it must keep that order.
	 */
	public Date getHistorieStartZeitpunkt();
	public void setHistorieStartZeitpunkt(Date historieZeitpunkt);

	public Date getHistorieEndZeitpunkt();
	public void setHistorieEndZeitpunkt(Date historieZeitpunkt);

	/**
	 * The scaling is a float, unlike the double range values of the axis descriptions.
	 */
	public float getSkalierungXAchse();
	public void setSkalierungXAchse(float Skalierung);

	public TypObjektBezeichnung getTypObjektBezeichnung();
	public void setTypObjektBezeichnung(TypObjektBezeichnung typObjektBezeichnung);

	public boolean isGeschwindigkeitsLimitLinieDyn();
	public void setGeschwindigkeitsLimitLinieDyn(boolean geschwindigkeitsLimitLinieDyn);

	public TypPrognoseTyp getTypPrognoseTyp();
	public void setTypPrognoseTyp(TypPrognoseTyp typPrognoseTyp);
}
