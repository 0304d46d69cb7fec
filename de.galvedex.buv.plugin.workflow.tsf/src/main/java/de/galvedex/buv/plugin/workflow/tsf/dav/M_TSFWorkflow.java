package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.LinkedList;

/**
 * Die Klasse M_TSFWorkflow wird zur Abbildung eines TSFs verwendet
 * 
 * 
 */
public class M_TSFWorkflow {

	/** Liste der TSF-Abschnitte */
	private LinkedList<M_TSFWorkflowAbschnitt> _lAbschnitte = new LinkedList<M_TSFWorkflowAbschnitt>();

	/** Systemobjekt */
	private SystemObject _so = null;

	/**
	 * Konstruktor
	 */
	public M_TSFWorkflow() {
		;
	}

	/**
	 * @param so
	 *            das Systemobjekt der TSF
	 */
	public M_TSFWorkflow(SystemObject so) {
		_so = so;
	}

	/**
	 * @param aAbschnitte
	 *            die zugeordneten Abschnitte
	 */
	public M_TSFWorkflow(M_TSFWorkflowAbschnitt[] aAbschnitte) {
		// Null entries are skipped; each added section is linked back to this workflow, while the
		// system object stays null.
		if (aAbschnitte != null && aAbschnitte.length > 0) {
			for (M_TSFWorkflowAbschnitt abschnitt : aAbschnitte) {
				if (abschnitt != null) {
					addAbschnitt(abschnitt);
				}
			}
		}
	}

	/**
	 * @param so
	 *            das Systemobjekt der TSF
	 * @param aAbschnitte
	 *            die zugeordneten Abschnitte
	 */
	public M_TSFWorkflow(SystemObject so, M_TSFWorkflowAbschnitt[] aAbschnitte) {
		_so = so;
		if (aAbschnitte != null && aAbschnitte.length > 0) {
			for (M_TSFWorkflowAbschnitt abschnitt : aAbschnitte) {
				if (abschnitt != null) {
					addAbschnitt(abschnitt);
				}
			}
		}
	}

	/**
	 * @return the so
	 */
	public SystemObject getSo() {
		return _so;
	}

	/**
	 * @return the abschnitte
	 */
	public M_TSFWorkflowAbschnitt[] getAbschnitte() {
		M_TSFWorkflowAbschnitt[] re = null;
		synchronized (_lAbschnitte) {
			re = _lAbschnitte.toArray(new M_TSFWorkflowAbschnitt[_lAbschnitte
					.size()]);
		}
		// Defensive only: toArray never yields null here, so callers get at least an empty array.
		if (re == null) {
			re = new M_TSFWorkflowAbschnitt[0];
		}
		return re;
	}

	/**
	 * @param abschnitt
	 *            the abschnitt to add
	 */
	public void addAbschnitt(M_TSFWorkflowAbschnitt abschnitt) {
		if (abschnitt != null) {
			synchronized (_lAbschnitte) {
				_lAbschnitte.add(abschnitt);
			}
			// The back-reference is set outside the lock, so a section can be visible in the list
			// briefly before it points to this workflow.
			abschnitt.setTsfWorkflow(this);
		}
	}

	/**
	 * @param abschnitt
	 *            der zu entfernende Abschnitt
	 * @return {@code true} wenn der Abschnitt entfernt wurde
	 */
	public boolean removeAbschnitt(M_TSFWorkflowAbschnitt abschnitt) {
		boolean removed = false;
		if (abschnitt != null) {
			synchronized (_lAbschnitte) {
				// Removal does not reset the section's back-reference to this workflow.
				removed = _lAbschnitte.remove(abschnitt);
			}
		}
		return removed;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("\n===START===\n");
		sb.append("SystemObjekt TSF: ");
		if (getSo() != null) {
			sb.append(getSo());
		} else {
			sb.append("-");
		}
		sb.append("\n");

		sb.append("Anzahl Abschnitte: ");
		M_TSFWorkflowAbschnitt[] abschnitte = getAbschnitte();
		if (abschnitte != null && abschnitte.length > 0) {
			sb.append(abschnitte.length);
			sb.append("\n");
			for (int i = 0; i < abschnitte.length; i++) {
				sb.append("  Abschnit #");
				sb.append(i);
				sb.append(": ");
				if (abschnitte[i] != null) {
					sb.append(abschnitte[i].toString());
				} else {
					sb.append("-");
				}
				sb.append("\n");
			}
		} else {
			// The empty case gets no line break, so the end marker follows directly on the same
			// line.
			sb.append("0");
		}
		sb.append("===ENDE===\n");
		return sb.toString();
	}

