/*
 * Shows a data record as a two-column tree of names and values and, when editable, lets the user
 * change plain values and array lengths. setAtgData wraps the record in a root AtgEditorElement
 * that becomes the viewer input, and AtgContentProvider builds child elements on demand from each
 * non-plain Data, so the tree follows the record's nesting. Changes come from the Wert column's
 * editing support, which opens a dialog, or from context-menu actions that are rebuilt each time
 * the menu shows. After each change the root Data is passed to the AtgDatenQuelle and the affected
 * part of the tree is refreshed. The editierbar flag gates cell editing and all three menu
 * actions.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.AbstraktAttributEditor;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Komponente zum Editieren oder Darstellen von Attributgleichungen.
 */

public class AtgEditor extends Composite
{

	/**
	 * Its input is the root AtgEditorElement, or null when no record is set; quelleBenachrichtigen
	 * casts this input and so needs it to be non-null.
	 */
	private final TreeViewer atgViewer;
	/**
	 * Read on every canEdit and isEnabled call, so setAtgData can switch between viewing and
	 * editing without rebuilding the widget.
	 */
	private boolean editierbar;
	/**
	 * Receives the root Data after every change made through this component.
	 */
	private final AtgDatenQuelle quelle;

	/**
	 * Stored as data on each tree column and used by AtgLabelProvider to pick which text the
	 * column shows.
	 */
	private static enum AtgEditorSpalte
	{
		NAME, WERT;
	}

	/**
	 * getElements and getChildren both turn a node's Data into one new child element per entry of
	 * its iterator, with the node as parent. Plain Data and any input that is not an
	 * AtgEditorElement give an empty array. Because the root itself goes through getElements, the
	 * record is not shown as a row; its entries are the top-level rows.
	 */
	private static class AtgContentProvider implements ITreeContentProvider
	{

		public AtgContentProvider()
		{
		}

		public void dispose()
		{
		}

		public Object[] getChildren(Object parentElement)
		{
			return getElements(parentElement);
		}

		public Object[] getElements(Object input)
		{
			Collection<Object> result = new ArrayList<Object>();
			if(input instanceof AtgEditorElement)
			{
				Data daten = ((AtgEditorElement)input).getDaten();
				if(!daten.isPlain())
				{
					Iterator<?> iterator = daten.iterator();
					while(iterator.hasNext())
					{
						result.add(new AtgEditorElement(((AtgEditorElement)input), (Data)iterator.next()));
					}
				}
			}
			return result.toArray();
		}

		public Object getParent(Object element)
		{
			Object result = null;
			if(element instanceof AtgEditorElement)
			{
				result = ((AtgEditorElement)element).getParent();
			}
			return result;
		}

