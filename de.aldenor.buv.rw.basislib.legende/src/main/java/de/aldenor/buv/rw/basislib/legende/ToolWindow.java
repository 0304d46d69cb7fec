package de.aldenor.buv.rw.basislib.legende;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;

/**
 * A tool window pinned to one corner of a part's control. It follows moves and resizes, is hidden
 * and shown with the part, and closes when the part closes.
 */
abstract class ToolWindow extends Window {

	private final IWorkbenchPart part;
	private final Control partControl;
	private ILegende.Corner corner;

	/**
	 * Positioniert das Popup-Fenster in der linken oberen Ecke.
	 * 
	 * @param shell
	 *            Das Popup-Fenster.
	 * @param control
	 *            Das Control, das den Editor-Bereich beschreibt.
	 */
	private static void relocateTopLeft(final Shell shell, final Control control) {
		// Without a control the shell keeps its current location.
		if (control == null)
			return;

		// toDisplay converts control-relative coordinates to screen coordinates, which is what
		// shell locations use.
		shell.setLocation(control.toDisplay(0, 0));
	}

	/**
	 * Positioniert das Popup-Fenster in der rechten oberen Ecke.
	 * 
	 * @param shell
	 *            Das Popup-Fenster.
	 * @param control
	 *            Das Control, das den Editor-Bereich beschreibt.
	 */
	private static void relocateTopRight(final Shell shell, final Control control) {
		if (control == null)
			return;

		final int windowWidth = shell.getSize().x;
		// The control must be a Composite for this cast. The client area excludes borders and
		// scrollbars.
		final int partControlWidth = ((Composite) control).getClientArea().width;

		// This keeps a 25 px margin. For example, a client width of 800 and a window width of 200
		// give x = 575. The result is negative if the window is wider than the area.
		final int x = partControlWidth - windowWidth - 25;

		shell.setLocation(control.toDisplay(x, 0));
	}

	/**
	 * Positioniert das Popup-Fenster in der linken unteren Ecke.
	 * 
	 * @param shell
	 *            Das Popup-Fenster.
	 * @param control
	 *            Das Control, das den Editor-Bereich beschreibt.
	 */
	private static void relocateBottomLeft(final Shell shell, final Control control) {
		if (control == null)
			return;

		final int windowHeight = shell.getSize().y;
		final int partControlHeight = ((Composite) control).getClientArea().height;

		// For example, a client height of 600 and a window height of 400 give y = 175.
		final int y = partControlHeight - windowHeight - 25;

		shell.setLocation(control.toDisplay(0, y));
	}

	/**
	 * Positioniert das Popup-Fenster in der rechten unteren Ecke.
	 * 
	 * @param shell
	 *            Das Popup-Fenster.
	 * @param control
	 *            Das Control, das den Editor-Bereich beschreibt.
	 */
	private static void relocateBottomRight(final Shell shell, final Control control) {
		if (control == null)
			return;

		final int windowWidth = shell.getSize().x;
		final int partControlWidth = ((Composite) control).getClientArea().width;

		final int x = partControlWidth - windowWidth - 25;

		final int windowHeight = shell.getSize().y;
		final int partControlHeight = ((Composite) control).getClientArea().height;

		final int y = partControlHeight - windowHeight - 25;

		shell.setLocation(control.toDisplay(x, y));
	}

	/**
	 * @param part
	 *            Workbench Part.
	 * @param partControl
	 *            Part Control oder <code>null</code>.
	 */
	public ToolWindow(final IWorkbenchPart part, final Control partControl) {
		// The parent shell is provided by the part's site.
		super(part.getSite());
		setShellStyle(SWT.TOOL | SWT.RESIZE | SWT.TITLE | SWT.CLOSE | SWT.BORDER);
		Assert.isNotNull(part, "Der Workbench Part darf nicht null sein.");
		this.part = part;
		this.partControl = partControl;
	}

	/**
	 * Ermittelt die aktuelle Screen-Ecke, in der das Steuerelement angezeigt wird.
	 * 
	 * @return Die Screen-Ecke. Standardmässig wird oben links ({@link ILegende.Corner#TopLeft}) zurückgegeben.
	 */
	public ILegende.Corner getCorner() {
		if (corner == null)
			return ILegende.Corner.TopLeft;
		else
			return corner;
	}

