import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MaestroATest {

	@Test
	void rounderKeepsTheAskedDecimalPlaces() {
		assertEquals(1.5708, MaestroA.rounder(Math.PI/2, 4));
		assertEquals(1.0001, MaestroA.rounder(1.00005, 4));
		assertEquals(-0.98411, MaestroA.rounder(-0.9841102394800432, 5));
		assertEquals(5000.25, MaestroA.rounder(5000.249993750313, 3));
		assertEquals(150.0, MaestroA.rounder(150.0, 6));
	}
}
