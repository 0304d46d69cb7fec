package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Eingabefeld für den Wert eines Attributs.
 * 
 * @param <T>
 *            der Typ des Wertes
 */
public abstract class AbstraktAttributEditor<T> extends Composite {

	/**
	 * A listener may add or remove listeners while fireAenderungsListener iterates, because the
	 * list is copy-on-write.
	 */
	private final List<DatenAenderungListener> listener = new CopyOnWriteArrayList<DatenAenderungListener>();

	/**
	 * @param parent
	 *            das übergeordnete Element
	 */
	protected AbstraktAttributEditor(final Composite parent) {
		super(parent, SWT.NONE);
	}

	/**
	 * Erzeugt den zum Attributtyp passenden Editor: Referenz, Zeit, sonst ein Textfeld.
	 * 
	 * @param parent
	 *            das übergeordnete Element
	 * @param stil
	 *            der SWT-Stil
	 * @param editierbar
	 *            ob der Wert geändert werden darf
	 * @param typ
	 *            der Attributtyp
	 * @return der Editor
	 */
	public static AbstraktAttributEditor<?> erzeugeAttributEditor(final Composite parent, final int stil, final boolean editierbar,
			final AttributeType typ) {
		// Checked in this order. Any other type, and also null, gets the text field.
		if (typ instanceof ReferenceAttributeType) {
			return new ReferenceAttributeEditor(parent, stil, editierbar, (ReferenceAttributeType) typ);
		}
		if (typ instanceof TimeAttributeType) {
			return new TimeAttributeEditor(parent, stil, editierbar, (TimeAttributeType) typ);
		}
		return new TextAttributEditor(parent, stil, editierbar);
	}

	/**
	 * @return der aktuelle Wert
	 */
	public abstract T getWert();

	/**
	 * Schreibt den Wert in das Datum.
	 * 
	 * @param daten
	 *            das Datum des Attributs
	 */
	public abstract void getWert(Data daten);

	/**
	 * Übernimmt den Wert aus dem Datum.
	 * 
	 * @param daten
	 *            das Datum des Attributs
	 */
	public abstract void setWert(Data daten);

	public void addDatenAenderungsListener(final DatenAenderungListener l) {
		listener.add(l);
	}

	public void removeDatenAenderungsListener(final DatenAenderungListener l) {
		listener.remove(l);
	}

	/**
	 * @param event
	 *            das an die Listener verteilte Ereignis
	 */
	protected void fireAenderungsListener(final EventObject event) {
		for (final DatenAenderungListener l : listener) {
			l.datenGeandert(event);
		}
	}

	/**
	 * Editor für Werte, die als Text bearbeitet werden (Zeichenketten und Zahlen).
	 */
	private static class TextAttributEditor extends AbstraktAttributEditor<String> {

		private final Text feld;

		/**
		 * True only while setWert changes the text, so only user edits reach the listeners.
		 */
		private boolean setzen;

		TextAttributEditor(final Composite parent, final int stil, final boolean editierbar) {
			super(parent);
			GridLayoutFactory.fillDefaults().applyTo(this);
			feld = new Text(this, stil);
			feld.setLayoutData(new org.eclipse.swt.layout.GridData(org.eclipse.swt.layout.GridData.FILL_HORIZONTAL));
			feld.setEditable(editierbar);
			feld.addModifyListener(e -> {
				if (!setzen) {
					fireAenderungsListener(new EventObject(this));
				}
			});
		}

		@Override
		public String getWert() {
			return feld.getText();
		}

		@Override
		public void getWert(final Data daten) {
			daten.asTextValue().setText(feld.getText());
		}

		@Override
		public void setWert(final Data daten) {
			final String text = daten.asTextValue().getText();
			// Equal text is not set again, so no modify event is raised for it.
			if (!feld.getText().equals(text)) {
				setzen = true;
				feld.setText(text);
				setzen = false;
			}
		}
	}
}
