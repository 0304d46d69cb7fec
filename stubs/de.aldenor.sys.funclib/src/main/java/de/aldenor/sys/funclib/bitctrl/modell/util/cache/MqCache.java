/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.util.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt;

/** The measuring cross sections of the DaV and, for each lane, its cross section. */
public class MqCache extends AbstractCache {

	private final List<MessQuerschnitt> _mqs = new ArrayList<>();
	private final Map<FahrStreifen, MessQuerschnitt> _mqVonFs = new HashMap<>();

	public MqCache(final ObjektFactory factory) {
		super(factory);
	}

	@Override
	protected void berechne() {
		_mqs.clear();
		_mqVonFs.clear();
		for (final SystemObjekt o : getObjektFactory().bestimmeModellobjekte(MessQuerschnitt.PID)) {
			if (o instanceof MessQuerschnitt) {
				final MessQuerschnitt mq = (MessQuerschnitt) o;
				_mqs.add(mq);
				for (final FahrStreifen fs : mq.getFahrStreifen()) {
					_mqVonFs.put(fs, mq);
				}
			}
		}
	}

	public List<MessQuerschnitt> getMessQuerschnitte() { return new ArrayList<>(_mqs); }

	/** @return the cross section the lane belongs to, or null */
	public MessQuerschnitt getMessquerschnitt(final FahrStreifen fs) { return _mqVonFs.get(fs); }
}
