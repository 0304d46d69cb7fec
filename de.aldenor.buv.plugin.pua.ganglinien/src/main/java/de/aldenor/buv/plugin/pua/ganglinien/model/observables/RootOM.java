package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.Root;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * A helper class of observable objects for EClass {@link Root}. Is constructed using an
 * {@link IObservableMap}.
 */
public class RootOM<FromType> {

    /**
     * Public so RootOL and ProtokollOL can hand out the raw map from getMapFeature.
     */
    public final IObservableMap o;

    /**
     * Constructor.
     *
     * @param fromType
     *            the type of the keys of the {@link IObservableMap}.
     * @param map
     *            the {@link IObservableMap} to wrap.
     */
    public RootOM(final Class<? extends FromType> fromType, final IObservableMap map) {
        this.o = map;
    }

    /**
     * Gets the map.
     *
     * @return the map that is wrapped by this class.
     */
    public Map<FromType, Root> getMap() {
        // Returns the wrapped map as a typed view. No entry is checked against FromType or Root.
        return this.o;
    }
    /**
     * Gets the values of the map as a list.
     */
    public List<Root> getValueList() {
        return new ArrayList<Root>(this.o.values());
    }
}
