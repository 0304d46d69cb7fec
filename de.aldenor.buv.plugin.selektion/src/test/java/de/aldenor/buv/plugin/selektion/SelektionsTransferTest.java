/*
 * Checks that SelektionsTransfer forwards each new selection to listeners watching the current
 * one. It also checks that the selection before it goes to listeners watching the previous one,
 * and that a removed listener gets nothing more.
 */
package de.aldenor.buv.plugin.selektion;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.Test;

/**
 * Der Selektionstransfer reicht die aktuelle Selektion an die Empfänger, die sie beobachten, und die vorige an die,
 * die die vorige beobachten.
 */
public class SelektionsTransferTest {

	/** ein Empfänger, der die erhaltenen Selektionen sammelt */
	private static final class Empfaenger implements SelektionsListener {
		private final boolean aktuelle;
		private final boolean vorige;
		/**
		 * Collects every selection passed to selectionChanged, in arrival order, for the
		 * assertions.
		 */
		final List<ISelection> erhalten = new ArrayList<ISelection>();

		Empfaenger(final boolean aktuelle, final boolean vorige) {
			this.aktuelle = aktuelle;
			this.vorige = vorige;
		}

		@Override
		public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
			erhalten.add(selection);
		}

		@Override
		public boolean aktuelleSelektionBeobachten() {
			return aktuelle;
		}

		@Override
		public boolean vorigeSelektionBeobachten() {
			return vorige;
		}

		@Override
		public boolean definierteSelektionenBeobachten(final String... namen) {
			return false;
		}
	}

	@Test
	public void aktuelleUndVorigeSelektion() {
		final Empfaenger aktuell = new Empfaenger(true, false);
		final Empfaenger vorig = new Empfaenger(false, true);
		final Empfaenger keiner = new Empfaenger(false, false);
		final SelektionsTransfer t = SelektionsTransfer.getInstanz();
		t.addSelektionsListener(aktuell);
		t.addSelektionsListener(vorig);
		t.addSelektionsListener(keiner);
		final ISelection a = new StructuredSelection("A8");
		final ISelection b = new StructuredSelection("A9");
		// First call: aktuell receives A8 and vorig receives nothing, as long as the shared
		// instance has recorded no earlier selection. Second call: aktuell receives A9 and vorig
		// receives A8.
		t.selectionChanged(null, a);
		t.selectionChanged(null, b);
		t.removeSelektionsListener(aktuell);
		// aktuell is already removed, so only vorig gets the previous selection A9. Both lists
		// therefore end as A8 then A9.
		t.selectionChanged(null, a);
		assertEquals(List.of(a, b), aktuell.erhalten);
		assertEquals(List.of(a, b), vorig.erhalten);
		// A listener that watches neither the current nor the previous selection is never called.
		assertEquals(0, keiner.erhalten.size());
	}
}
