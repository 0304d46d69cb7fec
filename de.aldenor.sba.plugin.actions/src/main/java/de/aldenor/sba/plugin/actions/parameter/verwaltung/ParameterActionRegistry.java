package de.aldenor.sba.plugin.actions.parameter.verwaltung;

import de.aldenor.sba.plugin.actions.Activator;
import de.aldenor.sba.plugin.actions.parameter.IParameterAction;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Registry der über den Extension Point registrierten {@link IParameterAction}s<br>
 * <b>Ein Contributer, das ein identisches IParameterAction registriert, 
 * wird nur einmal registriert!!</b>
 * 
 *
 */
public class ParameterActionRegistry {

	/**
	 * Extension ID für die ParameterActions
	 */
	private static final String IDEXT = "de.aldenor.sba.plugin.action.parameterAction";

	/**
	 * Liste mit den Elementen die eine Action und deren Plugin ID als Einheit bilden
	 */
	private LinkedList<ParameterActionRegistryElement> _elemente = new LinkedList<ParameterActionRegistryElement>();
	
	/**
	 * Standard Konstruktor<br>
	 * Erzeugt eine neue Instanz
	 */
	private ParameterActionRegistry(){
		// This runs only once, when getInstance first loads Inner. The list reflects the
		// extensions known at that moment.
		IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(ParameterActionRegistry.IDEXT);
		for (IConfigurationElement ce : config) {	
			String contributor = ce.getContributor().getName();
			LinkedList<String> ids = new LinkedList<String>();
			IParameterAction parameterAction = null;
			for(String attName:ce.getAttributeNames()){
				if(attName.equals("class")){
					try {
						// A CoreException is only printed, and that configuration element is
						// skipped.
						Object object = ce.createExecutableExtension("class");
						if(object instanceof IParameterAction){
							parameterAction = (IParameterAction) object;
							// userId children are read only when the class is an IParameterAction,
							// so ids stays empty otherwise.
							for(IConfigurationElement child:ce.getChildren()){
								for(String childAttName:child.getAttributeNames()){
									if(childAttName.equals("userId")){
										ids.add(child.getAttribute("userId"));
									}
								}
							}
						}
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
			// An element with no userId child or no usable class is dropped without a log entry.
			if(ids.size()>0 && parameterAction!=null){
				ParameterActionRegistryElement pve = new ParameterActionRegistryElement(parameterAction, ids, contributor);
				
				boolean nochNichtVorhanden = true;
				Iterator<ParameterActionRegistryElement> itEle = _elemente.iterator();
				while(itEle.hasNext()){
					ParameterActionRegistryElement element = itEle.next();
					IParameterAction action = element.getParameterAction();
					// An element is a duplicate only if both the action id and the contributor
					// match. The same id from another contributor is added again, so one id can
					// appear several times.
					if(action!=null && parameterAction.getParameterActionId().equals(action.getParameterActionId())){
						if(pve.getContributor().equals(element.getContributor())){
							String msg = "";
							msg+="Es wurde Versucht die IParameterAction mit der ID \"";
							msg+=pve.getParameterAction().getParameterActionId();
							msg+="\""+" durch Contributor \""+contributor+"\"";
							msg+=" mehrfach zu registrieren. Dies ist nicht gestattet.";
							Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.sba.plugin.actions", msg));
							nochNichtVorhanden = false;
							break;
						}
					}
				}
				
				if(nochNichtVorhanden){
					_elemente.add(pve);
				}
			}
		}
	}
	
	/**
	 *	Halter Klasse für Singelton.<br>siehe {@link ParameterActionRegistry#getInstance()}
	 */
	private static class Inner {

		/**
		 * Instanz der Klasse
		 */
		private static ParameterActionRegistry INSTANCE = new ParameterActionRegistry();
	}
	
	/**
	 * Liefert eine Instanz der Klasse
	 * @return Die Instanz der Klasse
	 */
	public static ParameterActionRegistry getInstance() {
		// The holder class is initialised lazily and thread-safely by the JVM the first time this
		// method runs.
		return Inner.INSTANCE;
	}

	/**
	 * Liefert alle Elemente
	 * @return Liste mit den Elementen
	 */
	public LinkedList<ParameterActionRegistryElement> getParameterActionElements() {
		// This returns the internal list itself, so changes a caller makes to it change the
		// registry.
		return _elemente;
	}
	
	/**
	 * Filtert die Action nach User ID
	 * @param userId Die gesuchte User ID
	 * @return Liste mit den Elementen, die diese User ID enthalten
	 */
	public LinkedList<ParameterActionRegistryElement> getParameterActionElements(final String userId) {
		LinkedList<ParameterActionRegistryElement> re = new LinkedList<ParameterActionRegistryElement>();
		Iterator<ParameterActionRegistryElement> itVerwaltungsElemente = _elemente.iterator();
		label:while(itVerwaltungsElemente.hasNext()){
			ParameterActionRegistryElement verwaltungsElement = itVerwaltungsElemente.next();
			Iterator<String> itUserIds = verwaltungsElement.getUserIds().iterator();
			while(itUserIds.hasNext()){
				String id = itUserIds.next();
				// userId must not be null, because equals is called on it. continue label stops
				// after the first match, so an element with repeated user ids is added once.
				if(userId.equals(id)){
					re.add(verwaltungsElement);
					continue label;
				}
			}
		}
		return re;
	}

}
