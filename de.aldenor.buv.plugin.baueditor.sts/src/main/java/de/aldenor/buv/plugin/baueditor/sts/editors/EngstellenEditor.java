/*
 * Edits one situation through its wrapper in a form. init checks the input type and the
 * situation's class. createPartControl builds the header and the sections through the subclass
 * hooks, then binds name, remaining capacity and cause to the wrapper, while start time and
 * duration reach the wrapper through hand-written listeners. Every change to a binding target, and
 * every accepted start or duration edit, sets the dirty flag; doSave writes the wrapper and clears
 * it. For a DynamicObject, an invalidation listener closes the editor on the display thread, and
 * dispose unregisters it together with the binding context and the toolkit.
 */
package de.aldenor.buv.plugin.baueditor.sts.editors;

import de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.EngstellenWrapper;
import de.aldenor.buv.rw.bitctrl.eclipse.databinding.RichtungTextComputedValue;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.InvalidationListener;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnitt;

import com.bitctrl.lib.eclipse.databinding.validator.MessageValidator;
import com.bitctrl.lib.eclipse.databinding.validator.StringValidator;

import java.util.Calendar;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.beans.typed.BeanProperties;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.part.EditorPart;

/**
 * Oberklasse der Editoren für Engstellen (Baustellen, Unfälle): ein Formular mit Kopfbereich und den Sektionen Lage,
 * Segmente, Dauer, Fahrstreifen und Info, gebunden an den <code>EngstellenWrapper</code> des Eingabeobjekts.
 * Speichern schreibt die Engstelle in den Datenverteiler; wird sie dort gelöscht, schließt sich der Editor.
 */
public abstract class EngstellenEditor extends EditorPart {

	/**
	 * Set once in init; every section, binding and listener reads or writes this same object, and
	 * doSave saves it.
	 */
	private EngstellenWrapper wrapper;

	private FormToolkit toolkit;

	private ScrolledForm form;

	private DataBindingContext context;

	/**
	 * Changed only through setDirty, so each real transition fires PROP_DIRTY exactly once.
	 */
	private boolean dirty;

	/**
	 * The text and date fields are created by the section builders; bindValues, setEnablement and
	 * setFocus expect the builders to have run before they are used.
	 */
	private Text nameText;

	private Text dauerText;

	private Text restKapazitaetText;

	private Text ursacheText;

	/**
	 * Date and time come from two widgets; the shared selection listener in erzeugeDauerSection
	 * combines them into one start time.
	 */
	private DateTime beginnDatum;

	private DateTime beginnZeit;

	/**
	 * Non-null only when the system object is a DynamicObject; dispose uses this to decide whether
	 * there is anything to unregister.
	 */
	private InvalidationListener loeschListener;

	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		// Rejects any other input before it is cast; the PartInitException stops the editor from
		// opening.
		if (!(input instanceof EngstellenEditorInput)) {
			throw new PartInitException("Dem Editor muss ein EngstellenEditorInput übergeben werden.");
		}
		wrapper = ((EngstellenEditorInput) input).getWrapper();
		// The subclass's situation class decides what this editor accepts, so an editor for one
		// kind of situation refuses any other kind.
		if (!getEngstellenClass().isInstance(wrapper.getSituation())) {
			throw new PartInitException("Der Editor bearbeitet nur " + getEngstellenClass().getSimpleName() + "-Objekte.");
		}
		// Site and input are stored only after both checks have passed.
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(final Composite parent) {
		// The toolkit belongs to this editor and is disposed in dispose.
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(parent);
		toolkit.decorateFormHeading(form.getForm());
		// The title needs the form and the wrapper, so it can only be set after the form exists.
		setzeTitel();
		form.getBody().setLayout(new TableWrapLayout());

		final Composite kopf = toolkit.createComposite(form.getBody());
		// The header gets four columns and the sections three, matching what the two abstract
		// hooks promise their implementations.
		kopf.setLayout(spalten(4));
		kopf.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		erzeugeKopfBereich(toolkit, kopf);

		final Composite sections = toolkit.createComposite(form.getBody());
		sections.setLayout(spalten(3));
		sections.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		erzeugeSections(toolkit, sections);

		// bindValues runs with the display realm as default, so observables created inside it
		// without an explicit realm also belong to the UI thread.
		final Realm realm = DisplayRealm.getRealm(parent.getDisplay());
		context = new DataBindingContext(realm);
		Realm.runWithDefault(realm, () -> bindValues(context, realm));
		// The dirty listeners are added only after binding, so copying the wrapper's values into
		// the widgets while binding does not mark the editor dirty.
		for (final Binding b : context.getBindings()) {
			b.getTarget().addChangeListener(e -> setDirty(true));
		}

		// Only a DynamicObject can report invalidation; for any other system object no listener is
		// registered.
		if (wrapper.getSituation().getSystemObject() instanceof DynamicObject) {
			// asyncExec runs geloescht on the display thread, where the widgets and dialogs may be
			// touched.
			loeschListener = o -> parent.getDisplay().asyncExec(this::geloescht);
			((DynamicObject) wrapper.getSituation().getSystemObject()).addListenerForInvalidation(loeschListener);
		}
	}

