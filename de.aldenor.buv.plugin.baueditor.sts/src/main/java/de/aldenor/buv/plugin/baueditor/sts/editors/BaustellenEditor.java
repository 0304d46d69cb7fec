/*
 * Builds the form editor for a Baustelle on top of EngstellenEditor. It accepts only a
 * BaustellenEditorInput, adds a status combo to the header and a contact section to the body, and
 * adds a Veranlasser combo to the info section. It then binds every widget to a bean property of
 * getWrapper() by name. The creation hooks fill the widget fields, and bindValues and
 * setEnablement dereference them, so those fields must be created before either runs. The
 * remaining overrides only supply Baustelle-specific texts, the PID prefix, the model class and
 * the network set new objects are added to.
 */
package de.aldenor.buv.plugin.baueditor.sts.editors;

import com.bitctrl.lib.eclipse.databinding.validator.MessageValidator;
import com.bitctrl.lib.eclipse.databinding.validator.StringValidator;

import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBaustellenVeranlasser;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttStatusBaustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.beans.typed.BeanProperties;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Dieser Editor wird für <code>Baustellen</code>-Objekte geöffnet
 * 
 * 
 */
public class BaustellenEditor extends EngstellenEditor {

	/**
	 * Die ID dieses Editors.
	 */
	public static final String ID = "de.aldenor.buv.plugin.baueditor.editor.baustelle";

	/**
	 * Statuswechselbox
	 */
	private ComboViewer statusComboViewer;

	/**
	 * Veranlasserwechselbox
	 */
	private ComboViewer veranlasserComboViewer;

	/**
	 * TextBox indem der Name der Baustellenfirma eingegeben werden kann
	 */
	private Text firmaText;

	/**
	 * TextBox indem die Telefonnummer für die Baustellenfirma eingegeben werden
	 * kann
	 */
	private Text telefonFirmaText;

	/**
	 * TextBox indem der Name des Baustellenverantwortlichen eingegeben werden kann
	 */
	private Text verantwortlicherText;

	/**
	 * TextBox indem die Telefonnummer für den Baustellenverantwortlichen eingegeben
	 * werden kann
	 */
	private Text verantwortlicherTelefonText;

	/**
	 * TextBox indem die MobilfunkTelefonnummer für den Baustellenverantwortlichen
	 * eingegeben werden kann
	 */
	private Text verantwortlicherMobilText;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite,
	 * org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
		// The type is checked before super.init, so the editor is never initialised with another
		// Engstellen input. The PartInitException reports the failed open through the workbench
		// instead of leaving a half-built editor.
		if (!(input instanceof BaustellenEditorInput)) {
			throw new PartInitException("BaustellenEditor muss ein BaustellenEditorInput übergeben werden.");
		}

