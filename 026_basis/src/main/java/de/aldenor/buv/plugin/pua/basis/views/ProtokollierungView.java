package de.aldenor.buv.plugin.pua.basis.views;

import de.aldenor.buv.plugin.pua.basis.DaVKommunikation;
import de.aldenor.buv.plugin.pua.basis.extension.ExtensionVerwaltung;
import de.aldenor.buv.plugin.pua.basis.pua.ProtokolleUndAuswertungen;
import de.aldenor.buv.plugin.pua.basis.pua.ZugriffPua;
import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * Sicht eines Protokolls: Skript und Hauptobjekt wählen, Protokoll über die PuA erstellen lassen, die
 * Protokolle des Benutzers auflisten. Je Aktion eine Sicht (Secondary Id = Id der Aktion).
 */
public class ProtokollierungView extends ViewPart {

	/** Id der Sicht */
	public static final String ID = "de.aldenor.buv.plugin.pua.protokollierungView";

	private final List<SystemObject> _skripte = new ArrayList<SystemObject>();

	private Combo _skriptAuswahl;

	private Text _hauptObjekt;

	private Text _stunden;

	private Label _meldung;

	private Table _protokolle;

	@Override
	public void createPartControl(final Composite parent) {
		final String aktionsId = getViewSite().getSecondaryId();
		if(aktionsId != null) {
			final String text = ExtensionVerwaltung.getInstanz().getAktionsText(aktionsId);
			if(text != null) {
				setPartName(text);
			}
		}
		parent.setLayout(new GridLayout(2, false));
		new Label(parent, SWT.NONE).setText("Skript:");
		_skriptAuswahl = new Combo(parent, SWT.READ_ONLY);
		_skriptAuswahl.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(parent, SWT.NONE).setText("Hauptobjekt (Pid):");
		_hauptObjekt = new Text(parent, SWT.BORDER);
		_hauptObjekt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(parent, SWT.NONE).setText("Zeitraum (Stunden bis jetzt):");
		_stunden = new Text(parent, SWT.BORDER);
		_stunden.setText("1");
		final Button erstellen = new Button(parent, SWT.PUSH);
		erstellen.setText("Protokoll erstellen");
		erstellen.addListener(SWT.Selection, e -> erstelleProtokoll());
		_meldung = new Label(parent, SWT.WRAP);
		_meldung.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		_protokolle = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		_protokolle.setHeaderVisible(true);
		_protokolle.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for(String spalte : new String[] {"Id", "Skript", "Hauptobjekt", "Ersteller", "Status"}) {
			final TableColumn c = new TableColumn(_protokolle, SWT.NONE);
			c.setText(spalte);
			c.setWidth(140);
		}
		aktualisiere();
	}

	/**
	 * Liest die Skripte und die Protokolle des Benutzers neu.
	 */
	public void aktualisiere() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		_skripte.clear();
		_skriptAuswahl.removeAll();
		_protokolle.removeAll();
		if(connection == null) {
			_meldung.setText("Keine Verbindung zum Datenverteiler");
			return;
		}
		final SystemObjectType typ = connection.getDataModel().getType(ProtokolleUndAuswertungen.TYP_SKRIPT);
		if(typ != null) {
			for(SystemObject skript : typ.getElements()) {
				_skripte.add(skript);
				_skriptAuswahl.add(skript.getNameOrPidOrId());
			}
		}
		if(!_skripte.isEmpty()) {
			_skriptAuswahl.select(0);
		}
		final ZugriffPua pua = ZugriffPua.getInstanz(connection);
		final String benutzer = connection.getLocalUser() != null ? connection.getLocalUser().getName() : null;
		pua.aktualisiereListeUngeleseneProtokolle(benutzer);
		pua.aktualisiereListeGespeicherteProtokolle(benutzer);
		zeige(pua.getListeUngeleseneProtokolle(), "ungelesen");
		zeige(pua.getListeGespeicherteProtokolle(), "gespeichert");
		_meldung.setText(_skripte.size() + " Skripte, " + _protokolle.getItemCount() + " Protokolle");
	}

	private void zeige(final List<ProtokollInformationen> liste, final String status) {
		for(ProtokollInformationen p : liste) {
			final TableItem item = new TableItem(_protokolle, SWT.NONE);
			item.setText(new String[] {String.valueOf(p.getId()), p.getSkriptName(),
			        p.getHauptObjekt() == null ? "" : p.getHauptObjekt().getNameOrPidOrId(), p.getErsteller(), status});
		}
	}

	/**
	 * Lässt das Protokoll mit der Auswahl der Sicht erstellen; ein Fehler wird in der Sicht gemeldet.
	 */
	void erstelleProtokoll() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if(connection == null) {
			_meldung.setText("Keine Verbindung zum Datenverteiler");
			return;
		}
		final int index = _skriptAuswahl.getSelectionIndex();
		if(index < 0) {
			_meldung.setText("Kein Skript gewählt");
			return;
		}
		final SystemObject hauptObjekt = connection.getDataModel().getObject(_hauptObjekt.getText().trim());
		if(hauptObjekt == null) {
			_meldung.setText("Unbekanntes Hauptobjekt: " + _hauptObjekt.getText());
			return;
		}
		final long stunden;
		try {
			stunden = Long.parseLong(_stunden.getText().trim());
		}
		catch(NumberFormatException e) {
			_meldung.setText("Ungültiger Zeitraum: " + _stunden.getText());
			return;
		}
		final ProtokollInformationen info = new ProtokollInformationen();
		info.setSkript(_skripte.get(index));
		info.setHauptObjekt(hauptObjekt);
		final long jetzt = System.currentTimeMillis();
		final List<Tuple<Long, Long>> intervalle = new ArrayList<Tuple<Long, Long>>();
		intervalle.add(new Tuple<Long, Long>(jetzt - stunden * 3600000L, jetzt));
		info.setIntervalle(intervalle);
		try {
			ZugriffPua.getInstanz(connection).erstelleProtokollMitSofortigerAusgabe(info.getProcessingParameter());
			aktualisiere();
		}
		catch(FailureException e) {
			_meldung.setText("Protokoll nicht erstellt: " + e.getMessage());
		}
	}

	/**
	 * @return die Meldungszeile der Sicht
	 */
	String getMeldung() {
		return _meldung.getText();
	}

	@Override
	public void setFocus() {
		_skriptAuswahl.setFocus();
	}
}
