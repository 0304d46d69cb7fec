/*
 * Shows the system object type of an element in a read-only text field and lets the user replace
 * it through a modal selection dialog. The "..." button opens TypAuswahlDialog with the element's
 * current type. The dialog lists the model objects found for "typ.typ", narrows them with a text
 * filter and keeps the chosen type in its soType field. That field is read only when the dialog
 * closes with OK, and is then written to the element as one SetCommand, which sets null if the
 * selection was cleared. createUI must run before aktualisiereDaten and installListeners, which
 * use the widgets it creates.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.doeditor.internal.RahmenwerkService;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjektTyp;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Eigenschaftsseite für den Systemobjekttyp eines Elements.
 */
public class SystemObjectTypeSection extends AbstractDoEditorSection<EditorDoTyp> {

	/**
	 * Auswahl des Systemobjekttyps.
	 */
	static class TypAuswahlDialog extends TitleAreaDialog {

		/**
		 * Starts as the type passed to the constructor. After that it is changed only by the
		 * list's selection listener and by the clear button, and getSoType returns it once the
		 * dialog has closed.
		 */
		SystemObjectType soType;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param shell
		 *            das Elternfenster
		 * @param soType
		 *            der Systemobjekttyp
		 */
		TypAuswahlDialog(final Shell shell, final SystemObjectType soType) {
			super(shell);
			this.soType = soType;
		}

		@Override
		protected Control createDialogArea(final Composite parent) {
			final ObjektFactory factory = RahmenwerkService.getService().getObjektFactory();

			setTitle("Systemobjekttyp");
			setMessage("Wählen Sie den gewünschten Systemobjekttyp aus");

			final Composite panel = new Composite(parent, SWT.NONE);
			GridLayoutFactory.fillDefaults().margins(10, 10).spacing(5, 5).applyTo(panel);
			GridDataFactory.fillDefaults().grab(true, true).applyTo(panel);

			final Label label = new Label(panel, SWT.NONE);
			label.setText("Filter:");

			final Text filterText = new Text(panel, SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(filterText);

			final ListViewer objekte = new ListViewer(panel, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, true).hint(-1, 200).applyTo(objekte.getControl());

			objekte.setContentProvider(new ArrayContentProvider());
			// The comparator sorts entries by their label text.
			objekte.setComparator(new ViewerComparator());
			objekte.setFilters(new ViewerFilter[] { new ViewerFilter() {
				@Override
				public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
					// An empty or blank filter keeps every entry. Otherwise the test is a
					// case-insensitive substring match on toString(), so a filter of " ab " keeps
					// an entry shown as "XAbY".
					boolean result = true;
					final String text = filterText.getText().trim().toLowerCase();
					if (text.length() > 0) {
						result = element.toString().toLowerCase().contains(text);
					}
					return result;
				}
			} });
			// The list input is the collection of model objects for "typ.typ", turned into an
			// array for the ArrayContentProvider.
			objekte.setInput(factory.bestimmeModellobjekte(new String[] { "typ.typ" }).toArray());

			// The current type is preselected before the selection listener below is added, so
			// this step leaves soType as it is; it already holds that same type.
			if (soType != null) {
				objekte.setSelection(new StructuredSelection(factory.getModellobjekt(soType)));
			}

			final Button loeschenButton = new Button(panel, SWT.PUSH);
			loeschenButton.setText("Auswahl löschen");
			loeschenButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Clearing the selection also reaches the selection listener. soType is set to
					// null here as well, so pressing OK afterwards yields null.
					objekte.setSelection(new StructuredSelection());
					soType = null;
				}
			});

			filterText.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(final ModifyEvent e) {
					// refresh runs the filter again against the new text.
					objekte.refresh();
				}
			});

			objekte.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					// The first selected element is cast to SystemObjektTyp, and SWT.SINGLE allows
					// no more than one. Its system object is then cast to SystemObjectType, while
					// an empty selection gives null.
					final SystemObjektTyp auswahl = (SystemObjektTyp) ((IStructuredSelection) objekte.getSelection())
							.getFirstElement();
					if (auswahl == null) {
						soType = null;
					} else {
						soType = (SystemObjectType) auswahl.getSystemObject();
					}
				}

			});
			return panel;
		}

		public SystemObjectType getSoType() {
			return soType;
		}

	}

	private Text soText;
	private Button soButton;

	@Override
	protected void aktualisiereDaten() {
		final SystemObjectType soType = getElement().getSystemObjectType();
		if (soType == null) {
			// A missing type shows as an empty field.
			soText.setText("");
		} else {
			soText.setText(soType.toString());
		}
	}

	@Override
	public void createUI(final Composite panel) {
		final CLabel label = getWidgetFactory().createCLabel(panel, "Systemobjekttyp:");
		FormData data = new FormData();
		data.left = new FormAttachment(0);
		// The label takes the first 100 pixels and the button sits at the right edge. The text
		// field fills the space between them, so it grows with the panel width.
		data.right = new FormAttachment(0, 100);
		data.top = new FormAttachment(0, 4);
		label.setLayoutData(data);

		soButton = getWidgetFactory().createButton(panel, "...", SWT.PUSH);
		data = new FormData();
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		soButton.setLayoutData(data);

		soText = getWidgetFactory().createText(panel, "");
		data = new FormData();
		data.left = new FormAttachment(label, 0);
		data.right = new FormAttachment(soButton, 0);
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		soText.setLayoutData(data);
		// The field is read-only; its value changes only through the dialog.
		soText.setEditable(false);
	}

	@Override
	protected void installListeners() {
		soButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (isAktiv()) {
					// The dialog starts from the element's current type. Cancel leaves the element
					// unchanged. OK sends whatever the dialog holds, including null after "Auswahl
					// löschen".
					final TypAuswahlDialog dialog = new TypAuswahlDialog(getPart().getSite().getShell(), getElement()
							.getSystemObjectType());
					if (dialog.open() == Window.OK) {
						final SystemObjectType soType = dialog.getSoType();
						final SetCommand cmd = new SetCommand(getElement(),
								DoeditorPackage.Literals.EDITOR_DO_TYP__SYSTEM_OBJECT_TYPE, soType);
						getCommandStack().execute(cmd);
					}
				}
			}
		});

	}
}
