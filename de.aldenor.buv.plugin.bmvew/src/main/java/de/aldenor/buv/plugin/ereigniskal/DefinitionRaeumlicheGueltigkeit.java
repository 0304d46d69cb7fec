/*
 * Modal SWT dialog that lets the user pick one network component from a read-only combo and
 * returns it as an EintragRaeumlicheGueltigkeit, or null when cancelled or closed. oeffne builds
 * the shell and its two composites, opens it, fills the combo from the data model through the
 * connection held by DaVKommunikation, then runs the event loop until the shell is disposed. The
 * combo's modify listener is the only place the result field gets an entry. aktionOk and
 * aktionAbbrechen read or clear that shared field and dispose the shell, which ends the loop in
 * oeffne.
 */
package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class DefinitionRaeumlicheGueltigkeit
extends Dialog {

	private Shell shell = null;
	private Composite compositeTop = null;
	private Composite compositeBottom = null;
	private Button buttonOk = null;
	private Button buttonAbbrechen = null;
	private Label label = null;
	private Combo combo = null;

	private ComboViewer comboViewer;
	/**
	 * Elements of the network component type, loaded on each oeffne call; the combo viewer holds
	 * the same objects.
	 */
	private List<SystemObject> _liste;

	/**
	 * Result returned by oeffne: null until the user selects an item, and set back to null by
	 * cancel or by the window close button.
	 */
	private EintragRaeumlicheGueltigkeit ereigniskalenderDatensatzRaeumlicheGueltigkeit = null;
	
	public DefinitionRaeumlicheGueltigkeit(final Shell parent) {
		super(parent);
	}

	public EintragRaeumlicheGueltigkeit oeffne() {
		// Erzeuge Dialog
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE
				| SWT.APPLICATION_MODAL);
		shell.setText("Definition räumliche Gültigkeit (Infrastrukturobjekt)");
		shell.setLayout(new GridLayout());
		// Closing via the window close button behaves like Abbrechen.
		shell.addListener(SWT.Close, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				// Shell.dispose called from aktionOk does not raise SWT.Close, so only the window
				// close button reaches this reset and a confirmed selection survives.
				ereigniskalenderDatensatzRaeumlicheGueltigkeit = null;
			}
		});

		// Composite Top
		createCompositeTop();

		// Composite Bottom
		createCompositeBottom();

		// Setze Dialoggröße
		shell.setSize(new Point(436, 103));

		// Öffne Dialog
		shell.open();

		// Runs after open, so the combo is filled while the dialog is already visible; an empty
		// element list leaves the combo empty, and Ok can then only show the error message.
		holeNetzBestandteile();

		final Display display = getParent().getDisplay();
		// Blocks the caller by dispatching events until aktionOk or aktionAbbrechen disposes the
		// shell or the user closes the window.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return ereigniskalenderDatensatzRaeumlicheGueltigkeit;
	}

	private void generiereGui() {

	}

	private void aktionOk() {
		// The field only holds an entry after the combo listener has built one from a selection,
		// so this check means an item was chosen.
		if (ereigniskalenderDatensatzRaeumlicheGueltigkeit != null) {
			shell.dispose();
		} else {
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler");
			mb.setMessage("Es muss ein Netzbestandteil ausgewählt werden!");
			mb.open();
		}
	}

	private void aktionAbbrechen() {
		// Cleared before dispose so that oeffne returns null even if an item had been selected.
		ereigniskalenderDatensatzRaeumlicheGueltigkeit = null;
		shell.dispose();
	}

	private void createCompositeTop() {
		// Library: GridLayout
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Library: GridData
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// Erzeuge Composite Top
		compositeTop = new Composite(shell, SWT.NONE);
		compositeTop.setLayoutData(gridData);
		compositeTop.setLayout(gridLayout);
		// Label
		label = new Label(compositeTop, SWT.NONE);
		label.setText("Netzbestandteil:");
		createCombo();
	}

	private void createCompositeBottom() {
		// Library: RowLayout
		RowLayout rowLayout = new RowLayout();
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		// Library: GridData
		GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.CENTER;
		gridDataBottom.grabExcessHorizontalSpace = false;
		gridDataBottom.verticalAlignment = GridData.CENTER;
		// Erzeuge Composite Bottom
		compositeBottom = new Composite(shell, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayout);
		// ok button
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionOk();
			}
		});
		// abbrechen button
		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAbbrechen();
			}
		});

	}

	private void createCombo() {

		// Library GridData
		GridData gridDataCombo = new GridData();
		gridDataCombo.horizontalAlignment = GridData.FILL;
		gridDataCombo.grabExcessHorizontalSpace = true;
		gridDataCombo.verticalAlignment = GridData.CENTER;

		combo = new Combo(compositeTop, SWT.READ_ONLY);
		combo.setLayoutData(gridDataCombo);
		combo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				// The viewer's selection follows the combo's selected item; with no selection
				// getFirstElement returns null, which fails the instanceof test and leaves the
				// previous result unchanged.
				final IStructuredSelection structuredSelection = (IStructuredSelection) comboViewer.getSelection();
				final Object obj = structuredSelection.getFirstElement();
				if (obj instanceof SystemObject) {
					final SystemObject so = (SystemObject) obj;
					final ConfigurationObject co = (ConfigurationObject) so;
					// Name and short info come from the configuration view of the object, while
					// the entry also keeps the SystemObject reference itself.
					ereigniskalenderDatensatzRaeumlicheGueltigkeit = new EintragRaeumlicheGueltigkeit(
							co.getName(), co.getInfo().getShortInfo(), so);
				}
			}
		});
		// The viewer is assigned before any item is added, so the listener above never runs while
		// comboViewer is still null.
		comboViewer = new ComboViewer(combo);
		comboViewer.setLabelProvider(new ILabelProvider() {

			@Override
			public void addListener(final ILabelProviderListener listener) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public boolean isLabelProperty(final Object element, final String property) {
				return false;
			}

			@Override
			public void removeListener(final ILabelProviderListener listener) {
			}

			@Override
			public Image getImage(final Object element) {
				return null;
			}

			@Override
			public String getText(final Object element) {
				// Items reach the viewer only as SystemObject in holeNetzBestandteile, so the cast
				// matches and the combo shows each object's name.
				return ((SystemObject) element).getName();
			}
		});
	}

	private void holeNetzBestandteile() {
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		_liste = connection.getDataModel().getType("typ.netzBestandTeil").getElements();
		for (final SystemObject so : _liste) {
			comboViewer.add(so);
		}		
	}
}
