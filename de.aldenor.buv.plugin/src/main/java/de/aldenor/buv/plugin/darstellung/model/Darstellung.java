/*
 * Defines the EMF interface of a display: lists of object types and layers, a network, zoom
 * settings, properties and connection line settings. The line settings are unsettable and each
 * comes with unset and isSet.
 */
package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Netz;

/**
 * Eine Darstellung: die verwendeten Darstellungsobjekttypen, ihre Ebenen mit den Darstellungsobjekten, das Netz
 * und die Zoom- und Linieneinstellungen.
 *
 * @model abstract="true"
 */
public interface Darstellung extends Named, Sized {
	EList<DoTyp> getDoTypen();

	EList<Ebene> getEbenen();

	Netz getNetz();

	void setNetz(Netz value);

	double getZoomSkalierung();

	void setZoomSkalierung(double value);

	/**
	 * A live EMF list of zoom levels with no setter; changes go through the list itself.
	 */
	EList<Double> getZoomStufen();

	EMap<EObject, EObject> getProperties();

	RGB getVerbindungslinieFarbe();

	void setVerbindungslinieFarbe(RGB value);

	/**
	 * Pairs with isSetVerbindungslinieFarbe, so an explicitly set colour can be told apart from
	 * one that was never set; the same holds for strength and style.
	 */
	void unsetVerbindungslinieFarbe();

	boolean isSetVerbindungslinieFarbe();

	int getVerbindungslinieStaerke();

	void setVerbindungslinieStaerke(int value);

	void unsetVerbindungslinieStaerke();

	boolean isSetVerbindungslinieStaerke();

	LinienStyle getVerbindungslinieStil();

	void setVerbindungslinieStil(LinienStyle value);

	void unsetVerbindungslinieStil();

	boolean isSetVerbindungslinieStil();

	String getStoerfallverfahren();

	void setStoerfallverfahren(String value);

	AnzeigeVerfahren getAnzeigeVerfahren();

	void setAnzeigeVerfahren(AnzeigeVerfahren value);

	String getId();

	void setId(String value);

	int getZoomSuchfunktion();

	void setZoomSuchfunktion(int value);

	boolean isLegendeAktivieren();

	void setLegendeAktivieren(boolean value);

	/** Erzeugt eine neue Ebene (ohne sie hinzuzufuegen). */
	Ebene createEbene();
}
