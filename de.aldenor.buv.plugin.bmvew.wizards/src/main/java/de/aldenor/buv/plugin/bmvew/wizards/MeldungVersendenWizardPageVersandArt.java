/*
 * Wizard page on which the user picks email, fax or SMS and, when several exist, one of the
 * external-message sending modules. createControl builds three radio buttons and loads every
 * object of type typ.versandModulExterneMeldungen. It adds a selection combo only when more than
 * one such module exists. Each radio or combo selection goes through widgetSelected, which updates
 * versandArt or versandModul and then reruns checkInput. checkInput marks the page complete only
 * when a module is chosen, its order status is usable, it has parameters for the chosen type and
 * the wizard reports that it accepts orders; getNextPage then sends fax and SMS to one address
 * page and email to another.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import static de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion.VersandArt.EMAIL;
import static de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion.VersandArt.FAX;
import static de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion.VersandArt.SMS;

import de.aldenor.buv.plugin.bmvew.PluginBetriebmeldungen;
import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion.VersandArt;
import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenEmail;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenFax;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenSms;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 * Die {@link WizardPage} zum Wählen der Versandart und des Sender-Moduls.
 * <p />
 * Der Benutzer kann für die Meldung eine Versandart wählen (Standard: Email). Dann wird, sofern mehrere
 * Senderobjekte vorhanden sind, das entsprechende Objekt ausgewählt. Dann wird geprüft, ob es sich um einen
 * parametrierten Sender für diese Versandart handelt und ob das Objekt den Senderauftrag überhaupt annehmen kann.
 * <p />
 * Falls das Senderobjekt einen Senderauftrag annehmen kann, erfolgt der Sprung zur {@link 
 * MeldungVersendenWizardPageEmailAdressen} oder {@link MeldungVersendenWizardPageFaxSmsAdressen}.
 */
