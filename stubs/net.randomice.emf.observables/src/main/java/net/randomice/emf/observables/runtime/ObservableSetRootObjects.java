/* Stand-in for net.randomice.emf.observables (stubs/): outside code that no registry serves. */
package net.randomice.emf.observables.runtime;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ISetChangeListener;

/**
 * A set of root wrappers that follows an observable set: each element of the set gets one wrapper
 * made by the creator, which is dropped when the element leaves the set.
 */
public class ObservableSetRootObjects<T, O extends IObservableObject<T>> extends AbstractSet<O> {

	private final Map<T, O> wrappers = new LinkedHashMap<>();
	private final IObservableSet set;
	private final IObservableObject.Creator<T, O> creator;

	@SuppressWarnings("unchecked")
	public ObservableSetRootObjects(final IObservableSet set, final Class<O> type, final IObservableObject.Creator<T, O> creator) {
		this.set = set;
		this.creator = creator;
		for (final Object e : set) {
			wrappers.put((T) e, creator.createRoot((T) e));
		}
		final ISetChangeListener<Object> l = ev -> {
			for (final Object e : ev.diff.getRemovals()) {
				wrappers.remove(e);
			}
			for (final Object e : ev.diff.getAdditions()) {
				wrappers.computeIfAbsent((T) e, creator::createRoot);
			}
		};
		set.addSetChangeListener(l);
	}

	/** The wrapper of element value, or null if value is not in the set. */
	public O get(final T value) {
		return set.contains(value) ? wrappers.computeIfAbsent(value, creator::createRoot) : null;
	}

	@Override
	public Iterator<O> iterator() {
		return wrappers.values().iterator();
	}

	@Override
	public int size() {
		return wrappers.size();
	}
}
