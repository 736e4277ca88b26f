/**
 * The state that every panel and canvas shares: the scaled sizes, the inputs of the link and the
 * figures computed from them. The panels write the inputs and call ignition().
 */
public class NewGuide_State {
	// SIZES: every sNN and fontNN is NN scaled by sfactor.
	public double sfactor = 1.0;
	public boolean IsMac = System.getProperty("os.name").startsWith("Mac");
	public int s1 = (int)(1*sfactor), s2 = (int)(2*sfactor), s3 = (int)(3*sfactor), s4 = (int)(4*sfactor),
		s5 = (int)(5*sfactor), s6 = (int)(6*sfactor), s7 = (int)(7*sfactor), s8 = (int)(8*sfactor),
		s9 = (int)(9*sfactor), s10 = (int)(10*sfactor), s11 = (int)(11*sfactor), s12 = (int)(12*sfactor),
		s13 = (int)(13*sfactor), s14 = (int)(14*sfactor), s15 = (int)(15*sfactor), s16 = (int)(16*sfactor),
		s18 = (int)(18*sfactor), s19 = (int)(19*sfactor), s20 = (int)(20*sfactor), s22 = (int)(22*sfactor),
		s23 = (int)(23*sfactor), s25 = (int)(25*sfactor), s27 = (int)(27*sfactor), s28 = (int)(28*sfactor),
		s30 = (int)(30*sfactor), s33 = (int)(33*sfactor), s34 = (int)(34*sfactor), s35 = (int)(35*sfactor),
		s38 = (int)(38*sfactor), s40 = (int)(40*sfactor), s43 = (int)(43*sfactor), s45 = (int)(45*sfactor),
		s50 = (int)(50*sfactor), s52 = (int)(52*sfactor), s55 = (int)(55*sfactor), s56 = (int)(56*sfactor),
		s60 = (int)(60*sfactor), s70 = (int)(70*sfactor), s73 = (int)(73*sfactor), s75 = (int)(75*sfactor),
		s80 = (int)(80*sfactor), s83 = (int)(83*sfactor), s85 = (int)(85*sfactor), s90 = (int)(90*sfactor),
		s95 = (int)(95*sfactor), s100 = (int)(100*sfactor), s110 = (int)(110*sfactor), s113 = (int)(113*sfactor),
		s115 = (int)(115*sfactor), s120 = (int)(120*sfactor), s123 = (int)(123*sfactor), s130 = (int)(130*sfactor),
		s135 = (int)(135*sfactor), s140 = (int)(140*sfactor), s143 = (int)(143*sfactor), s145 = (int)(145*sfactor),
		s150 = (int)(150*sfactor), s155 = (int)(155*sfactor), s160 = (int)(160*sfactor), s163 = (int)(163*sfactor),
		s170 = (int)(170*sfactor), s180 = (int)(180*sfactor), s195 = (int)(195*sfactor), s200 = (int)(200*sfactor),
		s400 = (int)(400*sfactor), s600 = (int)(600*sfactor);
	public int font10 = (int)(10*sfactor), font11 = (int)(11*sfactor), font12 = (int)(12*sfactor),
		font13 = (int)(13*sfactor), font14 = (int)(14*sfactor), font15 = (int)(15*sfactor),
		font16 = (int)(16*sfactor), font18 = (int)(18*sfactor), font20 = (int)(20*sfactor);

	// INPUTS, with the ranges of the input panel's sliders:
	public double dist_min = 500, dist_max = 10000, dist;
	public double Tower_min = 0, Tower_max = 1000, Tower1_height, Tower2_height;
	public double frequency_minimum = 30.0E6, frequency_maximum = 3.0E9, frequency;
	public double sigma, epsilon_r;
	public int GroundChoose;
	public boolean IsTE;

