package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * Typed view over a map whose values are AxisProperties; fromType is used only to fix the key type
 * and is not stored.
 */
public class AxisPropertiesOM<FromType>
{

	public final IObservableMap o;

	public AxisPropertiesOM(Class<? extends FromType> fromType, IObservableMap map)
	{
		this.o = map;
	}

	@SuppressWarnings("unchecked")
	public Map<FromType, AxisProperties> getMap()
	{
		return o;
	}

	public List<AxisProperties> getValueList()
	{
		// values() gives a plain Collection, so its contents are copied into a new List.
		return new ArrayList<AxisProperties>(o.values());
	}
}
