/*
 * An SWT modal dialog for editing a filter, made of a name and fourteen regular-expression
 * elements. oeffne builds a shell from three stacked sections (name row, scrolling grid of
 * expression rows, button bar), then runs the event loop until the shell is disposed and returns
 * whatever _betriebsMvFilter points to at that moment. Each expression field writes its text into
 * the matching element of that filter as it changes, and the "..." buttons go through generiereGui
 * to an external expression editor whose result is put back into the field. aktionOk checks the
 * name against the shared FilterSpeicher list and compiles every expression before disposing.
 * aktionAbbrechen, which closing the window also reaches, rolls the filter back from a snapshot
 * and nulls the result.
 */
package de.aldenor.buv.plugin.bmvew;

import de.aldenor.sys.funclib.debug.Debug;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The SWT Dialog base only keeps the parent shell; the class creates and owns its own Shell in
 * each oeffne call and drives the event loop itself.
 */
public class FilterDefinitionsdialog extends Dialog {

	/**
	 * Logger used for fine-level traces of failed expressions and of the help context id.
	 */
	private Debug _debug = Debug.getLogger();
	/**
	 * The filter being edited, and also the value oeffne returns. The modify listeners change it
	 * directly, and aktionAbbrechen sets it to null so the caller can tell a cancel from an Ok.
	 */
	private Filter _betriebsMvFilter = null;
	private EditorRegulaererAusdruck _editorRegulaererAusdruck = null;

	/**
	 * Created anew by each oeffne call; it is the parent of the message boxes and of the
	 * expression editor, and disposing it ends the event loop.
	 */
	private Shell shell = null;

	private Composite composite = null;
	private CLabel labelName = null;
	private Text textName = null;
	private Group groupFilterDefinitionen = null;
	private Composite compositeFilterDef = null;
	private ScrolledComposite compositeFilterDefScroll = null;
	private Composite compositeBottom = null;

	private Button buttonOk = null;
	private Button buttonAbbrechen = null;
	private Button buttonHilfe = null;

	private Label labelApplikationsId = null;
	private Text textApplikationsId = null;
	private Button buttonApplikationsId = null;

	private Label labelLaufendeNummer = null;
	private Text textLaufendeNummer = null;
	private Button buttonLaufendeNummer = null;

	private Label labelApplikationsTyp = null;
	private Text textApplikationsTyp = null;
	private Button buttonApplikationsTyp = null;

	private Label labelApplikationsKennung;
	private Text textApplikationsKennung;
	private Button buttonApplikationsKennung;

	private Label labelId;
	private Text textId;
	private Button buttonId;

	private Label labelMeldungsTyp;
	private Text textMeldungsTyp;
	private Button buttonMeldungsTyp;

	private Label labelMeldungsTypZusatz;
	private Text textMeldungsTypZusatz;
	private Button buttonMeldungsTypZusatz;

	private Label labelMeldungsKlasse;
	private Text textMeldungsKlasse;
	private Button buttonMeldungsKlasse;

	private Label labelReferenz;
	private Text textReferenz;
	private Button buttonReferenz;

	private Label labelStatus;
	private Text textStatus;
	private Button buttonStatus;

	private Label labelBenutzerReferenz;
	private Text textBenutzerReferenz;
	private Button buttonBenutzerReferenz;

	private Label labelUrsache;
	private Text textUrsache;
	private Button buttonUrsache;

	private Label labelVeranlasser;
	private Text textVeranlasser;
	private Button buttonVeranlasser;

	private Label labelMeldungsText;
	private Text textMeldungsText;
	private Button buttonMeldungsText;

	private boolean _bearbeiten;

	/**
	 * Name of the filter when it was opened. aktionOk compares against it so that a filter may
	 * keep its own name without being rejected as a duplicate, and aktionAbbrechen writes it back.
	 */
	private String _nameAlt;

	/**
	 * Clone taken at opening; aktionAbbrechen copies its expressions back into the live filter
	 * element by element.
	 */
	private Filter _filterAlt;

	public FilterDefinitionsdialog(Shell parent) {
		super(parent);
	}

