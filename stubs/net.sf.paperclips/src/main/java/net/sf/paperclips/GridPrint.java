/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;

/** Tabelle aus Prints: Zellen zeilenweise in Spalten, Kopfzeilen auf jeder Seite wiederholt; Zeilen bleiben ganz. */
public class GridPrint implements Print {
	private final List<GridColumn> columns = new ArrayList<>();
	private final List<Print> header = new ArrayList<>(), body = new ArrayList<>();
	private DefaultGridLook look = new DefaultGridLook();

	public GridPrint() {
	}

	public GridPrint(String columnSpecs) {
		for (String s : columnSpecs.split(","))
			columns.add(GridColumn.parse(s));
	}

	public GridPrint(DefaultGridLook look) {
		this.look = look;
	}

	public GridPrint(String columnSpecs, DefaultGridLook look) {
		this(columnSpecs);
		this.look = look;
	}

	public void setLook(DefaultGridLook look) {
		this.look = look;
	}

	public void addColumn(GridColumn column) {
		columns.add(column);
	}

	public void add(Print print) {
		body.add(print);
	}

	public void addHeader(Print print) {
		header.add(print);
	}

	public PrintIterator iterator(Device device, GC gc) {
		int n = Math.max(1, columns.size()), b = look.cellBorder == null ? 0 : look.cellBorder.getWidth(gc);
		int[] pref = new int[n];
		List<List<PrintIterator>> rows = new ArrayList<>();
		List<PrintIterator> kopf = new ArrayList<>();
		for (int i = 0; i < header.size() + body.size(); i++) {
			PrintIterator it = (i < header.size() ? header.get(i) : body.get(i - header.size())).iterator(device, gc);
			int c = (i < header.size() ? i : i - header.size()) % n;
			pref[c] = Math.max(pref[c], it.preferredSize().x + 2 * b);
			if (i < header.size())
				kopf.add(it);
			else {
				if (c == 0)
					rows.add(new ArrayList<>());
				rows.get(rows.size() - 1).add(it);
			}
		}
		for (int c = 0; c < columns.size(); c++)
			if (columns.get(c).size > 0)
				pref[c] = columns.get(c).size * device.getDPI().x / 72;
		List<PrintIterator> zeilen = new ArrayList<>();
		for (List<PrintIterator> r : rows)
			zeilen.add(row(r, pref, b, null, kopf, false));
		PrintIterator kopfZeile = kopf.isEmpty() ? null : row(kopf, pref, b, look.headerBackground, null, true);
		PrintIterator s = stack(zeilen);
		return kopfZeile == null ? s : withHeader(kopfZeile, s);
	}

	private int[] widths(int[] pref, int width) {
		int n = pref.length, sum = 0, gewicht = 0;
		for (int p : pref)
			sum += p;
		sum += (n - 1) * look.spacingX;
		int[] w = pref.clone();
		for (int c = 0; c < n; c++)
			gewicht += c < columns.size() ? columns.get(c).weight : 0;
		if (sum > width)
			for (int c = 0; c < n; c++)
				w[c] = pref[c] * (width - (n - 1) * look.spacingX) / Math.max(1, sum - (n - 1) * look.spacingX);
		else if (gewicht > 0)
			for (int c = 0; c < n; c++)
				w[c] += (width - sum) * (c < columns.size() ? columns.get(c).weight : 0) / gewicht;
		return w;
	}

