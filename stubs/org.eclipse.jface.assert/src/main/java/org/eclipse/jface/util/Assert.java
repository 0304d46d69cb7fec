/* Stand-in for JFace's org.eclipse.jface.util.Assert (removed from JFace), which GEF 3.2 calls (stubs/). */
package org.eclipse.jface.util;

/** Prüft Bedingungen; eine verletzte wirft eine {@link AssertionFailedException}. */
public final class Assert {

	private Assert() {
	}

	/** Eine verletzte Bedingung. */
	public static class AssertionFailedException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AssertionFailedException(String meldung) {
			super(meldung);
		}
	}

	public static void isNotNull(Object objekt) {
		isNotNull(objekt, "");
	}

	public static void isNotNull(Object objekt, String meldung) {
		if (objekt == null) {
			throw new AssertionFailedException("null argument: " + meldung);
		}
	}

	public static boolean isTrue(boolean bedingung) {
		return isTrue(bedingung, "");
	}

	public static boolean isTrue(boolean bedingung, String meldung) {
		if (!bedingung) {
			throw new AssertionFailedException("assertion failed: " + meldung);
		}
		return bedingung;
	}
}
