package de.aldenor.sba.plugin.actions.parameter;

/**
 * Einfache Standard Implementierung des eigenen Parameter Typs {@link IParameter}
 * 
 *
 */
public class DefaultParameter implements IParameter {
	
	/**
	 * ID des Parameters
	 */
	private String _id = null;
	/**
	 * Der Wert des Parameters
	 */
	private Object _value = null;
	
	/**
	 * Informationen zum Parameter
	 */
	private String _info = null;
	
	/**
	 * Standard Konstruktor
	 * @param id Parameter ID
	 * @param value Parameter Wert
	 * @param info Parameter Info
	 */
	public DefaultParameter(final String id, final Object value, final String info){
		// The id is stored unchecked; a null id is later kept by ParameterRegistry under the null
		// key, which its HashMap allows.
		_id = id;
		_value = value;
		_info = info;
	}

	@Override
	public String getId() {
		return _id;
	}
	
	@Override
	public String getParameterInfo() {
		return _info;
	}

	@Override
	public Object getValue() {
		return _value;
	}

	@Override
	public void setValue(final Object value) {
		// Only the value can change; id and info keep the values passed to the constructor.
		_value = value;
	}

}
