package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * Hilfsfunktionen der Anlagendarstellung fuer Objekte und Daten des Datenverteilers.
 */
public class DaVHelper {

	private static final String PLUGIN_ID = "de.aldenor.buv.plugin.anlagendarstellung";

	/**
	 * Alle Darstellungsobjekte der Ansicht, deren Inhalt der Viewer mit dieser Wurzel zeigt.
	 */
	private static List<DoModel> holeDoModelle(final EditPart contents) {
		final List<DoModel> liste = new ArrayList<DoModel>();
		// The list is empty unless the root model is an Ansicht with a Darstellung. Models of all
		// layers are collected in layer order.
		if (contents != null && contents.getModel() instanceof Ansicht
				&& ((Ansicht) contents.getModel()).getDarstellung() != null) {
			for (final Ebene ebene : ((Ansicht) contents.getModel()).getDarstellung().getEbenen()) {
				liste.addAll(ebene.getDoObjekte());
			}
		}
		return liste;
	}

	/**
	 * Sucht den Picker, der Objekte vom Typ des Systemobjekts in der Fahrtrichtung (positiv: 0,
	 * negativ: 1) darstellt.
	 */
	public static PickerParent holePickerParentVonSystemObject(final EditPart contents, final SystemObject so,
			final AttTmcRichtung richtung) {
		// Every direction except ZUSTAND_1N_NEGATIV, null included, maps to 0.
		final int fr = AttTmcRichtung.ZUSTAND_1N_NEGATIV.equals(richtung) ? 1 : 0;
		for (final DoModel model : holeDoModelle(contents)) {
			if (model instanceof PickerParent) {
				final PickerParent pp = (PickerParent) model;
				// The first matching picker wins; pickers without an object type never match.
				if (pp.getFahrtrichtung() == fr && pp.getObjektTyp() != null && so.isOfType(pp.getObjektTyp())) {
					return pp;
				}
			}
		}
		return null;
	}