		super.init(site, input);
	}

	@Override
	protected void erzeugeKopfBereich(final FormToolkit toolkit, final Composite body) {
		// The four-argument TableWrapData is (align, valign, rowspan, colspan), so the name field
		// covers one row across four columns. The next four cells (label, combo, spacer, event
		// row) then form the second header row.
		final Text nameText = erzeugeNamensTextFeld(toolkit, body);
		nameText.addFocusListener(getFocusListener(null));
		nameText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL, 1, 4));

		final Label statusLabel = toolkit.createLabel(body, "Status:");
		statusLabel.setBackground(null);
		statusLabel.setLayoutData(new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

		// Read-only means the user can only pick one of the given states, never type one. The
		// selected state reaches the wrapper's "status" property only through the binding in
		// bindValues.
		statusComboViewer = new ComboViewer(body, SWT.READ_ONLY);
		statusComboViewer.setContentProvider(new ArrayContentProvider());
		statusComboViewer.setInput(AttStatusBaustelle.getZustaende());
		statusComboViewer.getControl().addFocusListener(getFocusListener(null));
		statusComboViewer.getControl().setLayoutData(
				new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE));

		// A blank label that only occupies a grid cell, so the event row created next lands in the
		// fourth column.
		final Label dummy = toolkit.createLabel(body, "    ");
		dummy.setBackground(null);

		final Composite ereigniszeile = erzeugeEreignisKopfbereichZeile(toolkit, body);
		ereigniszeile.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.buv.plugin.baueditor.sts.editors.EngstellenEditor#erzeugeSections
	 * (org.eclipse.ui.forms.widgets.FormToolkit,
	 * org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void erzeugeSections(final FormToolkit toolkit, final Composite body) {

		final Section lageSection = erzeugeLageSection(toolkit, body);
		lageSection.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL, 1, 2));

		final Control segmenteSection = erzeugeSegmenteSection(toolkit, body);
		// Spans three rows and one column and fills vertically, so the segment list stands beside
		// the following sections instead of below them.
		segmenteSection.setLayoutData(new TableWrapData(TableWrapData.RIGHT, TableWrapData.FILL_GRAB, 3, 1));

		final Section dauerSection = erzeugeDauerSection(toolkit, body);
		dauerSection.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));

		final Section fahrstreifensperrungenSection = erzeugeFahrstreifenSection(toolkit, body);
		fahrstreifensperrungenSection.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));

		final Section baustellenverantwortlicherSection = erzeugeBaustellenVerantwortllicherSection(toolkit, body);
		baustellenverantwortlicherSection
				.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));

		final Section infoSection = erzeugeInfoSection(toolkit, body);
		infoSection.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));
	}

	/**
	 * The section starts expanded and can be collapsed with its twistie. Its client uses two
	 * columns, so each createLabel/createText call pair fills one row. The widgets are stored in
	 * fields because bindValues and setEnablement use them later.
	 */
	private Section erzeugeBaustellenVerantwortllicherSection(final FormToolkit toolkit,
			final Composite body) {
		final Section section = toolkit.createSection(body, ExpandableComposite.TWISTIE
				| ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		section.setText("Baustellenverantwortlicher");

		final Composite client = toolkit.createComposite(section);
		final TableWrapLayout gridLayout = new TableWrapLayout();
		gridLayout.numColumns = 2;
		gridLayout.topMargin = 5;

		client.setLayout(gridLayout);

		section.setClient(client);

		toolkit.createLabel(client, "Firma:");
		firmaText = toolkit.createText(client, "", SWT.BORDER);
		firmaText.addFocusListener(getFocusListener(null));
		firmaText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));

		toolkit.createLabel(client, "Telefon:");
		telefonFirmaText = toolkit.createText(client, "", SWT.BORDER);
		telefonFirmaText.addFocusListener(getFocusListener(null));
		telefonFirmaText
				.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));

		// Spans two columns (rowspan 1, colspan 2), so the separator takes a whole row and splits
		// the company fields from the responsible person's fields.
		final Label seperator = toolkit.createLabel(client, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		seperator.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL,
				1, 2));

		toolkit.createLabel(client, "Verantwortlicher:");
		verantwortlicherText = toolkit.createText(client, "", SWT.BORDER);
		verantwortlicherText.addFocusListener(getFocusListener(null));
		verantwortlicherText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));

		toolkit.createLabel(client, "Telefon:");
		verantwortlicherTelefonText = toolkit.createText(client, "", SWT.BORDER);
		verantwortlicherTelefonText.addFocusListener(getFocusListener(null));
		verantwortlicherTelefonText.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,
				TableWrapData.FILL));

		toolkit.createLabel(client, "Mobil:");
		verantwortlicherMobilText = toolkit.createText(client, "", SWT.BORDER);
		verantwortlicherMobilText.addFocusListener(getFocusListener(null));
		verantwortlicherMobilText
				.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));

		return section;
	}

	@Override
	protected void erzeugeInfoSectionErweiterung(final FormToolkit toolkit,
			final Composite parent) {
		final Label vera = toolkit.createLabel(parent, "Veranlasser:");
		vera.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));

		// The list comes from AttBaustellenVeranlasser.getZustaende(). By default, JFace data
		// binding copies the model value into the widget when bindValues creates the binding,
		// which replaces the preselected ZUSTAND_2_VRZ_INTERN with the wrapper's veranlasser.
		veranlasserComboViewer = new ComboViewer(parent, SWT.READ_ONLY);
		veranlasserComboViewer.getControl().addFocusListener(getFocusListener(null));
		veranlasserComboViewer.setContentProvider(new ArrayContentProvider());
		veranlasserComboViewer.setInput(AttBaustellenVeranlasser.getZustaende());
		veranlasserComboViewer.setSelection(new StructuredSelection(
				AttBaustellenVeranlasser.ZUSTAND_2_VRZ_INTERN));

		veranlasserComboViewer.getControl().setLayoutData(
				new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL));
	}

	@Override
	protected void bindValues(final DataBindingContext context, final Realm realm) {
		// The base class binds the shared fields first; only the Baustelle-specific widgets are
		// bound below.
		super.bindValues(context, realm);

		// Status:
		final IObservableValue statusTarget = ViewerProperties
				.singleSelection().observe(statusComboViewer);
		final IObservableValue statusModel = BeanProperties.value("status").observe(realm,
				getWrapper());
		// Passing null for both strategies uses the default update in both directions and adds no
		// validator, so every listed state is accepted unchecked.
		context.bindValue(statusTarget, statusModel, null, null);

		// Veranlasser:
		final IObservableValue veranlasserTarget = ViewerProperties
				.singleSelection().observe(veranlasserComboViewer);
		final IObservableValue veranlasserModel = BeanProperties.value("veranlasser").observe(realm,
				getWrapper());
		context.bindValue(veranlasserTarget, veranlasserModel, null, null);

		// BaustellenFirma:
		String msg = "Bitte geben Sie die verantwortliche Firma ein!";
		// SWT.Modify makes every keystroke a change event, so the model is updated while typing
		// rather than on focus loss.
		IObservableValue firmaTarget = WidgetProperties.text(SWT.Modify).observe(firmaText);
		IObservableValue firmaModel = BeanProperties.value("verantwortlicheFirma").observe(realm, getWrapper());
		// The validator runs after conversion on the way from widget to model. It hands a
		// WARNING-severity StringValidator to a MessageValidator that reports under the key
		// "firma" for firmaText through the editor's message manager. The model-to-widget
		// direction keeps the default strategy.
		UpdateValueStrategy strategy = new UpdateValueStrategy().setAfterConvertValidator(
				new MessageValidator("firma", getMessageManager(), firmaText,
						new IValidator[] { new StringValidator(msg).setSeverity(IMessageProvider.WARNING) }));

		context.bindValue(firmaTarget, firmaModel, strategy, null);

		// TelefonBaustellenFirma:
		msg = "Bitte geben Sie die Telefonnummer der verantwortliche Firma ein!";
		final IObservableValue telefonFirmaTarget = WidgetProperties.text(SWT.Modify).observe(telefonFirmaText);
		final IObservableValue telefonFirmaModel = BeanProperties.value("telefonFirma").observe(realm,
				getWrapper());
		// Same pattern as the company field, with the key "telefonFirma" and the phone-specific
		// message. The strategy variable is reassigned for each binding, so each field gets its
		// own validator instance.
		strategy = new UpdateValueStrategy().setAfterConvertValidator(new MessageValidator(
				"telefonFirma", getMessageManager(), telefonFirmaText, new IValidator[] { new StringValidator(msg)
						.setSeverity(IMessageProvider.WARNING) }));

		context.bindValue(telefonFirmaTarget, telefonFirmaModel, strategy, null);

		// BaustellenVerantwortlicher:
		msg = "Bitte geben Sie den Namen des Baustellenverantwortlichen ein!";
		final IObservableValue verantwortlicherTarget = WidgetProperties.text(SWT.Modify).observe(
				verantwortlicherText);
		final IObservableValue verantwortlicherModel = BeanProperties.value("baustellenVerantwortlicher").observe(realm,
				getWrapper());
		strategy = new UpdateValueStrategy().setAfterConvertValidator(new MessageValidator(
				"baustellenVerantwortlicher", getMessageManager(), verantwortlicherText,
				new IValidator[] { new StringValidator(msg).setSeverity(IMessageProvider.WARNING) }));

		context.bindValue(verantwortlicherTarget, verantwortlicherModel, strategy, null);

		// TelefonBaustellenVerantwortlicher:
		msg = "Bitte geben Sie die Telefonnummer des Baustellenverantwortlichen ein!";
		final IObservableValue verantwortlicherTelefonTarget = WidgetProperties.text(SWT.Modify).observe(
				verantwortlicherTelefonText);
		final IObservableValue verantwortlicherTelefonModel = BeanProperties.value("telefonBaustellenVerantwortlicher").observe(
				realm, getWrapper());
		// The message key is the widget name, unlike the property name used by the other
		// validators. Each binding keeps its own key.
		strategy = new UpdateValueStrategy().setAfterConvertValidator(new MessageValidator(
				"verantwortlicherTelefonText", getMessageManager(), verantwortlicherTelefonText,
				new IValidator[] { new StringValidator(msg).setSeverity(IMessageProvider.WARNING) }));

		context.bindValue(verantwortlicherTelefonTarget, verantwortlicherTelefonModel, strategy,
				null);

		// MobilTelefonBaustellenVerantwortlicher:
		msg = "Bitte geben Sie die Mobiltelefonnummer des Baustellenverantwortlichen ein!";
		final IObservableValue verantwortlicherMobilTarget = WidgetProperties.text(SWT.Modify).observe(
				verantwortlicherMobilText);
		final IObservableValue verantwortlicherMobilModel = BeanProperties
				.value("mobilTelefonBaustellenVerantwortlicher").observe(realm, getWrapper());
		strategy = new UpdateValueStrategy().setAfterConvertValidator(new MessageValidator(
				"verantwortlicherMobilText", getMessageManager(), verantwortlicherMobilText,
				new IValidator[] { new StringValidator(msg).setSeverity(IMessageProvider.WARNING) }));

		context.bindValue(verantwortlicherMobilTarget, verantwortlicherMobilModel, strategy, null);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.buv.plugin.baueditor.sts.editors.EngstellenEditor#setEnablement
	 * (boolean)
	 */
	@Override
	protected void setEnablement(final boolean enabled) {
		super.setEnablement(enabled);

		// The combos are reached through getCombo(), the same control the viewers were created on.
		statusComboViewer.getCombo().setEnabled(enabled);
		// The Veranlasser combo is disabled whatever the flag says, so the user cannot change it
		// here. Its value only changes through the model binding.
		veranlasserComboViewer.getCombo().setEnabled(false);
		firmaText.setEnabled(enabled);
		telefonFirmaText.setEnabled(enabled);
		verantwortlicherText.setEnabled(enabled);
		verantwortlicherTelefonText.setEnabled(enabled);
		verantwortlicherMobilText.setEnabled(enabled);
	}

	@Override
	protected String getLoeschInfoText(final String name) {
		// The element name is quoted into a fixed message. For example, the name "A3" gives "Die
		// Baustelle 'A3' wurde im Datenverteiler gelöscht, sodass der dazugehörige Editor
		// geschlossen werden muss."
		return "Die Baustelle '" + name
				+ "' wurde im Datenverteiler gelöscht, sodass der dazugehörige Editor "
				+ "geschlossen werden muss.";
	}

	@Override
	protected String getPIDPraefix() {
		// A fixed string with a trailing dot. Any value appended to it therefore follows directly
		// after "baustelle.".
		return "baustelle.";
	}

	@Override
	protected Class<? extends Situation> getEngstellenClass() {
		// The base class receives the model class through this method rather than by checking the
		// object itself.
		return Baustelle.class;
	}

	@Override
	protected boolean fuegeZuMengeHinzu(final Situation sts) {
		// The assert is only evaluated when assertions are enabled. Without them, a non-Baustelle
		// argument fails at the cast with a ClassCastException. The result is whatever add on the
		// default network's Baustellen collection returns.
		assert sts instanceof Baustelle;
		return StartupPlugin.getDefault().getDefaultNetz().getBaustellen().add((Baustelle) sts);
	}

	@Override
	protected String getEreignisBeschreibung(final String name) {
		// For the name "A3" this yields "Ereignis zur Baustelle 'A3'".
		return "Ereignis zur Baustelle '" + name + "'";
	}

}
