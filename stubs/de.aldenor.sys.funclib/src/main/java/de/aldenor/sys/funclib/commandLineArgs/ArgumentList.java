/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.commandLineArgs;

import java.util.ArrayList;
import java.util.List;

/** Command line arguments of the form -name=value; each one fetched is marked as used. */
public class ArgumentList {

	private final List<String> _args = new ArrayList<>();

	public ArgumentList(final String[] args) {
		for (final String a : args) {
			if (a != null) {
				_args.add(a);
			}
		}
	}

	/**
	 * Fetches the argument named in {@code spec} ("-name" or "-name=default"); without such an
	 * argument the default is used, without default an IllegalArgumentException is thrown.
	 */
	public Argument fetchArgument(final String spec) {
		final int eq = spec.indexOf('=');
		final String name = eq < 0 ? spec : spec.substring(0, eq);
		for (int i = 0; i < _args.size(); i++) {
			final String a = _args.get(i);
			if (a.equals(name) || a.startsWith(name + "=")) {
				_args.remove(i);
				return new Argument(name, a.length() > name.length() ? a.substring(name.length() + 1) : "");
			}
		}
		if (eq < 0) {
			throw new IllegalArgumentException("Argument " + name + " fehlt");
		}
		return new Argument(name, spec.substring(eq + 1));
	}

	/** Fetches and returns all arguments not used so far. */
	public String[] fetchUnusedArguments() {
		final String[] rest = _args.toArray(new String[0]);
		_args.clear();
		return rest;
	}

	@Override
	public String toString() {
		return "ArgumentList" + _args;
	}

	/** One argument with its value. */
	public static class Argument {
		private final String _name;
		private final String _value;

		Argument(final String name, final String value) {
			_name = name;
			_value = value;
		}

		public String getName() { return _name; }

		public String asString() { return _value; }

		public String asNonEmptyString() {
			if (_value.isEmpty()) {
				throw new IllegalArgumentException("Argument " + _name + " ist leer");
			}
			return _value;
		}

		public int intValue() {
			try {
				return Integer.parseInt(_value.trim());
			} catch (final NumberFormatException e) {
				throw new IllegalArgumentException("Argument " + _name + " ist keine Zahl: " + _value, e);
			}
		}

		public int intValueBetween(final int min, final int max) {
			final int v = intValue();
			if (v < min || v > max) {
				throw new IllegalArgumentException("Argument " + _name + "=" + v + " nicht in [" + min + "," + max + "]");
			}
			return v;
		}

		public boolean booleanValue() {
			final String v = _value.trim().toLowerCase();
			if (v.equals("true") || v.equals("ja") || v.equals("wahr") || v.isEmpty()) {
				return true;
			}
			if (v.equals("false") || v.equals("nein") || v.equals("falsch")) {
				return false;
			}
			throw new IllegalArgumentException("Argument " + _name + " ist kein Wahrheitswert: " + _value);
		}

		@Override
		public String toString() { return _name + "=" + _value; }
	}
}