	/**
	 * Sucht den Picker, der das Systemobjekt darstellt (unabhaengig von der Fahrtrichtung).
	 */
	public static PickerParent holePickerParentVonSystemObject2(final EditPart contents, final SystemObject so) {
		for (final DoModel model : holeDoModelle(contents)) {
			if (model instanceof PickerParent) {
				for (final PickerVertical pv : ((PickerParent) model).getKomponenten()) {
					// Compared by Pid rather than by identity. The first picker with a component
					// of that Pid wins.
					if (pv.getSystemObject() != null && pv.getSystemObject().getPid().equals(so.getPid())) {
						return (PickerParent) model;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Die Anzeigequerschnitte der Fahrtrichtung (0: NO, 1: SW) im Viewer, sortiert nach dem
	 * Betriebskilometer ihres SBA-Anzeigequerschnitts (absteigend oder aufsteigend).
	 */
	public static SortedMap<Integer, SystemObject> holeAlleAnzeigeQuerschnittModelTypAbstractVonFahrtRichtung(
			final GraphicalViewer viewer, final int fahrtrichtung, final boolean absteigend) {
		final SortedMap<Integer, SystemObject> map = new TreeMap<Integer, SystemObject>();
		for (final DoModel model : holeDoModelle(viewer.getContents())) {
			if (model instanceof AnzeigeQuerschnittModelTypAbstract && model.getSystemObject() != null
					&& ((AnzeigeQuerschnittModelTypAbstract) model).getFahrtrichtung() == fahrtrichtung) {
				final SystemObject aq = model.getSystemObject();
				final SystemObject sbaAq = holeSystemObjectSswSbaAqVonAq(null, aq);
				// The kilometer is cut to int, so 1234.7 becomes 1234. An AQ without an SBA-AQ or
				// without a value sorts as kilometer 0.
				final int km = (sbaAq == null) ? 0 : (int) holeBetriebKilometerVonSbaAq(null, sbaAq);
				// Negating the key reverses the ascending TreeMap order. Km 100 and 200 give keys
				// -100 and -200, so 200 comes first.
				int key = absteigend ? -km : km;
				// An equal kilometer moves the key up until it is free, so no AQ is lost: two at
				// km 100 get 100 and 101. A moved key can land on a later kilometer and push that
				// AQ on as well.
				while (map.containsKey(key)) {
					key++;
				}
				map.put(key, aq);
			}
		}
		return map;
	}

	/**
	 * Der SBA-Anzeigequerschnitt, der auf den Anzeigequerschnitt verweist, oder null.
	 */
	public static SystemObject holeSystemObjectSswSbaAqVonAq(final ClientDavInterface connection, final SystemObject aq) {
		final SystemObjectType typ = aq.getDataModel().getType("typ.sswSbaAnzeigeQuerschnitt");
		final AttributeGroup atg = aq.getDataModel().getAttributeGroup("atg.sswSbaAnzeigeQuerschnitt");
		// Null if the data model lacks the type or the attribute group.
		if (typ == null || atg == null) {
			return null;
		}
		// Scans all SBA-AQs on every call and returns the first whose configuration references aq.
		for (final SystemObject sbaAq : typ.getElements()) {
			final Data cd = sbaAq.getConfigurationData(atg);
			if (cd != null && aq.equals(cd.getReferenceValue("AnzeigeQuerschnitt").getSystemObject())) {
				return sbaAq;
			}
		}
		return null;
	}

	/**
	 * Der Betriebskilometer (in m) des SBA-Anzeigequerschnitts, 0 ohne Angabe.
	 */
	public static double holeBetriebKilometerVonSbaAq(final ClientDavInterface connection, final SystemObject sbaAq) {
		final Data cd = sbaAq.getConfigurationData(sbaAq.getDataModel().getAttributeGroup("atg.sswSbaBetriebsKilometer"));
		// The unscaled value is read, so no scaling of the attribute is applied.
		return (cd == null) ? 0 : cd.getItem("Wert").asUnscaledValue().doubleValue();
	}

	/**
	 * Die Fahrtrichtung ("NO" oder "SW") der SBA-Richtung, deren Anzeigequerschnitte den
	 * SBA-Anzeigequerschnitt enthalten; null, wenn keine ihn enthaelt.
	 */
	public static String holeRichtungVonSbaAq(final ClientDavInterface connection, final SystemObject sbaAq) {
		for (final SystemObject richtung : holeSbaRichtungen(sbaAq.getDataModel().getType(
				"typ.sswSbaStreckenBeeinflussungsAnlageRichtung"))) {
			// The cast requires every SBA direction to be a configuration object. A missing set
			// counts as not containing the AQ.
			final ObjectSet menge = ((ConfigurationObject) richtung).getObjectSet("AnzeigeQuerschnitte");
			if (menge != null && menge.getElements().contains(sbaAq)) {
				final Data cd = richtung.getConfigurationData(
						richtung.getDataModel().getAttributeGroup("atg.sswSbaStreckenBeeinflussungsAnlageRichtung"));
				return cd.getItem("Fahrtrichtung").asTextValue().getValueText();
			}
		}
		return null;
	}

	private static List<SystemObject> holeSbaRichtungen(final SystemObjectType typ) {
		// A missing type gives an empty list, so the caller's loop runs zero times.
		return (typ == null) ? new ArrayList<SystemObject>() : typ.getElements();
	}

	/**
	 * Bietet die SBA-Anzeigequerschnitte der Fahrtrichtung zur Auswahl an und liefert den
	 * ausgewaehlten oder null.
	 */
	public static SystemObject aktionListeAuswahlAq(final ClientDavInterface connection, final String fr) {
		final List<SystemObject> liste = new ArrayList<SystemObject>();
		final SystemObjectType typ = connection.getDataModel().getType("typ.sswSbaAnzeigeQuerschnitt");
		if (typ != null) {
			for (final SystemObject sbaAq : typ.getElements()) {
				// An AQ that lies in no direction yields null and never matches. A null fr throws.
				if (fr.equals(holeRichtungVonSbaAq(connection, sbaAq))) {
					liste.add(sbaAq);
				}
			}
		}
		// This opens a modal SWT dialog, so it has to run on the UI thread. An empty list leaves
		// the dialog with nothing to choose.
		final ListDialog dialog = new ListDialog(Display.getDefault().getActiveShell());
		dialog.setTitle("Auswahl AQ");
		dialog.setMessage("Folgende AQ stehen zur Auswahl:");
		dialog.setContentProvider(new ArrayContentProvider());
		dialog.setLabelProvider(new ZustandsDarstellungSonderProgramm.ListLabelProvider());
		dialog.setInput(liste);
		// Cancel or an empty selection gives null. Only the first selected element is returned.
		if (dialog.open() == Window.OK && dialog.getResult() != null && dialog.getResult().length > 0) {
			return (SystemObject) dialog.getResult()[0];
		}
		return null;
	}

	/**
	 * Ob die Kilometrierung in der Fahrtrichtung in der Parameterdarstellung absteigend ist: das ist
	 * sie fuer die Fahrtrichtung, die von unten nach oben dargestellt wird.
	 */
	public static boolean ermittleKilometrierungAufsteigendAbsteigend(final String fr) {
		final IPreferencesService einstellungen = Platform.getPreferencesService();
		// Without a preferences service or a stored value, "NO" is the bottom-to-top direction.
		final String vonUnten = (einstellungen == null) ? "NO" : einstellungen.getString(PLUGIN_ID,
				"defFahrtRichtungDarstellungParameterVonUntenNachOben", "NO", null);
		// With the default, fr "NO" gives true and "SW" gives false.
		return vonUnten.equals(fr);
	}

	/**
	 * Der Text des Bildinhalts eines WVZ-Inhalts oder null.
	 */
	public static String holeBildInhaltVonWVZInhalt(final ClientDavInterface connection, final SystemObject wvzInhalt) {
		if (wvzInhalt == null) {
			return null;
		}
		final Data cd = wvzInhalt.getConfigurationData(wvzInhalt.getDataModel().getAttributeGroup("atg.wvzInhalt"));
		return (cd == null) ? null : cd.getItem("Bildinhalt").asTextValue().getText();
	}

	/**
	 * Der erste WVZ-Inhalt mit dem Bildinhalt oder null.
	 */
	public static SystemObject holeWVZInhaltVonBildInhalt(final ClientDavInterface connection, final String bildInhalt) {
		final SystemObjectType typ = connection.getDataModel().getType("typ.wvzInhalt");
		if (typ != null) {
			for (final SystemObject so : typ.getElements()) {
				// A null bildInhalt never matches. Each WVZ-Inhalt's configuration is read in
				// turn, and the first match wins.
				if (bildInhalt != null && bildInhalt.equals(holeBildInhaltVonWVZInhalt(connection, so))) {
					return so;
				}
			}
		}
		return null;
	}

	/**
	 * Liest einen dynamischen Wechseltext (Font, TextAusrichtung, Textdefinition) in eine Kapsel.
	 */
	public static VisuAnzeigeKapsel holeDynamischerWechselTextAusData(final Data data) {
		final Data.ReferenceArray zeichen = data.getReferenceArray("Textdefinition");
		final String[] pids = new String[zeichen.getLength()];
		for (int i = 0; i < pids.length; i++) {
			final SystemObject so = zeichen.getSystemObject(i);
			// A missing character becomes an empty Pid, so the positions in the text stay aligned.
			pids[i] = (so == null) ? "" : so.getPid();
		}
		final SystemObject font = data.getReferenceValue("Font").getSystemObject();
		return new VisuAnzeigeKapsel(pids, font == null ? "" : font.getPid(),
				data.getTextValue("TextAusrichtung").getText(), 0);
	}

	/**
	 * Die Fonts, in denen die Anzeige Texte darstellen kann: die Fonts ihres Anzeigetyps (Menge
	 * "Fonts"), ohne solche alle Fonts des Datenverteilers.
	 */
	public static SystemObject[] holeFontsUeberAnzeige(final ClientDavInterface connection, final SystemObject anzeige) {
		final Data cd = anzeige.getConfigurationData(anzeige.getDataModel().getAttributeGroup("atg.anzeige"));
		if (cd != null) {
			final SystemObject anzeigeTyp = cd.getReferenceValue("AnzeigeTyp").getSystemObject();
			// instanceof also rules out a null reference.
			if (anzeigeTyp instanceof ConfigurationObject) {
				final ObjectSet fonts = ((ConfigurationObject) anzeigeTyp).getObjectSet("Fonts");
				if (fonts != null) {
					return fonts.getElements().toArray(new SystemObject[0]);
				}
			}
		}
		// Reached when there is no atg.anzeige data, no configuration object or no Fonts set. It
		// then returns all fonts, or an empty array if the type is missing.
		final SystemObjectType typ = connection.getDataModel().getType("typ.font");
		return (typ == null) ? new SystemObject[0] : typ.getElements().toArray(new SystemObject[0]);
	}

	/**
	 * Prueft die Eingabe eines Kilometerbereichs (Texte vonText bis bisText, Komma oder Punkt) gegen den
	 * dargestellten Bereich grenze1 bis grenze2 (in beliebiger Reihenfolge).
	 * 
	 * @return true, wenn beide Werte Zahlen im Bereich sind
	 */
	public static boolean validiereTextInput(final String secId, final String vonText, final String bisText, final double grenze1,
			final double grenze2) {
		try {
			// A comma counts as the decimal separator: " 12,5 " becomes 12.5.
			final double von = Double.parseDouble(vonText.trim().replace(',', '.'));
			final double bis = Double.parseDouble(bisText.trim().replace(',', '.'));
			final double min = Math.min(grenze1, grenze2);
			final double max = Math.max(grenze1, grenze2);
			// The bounds are inclusive, and the order of von and bis is not checked: von 3 and bis
			// 1 pass within 0 to 5.
			return von >= min && von <= max && bis >= min && bis <= max;
		}
		catch (final NumberFormatException e) {
			// Text that is not a number gives false. A null text throws from trim and is not
			// caught here.
			return false;
		}
	}
}
