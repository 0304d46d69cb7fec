/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Tokens of the stand-in's data file and wire protocol: words, "quoted texts" (with \" \\ \n \t escapes)
 * and the signs { } [ ] =. A line break outside brackets ends a record; a line starting with # is a comment.
 */
public final class Tok {
	private final List<String> _t = new ArrayList<>();
	private int _pos;

	private Tok() {
	}

	/** Splits a text into records of tokens. */
	public static List<Tok> records(String text) {
		List<Tok> r = new ArrayList<>();
		Tok cur = new Tok();
		int depth = 0;
		int i = 0, n = text.length();
		while(i < n) {
			char c = text.charAt(i);
			if(c == '\n') {
				if(depth == 0 && !cur._t.isEmpty()) {
					r.add(cur);
					cur = new Tok();
				}
				i++;
			}
			else if(Character.isWhitespace(c)) i++;
			else if(c == '#' && depth == 0 && cur._t.isEmpty()) {
				while(i < n && text.charAt(i) != '\n') i++;
			}
			else if("{}[]=".indexOf(c) >= 0) {
				depth += c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
				cur._t.add(String.valueOf(c));
				i++;
			}
			else if(c == '"') {
				StringBuilder sb = new StringBuilder("\"");
				for(i++; i < n && text.charAt(i) != '"'; i++) {
					char d = text.charAt(i);
					if(d == '\\' && i + 1 < n) {
						d = text.charAt(++i);
						d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d;
					}
					sb.append(d);
				}
				i++;
				cur._t.add(sb.toString());
			}
			else {
				int s = i;
				while(i < n && !Character.isWhitespace(text.charAt(i)) && "{}[]=\"".indexOf(text.charAt(i)) < 0) i++;
				cur._t.add(text.substring(s, i));
			}
		}
		if(!cur._t.isEmpty()) r.add(cur);
		return r;
	}

	/** The tokens of one line. */
	public static Tok of(String line) {
		List<Tok> r = records(line.replace('\n', ' '));
		return r.isEmpty() ? new Tok() : r.get(0);
	}

	/** Writes a text as one token. */
	public static String quote(String s) {
		return quote(s, false);
	}

	private static String quote(String s, boolean immer) {
		if(!immer && !s.isEmpty() && s.chars().noneMatch(c -> Character.isWhitespace(c) || "{}[]=\"\\#".indexOf(c) >= 0)) return s;
		StringBuilder sb = new StringBuilder("\"");
		for(char c : s.toCharArray()) {
			sb.append(c == '"' ? "\\\"" : c == '\\' ? "\\\\" : c == '\n' ? "\\n" : c == '\r' ? "\\r" : c == '\t' ? "\\t" : String.valueOf(c));
		}
		return sb.append('"').toString();
	}

	/** Writes the given values as a line of tokens. */
	public static String line(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for(Object o : parts) {
			if(sb.length() > 0) sb.append(' ');
			sb.append(o instanceof Raw ? o.toString() : quote(String.valueOf(o)));
		}
		return sb.toString();
	}

	/** A part of a line that is written as it is (a value in {} or []). */
	public record Raw(String text) {
		@Override
		public String toString() {
			return text;
		}
	}

	public boolean hasNext() {
		return _pos < _t.size();
	}

	/** The next token; a quoted text without its leading quote. */
	public String next() {
		if(!hasNext()) throw new IllegalArgumentException("Unerwartetes Ende: " + this);
		String s = _t.get(_pos++);
		return s.startsWith("\"") ? s.substring(1) : s;
	}

	/** The next token as it is: a quoted text keeps its leading quote, so "{" and { differ. */
	public String peekRaw() {
		return hasNext() ? _t.get(_pos) : null;
	}

	/** The remaining tokens in their written form. */
	public String rest() {
		StringBuilder sb = new StringBuilder();
		while(hasNext()) {
			String s = _t.get(_pos++);
			sb.append(sb.length() == 0 ? "" : " ").append(s.startsWith("\"") ? quote(s.substring(1), true) : s);
		}
		return sb.toString();
	}

	public long nextLong() {
		return Long.parseLong(next());
	}

	public void expect(String sign) {
		String s = hasNext() ? _t.get(_pos++) : null;
		if(!sign.equals(s)) throw new IllegalArgumentException("Erwartet " + sign + " statt " + s + " in " + this);
	}

	@Override
	public String toString() {
		return String.join(" ", _t);
	}
}