	private PrintIterator row(List<PrintIterator> cells, int[] pref, int b, org.eclipse.swt.graphics.RGB bg,
			List<PrintIterator> unused, boolean wiederholen) {
		return new PrintIterator() {
			private boolean done;

			public boolean hasNext() {
				return !done;
			}

			public PrintPiece next(int width, int height) {
				int[] w = widths(pref, width);
				List<PrintPiece> ps = new ArrayList<>();
				int h = 0;
				for (int c = 0; c < cells.size(); c++) {
					// Rows are never split here: a cell that does not fit makes the row yield
					// null, whereas PaperClips' GridPrint can break a tall row across pages.
					PrintPiece p = (wiederholen ? cells.get(c).copy() : cells.get(c)).next(w[c] - 2 * b, height - 2 * b);
					if (p == null)
						return null;
					ps.add(p);
					h = Math.max(h, p.getSize().y + 2 * b);
				}
				done = !wiederholen;
				int hoehe = h, breite = 0;
				for (int v : w)
					breite += v + look.spacingX;
				return new Piece(new Point(Math.min(width, breite - look.spacingX), hoehe), (g, x, y) -> {
					int px = x;
					for (int c = 0; c < ps.size(); c++) {
						if (bg != null) {
							Color col = new Color(g.getDevice(), bg);
							g.setBackground(col);
							g.fillRectangle(px, y, w[c], hoehe);
							col.dispose();
						}
						int dx = c < columns.size() && columns.get(c).align == SWT.RIGHT ? w[c] - 2 * b - ps.get(c).getSize().x
								: c < columns.size() && columns.get(c).align == SWT.CENTER
										? (w[c] - 2 * b - ps.get(c).getSize().x) / 2 : 0;
						ps.get(c).paint(g, px + b + Math.max(0, dx), y + b);
						if (look.cellBorder != null)
							look.cellBorder.paint(g, px, y, w[c], hoehe);
						px += w[c] + look.spacingX;
					}
				});
			}

			public Point minimumSize() {
				return preferredSize();
			}

			public Point preferredSize() {
				int x = 0, y = 0;
				for (int c = 0; c < cells.size(); c++) {
					x += pref[c];
					y = Math.max(y, cells.get(c).preferredSize().y + 2 * b);
				}
				return new Point(x, y);
			}

			public PrintIterator copy() {
				List<PrintIterator> k = new ArrayList<>();
				for (PrintIterator i : cells)
					k.add(i.copy());
				return row(k, pref, b, bg, null, wiederholen);
			}
		};
	}

	private PrintIterator withHeader(PrintIterator kopf, PrintIterator rumpf) {
		return new PrintIterator() {
			public boolean hasNext() {
				return rumpf.hasNext();
			}

			public PrintPiece next(int width, int height) {
				PrintPiece k = kopf.next(width, height);
				if (k == null)
					return null;
				int kh = k.getSize().y + look.spacingY;
				PrintPiece r = rumpf.next(width, height - kh);
				if (r == null)
					return null;
				return new Piece(new Point(Math.max(k.getSize().x, r.getSize().x), kh + r.getSize().y), (g, x, y) -> {
					k.paint(g, x, y);
					r.paint(g, x, y + kh);
				});
			}

			public Point minimumSize() {
				return kopf.minimumSize();
			}

			public Point preferredSize() {
				Point a = kopf.preferredSize(), b = rumpf.preferredSize();
				return new Point(Math.max(a.x, b.x), a.y + b.y);
			}

			public PrintIterator copy() {
				return withHeader(kopf.copy(), rumpf.copy());
			}
		};
	}

	/** Iterator, der die Stuecke der Iteratoren untereinander stapelt, so viele wie auf die Seite passen. */
	static PrintIterator stack(List<PrintIterator> its) {
		return new PrintIterator() {
			private int i;

			public boolean hasNext() {
				while (i < its.size() && !its.get(i).hasNext())
					i++;
				return i < its.size();
			}

			public PrintPiece next(int width, int height) {
				List<PrintPiece> ps = new ArrayList<>();
				List<Integer> ys = new ArrayList<>();
				int y = 0, w = 0;
				while (hasNext()) {
					PrintPiece p = its.get(i).next(width, height - y);
					if (p == null)
						break;
					ps.add(p);
					ys.add(y);
					y += p.getSize().y;
					w = Math.max(w, p.getSize().x);
				}
				if (ps.isEmpty())
					return null;
				return new Piece(new Point(w, y), (g, x, yy) -> {
					for (int k = 0; k < ps.size(); k++)
						ps.get(k).paint(g, x, yy + ys.get(k));
				});
			}

			public Point minimumSize() {
				Point m = new Point(0, 0);
				for (PrintIterator it : its)
					m.x = Math.max(m.x, it.minimumSize().x);
				return m;
			}

			public Point preferredSize() {
				Point m = new Point(0, 0);
				for (PrintIterator it : its) {
					m.x = Math.max(m.x, it.preferredSize().x);
					m.y += it.preferredSize().y;
				}
				return m;
			}

			public PrintIterator copy() {
				List<PrintIterator> k = new ArrayList<>();
				for (PrintIterator it : its.subList(i, its.size()))
					k.add(it.copy());
				return stack(k);
			}
		};
	}
}
