/*
 * Permission-aware action that opens one Ganglinien editor per selected measuring cross-section.
 * selectionChanged stores the selection typed as SystemObject and re-evaluates permissions.
 * isEnabled requires both a selection and the released editor-open function. runWithEvent, also
 * reached through run(IAction), checks isEnabled before opening editors in the active page.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import com.bitctrl.lib.eclipse.viewer.ViewerTools;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.berechtigungen.PluginAktion;
import de.aldenor.buv.plugin.mq.ganglinien.berechtigungen.PluginFunktionen;
import de.aldenor.buv.plugin.mq.ganglinien.berechtigungen.RahmenwerkSelektionsVerteiler;
import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienprognoseEditor;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenMqGlEditorAction extends PluginAktion {

	/**
	 * Null until the first selectionChanged call; runWithEvent relies on isEnabled to avoid
	 * iterating it while it is null.
	 */
	private List<SystemObject> selection;

	public OpenMqGlEditorAction() {
		this(null);
	}

	/**
	 * The argument is not used; the no-argument constructor passes null.
	 */
	public OpenMqGlEditorAction(Object bklasse) {
		super("Ganglinien \u00f6ffnen");
		setToolTipText("Ganglinien \u00f6ffnen");
		setId(OpenMqGlEditorAction.class.getName());
		setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/mqgl.gif"));
		RahmenwerkSelektionsVerteiler.addRahmenwerkAktion(this);
		berechtigungsAenderung();
	}
	
	@Override
	protected PluginFunktionen getBerechtigungsFunktion() {
		return PluginFunktionen.MQ_GL_EDITOR_OEFFNEN;
	}

	public void init(IWorkbenchWindow window) {
		// nothing to do
	}

	@Override
	public final void init(IAction action) {
		super.init(action);
		action.setId(getClass().getName());
		action.setText("Ganglinien \u00f6ffnen");
		action.setDescription("\u00d6ffnet die Ganglinien zu den Messquerschnitten");
	}

	public void run(IAction action) {
		runWithEvent(null);
	}

	@Override
	public void runWithEvent(Event event) {
		if (!isEnabled()) {
			Debug.getLogger().warning("Funktion ist nicht aktiviert!");
			return;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// Copying into a HashSet drops duplicate objects, so each cross-section gets at most
			// one openEditor call, in unspecified order. Because GanglinienEditorInput.equals
			// always returns false, each call opens a new editor instead of reusing one.
			for (SystemObject object : new HashSet<SystemObject>(selection)) {
				if (object.isOfType("typ.messQuerschnittAllgemein")) {
					page.openEditor(new GanglinienEditorInput(object), GanglinienprognoseEditor.EDITOR_ID);
				}
			}
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void selectionChanged(IAction action, ISelection neuseSelection) {
		try {
			selection = ViewerTools.getTypedSelection(neuseSelection, SystemObject.class);
		} finally {
			berechtigungsAenderung();
		}
	}

	@Override
	public boolean isEnabled() {
		boolean result = selection != null;

		if (result && !PluginFunktionen.MQ_GL_EDITOR_OEFFNEN.isFreigegeben()) {
			// deaktiviert
			result = false;
		}

		return result;
	}
}
