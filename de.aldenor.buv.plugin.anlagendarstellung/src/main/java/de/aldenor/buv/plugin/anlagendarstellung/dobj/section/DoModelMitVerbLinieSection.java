/*
 * Shows which other display object a DoModelMitVerbLinie element is connected to in a tabbed
 * property section, and lets the user pick or clear that connection. createControls builds a
 * read-only text field with a label and a button. The button handler offers the objects of the
 * first layer of the enclosing Darstellung in a single-choice dialog, leaving out the element
 * itself. The choice is written as the element's target through SetCommands on the command stack,
 * and the targetOf back-reference lists of the old and new target are updated to match. refresh
 * copies the current target's label text into the field.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.section;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.util.EmfUtil;
import com.bitctrl.lib.eclipse.emf.viewers.EmfLabelProvider;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.dobj.properties.AbstractSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DoModelMitVerbLinieSection extends
		AbstractSection<DoModelMitVerbLinie> {

	/**
	 * Read-only display of the current target's label, filled only by refresh.
	 */
	private Text relativZuText;

	private Button doSelectButton;

	@Override
	public void createControls(final Composite parent,
			final TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		final TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		final Composite container = factory.createFlatFormComposite(parent);

		relativZuText = factory.createText(container, "");
		relativZuText.setEditable(false);
		FormData data = new FormData();
		// The field starts 170 pixels from the left edge and ends at 80 percent of the width,
		// which leaves the rest of the row for the button.
		data.left = new FormAttachment(0, 170);
		data.right = new FormAttachment(80, 0);
		data.top = new FormAttachment(0, 4);
		relativZuText.setLayoutData(data);
		final CLabel label4 = factory.createCLabel(container, "Verbindung:");
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space left of the text field and is vertically centred on it.
		data.right = new FormAttachment(relativZuText, -5);
		data.top = new FormAttachment(relativZuText, 0, SWT.CENTER);
		label4.setLayoutData(data);

		doSelectButton = factory.createButton(container, "Ziel auswählen",
				SWT.PUSH);
		data = new FormData();
		// The button stretches from the text field's right edge to the container's right edge.
		data.left = new FormAttachment(relativZuText, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(relativZuText, 0, SWT.CENTER);
		doSelectButton.setLayoutData(data);
		doSelectButton.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("unchecked")
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The cast requires the element to sit directly in an Ebene; candidates are taken
				// from the Darstellung's first layer whichever layer holds the element.
				final Ebene ebene = (Ebene) getElement().eContainer();
				final Darstellung darstellung = ebene.getDarstellung();
				final Ebene ersteEbene = darstellung.getEbenen().get(0);
				final List<Object> contents = new ArrayList<Object>(ersteEbene
						.getDoObjekte());
				// Removing the element keeps it from being offered as its own target; if it is not
				// in the first layer, nothing is removed.
				contents.remove(getElement());
				if (contents.isEmpty()) {
					MessageDialog
							.openInformation(
									e.widget.getDisplay().getActiveShell(),
									"Information",
									"Es gibt keine anderen Darstellungsobjekte auf die referenziert werden kann.");
				} else {
					// der erste Eintrag dient zum Entfernen der Referenz
					contents.add(0, "<Referenz löschen>");
					final ElementListSelectionDialog dialog = new ElementListSelectionDialog(
							e.widget.getDisplay().getActiveShell(),
							new EmfLabelProvider());
					dialog.setTitle("Darstellungsobjekt auswählen");
					dialog
							.setMessage("Bitte wählen ein anderes Darstellungsobjekt zu dem dieses relativ positioniert werden soll.");
					dialog.setMultipleSelection(false);
					dialog.setElements(contents.toArray());
					final DoModelMitVerbLinie targetOld = getElement()
							.getTarget();
					// Preselecting the current target lets the user confirm without changing
					// anything.
					if (targetOld != null) {
						dialog
								.setInitialElementSelections(Collections.singletonList(targetOld));
					}

					if (dialog.open() == Window.OK) {
						Object value = null;
						// The sentinel string at position 0 stands for clearing the reference, so
						// choosing it leads to the null branch.
						if ("<Referenz löschen>".equals(dialog.getFirstResult())) {
							value = null;
						} else {
							value = dialog.getFirstResult();
						}
						final EStructuralFeature feature = AnlagendarstellungPackage.Literals.DO_MODEL_MIT_VERB_LINIE__TARGET;
						final EStructuralFeature feature2 = AnlagendarstellungPackage.Literals.DO_MODEL_MIT_VERB_LINIE__TARGET_OF;
						final DoModelMitVerbLinie ziel = (DoModelMitVerbLinie) value;
						if (ziel != null) {
							getElement().setTarget(ziel);
							final SetCommand cmd = new SetCommand(getElement(),
									feature, ziel);
							getCommandStack().execute(cmd);

							// On a change of target, the element also leaves the previous
							// target's back references.
							if (targetOld != null && targetOld != ziel) {
								EList<DoModelMitVerbLinie> oldTargetOf = targetOld.getTargetOf();
								if(oldTargetOf.contains(getElement())) {
									oldTargetOf.remove(getElement());
									final SetCommand cmd3 = new SetCommand(targetOld,
											feature2, oldTargetOf);
									getCommandStack().execute(cmd3);
								}
							}

							// Adding only when the element is absent keeps the back-reference list
							// free of duplicates when the same target is picked again.
							EList<DoModelMitVerbLinie> targetOf = ziel.getTargetOf();
							if(!targetOf.contains(getElement())) {
								targetOf.add(getElement());
								final SetCommand cmd2 = new SetCommand(ziel,
										feature2, targetOf);
								getCommandStack().execute(cmd2);
							}
						} else {
							getElement().setTarget(null);
							final SetCommand cmd = new SetCommand(getElement(),
									feature, null);
							getCommandStack().execute(cmd);
							
							// Clearing also takes the element out of the old target's back
							// references; with no previous target there is nothing to undo.
							if (targetOld != null) {
								EList<DoModelMitVerbLinie> targetOf = targetOld.getTargetOf();
								if(targetOf.contains(getElement())) {
									targetOf.remove(getElement());
									final SetCommand cmd2 = new SetCommand(targetOld,
											feature2, targetOf);
									getCommandStack().execute(cmd2);
								}
							}
						}
					}
				}
				// Runs on every path, including cancel and the no-candidates message, so the field
				// always matches the stored target.
				refresh();
			}
		});
	}

	@Override
	public void refresh() {
		super.refresh();
		DoModelMitVerbLinie target = getElement().getTarget();
		// An empty field means no target is set.
		if (target != null) {
			relativZuText.setText(EmfUtil.getText(target));
		} else {
			relativZuText.setText("");
		}
	}
}
