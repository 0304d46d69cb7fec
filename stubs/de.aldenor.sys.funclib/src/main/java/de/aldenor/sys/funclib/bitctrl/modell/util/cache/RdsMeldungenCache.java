/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener;

/**
 * The RDS messages of the configuration (typ.rdsMeldung) as wrappers: for each message its latest
 * dataset under the received, generated, to-send and sent aspects of atg.rdsMeldung; listeners
 * hear of messages gained, lost and changed.
 */
public class RdsMeldungenCache extends AbstractCache implements DatensatzUpdateListener {

	private final Map<String, RdsMeldungWrapper> _wrapper = new LinkedHashMap<>();
	private final List<RdsMeldung> _angemeldet = new ArrayList<>();
	private final List<RdsMeldungenChangedListener> _listener = new CopyOnWriteArrayList<>();

	public RdsMeldungenCache(final ObjektFactory factory) {
		super(factory);
	}

	private static final PdRdsMeldung.Aspekte[] ASPEKTE = PdRdsMeldung.Aspekte.values();

	@Override
	protected void berechne() {
		synchronized (_wrapper) {
			for (final RdsMeldung m : _angemeldet) {
				for (final Aspekt a : ASPEKTE) {
					m.getPdRdsMeldung().removeUpdateListener(a, this);
				}
			}
			_angemeldet.clear();
			_wrapper.clear();
		}
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(RdsMeldung.PID)) {
			if (o instanceof RdsMeldung) {
				_angemeldet.add((RdsMeldung) o);
				for (final Aspekt a : ASPEKTE) {
					((RdsMeldung) o).getPdRdsMeldung().addUpdateListener(a, this);
				}
			}
		}
	}

	private static String schluessel(final SystemObjekt o, final Aspekt a) { return o.getPid() + "/" + a.getPid(); }

	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent e) {
		final RdsMeldung m = (RdsMeldung) e.getObjekt();
		final String key = schluessel(m, e.getAspekt());
		final RdsMeldungWrapper alt;
		RdsMeldungWrapper neu = null;
		synchronized (_wrapper) {
			if (e.getDatum().dContainsDaten()) {
				neu = new RdsMeldungWrapper(m, e.getAspekt(), (PdRdsMeldung.Daten) e.getDatum());
				alt = _wrapper.put(key, neu);
			} else {
				alt = _wrapper.remove(key);
			}
		}
		for (final RdsMeldungenChangedListener l : _listener) {
			if (neu != null && alt != null) {
				l.rdsMeldungChanged(neu, alt);
			} else if (neu != null) {
				l.rdsMeldungenAdded(List.of(neu));
			} else if (alt != null) {
				l.rdsMeldungenRemoved(List.of(alt));
			}
		}
	}

	/** @return the wrappers of all messages with data */
	public Collection<RdsMeldungWrapper> getRdsMeldungenWrapper() {
		synchronized (_wrapper) {
			return new ArrayList<>(_wrapper.values());
		}
	}

	/** @return the wrapper of the message under the first aspect it has data for, or null */
	public RdsMeldungWrapper getRdsMeldungWrapper(final RdsMeldung meldung) {
		synchronized (_wrapper) {
			for (final Aspekt a : ASPEKTE) {
				final RdsMeldungWrapper w = _wrapper.get(schluessel(meldung, a));
				if (w != null) {
					return w;
				}
			}
			return null;
		}
	}

	public void addRdsMeldungenChangedListener(final RdsMeldungenChangedListener l) { _listener.add(l); }

	public void removeRdsMeldungenChangedListener(final RdsMeldungenChangedListener l) { _listener.remove(l); }
}
