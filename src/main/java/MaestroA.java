/**
 * Static numeric helpers for the canvases: rounding for display, array extremes, clamping and
 * linear mapping to pixels.
 */
public class MaestroA {

	/** Rounds v to n decimal places; 1.5707963 with n = 4 gives 1.5708. */
	public static double rounder(double v, int n) {
		if (Double.isNaN(v) || Double.isInfinite(v)) return v;
		return java.math.BigDecimal.valueOf(v).setScale(n, java.math.RoundingMode.HALF_UP).doubleValue();
	}

	public static double getMin(double[] a) {
		double m = a[0];
		for (double v : a) m = Math.min(m, v);
		return m;
	}

	public static double getMax(double[] a) {
		double m = a[0];
		for (double v : a) m = Math.max(m, v);
		return m;
	}

	/** Clamps every element of a into [min, max]. */
	public static void confiner(double[] a, double max, double min) {
		for (int i = 0; i < a.length; i++) a[i] = Math.max(min, Math.min(max, a[i]));
	}

	/** Maps v linearly so that v1 goes to p1 and v2 to p2. */
	public static double mapper(double v, double p1, double p2, double v1, double v2) {
		return p2 + (v - v2)*(p1 - p2)/(v1 - v2);
	}
}