	/**
	 * Opens the dialog on whatever _betriebsMvFilter already holds instead of a passed filter.
	 * _nameAlt and _filterAlt are not set here, and the Ok duplicate check and the Abbrechen
	 * rollback both read them.
	 */
	public Filter oeffne() {
		_bearbeiten = false;

		Shell parent = getParent();
		shell = new Shell(parent, SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.MAX
				| SWT.APPLICATION_MODAL);
		shell.setText("Definition Filter Betriebsmeldungen");

		shell.setLayout(new GridLayout());

		// The three builders add children to the shell's one-column GridLayout, so this call order
		// fixes the top-to-bottom order of name row, definitions group and button bar.
		this.createComposite();
		this.createFilterdefintion();
		this.createCompositeBottom();

		// The fixed height is smaller than the fourteen expression rows need; the
		// ScrolledComposite built in createCompositeFilterDef supplies the vertical scrolling.
		shell.setSize(new Point(589, 225));
		shell.open();
		Display display = parent.getDisplay();
		// Blocks the caller until the shell is disposed. In this class only aktionOk after a
		// successful check and aktionAbbrechen dispose it, because the close event is vetoed and
		// turned into aktionAbbrechen.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return _betriebsMvFilter;

	}

	/**
	 * Opens the dialog on an existing filter and blocks until it is closed. The modify listeners
	 * write every keystroke straight into the elements of this object, so it is edited in place.
	 * After Abbrechen the return value is null, and the passed object gets back the name and
	 * expressions it had at opening.
	 */
	public Filter oeffne(Filter betriebsMvDefinitionsdialogFilter,
			boolean bearbeiten) {
		_bearbeiten = bearbeiten;

		// The caller's object itself is stored, not a copy, so the caller's filter already holds
		// every typed change before Ok is pressed.
		_betriebsMvFilter = betriebsMvDefinitionsdialogFilter;
		_betriebsMvFilter.getLaufendeNummer();

		_nameAlt = _betriebsMvFilter.getName();
		// The snapshot is taken before any widget exists, so no listener has touched the filter
		// yet and the clone holds the state from before the edit.
		_filterAlt = _betriebsMvFilter.clone();

		Shell parent = getParent();
		shell = new Shell(parent, SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.MAX
				| SWT.APPLICATION_MODAL);
		shell.setText("Definition Filter Betriebsmeldungen");

		shell.setLayout(new GridLayout());

		this.createComposite();
		this.createFilterdefintion();
		this.createCompositeBottom();

		shell.setSize(new Point(589, 225));
		shell.open();
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		// After Ok this is the same object that was passed in, now carrying the edits; after
		// Abbrechen or closing the window it is null.
		return _betriebsMvFilter;
	}

