/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.databinding.observables;

import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.IObservable;
import org.eclipse.core.databinding.observable.IObservablesListener;
import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IMapChangeListener;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ISetChangeListener;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.swt.widgets.Widget;

/** Ties listeners on observables to the life of a widget. */
public final class ObservablesUtil {
	private ObservablesUtil() {
	}

	/** Adds listener to the observables; when widget is disposed the observables are disposed. */
	public static void addAndDisposeListener(final Widget widget, final IObservablesListener listener, final IObservable[] observables) {
		attach(widget, listener, observables, true);
	}

	/** Adds listener to the observables; when widget is disposed the listener is removed again. */
	public static void addAndRemoveListener(final Widget widget, final IObservablesListener listener, final IObservable[] observables) {
		attach(widget, listener, observables, false);
	}

	private static void attach(final Widget widget, final IObservablesListener listener, final IObservable[] observables, final boolean dispose) {
		for (final IObservable o : observables) {
			listen(o, listener, true);
		}
		widget.addDisposeListener(e -> {
			for (final IObservable o : observables) {
				if (dispose) {
					o.dispose();
				} else if (!o.isDisposed()) {
					listen(o, listener, false);
				}
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void listen(final IObservable o, final IObservablesListener l, final boolean add) {
		if (o instanceof IObservableValue && l instanceof IValueChangeListener) {
			if (add) {
				((IObservableValue) o).addValueChangeListener((IValueChangeListener) l);
			} else {
				((IObservableValue) o).removeValueChangeListener((IValueChangeListener) l);
			}
		} else if (o instanceof IObservableList && l instanceof IListChangeListener) {
			if (add) {
				((IObservableList) o).addListChangeListener((IListChangeListener) l);
			} else {
				((IObservableList) o).removeListChangeListener((IListChangeListener) l);
			}
		} else if (o instanceof IObservableSet && l instanceof ISetChangeListener) {
			if (add) {
				((IObservableSet) o).addSetChangeListener((ISetChangeListener) l);
			} else {
				((IObservableSet) o).removeSetChangeListener((ISetChangeListener) l);
			}
		} else if (o instanceof IObservableMap && l instanceof IMapChangeListener) {
			if (add) {
				((IObservableMap) o).addMapChangeListener((IMapChangeListener) l);
			} else {
				((IObservableMap) o).removeMapChangeListener((IMapChangeListener) l);
			}
		} else if (l instanceof IChangeListener) {
			if (add) {
				o.addChangeListener((IChangeListener) l);
			} else {
				o.removeChangeListener((IChangeListener) l);
			}
		} else {
			throw new IllegalArgumentException("Listener " + l + " does not fit " + o);
		}
	}
}
