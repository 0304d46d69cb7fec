/*
 * Wraps one "action" configuration element as a JFace action. The three-argument constructor reads
 * label, id, tooltip, definition id, icons, style and initial checked state from the element's
 * attributes; the other constructor sets only id and style. The class named in "class" is created
 * lazily by holeDelegate on the first run or drop-down menu request, initialised with this action
 * and, if one is given, the window, and then handed the last stored selection. Selection events
 * from the window's selection service are kept in _selektion and forwarded once the delegate
 * exists.
 */
package de.aldenor.buv.rw.rw.menu.deskriptoren;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Aktion zu einem Element "action" der Erweiterung <code>org.eclipse.ui.actionSets</code>, gebaut mit öffentlicher
 * API: Text, Tooltip, Bilder und Stil kommen aus den Attributen; die Klasse im Attribut "class" (ein
 * {@link IActionDelegate}) wird erst beim ersten Ausführen erzeugt, mit dem Fenster initialisiert und erhält die
 * Selektion des Fensters.
 */
public class PluginAktion extends Action implements ISelectionListener {

	private final IConfigurationElement _element;

	private final IWorkbenchWindow _fenster;

	/**
	 * Stays null until holeDelegate succeeds; if creation fails or "class" is missing it stays
	 * null, and each later call tries again.
	 */
	private IActionDelegate _delegate = null;

	/**
	 * Starts as the empty selection, so a delegate created before any selection event still
	 * receives a non-null selection.
	 */
	private ISelection _selektion = StructuredSelection.EMPTY;

	/**
	 * Aktion ohne Fenster, Text und Bilder setzt der Aufrufer.
	 */
	public PluginAktion(IConfigurationElement element, String id, int stil) {
		super(null, stil);
		_element = element;
		_fenster = null;
		setId(id);
	}

	/**
	 * Aktion für das Fenster <code>fenster</code> (darf <code>null</code> sein), alle Angaben aus dem Element.
	 *
	 * @param ausklappbar
	 *            <code>true</code>: Aktion mit Ausklappmenü des Delegate
	 */
	public PluginAktion(IConfigurationElement element, boolean ausklappbar, IWorkbenchWindow fenster) {
		super(element.getAttribute("label"), stil(element, ausklappbar));
		_element = element;
		_fenster = fenster;
		setId(element.getAttribute("id"));
		setToolTipText(element.getAttribute("tooltip"));
		setActionDefinitionId(element.getAttribute("definitionId"));
		String plugin = element.getContributor().getName();
		if(element.getAttribute("icon") != null) {
			setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(plugin, element.getAttribute("icon")));
		}
		if(element.getAttribute("disabledIcon") != null) {
			setDisabledImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(plugin, element.getAttribute("disabledIcon")));
		}
		if(element.getAttribute("hoverIcon") != null) {
			setHoverImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(plugin, element.getAttribute("hoverIcon")));
		}
		// Checked state only matters for radio and check box styles; only the exact attribute
		// value "true" checks the action.
		if(getStyle() != AS_PUSH_BUTTON && getStyle() != AS_DROP_DOWN_MENU) {
			setChecked("true".equals(element.getAttribute("state")));
		}
		if(getStyle() == AS_DROP_DOWN_MENU) {
			// The drop-down menu comes from the delegate, which may be created here, and only when
			// it is an IWorkbenchWindowPulldownDelegate; otherwise, and for menu parents, the menu
			// is null.
			setMenuCreator(new IMenuCreator() {
				public Menu getMenu(Control parent) {
					IActionDelegate delegate = holeDelegate();
					return delegate instanceof IWorkbenchWindowPulldownDelegate ? ((IWorkbenchWindowPulldownDelegate) delegate).getMenu(parent) : null;
				}

				public Menu getMenu(Menu parent) {
					return null;
				}

				public void dispose() {
				}
			});
		}
		// Without a window no selection events arrive, so the delegate only ever sees the empty
		// selection unless selectionChanged is called directly.
		if(fenster != null) {
			fenster.getSelectionService().addSelectionListener(this);
		}
	}

	/**
	 * Example: style="toggle" gives AS_CHECK_BOX even when ausklappbar is true; no style with
	 * ausklappbar true gives AS_DROP_DOWN_MENU, and with false gives AS_PUSH_BUTTON.
	 */
	private static int stil(IConfigurationElement element, boolean ausklappbar) {
		String stil = element.getAttribute("style");
		if("radio".equals(stil)) {
			return AS_RADIO_BUTTON;
		}
		if("toggle".equals(stil)) {
			return AS_CHECK_BOX;
		}
		return ausklappbar ? AS_DROP_DOWN_MENU : AS_PUSH_BUTTON;
	}

	/**
	 * Erzeugt beim ersten Aufruf das Delegate aus dem Attribut "class".
	 */
	private IActionDelegate holeDelegate() {
		if(_delegate == null && _element.getAttribute("class") != null) {
			try {
				// Both init calls run before the cast. If the object is not an IActionDelegate,
				// the cast throws ClassCastException after init, which is logged, and _delegate
				// stays null.
				Object objekt = _element.createExecutableExtension("class");
				if(objekt instanceof IActionDelegate2) {
					((IActionDelegate2) objekt).init(this);
				}
				if(objekt instanceof IWorkbenchWindowActionDelegate && _fenster != null) {
					((IWorkbenchWindowActionDelegate) objekt).init(_fenster);
				}
				_delegate = (IActionDelegate) objekt;
				// Passes on the selection collected before the delegate existed.
				_delegate.selectionChanged(this, _selektion);
			}
			catch(CoreException | ClassCastException e) {
				ILog.of(getClass()).error("Aktion " + getId() + " kann nicht erzeugt werden.", e);
			}
		}
		return _delegate;
	}

	@Override
	public void run() {
		// Routing through runWithEvent with a null event keeps delegate creation in one path.
		runWithEvent(null);
	}

	@Override
	public void runWithEvent(Event event) {
		IActionDelegate delegate = holeDelegate();
		// IActionDelegate2 gets the event as well; a plain delegate gets run(this); if no delegate
		// could be created, nothing happens.
		if(delegate instanceof IActionDelegate2) {
			((IActionDelegate2) delegate).runWithEvent(this, event);
		}
		else if(delegate != null) {
			delegate.run(this);
		}
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selektion) {
		_selektion = selektion;
		// Before the delegate exists, the selection is only stored and is handed over when
		// holeDelegate creates it.
		if(_delegate != null) {
			_delegate.selectionChanged(this, selektion);
		}
	}
}
