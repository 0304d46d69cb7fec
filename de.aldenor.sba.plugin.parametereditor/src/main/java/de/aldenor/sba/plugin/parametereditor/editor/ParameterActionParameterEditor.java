/*
 * Opens the parameter editor view for the system objects named in the action's parameters.
 * getParameterAction wraps runParameterAction in a JFace Action that uses the parameters last set
 * through setParameters. runParameterAction loads them into a ParameterRegistry and builds the
 * capsules with baueKapseln against the connection's data model. It opens the view only if there
 * is at least one capsule. When not given, the receive and send aspects default to parameterSoll
 * and parameterVorgabe, and the simulation variant defaults to 0.
 */
package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.actions.parameter.DefaultParameterIds;
import de.aldenor.sba.plugin.actions.parameter.IParameter;
import de.aldenor.sba.plugin.actions.parameter.IParameterAction;
import de.aldenor.sba.plugin.actions.parameter.ParameterRegistry;
import de.aldenor.sba.plugin.parametereditor.Activator;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.jface.action.Action;

/**
 * Parameter-Aktion, die den Parametereditor für die übergebenen Systemobjekte öffnet: mit der übergebenen
 * Attributgruppe und den Aspekten, oder, sind nur die Objekte gegeben, mit jeder Parameter-Attributgruppe ihres Typs
 * (empfangen unter ParameterSoll, gesendet unter ParameterVorgabe).
 */
public class ParameterActionParameterEditor implements IParameterAction {

	/**
	 * Receive aspect used when no receive aspect is passed.
	 */
	private static final String ASP_SOLL = "asp.parameterSoll";

	/**
	 * Send aspect used when no send aspect is passed.
	 */
	private static final String ASP_VORGABE = "asp.parameterVorgabe";

	/**
	 * Parameter für die Ausführung
	 */
	private LinkedList<IParameter> _parameters = new LinkedList<IParameter>();

	@Override
	public String getParameterActionId() {
		return Activator.PLUGIN_ID + ".parameterEditor";
	}

	@Override
	public LinkedList<String> getParameterIds() {
		// Each of these six IDs is read in runParameterAction or baueKapseln. Only the absence of
		// pidSystemObjects stops the action, because then there are no capsules and no view.
		LinkedList<String> ids = new LinkedList<String>();
		ids.add(DefaultParameterIds.pidSystemObjects);
		ids.add(DefaultParameterIds.pidAtg);
		ids.add(DefaultParameterIds.pidAspEmpfang);
		ids.add(DefaultParameterIds.pidAspSenden);
		ids.add(DefaultParameterIds.simVar);
		ids.add(DefaultParameterIds.editable);
		return ids;
	}

	@Override
	public LinkedList<IParameter> getParameters() {
		return _parameters;
	}

	@Override
	public void setParameters(LinkedList<IParameter> parameters) {
		_parameters = parameters;
	}

	@Override
	public void clearParameters() {
		// Empties the current list in place, so a list a caller passed to setParameters is emptied
		// too.
		_parameters.clear();
	}

	@Override
	public Action getParameterAction() {
		Action action = new Action() {
			@Override
			public void run() {
				// Reads the field when run is called, not when the Action was made, so a
				// setParameters call after getParameterAction still takes effect.
				runParameterAction(_parameters);
			}
		};
		action.setText("Parametereditor");
		action.setImageDescriptor(Activator.getImageDescriptor("icons/sonstiges/text_editor_16x16.png"));
		return action;
	}

	@Override
	public boolean runParameterAction(LinkedList<IParameter> parameters) {
		ParameterRegistry registry = new ParameterRegistry(parameters);
		LinkedList<ParameterEditorKapsel> kapseln = baueKapseln(registry, DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel());
		// Without capsules no view is opened and false is returned.
		if (kapseln.isEmpty()) {
			return false;
		}
		String editable = registry.getParameterValueAsString(DefaultParameterIds.editable);
		// Editing is allowed when the parameter is missing or is exactly true or 1. Any other
		// text, such as false, 0 or TRUE, makes the view read-only, because matching is case
		// sensitive.
		boolean bearbeitbar = editable == null || editable.equals("true") || editable.equals("1");
		// The result is true only when openView returns a non-null value.
		return OpenViewParameterEditor.openView(kapseln, true, bearbeitbar) != null;
	}

	/**
	 * Baut die Kapseln für die Systemobjekte der Parameter: mit der gegebenen Attributgruppe eine je Objekt, sonst eine
	 * je Parameter-Attributgruppe des Objekttyps.
	 * 
	 * @param registry
	 *            die Parameter
	 * @param dataModel
	 *            Datenmodell, aus dem Objekte und Attributgruppen kommen
	 * @return die Kapseln, leer wenn keine Objekte oder keine Parameter gegeben sind
	 */
	static LinkedList<ParameterEditorKapsel> baueKapseln(ParameterRegistry registry, DataModel dataModel) {
		LinkedList<ParameterEditorKapsel> kapseln = new LinkedList<ParameterEditorKapsel>();
		// The objects parameter must be a Collection; any other value, including null, gives an
		// empty list.
		Object pids = registry.getParameterValueAsObject(DefaultParameterIds.pidSystemObjects);
		if (!(pids instanceof Collection)) {
			return kapseln;
		}
		String pidAtg = registry.getParameterValueAsString(DefaultParameterIds.pidAtg);
		String aspEmpfang = registry.getParameterValueAsString(DefaultParameterIds.pidAspEmpfang);
		String aspSenden = registry.getParameterValueAsString(DefaultParameterIds.pidAspSenden);
		// getParameterValueAsShort is called only when the parameter exists, so a missing
		// simulation variant becomes 0 without going through the conversion.
		short simVar = registry.getParameter(DefaultParameterIds.simVar) == null ? 0 : registry.getParameterValueAsShort(DefaultParameterIds.simVar);
		aspEmpfang = aspEmpfang == null ? ASP_SOLL : aspEmpfang;
		aspSenden = aspSenden == null ? ASP_VORGABE : aspSenden;
		// Each element's toString is taken as the PID, so any element type works as long as its
		// text is the PID.
		for (Object pid : (Collection<?>) pids) {
			// With an attribute group given, one capsule per PID is made without looking the
			// object up, so an unknown PID still produces a capsule.
			if (pidAtg != null) {
				kapseln.add(new ParameterEditorKapsel(pid.toString(), pidAtg, aspEmpfang, aspSenden, simVar));
				continue;
			}
			SystemObject objekt = dataModel.getObject(pid.toString());
			// Without an attribute group, a PID the data model does not know is skipped without
			// notice.
			if (objekt == null) {
				continue;
			}
			// Every parameter attribute group of the object's type gets a capsule, all with the
			// same aspects and simulation variant. For example, two objects of a type with three
			// parameter groups give six capsules.
			for (AttributeGroup atg : objekt.getType().getAttributeGroups()) {
				if (atg.isParameter()) {
					kapseln.add(new ParameterEditorKapsel(objekt.getPid(), atg.getPid(), aspEmpfang, aspSenden, simVar));
				}
			}
		}
		return kapseln;
	}
}
