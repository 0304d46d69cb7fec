/*
 * Provides the default chart properties for the MQ curves through a lazily created singleton
 * backed by user-local EMF model settings saved under the name Standard. getDefaultChartProperties
 * loads the saved settings and copies them, so the caller's changes do not touch the stored model.
 * It falls back to the built-in defaults and then fills the line and axis maps.
 * aktualisiereAbbildungen indexes lines by series type and manual axes by axis type, and adds an
 * automatic axis for each of the two main axis types that lacks a manual one.
 */
package de.aldenor.buv.plugin.mq.ganglinien.internal;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellEinstellungen;

import java.util.EnumMap;
import java.util.Map;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.graphics.RGB;

/**
 * Die Standard-Diagrammeigenschaften der MQ-Ganglinien: die des Benutzers (lokal gespeichert unter
 * {@value #NAME}), sonst die eingebauten.
 */
public final class DefaultChartProperties {

	/** Name, unter dem die Standard-Eigenschaften gespeichert sind */
	public static final String NAME = "Standard";

	private static final EinstellungsArt ART = EinstellungsArt.benutzerLokal;

	/**
	 * Created on first request; getInstance is synchronized so only one instance is ever built.
	 */
	private static DefaultChartProperties instanz;

	private final EMFModellEinstellungen<ChartProperties> einstellungen = new EMFModellEinstellungen<ChartProperties>(ChartProperties.class,
	        ModelPackage.Literals.CHART_PROPERTIES);

	private DefaultChartProperties() {
	}

	/**
	 * @return die Instanz
	 */
	public static synchronized DefaultChartProperties getInstance() {
		if(instanz == null) {
			instanz = new DefaultChartProperties();
		}
		return instanz;
	}

	/**
	 * @return eine Kopie der Standard-Eigenschaften mit gefüllten Linien- und Achsenabbildungen
	 */
	public ChartProperties getDefaultChartProperties() {
		ChartProperties cp = null;
		try {
			// If the framework's settings are unavailable, the IllegalStateException is caught and
			// cp stays null, which selects the built-in defaults.
			cp = einstellungen.getModellEinstellungen(ART.getSpeicherKey(), NAME);
		}
		catch(IllegalStateException e) {
			// ohne Einstellungen des Rahmenwerks gelten die eingebauten
		}
		// EcoreUtil.copy makes a deep copy, so the maps and automatic axes added below never reach
		// the stored settings.
		cp = cp != null ? EcoreUtil.copy(cp) : erzeugeEingebaute();
		aktualisiereAbbildungen(cp);
		return cp;
	}

	/**
	 * Speichert die Standard-Eigenschaften des Benutzers.
	 *
	 * @param cp die Eigenschaften
	 */
	public void setDefaultChartProperties(final ChartProperties cp) {
		// Stores the given model as it is; the maps set by aktualisiereAbbildungen are not part of
		// what is saved.
		einstellungen.setModellEinstellungen(ART, NAME, cp);
	}

	/**
	 * Setzt die Abbildung Messwert → Linie und Achsenart → Achse (manuelle Achse, sonst eine automatische).
	 *
	 * @param cp die Eigenschaften
	 */
	public static void aktualisiereAbbildungen(final ChartProperties cp) {
		// If two lines share a series type, the later one wins; the same holds for manual axes
		// below.
		final Map<SeriesType, LineProperties> linien = new EnumMap<SeriesType, LineProperties>(SeriesType.class);
		for(final LineProperties lp : cp.getLines()) {
			linien.put(lp.getSeriesType(), lp);
		}
		final Map<AxisType, AxisProperties> achsen = new EnumMap<AxisType, AxisProperties>(AxisType.class);
		for(final AxisProperties ap : cp.getManualAxes()) {
			achsen.put(ap.getAxisType(), ap);
		}
		// Example: with only a manual QFZ_H axis, an automatic VKM_H axis is created on the right
		// side, appended to the automatic axes and mapped.
		for(final AxisType typ : new AxisType[] {AxisType.QFZ_H, AxisType.VKM_H}) {
			if(!achsen.containsKey(typ)) {
				final AxisProperties auto = ModelFactory.eINSTANCE.createAxisProperties();
				auto.setAxisType(typ);
				// QFZ_H axes go on the left and VKM_H axes on the right.
				auto.setLeftSide(typ == AxisType.QFZ_H);
				cp.getAutoAxes().add(auto);
				achsen.put(typ, auto);
			}
		}
		cp.setLineMap(linien);
		cp.setAxisMap(achsen);
	}

	/**
	 * @return die eingebauten Standard-Eigenschaften: alle Messwerte, sichtbar QKfz und VKfz
	 */
	public static ChartProperties erzeugeEingebaute() {
		final ChartProperties cp = ModelFactory.eINSTANCE.createChartProperties();
		cp.setName(NAME);
		// Seven colours are assigned in series order, skipping UNDEF. farben[i++] therefore needs
		// at most seven non-UNDEF series types and throws ArrayIndexOutOfBoundsException beyond
		// that.
		final RGB[] farben = {new RGB(0, 0, 0), new RGB(0, 0, 255), new RGB(255, 0, 0), new RGB(0, 128, 0), new RGB(0, 0, 160),
		        new RGB(160, 0, 0), new RGB(0, 96, 0)};
		int i = 0;
		for(final SeriesType typ : SeriesType.VALUES) {
			if(typ == SeriesType.UNDEF) {
				continue;
			}
			final LineProperties lp = ModelFactory.eINSTANCE.createLineProperties();
			lp.setSeriesType(typ);
			// Series whose name starts with Q use the QFZ_H axis, and all others use VKM_H.
			lp.setAxisType(typ.getName().startsWith("Q") ? AxisType.QFZ_H : AxisType.VKM_H);
			// Only QKFZ and VKFZ start visible; every other line is created hidden.
			lp.setVisible(typ == SeriesType.QKFZ || typ == SeriesType.VKFZ);
			lp.setRgb(farben[i++]);
			lp.setLineStyle(LineStyle.SOLID_LITERAL);
			lp.setThickness(1);
			cp.getLines().add(lp);
		}
		return cp;
	}
}