	/**
	 * Setzt die Screen-Ecke, an der die Steuerung angezeigt werden soll.
	 * 
	 * @param corner
	 *            Die Ecke.<br />
	 *            oder <code>null</code>
	 */
	public void setCorner(final ILegende.Corner corner) {
		// A null value is stored as TopLeft, so the field is never null after a call.
		if (corner == null)
			this.corner = ILegende.Corner.TopLeft;
		else
			this.corner = corner;
	}

	/**
	 * Positioniert das Popup-Fenster an der Ecke, die vom Benutzer bzw. der Implementierung gewählt wurde.
	 * 
	 * @param shell
	 *            Das Popup-Fenster.
	 * 
	 */
	protected final void relocate(final Shell shell) {
		// The default branch handles BottomRight and any other corner constant.
		switch (getCorner()) {
		case TopLeft:
			relocateTopLeft(shell, getPartControl());
			break;
		case TopRight:
			relocateTopRight(shell, getPartControl());
			break;
		case BottomLeft:
			relocateBottomLeft(shell, getPartControl());
			break;
		default:
			relocateBottomRight(shell, getPartControl());
			break;
		}
	}

	/**
	 * Ermittelt den Workbench Part.
	 * 
	 * @return Der Part.
	 */
	public IWorkbenchPart getWorkbenchPart() {
		return part;
	}

	/**
	 * Ermittelt das Part Control.
	 * 
	 * @return Das Control oder <code>null</code>, wenn kein Control existiert.
	 */
	public Control getPartControl() {
		return partControl;
	}

	@Override
	public void create() {
		super.create();

		// Positioning needs the shell created by super.create() and its size.
		relocate(getShell());
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);

		// aktualisieren, wenn sich im Eltern-Fenster die Grösse verändert
		// hat, damit wir immer wissen, wo wir hin muessen.
		final ControlListener controlListener;
		// getPartControl() may be overridden and is consulted here, during shell creation. Without
		// a control no move/resize tracking happens.
		if (getPartControl() == null) {
			controlListener = null;
		} else {
			controlListener = new ControlListener() {

				@Override
				public void controlMoved(final ControlEvent e) {
					// Events can still arrive after the tool window's shell is disposed.
					if ((newShell != null) && !newShell.isDisposed()) {
						relocate(newShell);
					}
				}

				@Override
				public void controlResized(final ControlEvent e) {
					if ((newShell != null) && !newShell.isDisposed()) {
						relocate(newShell);
					}
				}
			};
			getPartControl().addControlListener(controlListener);
			// Moving the workbench window changes the control's screen position without firing its
			// own move event, so the outer shell is watched too.
			getWorkbenchPart().getSite().getShell().addControlListener(controlListener);
		}

		final IPartListener2 partListener = new IPartListener2() {

			@Override
			public void partVisible(final IWorkbenchPartReference partRef) {
				// getPart(false) does not restore a part that has not been created yet. Parts are
				// compared by identity.
				if (ToolWindow.this.part == partRef.getPart(false)) {
					getShell().setVisible(true);
				}
			}

			@Override
			public void partOpened(final IWorkbenchPartReference partRef) {
			}

			@Override
			public void partInputChanged(final IWorkbenchPartReference partRef) {
			}

			@Override
			public void partHidden(final IWorkbenchPartReference partRef) {
				if (ToolWindow.this.part == partRef.getPart(false)) {
					getShell().setVisible(false);
				}
			}

			@Override
			public void partDeactivated(final IWorkbenchPartReference partRef) {
			}

			@Override
			public void partClosed(final IWorkbenchPartReference partRef) {
				if (ToolWindow.this.part == partRef.getPart(false)) {
					// The tool window's lifetime is bound to the part.
					close();
				}
			}

			@Override
			public void partBroughtToTop(final IWorkbenchPartReference partRef) {
			}

			@Override
			public void partActivated(final IWorkbenchPartReference partRef) {
			}
		};
		part.getSite().getPage().addPartListener(partListener);

		newShell.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(final DisposeEvent e) {
				// Removes the page listener registered above so it does not outlive the shell.
				part.getSite().getPage().removePartListener(partListener);
				if (controlListener != null) {
					getPartControl().removeControlListener(controlListener);
					getWorkbenchPart().getSite().getShell().removeControlListener(controlListener);
				}
			}
		});
	}

	/**
	 * Ermittelt das Layout des Fensters.
	 * 
	 * @return Das Layout
	 */
	protected Layout getLayout() {
		// Contents fill the shell's whole client area, and a new layout is returned on each call.
		return new FillLayout();
	}

}
