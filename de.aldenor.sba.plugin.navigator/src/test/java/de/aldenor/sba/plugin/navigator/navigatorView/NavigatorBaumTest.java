/*
 * A NavigatorElement tree is fed to a TreeViewer through NavigatorContentProvider. The test checks
 * that adding and removing a child of a node already on screen reaches the tree widget through the
 * provider's listener, with no refresh call on the viewer.
 */
package de.aldenor.sba.plugin.navigator.navigatorView;

import static org.junit.Assert.assertEquals;

import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Der Baum des Navigators: Elemente, die zur Laufzeit in den Baum kommen oder ihn verlassen, erscheinen im Viewer und
 * verschwinden aus ihm.
 */
public class NavigatorBaumTest {

	@Test
	public void elementeKommenUndGehen() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer(shell);
			viewer.setContentProvider(new NavigatorContentProvider());
			viewer.setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					return ((INavigatorElement) element).getName();
				}
			});
			// The root itself is not shown: getElements returns its children, so the only top row
			// is "Ereignisse".
			NavigatorElement root = new NavigatorElement(null, null, null, null);
			NavigatorElement ereignisse = new NavigatorElement(root, "Ereignisse", NavigatorElement.KATEGORIE.Ordner, null);
			// setInput calls inputChanged, where the provider registers as a listener on root and
			// on every element below it.
			viewer.setInput(root);
			viewer.expandAll();
			assertEquals(1, viewer.getTree().getItemCount());
			assertEquals(0, viewer.getTree().getItem(0).getItemCount());

			NavigatorElement neu = new NavigatorElement(null, "Baustelle A8", NavigatorElement.KATEGORIE.Ereignis, null);
			ereignisse.add(neu);
			// The add event only refreshes the parent; expandAll is needed so that the new child
			// gets a tree item.
			viewer.expandAll();
			assertEquals("Baustelle A8", viewer.getTree().getItem(0).getItem(0).getText());

			ereignisse.remove(neu);
			// No refresh is called here, so the refresh triggered by the remove event must already
			// have removed the item.
			assertEquals(0, viewer.getTree().getItem(0).getItemCount());
		}
		finally {
			// The shell is disposed in finally, so a failed assertion leaves no shell open.
			shell.dispose();
		}
	}
}
