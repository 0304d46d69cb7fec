/*
 * Builds the log window layout: a vertical sash with a three-column message tree above a read-only
 * text, and below it two buttons to delete and to save. All behaviour lives in
 * ProtokollGUIVerwaltung, which receives this composite and the message map with times in ms. The
 * tree selection and both button listeners only forward to it. The getters expose the tree viewer
 * and text so that the manager can reach them.
 */
package de.elbeto.buv.plugin.lib.debug;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Protokollfenster: Baum der Meldungen, Text der selektierten Meldung und Knöpfe zum Löschen und
 * Speichern aller Meldungen.
 */
public class ProtokollGUI extends Composite {

	private final TreeViewer treeViewerMeldungen;

	private final Text txtMeldung;

	private final ProtokollGUIVerwaltung guiVew;

	/**
	 * @param parent       Elternelement
	 * @param listeMeldung die anzuzeigenden Meldungen mit ihrer Zeit in ms
	 */
	public ProtokollGUI(final Composite parent, final Map<IStatus, Long> listeMeldung) {
		super(parent, SWT.NONE);
		// The grid has two columns, so the sash can span both while the two buttons sit side by
		// side in the row below.
		setLayout(new GridLayout(2, false));
		final SashForm sash = new SashForm(this, SWT.VERTICAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		treeViewerMeldungen = new TreeViewer(sash, SWT.FULL_SELECTION | SWT.BORDER);
		final Tree tree = treeViewerMeldungen.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		// Each entry holds a column title and its width in pixels as text, so "500" gives a
		// 500-pixel column; the order must match the columns served by the label provider.
		for (final String[] spalte : new String[][] { { "Meldung", "500" }, { "Plug-in", "200" }, { "Meldungszeit", "160" } }) {
			final TreeColumn col = new TreeColumn(tree, SWT.LEFT);
			col.setText(spalte[0]);
			col.setWidth(Integer.parseInt(spalte[1]));
		}
		treeViewerMeldungen.setContentProvider(new ProtokollGUIVerwaltung.LogTreeContentProvider());
		treeViewerMeldungen.setLabelProvider(new ProtokollGUIVerwaltung.LogTreeLabelProvider());
		txtMeldung = new Text(sash, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		// Weights follow the child order tree then text: 3:1 gives the tree three quarters of the
		// height.
		sash.setWeights(new int[] { 3, 1 });
		final Button btnLoeschen = new Button(this, SWT.PUSH);
		btnLoeschen.setText("Alle löschen");
		final Button btnSpeichern = new Button(this, SWT.PUSH);
		btnSpeichern.setText("Speichern...");
		// Created after all widgets exist, since the manager receives this composite. The
		// listeners that read guiVew are added afterwards.
		guiVew = new ProtokollGUIVerwaltung(this, listeMeldung);
		treeViewerMeldungen.addSelectionChangedListener(e -> guiVew.selektionImBaumGeaendert());
		btnLoeschen.addListener(SWT.Selection, e -> guiVew.btnLoeschenSelektiert());
		btnSpeichern.addListener(SWT.Selection, e -> guiVew.btnSpeichernSelektiert());
	}

	public TreeViewer getTreeViewerMeldungen() {
		return treeViewerMeldungen;
	}

	public Text getTxtMeldung() {
		return txtMeldung;
	}

	public ProtokollGUIVerwaltung getGuiVew() {
		return guiVew;
	}
}