public class MeldungVersendenWizardPageVersandArt extends WizardPage implements
	SelectionListener {

    /**
     * Context help ID built from the package prefix plus the simple class name, attached to the
     * parent composite in createControl.
     */
    private static final String HILFE_ID =
	    "de.aldenor.buv.plugin.bmvew." //$NON-NLS-1$
		    + MeldungVersendenWizardPageVersandArt.class.getSimpleName();

    /** Interner Name der Seite. */
    public static final String NAME = MeldungVersendenWizardPageVersandArt.class.getName();

    /** Auswahlbutton für {@link VersandArt#EMAIL}. */
    private Button emailButton;

    /** Auswahlbutton für {@link VersandArt#FAX}. */
    private Button faxButton;

    /** Auswahlbutton für {@link VersandArt#SMS}. */
    private Button smsButton;

    /** Die aktuelle Versandart. */
    private VersandArt versandArt = EMAIL;

    /** Die verfügbaren Versandmodule. */
    private List<? extends SystemObjekt> versandModule;

    /** Das ausgewählte Versandmodul. */
    private SystemObjekt versandModul;

    /**
     * Module selection combo; it stays null when zero or one module exists, which is why
     * widgetSelected checks for null before comparing event sources.
     */
    private Combo versandModulCombo;

    /** Zugriff auf Resourcen. */
    private final ResourceBundle resourceBundle =
	    PluginBetriebmeldungen.getDefault().getResourceBundle();

    /**
     * Liefert das ausgewählte Versandmodul.
     * 
     * @return das Versandmodul
     */
    public SystemObjekt getVersandModul() {
	return this.versandModul;
    }

    /**
     * @return Returns the versandArt.
     */
    public VersandArt getVersandArt() {
	return this.versandArt;
    }

    /**
     * Setzt die Versandart.
     * 
     * @param versandArt
     *            Setzt die Versandart
     */
    public void setVersandArt(final VersandArt versandArt) {
	// Only the field changes here: the radio buttons keep their current selection, and the page
	// status is re-evaluated only on the next selection event.
	this.versandArt = versandArt;
    }

    /**
     * Standardkonstruktor.
     */
    public MeldungVersendenWizardPageVersandArt(final Meldung meldung) {
	// Page name passed to WizardPage; getName is overridden below, so the wizard looks this page
	// up by NAME and not by this string.
	super("Versandart"); //$NON-NLS-1$
	setTitle(this.resourceBundle.getString("MeldungVersendenVersandart.label")); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public void createControl(final Composite parent) {
	PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HILFE_ID);

	final Composite panel = new Composite(parent, SWT.NONE);
	// fillDefaults yields a single column, so the three radio buttons and the optional module
	// group stack vertically.
	GridLayoutFactory.fillDefaults().margins(5, 5).equalWidth(true).applyTo(panel);

	this.emailButton = new Button(panel, SWT.RADIO);
	GridDataFactory.fillDefaults().indent(170, 0).align(SWT.BEGINNING, SWT.CENTER).applyTo(this.emailButton);
	this.emailButton.setText(EMAIL.toString());
	// Email is preselected to match the initial field value EMAIL, so the buttons and versandArt
	// agree before any user action.
	this.emailButton.setSelection(true);
	this.emailButton.addSelectionListener(this);

	this.faxButton = new Button(panel, SWT.RADIO | SWT.CENTER);
	GridDataFactory.fillDefaults().indent(170, 0).align(SWT.BEGINNING, SWT.CENTER).applyTo(this.faxButton);
	this.faxButton.setText(FAX.toString());
	this.faxButton.setSelection(false);
	this.faxButton.addSelectionListener(this);

	this.smsButton = new Button(panel, SWT.RADIO);
	GridDataFactory.fillDefaults().indent(170, 0).align(SWT.BEGINNING, SWT.CENTER).applyTo(this.smsButton);
	this.smsButton.setText(SMS.toString());
	this.smsButton.setSelection(false);
	this.smsButton.addSelectionListener(this);

	// Fetches all model objects of type typ.versandModulExterneMeldungen; the order of this list
	// fixes the combo indices that widgetSelected maps back to modules.
	this.versandModule =
		RahmenwerkService
			.getService()
			.getObjektFactory()
			.bestimmeModellobjekte(new String[] { "typ.versandModulExterneMeldungen" }); //$NON-NLS-1$

	if (!this.versandModule.isEmpty()) {
	    // With exactly one module it is chosen without showing a combo; with two or more, a combo
	    // lists their names and starts on index 0, matching versandModul.
	    if (this.versandModule.size() != 1) {
		final Group modulGruppe = new Group(panel, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_ETCHED_OUT);
		modulGruppe.setText("Versandmodul:"); //$NON-NLS-1$
		GridLayoutFactory.fillDefaults().margins(5, 5).applyTo(modulGruppe);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(modulGruppe);

		this.versandModulCombo = new Combo(modulGruppe, SWT.DROP_DOWN);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(this.versandModulCombo);

		for (final SystemObjekt m : this.versandModule) {
		    this.versandModulCombo.add(m.getName());
		}
		this.versandModulCombo.select(0);
		this.versandModul = this.versandModule.get(0);
		// Combo selections share widgetSelected with the radio buttons.
		this.versandModulCombo.addSelectionListener(this);
	    } else {
		this.versandModul = this.versandModule.get(0);
	    }
	}

	// Validates once before any user action, so the initial message and page-complete state
	// reflect the default email choice and the first module; with no modules, versandModul stays
	// null and an error is shown.
	checkInput();

	setControl(panel);
    }

    /**
     * {@inheritDoc}
     */
    public void widgetDefaultSelected(final SelectionEvent e) {
	// A default selection, such as pressing Enter in the combo, is handled like a normal
	// selection.
	widgetSelected(e);
    }

    /**
     * {@inheritDoc}
     */
    public void widgetSelected(final SelectionEvent e) {
	// Radio groups fire events for both the deselected and the newly selected button; checking
	// getSelection lets only the newly selected one set versandArt.
	if (e.widget == this.emailButton && this.emailButton.getSelection()) {
	    this.versandArt = EMAIL;
	}
	if (e.widget == this.faxButton && this.faxButton.getSelection()) {
	    this.versandArt = FAX;
	}
	if (e.widget == this.smsButton && this.smsButton.getSelection()) {
	    this.versandArt = SMS;
	}

	// getSelectionIndex is -1 when no list entry is selected, for example after typing into the
	// editable DROP_DOWN combo; versandModul then keeps its previous value.
	if (this.versandModulCombo != null && e.widget == this.versandModulCombo
		&& this.versandModulCombo.getSelectionIndex() >= 0) {
	    this.versandModul = this.versandModule.get(this.versandModulCombo.getSelectionIndex());
	}

	// Rechecked after every event, including events that changed nothing.
	checkInput();
    }

    /**
     * True when a module is set and the data status of its AuftragsStatus online data is DATEN or
     * KEINE_DATEN; any other status counts as not ready.
     */
    private boolean isVersandModulOK() {
	final SystemObjekt vmodulo = getVersandModul();
	final VersandModulExterneMeldungen vmodul = (VersandModulExterneMeldungen) vmodulo;
	if (vmodul == null) {
	    return false;
	}

	final OnlineDatum.Status datenStatus =
		vmodul.getOdVersandStatus().getDatum(OdVersandStatus.Aspekte.AuftragsStatus)
			.dGetDatenStatus();
	if (datenStatus != OnlineDatum.Status.DATEN && datenStatus != OnlineDatum.Status.KEINE_DATEN) {
	    return false;
	}
	return true;
    }

    private void checkInput() {
	// The checks run in order, and each runs only while errorMsg is still null, so the first
	// failing condition supplies the message; with no modules, for example, the first message
	// appears and the later checks, which need a module, are skipped.
	String errorMsg = null;

	if (versandModule.isEmpty()) {
	    errorMsg = "Es sind keine Versandmodule konfiguriert"; //$NON-NLS-1$
	}

	if (errorMsg == null && versandModul == null) {
	    errorMsg = "Es ist kein Versandmodul ausgewählt"; //$NON-NLS-1$
	}

	if (errorMsg == null && !isVersandModulOK()) {
	    errorMsg = "Das Versandmodul '" + this.getVersandModul().getName() + "' ist nicht bereit zum Versand!"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	if (errorMsg == null) {
	    final SystemObjekt vmodulo = getVersandModul();
	    final VersandModulExterneMeldungen vmodul = (VersandModulExterneMeldungen) vmodulo;
	    boolean ok = false;
	    // The parameter dataset matching the chosen type must contain data; a module with only
	    // email parameters, for example, fails here as soon as FAX is selected.
	    switch (getVersandArt()) {
	    case EMAIL:
		ok =
			vmodul.getPdVersandModulExterneMeldungenEmail()
				.getDatum()
				.dContainsDaten();
		break;
	    case FAX:
		ok =
			vmodul.getPdVersandModulExterneMeldungenFax().getDatum().dContainsDaten();
		break;
	    case SMS:
		ok =
			vmodul.getPdVersandModulExterneMeldungenSms().getDatum().dContainsDaten();
		break;
	    }

	    if (!ok) {
		errorMsg =
			"Das gewählte Versandmodul '" + vmodulo.getName()
				+ "' ist für die Versandart nicht parametriert!";
	    } else {
		// The wizard is asked whether the module accepts orders only after the parameter check has
		// passed.
		if (!((MeldungVersendenWizard) getWizard()).isVersandModulOK()) {
		    errorMsg =
			    "Das gewählte Versandmodul '" + vmodulo.getName()
				    + "' nimmt keine Versandaufträge an!";
		}
	    }
	}

	// A null message clears the error line; the page can advance only when no check produced an
	// error.
	setMessage(errorMsg, IMessageProvider.ERROR);
	setPageComplete(errorMsg == null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IWizardPage getNextPage() {
	// EMAIL and any other value fall to the default branch and lead to the email address page,
	// while fax and SMS share one page.
	switch (this.versandArt) {
	case FAX:
	case SMS:
	    return getWizard().getPage(MeldungVersendenWizardPageFaxSmsAdressen.NAME);
	default:
	    return getWizard().getPage(MeldungVersendenWizardPageEmailAdressen.NAME);
	}
    }

    /**
     * Liefert den internen Namen der Seite.
     * 
     * @return der interne name
     */
    public String getName() {
	// Returns the fully qualified class name rather than the name given to the superclass
	// constructor, so getPage(NAME) calls in the wizard resolve to this page.
	return NAME;
    }
}
