/*
 * Handles drops on the navigator tree by running configured actions directly in drop rather than
 * through performDrop. The drag action is picked from the modifier flag and the drop operation,
 * and it runs only when it exists and is enabled, followed by the drop action with the target
 * element. Callers register actions through setDragAction and setDropAction and set the modifier
 * flag before the drop. The flag is reset after each drop on a changeable target.
 */
package de.aldenor.buv.plugin.tkabasis.navigator;

import de.aldenor.buv.plugin.tkabasis.aktionen.MyAction;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.AbstractNavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;

public class NavigatorDropListener extends ViewerDropAdapter {

    private MyAction actionDrop;

    private Action actionDragCopy;

    private Action actionDragCopyDeep;

    private Action actionDragMove;

    /**
     * Set by callers before a drop. When true, it selects the deep-copy action over whatever
     * operation the drop event carries.
     */
    private boolean shiftStrgPressed;

    public NavigatorDropListener(final TreeViewer viewer) {
        super(viewer);
    }

    @Override
    public void dragOver(final DropTargetEvent event) {
        // Expansion and scrolling are always offered. Select highlighting is added only for
        // changeable targets that either have children or are AbstractNavigatorElement instances.
        event.feedback = DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL;

        final INavigatorElement target = (INavigatorElement) this.determineTarget(event);
        if (target == null || !target.isAenderbar()) {
            return;
        }

        if (target.hasChildren()) {
            event.feedback |= DND.FEEDBACK_SELECT;
        } else if (target instanceof AbstractNavigatorElement) {
            event.feedback |= DND.FEEDBACK_SELECT;
        }
    }

    @Override
    public void drop(final DropTargetEvent event) {
        // Zunaechst wird nicht nur die ActionDrop aufgerufen,
        // sondern vorher die DragAktion

        final INavigatorElement target = (INavigatorElement) this.determineTarget(event);
        if (target != null) {
            // Wenn Target nicht aenderbar
            final INavigatorElement.STATUS status = target.getStatus();
            if (status != INavigatorElement.STATUS.aenderbar) {
                event.detail = DND.DROP_NONE; // Feedback: No-Drop
            } else {
                Action actionDrag = null;
                // The modifier flag wins over the event's operation, so a move with the flag set
                // still runs the deep-copy action. Any operation other than move or copy leaves no
                // action and rejects the drop.
                if (this.shiftStrgPressed) {
                    actionDrag = this.actionDragCopyDeep;
                } else if (event.detail == DND.DROP_MOVE) {
                    // 2 fuer DND_DROP_MOVE
                    actionDrag = this.actionDragMove;
                } else if (event.detail == DND.DROP_COPY) {
                    // 1 fuer DND_DROP_COPY
                    actionDrag = this.actionDragCopy;
                }

                boolean noAktionFound = false;
                if (actionDrag == null || !actionDrag.isEnabled()) {
                    // keine oder nicht aktivierte / nicht aktivierbare Aktion
                    noAktionFound = true;
                }

                if (noAktionFound) {
                    event.detail = DND.DROP_NONE; // Feedback: No-Drop
                } else {
                    // The drag action runs first and the drop action second, with the target
                    // handed over through setData just before the drop action runs.
                    actionDrag.run();

                    if (this.actionDrop != null) {
                        this.actionDrop.setData(target);
                        this.actionDrop.run();
                    }
                }

                this.setShiftStrgPressed(false);
            }
        }

        // Reached for every drop. The base class calls performDrop, which returns false here, so
        // the event ends up reported as not dropped.
        super.drop(event);
    }

    @Override
    public boolean performDrop(final Object data) {
        return false;
    }

    @Override
    public boolean validateDrop(final Object target, final int operation, final TransferData transferType) {
        return true;
    }

    public void setDropAction(final MyAction action) {
        if (action != null) {
            this.actionDrop = action;
        }
    }

    public void setDragAction(final NavigatorComposite.DNDModus operation, final Action action) {
        if (action != null) {
            switch (operation) {
                case COPY:
                    this.actionDragCopy = action;
                    break;
                case COPY_DEEP:
                    this.actionDragCopyDeep = action;
                    break;
                case MOVE:
                    this.actionDragMove = action;
                    break;
                default: // nichts
                    break;
            }
        }
    }

    public void setShiftStrgPressed(final boolean shiftStrgPressed) {
        this.shiftStrgPressed = shiftStrgPressed;
    }

}
