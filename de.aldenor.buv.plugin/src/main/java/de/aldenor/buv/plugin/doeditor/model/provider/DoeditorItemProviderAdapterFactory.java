/*
 * Supplies the item providers that let editors, viewers and property sheets get labels, tree
 * children, property descriptors and editing-domain behaviour for the doeditor model objects. A
 * request enters through adapt, which admits only the five interface types registered in the
 * constructor or types the inherited factory accepts, and then defers to the inherited adapt
 * logic, for which the create...Adapter methods supply the providers. Each create method builds
 * its provider once, on first request, and returns that same instance for every later object of
 * that model class. Change notifications go through fireNotifyChanged to this factory's own
 * listeners and then to an optional parent composed factory. dispose releases each provider that
 * was ever created.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import de.aldenor.buv.plugin.doeditor.model.util.DoeditorAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Being composeable lets this factory sit inside an EMF ComposedAdapterFactory next to factories
 * for other packages; being a change notifier lets viewers listen to it; being disposable lets the
 * editor release all cached providers at once.
 */
public class DoeditorItemProviderAdapterFactory extends DoeditorAdapterFactory implements ComposeableAdapterFactory,
                                                                                          IChangeNotifier, IDisposable {

	/**
	 * Stays null while the factory is used on its own; once set, it changes both which factory
	 * getRootAdapterFactory reports and where fireNotifyChanged forwards notifications.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds only the listeners registered directly on this factory; listeners on the parent
	 * composed factory are reached through the forwarding in fireNotifyChanged, not through this
	 * object.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled once in the constructor and only read afterwards by isFactoryForType; contains
	 * compares the Class objects by equality, so a sub-interface of a listed type is not matched
	 * here.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Each provider field starts null and is filled by its create method on first use; one
	 * instance then serves every model object of that class, so anything it holds in fields is
	 * shared by all those objects.
	 */
	protected BildFormItemProvider bildFormItemProvider;

	protected TextFormItemProvider textFormItemProvider;

	protected PolylineFormItemProvider polylineFormItemProvider;

	protected PolygonFormItemProvider polygonFormItemProvider;

	protected EllipseFormItemProvider ellipseFormItemProvider;

	protected RechteckFormItemProvider rechteckFormItemProvider;

	protected DecoratorItemProvider decoratorItemProvider;

	protected ZoomDecoratorItemProvider zoomDecoratorItemProvider;

	protected EditorDoModelItemProvider editorDoModelItemProvider;

	protected AttributeTextDecoratorItemProvider attributeTextDecoratorItemProvider;

	protected BackgroundAttributeIntervalDecoratorItemProvider backgroundAttributeIntervalDecoratorItemProvider;

	protected BackgroundAttributeTextDecoratorItemProvider backgroundAttributeTextDecoratorItemProvider;

	protected BackgroundZoomDecoratorItemProvider backgroundZoomDecoratorItemProvider;

	protected DrehwinkelAttributeTextDecoratorItemProvider drehwinkelAttributeTextDecoratorItemProvider;

	protected DrehwinkelAttributeIntervalDecoratorItemProvider drehwinkelAttributeIntervalDecoratorItemProvider;

	protected DrehwinkelZoomDecoratorItemProvider drehwinkelZoomDecoratorItemProvider;

	protected FontDataAttributeIntervalDecoratorItemProvider fontDataAttributeIntervalDecoratorItemProvider;

	protected FontDataAttributeTextDecoratorItemProvider fontDataAttributeTextDecoratorItemProvider;

	protected FontDataZoomDecoratorItemProvider fontDataZoomDecoratorItemProvider;

	protected ForegroundAttributeTextDecoratorItemProvider foregroundAttributeTextDecoratorItemProvider;

	protected ForegroundAttributeIntervalDecoratorItemProvider foregroundAttributeIntervalDecoratorItemProvider;

	protected ForegroundZoomDecoratorItemProvider foregroundZoomDecoratorItemProvider;

	protected LineAttributeAttributeIntervalDecoratorItemProvider lineAttributeAttributeIntervalDecoratorItemProvider;

	protected LineAttributeAttributeTextDecoratorItemProvider lineAttributeAttributeTextDecoratorItemProvider;

	protected LineAttributeZoomDecoratorItemProvider lineAttributeZoomDecoratorItemProvider;

	protected SichtbarkeitAttributeTextDecoratorItemProvider sichtbarkeitAttributeTextDecoratorItemProvider;

	protected SichtbarkeitAttributeIntervalDecoratorItemProvider sichtbarkeitAttributeIntervalDecoratorItemProvider;

	protected SichtbarkeitZoomDecoratorItemProvider sichtbarkeitZoomDecoratorItemProvider;

	protected StringAttributeIntervalDecoratorItemProvider stringAttributeIntervalDecoratorItemProvider;

	protected StringAttributeTextDecoratorItemProvider stringAttributeTextDecoratorItemProvider;

	protected StringZoomDecoratorItemProvider stringZoomDecoratorItemProvider;

	protected ZoomVerhaltenAttributeIntervalDecoratorItemProvider zoomVerhaltenAttributeIntervalDecoratorItemProvider;

	protected ZoomVerhaltenAttributeTextDecoratorItemProvider zoomVerhaltenAttributeTextDecoratorItemProvider;

	protected ZoomVerhaltenZoomDecoratorItemProvider zoomVerhaltenZoomDecoratorItemProvider;

	protected EmbeddedDoFormItemProvider embeddedDoFormItemProvider;

	protected ExternalDoFormItemProvider externalDoFormItemProvider;

	protected DoEditorDiagrammItemProvider doEditorDiagrammItemProvider;

	protected EditorDoTypItemProvider editorDoTypItemProvider;

	protected EditorDoTypReferenzItemProvider editorDoTypReferenzItemProvider;

	protected BorderColorAttributeTextDecoratorItemProvider borderColorAttributeTextDecoratorItemProvider;

	protected BorderColorAttributeIntervalDecoratorItemProvider borderColorAttributeIntervalDecoratorItemProvider;

	protected BorderColorZoomDecoratorItemProvider borderColorZoomDecoratorItemProvider;

	protected BorderWidthAttributeTextDecoratorItemProvider borderWidthAttributeTextDecoratorItemProvider;

	protected BorderWidthAttributeIntervalDecoratorItemProvider borderWidthAttributeIntervalDecoratorItemProvider;

	protected BorderWidthZoomDecoratorItemProvider borderWidthZoomDecoratorItemProvider;

	/**
	 * Last of the cached providers; a new model class needs its own field here, a create method
	 * that fills it, and an entry in dispose, or its provider is never released.
	 */
	protected IdentidyItemProvider identidyItemProvider;

	/**
	 * Registers the interfaces callers may ask for. For example,
	 * isFactoryForType(ITreeItemContentProvider.class) is true after this, while a type not listed
	 * here is only accepted if the inherited check accepts it.
	 */
	public DoeditorItemProviderAdapterFactory() {
		this.supportedTypes.add(IEditingDomainItemProvider.class);
		this.supportedTypes.add(IStructuredItemContentProvider.class);
		this.supportedTypes.add(ITreeItemContentProvider.class);
		this.supportedTypes.add(IItemLabelProvider.class);
		this.supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * Lazy single-instance pattern used by every create method below: the null check means a
	 * second request for an image form returns the provider built by the first, and passing this
	 * gives the provider a route back to the factory for its notifications and root-factory
	 * lookups.
	 */
	public Adapter createBildFormAdapter() {
		if (this.bildFormItemProvider == null) {
			this.bildFormItemProvider = new BildFormItemProvider(this);
		}

		return this.bildFormItemProvider;
	}

	/**
	 * Same lazy pattern for text forms; after the first call the field is never reset except by
	 * reassignment elsewhere, so the instance lives until the factory is dropped.
	 */
	public Adapter createTextFormAdapter() {
		if (this.textFormItemProvider == null) {
			this.textFormItemProvider = new TextFormItemProvider(this);
		}

		return this.textFormItemProvider;
	}

	public Adapter createPolylineFormAdapter() {
		if (this.polylineFormItemProvider == null) {
			this.polylineFormItemProvider = new PolylineFormItemProvider(this);
		}

		return this.polylineFormItemProvider;
	}

	public Adapter createPolygonFormAdapter() {
		if (this.polygonFormItemProvider == null) {
			this.polygonFormItemProvider = new PolygonFormItemProvider(this);
		}

		return this.polygonFormItemProvider;
	}

	public Adapter createEllipseFormAdapter() {
		if (this.ellipseFormItemProvider == null) {
			this.ellipseFormItemProvider = new EllipseFormItemProvider(this);
		}

		return this.ellipseFormItemProvider;
	}

	public Adapter createRechteckFormAdapter() {
		if (this.rechteckFormItemProvider == null) {
			this.rechteckFormItemProvider = new RechteckFormItemProvider(this);
		}

		return this.rechteckFormItemProvider;
	}

	public Adapter createDecoratorAdapter() {
		if (this.decoratorItemProvider == null) {
			this.decoratorItemProvider = new DecoratorItemProvider(this);
		}

		return this.decoratorItemProvider;
	}

	public Adapter createZoomDecoratorAdapter() {
		if (this.zoomDecoratorItemProvider == null) {
			this.zoomDecoratorItemProvider = new ZoomDecoratorItemProvider(this);
		}

		return this.zoomDecoratorItemProvider;
	}

	public Adapter createEditorDoModelAdapter() {
		if (this.editorDoModelItemProvider == null) {
			this.editorDoModelItemProvider = new EditorDoModelItemProvider(this);
		}

		return this.editorDoModelItemProvider;
	}

	public Adapter createAttributeTextDecoratorAdapter() {
		if (this.attributeTextDecoratorItemProvider == null) {
			this.attributeTextDecoratorItemProvider = new AttributeTextDecoratorItemProvider(this);
		}

		return this.attributeTextDecoratorItemProvider;
	}

	public Adapter createBackgroundAttributeIntervalDecoratorAdapter() {
		if (this.backgroundAttributeIntervalDecoratorItemProvider == null) {
			// The argument is wrapped only for line length; the call is the same new-with-this
			// construction as in the other create methods.
			this.backgroundAttributeIntervalDecoratorItemProvider = new BackgroundAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.backgroundAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createBackgroundAttributeTextDecoratorAdapter() {
		if (this.backgroundAttributeTextDecoratorItemProvider == null) {
			this.backgroundAttributeTextDecoratorItemProvider = new BackgroundAttributeTextDecoratorItemProvider(this);
		}

		return this.backgroundAttributeTextDecoratorItemProvider;
	}

	public Adapter createBackgroundZoomDecoratorAdapter() {
		if (this.backgroundZoomDecoratorItemProvider == null) {
			this.backgroundZoomDecoratorItemProvider = new BackgroundZoomDecoratorItemProvider(this);
		}

		return this.backgroundZoomDecoratorItemProvider;
	}

	public Adapter createDrehwinkelAttributeTextDecoratorAdapter() {
		if (this.drehwinkelAttributeTextDecoratorItemProvider == null) {
			this.drehwinkelAttributeTextDecoratorItemProvider = new DrehwinkelAttributeTextDecoratorItemProvider(this);
		}

		return this.drehwinkelAttributeTextDecoratorItemProvider;
	}

	public Adapter createDrehwinkelAttributeIntervalDecoratorAdapter() {
		if (this.drehwinkelAttributeIntervalDecoratorItemProvider == null) {
			this.drehwinkelAttributeIntervalDecoratorItemProvider = new DrehwinkelAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.drehwinkelAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createDrehwinkelZoomDecoratorAdapter() {
		if (this.drehwinkelZoomDecoratorItemProvider == null) {
			this.drehwinkelZoomDecoratorItemProvider = new DrehwinkelZoomDecoratorItemProvider(this);
		}

		return this.drehwinkelZoomDecoratorItemProvider;
	}

	public Adapter createFontDataAttributeIntervalDecoratorAdapter() {
		if (this.fontDataAttributeIntervalDecoratorItemProvider == null) {
			this.fontDataAttributeIntervalDecoratorItemProvider = new FontDataAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.fontDataAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createFontDataAttributeTextDecoratorAdapter() {
		if (this.fontDataAttributeTextDecoratorItemProvider == null) {
			this.fontDataAttributeTextDecoratorItemProvider = new FontDataAttributeTextDecoratorItemProvider(this);
		}

		return this.fontDataAttributeTextDecoratorItemProvider;
	}

	public Adapter createFontDataZoomDecoratorAdapter() {
		if (this.fontDataZoomDecoratorItemProvider == null) {
			this.fontDataZoomDecoratorItemProvider = new FontDataZoomDecoratorItemProvider(this);
		}

		return this.fontDataZoomDecoratorItemProvider;
	}

	public Adapter createForegroundAttributeTextDecoratorAdapter() {
		if (this.foregroundAttributeTextDecoratorItemProvider == null) {
			this.foregroundAttributeTextDecoratorItemProvider = new ForegroundAttributeTextDecoratorItemProvider(this);
		}

		return this.foregroundAttributeTextDecoratorItemProvider;
	}

	public Adapter createForegroundAttributeIntervalDecoratorAdapter() {
		if (this.foregroundAttributeIntervalDecoratorItemProvider == null) {
			this.foregroundAttributeIntervalDecoratorItemProvider = new ForegroundAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.foregroundAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createForegroundZoomDecoratorAdapter() {
		if (this.foregroundZoomDecoratorItemProvider == null) {
			this.foregroundZoomDecoratorItemProvider = new ForegroundZoomDecoratorItemProvider(this);
		}

		return this.foregroundZoomDecoratorItemProvider;
	}

	public Adapter createLineAttributeAttributeIntervalDecoratorAdapter() {
		if (this.lineAttributeAttributeIntervalDecoratorItemProvider == null) {
			this.lineAttributeAttributeIntervalDecoratorItemProvider = new LineAttributeAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.lineAttributeAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createLineAttributeAttributeTextDecoratorAdapter() {
		if (this.lineAttributeAttributeTextDecoratorItemProvider == null) {
			this.lineAttributeAttributeTextDecoratorItemProvider = new LineAttributeAttributeTextDecoratorItemProvider(
				this);
		}

		return this.lineAttributeAttributeTextDecoratorItemProvider;
	}

	public Adapter createLineAttributeZoomDecoratorAdapter() {
		if (this.lineAttributeZoomDecoratorItemProvider == null) {
			this.lineAttributeZoomDecoratorItemProvider = new LineAttributeZoomDecoratorItemProvider(this);
		}

		return this.lineAttributeZoomDecoratorItemProvider;
	}

	public Adapter createSichtbarkeitAttributeTextDecoratorAdapter() {
		if (this.sichtbarkeitAttributeTextDecoratorItemProvider == null) {
			this.sichtbarkeitAttributeTextDecoratorItemProvider = new SichtbarkeitAttributeTextDecoratorItemProvider(
				this);
		}

		return this.sichtbarkeitAttributeTextDecoratorItemProvider;
	}

	public Adapter createSichtbarkeitAttributeIntervalDecoratorAdapter() {
		if (this.sichtbarkeitAttributeIntervalDecoratorItemProvider == null) {
			this.sichtbarkeitAttributeIntervalDecoratorItemProvider = new SichtbarkeitAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.sichtbarkeitAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createSichtbarkeitZoomDecoratorAdapter() {
		if (this.sichtbarkeitZoomDecoratorItemProvider == null) {
			this.sichtbarkeitZoomDecoratorItemProvider = new SichtbarkeitZoomDecoratorItemProvider(this);
		}

		return this.sichtbarkeitZoomDecoratorItemProvider;
	}

	public Adapter createStringAttributeIntervalDecoratorAdapter() {
		if (this.stringAttributeIntervalDecoratorItemProvider == null) {
			this.stringAttributeIntervalDecoratorItemProvider = new StringAttributeIntervalDecoratorItemProvider(this);
		}

		return this.stringAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createStringAttributeTextDecoratorAdapter() {
		if (this.stringAttributeTextDecoratorItemProvider == null) {
			this.stringAttributeTextDecoratorItemProvider = new StringAttributeTextDecoratorItemProvider(this);
		}

		return this.stringAttributeTextDecoratorItemProvider;
	}

	public Adapter createStringZoomDecoratorAdapter() {
		if (this.stringZoomDecoratorItemProvider == null) {
			this.stringZoomDecoratorItemProvider = new StringZoomDecoratorItemProvider(this);
		}

		return this.stringZoomDecoratorItemProvider;
	}

	public Adapter createZoomVerhaltenAttributeIntervalDecoratorAdapter() {
		if (this.zoomVerhaltenAttributeIntervalDecoratorItemProvider == null) {
			this.zoomVerhaltenAttributeIntervalDecoratorItemProvider = new ZoomVerhaltenAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.zoomVerhaltenAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createZoomVerhaltenAttributeTextDecoratorAdapter() {
		if (this.zoomVerhaltenAttributeTextDecoratorItemProvider == null) {
			this.zoomVerhaltenAttributeTextDecoratorItemProvider = new ZoomVerhaltenAttributeTextDecoratorItemProvider(
				this);
		}

		return this.zoomVerhaltenAttributeTextDecoratorItemProvider;
	}

	public Adapter createZoomVerhaltenZoomDecoratorAdapter() {
		if (this.zoomVerhaltenZoomDecoratorItemProvider == null) {
			this.zoomVerhaltenZoomDecoratorItemProvider = new ZoomVerhaltenZoomDecoratorItemProvider(this);
		}

		return this.zoomVerhaltenZoomDecoratorItemProvider;
	}

	public Adapter createEmbeddedDoFormAdapter() {
		if (this.embeddedDoFormItemProvider == null) {
			this.embeddedDoFormItemProvider = new EmbeddedDoFormItemProvider(this);
		}

		return this.embeddedDoFormItemProvider;
	}

	public Adapter createExternalDoFormAdapter() {
		if (this.externalDoFormItemProvider == null) {
			this.externalDoFormItemProvider = new ExternalDoFormItemProvider(this);
		}

		return this.externalDoFormItemProvider;
	}

	/**
	 * Same cached-provider pattern; dispose checks this field like the others, so a diagram
	 * provider that was never requested is simply skipped.
	 */
	public Adapter createDoEditorDiagrammAdapter() {
		if (this.doEditorDiagrammItemProvider == null) {
			this.doEditorDiagrammItemProvider = new DoEditorDiagrammItemProvider(this);
		}

		return this.doEditorDiagrammItemProvider;
	}

	public Adapter createEditorDoTypAdapter() {
		if (this.editorDoTypItemProvider == null) {
			this.editorDoTypItemProvider = new EditorDoTypItemProvider(this);
		}

		return this.editorDoTypItemProvider;
	}

	public Adapter createEditorDoTypReferenzAdapter() {
		if (this.editorDoTypReferenzItemProvider == null) {
			this.editorDoTypReferenzItemProvider = new EditorDoTypReferenzItemProvider(this);
		}

		return this.editorDoTypReferenzItemProvider;
	}

	public Adapter createBorderColorAttributeTextDecoratorAdapter() {
		if (this.borderColorAttributeTextDecoratorItemProvider == null) {
			this.borderColorAttributeTextDecoratorItemProvider = new BorderColorAttributeTextDecoratorItemProvider(
				this);
		}

		return this.borderColorAttributeTextDecoratorItemProvider;
	}

	public Adapter createBorderColorAttributeIntervalDecoratorAdapter() {
		if (this.borderColorAttributeIntervalDecoratorItemProvider == null) {
			this.borderColorAttributeIntervalDecoratorItemProvider = new BorderColorAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.borderColorAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createBorderColorZoomDecoratorAdapter() {
		if (this.borderColorZoomDecoratorItemProvider == null) {
			this.borderColorZoomDecoratorItemProvider = new BorderColorZoomDecoratorItemProvider(this);
		}

		return this.borderColorZoomDecoratorItemProvider;
	}

	public Adapter createBorderWidthAttributeTextDecoratorAdapter() {
		if (this.borderWidthAttributeTextDecoratorItemProvider == null) {
			this.borderWidthAttributeTextDecoratorItemProvider = new BorderWidthAttributeTextDecoratorItemProvider(
				this);
		}

		return this.borderWidthAttributeTextDecoratorItemProvider;
	}

	public Adapter createBorderWidthAttributeIntervalDecoratorAdapter() {
		if (this.borderWidthAttributeIntervalDecoratorItemProvider == null) {
			this.borderWidthAttributeIntervalDecoratorItemProvider = new BorderWidthAttributeIntervalDecoratorItemProvider(
				this);
		}

		return this.borderWidthAttributeIntervalDecoratorItemProvider;
	}

	public Adapter createBorderWidthZoomDecoratorAdapter() {
		if (this.borderWidthZoomDecoratorItemProvider == null) {
			this.borderWidthZoomDecoratorItemProvider = new BorderWidthZoomDecoratorItemProvider(this);
		}

		return this.borderWidthZoomDecoratorItemProvider;
	}

	/**
	 * Final create method, matching the identidyItemProvider field and the last check in dispose;
	 * keep the three in step if the name or type is changed.
	 */
	public Adapter createIdentidyAdapter() {
		if (this.identidyItemProvider == null) {
			this.identidyItemProvider = new IdentidyItemProvider(this);
		}

		return this.identidyItemProvider;
	}

	/**
	 * Walks up the chain of parents until one has no parent. For example, with this factory inside
	 * composed factory A and A inside composed factory B, the call goes this, then A, then B, and
	 * returns B; without a parent it returns this factory itself.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory() {
		return this.parentAdapterFactory == null ? this : this.parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * A ComposedAdapterFactory calls this when the factory is added to it; passing null detaches
	 * it again, after which getRootAdapterFactory returns this and notifications stop at the local
	 * listeners.
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * Accepts a type if it is one of the registered provider interfaces or if the inherited
	 * package-level check accepts it; adapt relies on this to reject requests early and return
	 * null.
	 */
	public boolean isFactoryForType(Object type) {
		return this.supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	// The factory itself serves as the adapter type key for item providers.
	public Adapter adapt(Notifier target, Object type) {
		// Passing the factory instead of the requested interface means the existing-adapter lookup
		// and the creation of a new one both use one key, so an object that already has this
		// factory's provider gets the same instance back whatever interface was asked for.
		return super.adapt(target, this);
	}

	/**
	 * Entry point used by content and label providers: it takes any object and a requested type
	 * and returns either a matching adapter or null.
	 */
	public Object adapt(Object object, Object type) {
		// Unsupported types fall straight through to null without touching the target, so no
		// provider is created or attached for them.
		if (isFactoryForType(type)) {
			// For a notifier target the inherited method reaches the adapt(Notifier, Object)
			// override above, which finds or creates the provider for the object's model class.
			Object adapter = super.adapt(object, type);
			// A Class request is honoured only if the provider really implements it; for example,
			// asking for IItemPropertySource.class yields the provider only when it is an instance
			// of that interface. A type that is not a Class, such as a package object accepted by
			// the inherited check, is returned unchecked.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}

		// Reached both for unsupported types and for providers that fail the instance check, so
		// callers must treat null as "no adapter of this kind".
		return null;
	}

	/**
	 * Listeners added here hear every notification passed to fireNotifyChanged on this factory,
	 * whether or not a parent is set.
	 */
	public void addListener(INotifyChangedListener notifyChangedListener) {
		this.changeNotifier.addListener(notifyChangedListener);
	}

	/**
	 * Removes only a listener registered on this factory; one registered on the parent composed
	 * factory keeps receiving the forwarded notifications.
	 */
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		this.changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * Item providers built with this factory report model changes here. Local listeners are told
	 * first, then the same notification object goes to the parent, so a viewer listening on the
	 * root composed factory also sees changes from this package.
	 */
	public void fireNotifyChanged(Notification notification) {
		this.changeNotifier.fireNotifyChanged(notification);

		// Without a parent the notification ends with the local listeners; with nested composed
		// factories each parent forwards again, so it climbs to the root.
		if (this.parentAdapterFactory != null) {
			this.parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * Releases the cached providers in field order; the order does not matter because each call
	 * only affects its own provider. The provider fields are not set back to null here.
	 */
	public void dispose() {
		// The null check before each dispose call is needed because a provider exists only if its
		// create method was ever called; calling dispose on an unrequested one would throw a
		// NullPointerException.
		if (this.bildFormItemProvider != null) {
			this.bildFormItemProvider.dispose();
		}
		if (this.textFormItemProvider != null) {
			this.textFormItemProvider.dispose();
		}
		if (this.polylineFormItemProvider != null) {
			this.polylineFormItemProvider.dispose();
		}
		if (this.polygonFormItemProvider != null) {
			this.polygonFormItemProvider.dispose();
		}
		if (this.ellipseFormItemProvider != null) {
			this.ellipseFormItemProvider.dispose();
		}
		if (this.rechteckFormItemProvider != null) {
			this.rechteckFormItemProvider.dispose();
		}
		if (this.decoratorItemProvider != null) {
			this.decoratorItemProvider.dispose();
		}
		if (this.zoomDecoratorItemProvider != null) {
			this.zoomDecoratorItemProvider.dispose();
		}
		// The model provider is released in the same way as the form and decorator providers;
		// nothing here disposes it before or after the others on purpose.
		if (this.editorDoModelItemProvider != null) {
			this.editorDoModelItemProvider.dispose();
		}
		if (this.attributeTextDecoratorItemProvider != null) {
			this.attributeTextDecoratorItemProvider.dispose();
		}
		if (this.backgroundAttributeIntervalDecoratorItemProvider != null) {
			this.backgroundAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.backgroundAttributeTextDecoratorItemProvider != null) {
			this.backgroundAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.backgroundZoomDecoratorItemProvider != null) {
			this.backgroundZoomDecoratorItemProvider.dispose();
		}
		if (this.drehwinkelAttributeTextDecoratorItemProvider != null) {
			this.drehwinkelAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.drehwinkelAttributeIntervalDecoratorItemProvider != null) {
			this.drehwinkelAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.drehwinkelZoomDecoratorItemProvider != null) {
			this.drehwinkelZoomDecoratorItemProvider.dispose();
		}
		if (this.fontDataAttributeIntervalDecoratorItemProvider != null) {
			this.fontDataAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.fontDataAttributeTextDecoratorItemProvider != null) {
			this.fontDataAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.fontDataZoomDecoratorItemProvider != null) {
			this.fontDataZoomDecoratorItemProvider.dispose();
		}
		if (this.foregroundAttributeTextDecoratorItemProvider != null) {
			this.foregroundAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.foregroundAttributeIntervalDecoratorItemProvider != null) {
			this.foregroundAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.foregroundZoomDecoratorItemProvider != null) {
			this.foregroundZoomDecoratorItemProvider.dispose();
		}
		if (this.lineAttributeAttributeIntervalDecoratorItemProvider != null) {
			this.lineAttributeAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.lineAttributeAttributeTextDecoratorItemProvider != null) {
			this.lineAttributeAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.lineAttributeZoomDecoratorItemProvider != null) {
			this.lineAttributeZoomDecoratorItemProvider.dispose();
		}
		if (this.sichtbarkeitAttributeTextDecoratorItemProvider != null) {
			this.sichtbarkeitAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.sichtbarkeitAttributeIntervalDecoratorItemProvider != null) {
			this.sichtbarkeitAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.sichtbarkeitZoomDecoratorItemProvider != null) {
			this.sichtbarkeitZoomDecoratorItemProvider.dispose();
		}
		if (this.stringAttributeIntervalDecoratorItemProvider != null) {
			this.stringAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.stringAttributeTextDecoratorItemProvider != null) {
			this.stringAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.stringZoomDecoratorItemProvider != null) {
			this.stringZoomDecoratorItemProvider.dispose();
		}
		if (this.zoomVerhaltenAttributeIntervalDecoratorItemProvider != null) {
			this.zoomVerhaltenAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.zoomVerhaltenAttributeTextDecoratorItemProvider != null) {
			this.zoomVerhaltenAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.zoomVerhaltenZoomDecoratorItemProvider != null) {
			this.zoomVerhaltenZoomDecoratorItemProvider.dispose();
		}
		// Providers for embedded and external forms follow the same rule: disposed only if
		// created.
		if (this.embeddedDoFormItemProvider != null) {
			this.embeddedDoFormItemProvider.dispose();
		}
		if (this.externalDoFormItemProvider != null) {
			this.externalDoFormItemProvider.dispose();
		}
		if (this.doEditorDiagrammItemProvider != null) {
			this.doEditorDiagrammItemProvider.dispose();
		}
		if (this.editorDoTypItemProvider != null) {
			this.editorDoTypItemProvider.dispose();
		}
		if (this.editorDoTypReferenzItemProvider != null) {
			this.editorDoTypReferenzItemProvider.dispose();
		}
		if (this.borderColorAttributeTextDecoratorItemProvider != null) {
			this.borderColorAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.borderColorAttributeIntervalDecoratorItemProvider != null) {
			this.borderColorAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.borderColorZoomDecoratorItemProvider != null) {
			this.borderColorZoomDecoratorItemProvider.dispose();
		}
		if (this.borderWidthAttributeTextDecoratorItemProvider != null) {
			this.borderWidthAttributeTextDecoratorItemProvider.dispose();
		}
		if (this.borderWidthAttributeIntervalDecoratorItemProvider != null) {
			this.borderWidthAttributeIntervalDecoratorItemProvider.dispose();
		}
		if (this.borderWidthZoomDecoratorItemProvider != null) {
			this.borderWidthZoomDecoratorItemProvider.dispose();
		}
		// Last entry, matching the last field; any provider added to the factory without a
		// matching block here stays attached after dispose.
		if (this.identidyItemProvider != null) {
			this.identidyItemProvider.dispose();
		}
	}

}
