/*
 * Checks hierarchy objects in two ways. pruefeHierarchieObjekt checks the PID of each of the
 * object's system objects against the data model of the hierarchy, so setHierarchie must run
 * first. pruefeDaten checks an attribute group's data against its definition alone.
 */
package de.aldenor.buv.plugin.tkanetz;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Die Prüfungen des TKA-Netz: PIDs der Systemobjekte und die Definition der Werte.
 */
public class PruefungenNetz implements IPruefungen {

	private IHierarchie hierarchie;

	@Override
	public void setHierarchie(final IHierarchie hierarchie) {
		this.hierarchie = hierarchie;
	}

	@Override
	public IStatus pruefeHierarchieObjekt(final HierarchieObjekt ho, final HODaten daten) {
		// Each PID check is added as a child of this MultiStatus, so the overall severity is the
		// worst of the children. With no checked system object, it stays OK and has no children.
		final MultiStatus result = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Prüfe PIDs von " + ho, null);
		for (final SystemObject so : ho.getSystemObjekte()) {
			final SystemObjektDaten soDaten = daten.getSystemObjektDaten(so);
			// System objects with no entry in daten are skipped rather than reported.
			if (soDaten != null) {
				result.add(new PruefungenTools(hierarchie.getDataModel()).pruefePid(soDaten.getPid(), so));
			}
		}
		return result;
	}

	@Override
	public IStatus pruefeDaten(final HierarchieObjekt ho, final SystemObject so, final AtgInfo atgInfo, final Data daten) {
		// The hierarchy object and the system object are not used; only atgInfo and the data
		// decide the result.
		return PruefungenTools.pruefeDatenDefinition(atgInfo, daten);
	}
}