	// OUTPUTS: lengths in metres, angles as named.
	public double lambda, BounceBP, BounceBP_wavelength, DirectPath, DirectPath_wavelength;
	public double BounceAP, BounceAP_wavelength, BouncePC, BouncePC_wavelength;
	public double PathDifference_meters, PathDifference_wavelength, PhaseDifferencePath, bounce_angle;
	public Complex ReflectionTE, ReflectionTM;
	public double fase, phi_angle, ReflectionMag, Max_Grazing_Angle;

	private static final double light_velocity = 3E8;
	private static final double epsilon0 = 8.8541878176E-12;

	public NewGuide_State() {
		dist = 5000;
		Tower1_height = 100;
		Tower2_height = 50;
		frequency = 150.0E6;
		// Average Ground, as NewGuideInputPanel2's third button sets it
		GroundChoose = 3;
		sigma = 0.005;
		epsilon_r = 15.0;
		IsTE = true;
		ignition();
	}

	/**
	 * Computes every shown figure from the inputs. P is where the two grazing angles are equal;
	 * with both heights 0 it lies mid-way.
	 */
	public void ignition() {
		double h1 = Tower1_height, h2 = Tower2_height;
		lambda = light_velocity/frequency;
		BounceBP = (h1+h2 == 0) ? dist/2 : dist*h1/(h1+h2);
		DirectPath = Math.hypot(dist, h1-h2);
		BounceAP = Math.hypot(BounceBP, h1);
		BouncePC = Math.hypot(dist-BounceBP, h2);
		BounceBP_wavelength = BounceBP/lambda;
		DirectPath_wavelength = DirectPath/lambda;
		BounceAP_wavelength = BounceAP/lambda;
		BouncePC_wavelength = BouncePC/lambda;
		PathDifference_meters = BounceAP+BouncePC-DirectPath;
		PathDifference_wavelength = PathDifference_meters/lambda;
		PhaseDifferencePath = 360*PathDifference_wavelength;
		bounce_angle = Math.atan((h1+h2)/dist)*180/Math.PI;
		ReflectionTE = reflection(bounce_angle, true);
		ReflectionTM = reflection(bounce_angle, false);
		Complex gamma = IsTE ? ReflectionTE : ReflectionTM;
		fase = Math.atan2(gamma.Imaginary(), gamma.Real());
		phi_angle = fase - 2*Math.PI*PathDifference_wavelength;
		phi_angle -= 2*Math.PI*Math.floor(phi_angle/(2*Math.PI));
		scanField();
		scan_coefficients();
	}

	/**
	 * The reflection coefficient of the ground at grazing angle psi (degrees): perpendicular
	 * (TE) or parallel (TM) polarization, with the complex permittivity of the ground.
	 */
	private Complex reflection(double psi, boolean te) {
		double sin = Math.sin(psi*Math.PI/180), cos = Math.cos(psi*Math.PI/180);
		Complex eps = new Complex(epsilon_r, -sigma/(2*Math.PI*frequency*epsilon0));
		Complex root = eps.minus(new Complex(cos*cos, 0)).sqrt();
		Complex s = te ? new Complex(sin, 0) : eps.times(new Complex(sin, 0));
		return s.minus(root).div(s.plus(root));
	}

	/** The reflected vector's length against the direct one, in the vector diagram. */
	public void scanField() {
		Complex gamma = IsTE ? ReflectionTE : ReflectionTM;
		ReflectionMag = Math.hypot(gamma.Real(), gamma.Imaginary());
	}

	/**
	 * Sweeps the grazing angle from 0 to 90 degrees in steps of 0.01 and keeps the first angle at
	 * which the real part of the selected coefficient changes sign; 0 when it never does.
	 */
	public void scan_coefficients() {
		Max_Grazing_Angle = 0;
		double last = reflection(0, IsTE).Real();
		for (int i = 1; i <= 9000; i++) {
			double now = reflection(i/100.0, IsTE).Real();
			if (Math.signum(now) != Math.signum(last)) { Max_Grazing_Angle = i/100.0; return; }
			last = now;
		}
	}
}