	/**
	 * @return kurze Textdarstellung mit den zugeordneten Abschnitten
	 */
	public String toStringShort() {
		StringBuffer sb = new StringBuffer();

		sb.append("SystemObjekt TSF: ");
		if (getSo() != null) {
			sb.append(getSo());
		} else {
			sb.append("-");
		}

		M_TSFWorkflowAbschnitt[] abschnitte = getAbschnitte();
		if (abschnitte != null && abschnitte.length > 0) {
			sb.append(", Anz. Abs.=");
			sb.append(abschnitte.length);
			sb.append(", ");
			for (int i = 0; i < abschnitte.length; i++) {
				sb.append(" #");
				sb.append(i);
				sb.append("=");
				if (abschnitte[i] != null) {
					// Assumes each section holds a system object; a section without one would fail
					// here.
					sb.append(abschnitte[i].getAbschnitt()
							.getPidOrNameOrId());
				} else {
					sb.append("-");
				}
				if (i + 1 < abschnitte.length) {
					sb.append(",");
				}
			}
		} else {
			sb.append(", Keine zugeordneten Abschnitte.");
		}
		return sb.toString();
	}

	/**
	 * @return Kopie des Workflows mit kopierten Abschnitten
	 */
	public M_TSFWorkflow duplicate() {
		M_TSFWorkflow neu = new M_TSFWorkflow(this.getSo());
		M_TSFWorkflowAbschnitt[] abschnitteOriginal = this.getAbschnitte();
		// Each section is duplicated and re-linked to the new workflow, so the copy shares no
		// section instances with the original; the system object itself is shared.
		for (M_TSFWorkflowAbschnitt abschnittOrg : abschnitteOriginal) {
			neu.addAbschnitt(abschnittOrg.duplicate());
		}
		return neu;
	}

	/**
	 * @return {@code true}, wenn alle Abschnitte ihren Zustand erreicht haben
	 */
	public boolean sindAlleZustaendeErreicht() {
		// An empty workflow counts as having reached all states; null sections are ignored.
		boolean re = true;
		M_TSFWorkflowAbschnitt[] aAbschnitte = this.getAbschnitte();
		if (aAbschnitte != null) {
			for (M_TSFWorkflowAbschnitt wfAbs : aAbschnitte) {
				if (wfAbs != null) {
					boolean wfAbschnittZustandErreicht = wfAbs
							.isZustandErreicht();
					if (!wfAbschnittZustandErreicht) {
						re = false;
						break;
					}
				}
			}
		}
		return re;
	}

	/**
	 * @return {@code true}, wenn alle Abschnitte in Bearbeitung sind
	 */
	public boolean sindAlleZustaendeInBearbeitung() {
		// As above, true for an empty workflow; stops at the first section not in progress.
		boolean re = true;
		M_TSFWorkflowAbschnitt[] aAbschnitte = this.getAbschnitte();
		if (aAbschnitte != null) {
			for (M_TSFWorkflowAbschnitt wfAbs : aAbschnitte) {
				if (wfAbs != null) {
					boolean wfAbschnittZustandErreicht = wfAbs
							.isZustandInBearbeitung();
					if (!wfAbschnittZustandErreicht) {
						re = false;
						break;
					}
				}
			}
		}
		return re;
	}

	/**
	 * @param o
	 *            der zu vergleichende Workflow
	 * @return {@code true}, wenn Systemobjekt und alle Abschnitte gleich sind
	 */
	public boolean isGleich(M_TSFWorkflow o) {
		boolean gleich = false;
		if (o != null) {
			// Systemobjekt muss passen
			if (o.getSo() == this.getSo()) {
				M_TSFWorkflowAbschnitt[] oAbschnitte = o
						.getAbschnitte();
				M_TSFWorkflowAbschnitt[] tAbschnitte = this
						.getAbschnitte();
				// Sections are compared pairwise by position, so the same sections in another
				// order are not equal.
				if (oAbschnitte.length == tAbschnitte.length) {
					// Gehe durch alle Abschntte
					boolean abschnitteGleich = true;
					for (int i = 0; i < tAbschnitte.length; i++) {
						M_TSFWorkflowAbschnitt oABS = oAbschnitte[i];
						M_TSFWorkflowAbschnitt tABS = tAbschnitte[i];
						// A null section in this workflow would throw here, although other methods
						// skip nulls.
						if (!tABS.isGleich(oABS)) {
							abschnitteGleich = false;
						}
					}
					gleich = abschnitteGleich;
				}
			}
		}
		return gleich;
	}
}