	/*
	 * Oeffnet den Editor fuer den regulaeren Ausdruck und uebernimmt das
	 * Ergebnis in das passende Textfeld.
	 */
	private void generiereGui(FilterElement filterElement) {
		// The editor is parented to this dialog's shell and starts from the element's current
		// expression, which the modify listeners keep in step with the text field.
		EditorRegulaererAusdruck editorRegulaererAusdruck = new EditorRegulaererAusdruck(
				shell);
		String regEx = editorRegulaererAusdruck.oeffne(filterElement
				.getRegulaererAusdruck());
		// A null result from the editor leaves both the text field and the element unchanged.
		if (null != regEx) {

			// The target field is chosen by comparing the element's title string against fixed
			// literals, so the titles must match exactly, including "Referenz [..]" and the
			// "Urlasser." prefixes; an element whose title matches none of them gets no field
			// update.
			if (filterElement.getFilterElementTitel().equals("ApplikationsID")) {
				// Setting the text fires this field's modify listener, which stores regEx in the
				// filter element, so no direct assignment to filterElement is needed here.
				textApplikationsId.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"LaufendeNummer")) {
				textLaufendeNummer.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"ApplikationsTyp")) {
				textApplikationsTyp.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"ApplikationsKennung")) {
				textApplikationsKennung.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"ID")) {
				textId.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"MeldungsTyp")) {
				textMeldungsTyp.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"MeldungsTypZusatz")) {
				textMeldungsTypZusatz.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"MeldungsKlasse")) {
				textMeldungsKlasse.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"Referenz [..]")) {
				textReferenz.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"Status")) {
				textStatus.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"Urlasser.BenutzerReferenz")) {
				textBenutzerReferenz.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"Urlasser.Ursache")) {
				textUrsache.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"Urlasser.Veranlasser")) {
				textVeranlasser.setText(regEx);
			} else if (filterElement.getFilterElementTitel().equals(
					"MeldungsText")) {
				textMeldungsText.setText(regEx);
			}
		}
	}

	private void aktionOk() {
		// An empty name stops Ok before any other check and leaves the dialog open with the filter
		// unchanged.
		if (null == textName || textName.getText().isEmpty()) {
			MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Definition");
			mb.setMessage("Es muss ein Name Angegeben werden!");

			mb.open();
			return;
		}
		// Pruefen ob es diesen Namen schon gibt
		FilterSpeicher filterSpeicher = FilterSpeicher.getInstanz();
		// The stored filter list is the reference for uniqueness. A matching name counts as a
		// duplicate only when it differs from _nameAlt. Example: editing "A" while "B" exists,
		// renaming to "B" is refused, but leaving the name as "A" passes even though "A" is in the
		// list.
		List<Filter> filterListe = filterSpeicher.getFilterListe();
		for (Filter filter : filterListe) {
			if (filter.getName().equals(textName.getText())
					&& !_nameAlt.equals(textName.getText())) {
				// This message box is parented to a new shell on the current display instead of
				// the dialog shell.
				Shell osShell = new Shell(Display.getCurrent());
				MessageBox mb = new MessageBox(osShell, SWT.ICON_INFORMATION | SWT.OK);
				mb.setText("Fehler Definition");
				mb.setMessage("Filter schon vorhanden: " + filter.getName());
				mb.open();
				return;
			}
		}

		// The name is set before the expressions are checked. A later syntax error therefore
		// leaves the new name on the filter while the dialog stays open; Abbrechen puts the old one
		// back.
		_betriebsMvFilter.setName(textName.getText());

		Pattern p = null;
		FilterElement fe = null;

		// Each of the fourteen blocks compiles one element's expression and then writes the same
		// expression back to its text field and to the filter. Pattern.compile returns a pattern
		// or throws, so every block whose expression compiles runs its body. The fixed order of
		// the blocks decides which element is reported when several are invalid: the first one
		// fails and the rest are not checked.
		try {

			// fe is assigned before its compile call, so when the catch block runs it still points
			// at the element whose expression failed.
			fe = _betriebsMvFilter.getApplikationsID();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textApplikationsId.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setApplikationsID(fe);
			}

			fe = _betriebsMvFilter.getLaufendeNummer();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textLaufendeNummer.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setLaufendeNummer(fe);
			}

			fe = _betriebsMvFilter.getApplikationsTyp();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textApplikationsTyp.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setApplikationsTyp(fe);
			}

			fe = _betriebsMvFilter.getApplikationsKennung();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textApplikationsKennung.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setApplikationsKennung(fe);
			}

			fe = _betriebsMvFilter.getID();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textId.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setID(fe);
			}

			fe = _betriebsMvFilter.getMeldungsTyp();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textMeldungsTyp.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setMeldungsTyp(fe);
			}

			fe = _betriebsMvFilter.getMeldungsTypZusatz();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textMeldungsTypZusatz.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setMeldungsTypZusatz(fe);
			}

			fe = _betriebsMvFilter.getMeldungsKlasse();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textMeldungsKlasse.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setMeldungsKlasse(fe);
			}

			fe = _betriebsMvFilter.getReferenz();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textReferenz.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setReferenz(fe);
			}

			fe = _betriebsMvFilter.getStatus();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textStatus.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setStatus(fe);
			}

			fe = _betriebsMvFilter.getUrlasserBenutzerReferenz();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textBenutzerReferenz.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setUrlasserBenutzerReferenz(fe);
			}

			fe = _betriebsMvFilter.getUrlasserUrsache();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textUrsache.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setUrlasserUrsache(fe);
			}

			fe = _betriebsMvFilter.getUrlasserVeranlasser();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textVeranlasser.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setUrlasserVeranlasser(fe);
			}

			fe = _betriebsMvFilter.getMeldungsText();
			p = Pattern.compile(fe.getRegulaererAusdruck());
			if (null != p) {
				textMeldungsText.setText(fe.getRegulaererAusdruck());
				_betriebsMvFilter.setMeldungsText(fe);
			}

		} catch (PatternSyntaxException e) {
			// Logs the expression that failed before the user is told which element it belongs to.
			_debug.fine("Fehler: " + fe.getRegulaererAusdruck());

			MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Definition");
			mb.setMessage("FilterElement ist ungueltig: "
					+ fe.getFilterElementTitel());
			mb.open();
			// Returning without dispose keeps the dialog open for correction. Elements checked
			// before the failing one have already been written back, and the name set above stays
			// on the filter.
			return;
		}
		// Disposing ends the event loop in oeffne, which then returns the edited filter to the
		// caller.
		shell.dispose();

	}

	/**
	 * Cancelling puts back the name and the expressions that the filter had at opening, since the
	 * modify listeners pushed every change into it, and drops the reference that oeffne returns.
	 */
	private void aktionAbbrechen() {
		_betriebsMvFilter.setName(_nameAlt);
		// Elements are paired by index between the clone and the live filter, so this relies on
		// both lists having the same order and size; only the expressions are copied back, not the
		// element objects.
		for (int i = 0; i < _filterAlt.getFilterElemente().size(); i++) {
			_betriebsMvFilter.getFilterElemente().get(i).setRegulaererAusdruck(
					_filterAlt.getFilterElemente().get(i).getRegulaererAusdruck());
		}
		// Clearing the reference is what makes oeffne return null to signal the cancel.
		_betriebsMvFilter = null;
		// Called both from the Abbrechen button and from the vetoed close event, so both paths end
		// here.
		shell.dispose();
	}

	private void aktionHilfe() {
		// Fixed help context id; the same id is shown for the whole dialog, whichever field is
		// focused.
		String contextId = "de.aldenor.buv.plugin.bmvew.betriebsmeldungsverwaltung";
		_debug.fine("ContextID: " + contextId);
		// Goes through the running workbench's help system, so this needs an active Eclipse
		// workbench; the dialog stays open.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	private void createComposite() {

		GridData gridDataName = new GridData();
		gridDataName.horizontalAlignment = GridData.FILL;
		gridDataName.grabExcessHorizontalSpace = true;
		gridDataName.verticalAlignment = GridData.CENTER;

		GridLayout gridLayoutComposite = new GridLayout();
		// Two columns hold the "Name" label and the text field on one row; only the text field
		// grabs extra width.
		gridLayoutComposite.numColumns = 2;
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.verticalAlignment = GridData.CENTER;

		composite = new Composite(shell, SWT.NONE);
		composite.setLayoutData(gridDataComposite);
		composite.setLayout(gridLayoutComposite);
		labelName = new CLabel(composite, SWT.NONE);

		labelName.setText("Name");
		textName = new Text(composite, SWT.BORDER);
		textName.setLayoutData(gridDataName);
		// The listener body is empty, so the name is not copied into the filter as it is typed;
		// aktionOk reads textName directly and is the only place that sets the name.
		textName.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
			}
		});
		// Reads the name from _betriebsMvFilter without a null check, so a filter must be set
		// before the widgets are built.
		textName.setText(_betriebsMvFilter.getName());
	}

	private void createFilterdefintion() {

		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		// Grabbing vertical space lets the group take the height left over by the name row and the
		// button bar.
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.verticalAlignment = GridData.CENTER;
		groupFilterDefinitionen = new Group(shell, SWT.NONE);
		// FillLayout makes the single child, the scrolled composite, fill the whole group.
		groupFilterDefinitionen.setLayout(new FillLayout());
		groupFilterDefinitionen.setLayoutData(gridDataGroup);

		createCompositeFilterDef();

		groupFilterDefinitionen.setText("Filterdefinitionen");
	}

	private void createCompositeFilterDef() {

		GridData gridDataText = new GridData();
		gridDataText.horizontalAlignment = GridData.FILL;
		gridDataText.verticalAlignment = GridData.CENTER;

		// LayoutData typ
		GridData gridDataTyp = new GridData();
		gridDataTyp.horizontalAlignment = GridData.FILL;
		gridDataTyp.verticalAlignment = GridData.CENTER;

		// LayoutData laufendeNummer
		GridData gridDataLaufendeNummer = new GridData();
		gridDataLaufendeNummer.horizontalAlignment = GridData.FILL;
		gridDataLaufendeNummer.grabExcessHorizontalSpace = true;
		gridDataLaufendeNummer.verticalAlignment = GridData.CENTER;

		// LayoutData applikation
		GridData gridDataApplikationsId = new GridData();
		gridDataApplikationsId.horizontalAlignment = GridData.FILL;
		gridDataApplikationsId.grabExcessHorizontalSpace = true;
		gridDataApplikationsId.grabExcessVerticalSpace = false;
		gridDataApplikationsId.verticalAlignment = GridData.CENTER;

		// LayoutData filterdefintionen
		GridLayout gridLayoutFilterDef = new GridLayout();
		// Three columns per row: label, text field, "..." button. Widgets are created in exactly
		// that order for each element, so adding or leaving out a single widget shifts every later
		// row out of its columns.
		gridLayoutFilterDef.numColumns = 3;
		GridData gridDataScrolled = new GridData();
		gridDataScrolled.horizontalAlignment = GridData.FILL;
		gridDataScrolled.grabExcessHorizontalSpace = true;
		gridDataScrolled.verticalAlignment = GridData.CENTER;

		compositeFilterDefScroll = new ScrolledComposite(
				groupFilterDefinitionen, SWT.V_SCROLL);
		// Multiplies the default scroll step by ten so one arrow click moves the fourteen rows
		// noticeably.
		compositeFilterDefScroll.getVerticalBar().setIncrement(
				compositeFilterDefScroll.getVerticalBar().getIncrement() * 10);
		compositeFilterDef = new Composite(compositeFilterDefScroll, SWT.NONE);
		compositeFilterDef.setLayout(gridLayoutFilterDef);

		labelApplikationsId = new Label(compositeFilterDef, SWT.NONE);
		labelApplikationsId.setText("ApplikationsId");
		textApplikationsId = new Text(compositeFilterDef, SWT.BORDER);
		textApplikationsId.setLayoutData(gridDataApplikationsId);
		// The field is filled before the listener is added, so setting the initial text does not
		// write back into the element. Without a filter the rows are built empty and without
		// listeners.
		if (null != _betriebsMvFilter) {
			textApplikationsId.setText(_betriebsMvFilter.getApplikationsID()
					.getRegulaererAusdruck());
			textApplikationsId.addModifyListener(new ModifyListener() {

				// Each change to the field is stored in the ApplikationsID element right away;
				// this live copy is what aktionOk compiles and what aktionAbbrechen has to undo.
				public void modifyText(ModifyEvent e) {
					_betriebsMvFilter.getApplikationsID()
							.setRegulaererAusdruck(
									textApplikationsId.getText());
				}
			});
		}
		buttonApplikationsId = new Button(compositeFilterDef, SWT.NONE);
		buttonApplikationsId.setText("..."); //$NON-NLS-1$
		buttonApplikationsId.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The button passes the live element, so the editor opens on whatever the field
				// currently shows.
				generiereGui(_betriebsMvFilter.getApplikationsID());
			}
		});

		labelLaufendeNummer = new Label(compositeFilterDef, SWT.NONE);
		labelLaufendeNummer.setText("LaufendeNummer");
		textLaufendeNummer = new Text(compositeFilterDef, SWT.BORDER);
		textLaufendeNummer.setLayoutData(gridDataLaufendeNummer);
		if (null != _betriebsMvFilter) {
			textLaufendeNummer.setText(_betriebsMvFilter.getLaufendeNummer()
					.getRegulaererAusdruck());
			textLaufendeNummer.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getLaufendeNummer()
							.setRegulaererAusdruck(
									textLaufendeNummer.getText());
				}
			});
		}
		buttonLaufendeNummer = new Button(compositeFilterDef, SWT.NONE);
		buttonLaufendeNummer.setText("..."); //$NON-NLS-1$
		buttonLaufendeNummer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same pattern as the other rows: the editor result comes back through
				// generiereGui into textLaufendeNummer and from there, by its listener, into the
				// element.
				generiereGui(_betriebsMvFilter.getLaufendeNummer());
			}
		});

		labelApplikationsTyp = new Label(compositeFilterDef, SWT.NONE);
		labelApplikationsTyp.setText("ApplikationsTyp");
		textApplikationsTyp = new Text(compositeFilterDef, SWT.BORDER);
		textApplikationsTyp.setLayoutData(gridDataTyp);
		if (null != _betriebsMvFilter) {
			textApplikationsTyp.setText(_betriebsMvFilter.getApplikationsTyp()
					.getRegulaererAusdruck());
			textApplikationsTyp.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getApplikationsTyp()
							.setRegulaererAusdruck(textApplikationsTyp.getText());
				}
			});
		}
		buttonApplikationsTyp = new Button(compositeFilterDef, SWT.NONE);
		buttonApplikationsTyp.setText("..."); //$NON-NLS-1$
		buttonApplikationsTyp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getApplikationsTyp());
			}
		});

		labelApplikationsKennung = new Label(compositeFilterDef, SWT.NONE);
		labelApplikationsKennung.setText("ApplikationsKennung");
		textApplikationsKennung = new Text(compositeFilterDef, SWT.BORDER);
		textApplikationsKennung.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textApplikationsKennung.setText(_betriebsMvFilter
					.getApplikationsKennung().getRegulaererAusdruck());
			textApplikationsKennung.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getApplikationsKennung()
							.setRegulaererAusdruck(
									textApplikationsKennung.getText());
				}
			});
		}
		buttonApplikationsKennung = new Button(compositeFilterDef, SWT.NONE);
		buttonApplikationsKennung.setText("..."); //$NON-NLS-1$
		buttonApplikationsKennung.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getApplikationsKennung());
			}
		});

		labelId = new Label(compositeFilterDef, SWT.NONE);
		labelId.setText("ID");
		textId = new Text(compositeFilterDef, SWT.BORDER);
		textId.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			// The ID row follows the same fill-then-listen order; its title in generiereGui is the
			// literal "ID".
			textId.setText(_betriebsMvFilter.getID().getRegulaererAusdruck());
			textId.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {
					_betriebsMvFilter.getID().setRegulaererAusdruck(
							textId.getText());

				}
			});
		}
		buttonId = new Button(compositeFilterDef, SWT.NONE);
		buttonId.setText("..."); //$NON-NLS-1$
		buttonId.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getID());
			}
		});

		labelMeldungsTyp = new Label(compositeFilterDef, SWT.NONE);
		labelMeldungsTyp.setText("MeldungsTyp");
		textMeldungsTyp = new Text(compositeFilterDef, SWT.BORDER);
		textMeldungsTyp.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textMeldungsTyp.setText(_betriebsMvFilter.getMeldungsTyp()
					.getRegulaererAusdruck());
			textMeldungsTyp.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getMeldungsTyp().setRegulaererAusdruck(
							textMeldungsTyp.getText());
				}
			});
		}
		buttonMeldungsTyp = new Button(compositeFilterDef, SWT.NONE);
		buttonMeldungsTyp.setText("..."); //$NON-NLS-1$
		buttonMeldungsTyp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getMeldungsTyp());
			}
		});

		labelMeldungsTypZusatz = new Label(compositeFilterDef, SWT.NONE);
		labelMeldungsTypZusatz.setText("MeldungsTypZusatz");
		textMeldungsTypZusatz = new Text(compositeFilterDef, SWT.BORDER);
		textMeldungsTypZusatz.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textMeldungsTypZusatz.setText(_betriebsMvFilter
					.getMeldungsTypZusatz().getRegulaererAusdruck());
			textMeldungsTypZusatz.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getMeldungsTypZusatz()
							.setRegulaererAusdruck(
									textMeldungsTypZusatz.getText());
				}
			});
		}
		buttonMeldungsTypZusatz = new Button(compositeFilterDef, SWT.NONE);
		buttonMeldungsTypZusatz.setText("..."); //$NON-NLS-1$
		buttonMeldungsTypZusatz.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getMeldungsTypZusatz());
			}
		});

		labelMeldungsKlasse = new Label(compositeFilterDef, SWT.NONE);
		labelMeldungsKlasse.setText("MeldungsKlasse");
		textMeldungsKlasse = new Text(compositeFilterDef, SWT.BORDER);
		textMeldungsKlasse.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textMeldungsKlasse.setText(_betriebsMvFilter.getMeldungsKlasse()
					.getRegulaererAusdruck());
			textMeldungsKlasse.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getMeldungsKlasse()
							.setRegulaererAusdruck(
									textMeldungsKlasse.getText());
				}
			});
		}
		buttonMeldungsKlasse = new Button(compositeFilterDef, SWT.NONE);
		buttonMeldungsKlasse.setText("..."); //$NON-NLS-1$
		buttonMeldungsKlasse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getMeldungsKlasse());
			}
		});

		labelReferenz = new Label(compositeFilterDef, SWT.NONE);
		// The label says "Referenz", but generiereGui finds this field through the element title
		// "Referenz [..]"; the label text is never used for dispatch.
		labelReferenz.setText("Referenz");
		textReferenz = new Text(compositeFilterDef, SWT.BORDER);
		textReferenz.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textReferenz.setText(_betriebsMvFilter.getReferenz()
					.getRegulaererAusdruck());
			textReferenz.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getReferenz().setRegulaererAusdruck(
							textReferenz.getText());
				}
			});
		}
		buttonReferenz = new Button(compositeFilterDef, SWT.NONE);
		buttonReferenz.setText("..."); //$NON-NLS-1$
		buttonReferenz.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getReferenz());
			}
		});

		labelStatus = new Label(compositeFilterDef, SWT.NONE);
		labelStatus.setText("Status");
		textStatus = new Text(compositeFilterDef, SWT.BORDER);
		textStatus.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textStatus.setText(_betriebsMvFilter.getStatus()
					.getRegulaererAusdruck());
			textStatus.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getStatus().setRegulaererAusdruck(
							textStatus.getText());
				}
			});
		}
		buttonStatus = new Button(compositeFilterDef, SWT.NONE);
		buttonStatus.setText("..."); //$NON-NLS-1$
		buttonStatus.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getStatus());
			}
		});

		labelBenutzerReferenz = new Label(compositeFilterDef, SWT.NONE);
		// The label omits the "Urlasser." prefix that generiereGui matches on; the element behind
		// the field is getUrlasserBenutzerReferenz.
		labelBenutzerReferenz.setText("BenutzerReferenz");
		textBenutzerReferenz = new Text(compositeFilterDef, SWT.BORDER);
		textBenutzerReferenz.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textBenutzerReferenz.setText(_betriebsMvFilter
					.getUrlasserBenutzerReferenz().getRegulaererAusdruck());
			textBenutzerReferenz.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getUrlasserBenutzerReferenz()
							.setRegulaererAusdruck(
									textBenutzerReferenz.getText());
				}
			});
		}
		buttonBenutzerReferenz = new Button(compositeFilterDef, SWT.NONE);
		buttonBenutzerReferenz.setText("..."); //$NON-NLS-1$
		buttonBenutzerReferenz.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getUrlasserBenutzerReferenz());
			}
		});

		// Ursache and Veranlasser rows also belong to the Urlasser elements, matched in
		// generiereGui as "Urlasser.Ursache" and "Urlasser.Veranlasser".
		labelUrsache = new Label(compositeFilterDef, SWT.NONE);
		labelUrsache.setText("Ursache");
		textUrsache = new Text(compositeFilterDef, SWT.BORDER);
		textUrsache.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textUrsache.setText(_betriebsMvFilter.getUrlasserUrsache()
					.getRegulaererAusdruck());
			textUrsache.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getUrlasserUrsache()
							.setRegulaererAusdruck(textUrsache.getText());
				}
			});
		}
		buttonUrsache = new Button(compositeFilterDef, SWT.NONE);
		buttonUrsache.setText("..."); //$NON-NLS-1$
		buttonUrsache.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getUrlasserUrsache());
			}
		});

		labelVeranlasser = new Label(compositeFilterDef, SWT.NONE);
		labelVeranlasser.setText("Veranlasser");
		textVeranlasser = new Text(compositeFilterDef, SWT.BORDER);
		textVeranlasser.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textVeranlasser.setText(_betriebsMvFilter.getUrlasserVeranlasser()
					.getRegulaererAusdruck());
			textVeranlasser.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getUrlasserVeranlasser()
							.setRegulaererAusdruck(textVeranlasser.getText());
				}
			});
		}
		buttonVeranlasser = new Button(compositeFilterDef, SWT.NONE);
		buttonVeranlasser.setText("..."); //$NON-NLS-1$
		buttonVeranlasser.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getUrlasserVeranlasser());
			}
		});

		// Last of the fourteen rows; its position matches the last block checked in aktionOk.
		labelMeldungsText = new Label(compositeFilterDef, SWT.NONE);
		labelMeldungsText.setText("MeldungsText");
		textMeldungsText = new Text(compositeFilterDef, SWT.BORDER);
		textMeldungsText.setLayoutData(gridDataText);
		if (null != _betriebsMvFilter) {
			textMeldungsText.setText(_betriebsMvFilter.getMeldungsText()
					.getRegulaererAusdruck());
			textMeldungsText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent arg0) {
					_betriebsMvFilter.getMeldungsText().setRegulaererAusdruck(
							textMeldungsText.getText());
				}
			});
		}
		buttonMeldungsText = new Button(compositeFilterDef, SWT.NONE);
		buttonMeldungsText.setText("..."); //$NON-NLS-1$
		buttonMeldungsText.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				generiereGui(_betriebsMvFilter.getMeldungsText());
			}
		});

		// The content must be attached to the scrolled composite before its minimum size is
		// computed below.
		compositeFilterDefScroll.setContent(compositeFilterDef);
		compositeFilterDef.layout();
		compositeFilterDefScroll.setLayout(new FillLayout());
		compositeFilterDefScroll.setExpandHorizontal(true);
		// With both expand flags set, the content stretches to the visible area but, through
		// setMinSize, never shrinks below its preferred size; when the group is lower than that,
		// the vertical scroll bar appears.
		compositeFilterDefScroll.setExpandVertical(true);
		compositeFilterDefScroll.setMinSize(compositeFilterDef.computeSize(SWT.DEFAULT,
				SWT.DEFAULT));
		// Lays the rows out again after the scrolled composite has sized its content.
		compositeFilterDef.layout();
	}

	private void createCompositeBottom() {

		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one, so Ok,
		// Abbrechen and Hilfe are equally wide.
		rowLayout.pack = false;

		GridData gridDataBottom = new GridData();
		// END alignment together with grabbing horizontal space pushes the button bar to the right
		// edge.
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(shell, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionOk();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionAbbrechen();
			}
		});
		// Setting doit to false stops SWT from disposing the shell itself; aktionAbbrechen then
		// restores the filter and disposes it, so closing the window behaves exactly like
		// Abbrechen.
		shell.addListener(SWT.Close, new Listener() {
			public void handleEvent(Event e) {
				e.doit = false;
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Help opens alongside the dialog and neither closes it nor changes the filter.
				aktionHilfe();
			}

		});

	}

}
