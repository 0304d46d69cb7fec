/*
 * Stores EMF models through the base class by turning the list of Named wrappers into one XMI
 * document held as text, encoded as UTF-8 both ways. Read and write errors are reported through
 * the base hooks and then rethrown as IllegalStateException, which escapes the base class's
 * IOException handling.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StorageFactory;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Modelleinstellungen für EMF-Modelle: die {@link Named}-Hüllen werden als XMI abgelegt.
 */
public class EMFModellEinstellungen<T extends EObject> extends ModellEinstellungen<Named, T> {

	private static final long serialVersionUID = 1L;

	public EMFModellEinstellungen(final Class<T> type) {
		super(type);
	}

	public EMFModellEinstellungen(final Class<T> type, final EClass eClass) {
		super(type);
		// registriert das Paket des Modells, damit das XMI gelesen werden kann
		eClass.getEPackage();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T getObject(final Named named) {
		return (T) named.getObject();
	}

	@Override
	protected void setObject(final Named named, final T object) {
		// A copy is stored so that the caller's object is not moved into the wrapper.
		named.setObject(EcoreUtil.copy(object));
	}

	@Override
	protected String getName(final Named named) {
		return named.getName();
	}

	@Override
	protected void setName(final Named named, final String name) {
		named.setName(name);
	}

	@Override
	protected void setLastModification(final Named named, final Date lastModification) {
		named.setLastModification(lastModification);
	}

	@Override
	protected Date getLastModification(final Named named) {
		return named.getLastModification();
	}

	@Override
	protected Named createStorage() {
		return StorageFactory.eINSTANCE.createNamed();
	}

	@Override
	protected List<Named> getModellEinstellungenInternal(final String param) {
		final List<Named> l = new ArrayList<>();
		// Null or empty text gives an empty list.
		if (param != null && !param.isEmpty()) {
			try {
				// die Hüllen lesen sich nur, wenn ihr Paket registriert ist (auch vor dem ersten Ablegen)
				StoragePackage.eINSTANCE.getNsURI();
				// The URI only names the resource; its content comes from the text.
				final XMIResourceImpl r = new XMIResourceImpl(URI.createURI("modell.xmi"));
				r.load(new ByteArrayInputStream(param.getBytes(StandardCharsets.UTF_8)), null);
				// Roots that are not Named wrappers are dropped.
				for (final EObject o : new ArrayList<>(r.getContents())) {
					if (o instanceof Named) {
						l.add((Named) o);
					}
				}
			} catch (final Exception ex) {
				handleReadError(ex, null);
				// setModellEinstellungen lets this through before writing, so unreadable stored
				// text is not overwritten.
				throw new IllegalStateException(ex);
			}
		}
		return l;
	}

	@Override
	protected String saveModellEinstellungenInternal(final List<Named> contents) {
		try {
			// Each save builds a new resource, so the text holds exactly the wrappers of contents.
			final XMIResourceImpl r = new XMIResourceImpl(URI.createURI("modell.xmi"));
			for (final Named n : contents) {
				// Wrappers without an object are left out of the saved text.
				if (n.getObject() != null) {
					r.getContents().add(n);
				}
			}
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			r.save(out, null);
			return out.toString(StandardCharsets.UTF_8);
		} catch (final Exception ex) {
			handleWriteError(ex, null);
			throw new IllegalStateException(ex);
		}
	}
}
