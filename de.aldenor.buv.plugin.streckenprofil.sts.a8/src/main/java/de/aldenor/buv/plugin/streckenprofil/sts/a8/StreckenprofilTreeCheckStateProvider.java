/*
 * Keeps a CheckboxTreeViewer's check boxes in step with the ActivationState of Activateable model
 * elements, in both directions. An EContentAdapter on the EMF model sets the checked and grayed
 * flags whenever an element's state changes. As the viewer's check-state listener, the same object
 * writes user clicks back into the element.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ICheckStateProvider;

public class StreckenprofilTreeCheckStateProvider implements ICheckStateProvider, ICheckStateListener {

	public StreckenprofilTreeCheckStateProvider(final CheckboxTreeViewer checkable, final Modell model) {
		model.getEMFModell().eAdapters().add(new EContentAdapter() {
			
			@Override
			public void notifyChanged(final Notification notification) {
				// The super call lets EContentAdapter attach itself to newly contained objects, so
				// state changes deep in the model still reach this adapter.
				super.notifyChanged(notification);
				Object feature = notification.getFeature();
				if (StreckenprofilPackage.Literals.ACTIVATEABLE__STATE.equals(feature) && notification.getNotifier() instanceof Activateable) {
					Activateable activateable = (Activateable)notification.getNotifier();
					final ActivationState state = activateable.getState(); 
					switch(state) {
						case ACTIVE:
							checkable.setGrayed(activateable, false);
							checkable.setChecked(activateable, true);
							break;
						case INACTIVE:
							checkable.setGrayed(activateable, false);
							checkable.setChecked(activateable, false);
							break;
						// SEMI_ACTIVE shows as a checked, grayed box, matching isChecked and
						// isGrayed.
						case SEMI_ACTIVE:
							checkable.setGrayed(activateable, true);
							checkable.setChecked(activateable, true);
							break;
						default:
							// Any state outside the three handled values raises an exception.
							throw new IllegalStateException(state.toString());
					}
				}
			}
		});
		checkable.addCheckStateListener(this);
	}

	
	/**
	 * Every element the viewer asks about must be an Activateable, or the cast fails.
	 */
	public boolean isChecked(final Object element) {
		final ActivationState state = ((Activateable) element).getState();
		return ActivationState.ACTIVE.equals(state) || ActivationState.SEMI_ACTIVE.equals(state);
	}

	public boolean isGrayed(final Object element) {
		final ActivationState state = ((Activateable) element).getState();
		return ActivationState.SEMI_ACTIVE.equals(state);
	}

	/**
	 * User clicks only ever write ACTIVE or INACTIVE. The state change then comes back through the
	 * adapter, which clears the grayed flag.
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		((Activateable)event.getElement()).setState(event.getChecked() ? ActivationState.ACTIVE : ActivationState.INACTIVE);
	}
}
