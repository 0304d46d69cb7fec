/*
 * Acts as drag source for the navigator tree. A drag may start only when every selected entry is a
 * movable HONavigatorElement, and the transferred payload is a placeholder because the drop side
 * works from the selection.
 */
package de.aldenor.buv.plugin.tkabasis.navigator;

import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.HONavigatorElement;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

public class NavigatorDragListener extends DragSourceAdapter {

    private final TreeViewer viewer;

    public NavigatorDragListener(final TreeViewer viewer) {
        this.viewer = viewer;
    }

    public void dragFinished(final DragSourceEvent event) {
    }

    @Override
    public void dragSetData(final DragSourceEvent event) {
        // Dieser String ist egal - welche Daten tatsaechlich uebertragen werden
        // wird im dropListener ueber den StrukturedSelection festgelegt
        event.data = " ";
    }

    @Override
    public void dragStart(final DragSourceEvent event) {

        // Assumes the viewer's selection is an IStructuredSelection. An empty selection skips the
        // loop and leaves event.doit as the event delivered it.
        final IStructuredSelection selection = (IStructuredSelection) this.viewer.getSelection();
        final Object[] selArray = selection.toArray();
        // Jedes selektierte Element muss verschiebbar sein, damit gezogen werden darf
        for (final Object selObj : selArray) {

            if (selObj instanceof HONavigatorElement) {
                final HONavigatorElement ne = (HONavigatorElement) selObj;
                if (ne.isVerschiebbar()) {
                    event.doit = true;
                } else {
                    event.doit = false;
                    return;
                }
            } else {
                event.doit = false;
                return;
            }
        }
    }

}
