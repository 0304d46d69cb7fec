package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.DataModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Editor eines Datensatzes: je Attribut ein Eingabefeld, Listen als Gruppen, Felder mit ihrer
 * Anzahl und ihren Elementen. Alle Elemente werden erzeugt, es gibt keine virtuellen.
 */
public class DataEditorComposite extends Composite {

	/** der bearbeitete Datensatz */
	private Data data;

	/** die Eingabefelder */
	private final List<Text> felder = new ArrayList<Text>();

	private boolean editable;

	/** wird bei jeder Änderung eines Werts ausgeführt */
	private Runnable aenderungsListener;

	/**
	 * @param parent übergeordnetes Composite
	 * @param style SWT-Stil
	 * @param dataModel Datenmodell des Datensatzes
	 */
	public DataEditorComposite(final Composite parent, final int style, final DataModel dataModel) {
		super(parent, style);
	}

	/**
	 * @param data der zu bearbeitende Datensatz oder {@code null}
	 */
	public void setData(final Data data) {
		this.data = data;
	}

	/**
	 * @return der bearbeitete Datensatz oder {@code null}
	 */
	@Override
	public Data getData() {
		return data;
	}

	/**
	 * @param listener wird bei jeder Änderung eines Werts ausgeführt
	 */
	public void setAenderungsListener(final Runnable listener) {
		this.aenderungsListener = listener;
	}

	/**
	 * Erzeugt die Eingabefelder des Datensatzes.
	 *
	 * @param x x-Position
	 * @param y y-Position
	 * @param anzeigefeld sichtbarer Bereich oder {@code null}
	 * @param virtuell ob nur der sichtbare Bereich erzeugt werden soll; alle Elemente werden
	 *            erzeugt
	 */
	public void createGroup(final int x, final int y, final Rectangle anzeigefeld, final boolean virtuell) {
		for (final Control c : getChildren()) {
			c.dispose();
		}
		felder.clear();
		setLayout(new GridLayout(2, false));
		if (data == null) {
			new Label(this, SWT.NONE).setText("Keine Daten vorhanden");
		} else {
			erzeuge(this, data);
		}
		setLocation(x, y);
		setSize(computeSize(anzeigefeld == null ? SWT.DEFAULT : anzeigefeld.width, SWT.DEFAULT));
		layout(true, true);
	}

	private void erzeuge(final Composite parent, final Data item) {
		if (item.isPlain()) {
			new Label(parent, SWT.NONE).setText(item.getName() + ":");
			final Text text = new Text(parent, SWT.BORDER);
			text.setText(item.asTextValue().getValueText());
			text.setEditable(editable);
			text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			text.addListener(SWT.Modify, e -> {
				if (text.getEditable()) {
					try {
						item.asTextValue().setText(text.getText());
						text.setForeground(null);
					} catch (final RuntimeException ex) {
						text.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
					}
					geaendert();
				}
			});
			felder.add(text);
			return;
		}
		final Group group = new Group(parent, SWT.NONE);
		group.setText(item.getName());
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		if (item.isArray()) {
			final Data.Array array = item.asArray();
			new Label(group, SWT.NONE).setText("Anzahl:");
			final Text anzahl = new Text(group, SWT.BORDER);
			anzahl.setText(String.valueOf(array.getLength()));
			anzahl.setEditable(editable);
			anzahl.addListener(SWT.DefaultSelection, e -> {
				try {
					array.setLength(Integer.parseInt(anzahl.getText().trim()));
					geaendert();
					createGroup(getLocation().x, getLocation().y, null, false);
					getParent().layout(true, true);
				} catch (final RuntimeException ex) {
					anzahl.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
				}
			});
			felder.add(anzahl);
			for (int i = 0; i < array.getLength(); i++) {
				erzeuge(group, array.getItem(i));
			}
		} else {
			for (final Data kind : item) {
				erzeuge(group, kind);
			}
		}
	}

	private void geaendert() {
		if (aenderungsListener != null) {
			aenderungsListener.run();
		}
	}

	/**
	 * @param editable true, wenn die Werte bearbeitet werden können
	 */
	public void setEditable(final boolean editable) {
		this.editable = editable;
		for (final Text text : felder) {
			if (!text.isDisposed()) {
				text.setEditable(editable);
			}
		}
	}

	/**
	 * @return das virtuelle Element vor dem sichtbaren Bereich; {@code null}, da alle Elemente
	 *         erzeugt werden
	 */
	public VirtuellesElement getVirtuellElementVor() {
		return null;
	}

	/**
	 * Verschiebt virtuelle Elemente beim Blättern.
	 *
	 * @param destY Verschiebung
	 * @param anzeigefeld sichtbarer Bereich
	 * @return die Verschiebung der virtuellen Elemente; 0, da alle Elemente erzeugt sind
	 */
	public int scrollEditor(final int destY, final Rectangle anzeigefeld) {
		return 0;
	}
}
