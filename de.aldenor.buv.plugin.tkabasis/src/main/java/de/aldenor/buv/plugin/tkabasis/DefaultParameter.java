/*
 * Collects, for each system object of a hierarchy object, the attribute groups of its type that
 * are flagged as parameters. Each object and group pair is shown as its own tab in a dialog with a
 * data editor on the default-parameter aspect. hatDefaultParameter decides whether the dialog
 * opens at all. oeffneDialog builds the pairs, fills each editor from the stored configuration
 * data or a fresh record, and after OK writes the edited data back. The pair list and the editor
 * list are filled in the same order, and the write-back relies on that to match editor i to pair
 * i.
 */
package de.aldenor.buv.plugin.tkabasis;

import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.DataEditorComposite;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.PlatformUI;

/**
 * Die Default-Parameter (Aspekt asp.parameterDefault) der Systemobjekte eines
 * Hierarchieobjekts: Anzeige und Bearbeitung in einem Dialog.
 */
public class DefaultParameter {

	/** PID des Aspekts der Default-Parameter */
	private static final String ASP_DEFAULT = "asp.parameterDefault";

	/**
	 * @param ho das Hierarchieobjekt
	 * @param dataModel das Datenmodell
	 * @return true, wenn ein Systemobjekt des Hierarchieobjekts Parameter-Attributgruppen hat
	 */
	public static boolean hatDefaultParameter(final HierarchieObjekt ho, final ConfigDataModel dataModel) {
		// The checks run in order: a null model, or a model without the aspect, returns false
		// before the pair list is built, so oeffneDialog can use the aspect afterwards without its
		// own null check.
		return dataModel != null && dataModel.getAspect(ASP_DEFAULT) != null && !parameterAtgs(ho).isEmpty();
	}

	/** Paare aus Systemobjekt und Parameter-Attributgruppe */
	private static List<Object[]> parameterAtgs(final HierarchieObjekt ho) {
		// Each entry is a two-element array, index 0 the SystemObject and index 1 the
		// AttributeGroup. An object whose type has two parameter groups yields two entries, so an
		// object can appear more than once.
		final List<Object[]> result = new ArrayList<Object[]>();
		for (final SystemObject so : ho.getSystemObjekte()) {
			for (final AttributeGroup atg : so.getType().getAttributeGroups()) {
				if (atg.isParameter()) {
					result.add(new Object[] {so, atg});
				}
			}
		}
		return result;
	}

	/**
	 * Öffnet den Dialog der Default-Parameter.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param dataModel das Datenmodell
	 * @param secondId zweite ID der View
	 * @param editable true, wenn die Parameter geändert werden können
	 * @return false, wenn der Dialog nicht geöffnet werden konnte
	 */
	public boolean oeffneDialog(final HierarchieObjekt ho, final ConfigDataModel dataModel, final String secondId,
			final boolean editable) {
		if (!hatDefaultParameter(ho, dataModel)) {
			return false;
		}
		final Aspect asp = dataModel.getAspect(ASP_DEFAULT);
		// The pair order fixes both the tab order and the index used by the write-back loop after
		// the dialog closes.
		final List<Object[]> paare = parameterAtgs(ho);
		final List<DataEditorComposite> editoren = new ArrayList<DataEditorComposite>();
		final Dialog dialog = new Dialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()) {
			@Override
			protected void configureShell(final Shell shell) {
				super.configureShell(shell);
				shell.setText("Default-Parameter " + ho + " (TKA-" + secondId + ")");
				shell.setSize(700, 500);
			}

			@Override
			protected Control createDialogArea(final Composite parent) {
				final Composite area = (Composite) super.createDialogArea(parent);
				final TabFolder folder = new TabFolder(area, SWT.TOP);
				folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				for (final Object[] paar : paare) {
					final SystemObject so = (SystemObject) paar[0];
					final AttributeGroup atg = (AttributeGroup) paar[1];
					final TabItem item = new TabItem(folder, SWT.NONE);
					item.setText(so.getPidOrId() + ": " + atg.getPid());
					final ScrolledComposite scroll = new ScrolledComposite(folder, SWT.V_SCROLL | SWT.H_SCROLL);
					final DataEditorComposite editor = new DataEditorComposite(scroll, SWT.NONE, dataModel);
					final Data vorhanden = so.getConfigurationData(atg, asp);
					// A copy of the stored record is edited, so the object keeps its data until OK
					// is pressed. With no stored record, an empty record of the group is created
					// instead.
					Data data = vorhanden != null ? vorhanden.createModifiableCopy() : DataFactory.createData(atg);
					editor.setData(data);
					// Non-virtual mode with no display area builds every field at once, which
					// setMinSize below needs to size the scroll area to the whole editor.
					editor.createGroup(0, 0, null, false);
					// This call follows createGroup because the fields are built with the editor's
					// current flag; setEditable then applies the flag to every field already
					// created.
					editor.setEditable(editable);
					scroll.setContent(editor);
					scroll.setExpandHorizontal(true);
					scroll.setMinSize(editor.computeSize(SWT.DEFAULT, SWT.DEFAULT));
					item.setControl(scroll);
					editoren.add(editor);
				}
				return area;
			}
		};
		// Data is written back only after OK on an editable dialog. Cancel, or a read-only dialog,
		// changes nothing.
		if (dialog.open() == Dialog.OK && editable) {
			for (int i = 0; i < paare.size(); i++) {
				final SystemObject so = (SystemObject) paare.get(i)[0];
				try {
					// A failure on one object shows an error and the loop carries on with the
					// remaining pairs, so the writes that already succeeded stay in place.
					so.setConfigurationData((AttributeGroup) paare.get(i)[1], asp, editoren.get(i).getData());
				} catch (final ConfigurationChangeException e) {
					MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), "Default-Parameter",
							"Die Default-Parameter von " + so.getPidOrId() + " konnten nicht gesetzt werden: " + e.getLocalizedMessage());
				}
			}
		}
		// True means the dialog was shown, whatever the user chose.
		return true;
	}
}
