/*
 * Filter around an integer center that tests either a sphere of the given radius or a box of
 * half-width radius.
 */
package com.dorsarix.spawnreg;

public class FilterRadius extends Filter {

	public int centerX, centerY, centerZ;
	public double radius;

	@Override
	public boolean isInBounds(double x, double y, double z) {
		double xDif = Math.abs(this.centerX - x);
		double yDif = Math.abs(this.centerY - y);
		double zDif = Math.abs(this.centerZ - z);

		if (this.isCircle) {
			// With center (0,0,0) and radius 5, point (3,4,0) is at distance 5 and inside, while
			// (4,4,0) is about 5.66 and outside. suppressYAxis has no effect in this case.
			return Math.sqrt((xDif * xDif) + (yDif * yDif) + (zDif * zDif)) <= this.radius;
		}
		else {
			// Box with half-width radius. With suppressYAxis, y is not tested.
			return xDif <= this.radius &&
					zDif <= this.radius &&
					(this.suppressYAxis || yDif <= this.radius);
		}
	}

}
