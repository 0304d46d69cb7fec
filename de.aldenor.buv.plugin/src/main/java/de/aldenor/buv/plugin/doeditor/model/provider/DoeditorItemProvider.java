/*
 * Gives EMF.Edit viewers generic, reflective item behavior for any model object by reading its
 * EClass at run time. Property descriptors and children features are built on the first request
 * from the asking object's class and cached in inherited fields, so one instance should serve
 * objects of a single EClass. Labels join the class name with a name value, and each model change
 * reaches viewers only after the children are updated.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;

/**
 * Basis der Item-Provider des Pakets {@link DoeditorPackage}: Eigenschaften sind die Attribute der Klasse des
 * Objekts, Kinder seine enthaltenen Objekte, die Beschriftung der Klassenname mit dem Namen des Objekts.
 */
public class DoeditorItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public DoeditorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Builds the list once. The super call creates the empty inherited list, and then one editable
	 * descriptor is added for each attribute, own or inherited, that is changeable, not derived
	 * and of a serializable type. The factory must be a ComposeableAdapterFactory, or the cast
	 * fails.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			for (final EAttribute a : ((EObject) object).eClass().getEAllAttributes()) {
				if (a.isChangeable() && !a.isDerived() && a.getEAttributeType().isSerializable()) {
					itemPropertyDescriptors.add(createItemPropertyDescriptor(
							((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
							a.getName(), a.getName(), a, true, false, false,
							ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
				}
			}
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Uses the same lazy pattern. The super call creates the empty list, and then each containment
	 * reference, inherited ones included, becomes a children feature.
	 */
	@Override
	protected Collection<? extends EStructuralFeature> getChildrenFeatures(final Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			for (final EReference r : ((EObject) object).eClass().getEAllContainments()) {
				childrenFeatures.add(r);
			}
		}
		return childrenFeatures;
	}

	/**
	 * For example, an object of class Kreis whose name feature holds K1 gives Kreis K1; with no
	 * such feature, or a null value, it gives just Kreis.
	 */
	@Override
	public String getText(final Object object) {
		final EObject o = (EObject) object;
		final EStructuralFeature name = o.eClass().getEStructuralFeature("name");
		final Object wert = name != null ? o.eGet(name) : null;
		return o.eClass().getName() + (wert != null ? " " + wert : "");
	}

	/**
	 * Children are updated before viewers are told. A reference change refreshes content and
	 * labels, while an attribute change only relabels.
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		updateChildren(notification);
		fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(),
				notification.getFeature() instanceof EReference, true));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return org.eclipse.emf.edit.EMFEditPlugin.INSTANCE;
	}
}
