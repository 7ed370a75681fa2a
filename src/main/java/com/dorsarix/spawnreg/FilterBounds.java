/*
 * Axis-aligned box filter in which each coordinate must lie between the matching min and max
 * entries, both ends included.
 */
package com.dorsarix.spawnreg;

public class FilterBounds extends Filter {

	public int[] min, max;

	@Override
	public boolean isInBounds(double x, double y, double z) {
		return this.min[0] <= x && x <= this.max[0] &&
				this.min[1] <= y && y <= this.max[1] &&
				this.min[2] <= z && z <= this.max[2];
	}

}
