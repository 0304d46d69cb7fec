package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;

/**
 * Umgeht den Eclipse-Bug 154341, indem die Hoehe der Tabellenzeilen per Reflection explizit gesetzt
 * wird.
 */
class EclipseBug154341Hack {

	/**
	 * setzen.
	 * 
	 * @param viewer
	 *            Viewer
	 * @param height
	 *            Hoehe
	 */
	static void setItemHeight(final TableViewer viewer, final int height) {
		setItemHeight(viewer.getTable(), height);
	}

	/**
	 * setzen.
	 * 
	 * @param table
	 *            Tabelle
	 * @param height
	 *            Hoehe
	 */
	static void setItemHeight(final Table table, final int height) {
		// Every reflection failure is swallowed, leaving the row height unchanged.
		try {
			Method method = null;
			// getDeclaredMethods sees only methods declared on the table's own runtime class, not
			// inherited ones; if none matches, nothing happens.
			final Method[] methoden = table.getClass().getDeclaredMethods();
			method = findMethod(methoden, "setItemHeight", 1); //$NON-NLS-1$
			if (method != null) {
				final boolean accessible = method.isAccessible();
				// The method need not be public; the previous accessibility flag is put back after
				// a successful call.
				method.setAccessible(true);
				method.invoke(table, height);
				method.setAccessible(accessible);
			}
		} catch (final SecurityException ignoriert) {
		} catch (final IllegalArgumentException ignoriert) {
		} catch (final IllegalAccessException ignoriert) {
		} catch (final InvocationTargetException ignoriert) {
		}
	}

	/**
	 * Suche methode.
	 * 
	 * @param methoden
	 *            liste
	 * @param name
	 *            name
	 * @param argCount
	 *            laenge
	 * @return Methode
	 */
	private static Method findMethod(Method[] methoden, String name, int argCount) {
		final Method[] methodenKopie = methoden;
		for (final Method method : methodenKopie) {
			// The first method with this name and parameter count wins; parameter types are not
			// checked.
			if (method.getName().equals(name) && method.getParameterTypes().length == argCount) {
				return method;
			}
		}
		return null;
	}

}