	private static TableWrapLayout spalten(final int anzahl) {
		final TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = anzahl;
		return layout;
	}

	private void setzeTitel() {
		// The text is the type taken from the input, a colon and the wrapper name; doSave calls
		// this again because the name may have changed.
		form.setText(((EngstellenEditorInput) getEditorInput()).getTyp() + ": " + wrapper.getName());
	}

	/** Die Engstelle wurde im Datenverteiler gelöscht: Hinweis und Editor schließen. */
	private void geloescht() {
		// The queued call can run after the editor was closed and the form disposed; returning
		// here keeps disposed widgets from being touched.
		if (form.isDisposed()) {
			return;
		}
		// The fields are locked before the dialog, so nothing can be edited while it is open.
		setEnablement(false);
		MessageDialog.openInformation(getSite().getShell(), "Gelöscht", getLoeschInfoText(wrapper.getName()));
		// Closing with false skips the save prompt, so unsaved changes are discarded.
		getSite().getPage().closeEditor(this, false);
	}

	/**
	 * Erzeugt den Kopfbereich (vier Spalten).
	 */
	protected abstract void erzeugeKopfBereich(FormToolkit toolkit, Composite body);

	/**
	 * Erzeugt die Sektionen (drei Spalten).
	 */
	protected abstract void erzeugeSections(FormToolkit toolkit, Composite body);

	/**
	 * Ergänzt die Info-Sektion (zwei Spalten) um eigene Felder.
	 */
	protected void erzeugeInfoSectionErweiterung(final FormToolkit toolkit, final Composite parent) {
	}

	/**
	 * @return das Textfeld des Namens der Engstelle
	 */
	protected Text erzeugeNamensTextFeld(final FormToolkit toolkit, final Composite parent) {
		// The field is kept so that bindValues and setFocus can reach it; a subclass's header or
		// section hook has to call this method for the name field to exist.
		nameText = toolkit.createText(parent, "", SWT.BORDER);
		return nameText;
	}

