/*
 * Checks NewGuide_State's figures without any window: the default link against values worked out
 * by hand, and limiting cases where the formulas could divide by zero or give NaN. Each test
 * builds its own state, changes its inputs, then calls ignition, which recomputes every output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class NewGuide_StateTest {

	@Test
	void defaultLinkGivesTheHandWorkedFigures() {
		NewGuide_State s = new NewGuide_State();
		// lambda = 3e8/150e6 = 2 m; BounceBP = 5000*100/150; DirectPath = hypot(5000, 50).
		assertEquals(2.0, s.lambda, 1e-12);
		assertEquals(3333.333, s.BounceBP, 1e-3);
		assertEquals(5000.250, s.DirectPath, 1e-3);
		assertEquals(3334.833, s.BounceAP, 1e-3);
		assertEquals(1667.416, s.BouncePC, 1e-3);
		// 3334.833 + 1667.416 - 5000.250 = 1.9995 m, just under one 2 m wavelength.
		assertEquals(1.9995, s.PathDifference_meters, 1e-4);
		assertEquals(0.99975, s.PathDifference_wavelength, 1e-5);
		assertEquals(360*0.99975, s.PhaseDifferencePath, 1e-2);
		// bounce_angle = atan(150/5000) converted to degrees.
		assertEquals(1.71836, s.bounce_angle, 1e-5);
		assertEquals(-0.98411, s.ReflectionTE.Real(), 1e-5);
		assertEquals(0.000337, s.ReflectionTE.Imaginary(), 1e-6);
		assertEquals(-0.78534, s.ReflectionTM.Real(), 1e-5);
		assertEquals(-0.003553, s.ReflectionTM.Imaginary(), 1e-6);
		// perpendicular is selected: its phase, its length, and the total phase reduced into [0, 2pi)
		assertEquals(Math.atan2(0.000337, -0.98411), s.fase, 1e-5);
		assertEquals(0.98411, s.ReflectionMag, 1e-5);
		// fase is about 3.14125 and 2*pi*0.99975 is about 6.28162, so the difference, about
		// -3.14037, needs one 2*pi added to reach about 3.14282.
		double phi = s.fase - 2*Math.PI*s.PathDifference_wavelength + 2*Math.PI;
		assertEquals(phi, s.phi_angle, 1e-9);
	}

	@Test
	void perfectConductorGivesTheLimitsWithoutNaN() {
		NewGuide_State s = new NewGuide_State();
		// The conductivity term sigma/(2*pi*f*eps0) is largest at the lowest frequency, so the
		// permittivity is dominated by it and the coefficients tend to TE -1 and TM +1.
		s.sigma = 1.e130;
		s.epsilon_r = 1.0;
		s.frequency = s.frequency_minimum;
		s.Tower1_height = s.Tower_max;
		s.ignition();
		assertEquals(-1.0, s.ReflectionTE.Real(), 1e-9);
		assertEquals(0.0, s.ReflectionTE.Imaginary(), 1e-9);
		assertEquals(1.0, s.ReflectionTM.Real(), 1e-9);
		assertEquals(0.0, s.ReflectionTM.Imaginary(), 1e-9);
		// atan2 gives pi or -pi depending on the sign of the vanishing imaginary part, so only the
		// magnitude is checked.
		assertEquals(Math.PI, Math.abs(s.fase), 1e-9);
		assertEquals(1.0, s.ReflectionMag, 1e-9);
	}

	@Test
	void bothHeightsZeroPutPMidWayAtGrazingIncidence() {
		NewGuide_State s = new NewGuide_State();
		s.Tower1_height = 0;
		s.Tower2_height = 0;
		s.ignition();
		assertEquals(s.dist/2, s.BounceBP, 1e-9);
		// atan(0/5000) is exactly 0; at grazing incidence sin is 0, so both coefficients reduce to
		// -root/root = -1.
		assertEquals(0.0, s.bounce_angle, 0.0);
		assertEquals(0.0, s.PathDifference_meters, 1e-9);
		assertEquals(-1.0, s.ReflectionTE.Real(), 1e-9);
		assertEquals(-1.0, s.ReflectionTM.Real(), 1e-9);
		assertFalse(Double.isNaN(s.phi_angle));
		// Whether atan2 gives pi or -pi, the floor reduction brings phi_angle to pi.
		assertEquals(Math.PI, s.phi_angle, 1e-9);
	}

	@Test
	void scanFindsWhereTheSelectedCoefficientChangesSign() {
		NewGuide_State s = new NewGuide_State();
		// the perpendicular coefficient stays negative over real ground
		assertEquals(0.0, s.Max_Grazing_Angle, 0.0);
		s.IsTE = false;
		s.ignition();
		// Sea water's higher permittivity and conductivity move the first sign change down to 2.34
		// degrees.
		assertEquals(14.48, s.Max_Grazing_Angle, 1e-9);
		// sea water, as its ground button sets it
		s.sigma = 5.0;
		s.epsilon_r = 81.0;
		s.ignition();
		assertEquals(2.34, s.Max_Grazing_Angle, 1e-9);
	}
}
