/*
 * Shows and edits the plugin's preferences through two text fields for class names and a checkbox
 * tree whose AtgInfoNode leaves each carry a type and an attribute group. createContents builds
 * the widgets, fills the tree from HOT_AXL and then loads the current store values into it. Apply
 * and OK walk the tree and write each non-mandatory leaf back under the key "typ,atg", the format
 * PreferenceInitializer uses. Restore Defaults fills the view from the store's defaults only, so
 * nothing is persisted until Apply or OK.
 */
package de.aldenor.buv.plugin.tkaaxl.preferences;

import de.aldenor.buv.plugin.tkaaxl.HOT_AXL;
import de.aldenor.buv.plugin.tkaaxl.TkaAxlActivator;
import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.AtgInfoNode;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.ITreeNode;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.RootNode;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.TreeContentProvider;
import de.aldenor.buv.plugin.tkabasis.preferences.tree.TreeLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TkaAxlPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/**
	 * ID dieser Preference Page
	 */
	public static final String ID = "de.aldenor.buv.plugin.tkaaxl.preferencePage"; //$NON-NLS-1$

	/**
	 * The text fields and the tree are created in createContents and are null before that, which
	 * is why the load and save methods check them.
	 */
	private Text textBR;
	private Text textP;
	private CheckboxTreeViewer treeVOptional;

	/**
	 * Only this constructor binds the page to the plugin's preference store and sets a
	 * description; the other two constructors set neither.
	 */
	public TkaAxlPreferencePage() {
		setPreferenceStore(TkaAxlActivator.getDefault().getPreferenceStore());
		final String msg = "Mit Hilfe dieser Seite k\u00f6nnen Einstellungen bzgl. des Plugins\n"
				+ "Teilkonfigurationsassistent AXL Achslast vorgenommen werden\n"; //$NON-NLS-1$
		setDescription(msg);
	}

	/**
	 * @param title
	 */
	public TkaAxlPreferencePage(final String title) {
		super(title);
	}

	/**
	 * @param title
	 * @param image
	 */
	public TkaAxlPreferencePage(final String title, final ImageDescriptor image) {
		super(title, image);
	}

	@Override
	protected Control createContents(final Composite parent) {
		// All three groups go into top, which gets a one-column grid below, so they stack
		// vertically.
		final Composite top = new Composite(parent, SWT.NONE);

		// Klasse 2x
		final Group grpBR = new Group(top, SWT.NONE);
		grpBR.setText("Klassen-Instanz f\u00fcr Bildungsregeln"); //$NON-NLS-1$
		final Label labelBR = new Label(grpBR, SWT.NONE);
		labelBR.setText("Klassenname:"); //$NON-NLS-1$
		textBR = new Text(grpBR, SWT.BORDER);
		final Group grpP = new Group(top, SWT.NONE);
		grpP.setText("Klassen-Instanz f\u00fcr Pr\u00fcfungen"); //$NON-NLS-1$
		final Label labelP = new Label(grpP, SWT.NONE);
		labelP.setText("Klassenname:"); //$NON-NLS-1$
		textP = new Text(grpP, SWT.BORDER);

		// Atgnen-Tree optional
		final Group grpOptional = new Group(top, SWT.NONE);
		grpOptional.setText("optionale Attributgruppen"); //$NON-NLS-1$
		treeVOptional = new CheckboxTreeViewer(grpOptional, SWT.BORDER);
		treeVOptional.setContentProvider(new TreeContentProvider());
		treeVOptional.setLabelProvider(new TreeLabelProvider());
		// Checking or unchecking a node that has children applies the same state to its whole
		// subtree. A leaf toggle affects only that leaf, and parents are never updated from their
		// children.
		treeVOptional.addCheckStateListener(event -> {
			final boolean checked = event.getChecked();
			final ITreeNode element = (ITreeNode) event.getElement();
			if (element.hasChildren()) {
				treeVOptional.setSubtreeChecked(element, checked);
			}
		});

		// prüfen, ob es HOT_Instanzen gibt und diese in der preferencePage darstellen
		if (HOT_AXL.values().length > 0) {
			final HOT_AXL[] hots = HOT_AXL.values();
			final List<HOT_AXL> list = new ArrayList<>();
			// A constant is shown only if at least one of its groups, across all its types, is not
			// mandatory, because the flag stays true only while every isMandatory() is true.
			// Example: groups with mandatory true, false, true give false, so the constant is
			// added.
			for (final HOT_AXL hot : hots) {
				boolean istAtgMandatory = true;
				final List<String> typen = hot.getTypen();
				for (final String typ : typen) {
					final TypInfo ti = hot.getTypInfo(typ);
					final List<String> atgs = ti.getAtgs();
					for (final String atg : atgs) {
						final AtgInfo ai = ti.getAtgInfo(atg);
						istAtgMandatory = istAtgMandatory && ai.isMandatory();
					}
				}
				if (!istAtgMandatory) {
					list.add(hot);
				}
			}
			final RootNode rootNode = new RootNode(list.toArray(new HOT_AXL[list.size()]));
			treeVOptional.setInput(rootNode);
			// Expanding every level makes the leaves visible without the user opening each node.
			treeVOptional.expandAll();
			treeVOptional.refresh();
		}

		//
		// Layout setzen
		//

		final GridData gdTop = new GridData();
		gdTop.grabExcessHorizontalSpace = true;
		gdTop.horizontalAlignment = GridData.FILL;
		top.setLayoutData(gdTop);
		final GridLayout glTop = new GridLayout(1, false);
		top.setLayout(glTop);
		final GridData gdGrpBR = new GridData();
		gdGrpBR.grabExcessHorizontalSpace = true;
		gdGrpBR.horizontalAlignment = GridData.FILL;
		grpBR.setLayoutData(gdGrpBR);
		// Each group has four grid columns but holds only a label and a text field, which share
		// the first row; the text field takes the extra width.
		final GridLayout glGrpBR = new GridLayout(4, false);
		grpBR.setLayout(glGrpBR);
		final GridData gdTextBR = new GridData();
		gdTextBR.grabExcessHorizontalSpace = true;
		gdTextBR.horizontalAlignment = GridData.FILL;
		textBR.setLayoutData(gdTextBR);
		final GridData gdGrpP = new GridData();
		gdGrpP.grabExcessHorizontalSpace = true;
		gdGrpP.horizontalAlignment = GridData.FILL;
		grpP.setLayoutData(gdGrpP);
		final GridLayout glGrpP = new GridLayout(4, false);
		grpP.setLayout(glGrpP);
		final GridData gdTextP = new GridData();
		gdTextP.grabExcessHorizontalSpace = true;
		gdTextP.horizontalAlignment = GridData.FILL;
		textP.setLayoutData(gdTextP);
		grpOptional.setLayoutData(new GridData(GridData.FILL_BOTH));
		grpOptional.setLayout(new GridLayout());

		// Loading runs last so the tree already has its input. Loading earlier would find no
		// ITreeNode input and leave every box in its initial state.
		actionLoadFromPreferenceStore();

		return null;
	}

	/**
	 * Belegt die View mit den Default-Daten aus {@link TkaAxlActivator}.
	 */
	private void actionLoadDefaultsFromPreferenceStore() {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();

		// getDefaultString reads the initializer's value, so the stored value is left untouched
		// until the user applies the change.
		final String klassenNameBR = preferences.getDefaultString("klasseBildungsregeln"); //$NON-NLS-1$
		if (textBR != null) {
			textBR.setText(klassenNameBR);
		}
		final String klassenNameP = preferences.getDefaultString("klassePruefungen"); //$NON-NLS-1$
		if (textP != null) {
			textP.setText(klassenNameP);
		}

		if (treeVOptional != null) {
			final Object input = treeVOptional.getInput();
			if (input instanceof ITreeNode) {
				final ITreeNode root = (ITreeNode) input;
				setDefaultCheck(root);
			}
		}
	}

	/**
	 * Setzt die Default-Auswahl der Tree-Node.
	 *
	 * <p>
	 * Die Methode wird rekursiv aufgerufen, wenn eine Tree-Node Kinder hat.
	 * </p>
	 *
	 * @param node
	 *            Die aktuelle Tree-Node.
	 */
	private void setDefaultCheck(final ITreeNode node) {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();
		// Recursion descends only through nodes with children; leaves that are not AtgInfoNode are
		// skipped.
		if (node.hasChildren()) {
			final List<Object> children = node.getChildren();
			for (final Object obj : children) {
				final ITreeNode child = (ITreeNode) obj;
				if (child.hasChildren()) {
					setDefaultCheck(child);
				} else {
					if (child instanceof AtgInfoNode) {
						final AtgInfo atgInfo = ((AtgInfoNode) child).getAtgInfo();
						final String typ = ((AtgInfoNode) child).getTyp();
						// contains is true when the key has either a default or a stored value,
						// and getDefaultBoolean then returns the initializer's value, ignoring
						// what the user saved. Without a key, a leaf whose AtgInfo is optional is
						// checked, and a non-optional one keeps its current state.
						if (preferences.contains(typ + "," + atgInfo.getAtg())) {
							final boolean isOptional = preferences
										.getDefaultBoolean(typ + "," + atgInfo.getAtg());
							treeVOptional.setChecked(child, isOptional);
						} else if (atgInfo.isOptional()) {
							treeVOptional.setChecked(child, true);
						}
					}
				}
			}
		}
	}

	/**
	 * Setzt den Check der Tree-Node.
	 *
	 * <p>
	 * Die Methode wird rekursiv aufgerufen, wenn eine Tree-Node Kinder hat.
	 * </p>
	 *
	 * @param node
	 *            Die aktuelle Tree-Node.
	 */
	private void setCheck(final ITreeNode node) {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();
		if (node.hasChildren()) {
			final List<Object> children = node.getChildren();
			for (final Object obj : children) {
				final ITreeNode child = (ITreeNode) obj;
				if (child.hasChildren()) {
					setCheck(child);
				} else {
					if (child instanceof AtgInfoNode) {
						final AtgInfo atgInfo = ((AtgInfoNode) child).getAtgInfo();
						final String typ = ((AtgInfoNode) child).getTyp();
						// Unlike setDefaultCheck, getBoolean returns the saved value when there is
						// one, else the default. Example: default true and saved false leave the
						// leaf unchecked.
						if (preferences.contains(typ + "," + atgInfo.getAtg())) {
							final boolean isOptional = preferences
										.getBoolean(typ + "," + atgInfo.getAtg());
							treeVOptional.setChecked(child, isOptional);
						} else if (atgInfo.isOptional()) {
							treeVOptional.setChecked(child, true);
						}
					}
				}
			}
		}
	}

	/**
	 * Belegt die View mit den Daten aus {@link TkaAxlActivator}.
	 */
	private void actionLoadFromPreferenceStore() {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();

		final String klassenNameBR = preferences.getString("klasseBildungsregeln"); //$NON-NLS-1$
		if (textBR != null) {
			textBR.setText(klassenNameBR);
		}
		final String klassenNameP = preferences.getString("klassePruefungen"); //$NON-NLS-1$
		if (textP != null) {
			textP.setText(klassenNameP);
		}

		if (treeVOptional != null) {
			final Object input = treeVOptional.getInput();
			if (input instanceof ITreeNode) {
				final ITreeNode root = (ITreeNode) input;
				setCheck(root);
			}
		}
	}

	/**
	 * Sichert die View im Preference-Store von {@link TkaAxlActivator}.
	 */
	private void actionSaveToPreferenceStore() {
		// Class names are saved only when both text fields exist, while the tree selection is
		// saved independently before that check.
		boolean allValuesAvailable = true;
		String klassenNameBR = ""; //$NON-NLS-1$
		String klassenNameP = ""; //$NON-NLS-1$
		Boolean selectedPL = false;

		if (textBR == null || textP == null) {
			allValuesAvailable = false;
		} else {
			klassenNameBR = textBR.getText();
			klassenNameP = textP.getText();
		}

		if (treeVOptional != null) {
			final Object input = treeVOptional.getInput();
			if (input instanceof ITreeNode) {
				final ITreeNode root = (ITreeNode) input;
				saveOptional(root);
			}
		}

		if (allValuesAvailable) {
			final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();
			preferences.setValue("klasseBildungsregeln", klassenNameBR); //$NON-NLS-1$
			preferences.setValue("klassePruefungen", klassenNameP); //$NON-NLS-1$
			preferences.setValue("selectedPruefungBeimLoeschen", selectedPL.booleanValue()); //$NON-NLS-1$
		}
	}

	/**
	 * Sichert die Auswahl der optionalen Attributgruppen im Preference-Store von
	 * {@link TkaAxlActivator}.
	 *
	 * <p>
	 * Die Methode wird rekursiv aufgerufen, wenn eine Tree-Node Kinder hat.
	 * </p>
	 *
	 * @param node
	 *            Die aktuelle Tree-Node.
	 */
	private void saveOptional(final ITreeNode node) {
		final IPreferenceStore preferences = TkaAxlActivator.getDefault().getPreferenceStore();
		if (node.hasChildren()) {
			final List<Object> children = node.getChildren();
			for (final Object obj : children) {
				final ITreeNode child = (ITreeNode) obj;
				if (child.hasChildren()) {
					saveOptional(child);
				} else {
					if (child instanceof AtgInfoNode) {
						final AtgInfo atgInfo = ((AtgInfoNode) child).getAtgInfo();
						final String typ = ((AtgInfoNode) child).getTyp();
						// Mandatory leaves are never written. For the others, the checked state is
						// copied into the AtgInfo object as well as the store, so code reading
						// that object sees the new value without going through the store.
						if (!atgInfo.isMandatory()) {
							atgInfo.setOptional(treeVOptional.getChecked(child));
							// The key format "typ,atg" must match PreferenceInitializer, or stored
							// values and defaults would fall under different keys.
							preferences.setValue(typ + "," + atgInfo.getAtg(),
										atgInfo.isOptional());
						}
					}
				}
			}
		}
	}

	@Override
	protected void performApply() {
		actionSaveToPreferenceStore();
	}

	@Override
	protected void performDefaults() {
		// Only the view is reset here; performApply is what writes it to the store.
		actionLoadDefaultsFromPreferenceStore();
		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		// OK saves through the same path as Apply before the superclass finishes the page.
		performApply();
		return super.performOk();
	}

	@Override
	public void init(final IWorkbench workbench) {
	}

	@Override
	public void performHelp() {
	}
}
