/**
 * Immutable complex number, the value type of the reflection coefficients in NewGuide_State.
 */
public class Complex {
	private final double re, im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double Real() { return re; }

	public double Imaginary() { return im; }

	public Complex plus(Complex b) { return new Complex(re + b.re, im + b.im); }

	public Complex minus(Complex b) { return new Complex(re - b.re, im - b.im); }

	public Complex times(Complex b) { return new Complex(re * b.re - im * b.im, re * b.im + im * b.re); }

	public Complex div(Complex b) {
		double d = b.re * b.re + b.im * b.im;
		return new Complex((re * b.re + im * b.im) / d, (im * b.re - re * b.im) / d);
	}

	/** The principal square root, with a real part of zero or more. */
	public Complex sqrt() {
		double m = Math.hypot(re, im);
		return new Complex(Math.sqrt((m + re) / 2), Math.copySign(Math.sqrt((m - re) / 2), im));
	}
}
