package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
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
 * Anzahl und ihren Elementen. In der virtuellen Anzeige werden die Elemente eines Felds nur so weit
 * erzeugt, wie sie in das Anzeigefeld passen; die übrigen beim Blättern nach unten.
 */
public class DataEditorComposite extends Composite {

	/** der bearbeitete Datensatz */
	private Data data;

	/** die Eingabefelder */
	private final List<Text> felder = new ArrayList<Text>();

	/**
	 * false until setEditable. Fields created later take the value stored here.
	 */
	private boolean editable;

	/** wird bei jeder Änderung eines Werts ausgeführt */
	private Runnable aenderungsListener;

	/** Datenmodell, in dem die PIDs der Referenzen aufgelöst werden */
	private final DataModel dataModel;

	/** Höhe, bis zu der die Elemente eines Felds erzeugt werden; 0: alle */
	private int hoehe;

	/** das Feld, dessen Elemente erst zum Teil erzeugt sind, oder {@code null} */
	private Data.Array virtuellesFeld;

	/** die Gruppe des Felds */
	private Group virtuelleGruppe;

	/** Index des ersten noch nicht erzeugten Elements des Felds */
	private int naechstesElement;

	/**
	 * @param parent übergeordnetes Composite
	 * @param style SWT-Stil
	 * @param dataModel Datenmodell des Datensatzes
	 */
	public DataEditorComposite(final Composite parent, final int style, final DataModel dataModel) {
		super(parent, style);
		this.dataModel = dataModel;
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
	 * @param virtuell ob nur der sichtbare Bereich erzeugt werden soll
	 */
	public void createGroup(final int x, final int y, final Rectangle anzeigefeld, final boolean virtuell) {
		// A rebuild starts from scratch: old widgets are disposed and the virtual state is reset.
		for (final Control c : getChildren()) {
			c.dispose();
		}
		felder.clear();
		// A height of 0 means no limit. Without virtual mode or a viewport, all elements are
		// built. Example: a viewport 400 high stops filling arrays once the editor grows past 400.
		hoehe = virtuell && anzeigefeld != null ? anzeigefeld.height : 0;
		virtuellesFeld = null;
		setLayout(new GridLayout(2, false));
		if (data == null) {
			new Label(this, SWT.NONE).setText("Keine Daten vorhanden");
		} else {
			erzeuge(this, data);
		}
		setLocation(x, y);
		// The viewport width is used so the layout matches the visible width; the height is the
		// preferred height.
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
				// Only editable fields write back to the data record.
				if (text.getEditable()) {
					try {
						if (item.getAttributeType() instanceof ReferenceAttributeType) {
							// Reference attributes are resolved through the trimmed PID in
							// dataModel; all other types are set as text.
							item.asReferenceValue().setSystemObjectPid(text.getText().trim(), dataModel);
						} else {
							item.asTextValue().setText(text.getText());
						}
						text.setForeground(null);
					} catch (final RuntimeException ex) {
						// A rejected value turns the field red. The listener below still runs, so
						// the tab is marked changed even then.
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
		// The group spans both grid columns.
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		if (item.isArray()) {
			final Data.Array array = item.asArray();
			new Label(group, SWT.NONE).setText("Anzahl:");
			final Text anzahl = new Text(group, SWT.BORDER);
			anzahl.setText(String.valueOf(array.getLength()));
			anzahl.setEditable(editable);
			// DefaultSelection is raised by Enter, so the length changes only on Enter, not per
			// keystroke. Non-numeric input raises a NumberFormatException and turns the field red.
			anzahl.addListener(SWT.DefaultSelection, e -> {
				try {
					array.setLength(Integer.parseInt(anzahl.getText().trim()));
					geaendert();
					// Rebuilds without a viewport and not virtual, so every element is built and
					// virtual mode ends. The rebuild also disposes this count field, inside its
					// own listener.
					createGroup(getLocation().x, getLocation().y, null, false);
					getParent().layout(true, true);
					stelleBlaetterbereichEin();
				} catch (final RuntimeException ex) {
					anzahl.setForeground(getDisplay().getSystemColor(SWT.COLOR_RED));
				}
			});
			felder.add(anzahl);
			erzeugeElemente(group, array, 0);
		} else {
			for (final Data kind : item) {
				erzeuge(group, kind);
			}
		}
	}

	/**
	 * Erzeugt die Elemente des Felds ab dem Index; in der virtuellen Anzeige nur, bis der Editor die
	 * Höhe erreicht, und merkt sich dann das Feld mit dem ersten fehlenden Element.
	 */
	private void erzeugeElemente(final Group group, final Data.Array array, final int ab) {
		for (int i = ab; i < array.getLength(); i++) {
			// Stops only in virtual mode and only for one array at a time: the first one that hits
			// the limit, or the one being continued. Each call builds at least one element.
			// Example: with height 400 and a size of 410 before element 8, elements from index 8
			// wait.
			if (hoehe > 0 && (virtuellesFeld == null || virtuellesFeld == array) && i > ab
					&& computeSize(SWT.DEFAULT, SWT.DEFAULT).y > hoehe) {
				virtuellesFeld = array;
				virtuelleGruppe = group;
				naechstesElement = i;
				return;
			}
			// Recursion: an element may itself be a list or an array.
			erzeuge(group, array.getItem(i));
		}
		// Everything is built, so scrolling stops adding elements.
		if (virtuellesFeld == array) {
			virtuellesFeld = null;
		}
	}

	/**
	 * Does nothing without a listener.
	 */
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
	 * @return das Feld mit noch nicht erzeugten Elementen als virtuelles Element: seine Gruppe und
	 *         der Abstand seines ersten Elements unter der Anzahl; {@code null}, wenn alle Elemente
	 *         erzeugt sind
	 */
	public VirtuellesElement getVirtuellElementVor() {
		// null when nothing is pending or the group has been disposed.
		if (virtuellesFeld == null || virtuelleGruppe.isDisposed()) {
			return null;
		}
		final Control[] kinder = virtuelleGruppe.getChildren();
		// Children are the "Anzahl:" label, the count field, then the elements. Example: count
		// field at y=5 and first element at y=32 give 27; with no element built yet, the distance
		// is 0.
		return new VirtuellesElement(virtuelleGruppe, kinder.length > 2 ? kinder[2].getBounds().y - kinder[1].getBounds().y : 0);
	}

	/**
	 * Erzeugt beim Blättern nach unten die nächsten Elemente des virtuellen Felds, bis der Editor um
	 * die Höhe des Anzeigefelds gewachsen ist, und stellt den Blätterbereich darauf ein.
	 *
	 * @param destY Verschiebung, negativ beim Blättern nach unten
	 * @param anzeigefeld sichtbarer Bereich
	 * @return die Verschiebung des Inhalts durch die erzeugten Elemente; 0, da sie unten angefügt
	 *         werden
	 */
	public int scrollEditor(final int destY, final Rectangle anzeigefeld) {
		// Only scrolling down, with elements still pending, grows the editor.
		if (destY >= 0 || virtuellesFeld == null || virtuelleGruppe.isDisposed()) {
			return 0;
		}
		final Point groesse = getSize();
		// The new limit is one viewport beyond the current height. Example: 600 + 400 = 1000.
		hoehe = groesse.y + anzeigefeld.height;
		erzeugeElemente(virtuelleGruppe, virtuellesFeld, naechstesElement);
		// Keeps the width and recomputes only the height.
		setSize(groesse.x, computeSize(groesse.x, SWT.DEFAULT).y);
		layout(true, true);
		stelleBlaetterbereichEin();
		return 0;
	}

	/** stellt den Blätterbereich auf die Höhe des Editors ein */
	private void stelleBlaetterbereichEin() {
		// Only when nested in the scrolled editor; any other parent skips the adjustment.
		if (getParent().getParent() instanceof ScrolledDatenBereichEditorComposite) {
			// das Einstellen des Blätterbereichs legt den Editor neu aus; er bleibt, wo er steht
			final Point ort = getLocation();
			((ScrolledDatenBereichEditorComposite) getParent().getParent()).resizeScrollBars(0, getSize().y);
			setLocation(ort);
		}
	}
}
