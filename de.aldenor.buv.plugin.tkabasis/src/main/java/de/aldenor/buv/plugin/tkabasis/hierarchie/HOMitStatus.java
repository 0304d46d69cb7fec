package de.aldenor.buv.plugin.tkabasis.hierarchie;

import org.eclipse.core.runtime.IStatus;

/**
 * Ergebnis einer Operation auf der Hierarchie: das (neue) Hierarchieobjekt und der Status.
 */
public class HOMitStatus {

	/** das Hierarchieobjekt oder null */
	private final HierarchieObjekt ho;

	/** der Status der Operation */
	private final IStatus status;

	/**
	 * @param ho das Hierarchieobjekt oder {@code null}
	 * @param status der Status der Operation
	 */
	public HOMitStatus(final HierarchieObjekt ho, final IStatus status) {
		// ho is null when nothing was created or moved; the status then holds the reason.
		this.ho = ho;
		this.status = status;
	}

	public HierarchieObjekt getHO() {
		return ho;
	}

	public IStatus getStatus() {
		return status;
	}
}
