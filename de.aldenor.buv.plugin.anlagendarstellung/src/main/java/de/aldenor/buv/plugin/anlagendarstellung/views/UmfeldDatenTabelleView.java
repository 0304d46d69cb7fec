/*
 * Lists the sensors of environmental measuring sites with their current value in a four-column
 * table. createPartControl builds the columns and calls erzeugeInhaltTabelle, which can be called
 * again to rebuild the rows. erzeugeInhaltTabelle picks the objects (either the secondary-id
 * object or the sites enabled on the preference page, ordered by position). zeigeMessStelle
 * expands a site into its sensors, and zeigeSensor reads one record per sensor and appends a row.
 * Values are read once rather than subscribed, so they refresh only when the table is rebuilt.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.preferences.UmfeldDatenTypenPreference;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Umfelddatentabelle: die Sensoren der Umfelddaten-Messstellen mit ihrem aktuellen Messwert. Mit
 * sekundaerer Id (Pid eines Sensors oder einer Messstelle, Doppelklick in der Darstellung) zeigt
 * sie nur diese, sonst die Messstellen in der Reihenfolge und Auswahl der Praeferenzseite
 * Messstellen.
 */
public class UmfeldDatenTabelleView extends ViewPart {

	public static final String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.UmfeldDatenTabelleView";

	/** Praefix der Schluessel der Praeferenzseite Messstellen (Wert: Position ab 1, 0 = aus). */
	private static final String PRAEFIX = "de.aldenor.buv.plugin.anlagendarstellung:";

	private Table _tabelle;

	@Override
	public void createPartControl(final Composite parent) {
		_tabelle = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		_tabelle.setHeaderVisible(true);
		_tabelle.setLinesVisible(true);
		for (final String titel : new String[] { "Messstelle", "Sensor", "Wert", "Zeit" }) {
			final TableColumn spalte = new TableColumn(_tabelle, SWT.LEFT);
			spalte.setText(titel);
			spalte.setWidth(150);
		}
		erzeugeInhaltTabelle();
	}

	/**
	 * Fuellt die Tabelle neu aus der Konfiguration und den aktuellen Messwerten.
	 */
	public void erzeugeInhaltTabelle() {
		// Cleared first so that repeated calls replace the rows instead of appending. Without a
		// connection the table stays empty.
		_tabelle.removeAll();
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		if (dav == null) {
			return;
		}
		final String pid = getViewSite().getSecondaryId();
		// With a secondary id only that object is shown and the preferences are ignored. An
		// unknown pid gives an empty table.
		if (pid != null) {
			final SystemObject so = dav.getDataModel().getObject(pid);
			if (so != null && so.isOfType("typ.umfeldDatenMessStelle")) {
				zeigeMessStelle(dav, so);
			}
			else if (so != null) {
				// Any other object is treated as a single sensor, and its site column stays empty.
				zeigeSensor(dav, null, so);
			}
			return;
		}
		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		final SystemObjectType typ = dav.getDataModel().getType("typ.umfeldDatenMessStelle");
		final TreeMap<Integer, List<SystemObject>> reihenfolge = new TreeMap<Integer, List<SystemObject>>();
		for (final SystemObject messStelle : typ == null ? new ArrayList<SystemObject>() : typ.getElements()) {
			final String schluessel = PRAEFIX + messStelle.getName();
			// getInt yields 0 for a key that has no value or default, so sites never set on the
			// preference page are left out just like switched-off ones.
			final int position = store.getInt(schluessel);
			if (position > 0) {
				// Sites sharing a position are grouped in one list in getElements order. Example:
				// A=2, B=1, C=0, D=2 gives the order B, A, D, and C is omitted.
				reihenfolge.computeIfAbsent(position, p -> new ArrayList<SystemObject>()).add(messStelle);
			}
		}
		// The TreeMap iterates its keys in ascending order, which gives the preference order.
		for (final List<SystemObject> messStellen : reihenfolge.values()) {
			for (final SystemObject messStelle : messStellen) {
				zeigeMessStelle(dav, messStelle);
			}
		}
	}

	private void zeigeMessStelle(final ClientDavInterface dav, final SystemObject messStelle) {
		// Precondition: the site must be a ConfigurationObject, otherwise the cast throws.
		final NonMutableSet sensoren = ((ConfigurationObject) messStelle).getNonMutableSet("UmfeldDatenSensoren");
		// A site without sensors still gets one row that carries only its name.
		if (sensoren == null || sensoren.getElements().isEmpty()) {
			new TableItem(_tabelle, SWT.NONE).setText(new String[] { messStelle.getName(), "", "", "" });
			return;
		}
		for (final SystemObject sensor : sensoren.getElements()) {
			zeigeSensor(dav, messStelle, sensor);
		}
	}

	private void zeigeSensor(final ClientDavInterface dav, final SystemObject messStelle, final SystemObject sensor) {
		String wert = "";
		String zeit = "";
		// Keyed by the sensor type pid. ss[0] is the attribute group pid, ss[1] the data item
		// holding "Wert", and ss[2] text appended to the value after a space.
		final String[] ss = UmfeldDatenTypenPreference.getMapTypAtg().get(sensor.getType().getPid());
		final AttributeGroup atg = (ss == null) ? null : dav.getDataModel().getAttributeGroup(ss[0]);
		// Sensor types without a mapping, or whose attribute group is unknown, get a row with
		// empty value and time.
		if (atg != null) {
			// A single read instead of a subscription, so the row is a snapshot taken when the
			// table was built.
			final ResultData result = dav.getData(sensor, new DataDescription(atg, dav.getDataModel().getAspect(
					"asp.externeErfassung")), 1000L);
			// Without data, the data state text replaces the value.
			wert = result.hasData() ? result.getData().getItem(ss[1]).getItem("Wert").asTextValue().getText() + " "
					+ ss[2] : result.getDataState().toString();
			zeit = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(result.getDataTime()));
		}
		new TableItem(_tabelle, SWT.NONE).setText(new String[] { messStelle == null ? "" : messStelle.getName(),
				sensor.getName(), wert, zeit });
	}

	@Override
	public void setFocus() {
		_tabelle.setFocus();
	}
}
