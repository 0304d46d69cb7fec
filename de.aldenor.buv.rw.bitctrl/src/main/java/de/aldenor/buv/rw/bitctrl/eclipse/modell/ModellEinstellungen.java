/*
 * Keeps named models of type T in the settings service of the framework: all wrappers of one model
 * type are turned into a single text value and stored under one address per storage key.
 * Subclasses supply the wrapper accessors and the conversion between text and wrapper list. Every
 * read parses the whole stored text again, and each write reads the list, changes one entry and
 * writes the whole text back. Read and write IOExceptions are shown to the user, while a missing
 * settings service raises IllegalStateException.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Benannte Modelle (Objekte vom Typ T, je in einer Hülle S mit Name und Änderungszeit), die je
 * Typ als eine Text-Einstellung in einem Speicher des Rahmenwerks abgelegt werden.
 * @param <S> die Hülle der Ablage
 * @param <T> der Modelltyp
 */
public abstract class ModellEinstellungen<S, T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Its class name forms the address, so any two instances for the same model type share one
	 * stored text.
	 */
	private final Class<T> type;

	protected ModellEinstellungen(final Class<T> p_type) {
		type = p_type;
	}

	public Class<T> getType() {
		return type;
	}

	protected abstract T getObject(S storage);

	protected abstract void setObject(S storage, T object);

	protected abstract String getName(S storage);

	protected abstract void setName(S storage, String name);

	protected abstract void setLastModification(S storage, Date lastModification);

	protected abstract Date getLastModification(S storage);

	protected abstract S createStorage();

	/** liest die Hüllen aus dem abgelegten Text ({@code null}: nichts abgelegt) */
	protected abstract List<S> getModellEinstellungenInternal(String param);

	/** schreibt die Hüllen als Text */
	protected abstract String saveModellEinstellungenInternal(List<S> contents);

	/**
	 * For a type a.b.Plan the name is modell.a.b.Plan, read through the text settings factory.
	 */
	private EinstellungsAdresse adresse(final SpeicherKey key) {
		return new EinstellungsAdresse(TextEinstellungsFactory.TYP, "modell." + type.getName(), key);
	}

	/**
	 * Callers that catch IllegalStateException, such as the overload taking an EinstellungsArt,
	 * turn a missing service into an empty result.
	 */
	private static Einstellungen einstellungen() {
		final Einstellungen e = Activator.getDienst(Einstellungen.class);
		if (e == null) {
			throw new IllegalStateException("Die Einstellungen des Rahmenwerks sind nicht verfügbar");
		}
		return e;
	}

	/**
	 * A null stored value is passed on and means nothing stored; after a reported IOException the
	 * result is an empty list.
	 */
	private List<S> lade(final SpeicherKey key) {
		try {
			return getModellEinstellungenInternal((String) einstellungen().getValue(adresse(key)));
		} catch (final IOException ex) {
			handleReadError(ex, null);
			return new ArrayList<>();
		}
	}

	/** @return die Namen aller Modelle im Speicher */
	public List<String> getNamen(final SpeicherKey key) {
		final List<String> namen = new ArrayList<>();
		for (final S s : lade(key)) {
			namen.add(getName(s));
		}
		return namen;
	}

	/** @return das Modell mit dem Namen oder {@code null} */
	public T getModellEinstellungen(final SpeicherKey key, final String name) {
		// The first wrapper with an equal name wins; name must not be null.
		for (final S s : lade(key)) {
			if (name.equals(getName(s))) {
				return getObject(s);
			}
		}
		return null;
	}

	public List<T> getAlleModellEinstellungen(final SpeicherKey key) {
		final List<T> l = new ArrayList<>();
		for (final S s : lade(key)) {
			l.add(getObject(s));
		}
		return l;
	}

	public List<T> getAlleModellEinstellungen(final EinstellungsArt art) {
		try {
			return getAlleModellEinstellungen(art.getSpeicherKey());
		} catch (final IllegalStateException ex) {
			return new ArrayList<>();
		}
	}

	/** legt das Modell unter dem Namen ab; {@code null} entfernt es */
	public void setModellEinstellungen(final SpeicherKey key, final String name, final T object) {
		// Reads without lade, because lade's empty list on failure would let the write below
		// replace all stored models with just this one.
		final List<S> liste;
		try {
			liste = getModellEinstellungenInternal((String) einstellungen().getValue(adresse(key)));
		} catch (final IOException ex) {
			handleReadError(ex, null);
			return;
		}
		S ziel = null;
		for (final S s : liste) {
			if (name.equals(getName(s))) {
				ziel = s;
			}
		}
		if (object == null) {
			liste.remove(ziel);
		} else {
			// A new wrapper gets its name once; an existing one keeps it and only gets the new
			// object and time.
			if (ziel == null) {
				ziel = createStorage();
				setName(ziel, name);
				liste.add(ziel);
			}
			setObject(ziel, object);
			setLastModification(ziel, new Date());
		}
		try {
			einstellungen().setValue(adresse(key), saveModellEinstellungenInternal(liste), null);
		} catch (final IOException ex) {
			handleWriteError(ex, null);
		}
	}

	public void setModellEinstellungen(final EinstellungsArt art, final String name, final T object) {
		setModellEinstellungen(art.getSpeicherKey(), name, object);
	}

	protected void handleReadError(final Exception ex, final Shell shell) {
		zeige("Einstellungen nicht lesbar", ex, shell);
	}

	protected void handleWriteError(final Exception ex, final Shell shell) {
		zeige("Einstellungen nicht gespeichert", ex, shell);
	}

	/**
	 * Shows a dialog only on the UI thread, where Display.getCurrent is not null, on the given or
	 * else the active shell; elsewhere it prints to standard error.
	 */
	private static void zeige(final String titel, final Exception ex, final Shell shell) {
		final Display d = Display.getCurrent();
		if (d != null) {
			MessageDialog.openError(shell != null ? shell : d.getActiveShell(), titel, String.valueOf(ex.getLocalizedMessage()));
		} else {
			System.err.println(titel + ": " + ex);
		}
	}
}
