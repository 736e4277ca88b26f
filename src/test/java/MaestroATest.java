import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaestroATest {

	@Test
	void rounderKeepsTheAskedDecimalPlaces() {
		assertEquals(1.5708, MaestroA.rounder(Math.PI/2, 4));
		assertEquals(1.0001, MaestroA.rounder(1.00005, 4));
		// a figure that is not finite comes back as it is
		assertEquals(Double.POSITIVE_INFINITY, MaestroA.rounder(Double.POSITIVE_INFINITY, 8));
	}
}
