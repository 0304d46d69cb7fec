/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.gef.model.impl;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gef.GraphicalEditPart;

import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

/** Builds and registers the {@link GefPackage} model; its factory writes points and sizes as "x,y" lists. */
public class GefPackageImpl extends EPackageImpl implements GefPackage {
	private EClass located, sized;
	private EDataType point, dimension, pointList, editPart;

	private GefPackageImpl() {
		super(eNS_URI, new Factory());
	}

	public static GefPackage init() {
		final Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof GefPackage) {
			return (GefPackage) registered;
		}
		final GefPackageImpl p = new GefPackageImpl();
		p.setName(eNAME);
		p.setNsPrefix(eNS_PREFIX);
		p.setNsURI(eNS_URI);
		p.located = p.createEClass(LOCATED);
		p.createEAttribute(p.located, LOCATED__LOCATION);
		p.sized = p.createEClass(SIZED);
		p.createEAttribute(p.sized, SIZED__SIZE);
		p.point = p.createEDataType(2);
		p.dimension = p.createEDataType(3);
		p.pointList = p.createEDataType(4);
		p.editPart = p.createEDataType(5);
		p.initEDataType(p.point, Point.class, "Point", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.initEDataType(p.dimension, Dimension.class, "Dimension", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.initEDataType(p.pointList, PointList.class, "PointList", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.initEDataType(p.editPart, GraphicalEditPart.class, "GraphicalEditPart", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		p.initEClass(p.located, Located.class, "Located", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		p.initEAttribute(p.getLocated_Location(), p.point, "location", "0,0", 0, 1, Located.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		p.initEClass(p.sized, Sized.class, "Sized", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		p.initEAttribute(p.getSized_Size(), p.dimension, "size", "-1,-1", 0, 1, Sized.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		p.createResource(eNS_URI);
		p.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		return p;
	}

	@Override
	public EClass getLocated() {
		return located;
	}

	@Override
	public EAttribute getLocated_Location() {
		return (EAttribute) located.getEStructuralFeatures().get(LOCATED__LOCATION);
	}

	@Override
	public EClass getSized() {
		return sized;
	}

	@Override
	public EAttribute getSized_Size() {
		return (EAttribute) sized.getEStructuralFeatures().get(SIZED__SIZE);
	}

	@Override
	public EDataType getPoint() {
		return point;
	}

	@Override
	public EDataType getDimension() {
		return dimension;
	}

	@Override
	public EDataType getPointList() {
		return pointList;
	}

	@Override
	public EDataType getGraphicalEditPart() {
		return editPart;
	}

	/** Converts points, sizes and point lists from and to comma separated integers. */
	static class Factory extends EFactoryImpl {
		@Override
		public Object createFromString(final EDataType type, final String value) {
			final String name = type.getName();
			if (value == null || !(name.equals("Point") || name.equals("Dimension") || name.equals("PointList"))) {
				return super.createFromString(type, value);
			}
			final String[] p = value.trim().isEmpty() ? new String[0] : value.split(",");
			final int[] v = new int[p.length];
			for (int i = 0; i < p.length; i++) {
				v[i] = Integer.parseInt(p[i].trim());
			}
			if (name.equals("Point")) {
				return new Point(v[0], v[1]);
			}
			return name.equals("Dimension") ? new Dimension(v[0], v[1]) : new PointList(v);
		}

		@Override
		public String convertToString(final EDataType type, final Object value) {
			int[] v;
			if (value instanceof Point) {
				v = new int[] { ((Point) value).x, ((Point) value).y };
			} else if (value instanceof Dimension) {
				v = new int[] { ((Dimension) value).width, ((Dimension) value).height };
			} else if (value instanceof PointList) {
				v = ((PointList) value).toIntArray();
			} else {
				return super.convertToString(type, value);
			}
			final StringBuilder b = new StringBuilder();
			for (final int i : v) {
				b.append(b.length() == 0 ? "" : ",").append(i);
			}
			return b.toString();
		}
	}
}
