// Stand-in for ForgeMultipart's FaceMicroClass: its class id.
package codechicken.microblock;

public class FaceMicroClass {

	public static int classID() {
		return 0;
	}
}
