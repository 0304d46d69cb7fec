package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * A helper class of observable objects for EClass {@link Protokoll}. Is constructed using an
 * {@link IObservableMap}.
 */
public class ProtokollOM<FromType> {

    /**
     * Public so callers such as RootOL.getMapFeature can return the raw map instead of this
     * wrapper.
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
    public ProtokollOM(final Class<? extends FromType> fromType, final IObservableMap map) {
        this.o = map;
    }

    /**
     * Gets the map.
     *
     * @return the map that is wrapped by this class.
     */
    public Map<FromType, Protokoll> getMap() {
        // Returns the wrapped map as a typed view. No entry is checked against FromType or
        // Protokoll.
        return this.o;
    }
    /**
     * Gets the values of the map as a list.
     */
    public List<Protokoll> getValueList() {
        return new ArrayList<Protokoll>(this.o.values());
    }
}