	/**
	 * @param section die Sektion des Feldes, die beim Betreten aufgeklappt wird, oder {@code null}
	 * @return ein Listener, der das betretene Feld in den sichtbaren Bereich des Formulars holt
	 */
	protected FocusListener getFocusListener(final Section section) {
		return new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent e) {
				// A collapsed section is expanded first, otherwise the focused field would stay
				// hidden.
				if (section != null && !section.isExpanded()) {
					section.setExpanded(true);
				}
				FormToolkit.ensureVisible((Control) e.widget);
			}
		};
	}

	/**
	 * @return die Zeile des Kopfbereichs mit dem Ereignis der Engstelle
	 */
	protected Composite erzeugeEreignisKopfbereichZeile(final FormToolkit toolkit, final Composite parent) {
		final Composite zeile = toolkit.createComposite(parent);
		zeile.setLayout(spalten(2));
		toolkit.createLabel(zeile, "Ereignis:");
		// The description is computed once from the current name and is not updated when the name
		// changes later.
		toolkit.createLabel(zeile, getEreignisBeschreibung(wrapper.getName()));
		return zeile;
	}

	/**
	 * The client array is an out-parameter: the method returns the section and hands back its
	 * inner composite in client[0], laid out in two columns with a 5-pixel top margin.
	 */
	private Section erzeugeSection(final FormToolkit toolkit, final Composite parent, final String titel,
			final Composite[] client) {
		// TWISTIE makes the section collapsible and EXPANDED opens it at the start.
		final Section section = toolkit.createSection(parent, ExpandableComposite.TWISTIE
				| ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		section.setText(titel);
		client[0] = toolkit.createComposite(section);
		final TableWrapLayout layout = spalten(2);
		layout.topMargin = 5;
		client[0].setLayout(layout);
		section.setClient(client[0]);
		return section;
	}

	/**
	 * @return die Sektion mit Straße, Richtung und Kilometrierung der Engstelle
	 */
	protected Section erzeugeLageSection(final FormToolkit toolkit, final Composite parent) {
		final Composite[] client = new Composite[1];
		final Section section = erzeugeSection(toolkit, parent, "Lage", client);
		// Without a computed direction text, the raw direction value's toString is shown instead.
		String richtung = RichtungTextComputedValue.getRichtungText(BauEditorPlugin.getDefault().getNetzCache(),
				wrapper.getStrasse(), wrapper.getRichtung());
		if (richtung == null) {
			richtung = wrapper.getRichtung().toString();
		}
		final StreckenAbschnitt abschnitt = wrapper.getStreckenAbschnitt();
		toolkit.createLabel(client[0], "Straße:");
		toolkit.createLabel(client[0], wrapper.getStrasse() != null ? wrapper.getStrasse().getName() : "unbekannt");
		toolkit.createLabel(client[0], "Richtung:");
		toolkit.createLabel(client[0], richtung);
		toolkit.createLabel(client[0], "Von km:");
		// Kilometres are formatted with three decimals in the default locale, for example 12.5
		// gives "12,500" in a German locale; without a section "-" is shown.
		toolkit.createLabel(client[0], abschnitt != null ? String.format("%.3f", abschnitt.getStartBetriebsKilometer()) : "-");
		toolkit.createLabel(client[0], "Bis km:");
		toolkit.createLabel(client[0], abschnitt != null ? String.format("%.3f", abschnitt.getEndBetriebsKilometer()) : "-");
		return section;
	}

	/**
	 * @return die Sektion mit den Straßensegmenten der Engstelle
	 */
	protected Control erzeugeSegmenteSection(final FormToolkit toolkit, final Composite parent) {
		final Composite[] client = new Composite[1];
		final Section section = erzeugeSection(toolkit, parent, "Segmente", client);
		((TableWrapLayout) client[0].getLayout()).numColumns = 1;
		for (final StrassenSegment segment : wrapper.getSegmente()) {
			toolkit.createLabel(client[0], segment.getName());
		}
		return section;
	}

	/**
	 * @return die Sektion mit Beginn und Dauer (Stunden) der Engstelle
	 */
	protected Section erzeugeDauerSection(final FormToolkit toolkit, final Composite parent) {
		final Composite[] client = new Composite[1];
		final Section section = erzeugeSection(toolkit, parent, "Dauer", client);
		toolkit.createLabel(client[0], "Beginn:");
		final Composite beginn = toolkit.createComposite(client[0]);
		beginn.setLayout(spalten(2));
		beginnDatum = new DateTime(beginn, SWT.DATE | SWT.DROP_DOWN | SWT.BORDER);
		beginnZeit = new DateTime(beginn, SWT.TIME | SWT.SHORT | SWT.BORDER);
		// Without a start time the widgets show the current time, but the wrapper is not changed
		// until the user selects a value.
		final Calendar c = Calendar.getInstance();
		if (wrapper.getStartZeit() != null) {
			c.setTimeInMillis(wrapper.getStartZeit());
		}
		beginnDatum.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// Seconds are set to zero because the time widget is SHORT and shows only hours and
		// minutes.
		beginnZeit.setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);
		final SelectionAdapter beginnListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// clear() zeroes seconds and milliseconds, so the stored start time is exact to
				// the minute.
				final Calendar z = Calendar.getInstance();
				z.clear();
				z.set(beginnDatum.getYear(), beginnDatum.getMonth(), beginnDatum.getDay(), beginnZeit.getHours(),
						beginnZeit.getMinutes());
				// The comparison keeps a selection that yields the same time from marking the
				// editor dirty; a null start time never equals the value, so it is always
				// replaced.
				if (!Long.valueOf(z.getTimeInMillis()).equals(wrapper.getStartZeit())) {
					wrapper.setStartZeit(z.getTimeInMillis());
					setDirty(true);
				}
			}
		};
		beginnDatum.addSelectionListener(beginnListener);
		beginnZeit.addSelectionListener(beginnListener);

		toolkit.createLabel(client[0], "Dauer (h):");
		// Milliseconds become hours, for example 1209600000 / 3600000.0 = 336.00, shown as
		// "336,00"; the replace gives a comma even where the locale formats with a period.
		final String stunden = wrapper.getDauer() != null ? String.format("%.2f", wrapper.getDauer() / 3600000.0) : "";
		dauerText = toolkit.createText(client[0], stunden.replace('.', ','), SWT.BORDER);
		dauerText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		dauerText.addKeyListener(new DoubleKeyListener(dauerText, 2));
		dauerText.addFocusListener(getFocusListener(section));
		// Duration is not data-bound, so this listener sets the wrapper and the dirty flag itself.
		dauerText.addModifyListener(e -> {
			if (dauerText.getText().isEmpty()) {
				// ein geleertes Feld entfernt die Dauer: gespeichert wird 0 ms
				wrapper.setDauer(0L);
				setDirty(true);
			} else {
				try {
					// Hours become rounded milliseconds, for example "1,5" gives 1.5 × 3600000 =
					// 5400000; a lone "," becomes "." and throws, leaving the duration unchanged.
					wrapper.setDauer(Math.round(Double.parseDouble(dauerText.getText().replace(',', '.')) * 3600000));
					setDirty(true);
				} catch (final NumberFormatException ex) {
					// unvollständige Eingabe: Dauer bleibt unverändert
				}
			}
		});
		return section;
	}

	/**
	 * @return die Sektion mit der Restkapazität der Fahrstreifen
	 */
	protected Section erzeugeFahrstreifenSection(final FormToolkit toolkit, final Composite parent) {
		final Composite[] client = new Composite[1];
		final Section section = erzeugeSection(toolkit, parent, "Fahrstreifensperrungen", client);
		toolkit.createLabel(client[0], "Restkapazität (Fz/h):");
		// Starts empty; the binding in bindValues fills it from the wrapper.
		restKapazitaetText = toolkit.createText(client[0], "", SWT.BORDER);
		restKapazitaetText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		restKapazitaetText.addKeyListener(new DoubleKeyListener(restKapazitaetText, 0));
		restKapazitaetText.addFocusListener(getFocusListener(section));
		return section;
	}

	/**
	 * @return die Sektion mit der Ursache und den Erweiterungen der Unterklasse
	 */
	protected Section erzeugeInfoSection(final FormToolkit toolkit, final Composite parent) {
		final Composite[] client = new Composite[1];
		final Section section = erzeugeSection(toolkit, parent, "Info", client);
		toolkit.createLabel(client[0], "Ursache:");
		ursacheText = toolkit.createText(client[0], "", SWT.BORDER);
		ursacheText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		ursacheText.addFocusListener(getFocusListener(section));
		// Subclass fields come after the cause, in the same two-column composite.
		erzeugeInfoSectionErweiterung(toolkit, client[0]);
		return section;
	}

	/**
	 * Bindet Name, Restkapazität und Ursache an den Wrapper.
	 */
	protected void bindValues(final DataBindingContext context, final Realm realm) {
		// The StringValidator's result is reported under the key "name" for nameText in the form's
		// message manager; an error status stops the value from being written to the wrapper.
		final UpdateValueStrategy strategy = new UpdateValueStrategy().setAfterConvertValidator(new MessageValidator(
				"name", getMessageManager(), nameText, new IValidator[] { new StringValidator(
						"Bitte geben Sie einen Namen ein!").setSeverity(IMessageProvider.ERROR) }));
		context.bindValue(WidgetProperties.text(SWT.Modify).observe(nameText),
				BeanProperties.value("name").observe(realm, wrapper), strategy, null);
		// The widget-to-wrapper direction uses the default conversion, and the wrapper-to-widget
		// direction turns the Integer into text with String.valueOf, for example 1800 into "1800".
		context.bindValue(WidgetProperties.text(SWT.Modify).observe(restKapazitaetText),
				BeanProperties.value("restKapazitaet").observe(realm, wrapper), null,
				UpdateValueStrategy.create(IConverter.create(Integer.class, String.class, String::valueOf)));
		// Cause is a string on both sides, so the default strategies are enough.
		context.bindValue(WidgetProperties.text(SWT.Modify).observe(ursacheText),
				BeanProperties.value("ursache").observe(realm, wrapper), null, null);
	}

	/**
	 * Schaltet die Felder des Editors frei oder sperrt sie.
	 */
	protected void setEnablement(final boolean enabled) {
		// Covers only the six fields of this class; fields that a subclass adds are not changed
		// here.
		for (final Control c : new Control[] { nameText, beginnDatum, beginnZeit, dauerText, restKapazitaetText,
				ursacheText }) {
			c.setEnabled(enabled);
		}
	}

	/**
	 * @return der Hinweis, dass die Engstelle des Namens im Datenverteiler gelöscht wurde
	 */
	protected abstract String getLoeschInfoText(String name);

	/**
	 * @return das Präfix der Pids der Engstellen dieses Editors
	 */
	protected abstract String getPIDPraefix();

	/**
	 * @return die Klasse der Engstellen dieses Editors
	 */
	protected abstract Class<? extends Situation> getEngstellenClass();

	/**
	 * Nimmt die Engstelle in die Menge ihrer Art im Standardnetz auf.
	 *
	 * @return {@code true}, wenn sie neu aufgenommen wurde
	 */
	protected abstract boolean fuegeZuMengeHinzu(Situation sts);

	/**
	 * @return die Beschreibung des Ereignisses zur Engstelle des Namens
	 */
	protected abstract String getEreignisBeschreibung(String name);

	/**
	 * @return der Wrapper der bearbeiteten Engstelle
	 */
	protected EngstellenWrapper getWrapper() {
		return wrapper;
	}

	/**
	 * @return die Meldungsverwaltung des Formulars
	 */
	protected IMessageManager getMessageManager() {
		return form.getMessageManager();
	}

	private void setDirty(final boolean neu) {
		// Firing only on a real change keeps listeners from receiving repeated dirty events.
		if (dirty != neu) {
			dirty = neu;
			firePropertyChange(PROP_DIRTY);
		}
	}

	@Override
	public void doSave(final IProgressMonitor monitor) {
		try {
			// If speichere throws, none of the following steps run: the editor stays dirty, an
			// error dialog is shown and the monitor is canceled.
			wrapper.speichere();
			fuegeZuMengeHinzu(wrapper.getSituation());
			setDirty(false);
			// The name may have been edited, so the part name and the form title are renewed after
			// saving.
			setPartName(wrapper.getName());
			setzeTitel();
		} catch (final Exception e) {
			MessageDialog.openError(getSite().getShell(), "Fehler beim Speichern", e.getMessage());
			// A null monitor is allowed, since callers may save without progress reporting.
			if (monitor != null) {
				monitor.setCanceled(true);
			}
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isSaveAsAllowed() {
		// Save As is never offered, so doSaveAs is left empty.
		return false;
	}

	@Override
	public void setFocus() {
		nameText.setFocus();
	}

	@Override
	public void dispose() {
		// Removes the same listener instance that createPartControl registered.
		if (loeschListener != null) {
			((DynamicObject) wrapper.getSituation().getSystemObject()).removeListenerForInvalidation(loeschListener);
		}
		// The null checks cover an editor that is disposed without createPartControl ever having
		// run.
		if (context != null) {
			context.dispose();
		}
		if (toolkit != null) {
			toolkit.dispose();
		}
		super.dispose();
	}
}
