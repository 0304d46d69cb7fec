package de.aldenor.sba.plugin.actions.parameter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Registry für Parameter<br>
 * Über die {@link ParameterRegistry#setParameter(IParameter)} bzw. {@link ParameterRegistry#setParameters(Collection)} 
 * werden Parameter in die Registry aufgenommen.
 * Über die {@link ParameterRegistry#getParameterValueAsString(String)} etc. wird auf die Parameter zugegriffen.<br>
 * Über {@link ParameterRegistry#clearParameters()} können wieder alle Parameter gelöscht werden.
 * 
 */
public class ParameterRegistry {

	/**
	 * Hashmap die Parameter
	 */
	private Map<String, IParameter> _hmParameter = null;

	/**
	 * Standard Konstruktor
	 */
	public ParameterRegistry(){
		initialize();
	}

	/**
	 * Konstruktor mit einer Liste von Parameter
	 * @param parameters Liste von Parameter
	 */
	public ParameterRegistry(final Collection<IParameter> parameters){
		initialize();
		// initialize must run first, because setParameters writes into the map it creates.
		setParameters(parameters);
	}

	/**
	 * Initialisierung der Registry
	 */
	private void initialize(){
		// Each single map call is synchronized on the map. The getters call containsKey and then
		// get, which is two calls, so another thread may remove the entry in between.
		_hmParameter = Collections.synchronizedMap(new HashMap<String, IParameter>());
	}

	/**
	 * Es werden diese Parameter gesetzt.<br>
	 * Parameter <b>MIT GLEICHER ID</b> werden überschrieben!
	 * @param parameters Iterator mit den Parameter
	 */
	public void setParameters(final Collection<IParameter> parameters){
		// A null collection throws a NullPointerException, and an empty one changes nothing. For
		// duplicate ids the later entry replaces the earlier one, so the iteration order decides
		// which entry is kept.
		Iterator<IParameter> it = parameters.iterator();
		while(it.hasNext()){
			IParameter parameter = it.next();
			setParameter(parameter);
		}
	}

	/**
	 * Es wird dieser Parameter gesetzt.
	 * Parameter <b>MIT GLEICHER ID</b> werden überschrieben!
	 * @param parameter Parameter
	 */
	public void setParameter(final IParameter parameter){
		// A null parameter throws a NullPointerException on getId.
		_hmParameter.put(parameter.getId(), parameter);
	}
	
	/**
	 * Liefert den Wert des Parameter als String
	 * @param id ID des Parameters
	 * @return Der Wert als String<br>
	 * <i>null</i> -> Keine Werte oder Objekt ist kein String
	 */
	public String getParameterValueAsString(final String id){
		String re = null;
		// A present key with a null value or a non-String value also gives null. For example, an
		// Integer value 5 gives null, not "5".
		if(_hmParameter.containsKey(id)){
			IParameter parameter = _hmParameter.get(id);
			if(parameter.getValue() instanceof String){
				re = (String) parameter.getValue();
			}
		}
		return re;
	}

	/**
	 * Liefert den Wert des Parameter als Short
	 * @param id ID des Parameters
	 * @return Der Wert als Short<br>
	 * <i>-1</i> -> Keine Werte oder Value kann nicht als Short geparsed werden.
	 */
	public short getParameterValueAsShort(final String id){
		// A stored "-1" cannot be told apart from a missing or unparsable value. "40000" is
		// outside the short range, so it throws and also yields -1.
		short re = -1;
		String parameter = getParameterValueAsString(id);
		if(parameter!=null){
			try {
				re = Short.valueOf(parameter);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return re;
	}
	
	/**
	 * Liefert den Wert des Parameter als Integer
	 * @param id ID des Parameters
	 * @return Der Wert als Integer<br>
	 * <i>-1</i> -> Keine Werte oder Value kann nicht als Integer geparsed werden.
	 */
	public int getParameterValueAsInt(final String id){
		int re = -1;
		String parameter = getParameterValueAsString(id);
		if(parameter!=null){
			try {
				// Overflow fails in the same way. "2147483648" throws a NumberFormatException and
				// yields -1, and so does " 5" with a space.
				re = Integer.valueOf(parameter);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return re;
	}
	
	/**
	 * Liefert den Wert des Parameter als Long
	 * @param id ID des Parameters
	 * @return Der Wert als Long<br>
	 * <i>-1</i> -> Keine Werte oder Value kann nicht als Long geparsed werden.
	 */
	public long getParameterValueAsLong(final String id){
		long re = -1;
		String parameter = getParameterValueAsString(id);
		if(parameter!=null){
			try {
				re = Long.valueOf(parameter);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return re;
	}

	/**
	 * Liefert den Wert des Parameter als Object
	 * @param id ID des Parameters
	 * @return Der Wert als Object<br>
	 * <i>null</i> -> Keine Werte
	 */
	public Object getParameterValueAsObject(final String id){
		Object re = null;
		// null means either an unknown id or a parameter whose value is null.
		if(_hmParameter.containsKey(id)){
			re = _hmParameter.get(id).getValue();
		}
		return re;
	}
	
	/**
	 * Liefert den kompletten Parameter
	 * @param id ID des Parameters
	 * @return Der komplette Parameter<br>
	 * <i>null</i> -> Kein Parameter zur dieser ID vorhanden
	 */
	public IParameter getParameter(final String id){
		IParameter re = null;
		if(_hmParameter.containsKey(id)){
			re = _hmParameter.get(id);
		}
		return re;
	}
	
	/**
	 * Liefert alle Parameter als Liste
	 * @return Liste mit allen Parameter
	 */
	public LinkedList<IParameter> getParameters(){
		// The list is new on every call and follows HashMap order, not insertion order. The
		// parameter objects in it are shared with the registry.
		LinkedList<IParameter> re = new LinkedList<IParameter>();
		Iterator<Map.Entry<String, IParameter>> it = _hmParameter.entrySet().iterator();
		while(it.hasNext()){
			re.add(it.next().getValue());
		}
		return re;
	}

	/**
	 * Liefert alle Parameter IDs als Liste
	 * @return Liste mit allen Parameter IDs
	 */
	public LinkedList<String> getParameterIds(){
		LinkedList<String> re = new LinkedList<String>();
		Iterator<Map.Entry<String, IParameter>> it = _hmParameter.entrySet().iterator();
		while(it.hasNext()){
			re.add(it.next().getKey());
		}
		return re;
	}

	/**
	 * Löscht die Parameter
	 */
	public void clearParameters(){
		if(_hmParameter!=null)
			_hmParameter.clear();
	}

}