		/**
		 * Builds the full child array only to test whether it is empty; plain Data and arrays of
		 * length zero give false.
		 */
		public boolean hasChildren(Object element)
		{
			if(getChildren(element).length > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Tree node pairing one Data with its parent node; the root has a null parent, which getParent
	 * passes on to the viewer.
	 */
	private static class AtgEditorElement
	{

		private final Data daten;

		private final AtgEditorElement parent;

		AtgEditorElement(AtgEditorElement parent, final Data daten)
		{
			this.daten = daten;
			this.parent = parent;
		}

		public Data getDaten()
		{
			return daten;
		}

		public AtgEditorElement getParent()
		{
			return parent;
		}
	}

	/**
	 * Used only on the Wert column and only for plain Data while editierbar is set; arrays and
	 * other structured Data are changed through the context menu instead.
	 */
	private final class AtgEditorSupport extends EditingSupport
	{

		private AtgEditorSupport(final ColumnViewer spalte)
		{
			super(spalte);
		}

		protected boolean canEdit(Object element)
		{
			boolean result = false;
			if(editierbar && element instanceof AtgEditorElement)
			{
				result = ((AtgEditorElement)element).getDaten().isPlain();
			}
			return result;
		}

		/**
		 * Creates a dialog cell editor for the element's attribute type, parented on the tree
		 * control.
		 */
		protected CellEditor getCellEditor(Object element)
		{
			if(element instanceof AtgEditorElement)
			{
				return new AttributWertDialogCellEditor((Composite)getViewer().getControl(),
				                                        ((AtgEditorElement)element).getDaten().getAttributeType());
			}
			else
			{
				return null;
			}
		}

		/**
		 * Hands the element's Data object itself to the cell editor, which passes it to the
		 * dialog; non-element input gives null.
		 */
		protected Object getValue(Object element)
		{
			Object result = null;
			if(element instanceof AtgEditorElement)
			{
				result = ((AtgEditorElement)element).getDaten();
			}
			return result;
		}

		/**
		 * The incoming value is not stored here, because the dialog already worked on the Data
		 * object returned by getValue; only the source is notified and the element's row
		 * refreshed.
		 */
		protected void setValue(Object element, Object wert)
		{
			if(element instanceof AtgEditorElement)
			{
				quelleBenachrichtigen();
				refresh((AtgEditorElement)element);
			}
		}
	}

	/**
	 * NAME shows the Data's name; WERT shows a plain value as text, an array as its length in
	 * brackets (for example "[3]" for three entries) and an empty string for other structured
	 * Data. A null result, including for objects that are not elements, is shown as "???".
	 */
	private static final class AtgLabelProvider extends ColumnLabelProvider
	{

		private final AtgEditorSpalte typ;

		AtgLabelProvider(final AtgEditorSpalte typ)
		{
			this.typ = typ;
		}

		@Override
		public String getText(final Object element)
		{
			String result = null;
			if(element instanceof AtgEditorElement)
			{

				final Data daten = ((AtgEditorElement)element).getDaten();

				switch(typ)
				{
					case NAME:
						result = daten.getName();
						break;
					case WERT:
						if(daten.isPlain())
						{
							result = daten.valueToString();
						}
						else if(daten.isArray())
						{
							result = "[" + daten.asArray().getLength() + "]";
						}
						else
						{
							result = "";
						}
						break;
				}
			}
			if(result == null)
			{
				result = "???";
			}
			return result;
		}
	}

	/**
	 * Dialog with one attribute editor created for the given type and preset with the Data; on OK
	 * the editor is asked to write its value into that same Data object, which getWert then
	 * returns.
	 */
	private static class AttributWertDialog extends TitleAreaDialog
	{

		private final AttributeType typ;
		private final Data wert;
		private AbstraktAttributEditor<?> editor;

		AttributWertDialog(Shell shell, String titel, AttributeType typ, Data wert)
		{
			super(shell);
			setTitle(titel);
			this.typ = typ;
			this.wert = wert;
		}

		@Override
		protected Control createDialogArea(Composite parent)
		{
			// Replaces the title set in the constructor with one built from the attribute's name.
			setTitle(wert.getName() + " bearbeiten");
			setMessage("Geben Sie den Wert für das ausgewählte Attribut an!");

			GridLayoutFactory.fillDefaults().margins(10, 10).applyTo(parent);

			final Composite panel = new Composite(parent, SWT.NONE);
			GridLayoutFactory.fillDefaults().margins(10, 10).applyTo(panel);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(panel);

			final Label label = new Label(panel, SWT.NONE);
			label.setText(wert.getName() + ":");

			// The editor exists only after this method has run, and okPressed relies on it.
			editor = AbstraktAttributEditor.erzeugeAttributEditor(panel, SWT.BORDER, true, typ);

			GridDataFactory.fillDefaults().grab(true, false).applyTo(editor);

			editor.setWert(wert);

			return panel;
		}

		public Data getWert()
		{
			return wert;
		}

		@Override
		protected void okPressed()
		{
			// super.okPressed closes the dialog only after getWert returned normally; a
			// RuntimeException is shown to the user and the dialog stays open for correction.
			try
			{
				//noinspection unchecked
				editor.getWert(wert);
				super.okPressed();
			}
			catch(RuntimeException e)
			{
				KonfigEditor.zeigeFehler(e);
			}
		}
	}

	/**
	 * Cell editor whose button opens AttributWertDialog for the current cell value; returning null
	 * on cancel tells DialogCellEditor that no new value was chosen.
	 */
	private class AttributWertDialogCellEditor extends DialogCellEditor
	{
		private final AttributeType typ;

		AttributWertDialogCellEditor(Composite control, AttributeType typ)
		{
			super(control);
			this.typ = typ;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Object openDialogBox(Control window)
		{
			final Data wert = (Data)getValue();
			final AttributWertDialog dialog = new AttributWertDialog(getShell(), "Attributwert bearbeiten", typ, wert);
			if(dialog.open() == Window.OK)
			{
				return dialog.getWert();
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Appends one entry to the selected array by raising its length by one, then notifies the
	 * source and refreshes the array node so the new child row appears. A selection that is not a
	 * tree element leaves objekt null and the action disabled.
	 */
	private class FeldElementAnlegenAktion extends Action
	{
		private final AtgEditorElement objekt;

		FeldElementAnlegenAktion(final Object objekt)
		{
			super("Feldelement anlegen");

			if(objekt instanceof AtgEditorElement)
			{
				this.objekt = (AtgEditorElement)objekt;
			}
			else
			{
				this.objekt = null;
			}
		}

		@Override
		public boolean isEnabled()
		{
			boolean result = editierbar && super.isEnabled() && objekt != null;
			if(result && objekt.getDaten() != null)
			{
				result = objekt.getDaten().isArray();
			}
			return result;
		}

		@Override
		public void run()
		{
			final Data.Array array = objekt.getDaten().asArray();
			array.setLength(array.getLength() + 1);

			quelleBenachrichtigen();

			atgViewer.refresh(objekt);
		}
	}

	/**
	 * Drops the last entry of the selected array by lowering its length by one; isEnabled requires
	 * a length above zero, so a length of 1 can become 0 but 0 is never lowered further.
	 */
	private class FeldVerkleinernAktion extends Action
	{
		private final AtgEditorElement objekt;

		FeldVerkleinernAktion(final Object objekt)
		{
			super("Feldgröße verkleinern");

			if(objekt instanceof AtgEditorElement)
			{
				this.objekt = (AtgEditorElement)objekt;
			}
			else
			{
				this.objekt = null;
			}
		}

		@Override
		public boolean isEnabled()
		{
			boolean result = editierbar && super.isEnabled() && objekt != null;
			if(result && objekt.getDaten() != null)
			{
				result = objekt.getDaten().isArray() && objekt.getDaten().asArray().getLength() > 0;
			}
			return result;
		}

		@Override
		public void run()
		{
			final Data.Array array = objekt.getDaten().asArray();
			array.setLength(array.getLength() - 1);

			quelleBenachrichtigen();

			atgViewer.refresh(objekt);
		}
	}

	/**
	 * Resets a plain value to its default, then notifies the source; unlike the array actions it
	 * refreshes the whole tree, not one node.
	 */
	private class StandardWertSetzenAktion extends Action
	{
		private AtgEditorElement objekt;

		StandardWertSetzenAktion(Object objekt)
		{
			super("Standardwert setzen");

			if(objekt instanceof AtgEditorElement)
			{
				this.objekt = (AtgEditorElement)objekt;
			}
		}

		@Override
		public boolean isEnabled()
		{
			boolean result = editierbar && super.isEnabled() && objekt != null;
			if(result && objekt != null)
			{
				result = objekt.getDaten() != null && objekt.getDaten().isPlain();
			}
			return result;
		}

		@Override
		public void run()
		{
			objekt.getDaten().setToDefault();
			quelleBenachrichtigen();
			atgViewer.refresh();
		}
	}

	/**
	 * Erzeugt eine neue Attributgleichungssicht.
	 *
	 * @param quelle
	 * 		Quelle, mit der die Instanz arbeiten soll.
	 * @param parent
	 * 		Parent.
	 * @param editierbar
	 * 		Legt fest, ob die Daten editierbar sind oder nicht.
	 */
	public AtgEditor(final AtgDatenQuelle quelle, final Composite parent, final boolean editierbar)
	{
		// Sets quelle and editierbar first, since the editing support and menu actions read them
		// later.
		super(parent, SWT.NONE);
		this.quelle = quelle;
		this.editierbar = editierbar;

		setBackground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW));
		GridLayoutFactory.fillDefaults().applyTo(this);

		// The tree gets its own composite because TreeColumnLayout has to be the layout of the
		// tree's parent; both columns get weight 1, so they share the width equally.
		final Composite treeComposite = new Composite(this, SWT.BORDER);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(treeComposite);
		treeComposite.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_BLUE));
		final TreeColumnLayout treeLayout = new TreeColumnLayout();
		treeComposite.setLayout(treeLayout);

		final Tree atgTree = new Tree(treeComposite, SWT.FULL_SELECTION);
		GridDataFactory.fillDefaults().applyTo(atgTree);
		atgTree.setLinesVisible(true);
		atgTree.setHeaderVisible(true);

		atgViewer = new TreeViewer(atgTree);
		// The content provider must be set before setAtgData gives the viewer an input.
		atgViewer.setContentProvider(new AtgContentProvider());

		/**
		 * Erzeuge die Spalten
		 */

		// Spalte Name
		TreeViewerColumn spalte = new TreeViewerColumn(atgViewer, SWT.NONE);
		spalte.getColumn().setText("Name");
		spalte.getColumn().setData(AtgEditorSpalte.NAME);
		treeLayout.setColumnData(spalte.getColumn(), new ColumnWeightData(1));
		spalte.setLabelProvider(new AtgLabelProvider(AtgEditorSpalte.NAME));

		// Spalte Wert
		spalte = new TreeViewerColumn(atgViewer, SWT.NONE);
		spalte.getColumn().setText("Wert");
		spalte.getColumn().setData(AtgEditorSpalte.WERT);
		treeLayout.setColumnData(spalte.getColumn(), new ColumnWeightData(1));
		spalte.setLabelProvider(new AtgLabelProvider(AtgEditorSpalte.WERT));
		// Only the Wert column gets editing support, so names stay read-only.
		spalte.setEditingSupport(new AtgEditorSupport(atgViewer));

		/**
		 * Kontextmenü
		 */
		MenuManager menuMgr = new MenuManager();
		// Runs each time the menu is about to show; setRemoveAllWhenShown removes the previous
		// items first, so new actions are built for the current first selected element, or for
		// null when nothing is selected, which disables them.
		menuMgr.addMenuListener(manager -> {
			final Object selektiert = ((IStructuredSelection)atgViewer.getSelection()).getFirstElement();
			menuMgr.add(new FeldElementAnlegenAktion(selektiert));
			menuMgr.add(new FeldVerkleinernAktion(selektiert));
			menuMgr.add(new Separator());
			menuMgr.add(new StandardWertSetzenAktion(selektiert));
		});
		menuMgr.setRemoveAllWhenShown(true);

		// The menu is attached only if the editor is editable at construction; a later setAtgData
		// with alsEditor set to true enables cell editing but adds no menu.
		if(editierbar)
		{
			atgViewer.getControl().setMenu(menuMgr.createContextMenu(atgViewer.getControl()));
		}
	}

	/**
	 * Meldet die Änderung der Daten an die Datenquelle.
	 */
	private void quelleBenachrichtigen()
	{
		// Reports the root record rather than the changed node, so the source always receives the
		// whole dataset.
		quelle.datenAktualisiert(((AtgEditorElement)atgViewer.getInput()).getDaten());
	}

	/**
	 * Aktualisiert einen Eintrag einer Attributgleichung.
	 *
	 * @param objekt
	 * 		Der neue Eintrag zum selektiertn Element.
	 */
	public void refresh(final AtgEditorElement objekt)
	{
		// Skips refreshing once the tree widget is disposed, so a late change after closing does
		// not touch a dead control.
		if(atgViewer != null)
		{
			if(!atgViewer.getControl().isDisposed())
			{
				atgViewer.refresh(objekt);
			}
		}
	}

	/**
	 * Setzt das anzuzeigende Attributgruppenobjekt.
	 *
	 * @param datenSatz
	 * 		Die anzuzeigenden Daten.
	 * @param alsEditor
	 * 		Legt fest, ob die Attributgleichungsdaten dargestellt (<code>false</code>) oder editiert (<code>true</code>)
	 * 		werden.
	 */
	public void setAtgData(final Data datenSatz, final boolean alsEditor)
	{
		// Changes the mode used by cell editing and the menu actions; a null record clears the
		// tree.
		editierbar = alsEditor;

		if(datenSatz == null)
		{
			atgViewer.setInput(null);
		}
		else
		{
			// The record becomes the root with no parent; its entries become the top-level rows.
			atgViewer.setInput(new AtgEditorElement(null, datenSatz));
		}
	}
}
